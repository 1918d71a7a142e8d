/*
 * Hands view binding for a turnover-rate rank row holder to the binding class, which looks up the
 * row's views and its detail button from the given source.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StockTurnoverRateRankAdapter$StockTurnoverRateRankViewHolder_ViewBinder
implements ViewBinder<StockTurnoverRateRankAdapter.StockTurnoverRateRankViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final StockTurnoverRateRankAdapter.StockTurnoverRateRankViewHolder target,
      Object source) {
    return new StockTurnoverRateRankAdapter$StockTurnoverRateRankViewHolder_ViewBinding<>(target, finder, source);
  }
}
