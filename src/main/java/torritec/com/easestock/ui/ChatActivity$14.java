/*
 * Click handler that opens SearchActivity for a result with request code 1. It passes
 * chatSearchType 1; the handlers in ChatActivity$15 and $16 differ only by passing 2 and 3.
 */
package torritec.com.easestock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ChatActivity$14
    implements android.view.View.OnClickListener
{

    final ChatActivity chatActivity;

    ChatActivity$14(ChatActivity chatactivity)
    {
        chatActivity = chatactivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(chatActivity.activity, SearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("chatSearchType", 1);
        intent.putExtras(bundle);
        chatActivity.startActivityForResult(intent, 1);
    }
}
