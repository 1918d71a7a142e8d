/*
 * Butter Knife entry point for UserActivity. bind forwards to bindActivity, which returns a
 * binding that fills the activity's title bar field and can clear it later.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserActivity_ViewBinder implements ViewBinder<UserActivity> {
  @Override
  public Unbinder bind(Finder finder, UserActivity target, Object source) {
    return bindActivity(finder, target, source);
  }
  public Unbinder bindActivity(Finder finder, UserActivity target, Object source) {
    return new UserActivity_ViewBinding<UserActivity>(target, finder, source);
  }
}
