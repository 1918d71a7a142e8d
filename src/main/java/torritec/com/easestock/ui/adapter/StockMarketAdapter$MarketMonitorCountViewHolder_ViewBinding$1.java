/*
 * Debounced listener for the first overview button. Each click accepted by the superclass calls
 * the holder's no-argument onClick, and the clicked view is discarded.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StockMarketAdapter$MarketMonitorCountViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final StockMarketAdapter$MarketMonitorCountViewHolder_ViewBinding binding;
  final StockMarketAdapter.MarketMonitorCountViewHolder holder;

  StockMarketAdapter$MarketMonitorCountViewHolder_ViewBinding$1(StockMarketAdapter$MarketMonitorCountViewHolder_ViewBinding binding, StockMarketAdapter.MarketMonitorCountViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    this.holder.onClick();
  }
}
