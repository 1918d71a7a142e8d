/*
 * Connects an ImportantRuleViewHolder to its layout. The constructor fills the holder's four
 * TextView fields from the source and routes taps on the detail button to the holder's onClick,
 * and unbind undoes both. Binding happens once in the constructor, and unbind may run only once.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class ImportantRulesAdapter$ImportantRuleViewHolder_ViewBinding<T extends ImportantRulesAdapter.ImportantRuleViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can take the click listener off this button, since the holder has no field
   * for it.
   */
  private View buttonToHitRuleDetail;

  public ImportantRulesAdapter$ImportantRuleViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTextRuleName = finder.findRequiredViewAsType(source, R.id.text_rule_name, "field 'mTextRuleName'", TextView.class);
    target.mTextRuleHitCount = finder.findRequiredViewAsType(source, R.id.text_rule_hit_count, "field 'mTextRuleHitCount'", TextView.class);
    target.mTextStockName = finder.findRequiredViewAsType(source, R.id.text_stock_name, "field 'mTextStockName'", TextView.class);
    target.mTextStockPriceChangeRatio = finder.findRequiredViewAsType(source, R.id.text_stock_price_change_ratio, "field 'mTextStockPriceChangeRatio'", TextView.class);
    view = finder.findRequiredView(source, R.id.button_to_hit_rule_detail_activity, "method 'onClick'");
    buttonToHitRuleDetail = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the main thread has
    // re-enabled it after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextRuleName = null;
    target.mTextRuleHitCount = null;
    target.mTextStockName = null;
    target.mTextStockPriceChangeRatio = null;

    // Removing the listener drops the anonymous class's reference to the holder, so the button no
    // longer calls into it.
    buttonToHitRuleDetail.setOnClickListener(null);
    buttonToHitRuleDetail = null;

    this.target = null;
  }
}
