/*
 * Holds one CalendarEventListResult and, for each Map it receives, returns
 * Domain.setEventMemberInfoMap applied to that result and the map.
 */
package torritec.com.easestock.domain;

import java.util.Map;

import torritec.com.easestock.VO.CalendarEventListResult;

import rx.functions.Func1;

final /* synthetic */ class Domain$$Lambda$42 implements Func1 {
    /**
     * The same result object is passed on every call, so this Func1 is tied to the one result it
     * was built with.
     */
    private final CalendarEventListResult arg$1;

    private Domain$$Lambda$42(CalendarEventListResult calendarEventListResult) {
        this.arg$1 = calendarEventListResult;
    }

    public static Func1 lambdaFactory$(CalendarEventListResult calendarEventListResult) {
        return new Domain$$Lambda$42(calendarEventListResult);
    }

    private static Func1 get$Lambda(CalendarEventListResult calendarEventListResult) {
        return new Domain$$Lambda$42(calendarEventListResult);
    }

    /**
     * The Map's key and value types are not checked by the cast; only the raw Map type is, so a
     * non-Map input throws ClassCastException here.
     */
    @Override
    public Object call(Object obj) {
        return Domain.setEventMemberInfoMap(this.arg$1, (Map) obj);
    }
}
