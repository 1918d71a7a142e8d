package torritec.com.easestock.ui.activity;

import android.view.View;

class ChatroomActivity$21 implements View.OnClickListener {
    final ChatroomActivity activity;

    ChatroomActivity$21(ChatroomActivity chatroomActivity) {
        this.activity = chatroomActivity;
    }

    @Override
    public void onClick(View v) {
        // The notice bar also gives up its layout space.
        this.activity.mNoticeLl.setVisibility(View.GONE);
    }
}
