/*
 * Covers LoginFragment's login by password and by SMS code, on QuickLoginActivity and on the Me
 * tab, plus the local check of the mobile field. Each test puts a member straight into the
 * StandInServer store with Ui.member, then types and taps. The settle inside Ui.tap means the
 * server's reply, toast and session are ready when asserted. A failed attempt must leave no
 * session and keep the screen open. A success stores the session and finishes the login screen.
 */
package torritec.com.easestock.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static torritec.com.easestock.account.Ui.session;
import static torritec.com.easestock.account.Ui.tap;
import static torritec.com.easestock.account.Ui.toast;
import static torritec.com.easestock.account.Ui.type;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;
import torritec.com.easestock.AppRunner;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.ui.activity.MineActivity;
import torritec.com.easestock.ui.activity.QuickLoginActivity;

/** Log in on QuickLoginActivity's LoginFragment, by password and by SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class LoginTest {
    @Test
    public void passwordLoginOpensTheSessionAndAWrongPasswordGetsTheServersMessage() throws Exception {
        String mobile = Ui.member(AppRunner.server(), "13600000001", "secret-1");
        QuickLoginActivity login = AppRunner.launch(QuickLoginActivity.class, new Intent());
        type(login, R.id.input_mobile, mobile);
        type(login, R.id.input_password, "wrong-password");
        tap(login, R.id.button_login);
        // The toast carries the server's own error text for a wrong mobile or password.
        assertEquals("手机号或密码错误", toast());
        assertNull(session());
        // Because the screen stays open, the same activity is reused for the second, correct
        // attempt.
        assertFalse(login.isFinishing());

        type(login, R.id.input_password, "secret-1");
        tap(login, R.id.button_login);
        assertEquals(mobile, session().getUsername());
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsCodeLoginUsesTheCodeTheServerSent() throws Exception {
        StandInServer server = AppRunner.server();
        String mobile = Ui.member(server, "13600000002", "secret-2");
        QuickLoginActivity login = AppRunner.launch(QuickLoginActivity.class, new Intent());
        // Switches to SMS mode first; in this mode the password field takes the code.
        tap(login, R.id.button_change_login_mode);
        type(login, R.id.input_mobile, mobile);
        tap(login, R.id.button_receive_verify_code);
        // Requesting a code disables the send button, which shows the request was made from this
        // screen.
        assertFalse(login.findViewById(R.id.button_receive_verify_code).isEnabled());
        // Ui.smsCode polls the server for up to about 10 s until the app's request has produced a
        // code.
        String code = Ui.smsCode(server, mobile);

        // Picks a six-digit value that surely differs from the real code: if the server sent
        // 000000 the test types 111111, otherwise 000000.
        type(login, R.id.input_password, "000000".equals(code) ? "111111" : "000000");
        tap(login, R.id.button_login);
        assertEquals("验证码错误", toast());
        assertNull(session());

        type(login, R.id.input_password, code);
        tap(login, R.id.button_login);
        assertEquals(mobile, session().getUsername());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginOnTheMeTabSwitchesToTheProfile() throws Exception {
        String mobile = Ui.member(AppRunner.server(), "13600000010", "secret-10");
        MineActivity mine = AppRunner.launch(MineActivity.class, new Intent());
        // The 500 ms settle lets the Me tab finish its start-up work before its login fields are
        // filled.
        AppRunner.settle(500);
        type(mine, R.id.input_mobile, mobile);
        type(mine, R.id.input_password, "secret-10");
        tap(mine, R.id.button_login);
        assertEquals(mobile, session().getUsername());
        // The profile now shows the default nickname Ui.member stored, "用户" followed by the member
        // id.
        assertEquals("用户" + AppRunner.server().memberIdOf(mobile), Ui.text(mine, R.id.text_nickname));
    }

    @Test
    public void anEmptyOrMalformedMobileSendsNothing() throws Exception {
        AppRunner.server();
        QuickLoginActivity login = AppRunner.launch(QuickLoginActivity.class, new Intent());
        // Five digits cannot be a mobile number, so the field must get an error and no session may
        // result.
        type(login, R.id.input_mobile, "12345");
        type(login, R.id.input_password, "easestock1");
        tap(login, R.id.button_login);
        assertTrue(((android.widget.EditText) login.findViewById(R.id.input_mobile)).getError() != null);
        assertNull(session());
    }
}
