package torritec.com.easestock.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static torritec.com.easestock.chat.Chat.open;
import static torritec.com.easestock.chat.Chat.rows;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;
import torritec.com.easestock.AppRunner;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.ui.activity.ChatroomActivity;
import torritec.com.easestock.ui.activity.MessageActivity;

/** In a room, a line another member sends arrives live over the socket, and the user's own line is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class ChatLiveTest {
    /**
     * Opens the room with the "chatRoomId" and "chatroomName" extras, then settles 3000 ms so the
     * first chat list and the socket connection are in place before callers read any view.
     */
    static ChatroomActivity room(String id) throws Exception {
        Intent intent = new Intent().putExtra("chatRoomId", id).putExtra("chatroomName", "room " + id);
        ChatroomActivity room = open(ChatroomActivity.class, intent);
        AppRunner.settle(3000);
        return room;
    }

    /**
     * Counts the member's stored chats whose content equals the text exactly, while holding
     * server.store's monitor so the read does not interleave with other code that synchronizes on
     * the store.
     */
    static int chatsOf(StandInServer server, long memberId, String content) {
        synchronized (server.store) {
            int n = 0;
            for (com.alibaba.fastjson.JSONObject c : server.store.findAll("chats", "memberId", memberId)) {
                n += content.equals(c.getString("content")) ? 1 : 0;
            }
            return n;
        }
    }

    @Test
    public void twoMembersChatLiveAndAnEmptyLineIsNotSent() throws Exception {
        StandInServer server = Chat.server();
        Chat.login("13800000001", "easestock1");
        open(MessageActivity.class, new Intent());
        ChatroomActivity room = room("6");
        RecyclerView list = (RecyclerView) room.findViewById(R.id.recycler_view);
        // Room 6 must already show the line "长线拿着" when it opens, and the emoji pager must have
        // two pages.
        assertTrue(rows(list), rows(list).contains("长线拿着"));
        ViewPager emoji = (ViewPager) room.findViewById(R.id.emojiGrid);
        assertEquals(2, emoji.getAdapter().getCount());

        // The nanoTime suffix makes the line unique, so the row check cannot match a line left by
        // an earlier run.
        String line = "收盘前加仓了 " + System.nanoTime();
        // The second member posts over HTTP rather than through this screen, so the line can only
        // reach the list over the live socket.
        new Chat.Member("13800000002", "easestock2").post("/chatroom/addChat",
                "chatroomId=6&referenceType=0&content=" + java.net.URLEncoder.encode(line, "UTF-8"));
        AppRunner.settle(3000);
        assertTrue(rows(list), rows(list).contains(line));

        EditText input = (EditText) room.findViewById(R.id.inputText);
        String mine = "我也看好 " + System.nanoTime();
        input.setText(mine);
        Chat.tap(room.findViewById(R.id.sendText));
        AppRunner.settle(2000);
        // Exactly one stored chat with this text under member id 10001 is expected, meaning the
        // tap sent it once; the input is then expected to be cleared.
        assertEquals(1, chatsOf(server, 10001, mine));
        assertEquals("", input.getText().toString());
        assertTrue(rows(list), rows(list).contains(mine));
        list.getAdapter().notifyDataSetChanged();
        // After forcing a rebind, no row may show the other member's line with the "：" prefix.
        assertFalse(rows(list), rows(list).contains("：" + line));

        // A line of only spaces is tapped; no chat with that content may be stored.
        input.setText("   ");
        Chat.tap(room.findViewById(R.id.sendText));
        assertEquals(0, chatsOf(server, 10001, "   "));
    }

    @Test
    public void aRoomThatIsGoneIsNotAskedForAgainAndAgain() throws Exception {
        StandInServer server = Chat.server();
        Chat.login("13800000001", "easestock1");
        // The private routes map is read by reflection so one handler can be swapped without
        // changing the server.
        java.lang.reflect.Field field = StandInServer.class.getDeclaredField("routes");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        java.util.Map<String, StandInServer.Handler> routes = (java.util.Map<String, StandInServer.Handler>) field.get(server);
        StandInServer.Handler chatList = routes.get("/chatroom/chatListAPP");
        java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
        // The wrapper counts each chat-list request, then delegates to the original handler.
        routes.put("/chatroom/chatListAPP", c -> {
            asked.incrementAndGet();
            return chatList.handle(c);
        });
        try {
            room("999");
            // Room 999 does not exist; across the 3000 ms settle, the screen may ask for its chat
            // list at most four times.
            assertTrue("chat list asked " + asked.get() + " times", asked.get() <= 4);
        } finally {
            // Restoring the handler in finally keeps the counter out of later tests that share
            // this server.
            routes.put("/chatroom/chatListAPP", chatList);
        }
    }
}
