/*
 * Looks up the stock row's four TextViews by id in source and stores them on the holder, where
 * onBindViewHolder fills name, symbol, price and change. unbind nulls all four and the target; a
 * second call throws IllegalStateException.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class ChannelDetailAdapter$StockItem_ViewBinding<T extends ChannelDetailAdapter.StockItem> implements Unbinder {
  protected T target;

  public ChannelDetailAdapter$StockItem_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the row layout.
    target.tv_stockName = finder.findRequiredViewAsType(source, R.id.stockName, "field 'tv_stockName'", TextView.class);
    target.tv_stockId = finder.findRequiredViewAsType(source, R.id.stockId, "field 'tv_stockId'", TextView.class);
    target.tv_price = finder.findRequiredViewAsType(source, R.id.price, "field 'tv_price'", TextView.class);
    target.tv_range = finder.findRequiredViewAsType(source, R.id.range, "field 'tv_range'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_stockName = null;
    target.tv_stockId = null;
    target.tv_price = null;
    target.tv_range = null;

    this.target = null;
  }
}
