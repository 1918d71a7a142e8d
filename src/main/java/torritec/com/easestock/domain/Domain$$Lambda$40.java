/*
 * Passes a LinkedHashSet and a CalendarEvent to the static Domain.collectEventMemberId, as an
 * Action2 with no captured state.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import torritec.com.easestock.VO.CalendarEvent;

import rx.functions.Action2;

final /* synthetic */ class Domain$$Lambda$40 implements Action2 {
    /**
     * No fields exist, so one shared instance serves every caller.
     */
    private static final Domain$$Lambda$40 instance = new Domain$$Lambda$40();

    private Domain$$Lambda$40() {
    }

    public static Action2 lambdaFactory$() {
        return instance;
    }

    /**
     * Argument order matters: the set comes first and the event second, and a mismatched type
     * throws ClassCastException on the cast.
     */
    @Override
    public void call(Object obj, Object obj2) {
        Domain.collectEventMemberId((LinkedHashSet) obj, (CalendarEvent) obj2);
    }
}
