/*
 * Click listener bound to the back button by the injector below; ButterKnife's debouncing base
 * class passes clicks to doClick, which calls the activity's back method.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BigPictureActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final BigPictureActivity$$ViewInjector injector;
  final BigPictureActivity activity;
  BigPictureActivity$$ViewInjector$1(BigPictureActivity$$ViewInjector injector, BigPictureActivity aActivity) {
    this.injector = injector;
    activity = aActivity;
  }
  
  @Override public void doClick(
    View view) {
    activity.back();
  }
}
