/*
 * Click listener for the popup's camera button: after Butter Knife's debounce it calls
 * PopupMenuHolder.onPhotoFromCameraButtonClicked, which dismisses the popup and starts image
 * capture with request code 1.
 */
package torritec.com.easestock.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserProfileFragment$PopupMenuHolder$$ViewInjector$1 extends DebouncingOnClickListener {
  final UserProfileFragment$PopupMenuHolder$$ViewInjector injector;
  final UserProfileFragment.PopupMenuHolder target;

  UserProfileFragment$PopupMenuHolder$$ViewInjector$1(UserProfileFragment$PopupMenuHolder$$ViewInjector injector, UserProfileFragment.PopupMenuHolder target)
  {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onPhotoFromCameraButtonClicked();
  }
}
