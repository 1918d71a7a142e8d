package torritec.com.easestock.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.CircleImageView;

// Generated code from Butter Knife. Do not modify!
public class HomeFragmentAdapter$ExpertViewPointHolder_ViewBinding<T extends HomeFragmentAdapter.ExpertViewPointHolder> implements Unbinder {
  protected T target;

  public HomeFragmentAdapter$ExpertViewPointHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // All six ids are required. The avatar must be a CircleImageView, and a missing or mistyped
    // view throws here.
    target.tv_title = finder.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
    target.tv_describe = finder.findRequiredViewAsType(source, R.id.describe, "field 'tv_describe'", TextView.class);
    target.iv_picture = finder.findRequiredViewAsType(source, R.id.picture, "field 'iv_picture'", ImageView.class);
    target.iv_avatar = finder.findRequiredViewAsType(source, R.id.id_imageView_expert, "field 'iv_avatar'", CircleImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.id_textView_expert, "field 'tv_name'", TextView.class);
    target.tv_time = finder.findRequiredViewAsType(source, R.id.time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once. target is nulled last, so a repeated call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_describe = null;
    target.iv_picture = null;
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_time = null;

    this.target = null;
  }
}
