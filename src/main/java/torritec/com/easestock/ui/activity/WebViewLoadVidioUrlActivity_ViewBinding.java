/*
 * Assigns eight views of WebViewLoadVidioUrlActivity from the source, namely the title bar buttons
 * and text plus the web view, each through a required lookup by id that checks the class. unbind
 * nulls the same eight fields and then the target, and a repeated call throws.
 */
package torritec.com.easestock.ui.activity;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class WebViewLoadVidioUrlActivity_ViewBinding<T extends WebViewLoadVidioUrlActivity> implements Unbinder {
  protected T target;

  public WebViewLoadVidioUrlActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // buttonBack and buttonUser are bound as ImageViews while the right-hand text action is a
    // TextView. The class given must match the layout, or binding fails at this point.
    target.buttonBack = finder.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", ImageView.class);
    target.buttonUser = finder.findRequiredViewAsType(source, R.id.button_user, "field 'buttonUser'", ImageView.class);
    target.buttonTitleBarRightImage = finder.findRequiredViewAsType(source, R.id.button_title_bar_right_image, "field 'buttonTitleBarRightImage'", ImageView.class);
    target.buttonTitleBarRightImageSearch = finder.findRequiredViewAsType(source, R.id.button_title_bar_right_image_search, "field 'buttonTitleBarRightImageSearch'", ImageView.class);
    target.buttonTitleBarRightText = finder.findRequiredViewAsType(source, R.id.button_title_bar_right_text, "field 'buttonTitleBarRightText'", TextView.class);
    target.idTitleBar = finder.findRequiredViewAsType(source, R.id.id_title_bar, "field 'idTitleBar'", LinearLayout.class);
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // The field mWebView comes from the id info_content, not from an id named after the field.
    target.mWebView = finder.findRequiredViewAsType(source, R.id.info_content, "field 'mWebView'", WebView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buttonBack = null;
    target.buttonUser = null;
    target.buttonTitleBarRightImage = null;
    target.buttonTitleBarRightImageSearch = null;
    target.buttonTitleBarRightText = null;
    target.idTitleBar = null;
    target.textTitle = null;
    target.mWebView = null;

    this.target = null;
  }
}
