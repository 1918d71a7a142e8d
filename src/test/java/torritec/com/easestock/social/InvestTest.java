/*
 * Covers posting an investment chance from the home tab and finding it among the member's own
 * chances. addFromHome opens the chance list on page 1 of the home view pager, checks its first
 * titles, then taps row 0 and launches the AddInvestActivity intent that the tap recorded. Each
 * test types into the form, taps send, and reads the result from toasts, the latest dialog or
 * MyInvestListActivity.
 */
package torritec.com.easestock.social;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static torritec.com.easestock.social.Social.column;
import static torritec.com.easestock.social.Social.list;
import static torritec.com.easestock.social.Social.member;
import static torritec.com.easestock.social.Social.open;
import static torritec.com.easestock.social.Social.row;
import static torritec.com.easestock.social.Social.started;
import static torritec.com.easestock.social.Social.startedClass;
import static torritec.com.easestock.social.Social.tap;
import static torritec.com.easestock.social.Social.text;
import static torritec.com.easestock.social.Social.toast;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import torritec.com.easestock.AppRunner;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.ui.activity.AddInvestActivity;
import torritec.com.easestock.ui.activity.MainRecommendActivity;
import torritec.com.easestock.ui.activity.MyInvestListActivity;
import torritec.com.easestock.ui.adapter.InvestListAdapter;

/** Investment chances on the home tab, posting one, and finding it under the member's own. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class InvestTest {
    /**
     * Row 0 of the chance list is the add entry: tapping it starts AddInvestActivity, which is why
     * the title column is read from position 1.
     */
    private static AddInvestActivity addFromHome() throws Exception {
        MainRecommendActivity home = open(MainRecommendActivity.class);
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(1);
        AppRunner.settle(1500);
        RecyclerView chances = list(home.getWindow().getDecorView(), InvestListAdapter.class);
        // The third title ends in a space, and the match must include it.
        assertEquals(asList("储能订单放量", "乳业旺季备货", "军工订单（付费阅读） "), column(chances, 1, R.id.title).subList(0, 3));
        tap(row(chances, 0));
        Intent intent = started();
        assertEquals(".ui.activity.AddInvestActivity", startedClass(intent));
        return AppRunner.launch(AddInvestActivity.class, intent);
    }

    @Test
    public void aPostedChanceWaitsForReviewUnderTheMembersOwn() throws Exception {
        member(0);
        AddInvestActivity add = addFromHome();
        ((TextView) add.findViewById(R.id.inputTextTitle)).setText("光伏装机超预期");
        ((TextView) add.findViewById(R.id.inputText)).setText("关注硅料价格拐点与组件排产。");
        tap(add, R.id.send);
        assertNotNull(ShadowDialog.getLatestDialog());
        // All texts of the latest dialog are joined into one string, so the path it names can be
        // searched.
        String path = AppRunner.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();

        MyInvestListActivity mine = open(MyInvestListActivity.class);
        // The dialog must name the screen where the chance can be found, written as "我的 > "
        // followed by that screen's title.
        assertTrue("the dialog names the Me entry", path.contains("我的 > " + text(mine, R.id.text_title)));
        assertEquals(asList("光伏装机超预期"), column(list(mine), 0, R.id.message));
        // A new chance is shown as under review ("审核中") and not yet published.
        assertEquals(asList("审核中"), column(list(mine), 0, R.id.tag));
        assertFalse("no spinner stays over the loaded list", AppRunner.spinnerShowing());
    }

    @Test
    public void aTitleIsCutAtTwentyAndAnEmptyTitleIsRefused() throws Exception {
        member(0);
        AddInvestActivity add = addFromHome();
        ((android.widget.EditText) add.findViewById(R.id.inputTextTitle)).getText().append("一二三四五六七八九十一二三四五六七八九十多");
        assertEquals("你输入的字数已经超过限制！", toast());
        assertEquals(20, text(add, R.id.inputTextTitle).length());

        ((TextView) add.findViewById(R.id.inputTextTitle)).setText("");
        ((TextView) add.findViewById(R.id.inputText)).setText("正文");
        // An empty title is refused before anything is sent, even though a body is given.
        tap(add, R.id.send);
        assertEquals("请输入标题", toast());
        // The member's own list is empty, which confirms that nothing was posted.
        assertEquals(0, column(list(open(MyInvestListActivity.class)), 0, R.id.message).size());
    }
}
