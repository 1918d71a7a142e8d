/*
 * Adapts the untyped bind call for StockDetailActivity: it casts the target and returns a new
 * typed binding as the Unbinder.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StockDetailActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, final Object source) {
    // A target of any other class makes this cast throw ClassCastException.
    return this.createBinding(finder, (StockDetailActivity) target, source);
  }

  public Unbinder createBinding(Finder finder, StockDetailActivity target, Object source) {
    return new StockDetailActivity_ViewBinding<>(target, finder, source);
  }
}
