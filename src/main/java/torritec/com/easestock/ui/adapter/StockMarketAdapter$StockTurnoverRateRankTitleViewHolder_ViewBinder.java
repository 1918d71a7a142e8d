/*
 * Hands the binding of a turnover-rate title holder to the matching binding class and returns it
 * as the unbinder.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StockMarketAdapter$StockTurnoverRateRankTitleViewHolder_ViewBinder implements ViewBinder<StockMarketAdapter.StockTurnoverRateRankTitleViewHolder> {
  @Override
  public Unbinder bind(Finder finder, StockMarketAdapter.StockTurnoverRateRankTitleViewHolder target, Object source) {
    return new StockMarketAdapter$StockTurnoverRateRankTitleViewHolder_ViewBinding<>(target, finder, source);
  }
}
