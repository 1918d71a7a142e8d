/*
 * Wraps a TopicDetailActivity and an int as an RxJava Action0. Each call runs the activity's
 * stopRefreshing with that int.
 */
package torritec.com.easestock.ui.activity;

import rx.functions.Action0;

final /* synthetic */ class TopicDetailActivity$$Lambda$5 implements Action0 {
    private final TopicDetailActivity arg$1;
    /**
     * Fixed when the action is built, so every call of this instance passes the same value to
     * stopRefreshing.
     */
    private final int arg$2;

    private TopicDetailActivity$$Lambda$5(TopicDetailActivity topicDetailActivity, int i) {
        this.arg$1 = topicDetailActivity;
        this.arg$2 = i;
    }

    public static Action0 lambdaFactory$(TopicDetailActivity topicDetailActivity, int i) {
        return new TopicDetailActivity$$Lambda$5(topicDetailActivity, i);
    }

    private static Action0 get$Lambda(TopicDetailActivity topicDetailActivity, int i) {
        return new TopicDetailActivity$$Lambda$5(topicDetailActivity, i);
    }

    @Override
    public void call() {
        // Takes no stream item; it only forwards the captured int.
        this.arg$1.stopRefreshing(this.arg$2);
    }
}
