/*
 * Connects a MoreStockAdapter row holder to its views: bind passes the holder, finder and source
 * to a new MoreStockAdapter$ItemHolder_ViewBinding and returns it as the Unbinder.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreStockAdapter$ItemHolder_ViewBinder implements ViewBinder<MoreStockAdapter.ItemHolder> {
  @Override
  public Unbinder bind(Finder finder, MoreStockAdapter.ItemHolder target, Object source) {
    return new MoreStockAdapter$ItemHolder_ViewBinding<>(target, finder, source);
  }
}
