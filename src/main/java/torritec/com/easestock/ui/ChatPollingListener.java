/*
 * Connects the polling service interface to ChatActivity, scheduling a fresh PollThread on each
 * poll.
 */
package torritec.com.easestock.ui;

import torritec.com.easestock.service.PollingInterface;

class ChatPollingListener implements PollingInterface
  {
      final ChatActivity chatActivity;

      ChatPollingListener(ChatActivity chatActivity)
        {
            this.chatActivity = chatActivity;
        }
	  
      @Override
      public void poll(long delay)
        {
    	  	  // A new PollThread is built per call; 5000L is fixed and only the delay comes from
    	  	  // the caller.
    	  	  chatActivity.schedulePolling(chatActivity.new PollThread(), 5000L, delay);
        }
  }
