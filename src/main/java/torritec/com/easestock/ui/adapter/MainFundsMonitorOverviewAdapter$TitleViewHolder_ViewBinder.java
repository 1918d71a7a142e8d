/*
 * Binds a TitleViewHolder by creating a TitleViewHolder_ViewBinding, which fills the holder's
 * views and wires the click immediately, and returns that binding as the Unbinder.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainFundsMonitorOverviewAdapter$TitleViewHolder_ViewBinder implements ViewBinder<MainFundsMonitorOverviewAdapter.TitleViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MainFundsMonitorOverviewAdapter.TitleViewHolder target, Object source) {
    return new MainFundsMonitorOverviewAdapter$TitleViewHolder_ViewBinding<>(target, finder, source);
  }
}
