/*
 * Connects a stock row holder to its views. The constructor finds four required TextViews in the
 * row by resource id and stores them in the holder's fields, then sets a debounced listener on the
 * detail button that calls the holder's onClick. unbind undoes this: it nulls the holder's fields,
 * removes the listener and clears target, so a second call to unbind throws.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class HitRuleDetailAdapter$HitRulesStockViewHolder_ViewBinding<T extends HitRuleDetailAdapter.HitRulesStockViewHolder> implements Unbinder {
  protected T target;

  private View clickView;

  public HitRuleDetailAdapter$HitRulesStockViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
    // quoted string names the field in that error. The same holds for the three lookups below.
    target.mTextStockName = finder.findRequiredViewAsType(source, R.id.text_stock_name, "field 'mTextStockName'", TextView.class);
    target.mTextStockSymbol = finder.findRequiredViewAsType(source, R.id.text_stock_symbol, "field 'mTextStockSymbol'", TextView.class);
    target.mTextStockPrice = finder.findRequiredViewAsType(source, R.id.text_stock_price, "field 'mTextStockPrice'", TextView.class);
    target.mTextStockPriceChangeRatio = finder.findRequiredViewAsType(source, R.id.text_stock_price_change_ratio, "field 'mTextStockPriceChangeRatio'", TextView.class);
    clickView = finder.findRequiredView(source, R.id.button_to_stock_detail_activity, "method 'onClick'");
    clickView.setOnClickListener(new HitRuleDetailAdapter$HitRulesStockViewHolder_ViewBinding$1(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextStockName = null;
    target.mTextStockSymbol = null;
    target.mTextStockPrice = null;
    target.mTextStockPriceChangeRatio = null;

    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
