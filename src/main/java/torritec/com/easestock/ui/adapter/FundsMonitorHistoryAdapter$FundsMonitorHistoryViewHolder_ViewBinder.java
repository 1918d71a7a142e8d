/*
 * Implements ButterKnife's ViewBinder for FundsMonitorHistoryViewHolder: bind passes straight to
 * createBinding, which returns a new ViewBinding that sets the holder's two text fields and its
 * detail-button click listener when it is constructed.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class  FundsMonitorHistoryAdapter$FundsMonitorHistoryViewHolder_ViewBinder
  implements ViewBinder<FundsMonitorHistoryAdapter.FundsMonitorHistoryViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, FundsMonitorHistoryAdapter.FundsMonitorHistoryViewHolder viewHolder, Object source)
  {
    return createBinding(finder, viewHolder, source);
  }

  public Unbinder createBinding(Finder finder, FundsMonitorHistoryAdapter.FundsMonitorHistoryViewHolder viewHolder, Object source)
  {
    return new  FundsMonitorHistoryAdapter$FundsMonitorHistoryViewHolder_ViewBinding<>(viewHolder, finder, source);
  }
}
