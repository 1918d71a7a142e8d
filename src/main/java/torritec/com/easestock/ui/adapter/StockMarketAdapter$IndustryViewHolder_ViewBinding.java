/*
 * Fills four holder fields from required views in the source: the up and down count texts, the
 * industry RecyclerView and the title. It then gives both industry-list buttons debounced
 * listeners that call the holder's onClick. unbind clears exactly those four fields and both
 * listeners before releasing target, so holder code that reads these fields afterwards sees null.
 */
package torritec.com.easestock.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class StockMarketAdapter$IndustryViewHolder_ViewBinding<T extends StockMarketAdapter.IndustryViewHolder> implements Unbinder {
  protected T target;

  private View buttonToIndustryListActivity;

  private View buttonToIndustryListActivity2;

  public StockMarketAdapter$IndustryViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is missing or the view is not of the given class, so
    // binding fails at once instead of leaving a null field behind.
    target.mTextPriceUpCount = finder.findRequiredViewAsType(source, R.id.text_price_up_count, "field 'mTextPriceUpCount'", TextView.class);
    target.mTextPriceDownCount = finder.findRequiredViewAsType(source, R.id.text_price_down_count, "field 'mTextPriceDownCount'", TextView.class);
    target.mListIndustry = finder.findRequiredViewAsType(source, R.id.list_industry, "field 'mListIndustry'", RecyclerView.class);
    target.mTextTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.button_to_industry_list_activity, "method 'onClick'");
    buttonToIndustryListActivity = view;
    view.setOnClickListener(new StockMarketAdapter$IndustryViewHolder_ViewBinding$1(this, target));
    view = finder.findRequiredView(source, R.id.button_to_industry_list_activity_2, "method 'onClick'");
    buttonToIndustryListActivity2 = view;
    view.setOnClickListener(new StockMarketAdapter$IndustryViewHolder_ViewBinding$2(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here because target is cleared last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTextPriceUpCount = null;
    target.mTextPriceDownCount = null;
    target.mListIndustry = null;
    target.mTextTitle = null;

    // Listeners are removed before the button references are dropped, since each listener keeps
    // the holder reachable from its button.
    buttonToIndustryListActivity.setOnClickListener(null);
    buttonToIndustryListActivity = null;
    buttonToIndustryListActivity2.setOnClickListener(null);
    buttonToIndustryListActivity2 = null;

    this.target = null;
  }
}
