/*
 * Binds HitMostRulesStockViewHolder. The constructor assigns four text views and the expand
 * button, and gives both the expand and the detail buttons debouncing listeners that call
 * onClick(v). onClick then switches on the id of v. unbind nulls the fields and detaches both
 * listeners, and throws if the bindings were already cleared.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class HitMostRulesStockViewHolder_ViewBinding<T extends HitMostRulesStockViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept beside the target's field so unbind can still detach the listener after nulling
   * mButtonExpand.
   */
  private View viewButtonExpand;

  private View viewButtonToStockDetailActivity;

  public HitMostRulesStockViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTextStockName = finder.findRequiredViewAsType(source, R.id.text_stock_name, "field 'mTextStockName'", TextView.class);
    target.mTextStockPrice = finder.findRequiredViewAsType(source, R.id.text_stock_price, "field 'mTextStockPrice'", TextView.class);
    target.mTextStockPriceChangeRatio = finder.findRequiredViewAsType(source, R.id.text_stock_price_change_ratio, "field 'mTextStockPriceChangeRatio'", TextView.class);
    target.mTextHitRulesCount = finder.findRequiredViewAsType(source, R.id.text_hit_rules_count, "field 'mTextHitRulesCount'", TextView.class);
    // The expand button has both a field and a click method. It is found once as a plain View and
    // then type-checked as ImageButton by castView.
    view = finder.findRequiredView(source, R.id.button_expand, "field 'mButtonExpand' and method 'onClick'");
    target.mButtonExpand = finder.castView(view, R.id.button_expand, "field 'mButtonExpand'", ImageButton.class);
    viewButtonExpand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The detail button only gets a listener; the holder has no field for it.
    view = finder.findRequiredView(source, R.id.button_to_stock_detail_activity, "method 'onClick'");
    viewButtonToStockDetailActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the clicked view lets the shared onClick tell the two buttons apart by id.
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextStockName = null;
    target.mTextStockPrice = null;
    target.mTextStockPriceChangeRatio = null;
    target.mTextHitRulesCount = null;
    target.mButtonExpand = null;

    // The listeners are removed through the locally kept views, which is why they survive the
    // nulling of the target's fields above.
    viewButtonExpand.setOnClickListener(null);
    viewButtonExpand = null;
    viewButtonToStockDetailActivity.setOnClickListener(null);
    viewButtonToStockDetailActivity = null;

    this.target = null;
  }
}
