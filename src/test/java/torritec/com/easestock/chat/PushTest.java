package torritec.com.easestock.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static torritec.com.easestock.chat.Chat.open;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.Switch;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import torritec.com.easestock.AppRunner;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.activity.PushSettingActivity;

/** Pass-through pushes post notifications that open the pushed item's screen; the push switches are kept. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class PushTest {
    /**
     * The application context shared by every helper; broadcasts are sent from it and the
     * notification and activity services are fetched from it.
     */
    final Context APP = RuntimeEnvironment.getApplication();

    /** Delivers a Getui pass-through message as the Getui service does. */
    void getui(long pushId, int type, String value) {
        // Wraps the arguments into the payload shape the app reads, an "alert" plus an "action"
        // object. For example, pushId 5, type 1 and value "11600519" give alert "push 5" and
        // action {id: 5, type: 1, value: "11600519"}.
        JSONObject action = new JSONObject();
        action.put("id", pushId);
        action.put("type", type);
        action.put("value", value);
        JSONObject message = new JSONObject();
        message.put("alert", "push " + pushId);
        message.put("action", action);
        getui(pushId, message.toJSONString());
    }

    /**
     * Takes the message as a raw JSON string, so a test can send shapes the other overload cannot
     * build, such as a null action. The intent's action name and its target package both come from
     * the app's package name, so only this app receives the broadcast.
     */
    void getui(long pushId, String message) {
        Intent intent = new Intent("com.igexin.sdk.action." + APP.getPackageName()).setPackage(APP.getPackageName());
        intent.putExtra("action", 10001);
        intent.putExtra("payload", message.getBytes(StandardCharsets.UTF_8));
        // The task and message ids are derived from pushId alone, e.g. 42 gives "task42" and
        // "msg42", so sending the same pushId twice repeats both ids and the payload exactly.
        intent.putExtra("taskid", "task" + pushId);
        intent.putExtra("messageid", "msg" + pushId);
        APP.sendBroadcast(intent);
        // Every delivery ends with AppRunner.settle(500), so callers read posted() only after this
        // returns.
        AppRunner.settle(500);
    }

    List<Notification> posted() {
        // The tests index this list by the order they sent pushes in: the stock push at 0 and the
        // topic push at 1.
        return shadowOf((NotificationManager) APP.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    Intent tapOf(Notification n) {
        // getSavedIntent gives the Intent wrapped by the notification's content PendingIntent,
        // which is the screen a tap would launch.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void aStockAndATopicPushOpenTheirScreensAndARepeatedPushPostsOnce() throws Exception {
        Chat.server();
        // A fake running task whose base activity is MainActivity makes the app look already
        // running. In that case the tap goes straight to the detail screen; the next test leaves
        // the task list empty and gets MainActivity instead.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(APP, "torritec.com.easestock.ui.activity.MainActivity");
        shadowOf((ActivityManager) APP.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // Push ids are offset from a per-run base. base + 1 and base + 2 stay distinct from each
        // other, and sending base + 2 twice is the duplicate case.
        long base = System.nanoTime() % 1000000;
        getui(base + 1, 1, "11600519");
        getui(base + 2, 9, "30001");
        getui(base + 2, 9, "30001");
        // Three broadcasts but two notifications: the second delivery of base + 2 posts nothing.
        assertEquals(2, posted().size());
        Intent stock = tapOf(posted().get(0));
        assertEquals("torritec.com.easestock.ui.activity.StockDetailActivity", stock.getComponent().getClassName());
        assertEquals("11600519", stock.getStringExtra("stockId"));
        Intent topic = tapOf(posted().get(1));
        assertEquals("torritec.com.easestock.ui.activity.TopicDetailActivity", topic.getComponent().getClassName());
        assertEquals("30001", topic.getStringExtra("topicId"));
    }

    @Test
    public void withTheAppNotRunningAPushOpensTheMainScreenWithItsAction() throws Exception {
        Chat.server();
        // No tasks are set here, so the tap opens MainActivity and carries the push's type and
        // value as ActionType and ActionValue extras.
        getui(System.nanoTime() % 1000000 + 7, 1, "11600519");
        Intent main = tapOf(posted().get(0));
        assertEquals("torritec.com.easestock.ui.activity.MainActivity", main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("ActionType", -1));
        assertEquals("11600519", main.getStringExtra("ActionValue"));
    }

    @Test
    public void aPushWithANullActionIsStillPosted() throws Exception {
        Chat.server();
        // The action is JSON null. The notification is still posted, and its text is taken from
        // "alert".
        getui(System.nanoTime() % 1000000 + 11, "{\"alert\":\"market closes early\",\"action\":null}");
        assertEquals(1, posted().size());
        assertEquals("market closes early", String.valueOf(posted().get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    @Test
    public void withAnEndedSessionThePushSettingsDoNotStayLoading() throws Exception {
        StandInServer server = Chat.server();
        Chat.login("13800000001", "easestock1");
        // Ends the session named by the "uid" cookie on the server side only, so the app still
        // believes it is logged in when it opens the settings screen.
        server.closeSession(ApiHelper.getCookieStore().getCookie("uid").getValue());
        open(PushSettingActivity.class, new Intent());
        // The settings request fails, and the loading spinner must be dismissed rather than left
        // up.
        assertFalse(AppRunner.spinnerShowing());
    }

    @Test
    public void aSwitchedOffPushTypeIsSavedAndShownOffAgain() throws Exception {
        StandInServer server = Chat.server();
        Chat.login("13800000002", "easestock2");
        PushSettingActivity settings = open(PushSettingActivity.class, new Intent());
        Switch stock = (Switch) settings.findViewById(R.id.switch_stock);
        // The stock switch starts on for a member with no saved switch rows.
        assertTrue(stock.isChecked());
        stock.setChecked(false);
        // The change is sent to the server asynchronously; the 1500 ms settle gives it time to
        // land in the store.
        AppRunner.settle(1500);
        // The store is read while holding its monitor, as every other store read in these tests
        // does.
        synchronized (server.store) {
            boolean saved = false;
            for (JSONObject r : server.store.findAll("memberPushSwitches", "memberId", 10002)) {
                // The test expects the stock switch to be saved as pushSwitchId 5 with value 0 for
                // member 10002. Any matching row among that member's rows passes.
                saved |= r.getIntValue("pushSwitchId") == 5 && r.getIntValue("value") == 0;
            }
            assertTrue(saved);
        }
        settings.finish();
        // A fresh screen reloads the switches from the server. The stock switch must now load off
        // while the chatroom switch keeps its default on.
        settings = open(PushSettingActivity.class, new Intent());
        assertFalse(((Switch) settings.findViewById(R.id.switch_stock)).isChecked());
        assertTrue(((Switch) settings.findViewById(R.id.switch_chatroom)).isChecked());
    }
}
