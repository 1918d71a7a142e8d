/*
 * Binds the two views of BroadcastHistoryActivity: inject finds the recycler list and the swipe
 * refresh/load layout by ID in the source and stores them in the target's fields, and reset clears
 * those fields.
 */
package torritec.com.easestock.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class BroadcastHistoryActivity$$ViewInjector<T extends BroadcastHistoryActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'");
        target.recyclerSwipe = (MySwipeRefreshLoadLayout) finder.castView(view, R.id.recycler_swipe, "field 'recyclerSwipe'");
    }

    /**
     * Sets both bindings to null so the target keeps no references to the views.
     */
    @Override public void reset(T target) {
        target.mRecyclerView = null;
        target.recyclerSwipe = null;
    }
}
