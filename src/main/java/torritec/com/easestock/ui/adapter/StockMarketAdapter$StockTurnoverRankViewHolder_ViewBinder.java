/*
 * Fills a turnover rank row's divider, name, price, symbol and turnover fields on the holder, and
 * sends taps on the row layout to the holder's onClick. Each lookup throws if its id is absent, so
 * the row layout must contain all six ids.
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
 * Binds the views and clicks that StockTurnoverRankViewHolder declares (its @BindView fields and @OnClick handler); the
 * holder is bound once and never unbound, so the bindings stay for the holder's life.
 */
public final class StockMarketAdapter$StockTurnoverRankViewHolder_ViewBinder implements ViewBinder<StockMarketAdapter.StockTurnoverRankViewHolder> {
  @Override
  public Unbinder bind(Finder finder, final StockMarketAdapter.StockTurnoverRankViewHolder target, Object source) {
    // The divider needs no cast, so it is kept as a plain View.
    target.mDividerDataList = finder.findRequiredView(source, R.id.divider_data_list, "field 'mDividerDataList'");
    target.mTextStockName = finder.findRequiredViewAsType(source, R.id.text_stock_name, "field 'mTextStockName'", TextView.class);
    target.mTextStockPrice = finder.findRequiredViewAsType(source, R.id.text_stock_price, "field 'mTextStockPrice'", TextView.class);
    target.mTextStockSymbol = finder.findRequiredViewAsType(source, R.id.text_stock_symbol, "field 'mTextStockSymbol'", TextView.class);
    target.mTextStockTurnover = finder.findRequiredViewAsType(source, R.id.text_stock_turnover, "field 'mTextStockTurnover'", TextView.class);
    // The listener is debounced, so a fast second tap on the row does not call onClick twice.
    finder.findRequiredView(source, R.id.item_layout, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    return Unbinder.EMPTY;
  }
}
