/*
 * Binds HardenStockHistoryViewHolder. The constructor assigns the day and count text views from
 * the source and wires a debouncing listener on the detail button to onClick. unbind nulls those
 * fields and the listener, and throws IllegalStateException if it is called a second time.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class HardenStockHistoryAdapter$HardenStockHistoryViewHolder_ViewBinding<T extends HardenStockHistoryAdapter.HardenStockHistoryViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener, because the holder has no field for this button.
   */
  private View viewButtonToDetail2Activity;

  public HardenStockHistoryAdapter$HardenStockHistoryViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTextHardenHistoryDay = finder.findRequiredViewAsType(source, R.id.text_harden_history_day, "field 'mTextHardenHistoryDay'", TextView.class);
    target.mTextStockCount = finder.findRequiredViewAsType(source, R.id.text_stock_count, "field 'mTextStockCount'", TextView.class);
    // If the id is missing, findRequiredView throws with a message naming the method onClick.
    view = finder.findRequiredView(source, R.id.button_to_harden_related_stock_list_detail2_activity, "method 'onClick'");
    viewButtonToDetail2Activity = view;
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

    target.mTextHardenHistoryDay = null;
    target.mTextStockCount = null;

    viewButtonToDetail2Activity.setOnClickListener(null);
    viewButtonToDetail2Activity = null;

    this.target = null;
  }
}
