/*
 * Lets ButterKnife bind an IncomeAdapter.ItemHolder by creating the ViewBinding that fills its
 * views and returning it as their Unbinder.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IncomeAdapter$ItemHolder_ViewBinder implements ViewBinder<IncomeAdapter.ItemHolder> {
  @Override
  public Unbinder bind(Finder finder, IncomeAdapter.ItemHolder target, Object source) {
    return new IncomeAdapter$ItemHolder_ViewBinding<>(target, finder, source);
  }
}
