/*
 * Connects a price-change rank holder to its row views. The constructor finds four required
 * TextViews and the detail button in source, writes them into the holder's fields and sets the
 * click listener. unbind nulls those fields, removes the listener and drops target, so it works
 * once; a second call finds target null and throws IllegalStateException.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class StockPriceChangeRankAdapter$StockPriceChangeRankViewHolder_ViewBinding<T extends StockPriceChangeRankAdapter.StockPriceChangeRankViewHolder> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener.
   */
  private View clickView;

  public StockPriceChangeRankAdapter$StockPriceChangeRankViewHolder_ViewBinding(T target,
      Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTextStockName = finder.findRequiredViewAsType(source, R.id.text_stock_name, "field 'mTextStockName'", TextView.class);
    target.mTextStockSymbol = finder.findRequiredViewAsType(source, R.id.text_stock_symbol, "field 'mTextStockSymbol'", TextView.class);
    target.mTextStockPrice = finder.findRequiredViewAsType(source, R.id.text_stock_price, "field 'mTextStockPrice'", TextView.class);
    target.mTextStockPriceChangeRatio = finder.findRequiredViewAsType(source, R.id.text_stock_price_change_ratio, "field 'mTextStockPriceChangeRatio'", TextView.class);
    // If this id is missing from the layout, the finder throws an error that quotes the method
    // name.
    view = finder.findRequiredView(source, R.id.button_to_stock_detail_activity, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new StockPriceChangeRankAdapter$StockPriceChangeRankViewHolder_ViewBinding$1(this, target));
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
