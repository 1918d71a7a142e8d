/*
 * ButterKnife uses this factory to bind a DataListHelper's views, creating a
 * DataListHelper_ViewBinding for the given target and source.
 */
package torritec.com.easestock.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DataListHelper_ViewBinder implements ViewBinder<DataListHelper> {
  @Override
  public Unbinder bind(Finder finder, DataListHelper target, Object source) {
    return new DataListHelper_ViewBinding<>(target, finder, source);
  }
}
