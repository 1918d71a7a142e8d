package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the back button. The debouncing base drops rapid repeat clicks before calling
 * onBackClicked.
 */
class WebViewLoadVidioUrlActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final WebViewLoadVidioUrlActivity$$ViewInjector injector;
  final WebViewLoadVidioUrlActivity activity;

  WebViewLoadVidioUrlActivity$$ViewInjector$1(WebViewLoadVidioUrlActivity$$ViewInjector injector, WebViewLoadVidioUrlActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onBackClicked();
  }
}
