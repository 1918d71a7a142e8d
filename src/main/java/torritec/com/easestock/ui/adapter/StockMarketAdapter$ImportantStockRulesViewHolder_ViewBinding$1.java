/*
 * Debounced listener for the first rules button. Each click that passes the superclass's filtering
 * calls the holder's no-argument onClick, and the clicked view is not forwarded.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StockMarketAdapter$ImportantStockRulesViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final StockMarketAdapter$ImportantStockRulesViewHolder_ViewBinding binding;
  final StockMarketAdapter.ImportantStockRulesViewHolder holder;

  StockMarketAdapter$ImportantStockRulesViewHolder_ViewBinding$1(StockMarketAdapter$ImportantStockRulesViewHolder_ViewBinding binding, StockMarketAdapter.ImportantStockRulesViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    this.holder.onClick();
  }
}
