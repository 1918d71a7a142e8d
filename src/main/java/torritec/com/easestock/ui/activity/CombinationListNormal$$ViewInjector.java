/*
 * Fills the four view fields of a CombinationListNormal from views found by ID in the given
 * source, and nulls them again in reset. inject must run after the layout is set, since every
 * lookup is required; reset drops the references so the target no longer holds its views.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class CombinationListNormal$$ViewInjector <T extends CombinationListNormal> implements ButterKnife.Injector <T> {

	@Override
	public void inject( final ButterKnife.Finder finder, final T target, final Object source) {
		// The quoted text names the field in the error raised when the view is missing or cannot
		// be cast to the field's type.
		target.back = finder.castView(finder.findRequiredView(source, R.id.button_back, "field 'back'"), R.id.button_back, "field 'back'");
		target.title = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'title'"), R.id.text_title, "field 'title'");
		target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
		target.recyclerSwipe = finder.castView(finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'"), R.id.recycler_swipe, "field 'recyclerSwipe'");
	}

	@Override
	public void reset( final T target) {
		target.back = null;
		target.title = null;
		target.recyclerView = null;
		target.recyclerSwipe = null;
	}
}
