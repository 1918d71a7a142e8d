/*
 * Fills the two view fields of a CommonRulesViewHolder from its item view as soon as it is
 * constructed. Later, unbind nulls those fields and drops the target reference, so one instance
 * can be unbound only once.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zhy.view.flowlayout.TagFlowLayout;

import torritec.com.easestock.R;

public class HitRulesOverviewAdapter$CommonRulesViewHolder_ViewBinding<T extends HitRulesOverviewAdapter.CommonRulesViewHolder> implements Unbinder {
  protected T target;

  public HitRulesOverviewAdapter$CommonRulesViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTextCommonRulesTitle = finder.findRequiredViewAsType(source, R.id.text_common_rules_title, "field 'mTextCommonRulesTitle'", TextView.class);
    target.mTagsStockRules = finder.findRequiredViewAsType(source, R.id.tags_stock_rules, "field 'mTagsStockRules'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextCommonRulesTitle = null;
    target.mTagsStockRules = null;

    this.target = null;
  }
}
