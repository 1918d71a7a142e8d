/*
 * Implements Butter Knife's ViewBinder for the price-change rank holder: bind constructs the
 * binding that fills the holder's views and returns it so they can be unbound later.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StockPriceChangeRankAdapter$StockPriceChangeRankViewHolder_ViewBinder implements ViewBinder<StockPriceChangeRankAdapter.StockPriceChangeRankViewHolder> {
  @Override
  public Unbinder bind(Finder finder, StockPriceChangeRankAdapter.StockPriceChangeRankViewHolder target, Object source) {
    return new StockPriceChangeRankAdapter$StockPriceChangeRankViewHolder_ViewBinding<>(target, finder, source);
  }
}
