/*
 * Implements ButterKnife's ViewBinder for the stock row holder of the hit-rule detail list. bind
 * hands its arguments to createBinding, which builds the binding object that finds the row's views
 * and wires its click handler.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HitRuleDetailAdapter$HitRulesStockViewHolder_ViewBinder implements ViewBinder<HitRuleDetailAdapter.HitRulesStockViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HitRuleDetailAdapter.HitRulesStockViewHolder target,
Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(final Finder finder, final HitRuleDetailAdapter.HitRulesStockViewHolder target, Object source) {
    return new HitRuleDetailAdapter$HitRulesStockViewHolder_ViewBinding<>(target, finder, source);
  }
}
