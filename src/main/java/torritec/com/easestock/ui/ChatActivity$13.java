/*
 * Send-button handler for a plain text message. It reads the input box and rejects blank text with
 * a toast. It also refuses to send while pageNumber is 0. Otherwise it marks a send as in
 * progress, stores the text on the app context and calls sendChat(0).
 */
package torritec.com.easestock.ui;

import android.view.View;

import torritec.com.easestock.R;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;

class ChatActivity$13
    implements android.view.View.OnClickListener
{

    final ChatActivity chatActivity;

    ChatActivity$13(ChatActivity chatactivity)
    {
        chatActivity = chatactivity;
    }

    @Override
    public void onClick(View view)
    {
        // The text is kept in the shared inputContent field rather than a local variable, so other
        // ChatActivity code sees the same value.
        chatActivity.inputContent = chatActivity.inputText.getText().toString();
        if (StringUtil.isEmpty(chatActivity.inputContent))
        {
            ActivityUtil.showToast(chatActivity.activity, R.string.blank_msg);
            return;
        }
        // 0 means the previous message is still being sent
        if (chatActivity.pageNumber == 0)
        {
            ActivityUtil.showToast(chatActivity.activity, R.string.sending_last_msg);
            return;
        } else
        {
            // Setting pageNumber to 0 makes the check above reject every further tap. It stays
            // that way until other ChatActivity code sets pageNumber back to a non-zero value.
            chatActivity.pageNumber = 0;
            chatActivity.appContext.setSendingMessage(chatActivity.inputContent);
            chatActivity.sendChat(0);
            return;
        }
    }
}
