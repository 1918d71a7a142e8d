package torritec.com.easestock.social;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;
import torritec.com.easestock.AppRunner;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;

/** What a user does on the portfolio, expert and topic screens: logs in, opens, taps, reads. */
final class Social {
    private Social() {
    }

    /** A new member holding coins, logged in through the app's AuthDomain (the login pays 5 more). */
    static long member(int coins) throws Exception {
        StandInServer s = AppRunner.server();
        JSONObject m = new JSONObject();
        // The store is locked while the id is taken and the row is added, so a concurrent access
        // to the store cannot take the same id.
        synchronized (s.store) {
            long id = s.store.nextId("members", "memberId");
            m.put("memberId", id);
            // The mobile number is built from the id padded to eight digits, so id 42 gives
            // "13900000042" and each member gets a distinct eleven-digit number.
            m.put("mobile", "139" + String.format("%08d", id));
            m.put("password", "social1");
            m.put("nickname", "用户" + id);
            m.put("score", coins);
            s.store.table("members").add(m);
        }
        // toBlocking().single() waits until the login completes and fails the test if the login
        // errors. The member is therefore logged in before this method returns.
        MyAppContext.instance.getAppComponent().getAuthDomain().loginByPassword(m.getString("mobile"), "social1")
                .toBlocking().single();
        return m.getLongValue("memberId");
    }

    /** Drops the cookies a login of an earlier test left in the app's (static) HTTP client. */
    static void loggedOut() throws Exception {
        AppRunner.server();
        MyAppContext.instance.getAppComponent().getCookieStore().clear();
    }

    static <T extends Activity> T open(Class<T> type, String... extras) throws Exception {
        AppRunner.server();
        Intent intent = new Intent();
        // Extras are read as key/value pairs, and the i + 1 bound drops a trailing key that has no
        // value.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        T activity = AppRunner.launch(type, intent);
        // The wait lets the screen's first server load finish before the caller reads the screen.
        AppRunner.settle(1500);
        return activity;
    }

    static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.recycler_view);
    }

    static Object field(Object target, String name) throws Exception {
        // getDeclaredField looks only at the target's own class, so a field inherited from a
        // superclass throws NoSuchFieldException.
        java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    /** The first shown list under root whose adapter is of the given class, or null. */
    static RecyclerView list(View root, Class<?> adapterType) {
        // A view that is INVISIBLE or GONE is skipped together with all its children, so lists on
        // hidden pages are never returned.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof RecyclerView && adapterType.isInstance(((RecyclerView) root).getAdapter())) {
            return (RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            // The search is depth-first in child order, so the first match wins when several shown
            // lists share an adapter class.
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = list(group.getChildAt(i), adapterType);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the list out on a phone-sized screen and returns the view of row position. */
    static View row(RecyclerView list, int position) {
        // Exact measure specs force the list to a height of 40000 px. RecyclerView creates holders
        // only for rows inside that area, so rows beyond it come back null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The text of view id in each row from first on. */
    static List<String> column(RecyclerView list, int first, int id) {
        List<String> out = new ArrayList<>();
        // Every row re-lays the list out through row. A row without the view gives a null entry,
        // so the result always has getItemCount() - first entries.
        for (int i = first; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            out.add(row == null || row.findViewById(id) == null ? null
                    : ((android.widget.TextView) row.findViewById(id)).getText().toString());
        }
        return out;
    }

    static void tap(View v) {
        // The view must pass the tappable check before it is clicked. The wait after the click
        // gives the request the click triggers time to complete.
        AppRunner.assertTappable(v);
        v.performClick();
        AppRunner.settle(1200);
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    /** The intent of the activity started last (and forgets it), or null. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String startedClass(Intent intent) {
        // The short class name is relative to the package, such as
        // ".ui.activity.TopicDetailActivity". A null intent or component gives null.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getShortClassName();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Pulls up at the end of the list, which asks for the next page. */
    static void pullUp(RecyclerView list) {
        // Laying the list out first gives it a real size, so the touch points land inside it.
        row(list, 0);
        // The list's parent has to be the pull-to-refresh container, because the gesture is sent
        // to the parent and not to the list itself.
        View swipe = (View) list.getParent();
        // The gesture goes down at y 900 and comes up at y 100 after 100 ms, an 800 px drag
        // upward.
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 900, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 500, 100, 0));
        AppRunner.settle(1500);
    }
}
