/*
 * Connects ButterKnife's untyped ViewBinder entry point to StockAdapter.ItemHolder: bind casts the
 * target and hands it to bindHolder, which builds the binding that fills the holder's views.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** Simple more-typed adapter between the {@link ViewBinder} and the compiler generated binding */
@SuppressWarnings("unchecked")
public final class StockAdapter$ItemHolder_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    // The cast throws ClassCastException if target is anything other than a
    // StockAdapter.ItemHolder.
    return bindHolder(finder, (StockAdapter.ItemHolder) target, source);
  }

  public Unbinder bindHolder(Finder finder, StockAdapter.ItemHolder target, Object source) {
    return new StockAdapter$ItemHolder_ViewBinding<>(target, finder, source);
  }
}
