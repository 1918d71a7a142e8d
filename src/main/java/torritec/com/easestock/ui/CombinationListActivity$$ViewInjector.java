/*
 * Binds the four views of the combination list screen into the activity's fields and releases them
 * again. inject looks up each view by resource id in the given source and casts it to the field's
 * type. reset sets every bound field back to null.
 */
package torritec.com.easestock.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class CombinationListActivity$$ViewInjector<T extends CombinationListActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // This variable is reused for each lookup. The description string passed with each id
        // names the field in the error ButterKnife raises when the view is missing or has the
        // wrong type.
        View view;
        view = (View) finder.findRequiredView(source, R.id.button_back, "field 'back'");
        target.back = (ImageView) finder.castView(view, R.id.button_back, "field 'back'");
        view = (View) finder.findRequiredView(source, R.id.text_title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.text_title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'");
        target.recyclerSwipe = (MySwipeRefreshLoadLayout) finder.castView(view, R.id.recycler_swipe, "field 'recyclerSwipe'");
    }

    @Override
    public void reset(T target) {
        target.back = null;
        target.title = null;
        target.recyclerView = null;
        target.recyclerSwipe = null;
    }
}
