/*
 * Maps a CalendarEventListResult item to whatever Domain.attachEventMemberInfo returns, as a Func1
 * usable in an RxJava operator such as map or flatMap.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.CalendarEventListResult;

import rx.functions.Func1;

final /* synthetic */ class Domain$$Lambda$38 implements Func1 {
    private final Domain arg$1;

    private Domain$$Lambda$38(Domain domain) {
        this.arg$1 = domain;
    }

    public static Func1 lambdaFactory$(Domain domain) {
        return new Domain$$Lambda$38(domain);
    }

    private static Func1 get$Lambda(Domain domain) {
        return new Domain$$Lambda$38(domain);
    }

    /**
     * The cast throws ClassCastException if an upstream item is not a CalendarEventListResult; the
     * Domain captured at creation handles every item.
     */
    @Override
    public Object call(Object obj) {
        return this.arg$1.attachEventMemberInfo((CalendarEventListResult) obj);
    }
}
