/*
 * Fills each @BindView field of an InvestmentViewHolder by finding its view id in the source and
 * casting the view, and clears the fields again on unbind. The constructor does all lookups at
 * once, so a missing id or a wrong view type fails when the binding is built rather than later.
 * unbind works once: it nulls each field and drops the target, and a second call throws
 * IllegalStateException.
 */
package torritec.com.easestock.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.CircleImageView;

public class AppUICommonalityHolder$InvestmentViewHolder_ViewBinding<T extends AppUICommonalityHolder.InvestmentViewHolder> implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public AppUICommonalityHolder$InvestmentViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each line pairs a layout id with a holder field, and must agree with that field's @BindView
    // annotation, e.g. R.id.top_divider to ll_topDivider; the quoted text names the field if the
    // lookup fails.
    target.ll_topDivider = finder.findRequiredViewAsType(source, R.id.top_divider, "field 'll_topDivider'", LinearLayout.class);
    target.iv_topStick = finder.findRequiredViewAsType(source, R.id.top_stick, "field 'iv_topStick'", ImageView.class);
    target.tv_briefness = finder.findRequiredViewAsType(source, R.id.id_tractate_invest_title, "field 'tv_briefness'", TextView.class);
    target.tv_InvestTitle = finder.findRequiredViewAsType(source, R.id.id_invest_title, "field 'tv_InvestTitle'", TextView.class);
    target.tv_amount = finder.findRequiredViewAsType(source, R.id.amount, "field 'tv_amount'", TextView.class);
    target.ll_Range = finder.findRequiredViewAsType(source, R.id.ll_range, "field 'll_Range'", LinearLayout.class);
    target.tv_describe = finder.findRequiredViewAsType(source, R.id.describe, "field 'tv_describe'", TextView.class);
    target.iv_picture = finder.findRequiredViewAsType(source, R.id.invest_picture, "field 'iv_picture'", ImageView.class);
    // The three stock rows repeat one pattern for slots 1, 2 and 3: a name view, an amount view
    // and the LinearLayout that contains them.
    target.tv_stockName1 = finder.findRequiredViewAsType(source, R.id.stockName1, "field 'tv_stockName1'", TextView.class);
    target.tv_stock1Amount = finder.findRequiredViewAsType(source, R.id.stock1_amount, "field 'tv_stock1Amount'", TextView.class);
    target.stock1 = finder.findRequiredViewAsType(source, R.id.stock1, "field 'stock1'", LinearLayout.class);
    target.tv_stockName2 = finder.findRequiredViewAsType(source, R.id.stockName2, "field 'tv_stockName2'", TextView.class);
    target.tv_stock2Amount = finder.findRequiredViewAsType(source, R.id.stock2_amount, "field 'tv_stock2Amount'", TextView.class);
    target.stock2 = finder.findRequiredViewAsType(source, R.id.stock2, "field 'stock2'", LinearLayout.class);
    target.tv_stockName3 = finder.findRequiredViewAsType(source, R.id.stockName3, "field 'tv_stockName3'", TextView.class);
    target.tv_stock3Amount = finder.findRequiredViewAsType(source, R.id.stock3_amount, "field 'tv_stock3Amount'", TextView.class);
    target.stock3 = finder.findRequiredViewAsType(source, R.id.stock3, "field 'stock3'", LinearLayout.class);
    // The expert avatar is requested as CircleImageView, so the layout must use that widget under
    // id_imageView_expert.
    target.iv_expertAvatar = finder.findRequiredViewAsType(source, R.id.id_imageView_expert, "field 'iv_expertAvatar'", CircleImageView.class);
    target.tv_expertName = finder.findRequiredViewAsType(source, R.id.id_textView_expert, "field 'tv_expertName'", TextView.class);
    target.tv_time = finder.findRequiredViewAsType(source, R.id.time, "field 'tv_time'", TextView.class);
    target.imgTopictype = finder.findRequiredViewAsType(source, R.id.img_topictype, "field 'imgTopictype'", ImageView.class);
    target.img_expert_v = finder.findRequiredViewAsType(source, R.id.img_expert_v, "field 'img_expert_v'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Stops a second unbind; the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the holder from keeping the item's views reachable after unbind.
    target.ll_topDivider = null;
    target.iv_topStick = null;
    target.tv_briefness = null;
    target.tv_InvestTitle = null;
    target.tv_amount = null;
    target.ll_Range = null;
    target.tv_describe = null;
    target.iv_picture = null;
    target.tv_stockName1 = null;
    target.tv_stock1Amount = null;
    target.stock1 = null;
    target.tv_stockName2 = null;
    target.tv_stock2Amount = null;
    target.stock2 = null;
    target.tv_stockName3 = null;
    target.tv_stock3Amount = null;
    target.stock3 = null;
    target.iv_expertAvatar = null;
    target.tv_expertName = null;
    target.tv_time = null;
    target.imgTopictype = null;
    target.img_expert_v = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
