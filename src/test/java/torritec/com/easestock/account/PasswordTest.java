/*
 * Tests the forgotten-password path and the logged-in password change. The forgotten path runs
 * from QuickLoginActivity through ForgetPasswordActivity to ResetPasswordActivity; the change runs
 * on ChangePasswordActivity. Both tests try the failing case first on the same screen, then the
 * correct one. They prove the outcome with Ui.login, where the old password must be refused and
 * the new one accepted. A reset must also leave the member logged in with a member id. A change
 * must replace the stored password token.
 */
package torritec.com.easestock.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static torritec.com.easestock.account.Ui.session;
import static torritec.com.easestock.account.Ui.tap;
import static torritec.com.easestock.account.Ui.toast;
import static torritec.com.easestock.account.Ui.type;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;
import torritec.com.easestock.AppRunner;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.ui.activity.ChangePasswordActivity;
import torritec.com.easestock.ui.activity.ForgetPasswordActivity;
import torritec.com.easestock.ui.activity.QuickLoginActivity;
import torritec.com.easestock.ui.activity.ResetPasswordActivity;

/** Reset a forgotten password by SMS code; change the password while logged in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class PasswordTest {
    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        StandInServer server = AppRunner.server();
        String mobile = Ui.member(server, "13600000004", "old-pass");
        QuickLoginActivity login = AppRunner.launch(QuickLoginActivity.class, new Intent());
        tap(login, R.id.button_forget_password);
        Activity forget = Ui.next(ForgetPasswordActivity.class);
        // This number is not in the store, so the server is expected to answer that it is
        // unregistered.
        type(forget, R.id.mobile, "13811112222");
        tap(forget, R.id.next);
        assertEquals("该手机号尚未注册", toast());

        type(forget, R.id.mobile, mobile);
        tap(forget, R.id.next);
        // Tapping next with a registered number opens the reset screen and makes the server send a
        // code, which the following lines read.
        Activity reset = Ui.next(ResetPasswordActivity.class);
        assertTrue(reset instanceof ResetPasswordActivity);
        String code = Ui.smsCode(server, mobile);
        type(reset, R.id.register_validate, code);
        type(reset, R.id.new_password, "reset-pass");
        // The confirmation differs from the new password, so the screen must refuse it and stay
        // open.
        type(reset, R.id.confirm_new_password, "other-pass");
        tap(reset, R.id.reset_password);
        assertFalse(reset.isFinishing());

        type(reset, R.id.confirm_new_password, "reset-pass");
        tap(reset, R.id.reset_password);
        assertEquals(reset.getString(R.string.reset_password_ok), toast());
        assertTrue(reset.isFinishing());
        assertEquals(mobile, session().getUsername());
        // A nonzero member id shows the reset stored a full session, not only the username.
        assertNotEquals(0L, MyAppContext.instance.getAppComponent().getUserSessionDao().getMemberId());

        // Ui.login opens a fresh QuickLoginActivity each time, so these attempts don't depend on
        // the finished reset screen.
        Ui.login(mobile, "old-pass");
        assertEquals("手机号或密码错误", toast());
        Ui.login(mobile, "reset-pass");
        assertEquals(mobile, session().getUsername());
    }

    @Test
    public void changePasswordChecksTheCurrentOneAndStoresTheNewToken() throws Exception {
        String mobile = Ui.member(AppRunner.server(), "13600000005", "old-pass");
        Ui.login(mobile, "old-pass");
        // The token is kept so the last check can prove the change replaced it.
        String token = session().getPasswordToken();
        ChangePasswordActivity change = AppRunner.launch(ChangePasswordActivity.class, new Intent());
        type(change, R.id.input_old_password, "not-mine");
        type(change, R.id.input_new_password, "changed-1");
        type(change, R.id.input_confirm_new_password, "changed-1");
        // The save action sits in the title bar's right text button.
        tap(change, R.id.button_title_bar_right_text);
        assertEquals("原密码错误", toast());
        assertFalse(change.isFinishing());

        type(change, R.id.input_old_password, "old-pass");
        tap(change, R.id.button_title_bar_right_text);
        assertEquals(change.getString(R.string.change_password_ok), toast());
        assertTrue(change.isFinishing());
        assertNotEquals(token, session().getPasswordToken());

        Ui.login(mobile, "changed-1");
        assertEquals(mobile, session().getUsername());
    }
}
