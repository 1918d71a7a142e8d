// Stand-in for com.jude.swipbackhelper.SwipeListener (SwipeBackHelper, one-letter names as the app uses them).
package com.jude.swipbackhelper;

public interface SwipeListener {
    /** onScroll: the share of the width dragged so far, and the same in pixels */
    void a(float percent, int px);

    /** onEdgeTouch */
    void a();

    /** onScrollToClose */
    void b();
}
