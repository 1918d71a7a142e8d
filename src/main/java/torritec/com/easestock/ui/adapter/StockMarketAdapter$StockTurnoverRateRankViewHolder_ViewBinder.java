/*
 * Hands back a fresh binding for a turnover-rate rank row holder; the returned Unbinder is what
 * the caller must keep to release those views later.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StockMarketAdapter$StockTurnoverRateRankViewHolder_ViewBinder implements ViewBinder<StockMarketAdapter.StockTurnoverRateRankViewHolder> {
  @Override
  public Unbinder bind(Finder finder, StockMarketAdapter.StockTurnoverRateRankViewHolder target, Object source) {
    return new StockMarketAdapter$StockTurnoverRateRankViewHolder_ViewBinding<>(target, finder, source);
  }
}
