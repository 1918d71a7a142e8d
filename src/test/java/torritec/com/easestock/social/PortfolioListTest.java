package torritec.com.easestock.social;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static torritec.com.easestock.social.Social.column;
import static torritec.com.easestock.social.Social.list;
import static torritec.com.easestock.social.Social.open;
import static torritec.com.easestock.social.Social.row;
import static torritec.com.easestock.social.Social.started;
import static torritec.com.easestock.social.Social.startedClass;
import static torritec.com.easestock.social.Social.tap;
import static torritec.com.easestock.social.Social.text;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import torritec.com.easestock.AppRunner;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.ui.activity.CombinationListActivity;
import torritec.com.easestock.ui.activity.CombinationListNormal;
import torritec.com.easestock.ui.activity.CombinationListRecommendActivity;

/** The portfolio tab's recommended list, the sortable full list and the official / adjusted lists. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class PortfolioListTest {
    /**
     * Row 0 of the tab is a featured block that names three portfolios. The rows after it carry
     * one portfolio each.
     */
    @Test
    public void theTabShowsRecommendedPortfoliosAndTheFullListSortsByTwoIncomeColumns() throws Exception {
        CombinationListRecommendActivity tab = open(CombinationListRecommendActivity.class);
        View featured = row(list(tab), 0);
        assertEquals("官方精选，均衡配置", text(featured, R.id.combination_official_name));
        assertEquals("短线强势，快进快出", text(featured, R.id.combination_adjust_name));
        assertEquals("消费医药，稳健长线", text(featured, R.id.combination_range_name));
        // Reading starts at position 2, so only the plain portfolio rows are compared, not the
        // featured block.
        assertEquals(asList("短线强势，快进快出", "消费医药，稳健长线"), column(list(tab), 2, R.id.combination_title));

        // Tapping this part of the featured block only records an intent. The test pops that
        // intent and launches the ranking screen itself.
        tap(featured.findViewById(R.id.combinationlist_rchd_rl3));
        Intent all = started();
        assertEquals(".ui.activity.CombinationListActivity", startedClass(all));
        CombinationListActivity ranking = AppRunner.launch(CombinationListActivity.class, all);
        // The ranking screen is launched directly and not through open, so it has to be settled
        // here before its rows are read.
        AppRunner.settle(1500);
        assertEquals(asList("短线强势，快进快出", "官方精选，均衡配置", "稳健消费", "量化多因子", "消费医药，稳健长线"),
                column(list(ranking), 0, R.id.combination_title));
        // The income column of the first row is read as displayed text, sign and percent included.
        assertEquals("+1.23%", column(list(ranking), 0, R.id.combination_range).get(0));

        // Each tap on the five-day header re-sorts the rows. The second tap gives exactly the
        // reverse of the first, which shows that the header toggles its direction.
        tap(ranking, R.id.five_days_income_layout);
        assertEquals(asList("短线强势，快进快出", "官方精选，均衡配置", "消费医药，稳健长线", "稳健消费", "量化多因子"),
                column(list(ranking), 0, R.id.combination_title));
        tap(ranking, R.id.five_days_income_layout);
        assertEquals(asList("量化多因子", "稳健消费", "消费医药，稳健长线", "官方精选，均衡配置", "短线强势，快进快出"),
                column(list(ranking), 0, R.id.combination_title));
        // Tapping the other income header sorts by that column instead, and this order differs
        // from both five-day orders.
        tap(ranking, R.id.begin_income_layout);
        assertEquals(asList("量化多因子", "稳健消费", "官方精选，均衡配置", "短线强势，快进快出", "消费医药，稳健长线"),
                column(list(ranking), 0, R.id.combination_title));
    }

    @Test
    public void officialAndAdjustedListsShowTheirOwnPortfolios() throws Exception {
        // The "combinationListViewType" extra picks which set the screen loads: "1" gives the
        // official portfolios here and "2" the adjusted ones.
        CombinationListNormal official = open(CombinationListNormal.class, "combinationListViewType", "1");
        assertEquals(asList("官方精选，均衡配置", "量化多因子"), column(list(official), 0, R.id.combination_title));
        // Every dialog that was shown while loading must be closed again once the list has loaded.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse("a progress dialog stays over the loaded list", shown.isShowing());
        }
        CombinationListNormal adjusted = open(CombinationListNormal.class, "combinationListViewType", "2");
        assertEquals(asList("短线强势，快进快出", "消费医药，稳健长线", "量化多因子"), column(list(adjusted), 0, R.id.combination_title));
    }
}
