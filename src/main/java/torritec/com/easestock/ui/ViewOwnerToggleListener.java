/*
 * Flips ChatActivity's viewOwnerOnly flag when clicked, then swaps the title bar image and panel
 * visibility. It saves the flag per chat room and reloads the chat list with the new setting.
 */
package torritec.com.easestock.ui;

import android.view.View;

import torritec.com.easestock.R;

class ViewOwnerToggleListener implements View.OnClickListener
  {
      final ChatActivity chatActivity;

      ViewOwnerToggleListener(ChatActivity chatActivity)
        {
            this.chatActivity = chatActivity;
        }
	  
      @Override
      public void onClick(View view)
        {
    	  	  if (!chatActivity.viewOwnerOnly)
    	  	  	{
	    	  	  chatActivity.mButtonTitleBarRightImage1.setImageResource(R.drawable.view);
	    	  	  chatActivity.viewOwnerOnly = true;
	    	  	  chatActivity.mViewOwnerLl.setVisibility(View.VISIBLE);
	    		  // The notice panel is hidden when the flag is turned on, and the off branch does
	    		  // not change its visibility.
	    		  chatActivity.mNoticeLl.setVisibility(View.GONE);
    	  	  	} else {
    	  	  		chatActivity.mButtonTitleBarRightImage1.setImageResource(R.drawable.unview);
    	  	  		chatActivity.viewOwnerOnly = false;
    	  	  		chatActivity.mViewOwnerLl.setVisibility(View.GONE);
    	  	  	}

    		  // Saved after the flip, so the stored value is the new state for this chatRoomId.
    		  chatActivity.appContext.savePreference(chatActivity.viewOwnerPrefs, chatActivity.chatRoomId, chatActivity.viewOwnerOnly);
    		  
    		  // The list is reloaded on every click, in both directions.
    		  chatActivity.loadChatList();
        }
  }
