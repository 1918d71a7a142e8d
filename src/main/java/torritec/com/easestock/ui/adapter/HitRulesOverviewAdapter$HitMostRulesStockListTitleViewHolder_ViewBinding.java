/*
 * Looks up the banner title TextView and the detail button for a
 * HitMostRulesStockListTitleViewHolder, and routes button clicks to the holder's onClick. The
 * button is kept in buttonView so that unbind can detach its listener. Unbind also clears the
 * title field and the target, so a second unbind throws.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class HitRulesOverviewAdapter$HitMostRulesStockListTitleViewHolder_ViewBinding<T extends HitRulesOverviewAdapter.HitMostRulesStockListTitleViewHolder> implements Unbinder {
  protected T target;

  private View buttonView;

  public HitRulesOverviewAdapter$HitMostRulesStockListTitleViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTextHitRulesStockBannerTitle = finder.findRequiredViewAsType(source, R.id.text_hit_rules_stock_banner_title, "field 'mTextHitRulesStockBannerTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.button_to_hit_rules_stock_buy_detail_activity, "method 'onClick'");
    buttonView = view;
    // A DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts the detail
    // activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextHitRulesStockBannerTitle = null;

    // The listener captures target, so clearing it here releases that reference along with the
    // view.
    buttonView.setOnClickListener(null);
    buttonView = null;

    this.target = null;
  }
}
