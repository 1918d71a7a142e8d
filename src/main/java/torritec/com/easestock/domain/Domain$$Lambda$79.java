/*
 * Stateless RxJava Action2 that passes a LinkedHashSet and a RecommendVO to the static
 * Domain.lambda$null$15$Domain. It returns nothing, so any change to the set happens in that
 * method.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import torritec.com.easestock.VO.RecommendVO;

import rx.functions.Action2;

final class Domain$$Lambda$79 implements Action2 {
    private static final Domain$$Lambda$79 instance = new Domain$$Lambda$79();

    private Domain$$Lambda$79() {
    }

    public static Action2 get$Lambda() {
        return instance;
    }

    @Override
    public void call(Object object, Object object2) {
        Domain.lambda$null$15$Domain((LinkedHashSet) object, (RecommendVO) object2);
    }
}
