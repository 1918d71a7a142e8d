/*
 * Captures a Domain, two CalendarDay values and two strings, and on each subscription passes all
 * four, in the given order, with the subscriber to emitCreateCalendarEvent.
 */
package torritec.com.easestock.domain;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import rx.Observable;
import rx.Subscriber;

final /* synthetic */ class Domain$$Lambda$43 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final CalendarDay arg$2;
    private final CalendarDay arg$3;
    private final String arg$4;
    private final String arg$5;

    /**
     * Fields follow the parameter order exactly, so lambdaFactory$(domain, a, b, s, t) stores a,
     * b, s and t in arg$2 through arg$5.
     */
    private Domain$$Lambda$43(Domain domain, CalendarDay calendarDay, CalendarDay calendarDay2, String str, String str2) {
        this.arg$1 = domain;
        this.arg$2 = calendarDay;
        this.arg$3 = calendarDay2;
        this.arg$4 = str;
        this.arg$5 = str2;
    }

    public static Observable.OnSubscribe lambdaFactory$(Domain domain, CalendarDay calendarDay, CalendarDay calendarDay2, String str, String str2) {
        return new Domain$$Lambda$43(domain, calendarDay, calendarDay2, str, str2);
    }

    private static Observable.OnSubscribe get$Lambda(Domain domain, CalendarDay calendarDay, CalendarDay calendarDay2, String str, String str2) {
        return new Domain$$Lambda$43(domain, calendarDay, calendarDay2, str, str2);
    }

    /**
     * The call reads the fields back in that same order; since the two days share one type and the
     * two strings share another, swapping either pair compiles but reaches emitCreateCalendarEvent
     * swapped. Each subscription repeats the call with the same captured values.
     */
    @Override
    public void call(Object obj) {
        this.arg$1.emitCreateCalendarEvent(this.arg$2, this.arg$3, this.arg$4, this.arg$5, (Subscriber) obj);
    }
}
