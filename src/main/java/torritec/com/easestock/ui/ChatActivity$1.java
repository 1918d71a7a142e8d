/*
 * Refresh listener for the chat list's swipe layout. A pull to refresh loads older chats through
 * loadOlderChats(), but only while ActivityUtil reports the activity as alive. This stops the
 * callback from working on a torn-down screen.
 */
package torritec.com.easestock.ui;

import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

class ChatActivity$1
    implements MySwipeRefreshLoadLayout.OnRefreshListener
{

    final ChatActivity chatActivity;

    ChatActivity$1(ChatActivity chatactivity)
    {
        chatActivity = chatactivity;
    }

    @Override
    public void onRefresh()
    {
        if (ActivityUtil.isActivityAlive(chatActivity.activity))
        {
            chatActivity.loadOlderChats();
        }
    }
}
