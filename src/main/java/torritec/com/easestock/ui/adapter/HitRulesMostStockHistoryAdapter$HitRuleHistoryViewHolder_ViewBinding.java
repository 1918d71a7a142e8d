/*
 * Connects a most-hit stock history row holder to its views. The constructor stores the day and
 * count TextViews in the holder and sets a debounced listener on the detail button that calls
 * onClick. unbind nulls the fields, removes the listener and clears target, so calling it twice
 * throws.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class HitRulesMostStockHistoryAdapter$HitRuleHistoryViewHolder_ViewBinding<T extends HitRulesMostStockHistoryAdapter.HitRuleHistoryViewHolder> implements Unbinder {
  protected T target;

  private View clickView;

  public HitRulesMostStockHistoryAdapter$HitRuleHistoryViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is not a TextView. The quoted string
    // names the failing field.
    target.mTextHistoryDay = finder.findRequiredViewAsType(source, R.id.text_history_day, "field 'mTextHistoryDay'", TextView.class);
    target.mTextStockCount = finder.findRequiredViewAsType(source, R.id.text_stock_count, "field 'mTextStockCount'", TextView.class);
    clickView = finder.findRequiredView(source, R.id.button_to_history_detail, "method 'onClick'");
    clickView.setOnClickListener(new HitRulesMostStockHistoryAdapter$HitRuleHistoryViewHolder_ViewBinding$1(this, target));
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
