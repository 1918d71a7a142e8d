/*
 * Shows a menu screen whose two entries open the room's info and its announcements, forwarding the
 * room id taken from the extras.
 */
package torritec.com.easestock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import torritec.com.easestock.R;
import torritec.com.easestock.base.base2.BaseActivity2;

/**
 * The chat room's menu (extras chatroomId, chatroomName, isOwner, isFollowed): the room's info and its
 * announcements.
 */
public class PopNoticeActivity extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_notice);
        Bundle extras = getIntent().getExtras();
        // Final so the click listeners below can capture it.
        final String chatroomId = extras.getString("chatroomId");
        // A missing isOwner extra reads as 0.
        final int isOwner = extras.getInt("isOwner");
        ((TextView) findViewById(R.id.text_title)).setText(extras.getString("chatroomName"));
        findViewById(R.id.button_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button behaves like the system back key.
                onBackPressed();
            }
        });
        findViewById(R.id.chatroom_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PopNoticeActivity.this, ChatroomInfoActivity.class);
                // Forwarded under the key chatRoomId, capitalised differently from the incoming
                // chatroomId.
                intent.putExtra("chatRoomId", chatroomId);
                // Read from the intent at click time; 0 when the extra is absent.
                intent.putExtra("isFollowed", getIntent().getIntExtra("isFollowed", 0));
                startActivity(intent);
            }
        });
        findViewById(R.id.chatroom_notice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PopNoticeActivity.this, ChatroomNoticeActivity.class);
                intent.putExtra("chatRoomId", chatroomId);
                // The owner flag travels under the key IsOwner, with a capital I, unlike the
                // incoming isOwner.
                intent.putExtra("IsOwner", isOwner);
                startActivity(intent);
            }
        });
    }
}
