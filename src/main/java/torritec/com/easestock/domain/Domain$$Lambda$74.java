/*
 * Adapts lambda$null$11$Domain to an RxJava Func1 over RecommendItemVO. The argument is cast to
 * that type and passed to the captured Domain, and the method's result is returned unchanged.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.RecommendItemVO;

import rx.functions.Func1;

final class Domain$$Lambda$74 implements Func1 {
    private final Domain arg$1;

    private Domain$$Lambda$74(Domain domain) {
        this.arg$1 = domain;
    }

    public static Func1 get$Lambda(Domain domain) {
        return new Domain$$Lambda$74(domain);
    }

    private static Func1 create(Domain domain) {
        return new Domain$$Lambda$74(domain);
    }

    @Override
    public Object call(Object object) {
        return this.arg$1.lambda$null$11$Domain((RecommendItemVO) object);
    }
}
