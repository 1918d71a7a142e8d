/*
 * Creates the binding for a CombinationDetailActivity: bind() hands off to newBinding(), which
 * builds a CombinationDetailActivity_ViewBinding that looks up the activity's views and serves as
 * the Unbinder that later clears them.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CombinationDetailActivity_ViewBinder implements ViewBinder<CombinationDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, CombinationDetailActivity target, Object source) {
    return newBinding(finder, target, source);
  }

  public Unbinder newBinding(Finder finder, CombinationDetailActivity target, Object source) {
    return new CombinationDetailActivity_ViewBinding<>(target, finder, source);
  }
}
