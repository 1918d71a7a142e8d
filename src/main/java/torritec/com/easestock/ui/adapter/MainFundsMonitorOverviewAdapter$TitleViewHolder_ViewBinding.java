/*
 * Connects a TitleViewHolder to its title layout. The constructor stores the group name and stock
 * count TextViews in the holder and routes clicks on the detail button to the holder's onClick;
 * unbind clears those fields and the listener. A lookup of a missing id fails using the quoted
 * field or method text, and unbind throws if it is called a second time.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class MainFundsMonitorOverviewAdapter$TitleViewHolder_ViewBinding<T extends MainFundsMonitorOverviewAdapter.TitleViewHolder> implements Unbinder {
  protected T target;

  private View clickView;

  public MainFundsMonitorOverviewAdapter$TitleViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTextTradeName = finder.findRequiredViewAsType(source, R.id.text_trade_name, "field 'mTextTradeName'", TextView.class);
    target.mTextStockCount = finder.findRequiredViewAsType(source, R.id.text_stock_count, "field 'mTextStockCount'", TextView.class);
    // Kept so unbind can remove the listener from this view later.
    clickView = finder.findRequiredView(source, R.id.button_to_main_funds_monitor_detail_activity, "method 'onClick'");
    clickView.setOnClickListener(new MainFundsMonitorOverviewAdapter$TitleViewHolder_ViewBinding$1(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextTradeName = null;
    target.mTextStockCount = null;

    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
