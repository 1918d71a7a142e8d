/*
 * Adapts lambda$null$31$Domain to an RxJava Func1 over RecommendChatroomList. Each argument is
 * cast to that type and handed to the captured Domain, and the method's result is returned.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.RecommendChatroomList;

import rx.functions.Func1;

final class Domain$$Lambda$63 implements Func1 {
    private final Domain arg$1;

    private Domain$$Lambda$63(Domain domain) {
        this.arg$1 = domain;
    }

    public static Func1 get$Lambda(Domain domain) {
        return new Domain$$Lambda$63(domain);
    }

    private static Func1 create(Domain domain) {
        return new Domain$$Lambda$63(domain);
    }

    @Override
    public Object call(Object object) {
        return this.arg$1.lambda$null$31$Domain((RecommendChatroomList) object);
    }
}
