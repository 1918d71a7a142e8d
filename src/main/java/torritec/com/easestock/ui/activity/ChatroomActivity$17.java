/*
 * Click handler that asks the activity to open its photo picker; the clicked view itself is
 * ignored.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

class ChatroomActivity$17 implements View.OnClickListener {
    final ChatroomActivity activity;

    ChatroomActivity$17(ChatroomActivity chatroomActivity) {
        this.activity = chatroomActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openPhotoPicker();
    }
}
