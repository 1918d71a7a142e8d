/*
 * Looks up each of the seven ItemHolder views by id in source and stores them in the holder's
 * fields, then clears them again on unbind. The constructor fills the fields before unbind can be
 * called, and unbind works only once per binding because it nulls target afterwards.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.CircleImageView;

public class ExpertFragmentAdapter$ItemHolder_ViewBinding<T extends ExpertFragmentAdapter.ItemHolder> implements Unbinder {
  protected T target;

  public ExpertFragmentAdapter$ItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not the given
    // type, and the quoted field name goes into that error message.
    target.iv_avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'iv_avatar'", CircleImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.name, "field 'tv_name'", TextView.class);
    target.tv_expertTag = finder.findRequiredViewAsType(source, R.id.expert_tag, "field 'tv_expertTag'", TextView.class);
    target.tv_fansNumber = finder.findRequiredViewAsType(source, R.id.fans_number, "field 'tv_fansNumber'", TextView.class);
    target.tv_viewpointNumber = finder.findRequiredViewAsType(source, R.id.viewpoint_number, "field 'tv_viewpointNumber'", TextView.class);
    target.btm_join = finder.findRequiredViewAsType(source, R.id.join, "field 'btm_join'", Button.class);
    target.tv_content = finder.findRequiredViewAsType(source, R.id.content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_expertTag = null;
    target.tv_fansNumber = null;
    target.tv_viewpointNumber = null;
    target.btm_join = null;
    target.tv_content = null;

    // Dropping target makes any later unbind call throw instead of clearing the fields a second
    // time.
    this.target = null;
  }
}
