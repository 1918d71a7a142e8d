package torritec.com.easestock.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static torritec.com.easestock.chat.Chat.open;
import static torritec.com.easestock.chat.Chat.rows;
import static torritec.com.easestock.chat.Chat.started;
import static torritec.com.easestock.chat.Chat.tap;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import torritec.com.easestock.AppRunner;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.VO.StockDetailVO;
import torritec.com.easestock.ui.activity.ChatSearchActivity;
import torritec.com.easestock.ui.activity.ChatroomActivity;
import torritec.com.easestock.ui.activity.ShareToChatroomActivity;
import torritec.com.easestock.ui.activity.StockDetailActivity;

/** Share a stock into the room picked from its share sheet, and pick a stock in a room (ChatSearchActivity, SearchActivity's search) that is sent as a stock. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class ShareAndPickTest {
    @Test
    public void aStockIsSharedIntoTheRoomPickedFromItsShareSheet() throws Exception {
        Chat.login("13800000001", "easestock1");
        StockDetailActivity detail = open(StockDetailActivity.class, new Intent().putExtra("stockId", "11600519"));
        tap(detail.findViewById(R.id.share));
        // The share button starts a chooser. Its first initial intent is the in-app room picker,
        // which the test opens directly instead of going through the chooser.
        Intent sheet = started();
        Intent pickRoom = (Intent) sheet.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        ShareToChatroomActivity share = open(ShareToChatroomActivity.class, pickRoom);
        RecyclerView list = (RecyclerView) share.findViewById(R.id.my_recycler_view);
        assertTrue(rows(list), rows(list).contains("价值投资交流群"));
        // Tapping the first room finishes the picker with result code 14 and the room id as the
        // "chatRoomId" string.
        tap(Chat.row(list, 0));
        ShadowActivity result = shadowOf(share);
        assertEquals(14, result.getResultCode());
        assertEquals("6", result.getResultIntent().getStringExtra("chatRoomId"));
        // Feeds the picker's result back to the stock screen against the chooser intent, just as
        // the framework would on return; that is what sends the stock into room 6.
        shadowOf(detail).receiveResult(sheet, 14, result.getResultIntent());
        AppRunner.settle(1500);
        synchronized (Chat.server().store) {
            // The newest row in room 6 must be a stock message (referenceType 3); earlier rows in
            // that room are ignored.
            List<JSONObject> sent = Chat.server().store.findAll("chats", "chatroomId", 6L);
            assertEquals(3, sent.get(sent.size() - 1).getIntValue("referenceType"));
        }
    }

    @Test
    public void aStockFoundByItsCodeGoesBackToTheRoom() throws Exception {
        Chat.login("13800000001", "easestock1");
        // Opens chat room "6" through ChatLiveTest's helper.
        ChatroomActivity room = ChatLiveTest.room("6");
        tap(room.findViewById(R.id.add_more_action));
        tap(room.findViewById(R.id.add_stock));
        // The add-stock action must start ChatSearchActivity for a result.
        Intent pick = started();
        assertEquals(ChatSearchActivity.class.getName(), pick.getComponent().getClassName());
        ChatSearchActivity search = open(ChatSearchActivity.class, pick);
        ((TextView) search.findViewById(R.id.search_stock_et)).setText("600519");
        // Typing alone triggers the search; no submit key is sent, and the 2000 ms settle covers
        // the request.
        AppRunner.settle(2000);
        TableLayout found = (TableLayout) search.findViewById(R.id.search_result_tl);
        assertTrue(AppRunner.texts(found).toString(), AppRunner.texts(found).contains("贵州茅台(sh600519)"));
        tap(found.getChildAt(0));
        AppRunner.settle(1500);
        ShadowActivity result = shadowOf(search);
        // Tapping a result returns code 15 with chatSearchType 1 and the chosen stock as a
        // serialized StockDetailVO.
        assertEquals(15, result.getResultCode());
        assertEquals(1, result.getResultIntent().getIntExtra("chatSearchType", 0));
        StockDetailVO stock = (StockDetailVO) result.getResultIntent().getSerializableExtra("searchStockReturn");
        assertNotNull(stock);
        assertEquals("贵州茅台", stock.getName());
        shadowOf(room).receiveResult(pick, 15, result.getResultIntent());
        // The room asks for confirmation before it sends the picked stock; the positive button
        // sends it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.settle(2000);
        synchronized (Chat.server().store) {
            // Member 10001 is the member that the first test login maps to, so the last chat row
            // by that member must be the stock just sent.
            List<JSONObject> sent = Chat.server().store.findAll("chats", "memberId", 10001L);
            assertEquals(3, sent.get(sent.size() - 1).getIntValue("referenceType"));
        }
    }
}
