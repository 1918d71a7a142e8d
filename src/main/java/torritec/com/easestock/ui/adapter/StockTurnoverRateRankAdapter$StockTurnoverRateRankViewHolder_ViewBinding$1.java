/*
 * Click listener for a rank row's detail button: the debouncing base class drops rapid repeat
 * clicks and passes the rest through doClick to the holder's onClick, which opens the stock detail
 * screen.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StockTurnoverRateRankAdapter$StockTurnoverRateRankViewHolder_ViewBinding$1
extends DebouncingOnClickListener {
  final StockTurnoverRateRankAdapter$StockTurnoverRateRankViewHolder_ViewBinding binding;
  final StockTurnoverRateRankAdapter.StockTurnoverRateRankViewHolder holder;

  StockTurnoverRateRankAdapter$StockTurnoverRateRankViewHolder_ViewBinding$1(
      StockTurnoverRateRankAdapter$StockTurnoverRateRankViewHolder_ViewBinding binding,
      StockTurnoverRateRankAdapter.StockTurnoverRateRankViewHolder target) {

    this.binding = binding;
    this.holder = target;
  }

  @Override
  public void doClick(View view) {
    holder.onClick();
  }
}
