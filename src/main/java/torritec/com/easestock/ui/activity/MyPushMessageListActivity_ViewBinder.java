/*
 * Butter Knife factory that binds a MyPushMessageListActivity by creating a
 * MyPushMessageListActivity_ViewBinding for the given finder and source.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPushMessageListActivity_ViewBinder implements ViewBinder<MyPushMessageListActivity> {
  @Override
  public Unbinder bind(Finder finder, MyPushMessageListActivity target, Object source) {
    return new MyPushMessageListActivity_ViewBinding<>(target, finder, source);
  }
}
