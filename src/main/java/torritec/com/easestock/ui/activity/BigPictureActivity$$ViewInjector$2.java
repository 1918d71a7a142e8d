/*
 * Click listener bound to the layout that holds the large picture; each debounced click calls
 * colseActivity, so tapping the picture closes the screen the same way back does.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BigPictureActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final BigPictureActivity$$ViewInjector injector;
  final BigPictureActivity activity;
  BigPictureActivity$$ViewInjector$2(BigPictureActivity$$ViewInjector injector, BigPictureActivity aActivity) {
    this.injector = injector;
    activity = aActivity;
  }
  
  @Override public void doClick(
    View view) {
    activity.colseActivity();
  }
}
