/*
 * Turns the untyped bind call for StockPriceChangeRankActivity into a typed
 * StockPriceChangeRankActivity_ViewBinding, which it returns as the Unbinder.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StockPriceChangeRankActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target, final Object source) {
    // A target of any other class makes this cast throw ClassCastException.
    return this.createBinding(finder, (StockPriceChangeRankActivity) target, source);
  }

  public Unbinder createBinding(Finder finder, StockPriceChangeRankActivity target, Object source) {
    return new StockPriceChangeRankActivity_ViewBinding<>(target, finder, source);
  }
}
