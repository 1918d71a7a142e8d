/*
 * Connects an ExpertListActivity to its layout. inject looks up four required views by id in the
 * source, casts them into the activity's fields, and routes taps on the back button to the
 * activity's back method. reset nulls those fields again.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

@SuppressWarnings("unchecked")
public class ExpertListActivity$$ViewInjector<T extends ExpertListActivity> implements ButterKnife.Injector<T> {

  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.title = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'title'"), R.id.text_title, "field 'title'");
    target.mRecommendTab = finder.castView(finder.findRequiredView(source, R.id.recommend_tab, "field 'mRecommendTab'"), R.id.recommend_tab, "field 'mRecommendTab'");
    target.mHeatTab = finder.castView(finder.findRequiredView(source, R.id.heat_tab, "field 'mHeatTab'"), R.id.heat_tab, "field 'mHeatTab'");
    target.mAllTab = finder.castView(finder.findRequiredView(source, R.id.all_tab, "field 'mAllTab'"), R.id.all_tab, "field 'mAllTab'");
    // The back button is looked up only to attach its click. No field keeps it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.button_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  public void reset(T target) {
    target.title = null;
    target.mRecommendTab = null;
    target.mHeatTab = null;
    target.mAllTab = null;
  }
}
