package torritec.com.easestock.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.CircleImageView;

// Generated code from Butter Knife. Do not modify!
public class HomeFragmentAdapter$CombinationHolder_ViewBinding<T extends HomeFragmentAdapter.CombinationHolder> implements Unbinder {
  protected T target;

  public HomeFragmentAdapter$CombinationHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every field is required. Binding throws at the first id missing from the inflated item view
    // or bound to a view of the wrong type.
    target.tv_combinationTitle = finder.findRequiredViewAsType(source, R.id.combination_title, "field 'tv_combinationTitle'", TextView.class);
    target.tv_combinationNew = finder.findRequiredViewAsType(source, R.id.combination_new, "field 'tv_combinationNew'", TextView.class);
    target.tv_combinationDescribe = finder.findRequiredViewAsType(source, R.id.combination_describe, "field 'tv_combinationDescribe'", TextView.class);
    target.iv_avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'iv_avatar'", CircleImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.expert_name, "field 'tv_name'", TextView.class);
    target.tv_Amount = finder.findRequiredViewAsType(source, R.id.id_amount, "field 'tv_Amount'", TextView.class);
    target.tv_Tag = finder.findRequiredViewAsType(source, R.id.id_tag, "field 'tv_Tag'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once. target is nulled last, so a second call fails this check before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_combinationTitle = null;
    target.tv_combinationNew = null;
    target.tv_combinationDescribe = null;
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_Amount = null;
    target.tv_Tag = null;

    this.target = null;
  }
}
