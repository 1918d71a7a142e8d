/*
 * Stateless RxJava Func1 that maps each ChatVO through the static Domain.lambda$null$34$Domain;
 * every get$Lambda call returns the single shared instance.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.ChatVO;

import rx.functions.Func1;

final class Domain$$Lambda$59 implements Func1 {
    private static final Domain$$Lambda$59 instance = new Domain$$Lambda$59();

    private Domain$$Lambda$59() {
    }

    public static Func1 get$Lambda() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return Domain.lambda$null$34$Domain((ChatVO) object);
    }
}
