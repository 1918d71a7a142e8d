package torritec.com.easestock.stock;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;
import torritec.com.easestock.AppRunner;
import torritec.com.easestock.R;
import torritec.com.easestock.ui.activity.QuickLoginActivity;

/** What a user does on the stock and theme screens: logs in, opens, types, taps, reads; what the server holds. */
final class Market {
    /**
     * Every member made here gets this password, and login types it.
     */
    static final String PASSWORD = "stock-pass";

    private Market() {
    }

    /** A new member of the stand-in with the given favourite stocks, in that order. */
    static String member(String mobile, String... stockIds) throws Exception {
        StandInServer s = AppRunner.server();
        // The member row and its favourite rows are added under one lock, so no other access to
        // the store sees a member without its favourites.
        synchronized (s.store) {
            long id = s.store.nextId("members", "memberId");
            JSONObject m = new JSONObject();
            m.put("memberId", id);
            m.put("mobile", mobile);
            m.put("password", PASSWORD);
            m.put("nickname", "用户" + id);
            m.put("score", 0);
            s.store.table("members").add(m);
            for (int i = 0; i < stockIds.length; i++) {
                JSONObject f = new JSONObject();
                f.put("memberId", id);
                f.put("stockId", stockIds[i]);
                // The sort starts at 1 and follows argument order, so ("a", "b") stores a with
                // sort 1 and b with sort 2.
                f.put("sort", i + 1);
                f.put("alarmRules", "");
                s.store.table("memberStocks").add(f);
            }
        }
        // The mobile number is the handle that login and favourites use later.
        return mobile;
    }

    static void login(String mobile) {
        QuickLoginActivity login = AppRunner.launch(QuickLoginActivity.class, new Intent());
        type(login, R.id.input_mobile, mobile);
        type(login, R.id.input_password, PASSWORD);
        tap(login.findViewById(R.id.button_login));
    }

    static <T extends Activity> T open(Class<T> type, String... extras) throws Exception {
        AppRunner.server();
        Intent intent = new Intent();
        // Extras must come in key/value pairs, because every key is followed by a read of the next
        // element.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        T activity = AppRunner.launch(type, intent);
        AppRunner.settle(2000);
        return activity;
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void tap(View v) {
        AppRunner.assertTappable(v);
        v.performClick();
        AppRunner.settle(1500);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String textOf(android.app.AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog).getMessage().toString();
    }

    static List<String> texts(Activity a) {
        return AppRunner.texts(a.getWindow().getDecorView());
    }

    /** Lays the list out on a phone-sized screen and returns the view of row position. */
    static View row(RecyclerView list, int position) {
        // The list is laid out 20000 px high, and only rows that fall within that height get view
        // holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The member's favourite stock ids on the server, in their order. */
    static List<String> favourites(String mobile) throws Exception {
        StandInServer s = AppRunner.server();
        synchronized (s.store) {
            Object id = s.store.find("members", "mobile", mobile).get("memberId");
            List<JSONObject> rows = s.store.findAll("memberStocks", "memberId", id);
            // Rows are ordered by their "sort" value, so the result follows the order of the
            // member's favourites.
            rows.sort((a, b) -> Long.compare(a.getLongValue("sort"), b.getLongValue("sort")));
            List<String> ids = new ArrayList<>();
            for (JSONObject r : rows) {
                ids.add(r.getString("stockId"));
            }
            return ids;
        }
    }

    /** A stock row of the stand-in's store. */
    static JSONObject stock(String stockId) throws Exception {
        StandInServer s = AppRunner.server();
        synchronized (s.store) {
            // Several rows may share a stock id. Only the first one that has a "daily" key is
            // returned, and null if none has one.
            for (JSONObject r : s.store.findAll("stocks", "stockId", stockId)) {
                if (r.containsKey("daily")) {
                    return r;
                }
            }
            return null;
        }
    }
}
