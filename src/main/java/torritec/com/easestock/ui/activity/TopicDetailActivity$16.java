/*
 * Send-button listener that checks the typed text and starts sending a comment. sendStatus 0 marks
 * a send in flight, so a tap while it is 0 only shows a toast.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import torritec.com.easestock.R;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;

class TopicDetailActivity$16 implements View.OnClickListener {
    final TopicDetailActivity activity;

    TopicDetailActivity$16(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reads the field directly so the check sees exactly what is on screen at tap time.
        this.activity.inputContent = this.activity.inputText.getText().toString();
        if (StringUtil.isBlank(this.activity.inputContent)) {
            ActivityUtil.showToast(this.activity.activity, R.string.blank_msg);
        } else if (this.activity.sendStatus == 0) {
            ActivityUtil.showToast(this.activity.activity, R.string.sending_last_msg);
        } else {
            // Set before sendComment so a repeat tap is rejected. TopicDetailActivity$21 sets it
            // back to 1 on both success and failure.
            this.activity.sendStatus = 0;
            // A blank commentId selects referenceType 0 and any other value selects 8. A
            // successful send clears commentId, so the next send is type 0 again.
            if (StringUtil.isBlank(this.activity.commentId)) {
                this.activity.referenceType = 0;
            } else {
                this.activity.referenceType = 8;
            }
            this.activity.sendComment(false);
        }
    }
}
