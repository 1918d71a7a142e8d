/*
 * Click listener for the first banner button. DebouncingOnClickListener filters rapid repeated
 * clicks before doClick runs. Each accepted click calls the holder's no-argument onClick, and the
 * clicked view is ignored.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StockMarketAdapter$HardenRelatedStockListBannerViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final StockMarketAdapter$HardenRelatedStockListBannerViewHolder_ViewBinding binding;
  final StockMarketAdapter.HardenRelatedStockListBannerViewHolder holder;

  StockMarketAdapter$HardenRelatedStockListBannerViewHolder_ViewBinding$1(StockMarketAdapter$HardenRelatedStockListBannerViewHolder_ViewBinding binding, StockMarketAdapter.HardenRelatedStockListBannerViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    // Both banner buttons reach this same holder call, so the holder cannot tell which one was
    // pressed.
    this.holder.onClick();
  }
}
