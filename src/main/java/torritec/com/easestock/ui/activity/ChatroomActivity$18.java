/*
 * Click handler that asks the activity to open the camera; the clicked view itself is ignored.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

class ChatroomActivity$18 implements View.OnClickListener {
    final ChatroomActivity activity;

    ChatroomActivity$18(ChatroomActivity chatroomActivity) {
        this.activity = chatroomActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openCamera();
    }
}
