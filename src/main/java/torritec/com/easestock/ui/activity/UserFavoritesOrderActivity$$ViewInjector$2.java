package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the delete button. The debouncing base drops rapid repeat clicks before
 * calling onDeleteButtonClicked.
 */
class UserFavoritesOrderActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final UserFavoritesOrderActivity$$ViewInjector injector;
  final UserFavoritesOrderActivity activity;

  UserFavoritesOrderActivity$$ViewInjector$2(UserFavoritesOrderActivity$$ViewInjector injector, UserFavoritesOrderActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onDeleteButtonClicked();
  }
}
