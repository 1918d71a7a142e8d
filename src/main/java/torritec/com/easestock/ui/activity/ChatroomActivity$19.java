/*
 * Focus listener for the chat input that recolors its text, using color g5 while the field has
 * focus and g1 once it loses focus, so every focus change sets one of the two colors.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import torritec.com.easestock.R;

class ChatroomActivity$19 implements View.OnFocusChangeListener {
    final ChatroomActivity activity;

    ChatroomActivity$19(ChatroomActivity chatroomActivity) {
        this.activity = chatroomActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.activity.inputText.setTextColor(this.activity.getResources().getColor(R.color.g5));
        } else {
            this.activity.inputText.setTextColor(this.activity.getResources().getColor(R.color.g1));
        }
    }
}
