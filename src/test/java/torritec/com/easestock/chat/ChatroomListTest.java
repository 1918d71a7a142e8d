/*
 * A Robolectric test of the message tab. It reads both lists there, pins and unpins rooms through
 * each row's long-press popup, and checks row shading. It joins a recommended room with its row's
 * button, then follows the title-bar button to ChatroomListActivity. Every row is read through
 * Chat.row and Chat.rows, so each read lays the lists out again.
 */
package torritec.com.easestock.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static torritec.com.easestock.chat.Chat.open;
import static torritec.com.easestock.chat.Chat.rows;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import torritec.com.easestock.AppRunner;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.ui.activity.ChatroomListActivity;
import torritec.com.easestock.ui.activity.MessageActivity;

/** The message tab lists the member's rooms (a long-pressed room shaded while pinned) and the recommended ones, one joined by its button; "更多" lists all recommended rooms. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class ChatroomListTest {
    @Test
    public void theTabListsMyRoomsWithTheirLatestChatAndRecommendsTheOthers() throws Exception {
        Chat.login("13800000001", "easestock1");
        MessageActivity tab = open(MessageActivity.class, new Intent());
        String mine = rows((RecyclerView) tab.findViewById(R.id.recycler_view));
        assertTrue(mine, mine.contains("价值投资交流群"));
        assertTrue(mine, mine.contains("老王看盘聊天室"));
        RecyclerView myList = (RecyclerView) tab.findViewById(R.id.recycler_view);
        // Each pass long-presses the row, waits 500 ms for the popup, and taps the popup's text1
        // item. Positions are read again on every pass, so a pin that reorders the list changes
        // which room the next position points to.
        for (int p : new int[] {0, 1, 0}) { // 置顶 A, 置顶 B, 取消置顶 A (long press, then the popup's item)
            Chat.row(myList, p).performLongClick();
            AppRunner.settle(500);
            // Uses the most recently shown popup, which is the one the long press just opened.
            Chat.tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.text1));
        }
        // After the three passes, the row at position 0 must be on a white background and the row
        // at position 1 shaded with the g3 color.
        assertEquals(Color.WHITE, ((ColorDrawable) Chat.row(myList, 0).findViewById(R.id.notification_ll).getBackground()).getColor());
        assertEquals(tab.getResources().getColor(R.color.g3), ((ColorDrawable) Chat.row(myList, 1).findViewById(R.id.notification_ll).getBackground()).getColor());
        String recommended = rows((RecyclerView) tab.findViewById(R.id.list_recommend_chatroom));
        assertTrue(recommended, recommended.contains("医药板块交流"));
        // Taps the join button on the first recommended row; after tap's wait, the member's own
        // list is read again and must now hold that room.
        Chat.tap(Chat.row((RecyclerView) tab.findViewById(R.id.list_recommend_chatroom), 0).findViewById(R.id.button_add_favorite_chatroom));
        assertTrue(rows((RecyclerView) tab.findViewById(R.id.recycler_view)).contains("医药板块交流"));

        Chat.tap(tab.findViewById(R.id.button_title_bar_right_text));
        // The "more" Intent is taken once with started and then launched with open, so it is
        // consumed only once.
        Intent more = Chat.started();
        assertEquals(ChatroomListActivity.class.getName(), more.getComponent().getClassName());
        ChatroomListActivity list = open(ChatroomListActivity.class, more);
        String all = rows((RecyclerView) list.findViewById(R.id.recycler_view));
        assertTrue(all, all.contains("医药板块交流") && all.contains("价值投资交流群"));
    }
}
