/*
 * Connects ButterKnife to MonitorFragment: bind passes straight to createBinding, which builds a
 * MonitorFragment_ViewBinding for the target and returns it as the Unbinder.
 */
package torritec.com.easestock.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MonitorFragment_ViewBinder implements ViewBinder<MonitorFragment> {
  @Override
  public Unbinder bind(Finder finder, MonitorFragment target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, MonitorFragment target, Object source) {
    return new MonitorFragment_ViewBinding<>(target, finder, source);
  }
}
