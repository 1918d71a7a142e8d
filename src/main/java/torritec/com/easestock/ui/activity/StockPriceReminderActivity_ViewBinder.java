/*
 * Butter Knife entry point for StockPriceReminderActivity: bind() hands off to createBinding(),
 * which builds the binding that fills the activity's view fields and returns the Unbinder that
 * clears them.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StockPriceReminderActivity_ViewBinder implements ViewBinder<StockPriceReminderActivity> {
  @Override
  public Unbinder bind(Finder finder, StockPriceReminderActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, StockPriceReminderActivity target, Object source) {
    return new StockPriceReminderActivity_ViewBinding<>(target, finder, source);
  }
}
