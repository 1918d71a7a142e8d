/*
 * Wraps a TopicDetailActivity as an RxJava Action1, so each item the stream emits is cast to
 * BaseVO and passed to the activity's onFavoriteRemoved. Callers build instances through
 * lambdaFactory$.
 */
package torritec.com.easestock.ui.activity;

import torritec.com.easestock.VO.BaseVO;

import rx.functions.Action1;

final /* synthetic */ class TopicDetailActivity$$Lambda$3 implements Action1 {
    private final TopicDetailActivity arg$1;

    private TopicDetailActivity$$Lambda$3(TopicDetailActivity topicDetailActivity) {
        this.arg$1 = topicDetailActivity;
    }

    public static Action1 lambdaFactory$(TopicDetailActivity topicDetailActivity) {
        return new TopicDetailActivity$$Lambda$3(topicDetailActivity);
    }

    /**
     * Private twin of lambdaFactory$ that builds the same kind of instance.
     */
    private static Action1 get$Lambda(TopicDetailActivity topicDetailActivity) {
        return new TopicDetailActivity$$Lambda$3(topicDetailActivity);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a BaseVO throws ClassCastException here; null passes the cast and
        // reaches onFavoriteRemoved as null.
        this.arg$1.onFavoriteRemoved((BaseVO) obj);
    }
}
