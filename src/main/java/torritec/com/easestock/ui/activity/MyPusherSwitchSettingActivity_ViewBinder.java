/*
 * ButterKnife view binder that creates the binding object, which fills the settings activity's
 * view fields from the given source.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPusherSwitchSettingActivity_ViewBinder implements ViewBinder<MyPusherSwitchSettingActivity> {
  @Override
  public Unbinder bind(Finder finder, MyPusherSwitchSettingActivity target, Object source) {
    return new MyPusherSwitchSettingActivity_ViewBinding<>(target, finder, source);
  }
}
