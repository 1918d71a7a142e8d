/*
 * Binds a BrokeTheNewsActivity by building its view binding, which looks up the views straight
 * away and returns the Unbinder that clears them.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrokeTheNewsActivity_ViewBinder implements ViewBinder<BrokeTheNewsActivity> {
  @Override
  public Unbinder bind(Finder finder, BrokeTheNewsActivity target, Object source) {
    return new BrokeTheNewsActivity_ViewBinding<>(target, finder, source);
  }
}
