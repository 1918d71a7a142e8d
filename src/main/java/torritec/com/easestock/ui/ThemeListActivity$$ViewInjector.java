/*
 * Binds ThemeListActivity's four view fields to views looked up by resource id in the given
 * source, and wires the back button to the activity's onBackClicked. reset clears the same fields.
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

public class ThemeListActivity$$ViewInjector<T extends ThemeListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description string when the id is absent, and castView fails
    // when the view has another type, so a layout lacking these ids cannot be injected.
    view = (View) finder.findRequiredView(source, R.id.button_back, "field 'back' and method 'back'");
    target.back = (ImageView) finder.castView(view, R.id.button_back, "field 'back'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run once after
    // the first, so a quick double tap goes back only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onBackClicked();
        }
      });
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'title'"), R.id.text_title, "field 'title'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.recyclerSwipe = (MySwipeRefreshLoadLayout) finder.castView((View) finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'"), R.id.recycler_swipe, "field 'recyclerSwipe'");
  }

  /**
   * Nulls every bound field so the target no longer holds the views.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.recyclerSwipe = null;
  }
}
