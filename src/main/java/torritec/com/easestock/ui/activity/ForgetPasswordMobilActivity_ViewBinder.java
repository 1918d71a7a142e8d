/*
 * Returns a new ForgetPasswordMobilActivity_ViewBinding for the target, which fills its view
 * fields and serves as the Unbinder.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPasswordMobilActivity_ViewBinder implements ViewBinder<ForgetPasswordMobilActivity> {
  @Override public Unbinder bind(Finder finder, ForgetPasswordMobilActivity target, Object source) {
    return new ForgetPasswordMobilActivity_ViewBinding<>(target, finder, source);
  }
}
