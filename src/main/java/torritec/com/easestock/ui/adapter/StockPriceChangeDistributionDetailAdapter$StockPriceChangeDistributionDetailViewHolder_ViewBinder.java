/*
 * Bridges Butter Knife's ViewBinder contract to the detail-row holder: bind builds the binding
 * that fills the holder's views from source and returns it as the Unbinder that later clears them.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StockPriceChangeDistributionDetailAdapter$StockPriceChangeDistributionDetailViewHolder_ViewBinder implements ViewBinder<StockPriceChangeDistributionDetailAdapter.StockPriceChangeDistributionDetailViewHolder> {
  @Override
  public Unbinder bind(Finder finder, StockPriceChangeDistributionDetailAdapter.StockPriceChangeDistributionDetailViewHolder target, Object source) {
    return new StockPriceChangeDistributionDetailAdapter$StockPriceChangeDistributionDetailViewHolder_ViewBinding<>(target, finder, source);
  }
}
