/*
 * Sends taps on either the turnover button or the turnover rank text to the holder's single
 * onClick, with one debounced listener shared by both views.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import torritec.com.easestock.R;

/**
 * Binds the views and clicks that StockTurnoverRankTitleViewHolder declares (its @BindView fields and @OnClick handler); the
 * holder is bound once and never unbound, so the bindings stay for the holder's life.
 */
public final class StockMarketAdapter$StockTurnoverRankTitleViewHolder_ViewBinder implements ViewBinder<StockMarketAdapter.StockTurnoverRankTitleViewHolder> {
  @Override
  public Unbinder bind(Finder finder, final StockMarketAdapter.StockTurnoverRankTitleViewHolder target, Object source) {
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    };
    // Either view opens the same action, since the no-argument onClick cannot tell them apart.
    finder.findRequiredView(source, R.id.button_to_stock_turnover_activity, "method 'onClick'").setOnClickListener(click);
    finder.findRequiredView(source, R.id.text_i_turnover_rank, "method 'onClick'").setOnClickListener(click);
    return Unbinder.EMPTY;
  }
}
