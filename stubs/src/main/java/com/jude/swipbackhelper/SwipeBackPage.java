// Stand-in for com.jude.swipbackhelper.SwipeBackPage (one-letter names as the app uses them): wraps the window's
// content in a layout that follows a drag from the left edge and finishes the activity past half the width.
package com.jude.swipbackhelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeBackPage {
    private static final int EDGE_DP = 20;
    private final Activity activity;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private SwipeLayout layout;

    SwipeBackPage(Activity activity) {
        this.activity = activity;
    }

    /** addListener */
    public SwipeBackPage a(SwipeListener listener) {
        listeners.add(listener);
        return this;
    }

    void attach() {
        if (layout != null) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        if (content == null) return;
        layout = new SwipeLayout(activity);
        decor.removeView(content);
        layout.addView(content);
        decor.addView(layout);
    }

    private final class SwipeLayout extends FrameLayout {
        private final int edge;
        private final int touchSlop;
        private float downX, downY;
        private boolean fromEdge, dragging;

        SwipeLayout(Context context) {
            super(context);
            edge = (int) (EDGE_DP * context.getResources().getDisplayMetrics().density);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        private View content() {
            return getChildAt(0);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    dragging = false;
                    fromEdge = downX < edge;
                    if (fromEdge) for (SwipeListener listener : listeners) listener.a();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - downX;
                    if (fromEdge && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                        dragging = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                default:
                    break;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!fromEdge) return super.onTouchEvent(ev);
            float offset = Math.max(0, Math.min(getWidth(), ev.getX() - downX));
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    dragging = true;
                    content().setTranslationX(offset);
                    for (SwipeListener listener : listeners) listener.a(getWidth() == 0 ? 0 : offset / getWidth(), (int) offset);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean close = dragging && ev.getActionMasked() == MotionEvent.ACTION_UP && offset > getWidth() / 2f;
                    dragging = false;
                    fromEdge = false;
                    settle(close);
                    break;
                default:
                    break;
            }
            return true;
        }

        private void settle(final boolean close) {
            content().animate().translationX(close ? getWidth() : 0).setDuration(200).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!close) return;
                    for (SwipeListener listener : listeners) listener.b();
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            }).start();
        }
    }
}
