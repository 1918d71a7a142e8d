/*
 * Looks up the range-title and stock-count TextViews of a price-change distribution row, stores
 * them into the holder, then makes the row's detail button call the holder's onClick.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class StockPriceChangeDistributionAdapter$StockPriceChangeDistributionViewHolder_ViewBinding<T extends StockPriceChangeDistributionAdapter.StockPriceChangeDistributionViewHolder> implements Unbinder {
  protected T target;

  private View viewToPriceChangeDetail;

  public StockPriceChangeDistributionAdapter$StockPriceChangeDistributionViewHolder_ViewBinding(
      final T target, Finder finder, Object source) {
    this.target = target;

    // Both fields must be set before onBind runs, since onBind writes to them without null checks.
    target.mTextStockPriceChangeDistribution = finder.findRequiredViewAsType(source, R.id.text_stock_price_change_distribution, "field 'mTextStockPriceChangeDistribution'", TextView.class);
    target.mTextStockCount = finder.findRequiredViewAsType(source, R.id.text_stock_count, "field 'mTextStockCount'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.button_to_stock_price_change_detail_activity, "method 'onClick'");
    viewToPriceChangeDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextStockPriceChangeDistribution = null;
    target.mTextStockCount = null;

    // Clearing the listener stops the button from calling into the holder after the bindings are
    // released; target is cleared last so the check above catches a second call.
    viewToPriceChangeDetail.setOnClickListener(null);
    viewToPriceChangeDetail = null;

    this.target = null;
  }
}
