/*
 * Lets ButterKnife bind a MyWeeklyReportListHolder: bind builds the matching _ViewBinding, whose
 * constructor looks the views up at once, and returns it as the Unbinder that later clears them.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyWeeklyReportListAdapter$MyWeeklyReportListHolder_ViewBinder
    implements ViewBinder<MyWeeklyReportListAdapter.MyWeeklyReportListHolder> {
  @Override
  public Unbinder bind(Finder finder, MyWeeklyReportListAdapter.MyWeeklyReportListHolder target,
      Object source) {
    return new MyWeeklyReportListAdapter$MyWeeklyReportListHolder_ViewBinding<>(target, finder, source);
  }
}
