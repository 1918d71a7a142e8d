/*
 * Forwards clicks on the title-bar right text button to the activity's onSubmitClicked, which asks
 * the presenter to save the order, after the debouncing base drops rapid repeat clicks.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserFavoritesOrderActivity$$ViewInjector$3 extends DebouncingOnClickListener {
  final UserFavoritesOrderActivity$$ViewInjector injector;
  final UserFavoritesOrderActivity activity;

  UserFavoritesOrderActivity$$ViewInjector$3(UserFavoritesOrderActivity$$ViewInjector injector, UserFavoritesOrderActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onSubmitClicked();
  }
}
