/*
 * Two Robolectric tests. The first calls DefaultChatroomManageService as a room member and then as
 * the room's owner, and checks the server's replies through a second member's HTTP client. The
 * second sends the push receiver's broadcasts (register, message, clicked) to the app and checks
 * the saved id, the posted notification and the started activity. Each test calls Chat.server()
 * first so that the app's statics point at this test's application.
 */
package torritec.com.easestock.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import torritec.com.easestock.AppRunner;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.network.exception.ResponseFailureException;
import torritec.com.easestock.network.impl.DefaultChatroomManageService;

/** A room's moderation (DefaultChatroomManageService: mute, delete) and the MiPush receiver (register, show, a tapped notification). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class ModerationTest {
    @Test
    public void theOwnerMutesAMemberAndDeletesAChatOthersMayNot() throws Exception {
        Chat.server();
        Chat.Member member = new Chat.Member("13800000002", "easestock2");
        // Member 10002 posts a chat before any login, and the reply must contain "code":0.
        assertTrue(member.post("/chatroom/addChat", "chatroomId=5&referenceType=0&content=first").contains("\"code\":0"));
        Chat.login("13800000001", "easestock1");
        // Built once on ApiHelper's HTTP utilities. The test relies on its calls going out as
        // whichever member last logged in with Chat.login, including after the switch of user
        // below.
        DefaultChatroomManageService manage = new DefaultChatroomManageService(ApiHelper.getHttpUtils());
        try {
            // Member 13800000001 is not the owner, so the call must throw ResponseFailureException
            // carrying the server's message.
            manage.muteWithReason(5, 10002, "刷屏");
            fail("a member who does not own the room muted another");
        } catch (ResponseFailureException e) {
            assertEquals("只有群主可以管理聊天室", e.getMessage());
        }

        Chat.login("13800000031", "easestock31");
        // Run as the owner. The other member then reads the room's chat list and must no longer
        // find the given text.
        manage.mute(5, 502);
        assertFalse(member.post("/chatroom/chatListAPP", "chatroomId=5").contains("午后关注券商板块"));
        manage.unmuteWithReason(5, 10002, "刷屏");
        // After unmuteWithReason, the other member's next post is expected to get the "您已被禁言"
        // reply.
        assertTrue(member.post("/chatroom/addChat", "chatroomId=5&referenceType=0&content=again").contains("您已被禁言"));
    }

    @Test
    public void miPushRegistersItsIdAndShowsAPassThroughMessage() throws Exception {
        Chat.server();
        Context app = RuntimeEnvironment.getApplication();
        // Aimed at the app's own package. A register command with one argument and result code 0
        // must store that argument as the push device id.
        Intent register = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app.getPackageName());
        register.putExtra("message_type", "command").putExtra("command", "register")
                .putExtra("arguments", new String[] {"mi-reg-1"}).putExtra("result_code", 0L);
        app.sendBroadcast(register);
        AppRunner.settle(300);
        assertEquals("mi-reg-1", app.getSharedPreferences("push_device_id", Context.MODE_PRIVATE).getString("push_device_id_mi", ""));

        Intent message = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app.getPackageName());
        message.putExtra("message_id", "mi1").putExtra("content",
                "{\"alert\":\"贵州茅台涨停\",\"action\":{\"id\":" + (System.nanoTime() % 1000000 + 500000) + ",\"type\":1,\"value\":\"11600519\"}}");
        app.sendBroadcast(message);
        AppRunner.settle(300);
        // Exactly one notification must be posted for the message.
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());

        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.baseActivity = new android.content.ComponentName(app, "torritec.com.easestock.ui.activity.MainActivity");
        // Sets a single running task whose base activity is MainActivity before the click is sent.
        shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(java.util.Collections.singletonList(task));
        app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app.getPackageName()).putExtra("message_type", "clicked")
                .putExtra("message_id", "mi2").putExtra("content", "{\"action\":{\"id\":1,\"type\":9,\"value\":\"30002\"}}"));
        AppRunner.settle(300);
        // A clicked message with type 9 must start an activity whose "topicId" extra is the
        // action's value.
        assertEquals("30002", Chat.started().getStringExtra("topicId"));
    }
}
