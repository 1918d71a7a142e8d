/*
 * Lets ButterKnife bind an ImportantRuleViewHolder: bind builds a ViewBinding for the holder and
 * source and returns it as the Unbinder that later releases those views.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImportantRulesAdapter$ImportantRuleViewHolder_ViewBinder implements ViewBinder<ImportantRulesAdapter.ImportantRuleViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ImportantRulesAdapter.ImportantRuleViewHolder target, Object source) {
    return new ImportantRulesAdapter$ImportantRuleViewHolder_ViewBinding<>(target, finder, source);
  }
}
