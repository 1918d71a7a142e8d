/*
 * Click listener for the second banner button. It is debounced by its superclass and, like the
 * first button's listener, forwards each accepted click to the holder's no-argument onClick
 * without passing the view.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StockMarketAdapter$HardenRelatedStockListBannerViewHolder_ViewBinding$2 extends DebouncingOnClickListener {
  final StockMarketAdapter$HardenRelatedStockListBannerViewHolder_ViewBinding binding;
  final StockMarketAdapter.HardenRelatedStockListBannerViewHolder holder;

  StockMarketAdapter$HardenRelatedStockListBannerViewHolder_ViewBinding$2(StockMarketAdapter$HardenRelatedStockListBannerViewHolder_ViewBinding binding, StockMarketAdapter.HardenRelatedStockListBannerViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    this.holder.onClick();
  }
}
