/*
 * Attaches and detaches the TagFlowLayout of a HitRulesTagViewHolder. The constructor looks up
 * tags_stock_rules in the source and stores it in the holder, and unbind clears that field again.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zhy.view.flowlayout.TagFlowLayout;

import torritec.com.easestock.R;

public class HitRulesTagViewHolder_ViewBinding<T extends HitRulesTagViewHolder> implements Unbinder {
  protected T target;

  public HitRulesTagViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTagsStockRules = finder.findRequiredViewAsType(source, R.id.tags_stock_rules, "field 'mTagsStockRules'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After one unbind, target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTagsStockRules = null;

    this.target = null;
  }
}
