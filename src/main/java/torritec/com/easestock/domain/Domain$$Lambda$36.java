/*
 * Captures a Domain and two CalendarDay values so that each subscription to the resulting
 * Observable calls emitCalendarEventCounts with those days and the subscriber.
 */
package torritec.com.easestock.domain;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import rx.Observable;
import rx.Subscriber;

final /* synthetic */ class Domain$$Lambda$36 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final CalendarDay arg$2;
    private final CalendarDay arg$3;

    /**
     * The two day references are stored without change and are read only at subscribe time, not
     * when this object is built.
     */
    private Domain$$Lambda$36(Domain domain, CalendarDay calendarDay, CalendarDay calendarDay2) {
        this.arg$1 = domain;
        this.arg$2 = calendarDay;
        this.arg$3 = calendarDay2;
    }

    public static Observable.OnSubscribe lambdaFactory$(Domain domain, CalendarDay calendarDay, CalendarDay calendarDay2) {
        return new Domain$$Lambda$36(domain, calendarDay, calendarDay2);
    }

    private static Observable.OnSubscribe get$Lambda(Domain domain, CalendarDay calendarDay, CalendarDay calendarDay2) {
        return new Domain$$Lambda$36(domain, calendarDay, calendarDay2);
    }

    /**
     * Each subscription repeats the call with the same two days in the same order; swapping the
     * days in lambdaFactory$ swaps them in emitCalendarEventCounts, and the compiler cannot catch
     * it.
     */
    @Override
    public void call(Object obj) {
        this.arg$1.emitCalendarEventCounts(this.arg$2, this.arg$3, (Subscriber) obj);
    }
}
