/*
 * Butter Knife's entry point for this activity: bind passes the target and view source to a new
 * MyInvestmentListActivity_ViewBinding and returns it as the Unbinder.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MyInvestmentListActivity_ViewBinder implements ViewBinder<MyInvestmentListActivity> {
  @Override
  public Unbinder bind(Finder finder, MyInvestmentListActivity target, Object source) {
    return new MyInvestmentListActivity_ViewBinding<>(target, finder, source);
  }
}
