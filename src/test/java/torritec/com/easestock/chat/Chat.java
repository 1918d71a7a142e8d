package torritec.com.easestock.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.server.StandInServer;
import torritec.com.easestock.AppRunner;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.ui.activity.QuickLoginActivity;

/** What a user does on the chat and message screens: logs in, opens, taps, reads; and another member's client. */
final class Chat {
    private Chat() {
    }

    /** The stand-in; also points CommonAPIUtils' statics (set once a JVM) at this test's application. */
    static StandInServer server() throws Exception {
        // Both fields are private, so they are found by name and made accessible. They are written
        // again on every call, so a test never uses an application kept from an earlier test.
        Class<?> utils = Class.forName("torritec.com.easestock.util.CommonAPIUtils");
        java.lang.reflect.Field app = utils.getDeclaredField("appContext");
        java.lang.reflect.Field prefs = utils.getDeclaredField("pushPrefs");
        app.setAccessible(true);
        prefs.setAccessible(true);
        app.set(null, MyAppContext.instance);
        prefs.set(null, MyAppContext.instance.getSharedPreferences("pushIdKey", Context.MODE_PRIVATE));
        return AppRunner.server();
    }

    /** Logs in on QuickLoginActivity as the app's user. */
    static void login(String mobile, String password) throws Exception {
        // Runs first so that the login screen's request already uses this test's application.
        server();
        Activity login = AppRunner.launch(QuickLoginActivity.class, new Intent());
        ((TextView) login.findViewById(R.id.input_mobile)).setText(mobile);
        ((TextView) login.findViewById(R.id.input_password)).setText(password);
        // The login result is never checked here; the callers rely on the request finishing during
        // tap's 1500 ms wait.
        tap(login.findViewById(R.id.button_login));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        server();
        T activity = AppRunner.launch(type, intent);
        // Waits 2000 ms for the screen's first requests. ChatLiveTest.room waits a further 3000 ms
        // on top of this.
        AppRunner.settle(2000);
        return activity;
    }

    static void tap(View v) {
        // The view must pass AppRunner.assertTappable before performClick is called, so a view it
        // rejects fails the test before any click is made.
        AppRunner.assertTappable(v);
        v.performClick();
        AppRunner.settle(1500);
    }

    /** Lays the list out on a phone-sized screen; the view of row position, or null. */
    static View row(RecyclerView list, int position) {
        // A 1080 px width and a 20000 px height, both exact, so that the rows of a long list are
        // laid out. For example, 22 rows all get holders if each is at most about 909 px tall.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // Returns null for a position that was not laid out, for example a row beyond the 20000 px
        // height.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** All texts of a list's rows. */
    static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        // Lays the list out again for every position, and skips without notice any row that has no
        // holder.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row != null) {
                // Each row becomes the toString of its text list plus a newline, for example
                // "[title, time]\n" for a row with two texts.
                out.append(AppRunner.texts(row)).append('\n');
            }
        }
        return out.toString();
    }

    /** The rows of the shown lists under root (hidden fragments' lists are skipped). */
    static String shownRows(View root) {
        // Only this view's own visibility is checked: an invisible or gone container ends the
        // search, which leaves out hidden fragments' lists.
        if (root.getVisibility() != View.VISIBLE) {
            return "";
        }
        // A RecyclerView is read as a whole through rows and is not searched any deeper.
        if (root instanceof RecyclerView) {
            return rows((RecyclerView) root);
        }
        StringBuilder out = new StringBuilder();
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(shownRows(group.getChildAt(i)));
            }
        }
        return out.toString();
    }

    static Intent started() {
        // Removes the Intent it returns from Robolectric's queue, and returns null when no
        // activity was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Another member's client: logs in over HTTP and posts a form, answering the reply's text. */
    static final class Member {
        /**
         * Only the name=value part of the Set-Cookie header, which is everything before its first
         * ';'.
         */
        final String cookie;

        Member(String mobile, String password) throws Exception {
            // The values are joined into the form without URL encoding, so they must not contain
            // '&' or '='.
            HttpURLConnection c = post("/member/loginMobile", "mobile=" + mobile + "&password=" + password, null);
            String header = c.getHeaderField("Set-Cookie");
            // The body is read before the header is parsed. If the header is missing, or has no
            // ';', the next line throws, so the login must succeed.
            read(c);
            cookie = header.substring(0, header.indexOf(';'));
        }

        String post(String path, String form) throws Exception {
            return read(Member.post(path, form, cookie));
        }

        static HttpURLConnection post(String path, String form, String cookie) throws Exception {
            HttpURLConnection c = (HttpURLConnection) new URL(server().url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (cookie != null) {
                c.setRequestProperty("Cookie", cookie);
            }
            // Closes the body stream before returning; the reply is read later, when read calls
            // getInputStream.
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            return c;
        }

        static String read(HttpURLConnection c) throws Exception {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // For error statuses getInputStream throws an IOException, so a failed request ends
            // the test with that exception and never returns a body.
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                // Copies the body 4096 bytes at a time until read returns -1, then decodes it all
                // at once as UTF-8, so no multi-byte character is split.
                for (int n; (n = in.read(buf)) > 0; ) {
                    bytes.write(buf, 0, n);
                }
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
