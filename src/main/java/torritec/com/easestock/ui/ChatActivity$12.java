/*
 * Click handler for the add-more button. It hides the soft keyboard and the emoji panel, then sets
 * the add-more panel's height.
 */
package torritec.com.easestock.ui;

import android.view.View;
import android.view.ViewGroup;

import torritec.com.easestock.util.ActivityUtil;

class ChatActivity$12
    implements android.view.View.OnClickListener
{

    final ChatActivity chatActivity;

    ChatActivity$12(ChatActivity chatactivity)
    {
        chatActivity = chatactivity;
    }

    @Override
    public void onClick(View view)
    {
        chatActivity.hideSoftinput(view);
        chatActivity.hideEmojiPanel();
        ViewGroup.LayoutParams layoutparams = chatActivity.addMoreLayout.getLayoutParams();
        // The same 200 dp in pixels as the emoji grid in ChatActivity$11, so both panels open at
        // one height.
        layoutparams.height = ActivityUtil.dpToPx(chatActivity.appContext, 200F);
        chatActivity.addMoreLayout.setLayoutParams(layoutparams);
    }
}
