/*
 * Debounced listener for the first industry-list button. Each accepted click calls the holder's
 * no-argument onClick, and the clicked view is ignored.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StockMarketAdapter$IndustryViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final StockMarketAdapter$IndustryViewHolder_ViewBinding binding;
  final StockMarketAdapter.IndustryViewHolder holder;

  StockMarketAdapter$IndustryViewHolder_ViewBinding$1(StockMarketAdapter$IndustryViewHolder_ViewBinding binding, StockMarketAdapter.IndustryViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    this.holder.onClick();
  }
}
