/*
 * Fills TaskBeginnerActivity's view fields from its layout and wires the back button to
 * onBackClicked. inject finds each required view by id in the source, casts it to the field's
 * type, and reports an error with the field description if the id is missing or the type does not
 * match. reset sets those six fields back to null.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class TaskBeginnerActivity$$ViewInjector<T extends TaskBeginnerActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method bound to this id, so an error for a
        // missing button_back names both.
        view = finder.findRequiredView(source, R.id.button_back, "field 'back' and method 'back'");


        // The found view is kept in a local variable so that the same instance also gets the click
        // listener.
        target.back = (ImageView) finder.castView(view, R.id.button_back, "field 'back'");
        // The debouncing listener drops clicks that come in quick succession; the back button then
        // calls onBackClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClicked();
            }
        });
        // The other five fields need only a lookup and a cast, since no click handler is bound to
        // them.
        target.title = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'title'"), R.id.text_title, "field 'title'");
        target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.recyclerSwipe = (MySwipeRefreshLoadLayout) finder.castView(finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'"), R.id.recycler_swipe, "field 'recyclerSwipe'");
        target.mButtonTitleBarRightText = (TextView) finder.castView(finder.findRequiredView(source, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'"), R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'");
        target.mNoContent = (TextView) finder.castView(finder.findRequiredView(source, R.id.no_content, "field 'mNoContent'"), R.id.no_content, "field 'mNoContent'");
    }

    @Override
    public void reset(T target) {
        // After reset, the activity's view fields are null until inject runs again.
        target.back = null;
        target.title = null;
        target.recyclerView = null;
        target.recyclerSwipe = null;
        target.mButtonTitleBarRightText = null;
        target.mNoContent = null;
    }
}
