package torritec.com.easestock.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static torritec.com.easestock.home.Screens.open;
import static torritec.com.easestock.home.Screens.row;
import static torritec.com.easestock.home.Screens.started;
import static torritec.com.easestock.home.Screens.startedClass;
import static torritec.com.easestock.home.Screens.tap;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import torritec.com.easestock.AppRunner;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.ui.activity.GlobalSearchActivity;
import torritec.com.easestock.ui.activity.GlobalSearchAllActivity;

/** Global search from the home tab; results open stock and theme screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class GlobalSearchTest {

    /**
     * Typing alone starts the search; the 1500 ms settle gives the request time to fill the list
     * before the caller reads it.
     */
    private static GlobalSearchActivity search(String keyword) throws Exception {
        GlobalSearchActivity screen = open(GlobalSearchActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.search_et)).setText(keyword);
        AppRunner.settle(1500);
        return screen;
    }

    @Test
    public void aKeywordShowsStocksExpertsAndTopicsThatOpenTheirScreens() throws Exception {
        GlobalSearchActivity screen = search("银行");
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, list.getVisibility());
        // With results present, the list shows and the guide view is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.guide).getVisibility());
        // stock header, 3 stocks, footer; expert header, 1 expert, footer; topic header, 2 topics, footer
        assertEquals(12, list.getAdapter().getItemCount());

        // Counting by the sections above: rows are 0 stock header, 1–3 stocks, 4 stock footer, 5
        // expert header, 6 expert, 7 footer, 8 topic header, 9–10 topics, 11 footer. Row 2 is
        // therefore the second stock, 11600036.
        tap(row(list, 2));
        Intent stock = started();
        assertEquals(".ui.activity.StockDetailActivity", startedClass(stock));
        assertEquals("11600036", stock.getStringExtra("stockId"));

        // Row 9 is the first topic. Its reference area opens the theme it cites (themeId "2"), not
        // the topic.
        tap(row(list, 9).findViewById(R.id.reference_ll));
        Intent theme = started();
        assertEquals(".ui.activity.ThemeDetailActivity", startedClass(theme));
        assertEquals("2", theme.getStringExtra("themeId"));

        // Row 4 is the stock section's footer. It opens the full list with searchType 1.
        tap(row(list, 4));
        Intent more = started();
        assertEquals(".ui.activity.GlobalSearchAllActivity", startedClass(more));
        assertEquals(1, more.getIntExtra("searchType", 0));
    }

    @Test
    public void noMatchShowsTheEmptyViewAndABlankSearchTheDomainsMessage() throws Exception {
        GlobalSearchActivity screen = search("没有这个词");
        // A keyword with no match shows the empty view in place of the list.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_search_content).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.recycler_view).getVisibility());

        EditText input = (EditText) screen.findViewById(R.id.search_et);
        // Whitespace-only text brings the guide back without searching.
        input.setText("  ");
        AppRunner.settle(300);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.guide).getVisibility());
        // Pressing enter on blank text gives a toast asking for a keyword. Either the empty view
        // or the guide may then be showing, so the check accepts both.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        AppRunner.settle(800);
        assertEquals("请输入搜索关键字", Screens.toast());
        assertTrue(screen.findViewById(R.id.no_search_content).getVisibility() == View.VISIBLE
                || screen.findViewById(R.id.guide).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theFullListsShowEveryTopicAndExpertOfTheKeyword() throws Exception {
        GlobalSearchAllActivity topics = open(GlobalSearchAllActivity.class,
                new Intent().putExtra("keyword", "银行").putExtra("searchType", 3));
        RecyclerView list = (RecyclerView) topics.findViewById(R.id.recycler_view);
        // The full topic list for "银行" has 2 topics, and the second opens topic 9002.
        assertEquals(2, list.getAdapter().getItemCount());
        tap(row(list, 1));
        Intent topic = started();
        assertEquals(".ui.activity.TopicDetailActivity", startedClass(topic));
        assertEquals("9002", topic.getStringExtra("topicId"));

        GlobalSearchAllActivity experts = open(GlobalSearchAllActivity.class,
                new Intent().putExtra("keyword", "消费").putExtra("searchType", 2));
        list = (RecyclerView) experts.findViewById(R.id.recycler_view);
        // The full expert list for "消费" has one expert, 302.
        assertEquals(1, list.getAdapter().getItemCount());
        tap(row(list, 0));
        Intent expert = started();
        assertEquals(".ui.activity.ExpertDetailActivity", startedClass(expert));
        assertEquals("302", expert.getStringExtra("expertId"));
    }
}
