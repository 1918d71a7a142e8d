/*
 * Wires two buttons in a rank title row so that a tap on either one calls the holder's single
 * onClick method, and unbind detaches both listeners and drops the holder reference.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class StockMarketAdapter$StockTurnoverRateRankTitleViewHolder_ViewBinding<T extends StockMarketAdapter.StockTurnoverRateRankTitleViewHolder> implements Unbinder {
  protected T target;

  private View viewToTurnoverRateRank;

  private View viewToTurnoverRateRank2;

  /**
   * findRequiredView fails if either button id is absent from source, and the quoted text names
   * the missing binding in that error; both listeners forward to the same target.onClick(), so the
   * two buttons behave alike.
   */
  public StockMarketAdapter$StockTurnoverRateRankTitleViewHolder_ViewBinding(final T target,
      Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.button_to_stock_turnover_rate_rank_activity, "method 'onClick'");
    viewToTurnoverRateRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.button_to_stock_turnover_rate_rank_activity_2, "method 'onClick'");
    viewToTurnoverRateRank2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    viewToTurnoverRateRank.setOnClickListener(null);
    viewToTurnoverRateRank = null;
    viewToTurnoverRateRank2.setOnClickListener(null);
    viewToTurnoverRateRank2 = null;

    this.target = null;
  }
}
