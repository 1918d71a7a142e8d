/*
 * Holds one TopicListAppVO so that a Map arriving later in a stream can be handed to
 * Domain.setTopicExpertInfoMap together with it; the call's result is returned as is.
 */
package torritec.com.easestock.domain;

import java.util.Map;

import torritec.com.easestock.VO.TopicListAppVO;

import rx.functions.Func1;

final class Domain$$Lambda$96 implements Func1 {
    private final TopicListAppVO arg$1;

    private Domain$$Lambda$96(TopicListAppVO topicListAppVO) {
        this.arg$1 = topicListAppVO;
    }

    public static Func1 lambdaFactory$(TopicListAppVO topicListAppVO) {
        return new Domain$$Lambda$96(topicListAppVO);
    }

    private static Func1 create(TopicListAppVO topicListAppVO) {
        return new Domain$$Lambda$96(topicListAppVO);
    }

    @Override
    public Object call(Object obj) {
        return Domain.setTopicExpertInfoMap(this.arg$1, (Map) obj);
    }
}
