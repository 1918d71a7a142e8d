/*
 * Looks up the shared title bar views, the two time rows and the title and content inputs of
 * BrokeTheNewsActivity by resource id and stores them in its package-visible fields. Every lookup
 * happens eagerly in the constructor and throws if a view is missing or of the wrong class. unbind
 * nulls all twelve fields and may run only once, after which the binding no longer refers to the
 * activity.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class BrokeTheNewsActivity_ViewBinding<T extends BrokeTheNewsActivity> implements Unbinder {
  protected T target;

  public BrokeTheNewsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The title bar ids are bound to differently named fields. For example,
    // button_to_user_activity fills btm_user, and text_title fills tv_HeadTitle.
    target.btm_user = finder.findRequiredViewAsType(source, R.id.button_to_user_activity, "field 'btm_user'", ImageButton.class);
    target.btm_back = finder.findRequiredViewAsType(source, R.id.button_back, "field 'btm_back'", ImageButton.class);
    target.tv_HeadTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'tv_HeadTitle'", TextView.class);
    target.tv_right = finder.findRequiredViewAsType(source, R.id.text_right, "field 'tv_right'", TextView.class);
    target.buttonSearch = finder.findRequiredViewAsType(source, R.id.button_search, "field 'buttonSearch'", ImageButton.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.tv_happenTime = finder.findRequiredViewAsType(source, R.id.happenTime, "field 'tv_happenTime'", TextView.class);
    target.ll_happen = finder.findRequiredViewAsType(source, R.id.happen, "field 'll_happen'", LinearLayout.class);
    target.tv_overTime = finder.findRequiredViewAsType(source, R.id.overTime, "field 'tv_overTime'", TextView.class);
    target.ll_over = finder.findRequiredViewAsType(source, R.id.over, "field 'll_over'", LinearLayout.class);
    // In this layout R.id.title must be an EditText, since it is bound as one.
    target.et_title = finder.findRequiredViewAsType(source, R.id.title, "field 'et_title'", EditText.class);
    target.et_content = finder.findRequiredViewAsType(source, R.id.content, "field 'et_content'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btm_user = null;
    target.btm_back = null;
    target.tv_HeadTitle = null;
    target.tv_right = null;
    target.buttonSearch = null;
    target.titleBar = null;
    target.tv_happenTime = null;
    target.ll_happen = null;
    target.tv_overTime = null;
    target.ll_over = null;
    target.et_title = null;
    target.et_content = null;

    // Drops the activity reference, which also marks this binding as cleared for the check above.
    this.target = null;
  }
}
