/*
 * Butter Knife entry point for UserProfileFragment: each bind call creates a new binding that
 * looks up the fragment's views.
 */
package torritec.com.easestock.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserProfileFragment_ViewBinder implements ViewBinder<UserProfileFragment> {
  @Override
  public Unbinder bind(Finder finder, UserProfileFragment target, Object source) {
    return new UserProfileFragment_ViewBinding<>(target, finder, source);
  }
}
