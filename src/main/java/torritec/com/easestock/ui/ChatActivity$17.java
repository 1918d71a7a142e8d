/*
 * Click handler that starts choosing an image to send by calling the activity's pickImage().
 */
package torritec.com.easestock.ui;

import android.view.View;

class ChatActivity$17
    implements android.view.View.OnClickListener
{

    final ChatActivity chatActivity;

    ChatActivity$17(ChatActivity chatactivity)
    {
        chatActivity = chatactivity;
    }

    @Override
    public void onClick(View view)
    {
        chatActivity.pickImage();
    }
}
