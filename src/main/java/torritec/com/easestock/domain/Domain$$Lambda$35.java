/*
 * Holds a Domain and two CalendarDay values, and on each subscription passes both days, in the
 * given order, with the subscriber to emitCalendarEvents.
 */
package torritec.com.easestock.domain;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import rx.Observable;
import rx.Subscriber;

final /* synthetic */ class Domain$$Lambda$35 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final CalendarDay arg$2;
    private final CalendarDay arg$3;

    /**
     * The CalendarDay references are stored as given and read only when someone subscribes, so
     * this object holds the same two instances the caller passed in.
     */
    private Domain$$Lambda$35(Domain domain, CalendarDay calendarDay, CalendarDay calendarDay2) {
        this.arg$1 = domain;
        this.arg$2 = calendarDay;
        this.arg$3 = calendarDay2;
    }

    public static Observable.OnSubscribe lambdaFactory$(Domain domain, CalendarDay calendarDay, CalendarDay calendarDay2) {
        return new Domain$$Lambda$35(domain, calendarDay, calendarDay2);
    }

    private static Observable.OnSubscribe get$Lambda(Domain domain, CalendarDay calendarDay, CalendarDay calendarDay2) {
        return new Domain$$Lambda$35(domain, calendarDay, calendarDay2);
    }

    /**
     * Both day arguments share one type, so their order is kept only by position: the first day
     * passed to lambdaFactory$ is the first passed to emitCalendarEvents, on every subscription.
     */
    @Override
    public void call(Object obj) {
        this.arg$1.emitCalendarEvents(this.arg$2, this.arg$3, (Subscriber) obj);
    }
}
