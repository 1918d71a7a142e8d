/*
 * Fills the seven view fields of an IncomeAdapter.ItemHolder from the source view and clears them
 * again on unbind. The holder's constructor triggers this binding, after which bindItem may use
 * the fields. Each findRequiredViewAsType call fails if its id is missing or the view has another
 * type.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.CircleImageView;

public class IncomeAdapter$ItemHolder_ViewBinding<T extends IncomeAdapter.ItemHolder> implements Unbinder {
  protected T target;

  public IncomeAdapter$ItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_combinationTitle = finder.findRequiredViewAsType(source, R.id.combination_title, "field 'tv_combinationTitle'", TextView.class);
    target.tv_combinationNew = finder.findRequiredViewAsType(source, R.id.combination_new, "field 'tv_combinationNew'", TextView.class);
    target.tv_combinationDescribe = finder.findRequiredViewAsType(source, R.id.combination_describe, "field 'tv_combinationDescribe'", TextView.class);
    // The avatar field is typed as CircleImageView, so the avatar id must refer to that class or a
    // subclass.
    target.iv_avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'iv_avatar'", CircleImageView.class);
    target.tv_expertName = finder.findRequiredViewAsType(source, R.id.expert_name, "field 'tv_expertName'", TextView.class);
    target.tv_Amount = finder.findRequiredViewAsType(source, R.id.id_amount, "field 'tv_Amount'", TextView.class);
    target.tv_Tag = finder.findRequiredViewAsType(source, R.id.id_tag, "field 'tv_Tag'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After one unbind, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_combinationTitle = null;
    target.tv_combinationNew = null;
    target.tv_combinationDescribe = null;
    target.iv_avatar = null;
    target.tv_expertName = null;
    target.tv_Amount = null;
    target.tv_Tag = null;

    this.target = null;
  }
}
