/*
 * Click handler that marks the notice as read and then opens ChatNoticeActivity for a result with
 * request code 1, passing the room id.
 */
package torritec.com.easestock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ChatActivity$21
    implements android.view.View.OnClickListener
{

    final ChatActivity chatActivity;

    ChatActivity$21(ChatActivity chatactivity)
    {
        chatActivity = chatactivity;
    }

    @Override
    public void onClick(View view)
    {
        chatActivity.saveNoticeRead();
        Intent intent = new Intent();
        intent.setClass(chatActivity.activity, ChatNoticeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("chatRoomId", chatActivity.chatRoomId);
        // The value sent under the key "IsOwner" is taken from pageIndex, so ChatNoticeActivity
        // receives whatever pageIndex currently holds.
        bundle.putInt("IsOwner", chatActivity.pageIndex);
        intent.putExtras(bundle);
        chatActivity.startActivityForResult(intent, 1);
    }
}
