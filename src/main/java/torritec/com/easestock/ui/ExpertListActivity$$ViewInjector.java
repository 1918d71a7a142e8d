/*
 * Binds the expert-list screen's title and three tab views into the activity's fields and wires
 * the back button to onBackClick. reset clears the four fields but leaves the click listener in
 * place.
 */
package torritec.com.easestock.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class ExpertListActivity$$ViewInjector<T extends ExpertListActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'title'");
    target.title = finder.castView(view, R.id.text_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.recommend_tab, "field 'mRecommendTab'");
    target.mRecommendTab = finder.castView(view, R.id.recommend_tab, "field 'mRecommendTab'");
    view = finder.findRequiredView(source, R.id.heat_tab, "field 'mHeatTab'");
    target.mHeatTab = finder.castView(view, R.id.heat_tab, "field 'mHeatTab'");
    view = finder.findRequiredView(source, R.id.all_tab, "field 'mAllTab'");
    target.mAllTab = finder.castView(view, R.id.all_tab, "field 'mAllTab'");
    view = finder.findRequiredView(source, R.id.button_back, "method 'back'");
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it
    // after the previous click, so a burst of taps on back calls onBackClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onBackClick();
        }
      });
  }

  @Override
  public void reset(T target) {
    target.title = null;
    target.mRecommendTab = null;
    target.mHeatTab = null;
    target.mAllTab = null;
  }
}
