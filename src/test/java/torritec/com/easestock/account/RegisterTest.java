/*
 * Covers registration on RegisterActivity, reached from the login screen's register button. It
 * checks the terms checkbox, the SMS code and the resulting session. After a successful register
 * the flow goes to RegisterFinishActivity, logs out in SettingActivity, and logs in again with the
 * new password. Other tests check that a registered mobile gets no code, that a wrong code creates
 * no member, and that settings hide logout and password change when isLogined is 0.
 */
package torritec.com.easestock.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static torritec.com.easestock.account.Ui.session;
import static torritec.com.easestock.account.Ui.tap;
import static torritec.com.easestock.account.Ui.text;
import static torritec.com.easestock.account.Ui.toast;
import static torritec.com.easestock.account.Ui.type;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;
import torritec.com.easestock.AppRunner;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.ui.activity.QuickLoginActivity;
import torritec.com.easestock.ui.activity.RegisterActivity;
import torritec.com.easestock.ui.activity.RegisterFinishActivity;
import torritec.com.easestock.ui.activity.SettingActivity;

/** Register from LoginFragment, log out in Setting, log in with the new password. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class RegisterTest {
    @Test
    public void registerLogOutAndLogInWithTheNewPassword() throws Exception {
        StandInServer server = AppRunner.server();
        QuickLoginActivity login = AppRunner.launch(QuickLoginActivity.class, new Intent());
        tap(login, R.id.button_register);
        Activity register = Ui.next(RegisterActivity.class);
        assertTrue(register instanceof RegisterActivity);

        type(register, R.id.input_mobile, "13700000001");
        tap(register, R.id.button_send_validate);
        // Ui.smsCode waits until the send request has reached the server; null would mean no code
        // was sent.
        String code = Ui.smsCode(server, "13700000001");
        assertNotNull(code);
        type(register, R.id.input_validate, code);
        type(register, R.id.input_password, "newpass1");
        tap(register, R.id.button_register);
        // Without the terms checked, register only shows the agree_service toast and creates no
        // session.
        assertEquals(register.getString(R.string.agree_service), toast());
        assertNull(session());

        ((CheckBox) register.findViewById(R.id.checkbox_agree_terms_of_service)).setChecked(true);
        tap(register, R.id.button_register);
        assertEquals("13700000001", session().getUsername());
        // A successful register finishes this screen and starts RegisterFinishActivity, which
        // Ui.next picks up.
        assertTrue(register.isFinishing());
        Activity finish = Ui.next(RegisterFinishActivity.class);
        assertTrue(finish instanceof RegisterFinishActivity);
        long id = server.memberIdOf("13700000001");
        // The finish screen must show the nickname the server gave the new member, "用户" followed
        // by its id.
        assertEquals("用户" + id, text(finish, R.id.text_nickname));

        // SettingActivity reads isLogined from the intent; 1 shows the logout row used here, and 0
        // hides it, as the last test checks.
        Intent settings = new Intent().putExtra("isLogined", 1);
        SettingActivity setting = AppRunner.launch(SettingActivity.class, settings);
        tap(setting, R.id.logout);
        assertNull(session());
        assertEquals("退出登录成功", toast());

        // A fresh login screen is needed because the first one finished during registration.
        login = AppRunner.launch(QuickLoginActivity.class, new Intent());
        type(login, R.id.input_mobile, "13700000001");
        type(login, R.id.input_password, "newpass1");
        tap(login, R.id.button_login);
        assertEquals("13700000001", session().getUsername());
    }

    @Test
    public void aRegisteredMobileGetsNoCodeAndAWrongCodeCreatesNoMember() throws Exception {
        StandInServer server = AppRunner.server();
        RegisterActivity register = AppRunner.launch(RegisterActivity.class, new Intent());
        // Ui.member returns the mobile, so the number typed is one already in the store.
        type(register, R.id.input_mobile, Ui.member(server, "13600000003", "secret-3"));
        tap(register, R.id.button_send_validate);
        assertEquals("该手机号已注册", toast());
        // No recorded code for this number shows the server refused before sending.
        assertNull(Ui.smsCode(server, "13600000003"));

        type(register, R.id.input_mobile, "13700000002");
        tap(register, R.id.button_send_validate);
        // Types a six-digit value that surely differs from the real code: 111111 if the server
        // sent 000000, otherwise 000000.
        type(register, R.id.input_validate, "000000".equals(Ui.smsCode(server, "13700000002")) ? "111111" : "000000");
        type(register, R.id.input_password, "newpass2");
        ((CheckBox) register.findViewById(R.id.checkbox_agree_terms_of_service)).setChecked(true);
        tap(register, R.id.button_register);
        assertEquals("验证码错误", toast());
        // memberIdOf gives 0 for a mobile with no member, so the wrong code created none.
        assertEquals(0, server.memberIdOf("13700000002"));
        assertNull(session());
    }

    @Test
    public void settingsHideLogOutWhenNotLoggedIn() throws Exception {
        AppRunner.server();
        SettingActivity setting = AppRunner.launch(SettingActivity.class, new Intent().putExtra("isLogined", 0));
        // With isLogined 0, both logout and change password are hidden.
        assertEquals(android.view.View.GONE, setting.findViewById(R.id.logout).getVisibility());
        assertEquals(android.view.View.GONE, setting.findViewById(R.id.change_password_ll).getVisibility());
    }
}
