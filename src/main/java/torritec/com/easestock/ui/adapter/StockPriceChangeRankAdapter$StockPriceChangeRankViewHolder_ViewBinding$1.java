/*
 * Click listener set on a rank row's detail button; DebouncingOnClickListener filters repeated
 * taps before doClick forwards to the holder's onClick.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StockPriceChangeRankAdapter$StockPriceChangeRankViewHolder_ViewBinding$1
    extends DebouncingOnClickListener {
  StockPriceChangeRankAdapter$StockPriceChangeRankViewHolder_ViewBinding$1(
      StockPriceChangeRankAdapter$StockPriceChangeRankViewHolder_ViewBinding binding,
      StockPriceChangeRankAdapter.StockPriceChangeRankViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // Uses the holder captured at bind time, whose current item picks the stock.
    this.holder.onClick();
  }

  final StockPriceChangeRankAdapter$StockPriceChangeRankViewHolder_ViewBinding binding;

  final StockPriceChangeRankAdapter.StockPriceChangeRankViewHolder holder;
}
