/*
 * Finds the distribution chart, the two count labels and the two buttons in a holder's row and
 * stores them on the holder. The chart and both buttons each get their own click listener, and
 * every clickable view is also kept in a field. unbind uses those fields to detach the listeners
 * and clear the holder's references, and it can run only once.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.BarChart;

import torritec.com.easestock.R;

/**
 * Binds the distribution chart and the two count labels; the title row, the chart and the "more"
 * link all go to the holder's onClick.
 */
public class StockMarketAdapter$RiseRangeListViewHolder_ViewBinding<T extends StockMarketAdapter.RiseRangeListViewHolder> implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released.
   */
  protected T target;

  private View buttonToDistributionActivity;

  private View chartDistribution;

  private View buttonToDistributionActivity2;

  public StockMarketAdapter$RiseRangeListViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the row, so a layout without the chart
    // fails at bind time.
    view = finder.findRequiredView(source, R.id.chart_stock_price_change_distribution, "field 'mChart' and method 'onClick'");
    target.mChart = finder.castView(view, R.id.chart_stock_price_change_distribution, "field 'mChart'", BarChart.class);
    // The chart is both a holder field and a click target, so it is kept here as well for unbind.
    chartDistribution = view;
    view.setOnClickListener(new StockMarketAdapter$RiseRangeListViewHolder_ViewBinding$2(this, target));
    target.mTextPriceDownStockCount = finder.findRequiredViewAsType(source, R.id.text_price_down_stock_count, "field 'mTextPriceDownStockCount'", TextView.class);
    target.mTextPriceUpStockCount = finder.findRequiredViewAsType(source, R.id.text_price_up_stock_count, "field 'mTextPriceUpStockCount'", TextView.class);
    // view is reused for each lookup; its earlier value is already stored in chartDistribution.
    view = finder.findRequiredView(source, R.id.button_to_stock_price_change_distribution_activity, "method 'onClick'");
    buttonToDistributionActivity = view;
    view.setOnClickListener(new StockMarketAdapter$RiseRangeListViewHolder_ViewBinding$1(this, target));
    view = finder.findRequiredView(source, R.id.button_to_stock_price_change_distribution_activity_2, "method 'onClick'");
    buttonToDistributionActivity2 = view;
    view.setOnClickListener(new StockMarketAdapter$RiseRangeListViewHolder_ViewBinding$3(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mChart = null;
    target.mTextPriceDownStockCount = null;
    target.mTextPriceUpStockCount = null;

    // Each listener is detached before its reference is dropped, so the view no longer holds the
    // listener, which holds this binding and the holder.
    buttonToDistributionActivity.setOnClickListener(null);
    buttonToDistributionActivity = null;
    chartDistribution.setOnClickListener(null);
    chartDistribution = null;
    buttonToDistributionActivity2.setOnClickListener(null);
    buttonToDistributionActivity2 = null;

    this.target = null;
  }
}
