/*
 * Creates the binding for a RelevanceStockAdapter row holder: bind passes the target, finder and
 * source to a new binding object and returns it as the Unbinder.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RelevanceStockAdapter$ItemHolder_ViewBinder implements ViewBinder<RelevanceStockAdapter.ItemHolder> {
  @Override
  public Unbinder bind(Finder finder, RelevanceStockAdapter.ItemHolder target, Object source) {
    return new RelevanceStockAdapter$ItemHolder_ViewBinding<RelevanceStockAdapter.ItemHolder>(target, finder, source);
  }
}
