/*
 * Gives ButterKnife a factory for the title row holder: bind builds a ViewBinding that finds the
 * holder's views in source, and returns it as the Unbinder.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FundsMonitorOverviewAdapter$TitleViewHolder_ViewBinder
    implements ViewBinder<FundsMonitorOverviewAdapter.TitleViewHolder> {
  @Override
  public Unbinder bind(Finder finder, final FundsMonitorOverviewAdapter.TitleViewHolder target, Object source) {
    return new FundsMonitorOverviewAdapter$TitleViewHolder_ViewBinding<>(target, finder, source);
  }
}
