/*
 * Butter Knife entry point for HitMostRulesStockListTitleViewHolder: bind returns a new
 * ViewBinding that wires the title text and the detail button's click to the holder.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HitRulesOverviewAdapter$HitMostRulesStockListTitleViewHolder_ViewBinder
  implements ViewBinder<HitRulesOverviewAdapter.HitMostRulesStockListTitleViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HitRulesOverviewAdapter.HitMostRulesStockListTitleViewHolder target,
      Object source) {
    return new HitRulesOverviewAdapter$HitMostRulesStockListTitleViewHolder_ViewBinding<>(target, finder, source);
  }
}
