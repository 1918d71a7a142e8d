/*
 * Implements Butter Knife's ViewBinder for the turnover rank holder by building and returning the
 * binding that fills and later clears its views.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StockTurnoverRankAdapter$StockTurnoverRankViewHolder_ViewBinder implements ViewBinder<StockTurnoverRankAdapter.StockTurnoverRankViewHolder> {
  @Override
  public Unbinder bind(Finder finder, StockTurnoverRankAdapter.StockTurnoverRankViewHolder target, Object source) {
    return new StockTurnoverRankAdapter$StockTurnoverRankViewHolder_ViewBinding<>(target, finder, source);
  }
}
