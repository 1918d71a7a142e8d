/*
 * Adapts the holder's onTagClicked to TagFlowLayout's tag click callback, capturing only the
 * holder. The constructor is private, so create and newInstance, which build identical instances,
 * are the only ways to obtain one. onTagClick passes view, position and parent through unchanged
 * and returns the holder's boolean result.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

final class StockMarketAdapter$ImportantStockRulesViewHolder$$Lambda$1 implements TagFlowLayout.OnTagClickListener {
  private final StockMarketAdapter.ImportantStockRulesViewHolder holder;

  private StockMarketAdapter$ImportantStockRulesViewHolder$$Lambda$1(StockMarketAdapter.ImportantStockRulesViewHolder holder) {
    this.holder = holder;
  }

  public static TagFlowLayout.OnTagClickListener create(StockMarketAdapter.ImportantStockRulesViewHolder holder){ return new StockMarketAdapter$ImportantStockRulesViewHolder$$Lambda$1(holder); }

  private static TagFlowLayout.OnTagClickListener newInstance(StockMarketAdapter.ImportantStockRulesViewHolder holder){ return new StockMarketAdapter$ImportantStockRulesViewHolder$$Lambda$1(holder); }

  @Override
  public boolean onTagClick(View view, int position, FlowLayout parent) {
    return this.holder.onTagClicked(view, position, parent);
  }
}
