/*
 * Casts the untyped target to MyWeeklyReportListActivity and hands it to createBinding, which
 * builds the MyWeeklyReportListActivity_ViewBinding that binds its views and is returned as the
 * Unbinder.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyWeeklyReportListActivity_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (MyWeeklyReportListActivity)target, source);
  }

  public Unbinder createBinding(Finder finder, MyWeeklyReportListActivity target, Object source) {
    return new MyWeeklyReportListActivity_ViewBinding<>(target, finder, source);
  }
}
