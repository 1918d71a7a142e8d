/*
 * Creates the binding for a MainFundsMonitorDetailViewHolder: bind forwards target, finder and
 * source to a new ViewBinding, whose constructor performs every view lookup, and returns it so the
 * caller can unbind later.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainFundsMonitorDetailAdapter$MainFundsMonitorDetailViewHolder_ViewBinder implements ViewBinder<MainFundsMonitorDetailAdapter.MainFundsMonitorDetailViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MainFundsMonitorDetailAdapter.MainFundsMonitorDetailViewHolder target, Object source) {
    return new MainFundsMonitorDetailAdapter$MainFundsMonitorDetailViewHolder_ViewBinding<>(target, finder, source);
  }
}
