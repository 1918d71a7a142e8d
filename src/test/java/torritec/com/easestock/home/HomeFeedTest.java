package torritec.com.easestock.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static torritec.com.easestock.home.Screens.open;
import static torritec.com.easestock.home.Screens.row;
import static torritec.com.easestock.home.Screens.started;
import static torritec.com.easestock.home.Screens.startedClass;
import static torritec.com.easestock.home.Screens.tap;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;
import torritec.com.easestock.AppRunner;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.VO.RecommendItemVO;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.ui.activity.MainRecommendActivity;
import torritec.com.easestock.ui.fragment.HomeFragment;

/** The home tab's feed: banner, module tiles, flash row and paged recommendations. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class HomeFeedTest {

    /**
     * Returns the RecyclerView of the first HomeFragment among the activity's fragments, or fails
     * the test if there is none. It needs the fragment's view to exist already.
     */
    static RecyclerView feed(MainRecommendActivity tab) {
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (RecyclerView) f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no HomeFragment");
    }

    @Test
    public void theFeedShowsBannerTilesFlashAndRecommendationsThatOpenTheirScreens() throws Exception {
        MainRecommendActivity tab = open(MainRecommendActivity.class, new Intent());
        RecyclerView list = feed(tab);
        // banner, tiles, flash row, then the five recommendations of page 1
        assertEquals(8, list.getAdapter().getItemCount());
        // Data arriving must also clear the loading spinner over the feed.
        assertFalse("the loading spinner stays over the feed", AppRunner.spinnerShowing());

        LinearLayout tiles = (LinearLayout) row(list, 1).findViewById(R.id.recommemd_ll);
        // The module row holds 5 tiles, and the fifth opens the investment calendar.
        assertEquals(5, tiles.getChildCount());
        assertTrue(AppRunner.texts(tiles).contains("银行"));
        assertTrue(AppRunner.texts(tiles).contains("+0.23%"));
        assertTrue(AppRunner.texts(tiles).contains("招商银行"));
        assertTrue(AppRunner.texts(tiles).contains("今天有2个事件"));
        tap(tiles.getChildAt(4));
        assertEquals(".ui.activity.InvestmentCalendarActivity", startedClass(started()));

        View flash = row(list, 2);
        assertTrue(AppRunner.texts(flash).contains("央行今日开展1000亿元7天期逆回购操作。"));
        // Tapping the flash row opens the full flash news screen.
        tap(flash);
        assertEquals(".ui.activity.FlashNewActivity", startedClass(started()));

        // Row 3 is the first recommendation, topic 9001, shown with its author's name.
        View topic = row(list, 3);
        assertTrue(AppRunner.texts(topic).contains("银行板块估值修复的三个信号"));
        assertTrue(AppRunner.texts(topic).contains("银行股老张"));
        tap(topic);
        Intent opened = started();
        assertEquals(".ui.activity.TopicDetailActivity", startedClass(opened));
        assertEquals("9001", opened.getStringExtra("topicId"));

        tap(tab.findViewById(R.id.button_search));
        assertEquals(".ui.activity.GlobalSearchActivity", startedClass(started()));
    }

    @Test
    public void laterPagesBringOnlyRecommendationsAndAnEmptyPageAddsNothing() throws Exception {
        MainRecommendActivity tab = open(MainRecommendActivity.class, new Intent());
        Domain domain = MyAppContext.instance.getAppComponent().getDomain();
        // Page 2 carries only recommendations. Its tip list and module list are empty, its flash
        // topic is null, and expertInfoMap still holds the expert (301) that its items refer to.
        RecommendItemVO page2 = domain.fetchRecommendItemsPage(2, 2).toBlocking().single();
        assertEquals(2, page2.getRecommendList().size());
        assertEquals(9002, page2.getRecommendList().get(1).getItem().getTopicId());
        assertTrue(page2.getTipInfo().getTipList().isEmpty());
        assertTrue(page2.getRecommendModuleList().isEmpty());
        assertEquals(null, page2.getExpressNewsTopic());
        assertNotNull(page2.expertInfoMap.get(301L));

        // Pulling up at the end of the feed asks for page 2, which is empty: the feed stays as it was.
        RecyclerView list = feed(tab);
        row(list, 0);
        View swipe = (View) list.getParent();
        // A drag on the list's parent from y 900 down to y 100 over 100 ms is the pull-up that
        // asks for the next page.
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 900, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 500, 100, 0));
        AppRunner.settle(1200);
        // The next page brings nothing new here, so the feed keeps its 8 rows.
        assertEquals(8, list.getAdapter().getItemCount());
    }

    @Test
    public void aBannerOpensItsOwnTargetWhenAnotherTipTypeComesFirstInTheTipList() throws Exception {
        // An instant push message (tip type 1, about a stock) ahead of the banners: it is no banner.
        JSONObject notice = JSONObject.parseObject("{\"operationId\": \"9500\", \"tipType\": 1, \"title\": \"茅台公告\","
                + " \"content\": \"贵州茅台发布年报\", \"pusherItem\": {\"type\": 1, \"name\": \"stockId\", \"value\": \"sh600519\"}}");
        StandInServer server = AppRunner.server();
        // The notice goes in at index 0 so it comes before the real banners. The finally block
        // removes it so later tests read the seeded table.
        server.store.table("banners").add(0, notice);
        try {
            MainRecommendActivity tab = open(MainRecommendActivity.class, new Intent());
            RecyclerView list = feed(tab);
            ViewPager banner = (ViewPager) row(list, 0).findViewById(R.id.banner);
            // banners: the daily broadcast, 银行股专题 (topic 9001), 看资讯; swipe on to 银行股专题
            int page = banner.getCurrentItem() + 1;
            while (page % 3 != 1) {
                page++;
            }
            // Jumps without animation, so the pager's scroll position lands on the page at once.
            banner.setCurrentItem(page, false);
            row(list, 0);
            View shown = null;
            // The page on screen is the child whose left edge equals the pager's horizontal
            // scroll.
            for (int i = 0; i < banner.getChildCount(); i++) {
                if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                    shown = banner.getChildAt(i);
                }
            }
            tap(shown);
            Intent opened = started();
            assertEquals(".ui.activity.TopicDetailActivity", startedClass(opened));
            // The inserted notice must not shift the banners: the second banner still opens topic
            // 9001.
            assertEquals("9001", opened.getStringExtra("topicId"));
        } finally {
            server.store.table("banners").remove(notice);
        }
    }
}
