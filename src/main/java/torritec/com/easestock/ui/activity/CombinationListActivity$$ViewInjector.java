/*
 * Binds CombinationListActivity's back button, title, recycler view and swipe layout to their
 * views by id, casting each one to its field's type; reset sets the same four fields back to null
 * so the activity stops holding the views.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class CombinationListActivity$$ViewInjector<T extends CombinationListActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted field name is only a description, which ButterKnife puts in its error message
        // when a view is missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.button_back, "field 'back'");
        target.back = finder.castView(view, R.id.button_back, "field 'back'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'title'");
        target.title = finder.castView(view, R.id.text_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'");
        target.recyclerSwipe = finder.castView(view, R.id.recycler_swipe, "field 'recyclerSwipe'");
    }

    @Override
    public void reset(T target) {
        target.back = null;
        target.title = null;
        target.recyclerView = null;
        target.recyclerSwipe = null;
    }
}
