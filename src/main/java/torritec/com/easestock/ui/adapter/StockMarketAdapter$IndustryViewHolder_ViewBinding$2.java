/*
 * Debounced listener for the second industry-list button. It makes the same no-argument onClick
 * call as the first, so the two buttons act identically.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StockMarketAdapter$IndustryViewHolder_ViewBinding$2 extends DebouncingOnClickListener {
  final StockMarketAdapter$IndustryViewHolder_ViewBinding binding;
  final StockMarketAdapter.IndustryViewHolder holder;

  StockMarketAdapter$IndustryViewHolder_ViewBinding$2(StockMarketAdapter$IndustryViewHolder_ViewBinding binding, StockMarketAdapter.IndustryViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    this.holder.onClick();
  }
}
