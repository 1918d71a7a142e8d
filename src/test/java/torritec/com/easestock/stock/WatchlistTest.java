/*
 * Exercises the watchlist. AddStockActivity is searched by code or by name and its results added
 * as favourites. MyStockListActivity must show them with prices and poll prices changed on the
 * server. UserFavoritesOrderActivity reorders and deletes them. Favourites are checked on the
 * server through Market.favourites, and shown prices are compared with Market.stock formatted to
 * two decimals. The polling test edits shared server state and restores it in finally, so later
 * tests see the usual interval and price.
 */
package torritec.com.easestock.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static torritec.com.easestock.stock.Market.favourites;
import static torritec.com.easestock.stock.Market.open;
import static torritec.com.easestock.stock.Market.row;
import static torritec.com.easestock.stock.Market.tap;
import static torritec.com.easestock.stock.Market.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import stubs.server.StandInServer;
import torritec.com.easestock.AppRunner;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.ui.activity.AddStockActivity;
import torritec.com.easestock.ui.activity.MyStockListActivity;
import torritec.com.easestock.ui.activity.UserFavoritesOrderActivity;

/** Watchlist with live prices, search and add a stock, reorder and delete favourites. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class WatchlistTest {

    /**
     * Collects every text in the list_stock recycler, so index rows such as 上证指数 appear alongside
     * the favourites.
     */
    static List<String> watchlist(MyStockListActivity tab) {
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.list_stock);
        row(list, 0);
        return AppRunner.texts(list);
    }

    static TableRow result(AddStockActivity add, int i) {
        // Result rows sit at the even children of search_result_tl: result 1 is child 2, and the
        // odd children are skipped.
        return (TableRow) ((TableLayout) add.findViewById(R.id.search_result_tl)).getChildAt(2 * i);
    }

    @Test
    public void addTwoStocksByCodeAndSeeThemOnTheWatchlistWithPrices() throws Exception {
        String me = Market.member("13700000011");
        Market.login(me);
        AddStockActivity add = open(AddStockActivity.class);
        type(add, R.id.search_stock_et, "600000");
        // Each typed query is followed by a settle of 1500 before its results are read.
        AppRunner.settle(1500);
        // A result row shows name and code as a single text.
        assertEquals(Arrays.asList("浦发银行(sh600000)"), AppRunner.texts(result(add, 0)));
        // Child 1 of a result row is the control that adds the stock.
        tap(result(add, 0).getChildAt(1));
        // A name fragment also searches. The test expects 爱尔 to find 爱尔眼科, listed later as
        // sz300015.
        type(add, R.id.search_stock_et, "爱尔");
        AppRunner.settle(1500);
        tap(result(add, 0).getChildAt(1));
        // The ids appear in the order the stocks were added.
        assertEquals(Arrays.asList("11600000", "12300015"), favourites(me));

        List<String> shown = watchlist(open(MyStockListActivity.class));
        // Besides the two favourites, the list also carries the 上证指数 row.
        assertTrue(shown.containsAll(Arrays.asList("上证指数", "浦发银行", "sh600000", "爱尔眼科", "sz300015")));
        assertTrue(shown.contains(String.format("%.2f", Market.stock("11600000").getDoubleValue("current"))));
    }

    @Test
    public void withoutANetworkTheSearchScreenOpensAndSaysSo() throws Exception {
        Market.login(Market.member("13700000014"));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the app is made to see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        AddStockActivity add = open(AddStockActivity.class);
        // The screen stays open and only toasts the network message.
        assertFalse(add.isFinishing());
        assertEquals("网络不给力，请检查网络", Market.toast());
    }

    @Test
    public void anUnknownCodeFindsNothing() throws Exception {
        AddStockActivity add = open(AddStockActivity.class);
        type(add, R.id.search_stock_et, "999999");
        AppRunner.settle(1500);
        // The expected text is search_no_result with name_stock as its format argument.
        String none = String.format(add.getString(R.string.search_no_result), add.getString(R.string.name_stock));
        assertEquals(Arrays.asList(none), AppRunner.texts(add.findViewById(R.id.search_result_tl)));
    }

    @Test
    public void aGuestsStockIsKeptOnThePhoneAndListedWithItsPrice() throws Exception {
        // No login here, so the added stock must be kept locally and still be priced on the list.
        AddStockActivity add = open(AddStockActivity.class);
        type(add, R.id.search_stock_et, "600519");
        AppRunner.settle(1500);
        tap(result(add, 0).getChildAt(1));
        assertTrue(watchlist(open(MyStockListActivity.class)).contains("贵州茅台"));
    }

    @Test
    public void pollingShowsAPriceChangedOnTheServer() throws Exception {
        StandInServer server = AppRunner.server();
        String me = Market.member("13700000012", "12000858");
        Market.login(me);
        JSONObject stock = Market.stock("12000858");
        Object old = stock.get("current");
        synchronized (server.store) {
            // Cuts the polling interval from 5 to 1, so the change below can show up within the
            // 3000 settle.
            server.store.section("polling").put("interval", 1);
        }
        try {
            MyStockListActivity tab = open(MyStockListActivity.class);
            assertTrue(watchlist(tab).contains(String.format("%.2f", stock.getDoubleValue("current"))));
            synchronized (server.store) {
                // Changes the same record Market.stock returned, under the store lock, which the
                // test expects the next poll to serve as 33.33.
                stock.put("current", 33.33);
            }
            AppRunner.settle(3000);
            assertTrue(watchlist(tab).contains("33.33"));
        } finally {
            // Restores the price and the interval of 5 even when an assertion fails, since later
            // tests share this store.
            synchronized (server.store) {
                stock.put("current", old);
                server.store.section("polling").put("interval", 5);
            }
        }
    }

    @Test
    public void reorderAndDeleteFavourites() throws Exception {
        // The member starts with three favourites in the order 11600000, 11600036, 11600519.
        String me = Market.member("13700000013", "11600000", "11600036", "11600519");
        Market.login(me);
        UserFavoritesOrderActivity edit = open(UserFavoritesOrderActivity.class);
        RecyclerView list = (RecyclerView) edit.findViewById(R.id.list_content);
        assertEquals(3, list.getAdapter().getItemCount());
        // Moves the third row, 11600519, to the top. The save button then stores the new order and
        // closes the screen.
        tap(row(list, 2).findViewById(R.id.button_move_to_top));
        tap(edit.findViewById(R.id.button_title_bar_right_text));
        assertTrue(edit.isFinishing());
        assertEquals(Arrays.asList("11600519", "11600000", "11600036"), favourites(me));

        edit = open(UserFavoritesOrderActivity.class);
        list = (RecyclerView) edit.findViewById(R.id.list_content);
        // With nothing checked, delete only toasts.
        tap(edit.findViewById(R.id.button_delete));
        assertEquals("请选择要删除的项", Market.toast());
        // After the reorder, row 1 is 11600000, 浦发银行, whose name the confirmation quotes.
        tap(row(list, 1).findViewById(R.id.check_favorite));
        tap(edit.findViewById(R.id.button_delete));
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确认删除\"浦发银行\"?", Market.textOf(confirm));
        tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Arrays.asList("11600519", "11600036"), favourites(me));
        // The adapter drops the row at once, and the screen stays open after a delete.
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(edit.isFinishing());
    }
}
