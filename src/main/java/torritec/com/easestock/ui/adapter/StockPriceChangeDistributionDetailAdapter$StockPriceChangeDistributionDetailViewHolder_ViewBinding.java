/*
 * Wires a detail-row holder to its views. The constructor finds four required TextViews and the
 * detail button inside source, stores them in the holder's fields and attaches the click listener;
 * unbind reverses every step. unbind works only once, because it nulls target and a second call
 * throws IllegalStateException.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class StockPriceChangeDistributionDetailAdapter$StockPriceChangeDistributionDetailViewHolder_ViewBinding<T extends StockPriceChangeDistributionDetailAdapter.StockPriceChangeDistributionDetailViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener that the constructor set.
   */
  private View clickView;

  public StockPriceChangeDistributionDetailAdapter$StockPriceChangeDistributionDetailViewHolder_ViewBinding(T target,
      Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTextStockName = finder.findRequiredViewAsType(source, R.id.text_stock_name, "field 'mTextStockName'", TextView.class);
    target.mTextStockSymbol = finder.findRequiredViewAsType(source, R.id.text_stock_symbol, "field 'mTextStockSymbol'", TextView.class);
    target.mTextStockPrice = finder.findRequiredViewAsType(source, R.id.text_stock_price, "field 'mTextStockPrice'", TextView.class);
    target.mTextStockPriceChangeRatio = finder.findRequiredViewAsType(source, R.id.text_stock_price_change_ratio, "field 'mTextStockPriceChangeRatio'", TextView.class);
    // The text names the bound method and goes into the error the finder raises when this id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.button_to_stock_detail_activity, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new StockPriceChangeDistributionDetailAdapter$StockPriceChangeDistributionDetailViewHolder_ViewBinding$1(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextStockName = null;
    target.mTextStockSymbol = null;
    target.mTextStockPrice = null;
    target.mTextStockPriceChangeRatio = null;

    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
