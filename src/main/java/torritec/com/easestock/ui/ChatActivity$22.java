/*
 * Click handler that hides the vote bar, where 8 is View.GONE, and then opens the vote popup
 * through showVotePopup().
 */
package torritec.com.easestock.ui;

import android.view.View;

class ChatActivity$22
    implements android.view.View.OnClickListener
{

    final ChatActivity chatActivity;

    ChatActivity$22(ChatActivity chatactivity)
    {
        chatActivity = chatactivity;
    }

    @Override
    public void onClick(View view)
    {
        chatActivity.mVoteLl.setVisibility(8);
        chatActivity.showVotePopup();
    }
}
