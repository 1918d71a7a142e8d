/*
 * Helper actions that the account tests share: typing, tapping, following a started activity,
 * reading the SMS code, toast, session and text. It also sets up members straight in the
 * StandInServer store and logs in through QuickLoginActivity. Every tap settles 1200 ms, so a
 * caller can assert on the reply right after tap returns. next() drains Robolectric's queue of
 * started activities, so each call only sees starts made since the previous drain.
 */
package torritec.com.easestock.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

import torritec.com.easestock.AppRunner;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.VO.UserSession;

/** What a user does on the account screens: types, taps, waits for the reply, reads. */
final class Ui {
    private Ui() {
    }

    /**
     * Sets the text directly on the view, so the typed value replaces whatever the field held.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /**
     * Checks the view through AppRunner.assertTappable, clicks it, then settles 1200 ms so
     * replies, toasts and started activities are in place for the caller.
     */
    static void tap(View v) {
        AppRunner.assertTappable(v);
        v.performClick();
        AppRunner.settle(1200);
    }

    /** Starts the screen of this type that the app started last (other started screens are passed over). */
    static <T extends Activity> T next(Class<T> type) {
        // Drains the whole queue and keeps the last matching intent; returns null when none
        // matched, and the queue is empty afterwards either way.
        Intent found = null;
        for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                found = i;
            }
        }
        return found == null ? null : AppRunner.launch(type, found);
    }

    /** The SMS code the server sent to the mobile, waiting for the app's request to arrive. */
    static String smsCode(StandInServer server, String mobile) {
        String code = server.smsCode(mobile);
        // Retries up to 40 times at 250 ms, about 10 s, and returns null if the server never
        // recorded a code.
        for (int i = 0; code == null && i < 40; i++) {
            AppRunner.settle(250);
            code = server.smsCode(mobile);
        }
        return code;
    }

    static String toast() {
        // Returns the latest toast of the run, which may be an older one if the last action showed
        // none.
        return ShadowToast.getTextOfLatestToast();
    }

    static UserSession session() {
        return MyAppContext.instance.getAppComponent().getUserSessionDao().getSession();
    }

    /** A member of the stand-in's store with this mobile and password, as one who registered earlier. */
    static String member(StandInServer server, String mobile, String password) {
        // The lock serializes this lookup and insert with other code that locks the store, so one
        // mobile never gets two rows.
        synchronized (server.store) {
            JSONObject m = server.store.find("members", "mobile", mobile);
            if (m == null) {
                // A new member takes the next id, a default nickname of "用户" plus that id, an
                // empty introduction and a score of 0.
                long id = server.store.nextId("members", "memberId");
                server.store.table("members").add(m = new JSONObject());
                m.put("memberId", id);
                m.put("mobile", mobile);
                m.put("nickname", "用户" + id);
                m.put("hasSetNickname", 0);
                m.put("introduction", "");
                m.put("score", 0);
                m.put("scoreFlag", 1);
            }
            // The password is set for existing members too, so calling again with a new password
            // replaces the old one.
            m.put("password", password);
            return mobile;
        }
    }

    static void login(String mobile, String password) {
        // Opens a fresh QuickLoginActivity each call, so no state is carried over from an earlier
        // login screen.
        Activity login = AppRunner.launch(torritec.com.easestock.ui.activity.QuickLoginActivity.class,
                new Intent());
        type(login, torritec.com.easestock.R.id.input_mobile, mobile);
        type(login, torritec.com.easestock.R.id.input_password, password);
        tap(login, torritec.com.easestock.R.id.button_login);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
