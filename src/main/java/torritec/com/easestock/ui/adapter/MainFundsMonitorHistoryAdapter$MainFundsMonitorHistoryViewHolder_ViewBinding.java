/*
 * Connects a history row holder to its views. The constructor looks up the day and count TextViews
 * and the button in source, stores them in the holder's fields, and sets the debounced listener.
 * unbind nulls those fields, removes the listener and clears target, so calling it again throws.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class MainFundsMonitorHistoryAdapter$MainFundsMonitorHistoryViewHolder_ViewBinding<T extends MainFundsMonitorHistoryAdapter.MainFundsMonitorHistoryViewHolder> implements Unbinder {
  protected T target;

  private View viewButtonToMainFundsMonitorDetail2Activity;

  public MainFundsMonitorHistoryAdapter$MainFundsMonitorHistoryViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Missing ids or views of the wrong type throw here, so the ids must agree with the layout and
    // the @BindView annotations.
    target.mTextMainFundsMonitorHistoryDay = finder.findRequiredViewAsType(source, R.id.text_main_funds_monitor_history_day, "field 'mTextMainFundsMonitorHistoryDay'", TextView.class);
    target.mTextStockCount = finder.findRequiredViewAsType(source, R.id.text_stock_count, "field 'mTextStockCount'", TextView.class);
    view = finder.findRequiredView(source, R.id.button_to_main_funds_monitor_detail2_activity, "method 'onClick'");
    // Kept so unbind can take the listener off the same view.
    viewButtonToMainFundsMonitorDetail2Activity = view;
    view.setOnClickListener(new MainFundsMonitorHistoryAdapter$MainFundsMonitorHistoryViewHolder_ViewBinding$1(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextMainFundsMonitorHistoryDay = null;
    target.mTextStockCount = null;

    viewButtonToMainFundsMonitorDetail2Activity.setOnClickListener(null);
    viewButtonToMainFundsMonitorDetail2Activity = null;

    this.target = null;
  }
}
