/*
 * Lets ButterKnife bind a FundsMonitorRowViewHolder: bind builds a
 * FundsMonitorRowViewHolder_ViewBinding over source and returns it for later unbinding.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FundsMonitorRowViewHolder_ViewBinder
    implements ViewBinder<FundsMonitorRowViewHolder> {
  @Override
  public Unbinder bind(Finder finder, final FundsMonitorRowViewHolder target, Object source) {
    return new FundsMonitorRowViewHolder_ViewBinding<>(target, finder, source);
  }
}
