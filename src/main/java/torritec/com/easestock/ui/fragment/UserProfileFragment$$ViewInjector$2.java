/*
 * Click listener for the nickname region: after Butter Knife's debounce, doClick calls the
 * fragment's onNicknameRegionClicked, which passes the displayed nickname to
 * PersonalActivity.showEditNickname.
 */
package torritec.com.easestock.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserProfileFragment$$ViewInjector$2 extends DebouncingOnClickListener {
  final UserProfileFragment$$ViewInjector injector;
  final UserProfileFragment target;

  UserProfileFragment$$ViewInjector$2(UserProfileFragment$$ViewInjector injector, UserProfileFragment target)
  {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onNicknameRegionClicked();
  }
}
