/*
 * Binds the expert detail screen's views to the activity's fields by id and wires the back view's
 * click to onBackClick. inject looks up each required view in the given source and casts it to the
 * field's type. reset sets the same five fields back to null.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class ExpertDetailActivity$$ViewInjector<T extends ExpertDetailActivity> implements ButterKnife.Injector<T> 
{
  /**
   * Each description string names the field or method the id serves, so ButterKnife's error
   * message says which binding failed when findRequiredView cannot find a view.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) 
  {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'");
    target.recyclerSwipe = finder.castView(view, R.id.recycler_swipe, "field 'recyclerSwipe'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The listener goes on the same view that was assigned to back, so the back row both fills the
    // field and triggers onBackClick; the debouncing base class ignores a second tap that arrives
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() 
    {
		@Override public void doClick(android.view.View view) 
		{
	      target.onBackClick();
		}
     });
    view = finder.findRequiredView(source, R.id.follow, "field 'mFollow'");
    target.mFollow = finder.castView(view, R.id.follow, "field 'mFollow'");
    view = finder.findRequiredView(source, R.id.follow_ll, "field 'mFollowLl'");
    target.mFollowLl = finder.castView(view, R.id.follow_ll, "field 'mFollowLl'");
  }

  /**
   * Clears only the injected fields; the click listener stays attached to the view.
   */
  @Override public void reset(T target) 
  {
    target.recyclerView = null;
    target.recyclerSwipe = null;
    target.back = null;
    target.mFollow = null;
    target.mFollowLl = null;
  }
}
