/*
 * Binds the title-bar views and the WebView of DirectDetailWebViewActivity to its fields, and
 * clears them again. The constructor looks each view up by id in the source via the Finder, and
 * unbind() nulls the same fields and then drops the target.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class DirectDetailWebViewActivity_ViewBinding<T extends DirectDetailWebViewActivity> implements Unbinder {
  protected T target;

  public DirectDetailWebViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: ButterKnife raises an error naming the quoted field if the id is
    // missing or the view is of another type.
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
    // A second call fails here, since the first one cleared target at its end.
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
