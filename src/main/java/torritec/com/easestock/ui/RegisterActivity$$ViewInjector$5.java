/*
 * Checked-change listener that the register view injector attaches to the show-password checkbox;
 * it passes the new checked state straight to the activity, which switches the password field's
 * input type.
 */
package torritec.com.easestock.ui;

import android.widget.CompoundButton;

class RegisterActivity$$ViewInjector$5 implements CompoundButton.OnCheckedChangeListener {
  final RegisterActivity$$ViewInjector injector;
  final RegisterActivity target;

   RegisterActivity$$ViewInjector$5(RegisterActivity$$ViewInjector injector, RegisterActivity target) {
     this.injector = injector;
     this.target = target;
   }

   @Override
   public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    target.onShowPasswordChecked(isChecked);
   }
}
