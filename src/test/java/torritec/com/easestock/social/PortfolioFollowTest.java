/*
 * Follows and unfollows portfolios from CombinationDetailActivity and checks the member's
 * portfolio tab in MyStockListActivity after each change. The transfer history is reached through
 * the intent recorded when more_stock is tapped, and that intent is launched by hand. A logged-out
 * follow must stop at the login dialog and leave the label unchanged.
 */
package torritec.com.easestock.social;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static torritec.com.easestock.social.Social.column;
import static torritec.com.easestock.social.Social.list;
import static torritec.com.easestock.social.Social.member;
import static torritec.com.easestock.social.Social.open;
import static torritec.com.easestock.social.Social.started;
import static torritec.com.easestock.social.Social.startedClass;
import static torritec.com.easestock.social.Social.tap;
import static torritec.com.easestock.social.Social.text;
import static torritec.com.easestock.social.Social.toast;

import android.content.Intent;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import torritec.com.easestock.AppRunner;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.ui.activity.CombinationDetailActivity;
import torritec.com.easestock.ui.activity.MyStockListActivity;
import torritec.com.easestock.ui.activity.PortfolioHistoryActivity;
import torritec.com.easestock.widget.LoginAlertDialog;

/** Portfolio detail, follow / unfollow, transfer history, the watchlist's portfolio tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class PortfolioFollowTest {
    /**
     * Opens a new watchlist each time and switches to the portfolio tab, so the names come back
     * fresh from the server.
     */
    private static List<String> myPortfolios() throws Exception {
        MyStockListActivity watchlist = open(MyStockListActivity.class);
        tap(watchlist, R.id.tab_portfolio);
        return column(list(watchlist), 0, R.id.combination_name);
    }

    @Test
    public void followedPortfoliosShowInTheWatchlistAndTheTransferHistoryOpens() throws Exception {
        member(0);
        CombinationDetailActivity detail = open(CombinationDetailActivity.class, "combinationId", "40001");
        assertEquals("短线强势股", text(detail, R.id.text_title));
        // Following shows "已关注组合" and switches the label to "已关注".
        tap(detail, R.id.goto_follow);
        assertEquals("已关注组合", toast());
        assertEquals("已关注", text(detail, R.id.add_follow_btn_txv));
        tap(open(CombinationDetailActivity.class, "combinationId", "40003"), R.id.goto_follow);
        // Both followed portfolios are listed, with 40001's name before 40003's.
        assertEquals(asList("短线强势股", "易选股官方精选"), myPortfolios());

        tap(detail, R.id.more_stock);
        Intent intent = started();
        assertEquals(".ui.activity.PortfolioHistoryActivity", startedClass(intent));
        PortfolioHistoryActivity history = AppRunner.launch(PortfolioHistoryActivity.class, intent);
        AppRunner.settle(1500);
        ExpandableListView transfers = (ExpandableListView) history.findViewById(R.id.expandableListView);
        // The history groups its transfers into exactly two groups. Its texts must include the
        // note given for one transfer.
        assertEquals(2, transfers.getExpandableListAdapter().getGroupCount());
        assertTrue(AppRunner.texts(history.getWindow().getDecorView()).contains("储能景气上行，加仓新能源"));

        // The first detail screen is tapped again. Its follow button now unfollows, leaving only
        // 40003's portfolio in the watchlist.
        tap(detail, R.id.goto_follow);
        assertEquals("已取消关注组合", toast());
        assertEquals(asList("易选股官方精选"), myPortfolios());
    }

    @Test
    public void followingWhileLoggedOutAsksToLogIn() throws Exception {
        Social.loggedOut();
        CombinationDetailActivity detail = open(CombinationDetailActivity.class, "combinationId", "40002");
        // Logged out, the follow tap must show the LoginAlertDialog fragment and leave the label
        // as "关注".
        tap(detail, R.id.goto_follow);
        assertNotNull(detail.getFragmentManager().findFragmentByTag(LoginAlertDialog.DIALOG_TAG));
        assertEquals("关注", text(detail, R.id.add_follow_btn_txv));
    }
}
