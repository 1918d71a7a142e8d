/*
 * Static helpers for Robolectric tests that drive the app screen by screen. server() starts one
 * StandInServer on first use, launch and next start activities, and settle runs the main looper
 * while real time passes. texts, spinnerShowing and assertTappable read what a user would see, and
 * screenshot draws the decor view into a PNG under target. bindPushService must run before an
 * activity binds PushService, so that the bind gets its binder.
 */
package torritec.com.easestock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;
import torritec.com.easestock.service.PushService;
import torritec.com.easestock.widget.ProgressHUD;

/** Runs the app under Robolectric as a user would: starts screens, waits for replies, reads them. */
public final class AppRunner {
    /**
     * Shared by all tests in the JVM, and set only inside the synchronized server().
     */
    private static StandInServer server;

    private AppRunner() {
    }

    /** The server stand-in, started once a JVM, before the app's first call. */
    public static synchronized StandInServer server() throws Exception {
        if (server == null) {
            server = StandInServer.start(0);
        }
        return server;
    }

    /** Lets background replies arrive and the main looper run what they post, for about ms. */
    public static void settle(long ms) {
        // Loops until the deadline: it idles the looper for 50 ms of simulated time, then sleeps
        // 20 ms of real time so background threads can post; e.g. settle(200) makes at most about
        // ten rounds.
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still see it; the loop still runs
                // to the deadline.
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    /**
     * The host's part of binding version B's domain service: under Robolectric bindService creates no
     * service, so PushService is created here and its binder handed to the app's binds.
     */
    public static void bindPushService() {
        Application app = RuntimeEnvironment.getApplication();
        PushService service = Robolectric.buildService(PushService.class).create().get();
        // Registers the binder for the PushService component, so a later bindService for that
        // component connects with it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PushService.class),
                service.onBind(new Intent(app, PushService.class)));
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the returned activity is
        // resumed and its views are attached.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the given one started last, or returns null. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so each call moves on to the next
        // started activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An intent without a component cannot be launched here and gives null.
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** A user taps only what the screen shows: the view is shown and has a size. */
    public static void assertTappable(View v) {
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            // A view without an id is named by its toString.
            String id = v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
            throw new AssertionError("not shown or of zero size: " + id);
        }
    }

    /** Whether a loading spinner (the app's ProgressHUD) is still showing over a screen. */
    public static boolean spinnerShowing() {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // Only ProgressHUD dialogs count; other shown dialogs are ignored.
            if (shown instanceof ProgressHUD && shown.isShowing()) return true;
        }
        return false;
    }

    /** The texts of the visible text views of a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE, whether INVISIBLE or GONE, prunes its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into target/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // At least 1x1, because createBitmap rejects a zero size when the window has not been laid
        // out.
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; the target folder must already exist, or
        // FileOutputStream throws.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
