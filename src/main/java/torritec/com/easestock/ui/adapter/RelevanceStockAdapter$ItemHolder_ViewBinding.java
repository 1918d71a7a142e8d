/*
 * Looks up the five text views of a relevance-list row by id and stores them in the holder's
 * fields, then clears those fields on unbind. The constructor does every lookup at once. unbind
 * can run only once, because it nulls target and a second call then throws.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class RelevanceStockAdapter$ItemHolder_ViewBinding<T extends RelevanceStockAdapter.ItemHolder> implements Unbinder {
  protected T target;

  public RelevanceStockAdapter$ItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is used in the error that findRequiredViewAsType raises when the id is
    // absent or the view is not a TextView.
    target.tv_stockName = finder.findRequiredViewAsType(source, R.id.stockName, "field 'tv_stockName'", TextView.class);
    target.tv_stockId = finder.findRequiredViewAsType(source, R.id.stockId, "field 'tv_stockId'", TextView.class);
    target.tv_price = finder.findRequiredViewAsType(source, R.id.price, "field 'tv_price'", TextView.class);
    target.tv_range = finder.findRequiredViewAsType(source, R.id.range, "field 'tv_range'", TextView.class);
    target.tv_relevancy = finder.findRequiredViewAsType(source, R.id.relevancy, "field 'tv_relevancy'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_stockName = null;
    target.tv_stockId = null;
    target.tv_price = null;
    target.tv_range = null;
    target.tv_relevancy = null;

    this.target = null;
  }
}
