/*
 * Click handler that opens SearchActivity with chatSearchType 2 in its extras and waits for the
 * result under request code 1.
 */
package torritec.com.easestock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ChatroomActivity$15 implements View.OnClickListener {
    final ChatroomActivity activity;

    ChatroomActivity$15(ChatroomActivity chatroomActivity) {
        this.activity = chatroomActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity.self, SearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("chatSearchType", 2);
        intent.putExtras(bundle);
        // Uses the same request code as the other search buttons; only the chatSearchType extra
        // tells the searches apart.
        this.activity.startActivityForResult(intent, 1);
    }
}
