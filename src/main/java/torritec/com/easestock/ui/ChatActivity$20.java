/*
 * Click handler that closes the notice bar, where 8 is View.GONE, and records the notice as read
 * through saveNoticeRead().
 */
package torritec.com.easestock.ui;

import android.view.View;

class ChatActivity$20
    implements android.view.View.OnClickListener
{

    final ChatActivity chatActivity;

    ChatActivity$20(ChatActivity chatactivity)
    {
        chatActivity = chatactivity;
    }

    @Override
    public void onClick(View view)
    {
        chatActivity.mNoticeLl.setVisibility(8);
        chatActivity.saveNoticeRead();
    }
}
