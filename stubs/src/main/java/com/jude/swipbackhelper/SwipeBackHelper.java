// Stand-in for com.jude.swipbackhelper.SwipeBackHelper (one-letter names as the app uses them): gives each
// activity a page that closes it when its content is dragged away from the left edge.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class SwipeBackHelper {
    private static final Map<Activity, SwipeBackPage> pages = new HashMap<>();

    /** onCreate */
    public static void b(Activity activity) {
        pages.put(activity, new SwipeBackPage(activity));
    }

    /** getCurrentPage */
    public static SwipeBackPage a(Activity activity) {
        SwipeBackPage page = pages.get(activity);
        if (page == null) throw new IllegalStateException("SwipeBackHelper.b(activity) (onCreate) was not called");
        return page;
    }

    /** onPostCreate: puts the activity's content into the swipe layout */
    public static void c(Activity activity) {
        a(activity).attach();
    }

    /** onDestroy */
    public static void d(Activity activity) {
        pages.remove(activity);
    }
}
