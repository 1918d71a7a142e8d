/*
 * Binds the holder's "check all" button to its no-argument onClick, through ButterKnife's
 * debouncing listener. That listener drops a repeat click until the main thread re-enables it.
 * Nothing is stored, so the EMPTY unbinder is returned.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import torritec.com.easestock.R;

/**
 * Binds the views and clicks that StockPriceChangeRankCheckAllViewHolder declares (its @BindView fields and @OnClick handler); the
 * holder is bound once and never unbound, so the bindings stay for the holder's life.
 */
public final class StockMarketAdapter$StockPriceChangeRankCheckAllViewHolder_ViewBinder implements ViewBinder<StockMarketAdapter.StockPriceChangeRankCheckAllViewHolder> {
  @Override
  public Unbinder bind(Finder finder, final StockMarketAdapter.StockPriceChangeRankCheckAllViewHolder target, Object source) {
    // The button is required. A row layout without it makes findRequiredView throw while the
    // holder is being bound.
    finder.findRequiredView(source, R.id.button_to_stock_price_change_rank_activity, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // EMPTY makes unbind a no-op, so the listener and target stay attached.
    return Unbinder.EMPTY;
  }
}
