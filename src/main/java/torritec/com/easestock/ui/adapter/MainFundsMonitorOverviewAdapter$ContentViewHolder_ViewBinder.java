/*
 * Binds a ContentViewHolder by passing the finder, holder and source to a new
 * ContentViewHolder_ViewBinding, which looks up the views immediately and is returned as the
 * Unbinder.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainFundsMonitorOverviewAdapter$ContentViewHolder_ViewBinder implements ViewBinder<MainFundsMonitorOverviewAdapter.ContentViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MainFundsMonitorOverviewAdapter.ContentViewHolder target, Object source) {
    return new MainFundsMonitorOverviewAdapter$ContentViewHolder_ViewBinding<>(target, finder, source);
  }
}
