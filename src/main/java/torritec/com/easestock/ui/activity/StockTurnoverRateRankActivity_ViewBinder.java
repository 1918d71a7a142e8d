/*
 * Butter Knife entry point for StockTurnoverRateRankActivity: bind() simply calls createBinding(),
 * whose binding sets the order button field and click handler and later undoes them.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StockTurnoverRateRankActivity_ViewBinder implements ViewBinder<StockTurnoverRateRankActivity> {
  @Override
  public Unbinder bind(Finder finder, StockTurnoverRateRankActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, StockTurnoverRateRankActivity target, Object source) {
    return new StockTurnoverRateRankActivity_ViewBinding<>(target, finder, source);
  }
}
