/*
 * Binds the layout view recycler_swipe into BroadcastDetailActivity.recyclerSwipe when
 * ButterKnife.inject runs, throwing if the layout lacks that id, and clears the field again on
 * reset.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class BroadcastDetailActivity$$ViewInjector<T extends BroadcastDetailActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // id: recycler_swipe
        target.recyclerSwipe = (MySwipeRefreshLoadLayout) finder.castView(finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'"), R.id.recycler_swipe, "field 'recyclerSwipe'");
    }

    /**
     * Nulls the field, so the activity's recyclerSwipe null checks then treat the view as gone.
     */
    @Override
    public void reset(T target) {
        target.recyclerSwipe = null;
    }
}
