/*
 * Connects a rule history row holder to its views. The constructor stores the day and count
 * TextViews in the holder and sets a debounced listener on the detail button. unbind clears the
 * fields, removes the listener and nulls target, so a second unbind throws.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class HitRuleHistoryAdapter$HitRuleHistoryViewHolder_ViewBinding<T extends HitRuleHistoryAdapter.HitRuleHistoryViewHolder> implements Unbinder {
  protected T target;

  private View clickView;

  public HitRuleHistoryAdapter$HitRuleHistoryViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is not a TextView. The quoted strings
    // name the fields in that error.
    target.mTextHistoryDay = finder.findRequiredViewAsType(source, R.id.text_history_day, "field 'mTextHistoryDay'", TextView.class);
    target.mTextStockCount = finder.findRequiredViewAsType(source, R.id.text_stock_count, "field 'mTextStockCount'", TextView.class);
    clickView = finder.findRequiredView(source, R.id.button_to_history_detail, "method 'onClick'");
    clickView.setOnClickListener(new HitRuleHistoryAdapter$HitRuleHistoryViewHolder_ViewBinding$1(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextHistoryDay = null;
    target.mTextStockCount = null;

    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
