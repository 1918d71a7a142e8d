/*
 * Click listener that captures the holder together with a Bundle at creation time. Every click
 * forwards that same bundle and the clicked view to the holder's openDetail. The private
 * constructor leaves create and newInstance as the only factories.
 */
package torritec.com.easestock.ui.adapter;

import android.os.Bundle;
import android.view.View;

final class StockMarketAdapter$IndexListViewHolder$$Lambda$1 implements View.OnClickListener {
  private final StockMarketAdapter.IndexListViewHolder holder;
  private final Bundle bundle;

  private StockMarketAdapter$IndexListViewHolder$$Lambda$1(StockMarketAdapter.IndexListViewHolder holder, Bundle bundle) {
    this.holder = holder;
    this.bundle = bundle;
  }

  public static View.OnClickListener create(StockMarketAdapter.IndexListViewHolder holder, Bundle bundle){ return new StockMarketAdapter$IndexListViewHolder$$Lambda$1(holder, bundle); }

  private static View.OnClickListener newInstance(StockMarketAdapter.IndexListViewHolder holder, Bundle bundle){ return new StockMarketAdapter$IndexListViewHolder$$Lambda$1(holder, bundle); }

  @Override
  public void onClick(View view) {
    this.holder.openDetail(this.bundle, view);
  }
}
