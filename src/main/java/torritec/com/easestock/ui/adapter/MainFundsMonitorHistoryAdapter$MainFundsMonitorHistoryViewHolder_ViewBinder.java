/*
 * Creates the binding for a MainFundsMonitorHistoryViewHolder: bind forwards target, finder and
 * source to a new ViewBinding, whose constructor does the lookups, and returns it for a later
 * unbind.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainFundsMonitorHistoryAdapter$MainFundsMonitorHistoryViewHolder_ViewBinder implements ViewBinder<MainFundsMonitorHistoryAdapter.MainFundsMonitorHistoryViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MainFundsMonitorHistoryAdapter.MainFundsMonitorHistoryViewHolder target, Object source) {
    return new MainFundsMonitorHistoryAdapter$MainFundsMonitorHistoryViewHolder_ViewBinding<>(target, finder, source);
  }
}
