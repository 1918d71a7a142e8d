/*
 * Click listener for the introduction region: after Butter Knife's debounce, doClick calls
 * onIntroductionRegionClicked, which passes the displayed introduction to
 * PersonalActivity.showEditIntroduction.
 */
package torritec.com.easestock.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserProfileFragment$$ViewInjector$3 extends DebouncingOnClickListener {
  final UserProfileFragment$$ViewInjector injector;
  final UserProfileFragment target;

  UserProfileFragment$$ViewInjector$3(UserProfileFragment$$ViewInjector injector, UserProfileFragment target)
  {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onIntroductionRegionClicked();
  }
}
