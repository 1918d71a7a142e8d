package torritec.com.easestock.ui.activity;

import android.view.View;

class ChatroomActivity$21 implements View.OnClickListener {
    final ChatroomActivity activity;

    ChatroomActivity$21(ChatroomActivity chatroomActivity) {
        this.activity = chatroomActivity;
    }

    @Override
    public void onClick(View v) {
        // 8 is View.GONE, so the notice bar also gives up its layout space.
        this.activity.mNoticeLl.setVisibility(8);
    }
}
