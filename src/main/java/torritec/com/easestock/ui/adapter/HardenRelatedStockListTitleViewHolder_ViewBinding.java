/*
 * Binds HardenRelatedStockListTitleViewHolder. The constructor looks up six views by id in the
 * source, assigns them to the holder's fields, and puts a debouncing click listener on the detail
 * button that calls onClick. unbind undoes this by nulling those fields and removing the listener.
 * Because it also nulls target, a second unbind throws IllegalStateException.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class HardenRelatedStockListTitleViewHolder_ViewBinding<T extends HardenRelatedStockListTitleViewHolder> implements Unbinder {
  protected T target;

  /**
   * The detail button has no field on the holder, so it is kept here; otherwise unbind could not
   * detach its listener.
   */
  private View viewButtonToStockDetailActivity;

  public HardenRelatedStockListTitleViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // text only names the field in that error message.
    target.mRegionHardenRelatedStockTitle = finder.findRequiredViewAsType(source, R.id.region_harden_related_stock_title, "field 'mRegionHardenRelatedStockTitle'", LinearLayout.class);
    target.mTextStockName = finder.findRequiredViewAsType(source, R.id.text_stock_name, "field 'mTextStockName'", TextView.class);
    target.mTextStockSymbol = finder.findRequiredViewAsType(source, R.id.text_stock_symbol, "field 'mTextStockSymbol'", TextView.class);
    target.mTextStockPrice = finder.findRequiredViewAsType(source, R.id.text_stock_price, "field 'mTextStockPrice'", TextView.class);
    target.mTextStockPriceChangeRatio = finder.findRequiredViewAsType(source, R.id.text_stock_price_change_ratio, "field 'mTextStockPriceChangeRatio'", TextView.class);
    target.mTextStockDailyFluctuationLimitTime = finder.findRequiredViewAsType(source, R.id.text_stock_daily_fluctuation_limit_time, "field 'mTextStockDailyFluctuationLimitTime'", TextView.class);
    view = finder.findRequiredView(source, R.id.button_to_stock_detail_activity, "method 'onClick'");
    viewButtonToStockDetailActivity = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap does not start the detail screen twice.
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

    target.mRegionHardenRelatedStockTitle = null;
    target.mTextStockName = null;
    target.mTextStockSymbol = null;
    target.mTextStockPrice = null;
    target.mTextStockPriceChangeRatio = null;
    target.mTextStockDailyFluctuationLimitTime = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // target holder.
    viewButtonToStockDetailActivity.setOnClickListener(null);
    viewButtonToStockDetailActivity = null;

    this.target = null;
  }
}
