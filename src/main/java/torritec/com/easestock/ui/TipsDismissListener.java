/*
 * Closes the chat room tips popup and records in preferences that it was dismissed.
 */
package torritec.com.easestock.ui;

import android.view.View;

class TipsDismissListener implements View.OnClickListener
  {
      final ChatActivity chatActivity;

      TipsDismissListener(ChatActivity chatActivity)
        {
            this.chatActivity = chatActivity;
        }
	  
      @Override
      public void onClick(View view)
        {
    	  	chatActivity.tipsPopup.dismiss();
			// Stores false under the fixed key chatRoomhintFirst in roomHintPrefs; the key does
			// not include chatRoomId.
			chatActivity.appContext.savePreference(chatActivity.roomHintPrefs, "chatRoomhintFirst", false);
        }
  }
