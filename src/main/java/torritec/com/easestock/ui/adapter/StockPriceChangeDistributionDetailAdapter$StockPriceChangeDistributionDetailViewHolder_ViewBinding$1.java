/*
 * Click listener that the binding attaches to a detail row's button; Butter Knife's
 * DebouncingOnClickListener filters repeated taps and then calls doClick, which forwards to the
 * holder's onClick.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StockPriceChangeDistributionDetailAdapter$StockPriceChangeDistributionDetailViewHolder_ViewBinding$1
    extends DebouncingOnClickListener {
  StockPriceChangeDistributionDetailAdapter$StockPriceChangeDistributionDetailViewHolder_ViewBinding$1(
      StockPriceChangeDistributionDetailAdapter$StockPriceChangeDistributionDetailViewHolder_ViewBinding binding,
      StockPriceChangeDistributionDetailAdapter.StockPriceChangeDistributionDetailViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // Forwards to the holder captured when the row was bound, so that holder's current item
    // decides which stock opens.
    this.holder.onClick();
  }

  final StockPriceChangeDistributionDetailAdapter$StockPriceChangeDistributionDetailViewHolder_ViewBinding binding;

  final StockPriceChangeDistributionDetailAdapter.StockPriceChangeDistributionDetailViewHolder holder;
}
