/*
 * Click listener that the register view injector attaches to the back button; once the debouncing
 * base class accepts a click, it calls the activity's back handler, which closes the screen.
 */
package torritec.com.easestock.ui;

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
    target.onBackClicked();
   }
}
