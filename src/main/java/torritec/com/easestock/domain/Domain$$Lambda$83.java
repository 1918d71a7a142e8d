/*
 * Forwards to Domain.collectRecommendExpertId through the RxJava Action2 interface, so a collect
 * step can hand it the accumulating LinkedHashSet and each RecommendVO.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import torritec.com.easestock.VO.RecommendVO;

import rx.functions.Action2;

final class Domain$$Lambda$83 implements Action2 {
    /**
     * One shared instance is enough because the class keeps no state.
     */
    private static final Domain$$Lambda$83 instance = new Domain$$Lambda$83();

    private Domain$$Lambda$83() {
    }

    public static Action2 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj, Object obj2) {
        Domain.collectRecommendExpertId((LinkedHashSet) obj, (RecommendVO) obj2);
    }
}
