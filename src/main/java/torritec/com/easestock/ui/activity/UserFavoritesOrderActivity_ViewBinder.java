/*
 * Butter Knife calls this to bind a UserFavoritesOrderActivity. bind forwards to bindActivity,
 * which builds the binding that assigns the activity's view fields and returns it as the Unbinder
 * for a later unbind call.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserFavoritesOrderActivity_ViewBinder implements ViewBinder<UserFavoritesOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, UserFavoritesOrderActivity target, Object source) {
    return bindActivity(finder, target, source);
  }
  public Unbinder bindActivity(Finder finder, UserFavoritesOrderActivity target, Object source) {
    return new UserFavoritesOrderActivity_ViewBinding<UserFavoritesOrderActivity>(target, finder, source);
  }
}
