/*
 * Implements ButterKnife's ViewBinder for the nested HardenStockHistoryViewHolder; bind only
 * constructs the matching _ViewBinding, which assigns the views and the click listener.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HardenStockHistoryAdapter$HardenStockHistoryViewHolder_ViewBinder implements ViewBinder<HardenStockHistoryAdapter.HardenStockHistoryViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HardenStockHistoryAdapter.HardenStockHistoryViewHolder target, Object source) {
    return new HardenStockHistoryAdapter$HardenStockHistoryViewHolder_ViewBinding<>(target, finder, source);
  }
}
