/*
 * Opens StockDetailActivity for a stock id and checks what it renders against that stock's record
 * from Market.stock. The first test then taps the daily tab, reads the KLineFragment's chart, and
 * lifts a touch on it to capture the started intent. It launches that intent by hand and exercises
 * the zoom, MACD and minute-chart buttons of KLineActivity. The other tests cover an unknown id,
 * and a member following then unfollowing a stock, checked both by the button label and by
 * Market.favourites.
 */
package torritec.com.easestock.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static torritec.com.easestock.stock.Market.favourites;
import static torritec.com.easestock.stock.Market.open;
import static torritec.com.easestock.stock.Market.tap;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import torritec.com.easestock.AppRunner;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.service.MACDEntity;
import torritec.com.easestock.ui.activity.KLineActivity;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.ui.fragment.KLineFragment;
import torritec.com.easestock.widget.KChartsView;

/** Stock detail: quote, order book, news, day K-line; follow and unfollow a stock. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class StockDetailTest {

    @Test
    public void theDetailShowsQuoteOrderBookAndNewsAndItsDayKLineOpensTheChartScreen() throws Exception {
        StockDetailActivity detail = open(StockDetailActivity.class, "stockId", "11600519");
        JSONObject stock = Market.stock("11600519");
        // The quote is expected with two decimals: a current of 1700.5 would be shown as
        // "1700.50".
        String price = String.format("%.2f", stock.getDoubleValue("current"));
        List<String> shown = Market.texts(detail);
        assertTrue(shown.containsAll(Arrays.asList("贵州茅台", "sh600519", price, "茅台经销商大会召开，渠道价格企稳")));
        // The first sell price of the order book must equal the current price, formatted the same
        // way.
        assertEquals(price, ((TextView) detail.findViewById(R.id.sell1Price)).getText().toString());

        // Tapping the daily tab places a KLineFragment in contentChart, where its chart is looked
        // up.
        tap(detail.findViewById(R.id.kDaily_ll));
        KLineFragment day = (KLineFragment) detail.getFragmentManager().findFragmentById(R.id.contentChart);
        KChartsView chart = (KChartsView) day.getView().findViewById(R.id.my_charts_view);
        // The chart is expected to hold one more candle than the stock's daily array: 60 daily
        // rows would give 61 visible candles.
        int candles = stock.getJSONArray("daily").size() + 1;
        assertEquals(candles, chart.getVisibleData().size());

        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at (10, 10), with no DOWN before it, is enough for the chart to start
        // KLineActivity. The intent is then taken from the application shadow's record of started
        // activities.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent kline = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KLineActivity.class.getName(), kline.getComponent().getClassName());
        // The day chart passes "1" as kLineIndType.
        assertEquals("1", kline.getStringExtra("kLineIndType"));
        // Robolectric only records started intents, so the captured intent is launched explicitly.
        KLineActivity screen = AppRunner.launch(KLineActivity.class, kline);
        AppRunner.settle(2000);
        assertTrue(Market.texts(screen).contains("贵州茅台"));
        KChartsView screenChart = (KChartsView) screen.findViewById(R.id.my_charts_view);
        assertEquals(candles, screenChart.getVisibleData().size());
        // Draws into an off-screen bitmap of the chart's size so its drawing code runs.
        // createBitmap throws if the laid-out width or height is zero.
        screenChart.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screenChart.getWidth(),
                screenChart.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        AppRunner.settle(500);
        tap(screen.findViewById(R.id.id_bt_subtract));
        // The subtract button is expected to leave the visible count at candles.
        assertEquals(candles, screenChart.getVisibleData().size());
        tap(screen.findViewById(R.id.macd));
        // Reads the private macd field by reflection. More than one distinct MACD value shows that
        // the series varies with the data instead of being constant.
        java.lang.reflect.Field macd = KChartsView.class.getDeclaredField("macd");
        macd.setAccessible(true);
        assertTrue(new java.util.HashSet<>(((MACDEntity) macd.get(screenChart)).getMACD()).size() > 1);
        tap(screen.findViewById(R.id.fenshi));
        // Draws the minute view the fenshi button shows. This part passes as long as drawing
        // throws nothing.
        android.view.View minutes = screen.findViewById(R.id.my_fenshi_view);
        minutes.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(minutes.getWidth(), minutes.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void anUnknownStockIsNotFound() throws Exception {
        // Id 42 names no stock, so the screen toasts no_found.
        StockDetailActivity detail = open(StockDetailActivity.class, "stockId", "42");
        assertEquals(detail.getString(R.string.no_found), Market.toast());
    }

    @Test
    public void followAndUnfollowAStock() throws Exception {
        String me = Market.member("13700000031");
        Market.login(me);
        // 11601318 starts outside the new member's favourites, so the label reads
        // add_follow_something.
        StockDetailActivity detail = open(StockDetailActivity.class, "stockId", "11601318");
        TextView follow = (TextView) detail.findViewById(R.id.add_follow_btn_txv);
        assertEquals(detail.getString(R.string.add_follow_something), follow.getText().toString());
        tap(detail.findViewById(R.id.add_follow_btn_ll));
        assertEquals(detail.getString(R.string.stock_add_successful), Market.toast());
        assertEquals(detail.getString(R.string.added_follow_something), follow.getText().toString());
        // The server now lists exactly this one stock id for the member.
        assertEquals(Arrays.asList("11601318"), favourites(me));

        // The same button toggles, so a second tap removes the stock again.
        tap(detail.findViewById(R.id.add_follow_btn_ll));
        assertEquals(detail.getString(R.string.stock_delete_successful), Market.toast());
        assertEquals(detail.getString(R.string.add_follow_something), follow.getText().toString());
        assertTrue(favourites(me).isEmpty());
    }
}
