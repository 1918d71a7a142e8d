/*
 * Binds the live room screen's view fields to the views with matching ids in the source, and sends
 * clicks on the back view to the activity's onBackClicked. inject looks up each view with
 * findRequiredView and then casts it to the field's type, so a missing id or a view of the wrong
 * type fails inside inject, using the given description. reset undoes the binding.
 */
package torritec.com.easestock.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class LiveroomDetailActivity$$ViewInjector<T extends LiveroomDetailActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each view is stored in its field before the next
        // lookup overwrites it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'");
        target.recyclerSwipe = (MySwipeRefreshLoadLayout) finder.castView(view, R.id.recycler_swipe, "field 'recyclerSwipe'");
        view = (View) finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'back'");
        target.mBack = (LinearLayout) finder.castView(view, R.id.back, "field 'mBack'");
        // The debouncing listener filters rapid repeat taps, so one tap leads to one call to
        // onBackClicked.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onBackClicked();
                    }
                }
        );
        view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
        view = (View) finder.findRequiredView(source, R.id.pk_image, "field 'mPkImage'");
        target.mPkImage = (ImageView) finder.castView(view, R.id.pk_image, "field 'mPkImage'");
        view = (View) finder.findRequiredView(source, R.id.no_content, "field 'mNoContent'");
        target.mNoContent = (TextView) finder.castView(view, R.id.no_content, "field 'mNoContent'");
        view = (View) finder.findRequiredView(source, R.id.online_sum, "field 'mOnlineSum'");
        target.mOnlineSum = (TextView) finder.castView(view, R.id.online_sum, "field 'mOnlineSum'");
    }

    @Override
    public void reset(T target) {
        // All seven bound fields are set to null so the target keeps no references to the views.
        // They must not be used again until inject runs.
        target.recyclerView = null;
        target.recyclerSwipe = null;
        target.mBack = null;
        target.mTitle = null;
        target.mPkImage = null;
        target.mNoContent = null;
        target.mOnlineSum = null;
    }
}
