/*
 * Lets ButterKnife bind an InvestmentCalendarActivity by building an
 * InvestmentCalendarActivity_ViewBinding, which is also the Unbinder that is returned.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvestmentCalendarActivity_ViewBinder implements ViewBinder<InvestmentCalendarActivity> {
  @Override
  public Unbinder bind(Finder finder, InvestmentCalendarActivity target, Object source) {
    return new InvestmentCalendarActivity_ViewBinding<>(target, finder, source);
  }
}
