/*
 * Binds the activity's view fields for ButterKnife: inject looks up each required view in source
 * by its resource id, casts it to the field's type and stores it on the target. It also routes
 * clicks on the back view to onBackClick. reset sets the same five fields back to null, so the
 * activity must not use them again until inject runs.
 */
package torritec.com.easestock.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class ExpertDetailActivity$$ViewInjector<T extends ExpertDetailActivity> implements ButterKnife.Injector<T> {
	public ExpertDetailActivity$$ViewInjector()
	{
	}

	@Override
	public void inject( ButterKnife.Finder finder, final T target, Object source )
	{
		target.recyclerView = (RecyclerView) finder.castView( (View) finder.findRequiredView( source, R.id.recycler_view, "field 'recyclerView'" ), R.id.recycler_view, "field 'recyclerView'" );
		target.recyclerSwipe = (MySwipeRefreshLoadLayout) finder.castView( (View) finder.findRequiredView( source, R.id.recycler_swipe, "field 'recyclerSwipe'" ), R.id.recycler_swipe, "field 'recyclerSwipe'" );
		View view;
		view = (View) finder.findRequiredView( source, R.id.back, "field 'back' and method 'back'" );
		target.back = (LinearLayout) finder.castView( view, R.id.back, "field 'back'" );
		// DebouncingOnClickListener ignores further taps that arrive in quick succession, so a
		// rapid double tap on back calls onBackClick only once.
		view.setOnClickListener( new DebouncingOnClickListener() {
							@Override
							public void doClick(View p0)
							{
						       target.onBackClick();
							}
						} );
		target.mFollow = (ImageView) finder.castView( (View) finder.findRequiredView( source, R.id.follow, "field 'mFollow'" ), R.id.follow, "field 'mFollow'" );
		target.mFollowLl = (LinearLayout) finder.castView( (View) finder.findRequiredView( source, R.id.follow_ll, "field 'mFollowLl'" ), R.id.follow_ll, "field 'mFollowLl'" );
	}

	@Override
	public void reset( T target )
	{
		target.recyclerView = null;
		target.recyclerSwipe = null;
		target.back = null;
		target.mFollow = null;
		target.mFollowLl = null;
	}
}
