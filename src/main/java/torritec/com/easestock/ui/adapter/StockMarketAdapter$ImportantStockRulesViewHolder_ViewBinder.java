/*
 * Implements ButterKnife's ViewBinder for the rules holder by constructing the matching
 * ViewBinding, which does the field assignment and listener wiring and is returned as the
 * Unbinder.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StockMarketAdapter$ImportantStockRulesViewHolder_ViewBinder implements ViewBinder<StockMarketAdapter.ImportantStockRulesViewHolder> {
  @Override
  public Unbinder bind(Finder finder, StockMarketAdapter.ImportantStockRulesViewHolder target, Object source) {
    return new StockMarketAdapter$ImportantStockRulesViewHolder_ViewBinding<>(target, finder, source);
  }
}
