/*
 * Binds HomeActivity's three view fields through ButterKnife's Finder. Each field is looked up as
 * a required view by its id and cast to the field's type, and the field name is passed in for use
 * in the lookup's messages. reset nulls the same three fields, so the activity no longer holds
 * those views after unbinding.
 */
package torritec.com.easestock.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class HomeActivity$$ViewInjector<T extends HomeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = (RecyclerView) finder.castView(
        (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.mGlobalSearch = (LinearLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.global_search, "field 'mGlobalSearch'"), R.id.global_search, "field 'mGlobalSearch'");
    target.recyclerSwipe = (MySwipeRefreshLoadLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'"), R.id.recycler_swipe, "field 'recyclerSwipe'");
  }

  /**
   * Must clear exactly the fields inject assigns, so a field added to inject needs a matching null
   * here.
   */
  @Override public void reset(T target) {
    target.recyclerView = null;
    target.mGlobalSearch = null;
    target.recyclerSwipe = null;
  }
}
