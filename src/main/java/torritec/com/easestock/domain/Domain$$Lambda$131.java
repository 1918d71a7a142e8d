/*
 * Adapts Domain.lambda$emitShareLiveroom$126 to an RxJava Func1: each LiveroomDetailVO passed to
 * call is forwarded with the captured Domain, and the static method's result is returned
 * unchanged.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.LiveroomDetailVO;

import rx.functions.Func1;

final class Domain$$Lambda$131 implements Func1 {
    private final Domain arg$1;

    private Domain$$Lambda$131(Domain domain) {
        this.arg$1 = domain;
    }

    public static Func1 create(Domain domain) {
        return new Domain$$Lambda$131(domain);
    }

    private static Func1 createPrivate(Domain domain) {
        return new Domain$$Lambda$131(domain);
    }

    @Override
    public Object call(Object obj) {
        return Domain.lambda$emitShareLiveroom$126(this.arg$1, (LiveroomDetailVO) obj);
    }
}
