/*
 * Click listener that the register view injector attaches to the send-code button; each accepted
 * click calls the activity handler that checks the mobile field before requesting a code.
 */
package torritec.com.easestock.ui;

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
    target.onSendValidateClicked();
   }
}
