/*
 * Shared steps for the home-tab tests, each a thin wrapper over AppRunner that pairs an action
 * with a fixed settle time, so assertions run after replies arrive. open starts the server,
 * launches the activity and waits 1500 ms. tap asserts the view can be tapped, clicks it and waits
 * 300 ms. started and toast read Robolectric's record of what the app did.
 */
package torritec.com.easestock.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import torritec.com.easestock.AppRunner;

/** What a user does on the home tab's screens: waits for replies, lays lists out, taps rows. */
final class Screens {
    private Screens() {
    }

    /** Lays the list out on a phone-sized screen and returns the view of row position. */
    static View row(RecyclerView list, int position) {
        // The list is measured at exactly 1080 by 20000 pixels so that it binds many rows in one
        // pass. findViewHolderForAdapterPosition only finds rows that have been laid out, and
        // returns null otherwise.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * The view is checked as tappable before performClick, because performClick alone would also
     * fire on a hidden or disabled view.
     */
    static void tap(View v) {
        AppRunner.assertTappable(v);
        v.performClick();
        AppRunner.settle(300);
    }

    /** The intent of the activity started last (and forgets it), or null. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Returns null for a missing intent or one without a component. The short name is relative to
     * the app package, such as ".ui.activity.StockDetailActivity".
     */
    static String startedClass(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getShortClassName();
    }

    /**
     * The server must be running before launch, because the activity requests data while it is
     * being created.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        AppRunner.server();
        T activity = AppRunner.launch(type, intent);
        AppRunner.settle(1500);
        return activity;
    }
}
