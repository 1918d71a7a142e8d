/*
 * Binds PersonalActivity's title bar and profile views. The constructor looks up each required
 * view by id in source, checks its type and writes it into the activity's field of the same name,
 * and unbind nulls the same ten fields. The avatar is the app's own CircleImageView, so the view
 * with that id in the layout must be of that type. A lookup fails with an exception naming the
 * field when a view is absent or of another type.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.CircleImageView;

public class PersonalActivity_ViewBinding<T extends PersonalActivity> implements Unbinder {
  protected T target;

  public PersonalActivity_ViewBinding(T target, Finder finder, Object source) {
    // Held so that unbind can clear the same activity's fields.
    this.target = target;

    target.buttonToUserActivity = finder.findRequiredViewAsType(source, R.id.button_to_user_activity, "field 'buttonToUserActivity'", ImageButton.class);
    target.buttonBack = finder.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", ImageButton.class);
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textRight = finder.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.buttonSearch = finder.findRequiredViewAsType(source, R.id.button_search, "field 'buttonSearch'", ImageButton.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.imageAvatar = finder.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
    target.regionAvatar = finder.findRequiredViewAsType(source, R.id.region_avatar, "field 'regionAvatar'", LinearLayout.class);
    target.textNickname = finder.findRequiredViewAsType(source, R.id.text_nickname, "field 'textNickname'", TextView.class);
    target.regionNickname = finder.findRequiredViewAsType(source, R.id.region_nickname, "field 'regionNickname'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws IllegalStateException rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buttonToUserActivity = null;
    target.buttonBack = null;
    target.textTitle = null;
    target.textRight = null;
    target.buttonSearch = null;
    target.titleBar = null;
    target.imageAvatar = null;
    target.regionAvatar = null;
    target.textNickname = null;
    target.regionNickname = null;

    // Clearing target lets the activity be released and makes any later unbind call throw.
    this.target = null;
  }
}
