/*
 * Fills each annotated view field of the activity by finding its id in source, and clears those
 * fields again on unbind. The target is held only between the constructor and the first unbind.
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

public class ForgetPasswordMobilActivity_ViewBinding<T extends ForgetPasswordMobilActivity> implements Unbinder {
  protected T target;

  public ForgetPasswordMobilActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // field name is used in that error.
    target.buttonToUserActivity = finder.findRequiredViewAsType(source, R.id.button_to_user_activity, "field 'buttonToUserActivity'", ImageButton.class);
    target.buttonBack = finder.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", ImageButton.class);
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textRight = finder.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.buttonSearch = finder.findRequiredViewAsType(source, R.id.button_search, "field 'buttonSearch'", ImageButton.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.inputUsername = finder.findRequiredViewAsType(source, R.id.input_username, "field 'inputUsername'", EditText.class);
    target.llMobile = finder.findRequiredViewAsType(source, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buttonToUserActivity = null;
    target.buttonBack = null;
    target.textTitle = null;
    target.textRight = null;
    target.buttonSearch = null;
    target.titleBar = null;
    target.inputUsername = null;
    target.llMobile = null;

    // Dropping the reference lets the activity be collected and marks this binding as already
    // cleared.
    this.target = null;
  }
}
