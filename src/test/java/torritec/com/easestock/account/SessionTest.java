/*
 * Checks how a lost server session is renewed without the user logging in again. The tests compare
 * the uid cookie before and after. In the first test, a screen request that meets a closed session
 * must yield a new uid, and the screen must still show the member's balance from the store. In the
 * second, AutoLoginService must likewise renew the session. Once the stored password no longer
 * matches, the service must leave the app with no session at all.
 */
package torritec.com.easestock.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static torritec.com.easestock.account.Ui.session;
import static torritec.com.easestock.account.Ui.text;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;
import torritec.com.easestock.AppRunner;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.service.AutoLoginService;
import torritec.com.easestock.ui.activity.MyScoreActivity;

/** A request the server answers with 10011 logs in again by the stored token; AutoLoginService does too. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class SessionTest {
    /**
     * The uid cookie from ApiHelper's cookie store; comparing it before and after shows whether a
     * new session was opened.
     */
    static String uid() {
        return ApiHelper.getCookieStore().getCookie("uid").getValue();
    }

    @Test
    public void anExpiredServerSessionIsRenewedByTheStoredToken() throws Exception {
        StandInServer server = AppRunner.server();
        String mobile = Ui.member(server, "13600000008", "secret-8");
        Ui.login(mobile, "secret-8");
        String before = uid();
        // Only the server closes the session; the app still holds the old uid, so
        // MyScoreActivity's request must meet the expired session.
        server.closeSession(before);

        MyScoreActivity score = AppRunner.launch(MyScoreActivity.class, new Intent());
        AppRunner.settle(2500);
        assertNotEquals(before, uid());
        assertEquals(mobile, session().getUsername());
        // The shown balance must equal the store's, which proves the request retried after renewal
        // got its data.
        int balance = server.store.find("members", "mobile", mobile).getIntValue("score");
        assertEquals(String.valueOf(balance), text(score, R.id.score_value));
    }

    @Test
    public void autoLoginRenewsTheSessionAndAChangedPasswordEndsIt() throws Exception {
        StandInServer server = AppRunner.server();
        String mobile = Ui.member(server, "13600000009", "secret-9");
        Ui.login(mobile, "secret-9");
        String before = uid();
        // Each start uses its own start id, 1 here and 2 below.
        Robolectric.buildService(AutoLoginService.class).create().startCommand(0, 1);
        AppRunner.settle(2500);
        assertNotEquals(before, uid());
        assertEquals(mobile, session().getUsername());

        synchronized (server.store) {
            // Changing the password in the store, under its lock, makes the credentials the app
            // holds no longer match, so the next auto login must end the session.
            server.store.find("members", "mobile", mobile).put("password", "changed-elsewhere");
        }
        Robolectric.buildService(AutoLoginService.class).create().startCommand(0, 2);
        AppRunner.settle(2500);
        assertNull(session());
    }
}
