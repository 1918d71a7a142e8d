/*
 * Creates the binding for a ListViewHolder: bind hands target, finder and source to a new
 * ViewBinding, which does the lookups and is returned for a later unbind.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainFundsMonitorListAdapter$ListViewHolder_ViewBinder implements ViewBinder<MainFundsMonitorListAdapter.ListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MainFundsMonitorListAdapter.ListViewHolder target, Object source) {
    return new MainFundsMonitorListAdapter$ListViewHolder_ViewBinding<>(target, finder, source);
  }
}
