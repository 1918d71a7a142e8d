package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the select-all checkbox. The debouncing base drops rapid repeat clicks before
 * calling onSelectAllButtonClicked.
 */
class UserFavoritesOrderActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final UserFavoritesOrderActivity$$ViewInjector injector;
  final UserFavoritesOrderActivity activity;

  UserFavoritesOrderActivity$$ViewInjector$1(UserFavoritesOrderActivity$$ViewInjector injector, UserFavoritesOrderActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onSelectAllButtonClicked();
  }
}
