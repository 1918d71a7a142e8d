/*
 * Click handler that hides the vote bar and sets sendingFlag to true. Unlike ChatActivity$22, it
 * does not open the vote popup.
 */
package torritec.com.easestock.ui;

import android.view.View;

class ChatActivity$23
    implements android.view.View.OnClickListener
{

    final ChatActivity chatActivity;

    ChatActivity$23(ChatActivity chatactivity)
    {
        chatActivity = chatactivity;
    }

    @Override
    public void onClick(View view)
    {
        chatActivity.mVoteLl.setVisibility(8);
        chatActivity.sendingFlag = true;
    }
}
