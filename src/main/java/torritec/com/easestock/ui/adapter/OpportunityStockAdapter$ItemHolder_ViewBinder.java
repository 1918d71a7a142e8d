/*
 * Lets ButterKnife bind an ItemHolder: bind builds the matching _ViewBinding, which finds the
 * views at once and is returned as the Unbinder that clears them.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OpportunityStockAdapter$ItemHolder_ViewBinder
    implements ViewBinder<OpportunityStockAdapter.ItemHolder> {
  @Override
  public Unbinder bind(Finder finder, OpportunityStockAdapter.ItemHolder target,
      Object source) {
    return new OpportunityStockAdapter$ItemHolder_ViewBinding<>(target, finder, source);
  }
}
