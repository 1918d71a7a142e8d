/*
 * Pull-to-refresh listener that loads older chats when the user pulls the chat list.
 */
package torritec.com.easestock.ui.activity;

import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

class ChatroomActivity$2 implements MySwipeRefreshLoadLayout.OnRefreshListener {
    final ChatroomActivity activity;

    ChatroomActivity$2(ChatroomActivity chatroomActivity) {
        this.activity = chatroomActivity;
    }

    @Override
    public void onRefresh() {
        // Loading runs only while isActivityAlive reports the activity alive; otherwise the pull
        // does nothing here.
        if (ActivityUtil.isActivityAlive(this.activity.self)) {
            this.activity.loadOlderChats();
        }
    }
}
