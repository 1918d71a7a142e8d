/*
 * Lets Butter Knife bind a PortfolioHistoryActivity: bind passes target, finder and source to a
 * new PortfolioHistoryActivity_ViewBinding, which is returned as the Unbinder.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** <p>Generated code from Butter Knife. Do not modify!</p> */
public final class PortfolioHistoryActivity_ViewBinder
    implements ViewBinder<PortfolioHistoryActivity> {
  @Override
  public Unbinder bind(Finder finder, PortfolioHistoryActivity target, Object source) {
    return new PortfolioHistoryActivity_ViewBinding<>(target, finder, source);
  }
}
