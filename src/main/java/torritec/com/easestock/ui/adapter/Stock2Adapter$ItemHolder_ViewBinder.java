/*
 * Connects ButterKnife's untyped ViewBinder entry point to Stock2Adapter.ItemHolder: bind casts
 * the target and hands it to bindHolder, which builds the binding that fills the holder's views.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** Simple more-typed adapter between the {@link ViewBinder} and the compiler generated binding */
@SuppressWarnings("unchecked")
public final class Stock2Adapter$ItemHolder_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    // The cast throws ClassCastException if target is anything other than a
    // Stock2Adapter.ItemHolder.
    return bindHolder(finder, (Stock2Adapter.ItemHolder) target, source);
  }

  public Unbinder bindHolder(Finder finder, Stock2Adapter.ItemHolder target, Object source) {
    return new Stock2Adapter$ItemHolder_ViewBinding<>(target, finder, source);
  }
}
