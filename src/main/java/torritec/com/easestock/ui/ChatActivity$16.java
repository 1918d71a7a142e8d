/*
 * Click handler that opens SearchActivity for a result with request code 1. It passes
 * chatSearchType 3, while its sibling handlers pass 1 and 2 to select the other search modes.
 */
package torritec.com.easestock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ChatActivity$16
    implements android.view.View.OnClickListener
{

    final ChatActivity chatActivity;

    ChatActivity$16(ChatActivity chatactivity)
    {
        chatActivity = chatactivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(chatActivity.activity, SearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("chatSearchType", 3);
        intent.putExtras(bundle);
        chatActivity.startActivityForResult(intent, 1);
    }
}
