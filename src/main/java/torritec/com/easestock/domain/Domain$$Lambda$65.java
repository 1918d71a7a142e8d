/*
 * Stateless RxJava Func1 that maps a RecommendChatroom through the static
 * Domain.lambda$null$25$Domain. Because it captures nothing, one shared instance is handed out.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.RecommendChatroom;

import rx.functions.Func1;

final class Domain$$Lambda$65 implements Func1 {
    private static final Domain$$Lambda$65 instance = new Domain$$Lambda$65();

    private Domain$$Lambda$65() {
    }

    public static Func1 get$Lambda() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return Domain.lambda$null$25$Domain((RecommendChatroom) object);
    }
}
