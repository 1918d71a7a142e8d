/*
 * Wires seven views of the web-view info screen's layout into fields of a
 * SimpleStockInfoWebViewActivity, and later lets go of them. The constructor looks up each id in
 * the given source and casts it to the field's type. unbind clears every field and then its own
 * target, so each binding can be unbound only once.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class SimpleStockInfoWebViewActivity_ViewBinding<T extends SimpleStockInfoWebViewActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws an exception naming the quoted field if the id is absent or the view has
   * another type, so the layout must hold all seven ids.
   */
  public SimpleStockInfoWebViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.buttonToUserActivity = finder.findRequiredViewAsType(source, R.id.button_to_user_activity, "field 'buttonToUserActivity'", ImageButton.class);
    target.buttonBack = finder.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", ImageButton.class);
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textRight = finder.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.buttonSearch = finder.findRequiredViewAsType(source, R.id.button_search, "field 'buttonSearch'", ImageButton.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.infoContent = finder.findRequiredViewAsType(source, R.id.info_content, "field 'infoContent'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buttonToUserActivity = null;
    target.buttonBack = null;
    target.textTitle = null;
    target.textRight = null;
    target.buttonSearch = null;
    target.titleBar = null;
    target.infoContent = null;

    this.target = null;
  }
}
