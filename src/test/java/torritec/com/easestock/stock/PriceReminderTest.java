/*
 * Drives StockPriceReminderActivity under Robolectric against the app's test server.
 * memberWithAlarm seeds a member whose favourite 11600519 carries alarm rules in its memberStocks
 * row. Market.login signs that member in, and reminder() opens the screen. Each test then reads or
 * edits the inputs and taps the title bar's right-hand button, checking the toast, whether the
 * screen finishes, and the alarmRules JSON in that same row. memberWithAlarm must run before login
 * and reminder, so the screen can load the seeded rules.
 */
package torritec.com.easestock.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static torritec.com.easestock.stock.Market.open;
import static torritec.com.easestock.stock.Market.tap;
import static torritec.com.easestock.stock.Market.type;

import android.app.AlertDialog;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.StandInServer;
import torritec.com.easestock.AppRunner;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.ui.activity.StockPriceReminderActivity;

/** Price alerts for a favourite stock; the push switches they need are checked. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class PriceReminderTest {

    /** A member whose favourite 贵州茅台 has alarm rules; the row holding them. */
    static JSONObject memberWithAlarm(String mobile) throws Exception {
        Market.member(mobile, "11600519");
        StandInServer s = AppRunner.server();
        // Holds the store's monitor so these reads and writes don't interleave with other code
        // that locks the same store.
        synchronized (s.store) {
            Object id = s.store.find("members", "mobile", mobile).get("memberId");
            // Takes the member's first memberStocks row, which the tests treat as the 11600519
            // favourite given to Market.member.
            JSONObject row = s.store.findAll("memberStocks", "memberId", id).get(0);
            // The rules are kept as a JSON string: enabled "1", rise to 300, fall to 240, change
            // of 5. The first test expects exactly these strings in the three inputs, with the
            // switch on.
            row.put("alarmRules", "{\"enabled\":\"1\",\"priceUpTo\":\"300\",\"priceDownTo\":\"240\",\"percentageTo\":\"5\"}");
            // The tests read this same object after saving, so they rely on a save updating the
            // stored row in place.
            return row;
        }
    }

    /** Opened as MyStockFragment's remind menu opens it. */
    static StockPriceReminderActivity reminder() throws Exception {
        // The stock id matches the favourite seeded by memberWithAlarm, so the screen can find its
        // alarm rules.
        return open(StockPriceReminderActivity.class, "stock_id", "11600519", "stock_name", "贵州茅台",
                "stock_symbol", "600519", "stock_current_price", "245.36", "extra_stock_price_change_ratio", "-0.0120");
    }

    static String text(StockPriceReminderActivity a, int id) {
        // The cast to TextView also covers the EditText inputs, since EditText extends TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theSavedRulesAreShownAndANewRisePriceIsSaved() throws Exception {
        JSONObject row = memberWithAlarm("13700000021");
        Market.login("13700000021");
        StockPriceReminderActivity a = reminder();
        assertEquals("贵州茅台", text(a, R.id.text_stock_name));
        assertEquals("300", text(a, R.id.input_stock_target_rise_price));
        assertEquals("240", text(a, R.id.input_stock_target_fall_price));
        assertEquals("5", text(a, R.id.input_stock_target_price_change_ratio));
        assertTrue(((Switch) a.findViewById(R.id.switch_stock_price_reminder)).isChecked());

        // Only the rise price changes, from 300 to 260. The other fields keep their loaded values,
        // so the save must pass validation.
        type(a, R.id.input_stock_target_rise_price, "260");
        tap(a.findViewById(R.id.button_title_bar_right_text));
        assertEquals("设置股价提醒成功", Market.toast());
        // A successful save closes the screen.
        assertTrue(a.isFinishing());
        // Re-parses the stored JSON string to confirm that 260 reached the server.
        assertEquals("260", JSON.parseObject(row.getString("alarmRules")).getString("priceUpTo"));
    }

    @Test
    public void aChangeRatioAboveTenIsRefused() throws Exception {
        JSONObject row = memberWithAlarm("13700000022");
        Market.login("13700000022");
        StockPriceReminderActivity a = reminder();
        // 12 is above the 10% limit the toast names, so the save is refused before anything is
        // stored.
        type(a, R.id.input_stock_target_price_change_ratio, "12");
        tap(a.findViewById(R.id.button_title_bar_right_text));
        assertEquals("涨跌幅不能超过10%", Market.toast());
        assertFalse(a.isFinishing());
        // The stored ratio is still the seeded 5.
        assertEquals("5", JSON.parseObject(row.getString("alarmRules")).getString("percentageTo"));

        // A lone decimal point, which the numberDecimal field lets a user type, is refused too.
        type(a, R.id.input_stock_target_price_change_ratio, ".");
        tap(a.findViewById(R.id.button_title_bar_right_text));
        assertEquals("请输入正确的涨跌幅", Market.toast());
        assertFalse(a.isFinishing());
        // Nothing was written for the lone point either.
        assertEquals("5", JSON.parseObject(row.getString("alarmRules")).getString("percentageTo"));
    }

    @Test
    public void switchingTheAlertOnWithStockPushesOffPointsToTheSettings() throws Exception {
        JSONObject row = memberWithAlarm("13700000023");
        StandInServer s = AppRunner.server();
        synchronized (s.store) {
            // Adds a memberPushSwitches row for this member with pushSwitchId 5, moduleId 0 and
            // value 0, which the test expects the app to read as stock pushes turned off.
            JSONObject off = new JSONObject();
            off.put("memberId", row.get("memberId"));
            off.put("pushSwitchId", 5);
            off.put("moduleId", 0);
            off.put("value", 0);
            s.store.table("memberPushSwitches").add(off);
        }
        Market.login("13700000023");
        StockPriceReminderActivity a = reminder();
        Switch on = (Switch) a.findViewById(R.id.switch_stock_price_reminder);
        // The switch loads checked from the seeded rules, so it is turned off first to make the
        // next call a real change to checked.
        on.setChecked(false);
        on.setChecked(true);
        // Settles before the latest dialog is read, so work started by the switch change has time
        // to show it.
        AppRunner.settle(300);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(Market.textOf(dialog).startsWith("您已关闭自选股提醒"));
    }
}
