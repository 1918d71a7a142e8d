/*
 * Connects MySettingActivity's view fields to its inflated layout and later disconnects them. The
 * constructor looks up ten views by resource id in the source through the Finder, each as a
 * required view of the stated type, and stores them in the target's fields. unbind reverses this
 * by nulling each of those fields and dropping the target, so the two calls pair once per binding.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class MySettingActivity_ViewBinding<T extends MySettingActivity> implements Unbinder {
  protected T target;

  /**
   * The string argument names the field for the Finder's error message when a required view is
   * absent or of another type; the title-bar views and the four setting rows all come from the
   * same source.
   */
  public MySettingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.buttonToUserActivity = finder.findRequiredViewAsType(source, R.id.button_to_user_activity, "field 'buttonToUserActivity'", ImageButton.class);
    target.buttonBack = finder.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", ImageButton.class);
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textRight = finder.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.buttonSearch = finder.findRequiredViewAsType(source, R.id.button_search, "field 'buttonSearch'", ImageButton.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.llChangePsw = finder.findRequiredViewAsType(source, R.id.ll_change_psw, "field 'llChangePsw'", RelativeLayout.class);
    target.llNewMsg = finder.findRequiredViewAsType(source, R.id.ll_new_msg, "field 'llNewMsg'", RelativeLayout.class);
    target.llAbout = finder.findRequiredViewAsType(source, R.id.ll_about, "field 'llAbout'", RelativeLayout.class);
    target.llLogout = finder.findRequiredViewAsType(source, R.id.ll_logout, "field 'llLogout'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here, so clearing twice is reported
    // rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buttonToUserActivity = null;
    target.buttonBack = null;
    target.textTitle = null;
    target.textRight = null;
    target.buttonSearch = null;
    target.titleBar = null;
    target.llChangePsw = null;
    target.llNewMsg = null;
    target.llAbout = null;
    target.llLogout = null;

    this.target = null;
  }
}
