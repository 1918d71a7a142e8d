/*
 * Click listener for the popup's cancel button: after Butter Knife's debounce it calls
 * PopupMenuHolder.onCancelButtonClicked, whose only action is dismissing the popup, with no
 * activity started.
 */
package torritec.com.easestock.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserProfileFragment$PopupMenuHolder$$ViewInjector$3 extends DebouncingOnClickListener {
  final UserProfileFragment$PopupMenuHolder$$ViewInjector injector;
  final UserProfileFragment.PopupMenuHolder target;

  UserProfileFragment$PopupMenuHolder$$ViewInjector$3(UserProfileFragment$PopupMenuHolder$$ViewInjector injector, UserProfileFragment.PopupMenuHolder target)
  {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onCancelButtonClicked();
  }
}
