/*
 * Fills the four TextView fields of a MoreStockAdapter.ItemHolder from its row view, and clears
 * them again on unbind. The holder is kept in target between the two calls. The constructor does
 * all lookups at once, so a row is either fully bound or the constructor throws.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class MoreStockAdapter$ItemHolder_ViewBinding<T extends MoreStockAdapter.ItemHolder> implements Unbinder {
  protected T target;

  public MoreStockAdapter$ItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from the row or the
    // view is not a TextView, so the row layout must hold all four ids.
    target.tv_stockName = finder.findRequiredViewAsType(source, R.id.stockName, "field 'tv_stockName'", TextView.class);
    target.tv_stockId = finder.findRequiredViewAsType(source, R.id.stockId, "field 'tv_stockId'", TextView.class);
    target.tv_price = finder.findRequiredViewAsType(source, R.id.price, "field 'tv_price'", TextView.class);
    target.tv_range = finder.findRequiredViewAsType(source, R.id.range, "field 'tv_range'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_stockName = null;
    target.tv_stockId = null;
    target.tv_price = null;
    target.tv_range = null;

    this.target = null;
  }
}
