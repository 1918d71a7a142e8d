package torritec.com.easestock.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static torritec.com.easestock.home.Screens.open;
import static torritec.com.easestock.home.Screens.row;
import static torritec.com.easestock.home.Screens.started;
import static torritec.com.easestock.home.Screens.startedClass;
import static torritec.com.easestock.home.Screens.tap;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;
import torritec.com.easestock.AppRunner;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.ui.activity.BrokeTheNewsActivity;
import torritec.com.easestock.ui.activity.CalendarEventMessageActivity;
import torritec.com.easestock.ui.activity.InvestmentCalendarActivity;
import torritec.com.easestock.ui.fragment.LatestCalendarEventFragment;
import torritec.com.easestock.ui.fragment.MyCalendarEventFragment;
import torritec.com.easestock.util.StringUtil;

/** The investment calendar's events of a day, and a member's tip (爆料) sent for review. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class CalendarTest {
    @Test
    public void todaysEventsShowAndOpenTheirStocksAndTopics() throws Exception {
        InvestmentCalendarActivity calendar = open(InvestmentCalendarActivity.class, new Intent());
        RecyclerView list = (RecyclerView) calendar.findViewById(R.id.list);
        // Two seeded events fall on the day shown; the first row's stock link opens stock
        // 11600036.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(AppRunner.texts(row(list, 0)).contains("一季度GDP数据公布"));
        assertTrue(AppRunner.texts(calendar.getWindow().getDecorView()).contains("周日"));

        tap(row(list, 0).findViewById(R.id.text_stock_name1));
        Intent stock = started();
        assertEquals(".ui.activity.StockDetailActivity", startedClass(stock));
        assertEquals("11600036", stock.getStringExtra("stockId"));

        // The tip button on the calendar must open the tip form.
        tap(calendar.findViewById(R.id.button_broke_the_news));
        Intent broke = started();
        assertEquals(".ui.activity.BrokeTheNewsActivity", startedClass(broke));
    }

    @Test
    public void aTipNeedsALoginAndATitleThenWaitsForReview() throws Exception {
        StandInServer server = AppRunner.server();
        // The form needs an "extra_occur_date" CalendarDay; these tests pass CalendarDay.a().
        Intent intent = new Intent().putExtra("extra_occur_date", CalendarDay.a());
        BrokeTheNewsActivity form = open(BrokeTheNewsActivity.class, intent);
        ((EditText) form.findViewById(R.id.input_event_content)).setText("董事会将审议分红议案");
        tap(form.findViewById(R.id.button_title_bar_right_text));
        AppRunner.settle(800);
        // With a content but no title, the first check refuses the tip with a toast.
        assertEquals("事件标题不能为空", Screens.toast());

        ((EditText) form.findViewById(R.id.input_event_title)).setText("某银行分红预案");
        // The row count is taken after the empty-title attempt, so the comparison covers only the
        // not-logged-in submit.
        int before = server.store.rows("calendarChances").size();
        tap(form.findViewById(R.id.button_title_bar_right_text));
        AppRunner.settle(1200);
        // Nobody logged in: the server answers 10011 and the app sends the user to log in.
        assertEquals(".ui.activity.QuickLoginActivity", startedClass(started()));
        // The refused submit must add no tip row.
        assertEquals(before, server.store.rows("calendarChances").size());
    }

    @Test
    public void aLoggedInMembersTipIsKeptForReviewAndListedUnderMyTips() throws Exception {
        StandInServer server = AppRunner.server();
        // Logs in through the auth domain and blocks until it completes, so the form's submit
        // carries a member session.
        MyAppContext.instance.getAppComponent().getAuthDomain()
                .loginByPassword("13800000001", "easestock1").toBlocking().single();
        Intent intent = new Intent().putExtra("extra_occur_date", CalendarDay.a());
        BrokeTheNewsActivity form = open(BrokeTheNewsActivity.class, intent);
        ((EditText) form.findViewById(R.id.input_event_title)).setText("某银行分红预案");
        ((EditText) form.findViewById(R.id.input_event_content)).setText("董事会将审议分红议案");
        tap(form.findViewById(R.id.button_title_bar_right_text));
        AppRunner.settle(1200);
        assertEquals("爆料已提交，请等待审核", Screens.toast());
        // A successful submit both toasts and finishes the form.
        assertTrue(form.isFinishing());
        JSONObject tip = server.store.find("calendarChances", "title", "某银行分红预案");
        assertEquals(10001L, tip.getLongValue("memberId"));
        // The stored tip belongs to the logged-in member 10001 and has status 0, the state the
        // test name calls waiting for review.
        assertEquals(0, tip.getIntValue("status"));

        Intent next = started();
        assertEquals(".ui.activity.CalendarEventMessageActivity", startedClass(next));
        CalendarEventMessageActivity messages = open(CalendarEventMessageActivity.class, next);
        RecyclerView latest = list(messages, LatestCalendarEventFragment.class);
        // Once the new tip is kept, the latest-events tab lists 4 items and the member's own tab
        // lists 2, with the new tip in the first row.
        assertEquals(4, latest.getAdapter().getItemCount());
        RecyclerView mine = list(messages, MyCalendarEventFragment.class);
        assertEquals(2, mine.getAdapter().getItemCount());
        assertTrue(AppRunner.texts(row(mine, 0)).contains("某银行分红预案"));
        // Tapping a row of the member's own tips opens that tip's status screen.
        tap(row(mine, 1));
        Intent status = started();
        assertEquals(".ui.activity.MyCalendarEventStatusActivity", startedClass(status));
        // Removes the added tip so later tests start from the seeded calendarChances rows.
        server.store.rows("calendarChances").remove(tip);
    }

    /**
     * Walks the activity's fragments for the first instance of type and returns its recycler_view.
     * This needs the fragment's view to exist already; if no fragment matches, it throws an
     * AssertionError naming the class.
     */
    private static RecyclerView list(CalendarEventMessageActivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (RecyclerView) f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void onlyHeavyAndSuddenEventsMarkADayAndLongTitlesAreRefused() throws Exception {
        AppRunner.server();
        InvestmentCalendarActivity calendar = open(InvestmentCalendarActivity.class, new Intent());
        CalendarDay today = CalendarDay.a();
        // The window runs from CalendarDay.a() to 10 days later (10 × 86,400,000 ms = 864,000,000
        // ms). The counts map is keyed by day strings from StringUtil.formatDayAsDash.
        Map<String, Integer> marks = MyAppContext.instance.getAppComponent().getDomain()
                .fetchCalendarEventCounts(today, CalendarDay.a(new Date(System.currentTimeMillis() + 10 * 86400000L)))
                .toBlocking().single();
        // today: one 重磅 and one 消息 event; in two days one 突发; in nine days only a 传闻
        assertEquals(Integer.valueOf(1), marks.get(StringUtil.formatDayAsDash(today)));
        // Today counts 1 because only its 重磅 event is counted, not the 消息 one. The map holds 2
        // days: today and the 突发 day, with the 传闻-only day left out.
        assertEquals(2, marks.size());

        BrokeTheNewsActivity form = open(BrokeTheNewsActivity.class, new Intent().putExtra("extra_occur_date", today));
        ((EditText) form.findViewById(R.id.input_event_title)).setText("一二三四五六七八九十一二三四五六七八九十一");
        ((EditText) form.findViewById(R.id.input_event_content)).setText("内容");
        tap(form.findViewById(R.id.button_title_bar_right_text));
        AppRunner.settle(800);
        assertEquals("事件标题不能多于20字", Screens.toast());
        // Finishes the calendar screen opened at the start of this test.
        calendar.finish();
    }
}
