/*
 * Connects a MyInvestmentListAdapter row holder to its views: bind passes the holder, finder and
 * source to a new MyInvestmentListAdapter$ItemHolder_ViewBinding and returns it as the Unbinder.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyInvestmentListAdapter$ItemHolder_ViewBinder implements ViewBinder<MyInvestmentListAdapter.ItemHolder> {
  @Override
  public Unbinder bind(Finder finder, MyInvestmentListAdapter.ItemHolder target, Object source) {
    return new MyInvestmentListAdapter$ItemHolder_ViewBinding<>(target, finder, source);
  }
}
