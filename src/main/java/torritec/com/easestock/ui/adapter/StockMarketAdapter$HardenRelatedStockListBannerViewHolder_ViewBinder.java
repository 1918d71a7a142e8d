/*
 * Implements ButterKnife's ViewBinder for the banner holder. bind only constructs the matching
 * ViewBinding, which does all of the view lookup and listener wiring, and returns it as the
 * Unbinder.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StockMarketAdapter$HardenRelatedStockListBannerViewHolder_ViewBinder implements ViewBinder<StockMarketAdapter.HardenRelatedStockListBannerViewHolder> {
  @Override
  public Unbinder bind(Finder finder, StockMarketAdapter.HardenRelatedStockListBannerViewHolder target, Object source) {
    return new StockMarketAdapter$HardenRelatedStockListBannerViewHolder_ViewBinding<>(target, finder, source);
  }
}
