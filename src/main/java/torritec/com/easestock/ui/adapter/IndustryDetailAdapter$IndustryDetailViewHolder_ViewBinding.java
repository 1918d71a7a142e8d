/*
 * Connects an IndustryDetailViewHolder to its row layout. The constructor looks up four text views
 * and the detail button, stores the text views on the holder and attaches a click listener. unbind
 * later releases all of them. The binding owns that listener, so unbind is meant to run once,
 * after construction.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class IndustryDetailAdapter$IndustryDetailViewHolder_ViewBinding<T extends IndustryDetailAdapter.IndustryDetailViewHolder>
  implements Unbinder
{
  protected T target;
  private View clickView;

  /**
   * Each lookup fails with the quoted member description if the id is absent or the view has
   * another type, so the layout must contain all five ids.
   */
  public IndustryDetailAdapter$IndustryDetailViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.mTextStockName = finder.findRequiredViewAsType(source, R.id.text_stock_name, "field 'mTextStockName'", TextView.class);
    target.mTextStockSymbol = finder.findRequiredViewAsType(source, R.id.text_stock_symbol, "field 'mTextStockSymbol'", TextView.class);
    target.mTextStockPrice = finder.findRequiredViewAsType(source, R.id.text_stock_price, "field 'mTextStockPrice'", TextView.class);
    target.mTextStockPriceChangeRatio = finder.findRequiredViewAsType(source, R.id.text_stock_price_change_ratio, "field 'mTextStockPriceChangeRatio'", TextView.class);
    this.clickView = finder.findRequiredView(source, R.id.button_to_stock_detail_activity, "method 'onClick'");
    this.clickView.setOnClickListener(new IndustryDetailAdapter$IndustryDetailViewHolder_ViewBinding$1(this, target));
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // A second unbind finds target already null and throws rather than clearing again.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.mTextStockName = null;
    target.mTextStockSymbol = null;
    target.mTextStockPrice = null;
    target.mTextStockPriceChangeRatio = null;
    // Detaching the listener removes the button's path back to the holder before the references
    // are dropped.
    this.clickView.setOnClickListener(null);
    this.clickView = null;
    this.target = null;
  }
}
