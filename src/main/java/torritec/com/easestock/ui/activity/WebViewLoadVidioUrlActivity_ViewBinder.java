/*
 * Butter Knife calls this for WebViewLoadVidioUrlActivity. bind forwards to bindActivity, which
 * creates the binding that fills the activity's title bar and web view fields and returns it as
 * the Unbinder.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebViewLoadVidioUrlActivity_ViewBinder implements ViewBinder<WebViewLoadVidioUrlActivity> {
  @Override
  public Unbinder bind(Finder finder, WebViewLoadVidioUrlActivity target, Object source) {
    return bindActivity(finder, target, source);
  }
  public Unbinder bindActivity(Finder finder, WebViewLoadVidioUrlActivity target, Object source) {
    return new WebViewLoadVidioUrlActivity_ViewBinding<WebViewLoadVidioUrlActivity>(target, finder, source);
  }
}
