package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final RegisterActivity$$ViewInjector injector;
  final RegisterActivity target;

  RegisterActivity$$ViewInjector$1(RegisterActivity$$ViewInjector injector, RegisterActivity target) {
    super();
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // Back button: onBackButtonClicked calls close, which finishes the activity. Rapid repeat clicks
    // are dropped by the debounce.
    target.onBackButtonClicked();
  }
}
