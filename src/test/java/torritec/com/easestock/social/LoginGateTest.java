/*
 * Has a guest vote on topic 30005, logs in through the LoginActivity that the vote opens, and then
 * votes again on the same topic screen. The topic's list header only appears once its WebView
 * reports that the page has finished, so the test calls onPageFinished itself. The login screen is
 * tried first with a wrong password and then with the right one, and the app's notification flag
 * is checked after each try. The second vote must start no screen and add one to the vote count.
 */
package torritec.com.easestock.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static torritec.com.easestock.social.Social.list;
import static torritec.com.easestock.social.Social.open;
import static torritec.com.easestock.social.Social.row;
import static torritec.com.easestock.social.Social.started;
import static torritec.com.easestock.social.Social.startedClass;
import static torritec.com.easestock.social.Social.tap;
import static torritec.com.easestock.social.Social.text;
import static torritec.com.easestock.social.Social.toast;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import torritec.com.easestock.AppRunner;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.ui.activity.LoginActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;

/** Logging in from a topic's login gate: a guest's vote opens LoginActivity (A's LoginFragment), and after logging in the vote goes through. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class LoginGateTest {
    @Test
    public void aGuestVotingOnATopicLogsInOnLoginActivityAndComesBackLoggedIn() throws Exception {
        Social.loggedOut();
        TopicDetailActivity topic = open(TopicDetailActivity.class, "topicId", "30005");
        // Social.field reads the screen's private webView field, because its client is needed to
        // finish the page.
        WebView web = (WebView) Social.field(topic, "webView");
        // Robolectric loads no page, so onPageFinished is called by hand with a null URL to let
        // the header be built.
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, null);
        AppRunner.settle(1500);
        View header = row(list(topic), 0);
        String votes = text(header, R.id.like_sum);

        tap(header.findViewById(R.id.like_action));
        // A guest's vote does not count. It starts LoginActivity instead.
        Intent intent = started();
        assertEquals(".ui.activity.LoginActivity", startedClass(intent));
        LoginActivity login = AppRunner.launch(LoginActivity.class, intent);
        ((TextView) login.findViewById(R.id.input_mobile)).setText("13800000001");
        ((TextView) login.findViewById(R.id.input_password)).setText("wrong-password");
        tap(login, R.id.button_login);
        // A wrong password shows an error toast, leaves the notification flag off and keeps the
        // login screen open.
        assertEquals("手机号或密码错误", toast());
        assertFalse(MyAppContext.instance.shouldUseAppNotifications());
        assertFalse(login.isFinishing());

        ((TextView) login.findViewById(R.id.input_password)).setText("easestock1");
        tap(login, R.id.button_login);
        assertEquals(login.getString(R.string.message_login_success), toast());
        assertTrue(login.isFinishing());
        // After a successful login the screen finishes and the notification flag turns on.
        assertTrue(MyAppContext.instance.shouldUseAppNotifications());

        // The topic screen opened before the login is reused. It must now accept the vote without
        // starting any screen.
        tap(row(list(topic), 0).findViewById(R.id.like_action));
        assertEquals(null, startedClass(started()));
        // The count text has the form "N人点赞", so "12人点赞" must become "13人点赞".
        assertEquals((Integer.parseInt(votes.replace("人点赞", "")) + 1) + "人点赞", text(row(list(topic), 0), R.id.like_sum));
    }
}
