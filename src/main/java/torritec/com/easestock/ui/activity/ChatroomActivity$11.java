/*
 * Click handler that shows the emoji panel in place of the keyboard: it hides the keyboard and the
 * add-more panel, sets the emoji grid to 200 dp tall and clears focus from the input.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import torritec.com.easestock.util.ActivityUtil;

class ChatroomActivity$11 implements View.OnClickListener {
    final ChatroomActivity activity;

    ChatroomActivity$11(ChatroomActivity chatroomActivity) {
        this.activity = chatroomActivity;
    }

    @Override
    public void onClick(View v) {
        ActivityUtil.hideKeyboard(this.activity);
        this.activity.hideAddMoreLayout();
        ViewGroup.LayoutParams params = this.activity.emojiGridLayout.getLayoutParams();
        // Converting from dp keeps the panel the same physical height on screens of any density.
        params.height = ActivityUtil.dpToPx(this.activity.appContext, 200.0f);
        this.activity.emojiGridLayout.setLayoutParams(params);
        this.activity.inputText.clearFocus();
    }
}
