/*
 * Implements ButterKnife's ViewBinder for the industry holder. bind constructs the matching
 * ViewBinding and returns it as the Unbinder.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StockMarketAdapter$IndustryViewHolder_ViewBinder implements ViewBinder<StockMarketAdapter.IndustryViewHolder> {
  @Override
  public Unbinder bind(Finder finder, StockMarketAdapter.IndustryViewHolder target, Object source) {
    return new StockMarketAdapter$IndustryViewHolder_ViewBinding<>(target, finder, source);
  }
}
