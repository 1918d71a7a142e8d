/*
 * Keeps one TopicListAppVO and, for each incoming Map, returns what Domain.access$8700 produces
 * from the two. The captured list object stays the same for every map this instance sees.
 */
package torritec.com.easestock.domain;

import java.util.Map;

import torritec.com.easestock.VO.TopicListAppVO;

import rx.functions.Func1;

final class Domain$$Lambda$111 implements Func1 {
    private final TopicListAppVO topicListAppVO;

    private Domain$$Lambda$111(TopicListAppVO topicListAppVO) {
        this.topicListAppVO = topicListAppVO;
    }

    public static Func1 create(TopicListAppVO topicListAppVO) {
        return new Domain$$Lambda$111(topicListAppVO);
    }

    private static Func1 newInstance(TopicListAppVO topicListAppVO) {
        return new Domain$$Lambda$111(topicListAppVO);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // The map is cast from Object, so any other type throws ClassCastException.
        return Domain.access$8700(this.topicListAppVO, (Map) obj);
    }
}
