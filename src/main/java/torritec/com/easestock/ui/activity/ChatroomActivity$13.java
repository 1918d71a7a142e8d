/*
 * Send-button handler that checks the typed text and the send state, then hands the text to
 * sendChat.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import torritec.com.easestock.R;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;

class ChatroomActivity$13 implements View.OnClickListener {
    final ChatroomActivity activity;

    ChatroomActivity$13(ChatroomActivity chatroomActivity) {
        this.activity = chatroomActivity;
    }

    @Override
    public void onClick(View v) {
        String input = this.activity.inputText.getText().toString();
        // Blank input is refused with a toast before the send state is even checked.
        if (StringUtil.isBlank((CharSequence) input)) {
            ActivityUtil.showToast(this.activity.self, R.string.blank_msg);
        } else if (this.activity.sendState == 0) {
            ActivityUtil.showToast(this.activity.self, R.string.sending_last_msg);
        } else {
            // Set to 0 before sendChat, so a tap during the send lands in the branch above;
            // isResend false marks this as a fresh send.
            this.activity.sendState = 0;
            this.activity.isResend = false;
            this.activity.sendChat(0, input);
        }
    }
}
