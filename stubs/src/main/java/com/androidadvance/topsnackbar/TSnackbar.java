// Stand-in for com.androidadvance.topsnackbar.TSnackbar (AndreiD TopSnackbar): a message bar shown at the top of
// the window that holds the given view, hidden again after its duration.
package com.androidadvance.topsnackbar;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TSnackbar {
    public static final int LENGTH_LONG = 0;
    private static final int LONG_DURATION_MS = 2750;

    private final ViewGroup parent;
    private final LinearLayout view;
    private final int duration;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hide = this::dismiss;

    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new LinearLayout(parent.getContext());
        view.setBackgroundColor(Color.rgb(0x32, 0x32, 0x32));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        TextView textView = new TextView(parent.getContext());
        textView.setId(android.support.design.R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        view.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    /** duration: LENGTH_LONG, or a time in milliseconds */
    public static TSnackbar make(View view, CharSequence text, int duration) {
        return new TSnackbar(findParent(view), text, duration);
    }

    /** the window's content frame above the view, else its topmost ViewGroup */
    private static ViewGroup findParent(View view) {
        ViewGroup last = view instanceof ViewGroup ? (ViewGroup) view : null;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getId() == android.R.id.content && v instanceof FrameLayout) return (ViewGroup) v;
            if (v instanceof ViewGroup) last = (ViewGroup) v;
        }
        if (last == null) throw new IllegalArgumentException("No parent found for the snackbar");
        return last;
    }

    public View getView() {
        return view;
    }

    public void show() {
        // No queue is kept, so each show starts at once and two bars can overlap, where
        // TSnackbar's manager shows one at a time.
        if (view.getParent() != null) return;
        if (parent instanceof FrameLayout) {
            parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        } else {
            parent.addView(view, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        view.post(() -> {
            view.setTranslationY(-view.getHeight());
            view.animate().translationY(0).setDuration(250).start();
        });
        handler.postDelayed(hide, duration == LENGTH_LONG ? LONG_DURATION_MS : duration);
    }

    public void dismiss() {
        handler.removeCallbacks(hide);
        // The bar is removed at once, where TSnackbar slides it out first.
        if (view.getParent() != null) parent.removeView(view);
    }

    /** dismiss */
    public void d() {
        dismiss();
    }
}
