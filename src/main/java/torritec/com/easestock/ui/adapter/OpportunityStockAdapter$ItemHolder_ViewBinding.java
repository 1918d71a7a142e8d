/*
 * Fills and clears the six view fields of an OpportunityStockAdapter.ItemHolder. The constructor
 * finds each by id in source and keeps target; unbind nulls the same six fields and target, so a
 * second unbind throws IllegalStateException.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class OpportunityStockAdapter$ItemHolder_ViewBinding<T extends OpportunityStockAdapter.ItemHolder> implements Unbinder {
  protected T target;

  public OpportunityStockAdapter$ItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the id is absent or the view is not the named class; the quoted name only labels
    // that error.
    target.tv_name = finder.findRequiredViewAsType(source, R.id.name, "field 'tv_name'", TextView.class);
    target.tv_range = finder.findRequiredViewAsType(source, R.id.range, "field 'tv_range'", TextView.class);
    target.ll_background = finder.findRequiredViewAsType(source, R.id.background, "field 'll_background'", LinearLayout.class);
    target.stockSymbol = finder.findRequiredViewAsType(source, R.id.stock_symbol, "field 'stockSymbol'", TextView.class);
    target.rangeVal = finder.findRequiredViewAsType(source, R.id.range_val, "field 'rangeVal'", TextView.class);
    // Plain findRequiredView with no type check, since spLlBottom is held as a View.
    target.spLlBottom = finder.findRequiredView(source, R.id.sp_ll_bottom, "field 'spLlBottom'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_range = null;
    target.ll_background = null;
    target.stockSymbol = null;
    target.rangeVal = null;
    target.spLlBottom = null;

    this.target = null;
  }
}
