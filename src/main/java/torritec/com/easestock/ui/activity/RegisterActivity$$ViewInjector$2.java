/*
 * Sends a debounced click on the title bar's right-hand text to onToLoginButtonClicked, which
 * opens quick login and then finishes the register screen.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final RegisterActivity$$ViewInjector injector;
  final RegisterActivity target;

  RegisterActivity$$ViewInjector$2(RegisterActivity$$ViewInjector injector, RegisterActivity target) {
    super();
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onToLoginButtonClicked();
  }
}
