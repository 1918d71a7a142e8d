/*
 * Listener on a turnover row's detail button; debounced taps reach doClick, which calls the
 * holder's onClick.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StockTurnoverRankAdapter$StockTurnoverRankViewHolder_ViewBinding$1
    extends DebouncingOnClickListener {
  StockTurnoverRankAdapter$StockTurnoverRankViewHolder_ViewBinding$1(
      StockTurnoverRankAdapter$StockTurnoverRankViewHolder_ViewBinding binding,
      StockTurnoverRankAdapter.StockTurnoverRankViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // Calls onClick on the holder captured when the binding was made.
    this.holder.onClick();
  }

  final StockTurnoverRankAdapter$StockTurnoverRankViewHolder_ViewBinding binding;

  final StockTurnoverRankAdapter.StockTurnoverRankViewHolder holder;
}
