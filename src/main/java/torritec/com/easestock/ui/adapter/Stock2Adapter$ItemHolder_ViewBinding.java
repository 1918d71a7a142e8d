/*
 * Fills the five TextView fields of a Stock2Adapter.ItemHolder from the row view when constructed,
 * and nulls them again on unbind. The constructor must run before the holder's fields are used.
 * unbind may run only once, because it clears its own target reference.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class Stock2Adapter$ItemHolder_ViewBinding<T extends Stock2Adapter.ItemHolder> implements Unbinder {
  protected T target;

  public Stock2Adapter$ItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or is not a
    // TextView, so the row layout must contain all five ids.
    target.tv_stockName = finder.findRequiredViewAsType(source, R.id.stockName, "field 'tv_stockName'", TextView.class);
    target.tv_stockId = finder.findRequiredViewAsType(source, R.id.stockId, "field 'tv_stockId'", TextView.class);
    target.tv_price = finder.findRequiredViewAsType(source, R.id.price, "field 'tv_price'", TextView.class);
    target.tv_range = finder.findRequiredViewAsType(source, R.id.range, "field 'tv_range'", TextView.class);
    target.tv_position = finder.findRequiredViewAsType(source, R.id.position, "field 'tv_position'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_stockName = null;
    target.tv_stockId = null;
    target.tv_price = null;
    target.tv_range = null;
    target.tv_position = null;

    this.target = null;
  }
}
