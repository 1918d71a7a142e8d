package torritec.com.easestock.ui.activity;

import android.view.View;

import torritec.com.easestock.util.ShareUtil;
import torritec.com.easestock.util.StringUtil;

/**
 * Share button handler. It sends to friends and to the circle, using the label captured when the
 * listener was made.
 */
class TopicDetailActivity$1 implements View.OnClickListener {
    final /* synthetic */ TopicDetailActivity this$0;
    final /* synthetic */ String val$shareLabel;

    TopicDetailActivity$1(TopicDetailActivity topicDetailActivity, String str) {
        this.this$0 = topicDetailActivity;
        this.val$shareLabel = str;
    }

    @Override
    public void onClick(View v) {
        int type = this.this$0.topicDetail.getType();
        String title = this.this$0.topicDetail.getTitle();
        // The limited title replaces the full title only when getVisitFlag() is 0 and that title
        // is not blank.
        if (this.this$0.topicDetail.getVisitFlag() == 0 && !StringUtil.isBlank(this.this$0.topicDetail.getLimitedTitle())) {
            title = this.this$0.topicDetail.getLimitedTitle();
        }
        // Type 3 shares the title; other types share the label and brief. Circle text is label,
        // colon, then text, e.g. "Label:Title".
        if (type == 3) {
            ShareUtil.shareToFriends(this.this$0.activity, title, this.this$0.topicDetail.getBrief(), this.this$0.shareUrl, this.this$0.appContext.shouldUseAppNotifications(), null, false);
            ShareUtil.shareToCircle(this.this$0.activity, this.val$shareLabel + ":" + title, this.val$shareLabel + ":" + title, this.this$0.shareUrl, this.this$0.appContext.shouldUseAppNotifications(), null, true);
            return;
        }
        ShareUtil.shareToFriends(this.this$0.activity, this.val$shareLabel, this.this$0.topicDetail.getBrief(), this.this$0.shareUrl, this.this$0.appContext.shouldUseAppNotifications(), null, false);
        ShareUtil.shareToCircle(this.this$0.activity, this.val$shareLabel + ":" + this.this$0.topicDetail.getBrief(), this.val$shareLabel + ":" + this.this$0.topicDetail.getBrief(), this.this$0.shareUrl, this.this$0.appContext.shouldUseAppNotifications(), null, true);
    }
}
