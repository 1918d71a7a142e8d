/*
 * Creates the binding for a price-change distribution row holder, passing the finder and source
 * through unchanged; each bind call returns a new binding object, one per holder bound.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StockPriceChangeDistributionAdapter$StockPriceChangeDistributionViewHolder_ViewBinder implements ViewBinder<StockPriceChangeDistributionAdapter.StockPriceChangeDistributionViewHolder> {
  @Override
  public Unbinder bind(Finder finder, StockPriceChangeDistributionAdapter.StockPriceChangeDistributionViewHolder target, Object source) {
    return new StockPriceChangeDistributionAdapter$StockPriceChangeDistributionViewHolder_ViewBinding<>(target, finder, source);
  }
}
