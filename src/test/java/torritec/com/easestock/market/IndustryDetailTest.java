package torritec.com.easestock.market;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import torritec.com.easestock.AppRunner;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.ui.activity.HitMostRulesStockListBuyActivity;
import torritec.com.easestock.ui.activity.IndustryDetailActivity;

/** Version B's list screens load over the domain service: PushService → IDomainImpl → ProcessedDomain → server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class IndustryDetailTest {

    @Test
    public void industryDetailListsTheIndustrysStocksBestChangeFirst() throws Exception {
        AppRunner.server();
        AppRunner.bindPushService();
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        // Industry 2 is the food and drink industry that the server's seed data fills with three
        // stocks.
        IndustryDetailActivity.start(opener, 2, "食品饮料");
        Activity screen = AppRunner.next(opener);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.list_data);
        // Polls for up to 5 s of settled time until at least three rows are laid out.
        for (int i = 0; i < 50 && list.getChildCount() < 3; i++) {
            AppRunner.settle(100);
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The first text in each row is taken as the stock's name.
            names.add(AppRunner.texts(row).get(0));
        }
        // market.json's industry 2 by today's change: 600887 -0.41 %, 600519 -1.20 %, 000858 -2.09 %
        assertEquals(Arrays.asList("伊利股份", "贵州茅台", "五粮液"), names);
    }

    @Test
    public void hitMostRulesRowsShowTheStocksPrice() throws Exception {
        AppRunner.server();
        AppRunner.bindPushService();
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        HitMostRulesStockListBuyActivity.start(opener);
        Activity screen = AppRunner.next(opener);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.list_data);
        for (int i = 0; i < 50 && list.getChildCount() < 2; i++) {
            AppRunner.settle(100);
        }
        // market.json's buy rule hits, most rules first: 贵州茅台 (2) at 245.36, 五粮液 (1) at 30.50
        TextView price = (TextView) list.getChildAt(0).findViewById(R.id.text_stock_price);
        assertEquals("245.36", price.getText().toString());
    }

    @Test
    public void aRefusedRequestReachesTheScreenAsALoadFailure() throws Exception {
        AppRunner.server();
        AppRunner.bindPushService();
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        // Industry 99 is not in the seed data, so the server refuses it with a not-found error,
        // which the screen must show as a load failure.
        IndustryDetailActivity.start(opener, 99, "无此行业");
        Activity screen = AppRunner.next(opener);
        TextView message = (TextView) screen.findViewById(R.id.text_list_loading_message);
        String failed = screen.getString(R.string.list_load_failed);
        // contentEquals compares the expected string with the CharSequence that getText returns,
        // with no need to convert it first.
        for (int i = 0; i < 50 && !failed.contentEquals(message.getText()); i++) {
            AppRunner.settle(100);
        }
        assertEquals(failed, message.getText().toString());
        // On failure, the loading region stays visible to carry the message, and the list has no
        // rows.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.region_loading_data).getVisibility());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.list_data)).getChildCount());
    }
}
