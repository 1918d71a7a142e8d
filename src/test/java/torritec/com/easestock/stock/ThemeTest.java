/*
 * Walks the theme screens as a logged-in member and as a guest: ThemeListActivity's sortable list,
 * ThemeDetailActivity and its follow button, the classified-stocks screen, and the daily broadcast
 * with its history. Screens opened by a tap are reached through next(), which takes the recorded
 * intent, checks its target class and launches it. A follow is checked twice, by its toast and by
 * the favourites screen opened for themes only. The guest path checks that the server's
 * themeFollows count is unchanged.
 */
package torritec.com.easestock.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static torritec.com.easestock.stock.Market.open;
import static torritec.com.easestock.stock.Market.row;
import static torritec.com.easestock.stock.Market.tap;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import torritec.com.easestock.AppRunner;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.ui.activity.BroadcastDetailActivity;
import torritec.com.easestock.ui.activity.BroadcastHistoryActivity;
import torritec.com.easestock.ui.activity.ThemeClassifyStockLisActivity;
import torritec.com.easestock.ui.activity.ThemeDetailActivity;
import torritec.com.easestock.ui.activity.ThemeListActivity;
import torritec.com.easestock.ui.activity.UserFavoritesOrderActivity;
import torritec.com.easestock.widget.LoginAlertDialog;

/** Themes: sorted list, detail, follow, classified stocks; the daily broadcast and its history. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class ThemeTest {

    /** The first text (the title) of each theme row of the theme list. */
    static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Starts at index 2 because items 0 and 1 are not theme rows; item 1 holds the
        // daily_income_layout sort control. An adapter of 8 items gives 6 titles.
        for (int i = 2; i < list.getAdapter().getItemCount(); i++) {
            out.add(AppRunner.texts(row(list, i)).get(0));
        }
        return out;
    }

    /** Launches the activity the given one started last. */
    static Activity next(String expectedClass) throws Exception {
        // Takes and removes the oldest start the application shadow recorded, so calls must come
        // in the same order as the taps that started the screens.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expectedClass, intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(expectedClass);
        Activity a = AppRunner.launch(type, intent);
        // Callers read texts right after this returns, so the wait happens here.
        AppRunner.settle(2000);
        return a;
    }

    @Test
    public void sortTheThemesTwoWaysFollowOneAndOpenItsClassifiedStocks() throws Exception {
        String me = Market.member("13700000041");
        Market.login(me);
        ThemeListActivity themes = open(ThemeListActivity.class);
        RecyclerView list = (RecyclerView) themes.findViewById(R.id.recycler_view);
        assertEquals(6, titles(list).size());
        assertEquals("白酒消费", titles(list).get(5));
        // Two taps on the daily-income control. After the second, the test expects ascending
        // order, which moves 白酒消费 from last to first.
        tap(row(list, 1).findViewById(R.id.daily_income_layout));
        tap(row(list, 1).findViewById(R.id.daily_income_layout));
        // orderBy is read straight from the activity's field.
        assertEquals("orderByDailyRangeAsc", themes.orderBy);
        assertEquals("白酒消费", titles(list).get(0));

        // Row 2 is the first theme row, which is 白酒消费 after the ascending sort.
        tap(row(list, 2));
        Activity detail = next(ThemeDetailActivity.class.getName());
        List<String> shown = Market.texts(detail);
        assertTrue(shown.containsAll(Arrays.asList("白酒消费", "贵州茅台", "五粮液")));
        assertEquals("today's sign stands before today's income", "1.65%", shown.get(shown.indexOf("-") + 1));
        tap(detail.findViewById(R.id.follow_theme));
        assertEquals(detail.getString(R.string.theme_follow_successful), Market.toast());
        // The test expects type 2 to list only followed themes, so the first row's texts are just
        // the theme's name.
        Intent themesOnly = new Intent().putExtra(UserFavoritesOrderActivity.EXTRA_USER_FAVORITE_TYPE, 2);
        Activity mine = AppRunner.launch(UserFavoritesOrderActivity.class, themesOnly);
        AppRunner.settle(2000);
        assertEquals(Arrays.asList("白酒消费"),
                AppRunner.texts(row((RecyclerView) mine.findViewById(R.id.list_content), 0)));

        // detail is still the screen reached earlier, so its more_stock button works after the
        // favourites screen was launched.
        tap(detail.findViewById(R.id.more_stock));
        Activity classes = next(ThemeClassifyStockLisActivity.class.getName());
        assertTrue(Market.texts(classes).containsAll(Arrays.asList("高端白酒", "贵州茅台", "五粮液")));
    }

    @Test
    public void aGuestIsAskedToLogInBeforeFollowingATheme() throws Exception {
        Activity detail = open(ThemeDetailActivity.class, "themeId", "2");
        assertTrue(Market.texts(detail).contains("银行"));
        // Counts theme 2's follows before the tap, so the check below doesn't depend on rows other
        // tests may have added.
        int follows = AppRunner.server().store.findAll("themeFollows", "themeId", 2).size();
        tap(detail.findViewById(R.id.follow_theme));
        // A guest gets the LoginAlertDialog fragment, found by its tag, instead of a follow.
        assertTrue(detail.getFragmentManager().findFragmentByTag(LoginAlertDialog.DIALOG_TAG) instanceof LoginAlertDialog);
        assertEquals(follows, AppRunner.server().store.findAll("themeFollows", "themeId", 2).size());
    }

    @Test
    public void theDailyBroadcastShowsTheMarketAndItsHistoryListsEarlierBroadcasts() throws Exception {
        BroadcastDetailActivity today = open(BroadcastDetailActivity.class, "broadcastId", "501");
        List<String> shown = Market.texts(today);
        assertTrue(shown.containsAll(Arrays.asList("每日播报：沪指缩量震荡", "上证指数", "深证成指", "创业板指",
                "今日沪指窄幅震荡，银行保险护盘，白酒走强。", "白酒消费", "银行")));
        // Tapping the broadcast body opens the history screen.
        tap(today.findViewById(R.id.broadcast_content));
        Activity history = next(BroadcastHistoryActivity.class.getName());
        // Collects every text under the history list, the earlier broadcasts' summaries among
        // them.
        List<String> listed = AppRunner.texts(history.findViewById(R.id.recycler_view));
        assertTrue(listed.containsAll(Arrays.asList("两市成交放大，科技股活跃。", "医药板块整体回调，创业板跟跌。")));
    }
}
