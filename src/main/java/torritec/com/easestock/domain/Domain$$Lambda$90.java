/*
 * Stateless singleton Func1 that passes each TopicVO to Domain.hasTopicExpertIdValue and returns
 * its result; any other item type fails the cast.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.TopicVO;

import rx.functions.Func1;

final class Domain$$Lambda$90 implements Func1 {
    private static final Domain$$Lambda$90 instance = new Domain$$Lambda$90();

    private Domain$$Lambda$90() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Domain.hasTopicExpertIdValue((TopicVO) obj);
    }
}
