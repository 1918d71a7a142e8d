/*
 * Binds the views of ScoreRecordListActivity to its fields through ButterKnife and wires its back
 * button. inject looks up each id in source through the finder and casts it into the matching
 * field on the target. The back view also gets a debounced click handler that calls target.back().
 * reset sets the same six fields back to null.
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

public class ScoreRecordListActivity$$ViewInjector<T extends ScoreRecordListActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The third argument is the description ButterKnife puts in the error raised when the
        // required view is absent from the layout.
        view = finder.findRequiredView(source, R.id.button_back, "field 'back' and method 'back'");
        target.back = finder.castView(view, R.id.button_back, "field 'back'");
        // DebouncingOnClickListener drops clicks that arrive too close together, so a fast double
        // tap calls back() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = finder.findRequiredView(source, R.id.text_title, "field 'title'");
        target.title = finder.castView(view, R.id.text_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'");
        target.recyclerSwipe = finder.castView(view, R.id.recycler_swipe, "field 'recyclerSwipe'");
        view = finder.findRequiredView(source, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'");
        target.mButtonTitleBarRightText = finder.castView(view, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'");
        view = finder.findRequiredView(source, R.id.no_content, "field 'mNoContent'");
        target.mNoContent = finder.castView(view, R.id.no_content, "field 'mNoContent'");
    }

    @Override
    public void reset(T target) {
        // Clears the view references held by the target; the click listener set in inject is not
        // removed here.
        target.back = null;
        target.title = null;
        target.recyclerView = null;
        target.recyclerSwipe = null;
        target.mButtonTitleBarRightText = null;
        target.mNoContent = null;
    }
}
