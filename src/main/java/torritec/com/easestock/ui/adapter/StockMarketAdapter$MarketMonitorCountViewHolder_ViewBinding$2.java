/*
 * Debounced listener for the second overview button. It makes the same no-argument onClick call as
 * the first listener, so the two buttons share one action.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StockMarketAdapter$MarketMonitorCountViewHolder_ViewBinding$2 extends DebouncingOnClickListener {
  final StockMarketAdapter$MarketMonitorCountViewHolder_ViewBinding binding;
  final StockMarketAdapter.MarketMonitorCountViewHolder holder;

  StockMarketAdapter$MarketMonitorCountViewHolder_ViewBinding$2(StockMarketAdapter$MarketMonitorCountViewHolder_ViewBinding binding, StockMarketAdapter.MarketMonitorCountViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    this.holder.onClick();
  }
}
