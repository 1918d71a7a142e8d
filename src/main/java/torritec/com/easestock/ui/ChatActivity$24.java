/*
 * Click handler that opens LoginActivity for a result with request code 1, with no extras. The
 * outcome therefore returns to ChatActivity's onActivityResult.
 */
package torritec.com.easestock.ui;

import android.content.Intent;
import android.view.View;

class ChatActivity$24
    implements android.view.View.OnClickListener
{

    final ChatActivity chatActivity;

    ChatActivity$24(ChatActivity chatactivity)
    {
        chatActivity = chatactivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(chatActivity.activity, LoginActivity.class);
        chatActivity.startActivityForResult(intent, 1);
    }
}
