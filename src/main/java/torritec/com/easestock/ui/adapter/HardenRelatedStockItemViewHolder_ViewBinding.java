/*
 * Binds the six views of a HardenRelatedStockItemViewHolder by id and puts a debounced click
 * listener on the detail button. unbind nulls the fields, removes the listener and clears the
 * target, so each binding can be unbound only once.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class HardenRelatedStockItemViewHolder_ViewBinding<T extends HardenRelatedStockItemViewHolder> implements Unbinder {
  protected T target;

  private View clickView;

  public HardenRelatedStockItemViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTextStockName = finder.findRequiredViewAsType(source, R.id.text_stock_name, "field 'mTextStockName'", TextView.class);
    target.mTextStockSymbol = finder.findRequiredViewAsType(source, R.id.text_stock_symbol, "field 'mTextStockSymbol'", TextView.class);
    target.mTextStockLatestPriceChangeRatio = finder.findRequiredViewAsType(source, R.id.text_stock_latest_price_change_ratio, "field 'mTextStockLatestPriceChangeRatio'", TextView.class);
    target.mTextStockPriceChangeRatioWhenTrigger = finder.findRequiredViewAsType(source, R.id.text_stock_price_change_ratio_when_trigger, "field 'mTextStockPriceChangeRatioWhenTrigger'", TextView.class);
    target.mTextStockRelatedDegree = finder.findRequiredViewAsType(source, R.id.text_stock_related_degree, "field 'mTextStockRelatedDegree'", TextView.class);
    // The button view serves both as a field and as the click target, so it is looked up once and
    // the description names both uses.
    view = finder.findRequiredView(source, R.id.button_to_stock_detail_activity, "field 'mButtonToStockDetailActivity' and method 'onClick'");
    // castView checks that the found view is a LinearLayout, matching the field's declared type.
    target.mButtonToStockDetailActivity = finder.castView(view, R.id.button_to_stock_detail_activity, "field 'mButtonToStockDetailActivity'", LinearLayout.class);
    // clickView keeps its own reference so unbind can still remove the listener after the field is
    // nulled.
    clickView = view;
    view.setOnClickListener(new HardenRelatedStockItemViewHolder_ViewBinding$1(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTextStockName = null;
    target.mTextStockSymbol = null;
    target.mTextStockLatestPriceChangeRatio = null;
    target.mTextStockPriceChangeRatioWhenTrigger = null;
    target.mTextStockRelatedDegree = null;
    target.mButtonToStockDetailActivity = null;

    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
