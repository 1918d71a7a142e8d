/*
 * Fills a turnover-rate rank row holder's divider and four TextView fields from source, and routes
 * taps on its detail button to the holder's onClick. unbind nulls those same fields and clears the
 * listener, so the holder must not touch them afterwards.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class StockMarketAdapter$StockTurnoverRateRankViewHolder_ViewBinding<T extends StockMarketAdapter.StockTurnoverRateRankViewHolder> implements Unbinder {
  protected T target;

  private View viewToStockDetail;

  public StockMarketAdapter$StockTurnoverRateRankViewHolder_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    target.mDividerDataList = finder.findRequiredView(source, R.id.divider_data_list, "field 'mDividerDataList'");
    // findRequiredViewAsType checks that the found view is a TextView as well as present, so a
    // layout change to another widget type fails here rather than later.
    target.mTextStockName = finder.findRequiredViewAsType(source, R.id.text_stock_name, "field 'mTextStockName'", TextView.class);
    target.mTextStockSymbol = finder.findRequiredViewAsType(source, R.id.text_stock_symbol, "field 'mTextStockSymbol'", TextView.class);
    target.mTextStockPrice = finder.findRequiredViewAsType(source, R.id.text_stock_price, "field 'mTextStockPrice'", TextView.class);
    target.mTextStockTurnoverRate = finder.findRequiredViewAsType(source, R.id.text_stock_turnover_rate, "field 'mTextStockTurnoverRate'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.button_to_stock_detail_activity, "method 'onClick'");
    viewToStockDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local lets the field be cleared at the end while the views are still
    // being reset through it; a repeat call throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDividerDataList = null;
    target.mTextStockName = null;
    target.mTextStockSymbol = null;
    target.mTextStockPrice = null;
    target.mTextStockTurnoverRate = null;

    viewToStockDetail.setOnClickListener(null);
    viewToStockDetail = null;

    this.target = null;
  }
}
