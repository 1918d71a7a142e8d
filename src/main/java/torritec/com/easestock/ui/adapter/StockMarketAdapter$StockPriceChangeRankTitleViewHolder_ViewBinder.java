/*
 * Stores the up-rank and fall-rank labels on the holder and routes taps on both to the holder's
 * onClick. One debounced listener serves both labels, and the tapped view is passed on so the
 * holder can tell the two tabs apart.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import torritec.com.easestock.R;

/**
 * Binds the views and clicks that StockPriceChangeRankTitleViewHolder declares (its @BindView fields and @OnClick handler); the
 * holder is bound once and never unbound, so the bindings stay for the holder's life.
 */
public final class StockMarketAdapter$StockPriceChangeRankTitleViewHolder_ViewBinder implements ViewBinder<StockMarketAdapter.StockPriceChangeRankTitleViewHolder> {
  @Override
  public Unbinder bind(Finder finder, final StockMarketAdapter.StockPriceChangeRankTitleViewHolder target, Object source) {
    // Both labels must exist and be TextViews; otherwise the lookup throws.
    target.tvUpRank = finder.findRequiredViewAsType(source, R.id.tv_upRank, "field 'tvUpRank'", TextView.class);
    target.tvFallRank = finder.findRequiredViewAsType(source, R.id.tv_fallRank, "field 'tvFallRank'", TextView.class);
    // A single listener instance means one debounce applies across both labels, so a quick tap on
    // the other tab is also dropped.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    target.tvUpRank.setOnClickListener(click);
    target.tvFallRank.setOnClickListener(click);
    return Unbinder.EMPTY;
  }
}
