/*
 * Click handler that starts taking a photo to send by calling the activity's captureImage().
 */
package torritec.com.easestock.ui;

import android.view.View;

class ChatActivity$18
    implements android.view.View.OnClickListener
{

    final ChatActivity chatActivity;

    ChatActivity$18(ChatActivity chatactivity)
    {
        chatActivity = chatactivity;
    }

    @Override
    public void onClick(View view)
    {
        chatActivity.captureImage();
    }
}
