/*
 * Binds the invest list screen's views into its fields and wires up its back button. inject looks
 * up each required view in source by id, casts it to the field's type and stores it on the target.
 * reset clears the same six fields so the target stops holding the views. It is meant to be driven
 * by ButterKnife.inject, which InvestListActivity calls after setting its layout.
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

public class InvestListActivity$$ViewInjector<T extends InvestListActivity> implements ButterKnife.Injector<T> {
    /**
     * The back view is looked up once and used for both the field and its click listener. Each
     * required lookup fails when the layout lacks that id, so the layout must contain all six ids.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.button_back, "field 'back' and method 'back'");
        target.back = (ImageView) finder.castView(view, R.id.button_back, "field 'back'");
        // The debouncing listener drops rapid repeated clicks and forwards the remaining ones to
        // goBack.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.goBack();
                    }
                });
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'title'"), R.id.text_title, "field 'title'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.recyclerSwipe = (MySwipeRefreshLoadLayout) finder.castView((View) finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'"), R.id.recycler_swipe, "field 'recyclerSwipe'");
        target.mButtonTitleBarRightText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'"), R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'");
        target.mNoContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.no_content, "field 'mNoContent'"), R.id.no_content, "field 'mNoContent'");
    }

    /**
     * Sets to null exactly the fields that inject assigns, so both methods must change together
     * when a view binding is added or removed.
     */
    @Override public void reset(T target) {
        target.back = null;
        target.title = null;
        target.recyclerView = null;
        target.recyclerSwipe = null;
        target.mButtonTitleBarRightText = null;
        target.mNoContent = null;
    }
}
