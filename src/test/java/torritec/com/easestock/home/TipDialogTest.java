/*
 * Checks when the server's tip dialog appears on MainRecommendActivity and what it records in
 * shared preferences. Robolectric's ActivityController drives the lifecycle directly, so a return
 * from another screen (pause, resume) and a return from the background (a full stop, restart and
 * resume) can be told apart. toBackground empties the process list first, so that the app looks as
 * if it left the foreground. ShadowDialog keeps every dialog ever shown, so tips().size() is a
 * running total across the whole test.
 */
package torritec.com.easestock.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import torritec.com.easestock.AppRunner;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.ui.activity.MainRecommendActivity;

/** The server's tip dialog on the home tab, once a foreground, until shown showTimes times. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class TipDialogTest {

    /**
     * Each value lives in a preferences file whose name is also its key. A missing value reads as
     * "".
     */
    private static String pref(MainRecommendActivity a, String name) {
        return a.getSharedPreferences(name, Context.MODE_PRIVATE).getString(name, "");
    }

    /** The tip dialogs shown so far (other dialogs, e.g. progress, left out). */
    private static List<Dialog> tips() {
        // A dialog counts as a tip only if it contains btn_close. This leaves out progress and
        // other dialogs that ShadowDialog also records.
        List<Dialog> tips = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.btn_close) != null) {
                tips.add(d);
            }
        }
        return tips;
    }

    /** The app's process no longer in the foreground, as when the user leaves the app. */
    private static void toBackground(MainRecommendActivity a) {
        // An empty running-process list means no process of the app is reported in the foreground.
        shadowOf((ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(new ArrayList<ActivityManager.RunningAppProcessInfo>());
    }

    @Test
    public void theTipShowsOncePerForegroundAndStopsAfterItsShowTimes() throws Exception {
        AppRunner.server();
        ActivityController<MainRecommendActivity> controller =
                Robolectric.buildActivity(MainRecommendActivity.class, new Intent()).setup();
        MainRecommendActivity tab = controller.get();
        AppRunner.settle(1500);

        assertEquals(1, tips().size());
        Dialog tip = tips().get(0);
        assertTrue(tip.isShowing());
        assertEquals("行情服务将于本周六 22:00 至 24:00 升级维护，期间行情可能延迟。",
                ((TextView) tip.findViewById(R.id.content)).getText().toString());
        View close = tip.findViewById(R.id.btn_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals(View.GONE, tip.findViewById(R.id.btn_left).getVisibility());
        close.performClick();
        assertFalse(tip.isShowing());
        // Closing the tip stores the pull id "9101", a show count of "1" and a controller type of
        // "2", and later starts read these back.
        assertEquals("9101", pref(tab, "lashPullId"));
        assertEquals("1", pref(tab, "tipShowCount"));
        assertEquals("2", pref(tab, "tipControllerType"));

        // Another screen covering the tab and going away again asks for nothing.
        controller.pause().resume();
        // Without toBackground, pause and resume count as the same foreground, so the total stays
        // at 1.
        AppRunner.settle(800);
        assertEquals(1, tips().size());

        // Back from the background the tip comes once more, then no longer (showTimes 2).
        toBackground(tab);
        // After toBackground, a full stop and restart counts as a new foreground: the tip shows
        // again and the count rises to "2".
        controller.pause().stop().restart().start().resume();
        AppRunner.settle(1500);
        assertEquals(2, tips().size());
        assertEquals("2", pref(tab, "tipShowCount"));
        // The second tip is dismissed so that it does not stay open over the next cycle.
        tips().get(1).dismiss();

        toBackground(tab);
        controller.pause().stop().restart().start().resume();
        AppRunner.settle(1500);
        // The total stays at 2 because the stored count has reached showTimes 2, so no third tip
        // is shown.
        assertEquals(2, tips().size());
    }
}
