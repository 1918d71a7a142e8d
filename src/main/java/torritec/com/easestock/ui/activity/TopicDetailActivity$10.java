/*
 * Click listener that opens the expert detail screen only when the activity's supportMemberId is
 * zero or negative. For a positive id the click does nothing.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

class TopicDetailActivity$10 implements View.OnClickListener {
    final TopicDetailActivity activity;

    TopicDetailActivity$10(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.supportMemberId <= 0) {
            this.activity.openExpertDetail();
        }
    }
}
