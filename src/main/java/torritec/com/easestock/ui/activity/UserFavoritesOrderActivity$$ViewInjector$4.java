/*
 * Forwards clicks on the title-bar back button to the activity's onBackPressed. The activity
 * overrides that method to call presenter.cancel, so this click does not close the screen by
 * itself.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserFavoritesOrderActivity$$ViewInjector$4 extends DebouncingOnClickListener {
  final UserFavoritesOrderActivity$$ViewInjector injector;
  final UserFavoritesOrderActivity activity;

  UserFavoritesOrderActivity$$ViewInjector$4(UserFavoritesOrderActivity$$ViewInjector injector, UserFavoritesOrderActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onBackPressed();
  }
}
