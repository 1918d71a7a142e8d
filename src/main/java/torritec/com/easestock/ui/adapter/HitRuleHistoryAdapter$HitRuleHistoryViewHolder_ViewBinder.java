/*
 * Implements ButterKnife's ViewBinder for the row holder of the rule history list. bind hands its
 * arguments to createBinding, which builds the binding object that finds the row's views and wires
 * its click handler.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HitRuleHistoryAdapter$HitRuleHistoryViewHolder_ViewBinder implements ViewBinder<HitRuleHistoryAdapter.HitRuleHistoryViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HitRuleHistoryAdapter.HitRuleHistoryViewHolder target,
Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(final Finder finder, final HitRuleHistoryAdapter.HitRuleHistoryViewHolder target, Object source) {
    return new HitRuleHistoryAdapter$HitRuleHistoryViewHolder_ViewBinding<>(target, finder, source);
  }
}
