/*
 * Sends a debounced click on the send-code button to onSendValidateButtonClicked, so a fast double
 * tap cannot start two code requests.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterActivity$$ViewInjector$3 extends DebouncingOnClickListener {
  final RegisterActivity$$ViewInjector injector;
  final RegisterActivity target;

  RegisterActivity$$ViewInjector$3(RegisterActivity$$ViewInjector injector, RegisterActivity target) {
    super();
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onSendValidateButtonClicked();
  }
}
