/*
 * Click handler for the first right-hand title-bar image that turns owner-only viewing on or off.
 * It swaps the icon and the owner banner to match the new mode, flags the change, and reloads the
 * chat list.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import torritec.com.easestock.R;

class ChatroomActivity$10 implements View.OnClickListener {
    final ChatroomActivity activity;

    ChatroomActivity$10(ChatroomActivity chatroomActivity) {
        this.activity = chatroomActivity;
    }

    @Override
    public void onClick(View v) {
        // Toggles owner-only viewing. Entering it hides the notice bar, and leaving it
        // does not bring the bar back.
        if (this.activity.viewOwnerMode) {
            // The drawable shown is the one for the mode being entered: unview when leaving
            // owner-only mode, view when entering it.
            this.activity.mButtonTitleBarRightImage1.setImageResource(R.drawable.unview);
            this.activity.viewOwnerMode = false;
            this.activity.mViewOwnerLl.setVisibility(View.GONE);
        } else {
            this.activity.mButtonTitleBarRightImage1.setImageResource(R.drawable.view);
            this.activity.viewOwnerMode = true;
            this.activity.mViewOwnerLl.setVisibility(View.VISIBLE);
            this.activity.mNoticeLl.setVisibility(View.GONE);
        }
        // Set on both branches and before loadChatList runs, so the flag is already true during
        // the reload.
        this.activity.viewModeChanged = true;
        this.activity.loadChatList();
    }
}
