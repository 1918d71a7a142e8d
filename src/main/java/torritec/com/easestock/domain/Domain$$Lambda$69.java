/*
 * Stateless RxJava Func1 that maps each RecommendChatroom through the static
 * Domain.lambda$null$27$Domain; get$Lambda always returns the same eagerly built instance.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.RecommendChatroom;

import rx.functions.Func1;

final class Domain$$Lambda$69 implements Func1 {
    private static final Domain$$Lambda$69 instance = new Domain$$Lambda$69();

    private Domain$$Lambda$69() {
    }

    public static Func1 get$Lambda() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return Domain.lambda$null$27$Domain((RecommendChatroom) object);
    }
}
