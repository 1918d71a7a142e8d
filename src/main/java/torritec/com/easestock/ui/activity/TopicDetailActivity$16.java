package torritec.com.easestock.ui.activity;

import android.view.View;

import torritec.com.easestock.R;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;

class TopicDetailActivity$16 implements View.OnClickListener {
    final /* synthetic */ TopicDetailActivity this$0;

    TopicDetailActivity$16(TopicDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        this.this$0.inputContent = this.this$0.inputText.getText().toString();
        // Blank input only shows a toast. A sendStatus of 0 means a send is still in flight, so
        // this tap is refused.
        if (StringUtil.isBlank(this.this$0.inputContent)) {
            ActivityUtil.showToast(this.this$0.activity, R.string.blank_msg);
        } else if (this.this$0.sendStatus == 0) {
            ActivityUtil.showToast(this.this$0.activity, R.string.sending_last_msg);
        } else {
            // Set before sending. The send callback returns it to 1 on both success and failure.
            this.this$0.sendStatus = 0;
            // A non-blank commentId sends with referenceType 8; otherwise the type is 0.
            if (StringUtil.isBlank(this.this$0.commentId)) {
                this.this$0.referenceType = 0;
            } else {
                this.this$0.referenceType = 8;
            }
            this.this$0.sendComment(false);
        }
    }
}
