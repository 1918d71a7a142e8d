/*
 * Binds the four views that LiveroomListActivity needs, looked up by id in its layout, to the
 * activity's fields. A debounced click on the back button goes to onBackClicked. If any view is
 * missing, ButterKnife's findRequiredView fails, and its message names the field. reset clears the
 * same four fields, so the activity keeps no references to views after unbinding.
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

public class LiveroomListActivity$$ViewInjector<T extends LiveroomListActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.button_back, "field 'back' and method 'back'");
        target.back = finder.castView(view, R.id.button_back, "field 'back'");
		// A debounced listener drops a second click that arrives in the same short window, so a
		// double tap does not run onBackClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onBackClicked();
			}
		});

		view = finder.findRequiredView(source, R.id.text_title, "field 'title'");
		target.title = finder.castView(view, R.id.text_title, "field 'title'");

		view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");

		view = finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'");
		target.recyclerSwipe = finder.castView(view, R.id.recycler_swipe, "field 'recyclerSwipe'");
    }

    /**
     * Must clear exactly the fields set in inject; a field added there must also be nulled here.
     */
    @Override public void reset(T target) {
        target.back = null;
        target.title = null;
        target.recyclerView = null;
        target.recyclerSwipe = null;
    }
}
