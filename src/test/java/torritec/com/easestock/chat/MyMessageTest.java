package torritec.com.easestock.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static torritec.com.easestock.chat.Chat.open;
import static torritec.com.easestock.chat.Chat.shownRows;
import static torritec.com.easestock.chat.Chat.tap;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.AppRunner;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.ui.activity.MyExpertActivity;
import torritec.com.easestock.ui.activity.MyMessageActivity;

/** My messages (announcements, price alerts, likes and replies) and my experts with what they did. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class MyMessageTest {
    @Test
    public void theTabsListTheMembersPushesAndReferencesAndAPushOpensItsScreen() throws Exception {
        Chat.login("13800000001", "easestock1");
        MyMessageActivity messages = open(MyMessageActivity.class, new Intent());
        View content = messages.findViewById(R.id.content);
        String announcements = shownRows(content);
        assertTrue(announcements, announcements.contains("茅台经销商大会召开，渠道价格企稳") && announcements.contains("恒瑞医药两款新药获临床批件"));
        // Only the announcements tab is visible at first, so no price-alert text may be read.
        assertFalse(announcements, announcements.contains("涨幅超过5%"));
        // With announcements present, the empty-state text must not appear anywhere under content.
        assertFalse(AppRunner.texts(content).contains(messages.getString(R.string.my_message_content)));

        // The removed type-1 pushes are kept in this list so that they can be added back after the
        // empty state is checked.
        List<JSONObject> alertPushes = Chat.server().store.findAll("myPushes", "type", 1);
        synchronized (Chat.server().store) {
            Chat.server().store.table("myPushes").removeAll(alertPushes);
        }
        tap(messages.findViewById(R.id.stock_tab));
        // With no alerts, the stock tab shows the price_reminder_content empty-state text.
        assertTrue(AppRunner.texts(content).contains(messages.getString(R.string.price_reminder_content)));
        synchronized (Chat.server().store) {
            Chat.server().store.table("myPushes").addAll(alertPushes);
        }
        tap(messages.findViewById(R.id.announce_tab));
        // Switching away and back makes the stock tab load again, now with the restored alerts.
        tap(messages.findViewById(R.id.stock_tab));
        String alerts = shownRows(content);
        assertTrue(alerts, alerts.contains("贵州茅台涨幅超过5%") && alerts.contains("恒瑞医药跌破提醒价"));
        RecyclerView list = visibleList(content);
        // Tapping the first alert row must start StockDetailActivity.
        tap(Chat.row(list, 0));
        Intent opened = Chat.started();
        assertEquals("torritec.com.easestock.ui.activity.StockDetailActivity", opened.getComponent().getClassName());

        tap(messages.findViewById(R.id.message_tab));
        String references = shownRows(content);
        assertTrue(references, references.contains("赞了你的评论") && references.contains("同意你的看法"));
    }

    @Test
    public void myExpertsShowWhatTheyDidAndWhoTheyAre() throws Exception {
        Chat.login("13800000002", "easestock2");
        MyExpertActivity experts = open(MyExpertActivity.class, new Intent());
        View content = experts.findViewById(R.id.content);
        String dynamics = shownRows(content);
        assertTrue(dynamics, dynamics.contains("午评：量能不足，控制仓位"));
        assertFalse("the loading spinner stays over the dynamics", AppRunner.spinnerShowing());
        View row = Chat.row(visibleList(content), 0);
        assertEquals("5", ((TextView) row.findViewById(R.id.like_sum)).getText().toString());
        tap(row.findViewById(R.id.like_ll));
        // A tap on like must raise the count from 5 to 6 and show the "赞+1" toast.
        assertEquals("6", ((TextView) row.findViewById(R.id.like_sum)).getText().toString());
        assertEquals("赞+1", Chat.toast());
        // Switches to the followed-experts view, which shownRows then reads in place of the
        // dynamics list.
        tap(experts.findViewById(R.id.my_expert_ll));
        String followed = shownRows(content);
        assertTrue(followed, followed.contains("老王看盘"));
    }

    @Test
    public void loadingMoreMessagesKeepsWhoMadeTheFirstPage() throws Exception {
        Chat.login("13800000001", "easestock1");
        List<JSONObject> likes = new ArrayList<>();
        // i runs from 10 to 29, which gives 20 likes at 09:10 to 09:29, all with distinct times
        // and all from referrer 10032.
        for (int i = 10; i < 30; i++) {
            JSONObject like = new JSONObject();
            like.put("memberId", 10001);
            like.put("type", 1);
            like.put("referrerId", 10032);
            like.put("sourceId", 9001);
            like.put("sourceTitle", "银行板块估值修复的三个信号");
            like.put("referenceType", 8);
            like.put("createTime", "2016-06-02 09:" + i + ":00");
            likes.add(like);
        }
        synchronized (Chat.server().store) {
            Chat.server().store.table("myReferences").addAll(likes);
        }
        try {
            MyMessageActivity messages = open(MyMessageActivity.class, new Intent());
            tap(messages.findViewById(R.id.message_tab));
            RecyclerView list = visibleList(messages.findViewById(R.id.content));
            // The first page holds exactly the 20 items, and its first row names the member who
            // made it.
            assertEquals(20, list.getAdapter().getItemCount());
            assertTrue(AppRunner.texts(Chat.row(list, 0)).contains("价值猎手"));

            // Pulling up at the end of the first page brings the second, with other members and experts.
            View swipe = (View) list.getParent();
            // Down at y 900, then up at y 100 with event times of 0 and 100, so the swipe layout
            // that holds the list sees an 800 px upward drag.
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 900, 0));
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 500, 100, 0));
            AppRunner.settle(1500);
            // Two more items arrive, for 22 in all, while row 0 keeps the name it had.
            assertEquals(22, list.getAdapter().getItemCount());
            assertTrue(AppRunner.texts(Chat.row(list, 0)).contains("价值猎手"));
            assertTrue(AppRunner.texts(Chat.row(list, 21)).contains("用户10002"));
        } finally {
            // Removes the added likes even when an assertion fails, so the other tests see the
            // store's usual rows.
            synchronized (Chat.server().store) {
                Chat.server().store.table("myReferences").removeAll(likes);
            }
        }
    }

    /**
     * Depth-first search of the visible tree that returns the first RecyclerView found. It returns
     * null when root is hidden or when no visible list exists, and callers pass the result on
     * without checking for null.
     */
    static RecyclerView visibleList(View root) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = visibleList(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
