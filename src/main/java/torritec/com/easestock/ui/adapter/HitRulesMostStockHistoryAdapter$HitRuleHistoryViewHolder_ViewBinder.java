/*
 * Implements ButterKnife's ViewBinder for the row holder of the most-hit stock history list. bind
 * hands its arguments to createBinding, which builds the binding object that finds the row's day
 * and count views and wires the detail button.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HitRulesMostStockHistoryAdapter$HitRuleHistoryViewHolder_ViewBinder implements ViewBinder<HitRulesMostStockHistoryAdapter.HitRuleHistoryViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HitRulesMostStockHistoryAdapter.HitRuleHistoryViewHolder target,
Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(final Finder finder, final HitRulesMostStockHistoryAdapter.HitRuleHistoryViewHolder target, Object source) {
    return new HitRulesMostStockHistoryAdapter$HitRuleHistoryViewHolder_ViewBinding<>(target, finder, source);
  }
}
