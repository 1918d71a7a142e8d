/*
 * ViewBinder for HitMostRulesStockViewHolder; bind returns a new
 * HitMostRulesStockViewHolder_ViewBinding that performs every lookup and listener hookup.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HitMostRulesStockViewHolder_ViewBinder implements ViewBinder<HitMostRulesStockViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HitMostRulesStockViewHolder target, Object source) {
    return new HitMostRulesStockViewHolder_ViewBinding<>(target, finder, source);
  }
}
