/*
 * Click listener that the push settings view injector attaches to the back button; through the
 * debouncing base class it forwards each accepted click to the activity's close handler.
 */
package torritec.com.easestock.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PushSettingActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final PushSettingActivity$$ViewInjector injector;
  final PushSettingActivity target;

   PushSettingActivity$$ViewInjector$1(PushSettingActivity$$ViewInjector injector, PushSettingActivity target) {
     super();
     this.injector = injector;
     this.target = target;
   }

   @Override
   public void doClick(View view) {
    target.onCloseClicked();
   }
}
