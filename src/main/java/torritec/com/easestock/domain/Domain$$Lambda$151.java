/*
 * Action1 holding one TopicDetailVO captured at creation; each LinkedHashSet given to call is
 * passed with it to Domain.lambda$null$148, and nothing is returned.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import torritec.com.easestock.VO.TopicDetailVO;

import rx.functions.Action1;

final class Domain$$Lambda$151 implements Action1 {
    private final TopicDetailVO arg$1;

    private Domain$$Lambda$151(TopicDetailVO topicDetailVO) {
        this.arg$1 = topicDetailVO;
    }

    public static Action1 create(TopicDetailVO topicDetailVO) {
        return new Domain$$Lambda$151(topicDetailVO);
    }

    private static Action1 createPrivate(TopicDetailVO topicDetailVO) {
        return new Domain$$Lambda$151(topicDetailVO);
    }

    @Override
    public void call(Object obj) {
        // Every call on one instance uses that same TopicDetailVO.
        Domain.lambda$null$148(this.arg$1, (LinkedHashSet) obj);
    }
}
