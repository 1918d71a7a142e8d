/*
 * Binds UserProfileFragment's view fields to views found by id in the source and clears them on
 * unbind. The constructor assigns each field with findRequiredViewAsType, which fails if an id is
 * missing or its view has a different type. unbind nulls the same eight fields and drops the
 * target.
 */
package torritec.com.easestock.ui.fragment;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.CircleImageView;

public class UserProfileFragment_ViewBinding<T extends UserProfileFragment> implements Unbinder {
  protected T target;

  public UserProfileFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted string only names the field in the error message; avatar_bg is bound to the
    // blur_background id.
    target.avatar_bg = finder.findRequiredViewAsType(source, R.id.blur_background, "field 'avatar_bg'", ImageView.class);
    target.avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.ll_mycollection = finder.findRequiredViewAsType(source, R.id.ll_mycollection, "field 'll_mycollection'", RelativeLayout.class);
    target.ll_give_invest = finder.findRequiredViewAsType(source, R.id.ll_give_invest, "field 'll_give_invest'", RelativeLayout.class);
    target.ll_my_suggesstion = finder.findRequiredViewAsType(source, R.id.ll_my_suggesstion, "field 'll_my_suggesstion'", RelativeLayout.class);
    target.ll_my_setting = finder.findRequiredViewAsType(source, R.id.ll_my_setting, "field 'll_my_setting'", RelativeLayout.class);
    target.buttonBack = finder.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", ImageButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar_bg = null;
    target.avatar = null;
    target.userName = null;
    target.ll_mycollection = null;
    target.ll_give_invest = null;
    target.ll_my_suggesstion = null;
    target.ll_my_setting = null;
    target.buttonBack = null;

    // Clearing target makes the binding single-use.
    this.target = null;
  }
}
