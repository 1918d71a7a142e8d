/*
 * Click listener that the register view injector attaches to the title bar's right-hand button;
 * each accepted click goes to the activity handler that opens login and closes registration.
 */
package torritec.com.easestock.ui;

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
    target.onToLoginClicked();
   }
}
