package torritec.com.easestock.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static torritec.com.easestock.chat.Chat.open;
import static torritec.com.easestock.chat.Chat.rows;
import static torritec.com.easestock.chat.Chat.started;
import static torritec.com.easestock.chat.Chat.tap;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;
import torritec.com.easestock.AppRunner;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.ui.activity.AddChatNoticeActivity;
import torritec.com.easestock.ui.activity.ChatroomActivity;
import torritec.com.easestock.ui.activity.ChatroomInfoActivity;
import torritec.com.easestock.ui.activity.ChatroomNoticeActivity;
import torritec.com.easestock.ui.activity.PopNoticeActivity;
import torritec.com.easestock.ui.activity.PopRankActivity;

/** The room's owner reaches its info and announcements from the room, posts one, and it is listed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class AnnouncementTest {
    /**
     * Takes the next started Intent off Robolectric's queue, so call it exactly once for each
     * start: a second call gets a later Intent or null, and getComponent on null throws. The
     * activity is built with Chat.open, which also waits 2000 ms for its requests.
     */
    static Activity follow(Class<? extends Activity> expected) throws Exception {
        Intent intent = started();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(expected, intent);
    }

    @Test
    public void aVoteRoomsButtonShowsItsVoteRanked() throws Exception {
        Chat.login("13800000001", "easestock1");
        ChatroomActivity room = ChatLiveTest.room("6");
        tap(room.findViewById(R.id.button_title_bar_right_image2));
        // In room 6 this button opens PopRankActivity, while in room 5 the same button opens
        // PopNoticeActivity.
        Activity rank = follow(PopRankActivity.class);
        assertEquals("[明天大盘涨还是跌？, 1. 涨  12, 2. 跌  7]", AppRunner.texts(rank.getWindow().getDecorView()).subList(0, 3).toString());
    }

    @Test
    public void theOwnerPostsAnAnnouncementThatIsListedAndSwitchesTheRoomsPushOff() throws Exception {
        // Kept so that the switch's saved record can be read from server.store at the end.
        StandInServer server = Chat.server();
        Chat.login("13800000031", "easestock31");
        ChatroomActivity room = ChatLiveTest.room("5");
        tap(room.findViewById(R.id.button_title_bar_right_image2));
        Activity menu = follow(PopNoticeActivity.class);
        assertEquals("老王看盘聊天室", ((TextView) menu.findViewById(R.id.text_title)).getText().toString());

        tap(menu.findViewById(R.id.chatroom_notice));
        ChatroomNoticeActivity notices = (ChatroomNoticeActivity) follow(ChatroomNoticeActivity.class);
        assertTrue(rows((RecyclerView) notices.findViewById(R.id.recycler_view)).contains("每个交易日早上九点开聊"));
        tap(notices.findViewById(R.id.button_title_bar_right_image));
        AddChatNoticeActivity add = (AddChatNoticeActivity) follow(AddChatNoticeActivity.class);
        // With an empty input, sending only shows the blank_msg toast and the screen stays open.
        tap(add.findViewById(R.id.send));
        assertEquals(add.getString(R.string.blank_msg), Chat.toast());
        assertFalse(add.isFinishing());
        // The nanoTime suffix makes the text unique, so an announcement left in the store by
        // another run cannot pass the check.
        String text = "明早九点半开盘直播 " + System.nanoTime();
        ((TextView) add.findViewById(R.id.inputText)).setText(text);
        tap(add.findViewById(R.id.send));
        assertTrue(add.isFinishing());

        // A fresh instance is built from the first list's Intent so that it loads again from the
        // server; the old instance still shows the list from before the post.
        notices = open(ChatroomNoticeActivity.class, notices.getIntent());
        String listed = rows((RecyclerView) notices.findViewById(R.id.recycler_view));
        assertTrue(listed, listed.contains(text) && listed.contains("每个交易日早上九点开聊"));

        // Goes back to the PopNoticeActivity instance from earlier and uses its info item instead
        // of reopening the menu.
        tap(menu.findViewById(R.id.chatroom_info));
        ChatroomInfoActivity info = (ChatroomInfoActivity) follow(ChatroomInfoActivity.class);
        assertEquals("老王看盘聊天室", ((TextView) info.findViewById(R.id.chatroom_title)).getText().toString());
        Switch push = (Switch) info.findViewById(R.id.switch_push);
        assertTrue(push.isChecked());
        tap(push);
        // This adds 1500 ms to tap's own wait, 3000 ms in all, so the switch's request can reach
        // the server before the store is read.
        AppRunner.settle(1500);
        synchronized (server.store) {
            JSONObject saved = server.store.find("memberPushSwitches", "moduleId", 5);
            assertEquals(0, saved.getIntValue("value"));
            assertEquals(10031, saved.getLongValue("memberId"));
        }
    }

    @Test
    public void aRoomUnpinnedOnItsInfoStaysUnpinnedAfterTheUserComesBackFromItsAnnouncements() throws Exception {
        Chat.login("13800000001", "easestock1");
        ChatroomActivity room = ChatLiveTest.room("5");
        ActivityController<ChatroomInfoActivity> info = null;
        // pins the room on its info, then opens the info again and unpins it
        for (int i = 0; i < 2; i++) {
            tap(room.findViewById(R.id.button_title_bar_right_image2));
            Activity menu = follow(PopNoticeActivity.class);
            tap(menu.findViewById(R.id.chatroom_info));
            // Built with a controller instead of open so that the same instance can later be put
            // through pause, stop and resume; info keeps the instance from the loop's second pass.
            info = Robolectric.buildActivity(ChatroomInfoActivity.class, started()).setup();
            AppRunner.settle(2000);
            tap(info.get().findViewById(R.id.switch_top));
        }
        tap(info.get().findViewById(R.id.notice_ll));
        // The announcements Intent is only checked and never launched, so the info screen is just
        // taken through its lifecycle as if it had been covered.
        assertEquals(ChatroomNoticeActivity.class.getName(), started().getComponent().getClassName());
        // Replays the return to the screen (onPause, onStop, onRestart, onStart, onResume), after
        // which the screen reloads and must still show the room unpinned.
        info.pause().stop().restart().start().resume();
        AppRunner.settle(2000);
        assertFalse(((Switch) info.get().findViewById(R.id.switch_top)).isChecked());
        // getString returns the default "" when the key is absent, so the check holds whether the
        // order was cleared or never written.
        assertEquals("", info.get().getSharedPreferences("chatroom_order", Activity.MODE_PRIVATE).getString("chatroom_order", ""));
    }
}
