/*
 * Binds the four views that CombinationListRecommendActivity uses to its fields, and clears them
 * again. inject looks up each view by id in the given source, casts it to the field's type and
 * assigns it, and reset sets the same fields back to null.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class CombinationListRecommendActivity$$ViewInjector<T extends CombinationListRecommendActivity>  implements ButterKnife.Injector<T>{
  /**
   * Every view here is required, so a layout that lacks one of these ids makes findRequiredView
   * fail, and the quoted string names the field in that failure.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.button_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.text_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'");
    target.recyclerSwipe = (MySwipeRefreshLoadLayout) finder.castView(view, R.id.recycler_swipe, "field 'recyclerSwipe'");
  }

  @Override public void reset(T target) {
    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.recyclerSwipe = null;
  }
}
