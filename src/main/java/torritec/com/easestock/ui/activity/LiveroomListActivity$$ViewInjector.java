/*
 * Binds the activity's four view fields from the inflated layout and gives the back button its
 * click listener; reset clears the same fields. Each lookup passes a description naming the field
 * or method the id serves.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class LiveroomListActivity$$ViewInjector<T extends LiveroomListActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The back button view is stored in back and also gets the listener that calls onBackClicked.
        View view = finder.findRequiredView(source, R.id.button_back, "field 'back' and method 'back'");
        // One lookup of the back button serves both the field cast and the listener below, so both
        // use the same view.
        target.back = ((ImageView) finder.castView(view, R.id.button_back, "field 'back'"));
        view.setOnClickListener(new LiveroomListActivity$$ViewInjector$1(this, target));

        target.title = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'title'"), R.id.text_title, "field 'title'");
        target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.recyclerSwipe = (MySwipeRefreshLoadLayout) finder.castView(finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'"), R.id.recycler_swipe, "field 'recyclerSwipe'");
    }

    @Override
    public void reset(T target) {
        // Clears every field that inject sets, so the activity keeps no view references after
        // reset.
        target.back = null;
        target.title = null;
        target.recyclerView = null;
        target.recyclerSwipe = null;
    }

}
