/*
 * Looks up each annotated view of AboutAppActivity in the source by resource id and stores it in
 * the activity's package-visible field, then sets those fields back to null on unbind. Every
 * lookup happens in the constructor. unbind may run only once, and after it the binding no longer
 * refers to the activity.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class AboutAppActivity_ViewBinding<T extends AboutAppActivity> implements Unbinder {
  protected T target;

  public AboutAppActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source or the view is not of the
    // given class. The quoted field description goes into that exception's message.
    target.buttonToUserActivity = finder.findRequiredViewAsType(source, R.id.button_to_user_activity, "field 'buttonToUserActivity'", ImageButton.class);
    target.buttonBack = finder.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", ImageButton.class);
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textRight = finder.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.buttonSearch = finder.findRequiredViewAsType(source, R.id.button_search, "field 'buttonSearch'", ImageButton.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.versionName = finder.findRequiredViewAsType(source, R.id.versionName, "field 'versionName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first call nulls target, so a second call fails here rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buttonToUserActivity = null;
    target.buttonBack = null;
    target.textTitle = null;
    target.textRight = null;
    target.buttonSearch = null;
    target.titleBar = null;
    target.avatar = null;
    target.versionName = null;

    // Drops the activity reference, which also marks this binding as cleared for the check above.
    this.target = null;
  }
}
