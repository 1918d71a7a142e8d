/*
 * Connects a detail row holder to its inflated views. The constructor looks up five TextViews and
 * the detail button in source, writes them straight into the holder's package-visible fields, and
 * attaches the debounced click listener. unbind reverses each step and clears target, so a second
 * unbind throws instead of repeating.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class MainFundsMonitorDetailAdapter$MainFundsMonitorDetailViewHolder_ViewBinding<T extends MainFundsMonitorDetailAdapter.MainFundsMonitorDetailViewHolder> implements Unbinder {
  protected T target;

  private View viewButtonToStockDetailActivity;

  public MainFundsMonitorDetailAdapter$MainFundsMonitorDetailViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is missing or the view is not a
    // TextView, so these ids must match both the layout and the @BindView annotations.
    target.mTextStockName = finder.findRequiredViewAsType(source, R.id.text_stock_name, "field 'mTextStockName'", TextView.class);
    target.mTextStockSymbol = finder.findRequiredViewAsType(source, R.id.text_stock_symbol, "field 'mTextStockSymbol'", TextView.class);
    target.mTextStockPriceChangeRatio = finder.findRequiredViewAsType(source, R.id.text_stock_price_change_ratio, "field 'mTextStockPriceChangeRatio'", TextView.class);
    target.mTextBuyOrder = finder.findRequiredViewAsType(source, R.id.text_buy_order, "field 'mTextBuyOrder'", TextView.class);
    target.mTextSellOrder = finder.findRequiredViewAsType(source, R.id.text_sell_order, "field 'mTextSellOrder'", TextView.class);
    view = finder.findRequiredView(source, R.id.button_to_stock_detail_activity, "method 'onClick'");
    // Held only so unbind can detach the listener from this same view.
    viewButtonToStockDetailActivity = view;
    view.setOnClickListener(new MainFundsMonitorDetailAdapter$MainFundsMonitorDetailViewHolder_ViewBinding$1(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextStockName = null;
    target.mTextStockSymbol = null;
    target.mTextStockPriceChangeRatio = null;
    target.mTextBuyOrder = null;
    target.mTextSellOrder = null;

    viewButtonToStockDetailActivity.setOnClickListener(null);
    viewButtonToStockDetailActivity = null;

    this.target = null;
  }
}
