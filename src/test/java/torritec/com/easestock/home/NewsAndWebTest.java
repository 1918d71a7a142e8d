/*
 * Drives two activities that show web content and checks where their links lead. News screens are
 * opened through info, which goes through Screens.open, so the server is running and the screen
 * has settled before any view is read. Link handling is tested by finding the screen's WebView
 * with findWebView and calling its WebViewClient directly, since no page is actually browsed.
 * Screens.started pops the next started intent, so each check sees only the starts made since the
 * one before.
 */
package torritec.com.easestock.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static torritec.com.easestock.home.Screens.open;
import static torritec.com.easestock.home.Screens.started;
import static torritec.com.easestock.home.Screens.startedClass;
import static torritec.com.easestock.home.Screens.tap;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import torritec.com.easestock.AppRunner;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.ui.activity.InfoDetailActivity;
import torritec.com.easestock.ui.activity.URLDetailActivity;

/** A news item with its related stocks, and in-app links of the web page screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class NewsAndWebTest {

    /**
     * Puts the id under the "infoId" extra. Screens.open starts the server, launches the screen
     * and waits 1500 ms, so the title, source and related stocks have loaded when this returns.
     */
    private static InfoDetailActivity info(String infoId) throws Exception {
        return open(InfoDetailActivity.class, new Intent().putExtra("infoId", infoId));
    }

    @Test
    public void aNewsItemShowsItsSourceAndRelatedStocksThatOpenTheStock() throws Exception {
        InfoDetailActivity screen = info("5001");
        assertEquals("招商银行发布年度报告", ((TextView) screen.findViewById(R.id.info_title)).getText().toString());
        assertEquals("证券时报", ((TextView) screen.findViewById(R.id.info_source)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.related_stock).getVisibility());
        // row1 must hold exactly two views. The one at index 1 is the related stock whose name is
        // read and tapped, so the test expects stock data in that position rather than in the
        // first cell.
        TableRow row = (TableRow) screen.findViewById(R.id.row1);
        assertEquals(2, row.getChildCount());
        assertEquals("平安银行", ((TextView) row.getChildAt(1)).getText().toString());
        tap(row.getChildAt(1));
        // Tapping a related stock must start StockDetailActivity with the stock's id, here
        // "12000001", as the "stockId" extra.
        Intent stock = started();
        assertEquals(".ui.activity.StockDetailActivity", startedClass(stock));
        assertEquals("12000001", stock.getStringExtra("stockId"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.button_title_bar_right_image).getVisibility());
    }

    @Test
    public void anItemWithoutBodyShowsOnlyTheSourceLinkAndAnUnknownItemTheNotFoundMessage() throws Exception {
        // Item 5002 has no body and no related stocks, so both the related-stock block and the
        // content view are GONE, not just left empty.
        InfoDetailActivity linkOnly = info("5002");
        assertEquals(View.GONE, linkOnly.findViewById(R.id.related_stock).getVisibility());
        assertEquals(View.GONE, linkOnly.findViewById(R.id.info_content).getVisibility());

        // The 404 screen is not kept. Only the latest toast is read, and it must be the no_found
        // string.
        info("404");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_found), Screens.toast());
    }

    @Test
    public void aPdfLinkInTheTextDownloadsAndOpensThatDocument() throws Exception {
        InfoDetailActivity screen = info("3001");
        // The WebView is found by walking the decor view rather than by id.
        WebView web = (WebView) findWebView(screen.getWindow().getDecorView());
        // A true result means the client handles the PDF link itself instead of letting the
        // WebView load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.newsfeed.example/5001.pdf"));
        // The longer 3000 ms wait gives the download time to finish before the viewer intent is
        // expected.
        AppRunner.settle(3000);
        Intent viewer = started();
        assertEquals("application/pdf", viewer.getType());
        // Only the end of the path is checked, because where the file is saved depends on the
        // device's storage.
        assertTrue(viewer.getData().getPath().endsWith("/5001.pdf"));
    }

    @Test
    public void pageLinksOfTheFormPwOpenDetailScreensAndOtherLinksStayInThePage() throws Exception {
        URLDetailActivity page = open(URLDetailActivity.class,
                new Intent().putExtra("url", "https://www.market.example/page/help").putExtra("title", "帮助"));
        WebView web = (WebView) findWebView(page.getWindow().getDecorView());
        WebViewClient client = shadowOf(web).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(web, "pw://s?v=600036&t=0"));
        Intent stock = started();
        assertEquals(".ui.activity.StockDetailActivity", startedClass(stock));
        assertEquals("600036", stock.getStringExtra("stockId"));

        // With t=1 the same v is passed on as "themeId" instead.
        assertTrue(client.shouldOverrideUrlLoading(web, "pw://s?v=11&t=1"));
        assertEquals("11", started().getStringExtra("themeId"));

        // A false result leaves the ordinary link to the WebView. The shadow's last loaded URL
        // proves it was loaded, and a null started() proves no screen opened.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://www.market.example/page/other"));
        assertEquals("https://www.market.example/page/other", shadowOf(web).getLastLoadedUrl());
        assertEquals(null, started());
    }

    /**
     * Depth-first search in child order that returns the first WebView found. It returns null when
     * the tree has none, and the callers then cast null.
     */
    private static View findWebView(View v) {
        if (v instanceof WebView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findWebView(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
