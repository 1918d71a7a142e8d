/*
 * Implements ButterKnife's ViewBinder for the market monitor holder. bind constructs the matching
 * ViewBinding and returns it as the Unbinder.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StockMarketAdapter$MarketMonitorCountViewHolder_ViewBinder implements ViewBinder<StockMarketAdapter.MarketMonitorCountViewHolder> {
  @Override
  public Unbinder bind(Finder finder, StockMarketAdapter.MarketMonitorCountViewHolder target, Object source) {
    return new StockMarketAdapter$MarketMonitorCountViewHolder_ViewBinding<>(target, finder, source);
  }
}
