/*
 * Binds the views and the back-button click of a ChatNoticeActivity from its layout onto the
 * activity's fields, and clears those fields again. ButterKnife.inject(this) in the activity's
 * onCreate runs inject, so the activity's fields are usable after that call; reset undoes the
 * field assignments.
 */
package torritec.com.easestock.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class ChatNoticeActivity$$ViewInjector<T extends ChatNoticeActivity> implements ButterKnife.Injector<T> {
    /**
     * Each view is fetched with findRequiredView and then checked with castView. A missing id or a
     * view of the wrong type fails right here, with the quoted description in the error, and not
     * later as a null or a cast error.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back button is held in a local variable because it is used twice: once for the field
        // and once to attach the click listener.
        view = (View) finder.findRequiredView(source, R.id.button_back, "field 'back' and method 'back'");
        target.back = (ImageView) finder.castView(view, R.id.button_back, "field 'back'");
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap on back runs onBackClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBackClick();
            }
        });
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'title'"), R.id.text_title, "field 'title'");
        target.mButtonTitleBarRightImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.button_title_bar_right_image, "field 'mButtonTitleBarRightImage'"), R.id.button_title_bar_right_image, "field 'mButtonTitleBarRightImage'");
        target.mButtonTitleBarRightText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'"), R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.recyclerSwipe = (MySwipeRefreshLoadLayout) finder.castView((View) finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'"), R.id.recycler_swipe, "field 'recyclerSwipe'");
        target.mNoContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.no_content, "field 'mNoContent'"), R.id.no_content, "field 'mNoContent'");
    }

    /**
     * Nulls the same seven fields that inject set, so the activity no longer holds references to
     * its views after unbinding; the click listener is not removed here.
     */
    @Override public void reset(T target) {
        target.back = null;
        target.title = null;
        target.mButtonTitleBarRightImage = null;
        target.mButtonTitleBarRightText = null;
        target.recyclerView = null;
        target.recyclerSwipe = null;
        target.mNoContent = null;
    }
}
