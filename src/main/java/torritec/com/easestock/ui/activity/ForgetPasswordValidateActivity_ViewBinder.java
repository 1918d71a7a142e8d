/*
 * Lets ButterKnife bind this activity's views: bind forwards to createBinding, which builds a
 * ForgetPasswordValidateActivity_ViewBinding that finds each view in source through finder and
 * serves as the returned Unbinder.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPasswordValidateActivity_ViewBinder implements ViewBinder<ForgetPasswordValidateActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgetPasswordValidateActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, ForgetPasswordValidateActivity target,
      Object source) {
    return new ForgetPasswordValidateActivity_ViewBinding<ForgetPasswordValidateActivity>(target, finder, source);
  }
}
