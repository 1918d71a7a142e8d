/*
 * Lets ButterKnife bind GlobalSearchActivity's views by creating a
 * GlobalSearchActivity_ViewBinding for the given target, finder and source.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GlobalSearchActivity_ViewBinder implements ViewBinder<GlobalSearchActivity> {
  @Override
  public Unbinder bind(Finder finder, GlobalSearchActivity target, Object source) {
    return new GlobalSearchActivity_ViewBinding<>(target, finder, source);
  }
}
