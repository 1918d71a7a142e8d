/*
 * Connects a ThemeOverviewViewHolder to its market-page row. The constructor looks up the sector
 * name and change views, the top stock's name, change and ratio views, and the detail button. It
 * stores the views on the holder and attaches the click listener. unbind clears them, and is meant
 * to be called once.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class IndustryOverviewAdapter$ThemeOverviewViewHolder_ViewBinding<T extends IndustryOverviewAdapter.ThemeOverviewViewHolder>
  implements Unbinder
{
  protected T target;
  private View clickView;

  /**
   * Each lookup fails with the quoted member description when the id is missing or the view is not
   * a TextView, so the row layout must provide all six ids.
   */
  public IndustryOverviewAdapter$ThemeOverviewViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.mTextIndustryName = finder.findRequiredViewAsType(source, R.id.text_industry_name, "field 'mTextIndustryName'", TextView.class);
    target.mTextIndustryChange = finder.findRequiredViewAsType(source, R.id.text_industry_change, "field 'mTextIndustryChange'", TextView.class);
    target.mTextMostChangeStockName = finder.findRequiredViewAsType(source, R.id.text_most_change_stock_name, "field 'mTextMostChangeStockName'", TextView.class);
    target.mTextStockPriceChange = finder.findRequiredViewAsType(source, R.id.text_stock_price_change, "field 'mTextStockPriceChange'", TextView.class);
    target.mTextStockPriceChangeRatio = finder.findRequiredViewAsType(source, R.id.text_stock_price_change_ratio, "field 'mTextStockPriceChangeRatio'", TextView.class);
    this.clickView = finder.findRequiredView(source, R.id.button_to_industry_detail_activity, "method 'onClick'");
    this.clickView.setOnClickListener(new IndustryOverviewAdapter$ThemeOverviewViewHolder_ViewBinding$1(this, target));
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // A repeated unbind sees a null target and throws instead of clearing twice.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.mTextIndustryName = null;
    target.mTextIndustryChange = null;
    target.mTextMostChangeStockName = null;
    target.mTextStockPriceChange = null;
    target.mTextStockPriceChangeRatio = null;
    // The listener is detached before the view reference is dropped, so the button no longer
    // reaches the holder.
    this.clickView.setOnClickListener(null);
    this.clickView = null;
    this.target = null;
  }
}
