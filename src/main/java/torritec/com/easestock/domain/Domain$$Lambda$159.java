/*
 * Adapts Domain.lambda$emitCombinationList$160 to an RxJava Func1 that maps each
 * CombinationListAPPVO, with the captured Domain, to that method's result.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.CombinationListAPPVO;

import rx.functions.Func1;

final class Domain$$Lambda$159 implements Func1 {
    private final Domain arg$1;

    private Domain$$Lambda$159(Domain domain) {
        this.arg$1 = domain;
    }

    public static Func1 create(Domain domain) {
        return new Domain$$Lambda$159(domain);
    }

    private static Func1 createPrivate(Domain domain) {
        return new Domain$$Lambda$159(domain);
    }

    @Override
    public Object call(Object obj) {
        // Input of another type throws ClassCastException here.
        return Domain.lambda$emitCombinationList$160(this.arg$1, (CombinationListAPPVO) obj);
    }
}
