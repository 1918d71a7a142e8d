/*
 * Creates the binding for a CombinationActivity: bind() delegates to newBinding(), which
 * constructs a CombinationActivity_ViewBinding that fills the activity's view fields and is
 * returned as the Unbinder.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CombinationActivity_ViewBinder implements ViewBinder<CombinationActivity> {
  @Override
  public Unbinder bind(Finder finder, CombinationActivity target, Object source) {
    return newBinding(finder, target, source);
  }

  public Unbinder newBinding(Finder finder, CombinationActivity target, Object source) {
    return new CombinationActivity_ViewBinding<>(target, finder, source);
  }
}
