/*
 * Click handler that opens ChatInfoActivity for the current room, passing chatRoomId in the
 * extras. It starts the activity for a result with request code 1, so the reply comes back to
 * ChatActivity's onActivityResult.
 */
package torritec.com.easestock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ChatActivity$10
    implements android.view.View.OnClickListener
{

    final ChatActivity chatActivity;

    ChatActivity$10(ChatActivity chatactivity)
    {
        chatActivity = chatactivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(chatActivity.activity, ChatInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("chatRoomId", chatActivity.chatRoomId);
        intent.putExtras(bundle);
        chatActivity.startActivityForResult(intent, 1);
    }
}
