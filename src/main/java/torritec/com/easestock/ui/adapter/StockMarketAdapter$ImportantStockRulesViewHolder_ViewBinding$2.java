/*
 * Debounced listener for the second rules button. It makes the same no-argument onClick call as
 * the first button's listener, so both buttons behave alike.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StockMarketAdapter$ImportantStockRulesViewHolder_ViewBinding$2 extends DebouncingOnClickListener {
  final StockMarketAdapter$ImportantStockRulesViewHolder_ViewBinding binding;
  final StockMarketAdapter.ImportantStockRulesViewHolder holder;

  StockMarketAdapter$ImportantStockRulesViewHolder_ViewBinding$2(StockMarketAdapter$ImportantStockRulesViewHolder_ViewBinding binding, StockMarketAdapter.ImportantStockRulesViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    this.holder.onClick();
  }
}
