/*
 * Click listener that the register view injector attaches to the register button; each accepted
 * click runs the activity handler that checks the form and submits the registration.
 */
package torritec.com.easestock.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterActivity$$ViewInjector$4 extends DebouncingOnClickListener {
  final RegisterActivity$$ViewInjector injector;
  final RegisterActivity target;

   RegisterActivity$$ViewInjector$4(RegisterActivity$$ViewInjector injector, RegisterActivity target) {
     super();
     this.injector = injector;
     this.target = target;
   }

   @Override
   public void doClick(View view) {
    target.onRegisterClicked();
   }
}
