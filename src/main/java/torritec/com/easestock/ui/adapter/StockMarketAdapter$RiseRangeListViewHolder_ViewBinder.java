/*
 * Implements ButterKnife's ViewBinder for the rise range holder. bind constructs the matching
 * ViewBinding and returns it as the Unbinder.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StockMarketAdapter$RiseRangeListViewHolder_ViewBinder implements ViewBinder<StockMarketAdapter.RiseRangeListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, StockMarketAdapter.RiseRangeListViewHolder target, Object source) {
    return new StockMarketAdapter$RiseRangeListViewHolder_ViewBinding<>(target, finder, source);
  }
}
