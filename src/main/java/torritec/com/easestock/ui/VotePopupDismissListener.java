/*
 * Closes the vote popup and reloads ChatActivity's chat list.
 */
package torritec.com.easestock.ui;

import android.view.View;

class VotePopupDismissListener implements View.OnClickListener
  {
      final ChatActivity chatActivity;

      VotePopupDismissListener(ChatActivity chatActivity)
        {
            this.chatActivity = chatActivity;
        }
	  
      @Override
      public void onClick(View view)
        {
    	  	chatActivity.votePopup.dismiss();
    	  	// The reload follows the dismissal on every click.
    	  	chatActivity.loadChatList();
        }
  }
