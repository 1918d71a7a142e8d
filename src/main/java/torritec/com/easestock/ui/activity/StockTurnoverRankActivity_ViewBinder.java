/*
 * Butter Knife entry point for StockTurnoverRankActivity: bind() delegates to createBinding(),
 * which builds the binding for the order button and returns the Unbinder that releases it.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StockTurnoverRankActivity_ViewBinder implements ViewBinder<StockTurnoverRankActivity> {
  @Override
  public Unbinder bind(Finder finder, StockTurnoverRankActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, StockTurnoverRankActivity target, Object source) {
    return new StockTurnoverRankActivity_ViewBinding<>(target, finder, source);
  }
}
