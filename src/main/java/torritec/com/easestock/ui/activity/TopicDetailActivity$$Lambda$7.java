/*
 * Wraps a TopicDetailActivity as an RxJava Action0 whose every call runs the activity's
 * stopLoadMore. Callers build instances through lambdaFactory$.
 */
package torritec.com.easestock.ui.activity;

import rx.functions.Action0;

final /* synthetic */ class TopicDetailActivity$$Lambda$7 implements Action0 {
    private final TopicDetailActivity arg$1;

    private TopicDetailActivity$$Lambda$7(TopicDetailActivity topicDetailActivity) {
        this.arg$1 = topicDetailActivity;
    }

    public static Action0 lambdaFactory$(TopicDetailActivity topicDetailActivity) {
        return new TopicDetailActivity$$Lambda$7(topicDetailActivity);
    }

    /**
     * Private twin of lambdaFactory$ that builds the same kind of instance.
     */
    private static Action0 get$Lambda(TopicDetailActivity topicDetailActivity) {
        return new TopicDetailActivity$$Lambda$7(topicDetailActivity);
    }

    @Override
    public void call() {
        // No arguments are taken or passed on.
        this.arg$1.stopLoadMore();
    }
}
