/*
 * Passes each change of the show-password toggle's checked state to onShowPasswordChecked; unlike
 * the click listeners, it has no debounce.
 */
package torritec.com.easestock.ui.activity;

import android.widget.CompoundButton;

class RegisterActivity$$ViewInjector$5 implements CompoundButton.OnCheckedChangeListener {
  final RegisterActivity$$ViewInjector injector;
  final RegisterActivity target;

  RegisterActivity$$ViewInjector$5(RegisterActivity$$ViewInjector injector, RegisterActivity target) {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    target.onShowPasswordChecked(isChecked);
  }
}
