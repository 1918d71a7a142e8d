/*
 * Share action for the title-bar share button, created by InfoDetailActivity.setupShareButton with
 * the title and summary it had at that moment.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import torritec.com.easestock.util.ShareUtil;

class InfoDetailActivity$1 implements View.OnClickListener {

    final InfoDetailActivity activity;

    final String title;

    final String summary;

    InfoDetailActivity$1(InfoDetailActivity detailActivity, String shareTitle, String shareSummary) {
        activity = detailActivity;
        title = shareTitle;
        summary = shareSummary;
    }

    @Override
    public void onClick(View v) {
        if (activity != null && !activity.isFinishing()) {
            // shareUrl is read from the activity at click time rather than captured, so it
            // reflects the value setupShareButton last wrote; nothing is shared once the activity
            // is finishing.
            ShareUtil.shareToFriendsAndCircle(activity, title, summary,
                    activity.shareUrl, activity.appContext16.shouldUseAppNotifications(), null);
        }
    }
}
