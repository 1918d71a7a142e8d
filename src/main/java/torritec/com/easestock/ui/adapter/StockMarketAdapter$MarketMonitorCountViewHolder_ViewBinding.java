/*
 * Binds the monitor holder. The funds monitor RecyclerView goes into the holder's
 * mListMainFundsMonitor field, and two overview buttons get debounced listeners that call the
 * holder's onClick. unbind clears that field, detaches both listeners and nulls target last.
 */
package torritec.com.easestock.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class StockMarketAdapter$MarketMonitorCountViewHolder_ViewBinding<T extends StockMarketAdapter.MarketMonitorCountViewHolder> implements Unbinder {
  protected T target;

  private View buttonToOverviewActivity;

  private View buttonToOverviewActivity2;

  public StockMarketAdapter$MarketMonitorCountViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if list_main_funds_monitor is missing or is not a RecyclerView.
    target.mListMainFundsMonitor = finder.findRequiredViewAsType(source, R.id.list_main_funds_monitor, "field 'mListMainFundsMonitor'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.button_to_main_funds_monitor_overview_activity, "method 'onClick'");
    buttonToOverviewActivity = view;
    view.setOnClickListener(new StockMarketAdapter$MarketMonitorCountViewHolder_ViewBinding$1(this, target));
    view = finder.findRequiredView(source, R.id.button_to_main_funds_monitor_overview_activity_2, "method 'onClick'");
    buttonToOverviewActivity2 = view;
    view.setOnClickListener(new StockMarketAdapter$MarketMonitorCountViewHolder_ViewBinding$2(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mListMainFundsMonitor = null;

    // The listeners hold the holder, so they are detached before the button references are
    // dropped.
    buttonToOverviewActivity.setOnClickListener(null);
    buttonToOverviewActivity = null;
    buttonToOverviewActivity2.setOnClickListener(null);
    buttonToOverviewActivity2 = null;

    this.target = null;
  }
}
