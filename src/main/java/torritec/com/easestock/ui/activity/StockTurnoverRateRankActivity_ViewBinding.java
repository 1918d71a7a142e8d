/*
 * Binds the turnover rate order button: the constructor stores it in mButtonStockTurnoverRateOrder
 * and routes taps to onClick(), and unbind() removes the listener and nulls the field and the
 * target. The view reference is kept apart from the activity field so the listener can still be
 * detached.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class StockTurnoverRateRankActivity_ViewBinding<T extends StockTurnoverRateRankActivity> implements Unbinder {
  protected T target;

  private View orderButtonView;

  public StockTurnoverRateRankActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.button_stock_turnover_rate_order, "field 'mButtonStockTurnoverRateOrder' and method 'onClick'");
    target.mButtonStockTurnoverRateOrder = finder.castView(view, R.id.button_stock_turnover_rate_order, "field 'mButtonStockTurnoverRateOrder'", Button.class);
    orderButtonView = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap does not flip the
    // order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind(), so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mButtonStockTurnoverRateOrder = null;

    orderButtonView.setOnClickListener(null);
    orderButtonView = null;

    this.target = null;
  }
}
