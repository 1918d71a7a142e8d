/*
 * Binds DirectDetailWebViewActivity's views for ButterKnife by handing target, finder and source
 * to its _ViewBinding; the returned Unbinder releases them.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DirectDetailWebViewActivity_ViewBinder implements ViewBinder<DirectDetailWebViewActivity> {
  @Override
  public Unbinder bind(Finder finder, DirectDetailWebViewActivity target, Object source) {
    // Every source is treated as an activity binding.
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, DirectDetailWebViewActivity target, Object source) {
    return new DirectDetailWebViewActivity_ViewBinding<>(target, finder, source);
  }
}
