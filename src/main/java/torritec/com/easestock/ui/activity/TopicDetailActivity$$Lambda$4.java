/*
 * Wraps a TopicDetailActivity as an RxJava Action1, so each item the stream emits is cast to
 * TopicDetailVO and passed to the activity's onTopicDetailLoaded. Callers build instances through
 * lambdaFactory$.
 */
package torritec.com.easestock.ui.activity;

import torritec.com.easestock.VO.TopicDetailVO;

import rx.functions.Action1;

final /* synthetic */ class TopicDetailActivity$$Lambda$4 implements Action1 {
    private final TopicDetailActivity arg$1;

    private TopicDetailActivity$$Lambda$4(TopicDetailActivity topicDetailActivity) {
        this.arg$1 = topicDetailActivity;
    }

    public static Action1 lambdaFactory$(TopicDetailActivity topicDetailActivity) {
        return new TopicDetailActivity$$Lambda$4(topicDetailActivity);
    }

    /**
     * Private twin of lambdaFactory$ that builds the same kind of instance.
     */
    private static Action1 get$Lambda(TopicDetailActivity topicDetailActivity) {
        return new TopicDetailActivity$$Lambda$4(topicDetailActivity);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a TopicDetailVO throws ClassCastException here; null passes the cast
        // unchanged.
        this.arg$1.onTopicDetailLoaded((TopicDetailVO) obj);
    }
}
