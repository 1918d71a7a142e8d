/*
 * Third debounced listener for the rise range holder. It also forwards the clicked view to the
 * holder's onClick(View), as the other two do.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StockMarketAdapter$RiseRangeListViewHolder_ViewBinding$3 extends DebouncingOnClickListener {
  final StockMarketAdapter$RiseRangeListViewHolder_ViewBinding binding;
  final StockMarketAdapter.RiseRangeListViewHolder holder;

  StockMarketAdapter$RiseRangeListViewHolder_ViewBinding$3(StockMarketAdapter$RiseRangeListViewHolder_ViewBinding binding, StockMarketAdapter.RiseRangeListViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    this.holder.onClick(view);
  }
}
