/*
 * Connects a ContentViewHolder to its row layout. The constructor looks up five TextViews and the
 * divider by id and stores them in the holder's fields, then hooks the detail button to the
 * holder's onClick; unbind reverses each step. findRequiredView and findRequiredViewAsType fail
 * when an id is missing or has the wrong type, and the quoted text names the field or method in
 * that error. Each binding can be unbound only once.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class MainFundsMonitorOverviewAdapter$ContentViewHolder_ViewBinding<T extends MainFundsMonitorOverviewAdapter.ContentViewHolder> implements Unbinder {
  /**
   * Becomes null after unbind, and the null check there uses this to detect a second call.
   */
  protected T target;

  private View clickView;

  public MainFundsMonitorOverviewAdapter$ContentViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTextStockName = finder.findRequiredViewAsType(source, R.id.text_stock_name, "field 'mTextStockName'", TextView.class);
    target.mTextStockSymbol = finder.findRequiredViewAsType(source, R.id.text_stock_symbol, "field 'mTextStockSymbol'", TextView.class);
    target.mTextStockPriceChangeRatio = finder.findRequiredViewAsType(source, R.id.text_stock_price_change_ratio, "field 'mTextStockPriceChangeRatio'", TextView.class);
    target.mTextBuyOrder = finder.findRequiredViewAsType(source, R.id.text_buy_order, "field 'mTextBuyOrder'", TextView.class);
    target.mTextSellOrder = finder.findRequiredViewAsType(source, R.id.text_sell_order, "field 'mTextSellOrder'", TextView.class);
    target.mDividerDataList = finder.findRequiredView(source, R.id.divider_data_list, "field 'mDividerDataList'");
    // Kept in a field so unbind can detach the listener from this same view.
    clickView = finder.findRequiredView(source, R.id.button_to_stock_detail_activity, "method 'onClick'");
    clickView.setOnClickListener(new MainFundsMonitorOverviewAdapter$ContentViewHolder_ViewBinding$1(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing a holder that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextStockName = null;
    target.mTextStockSymbol = null;
    target.mTextStockPriceChangeRatio = null;
    target.mTextBuyOrder = null;
    target.mTextSellOrder = null;
    target.mDividerDataList = null;

    // Removing the listener drops its reference to the holder, so the row view no longer keeps the
    // holder reachable.
    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
