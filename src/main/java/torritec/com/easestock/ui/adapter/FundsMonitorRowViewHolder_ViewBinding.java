/*
 * Connects a FundsMonitorRowViewHolder to its row layout. The constructor looks up each of the six
 * annotated views by id and puts a debounced listener on the detail button. unbind nulls those
 * fields, removes the listener and clears the target.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class FundsMonitorRowViewHolder_ViewBinding<T extends FundsMonitorRowViewHolder> implements Unbinder {
  protected T target;

  private View clickView;

  public FundsMonitorRowViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTextStockName = finder.findRequiredViewAsType(source, R.id.text_stock_name, "field 'mTextStockName'", TextView.class);
    target.mTextStockSymbol = finder.findRequiredViewAsType(source, R.id.text_stock_symbol, "field 'mTextStockSymbol'", TextView.class);
    // The divider is looked up as a plain View, so unlike the TextView lookups it needs no type
    // check.
    target.mDividerDataList = finder.findRequiredView(source, R.id.divider_data_list, "field 'mDividerDataList'");
    target.mTextStockPrice = finder.findRequiredViewAsType(source, R.id.text_stock_price, "field 'mTextStockPrice'", TextView.class);
    target.mTextStockPriceChangeRatio = finder.findRequiredViewAsType(source, R.id.text_stock_price_change_ratio, "field 'mTextStockPriceChangeRatio'", TextView.class);
    target.mTextStockNetInflow = finder.findRequiredViewAsType(source, R.id.text_stock_net_inflow, "field 'mTextStockNetInflow'", TextView.class);
    // The button is not stored on the holder; clickView keeps it only so unbind can remove the
    // listener.
    view = finder.findRequiredView(source, R.id.button_to_stock_detail_activity, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new FundsMonitorRowViewHolder_ViewBinding$1(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTextStockName = null;
    target.mTextStockSymbol = null;
    target.mDividerDataList = null;
    target.mTextStockPrice = null;
    target.mTextStockPriceChangeRatio = null;
    target.mTextStockNetInflow = null;

    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
