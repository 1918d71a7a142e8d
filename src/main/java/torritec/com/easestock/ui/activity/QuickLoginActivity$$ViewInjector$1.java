package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QuickLoginActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final QuickLoginActivity$$ViewInjector injector;
  final QuickLoginActivity target;

  QuickLoginActivity$$ViewInjector$1(QuickLoginActivity$$ViewInjector injector, QuickLoginActivity target) {
    super();
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // A click on the back button goes to onBackButtonClicked, which finishes the activity. Rapid repeat
    // clicks are dropped by the debounce.
    target.onBackButtonClicked();
  }
}
