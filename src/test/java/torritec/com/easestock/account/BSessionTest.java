package torritec.com.easestock.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Cookie;

import stubs.server.StandInServer;
import torritec.com.easestock.AppRunner;
import torritec.com.easestock.dagger.Components;
import torritec.com.easestock.init.EStockApp;

/** Version B's session over okhttp: a password reset logs in, login() renews a lost server session, logout ends it; an expired login cookie ends it too. */
@RunWith(RobolectricTestRunner.class)
public class BSessionTest {
    /** Version B's components once a password reset by SMS code has logged the member in. */
    static Components loggedInByReset(StandInServer server, String mobile, String newPassword) throws Exception {
        for (int i = 0; i < 100 && EStockApp.getInstance().getComponents() == null; i++) {
            AppRunner.settle(50);
        }
        Components b = EStockApp.getInstance().getComponents();
        b.getAuthDomain().resetLoginPasswordByMobile(mobile).toBlocking().lastOrDefault(null);
        b.getAuthDomain().resetLoginPasswordByMobileVerify(mobile, server.smsCode(mobile), newPassword, 1).toBlocking().single();
        assertTrue(b.getUserSessionDao().isLoggedIn());
        return b;
    }

    @Test
    public void aResetLogsInAReloginRenewsTheSessionAndLogoutEndsIt() throws Exception {
        StandInServer server = AppRunner.server();
        String mobile = Ui.member(server, "13600000031", "secret-31");
        Components b = loggedInByReset(server, mobile, "secret-32");
        String session = b.getCookieDB().getCookiesByName("stock_m").get(0).cookie.value();
        assertEquals(server.memberIdOf(mobile), (long) server.sessionMember(session));

        server.closeSession(session);
        b.getAuthDomain().login().toBlocking().single();
        String renewed = b.getCookieDB().getCookiesByName("stock_m").get(0).cookie.value();
        assertEquals(server.memberIdOf(mobile), (long) server.sessionMember(renewed));

        b.getAuthDomain().logout().toBlocking().lastOrDefault(null);
        assertNull(server.sessionMember(renewed));
        assertFalse(b.getUserSessionDao().isLoggedIn());
    }

    @Test
    public void aLoginCookiePastItsExpiryEndsTheLogin() throws Exception {
        StandInServer server = AppRunner.server();
        Components b = loggedInByReset(server, Ui.member(server, "13600000033", "secret-33"), "secret-34");

        // The login cookie as a server sends it with an expiry, once that time has passed.
        Cookie live = b.getCookieDB().getCookiesByName("stock_m").get(0).cookie;
        b.getCookieDB().saveCookie(new Cookie.Builder().name(live.name()).value(live.value())
                .domain(live.domain()).path(live.path()).expiresAt(System.currentTimeMillis() - 1000).build());
        assertFalse(b.getUserSessionDao().isLoggedIn());
    }
}
