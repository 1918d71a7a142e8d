/*
 * Click handler that opens SearchActivity with chatSearchType 1 in its extras and waits for the
 * result under request code 1.
 */
package torritec.com.easestock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ChatroomActivity$14 implements View.OnClickListener {
    final ChatroomActivity activity;

    ChatroomActivity$14(ChatroomActivity chatroomActivity) {
        this.activity = chatroomActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity.self, SearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("chatSearchType", 1);
        intent.putExtras(bundle);
        // All three search buttons use request code 1 and differ only in chatSearchType, so the
        // result alone does not show which button started the search.
        this.activity.startActivityForResult(intent, 1);
    }
}
