/*
 * Share-button listener that sends the current topic to two share targets through ShareUtil. The
 * title and body text are chosen from the topic's type and visit flag.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import torritec.com.easestock.util.ShareUtil;
import torritec.com.easestock.util.StringUtil;

class TopicDetailActivity$1 implements View.OnClickListener {
    final TopicDetailActivity activity;
    /**
     * Used as the friend-share title for topics that are not type 3, and as the prefix in the
     * "label:text" circle text for every type.
     */
    final String shareLabel;

    TopicDetailActivity$1(TopicDetailActivity activity, String shareLabel) {
        this.activity = activity;
        this.shareLabel = shareLabel;
    }

    @Override
    public void onClick(View v) {
        int type = this.activity.topicDetail.getType();
        String title = this.activity.topicDetail.getTitle();
        // A visit flag of 0 with a non-blank limited title swaps that title in. The swapped title
        // only matters in the type 3 branch, because other types never use title.
        if (this.activity.topicDetail.getVisitFlag() == 0 && !StringUtil.isBlank(this.activity.topicDetail.getLimitedTitle())) {
            title = this.activity.topicDetail.getLimitedTitle();
        }
        // Type 3 shares its title. For example, label "X" and title "T" give circle text "X:T".
        // The return keeps the general pair of calls from also running.
        if (type == 3) {
            ShareUtil.shareToFriends(this.activity.activity, title, this.activity.topicDetail.getBrief(), this.activity.shareUrl, this.activity.appContext.shouldUseAppNotifications(), null, false);
            ShareUtil.shareToCircle(this.activity.activity, this.shareLabel + ":" + title, this.shareLabel + ":" + title, this.activity.shareUrl, this.activity.appContext.shouldUseAppNotifications(), null, true);
            return;
        }
        // Every other type uses the label as the friend title and the brief as the body. A brief
        // "B" gives circle text "X:B".
        ShareUtil.shareToFriends(this.activity.activity, this.shareLabel, this.activity.topicDetail.getBrief(), this.activity.shareUrl, this.activity.appContext.shouldUseAppNotifications(), null, false);
        ShareUtil.shareToCircle(this.activity.activity, this.shareLabel + ":" + this.activity.topicDetail.getBrief(), this.shareLabel + ":" + this.activity.topicDetail.getBrief(), this.activity.shareUrl, this.activity.appContext.shouldUseAppNotifications(), null, true);
    }
}
