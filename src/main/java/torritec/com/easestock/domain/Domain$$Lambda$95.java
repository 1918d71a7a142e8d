/*
 * Maps each TopicListAppVO through Domain.attachTopicExpertInfo, passing the Domain captured by
 * lambdaFactory$ first; whatever that method returns becomes the stream's next item.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.TopicListAppVO;

import rx.functions.Func1;

final class Domain$$Lambda$95 implements Func1 {
    private final Domain arg$1;

    private Domain$$Lambda$95(Domain domain) {
        this.arg$1 = domain;
    }

    public static Func1 lambdaFactory$(Domain domain) {
        return new Domain$$Lambda$95(domain);
    }

    private static Func1 create(Domain domain) {
        return new Domain$$Lambda$95(domain);
    }

    @Override
    public Object call(Object obj) {
        return Domain.attachTopicExpertInfo(this.arg$1, (TopicListAppVO) obj);
    }
}
