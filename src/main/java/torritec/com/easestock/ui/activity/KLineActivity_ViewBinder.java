/*
 * Lets ButterKnife bind a KLineActivity by creating a KLineActivity_ViewBinding from the target,
 * finder and source, returned as the Unbinder.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KLineActivity_ViewBinder implements ViewBinder<KLineActivity> {
  @Override
  public Unbinder bind(Finder finder, KLineActivity target, Object source) {
    return new KLineActivity_ViewBinding<>(target, finder, source);
  }
}
