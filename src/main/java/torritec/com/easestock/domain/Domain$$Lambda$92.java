/*
 * Stateless singleton Action2 that forwards the accumulating LinkedHashSet and each TopicVO to
 * Domain.collectTopicExpertIdValue, fitting the two-argument shape a collect step expects.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import torritec.com.easestock.VO.TopicVO;

import rx.functions.Action2;

final class Domain$$Lambda$92 implements Action2 {
    private static final Domain$$Lambda$92 instance = new Domain$$Lambda$92();

    private Domain$$Lambda$92() {
    }

    public static Action2 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj, Object obj2) {
        Domain.collectTopicExpertIdValue((LinkedHashSet) obj, (TopicVO) obj2);
    }
}
