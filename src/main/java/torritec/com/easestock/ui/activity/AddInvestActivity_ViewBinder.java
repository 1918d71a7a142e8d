/*
 * Binds an AddInvestActivity by building its view binding, which looks up the views straight away
 * and returns the Unbinder that clears them.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddInvestActivity_ViewBinder implements ViewBinder<AddInvestActivity> {
  @Override
  public Unbinder bind(Finder finder, AddInvestActivity target, Object source) {
    return new AddInvestActivity_ViewBinding<>(target, finder, source);
  }
}
