/*
 * Fills a rank row holder's four text views and wires its detail button when constructed, then
 * clears them in unbind. Each lookup is required, so a layout missing any of these ids fails at
 * construction instead of leaving a null field. The button view is kept so that unbind can detach
 * its listener.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class StockTurnoverRateRankAdapter$StockTurnoverRateRankViewHolder_ViewBinding<T extends StockTurnoverRateRankAdapter.StockTurnoverRateRankViewHolder>
    implements Unbinder {
  protected T target;

  private View bindingView;

  public StockTurnoverRateRankAdapter$StockTurnoverRateRankViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    target.mTextStockName = finder.findRequiredViewAsType(source, R.id.text_stock_name, "field 'mTextStockName'", TextView.class);
    target.mTextStockSymbol = finder.findRequiredViewAsType(source, R.id.text_stock_symbol, "field 'mTextStockSymbol'", TextView.class);
    target.mTextStockPrice = finder.findRequiredViewAsType(source, R.id.text_stock_price, "field 'mTextStockPrice'", TextView.class);
    target.mTextStockTurnoverRate = finder.findRequiredViewAsType(source, R.id.text_stock_turnover_rate, "field 'mTextStockTurnoverRate'", TextView.class);
    bindingView = finder.findRequiredView(source, R.id.button_to_stock_detail_activity, "method 'onClick'");
    bindingView.setOnClickListener(
        new StockTurnoverRateRankAdapter$StockTurnoverRateRankViewHolder_ViewBinding$1(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextStockName = null;
    target.mTextStockSymbol = null;
    target.mTextStockPrice = null;
    target.mTextStockTurnoverRate = null;

    // Detaching the listener drops its references to this binding and the holder before the view
    // reference is cleared.
    bindingView.setOnClickListener(null);
    bindingView = null;

    this.target = null;
  }
}
