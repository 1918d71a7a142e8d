package torritec.com.easestock.start;

import static org.junit.Assert.assertEquals;
import static torritec.com.easestock.AppRunner.settle;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import torritec.com.easestock.AppRunner;
import torritec.com.easestock.R;
import torritec.com.easestock.ui.activity.MainActivity;
import torritec.com.easestock.ui.activity.QuickLoginActivity;

/** A notification that the server pushes over the socket raises the message tab's badge. */
@RunWith(RobolectricTestRunner.class)
public class BadgeTest {
    @Test
    public void aChatNotificationFromTheSocketShowsTheMessageBadge() throws Exception {
        StandInServer server = AppRunner.server();
        // Logging in through the form stores the session that the main screen later uses to open
        // its socket.
        QuickLoginActivity login = AppRunner.launch(QuickLoginActivity.class, new Intent());
        ((TextView) login.findViewById(R.id.input_mobile)).setText("13800000002");
        ((TextView) login.findViewById(R.id.input_password)).setText("easestock2");
        login.findViewById(R.id.button_login).performClick();
        settle(1500);

        MainActivity main = AppRunner.launch(MainActivity.class, new Intent());
        View badge = main.findViewById(R.id.image_notification_message);
        long memberId = server.memberIdOf("13800000002");
        // The loop polls at most 40 times 250 ms, which is 10 seconds, and stops as soon as the
        // server reports a socket for the member.
        for (int i = 0; i < 40 && server.socketsOf(memberId) == 0; i++) {
            settle(250);
        }
        assertEquals(View.GONE, badge.getVisibility());

        JSONObject chat = new JSONObject();
        chat.put("chatId", 9001);
        chat.put("chatroomId", 1);
        chat.put("content", "hello");
        // Type 5 notifications carry the chat object as their content, and itemName/itemId point
        // at that chat.
        JSONObject notification = new JSONObject();
        notification.put("itemId", 9001);
        notification.put("itemName", "chatId");
        notification.put("rootId", "1");
        notification.put("type", 5);
        notification.put("content", chat);
        // The returned count must be 1: the push must reach exactly one open socket.
        assertEquals(1, server.pushNotification(memberId, notification));
        settle(1500);
        assertEquals(View.VISIBLE, badge.getVisibility());
    }
}
