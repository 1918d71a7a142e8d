/*
 * Finds the banner's two detail buttons in the source and gives each a debounced listener that
 * calls the holder's onClick. The holder gets no view fields; the buttons are kept here only so
 * unbind can detach their listeners. unbind then drops every reference this binding holds.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class StockMarketAdapter$HardenRelatedStockListBannerViewHolder_ViewBinding<T extends StockMarketAdapter.HardenRelatedStockListBannerViewHolder> implements Unbinder {
  protected T target;

  private View buttonToDetailActivity;

  private View buttonToDetailActivity2;

  public StockMarketAdapter$HardenRelatedStockListBannerViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the layout must contain both buttons for
    // binding to succeed.
    view = finder.findRequiredView(source, R.id.button_to_harden_related_stock_list_detail_activity, "method 'onClick'");
    buttonToDetailActivity = view;
    view.setOnClickListener(new StockMarketAdapter$HardenRelatedStockListBannerViewHolder_ViewBinding$1(this, target));
    view = finder.findRequiredView(source, R.id.button_to_harden_related_stock_list_detail_activity_2, "method 'onClick'");
    buttonToDetailActivity2 = view;
    view.setOnClickListener(new StockMarketAdapter$HardenRelatedStockListBannerViewHolder_ViewBinding$2(this, target));
  }

  @Override
  public void unbind() {
    // A second unbind fails here because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    buttonToDetailActivity.setOnClickListener(null);
    buttonToDetailActivity = null;
    buttonToDetailActivity2.setOnClickListener(null);
    buttonToDetailActivity2 = null;

    this.target = null;
  }
}
