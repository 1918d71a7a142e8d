/*
 * Lets Butter Knife bind a MySettingActivity. bind returns a MySettingActivity_ViewBinding, which
 * fills the view fields and serves as the Unbinder.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MySettingActivity_ViewBinder implements ViewBinder<MySettingActivity> {
  @Override
  public Unbinder bind(Finder finder, MySettingActivity target, Object source) {
    return new MySettingActivity_ViewBinding<>(target, finder, source);
  }
}
