/*
 * Binds four fields of CombinationDetailActivity to views found by id in the given source and
 * gives the back button a debounced click listener that calls onBackClicked. reset clears the
 * fields again.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class CombinationDetailActivity$$ViewInjector<T extends CombinationDetailActivity> implements ButterKnife.Injector<T> {

    /**
     * Each required lookup throws when the id is missing from source, so a layout without any of
     * these five ids cannot be injected. The quoted field or method text only feeds that error
     * message.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'");
        target.recyclerSwipe = finder.castView(view, R.id.recycler_swipe, "field 'recyclerSwipe'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
        target.mTextTitle = finder.castView(view, R.id.text_title, "field 'mTextTitle'");
        view = finder.findRequiredView(source, R.id.button_title_bar_right_image, "field 'mButtonTitleBarRightImage'");
        target.mButtonTitleBarRightImage = finder.castView(view, R.id.button_title_bar_right_image, "field 'mButtonTitleBarRightImage'");
        view = finder.findRequiredView(source, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'");
        target.mButtonTitleBarRightText = finder.castView(view, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'");
        view = finder.findRequiredView(source, R.id.button_back, "method 'back'");
        // The debounced listener ignores further clicks until it re-enables itself on the main
        // thread, so a fast double tap calls onBackClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onBackClicked();
            }
        });
    }

    /**
     * Nulls only the four fields. The back button's listener stays attached to its view.
     */
    @Override public void reset(T target) {
        target.recyclerSwipe = null;
        target.mTextTitle = null;
        target.mButtonTitleBarRightImage = null;
        target.mButtonTitleBarRightText = null;
    }
}
