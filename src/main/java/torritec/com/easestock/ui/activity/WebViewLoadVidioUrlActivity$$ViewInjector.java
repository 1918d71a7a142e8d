/*
 * Binds the video page layout's six views into the activity's fields and adds a debouncing
 * back-button listener. reset clears the same fields again.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class WebViewLoadVidioUrlActivity$$ViewInjector<T extends WebViewLoadVidioUrlActivity> implements ButterKnife.Injector<T> {
  /**
   * Every view is required, so a missing ID fails the injection. The strings only name the field
   * or method in that failure.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_back, "field 'buttonBack' and method 'back'");
    target.buttonBack = finder.castView(view, R.id.button_back, "field 'buttonBack'");
    // The back button is the only view given a listener, and its clicks reach onBackClicked
    // through WebViewLoadVidioUrlActivity$$ViewInjector$1.
    view.setOnClickListener(new WebViewLoadVidioUrlActivity$$ViewInjector$1(this, target));
    view = finder.findRequiredView(source, R.id.button_title_bar_right_image, "field 'buttonTitleBarRightImage'");
    target.buttonTitleBarRightImage = finder.castView(view, R.id.button_title_bar_right_image, "field 'buttonTitleBarRightImage'");
    view = finder.findRequiredView(source, R.id.button_title_bar_right_text, "field 'buttonTitleBarRightText'");
    target.buttonTitleBarRightText = finder.castView(view, R.id.button_title_bar_right_text, "field 'buttonTitleBarRightText'");
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'idTitleBar'");
    target.idTitleBar = finder.castView(view, R.id.id_title_bar, "field 'idTitleBar'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // mWebView is bound from the info_content ID even though the field name differs. showProgress
    // needs it set before it configures and loads the page.
    view = finder.findRequiredView(source, R.id.info_content, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.info_content, "field 'mWebView'");
  }

  /**
   * Clears exactly the six fields that inject sets.
   */
  @Override public void reset(T target) {
    target.buttonBack = null;
    target.buttonTitleBarRightImage = null;
    target.buttonTitleBarRightText = null;
    target.idTitleBar = null;
    target.textTitle = null;
    target.mWebView = null;
  }
}
