/*
 * Click handler for the emoji button. It hides the soft keyboard and the add-more panel, then
 * gives the emoji grid a fixed height.
 */
package torritec.com.easestock.ui;

import android.view.View;
import android.view.ViewGroup;

import torritec.com.easestock.util.ActivityUtil;

class ChatActivity$11
    implements android.view.View.OnClickListener
{

    final ChatActivity chatActivity;

    ChatActivity$11(ChatActivity chatactivity)
    {
        chatActivity = chatactivity;
    }

    @Override
    public void onClick(View view)
    {
        chatActivity.hideSoftinput(view);
        chatActivity.hideAddMore();
        ViewGroup.LayoutParams layoutparams = chatActivity.emojiGridLayout.getLayoutParams();
        // The height is 200 dp, converted to pixels by ActivityUtil.dpToPx. The same value is used
        // for the add-more panel in ChatActivity$12.
        layoutparams.height = ActivityUtil.dpToPx(chatActivity.appContext, 200F);
        // Writing the params back with setLayoutParams makes the view lay itself out again with
        // the new height.
        chatActivity.emojiGridLayout.setLayoutParams(layoutparams);
    }
}
