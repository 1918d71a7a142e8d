/*
 * Shows one row per price-change range: the adapter takes the range list from a RiseRangeDto, and
 * each row holder prints the range title with some characters coloured, plus the stock count.
 * Which characters get coloured, and in which of two colours, is chosen only by the row's position
 * in the list, not by the item. Tapping a row opens the distribution detail screen for that range
 * and logs an analytics event whose source label is picked by the item's rangeId. onBind must have
 * run on a holder before its onClick, because onClick reads the item stored there.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import torritec.com.easestock.R;
import torritec.com.easestock.model.dto.RiseRange;
import torritec.com.easestock.model.dto.RiseRangeDto;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.activity.StockPriceChangeDistributionDetailActivity;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.widget.BaseViewHolder;
import torritec.com.easestock.widget.ListAdapter;

public class StockPriceChangeDistributionAdapter extends ListAdapter {

  public StockPriceChangeDistributionAdapter(Activity activity) {
    super(activity, StockPriceChangeDistributionViewHolder.ITEM_HOLDER);
  }

  /**
   * Replaces the adapter's items with the dto's list; dto must not be null, as its field is read
   * directly.
   */
  public void setDto(RiseRangeDto dto) {
    setItems(dto.riseRangeList);
  }

  public static class StockPriceChangeDistributionViewHolder extends
      BaseViewHolder<RiseRange> {

    /**
     * Pairs the item class, row layout and holder class; the adapter's constructor hands this to
     * its parent.
     */
    public static final ItemHolder ITEM_HOLDER = new ItemHolder(RiseRange.class,
        R.layout.item_stock_price_change_distribution_list,
        StockPriceChangeDistributionViewHolder.class);

    @BindView(R.id.text_stock_price_change_distribution) TextView mTextStockPriceChangeDistribution;
    @BindView(R.id.text_stock_count) TextView mTextStockCount;

    public StockPriceChangeDistributionViewHolder(Activity activity, ListAdapter adapter,
        View itemView) {
      super(activity, adapter, itemView);
      // Binding here fills the two @BindView fields and connects the detail button to onClick;
      // onBind relies on both fields being set.
      ButterKnife.bind(this, itemView);
    }

    @Override
    protected void onBind(View view, final int position, RiseRange riseRange) {
      // Storing the item here is what lets onClick open the detail screen and pick the analytics
      // label for this row.
      this.item = riseRange;
      mTextStockPriceChangeDistribution.setText(AppUIUtils.getRiseRangeTitle(riseRange));
      // The title is read back as a plain string to check its length, so each span below fits
      // inside the text; style is built from that plain string, so it starts with no spans.
      String distribution = mTextStockPriceChangeDistribution.getText().toString();
      SpannableStringBuilder style = new SpannableStringBuilder(
          mTextStockPriceChangeDistribution.getText().toString());
      // Each coloured run needs its own span object: attaching one span instance a second time to
      // the same text moves it instead of adding a copy, which is why rows with two runs use
      // greenSpan2 or redSpan2.
      ForegroundColorSpan greenSpan = new ForegroundColorSpan(ResourceUtils.getColor(R.color.C2));
      ForegroundColorSpan greenSpan2 = new ForegroundColorSpan(ResourceUtils.getColor(R.color.C2));
      ForegroundColorSpan redSpan = new ForegroundColorSpan(ResourceUtils.getColor(R.color.C3));
      ForegroundColorSpan redSpan2 = new ForegroundColorSpan(ResourceUtils.getColor(R.color.C3));
      // Span ends are exclusive, and each length check keeps the end index within the text: for
      // position 1 a title of more than 8 characters, say 9, gets the C2 colour on indices 2–3 and
      // 7–8. Positions 0 through 9 use C2 and 10 through 19 use C3; a position above 19 gets no
      // colour.
      switch (position) {
        case 0:
          if (distribution.length() > 4) {
            // With a 5-character title, indices 3 and 4 are coloured; the EXCLUSIVE_INCLUSIVE flag
            // means text inserted at a run's end would take its colour while text inserted at its
            // start would not.
            style.setSpan(greenSpan, 3, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
          }
          break;
        case 1:
          if (distribution.length() > 8) {
            style.setSpan(greenSpan, 2, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(greenSpan2, 7, 9, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
          }
          break;
        case 2:
          if (distribution.length() > 8) {
            style.setSpan(greenSpan, 2, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(greenSpan2, 7, 9, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
          }
          break;
        case 3:
          if (distribution.length() > 8) {
            style.setSpan(greenSpan, 2, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(greenSpan2, 7, 9, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
          }
          break;
        case 4:
          if (distribution.length() > 8) {
            style.setSpan(greenSpan, 2, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(greenSpan2, 7, 9, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
          }
          break;
        case 5:
          if (distribution.length() > 8) {
            style.setSpan(greenSpan, 2, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(greenSpan2, 7, 9, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
          }
          break;
        case 6:
          if (distribution.length() > 8) {
            style.setSpan(greenSpan, 2, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(greenSpan2, 7, 9, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
          }
          break;
        case 7:
          if (distribution.length() > 8) {
            style.setSpan(greenSpan, 2, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(greenSpan2, 7, 9, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
          }
          break;
        case 8:
          if (distribution.length() > 8) {
            style.setSpan(greenSpan, 2, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(greenSpan2, 7, 9, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
          }
          break;
        case 9:
          if (distribution.length() > 8) {
            // Position 9 colours only the first run, indices 2–3, although its check still asks
            // for more than 8 characters.
            style.setSpan(greenSpan, 2, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
          }
          break;
        case 10:
          if (distribution.length() > 9) {
            // Position 10 colours one C3 run at indices 7–9, so a title must have at least 10
            // characters.
            style.setSpan(redSpan, 7, 10, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
          }
          break;
        case 11:
          if (distribution.length() > 10) {
            // Positions 11 to 18 colour two three-character runs, indices 2–4 and 8–10, which
            // needs a title of at least 11 characters.
            style.setSpan(redSpan, 2, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(redSpan2, 8, 11, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
          }
          break;
        case 12:
          if (distribution.length() > 10) {
            style.setSpan(redSpan, 2, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(redSpan2, 8, 11, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
          }
          break;
        case 13:
          if (distribution.length() > 10) {
            style.setSpan(redSpan, 2, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(redSpan2, 8, 11, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
          }
          break;
        case 14:
          if (distribution.length() > 10) {
            style.setSpan(redSpan, 2, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(redSpan2, 8, 11, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
          }
          break;
        case 15:
          if (distribution.length() > 10) {
            style.setSpan(redSpan, 2, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(redSpan2, 8, 11, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
          }
          break;
        case 16:
          if (distribution.length() > 10) {
            style.setSpan(redSpan, 2, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(redSpan2, 8, 11, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
          }
          break;
        case 17:
          if (distribution.length() > 10) {
            style.setSpan(redSpan, 2, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(redSpan2, 8, 11, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
          }
          break;
        case 18:
          if (distribution.length() > 10) {
            style.setSpan(redSpan, 2, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(redSpan2, 8, 11, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
          }
          break;
        case 19:
          if (distribution.length() > 5) {
            // Position 19 colours indices 3–5 once the title has at least 6 characters.
            style.setSpan(redSpan, 3, 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
          }
          break;
        default:
          break;
      }
      // Setting the styled builder replaces the plain title set above, so the colours show; a
      // title shorter than its check is shown without colour.
      mTextStockPriceChangeDistribution.setText(style);
      // The count is formatted through the stock_count string resource; for example, a count of 42
      // is passed in as "42".
      mTextStockCount.setText(ResourceUtils.formatString(R.string.stock_count, String.valueOf(riseRange.count)));
    }

    /**
     * The detail screen is started before logging, and for every rangeId; only ids 0 to 19 also
     * send a distribution_stat_3 event with a source label chosen per id, so an id outside that
     * range logs nothing.
     */
    @OnClick(R.id.button_to_stock_price_change_detail_activity) public void onClick(){
      StockPriceChangeDistributionDetailActivity.start(activity, item);
      if(item.rangeId == 0){
        Analytics.trackEvent(activity, "distribution_stat_3", "source", "more_than_9");
      }else if(item.rangeId == 1){
        Analytics.trackEvent(activity, "distribution_stat_3", "source", "8_to_9");
      }else if(item.rangeId == 2){
        Analytics.trackEvent(activity, "distribution_stat_3", "source", "7_to_8");
      }else if(item.rangeId == 3){
        Analytics.trackEvent(activity, "distribution_stat_3", "source", "6_to_7");
      }else if(item.rangeId == 4){
        Analytics.trackEvent(activity, "distribution_stat_3", "source", "5_to_6");
      }else if(item.rangeId == 5){
        Analytics.trackEvent(activity, "distribution_stat_3", "source", "4_to_5");
      }else if(item.rangeId == 6){
        Analytics.trackEvent(activity, "distribution_stat_3", "source", "3_to_4");
      }else if(item.rangeId == 7){
        Analytics.trackEvent(activity, "distribution_stat_3", "source", "2_to_3");
      }else if(item.rangeId == 8){
        Analytics.trackEvent(activity, "distribution_stat_3", "source", "1_to_2");
      }else if(item.rangeId == 9){
        Analytics.trackEvent(activity, "distribution_stat_3", "source", "0_to_1");
      }else if(item.rangeId == 10){
        Analytics.trackEvent(activity, "distribution_stat_3", "source", "off1_to_0");
      }else if(item.rangeId == 11){
        Analytics.trackEvent(activity, "distribution_stat_3", "source", "off2_to_off1");
      }else if(item.rangeId == 12){
        Analytics.trackEvent(activity, "distribution_stat_3", "source", "off3_to_off2");
      }else if(item.rangeId == 13){
        Analytics.trackEvent(activity, "distribution_stat_3", "source", "off4_to_off3");
      }else if(item.rangeId == 14){
        Analytics.trackEvent(activity, "distribution_stat_3", "source", "off5_to_off4");
      }else if(item.rangeId == 15){
        Analytics.trackEvent(activity, "distribution_stat_3", "source", "off6_to_off5");
      }else if(item.rangeId == 16){
        Analytics.trackEvent(activity, "distribution_stat_3", "source", "off7_to_off6");
      }else if(item.rangeId == 17){
        Analytics.trackEvent(activity, "distribution_stat_3", "source", "off8_to_off7");
      }else if(item.rangeId == 18){
        Analytics.trackEvent(activity, "distribution_stat_3", "source", "off9_to_off8");
      }else if(item.rangeId == 19){
        Analytics.trackEvent(activity, "distribution_stat_3", "source", "blow_off9");
      }
    }
  }
}
