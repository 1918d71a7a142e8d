/*
 * Binds StockDetailActivity's three @InjectView fields to their layout views through ButterKnife's
 * Finder in inject, and sets them back to null in reset.
 */
package torritec.com.easestock.ui;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class StockDetailActivity$$ViewInjector<T extends StockDetailActivity> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The quoted text names the field in the error that findRequiredView raises when the
		// layout lacks this id; castView then casts the view to the field's type.
		view = finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'");
		target.recyclerSwipe = finder.castView(view, R.id.recycler_swipe, "field 'recyclerSwipe'");
		view = finder.findRequiredView(source, R.id.info_tab_head1, "field 'info_tab_head1'");
		target.info_tab_head1 = finder.castView(view, R.id.info_tab_head1, "field 'info_tab_head1'");
		view = finder.findRequiredView(source, R.id.info_tab_head2, "field 'info_tab_head2'");
		target.info_tab_head2 = finder.castView(view, R.id.info_tab_head2, "field 'info_tab_head2'");
	}

	@Override
	public void reset(T target) {
		target.recyclerSwipe = null;
		target.info_tab_head1 = null;
		target.info_tab_head2 = null;
	}
}
