/*
 * Binds the live-room detail screen's views to the activity's fields by resource id, and later
 * clears them. inject looks up each required view in the source, casts it into the matching field,
 * and gives the back view a debounced click listener that calls target.back(). reset nulls the
 * same fields so the activity stops holding the views.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class LiveroomDetailActivity$$ViewInjector<T extends LiveroomDetailActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the layout, and the quoted text names
        // the field in that failure, so one missing id stops injection at that point.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'");
        target.recyclerSwipe = finder.castView(view, R.id.recycler_swipe, "field 'recyclerSwipe'");
        view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'back'");
        target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
        // DebouncingOnClickListener filters out rapid repeated clicks, so fast taps on back
        // usually reach target.back() once.
        view.setOnClickListener(new DebouncingOnClickListener() { @Override  public void doClick(
                View p0
        ) {
            target.back();
        } });
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.pk_image, "field 'mPkImage'");
        target.mPkImage = finder.castView(view, R.id.pk_image, "field 'mPkImage'");
        view = finder.findRequiredView(source, R.id.no_content, "field 'mNoContent'");
        target.mNoContent = finder.castView(view, R.id.no_content, "field 'mNoContent'");
        view = finder.findRequiredView(source, R.id.online_sum, "field 'mOnlineSum'");
        target.mOnlineSum = finder.castView(view, R.id.online_sum, "field 'mOnlineSum'");
    }

    /**
     * Must mirror inject: every field assigned there is nulled here, or that view stays referenced
     * after reset.
     */
    @Override public void reset(T target) {
        target.recyclerView = null;
        target.recyclerSwipe = null;
        target.mBack = null;
        target.mTitle = null;
        target.mPkImage = null;
        target.mNoContent = null;
        target.mOnlineSum = null;
    }
}
