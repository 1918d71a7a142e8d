/*
 * Feeds a sectioned list of main funds monitor results. loadMarketMonitor flattens the four groups
 * of a MarketMonitorHugeDto into one list in which each non-empty group's MonitorHugeDto is
 * followed by its entries. Each ItemHolder pairs an item class with a layout and a holder class,
 * so MonitorHugeDto items are drawn by TitleViewHolder and MonitorHugeListEntity items by
 * ContentViewHolder. Title rows open the detail screen for their group type, and content rows open
 * the stock detail screen with the codes of the other listed stocks.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.model.dto.MarketMonitorHugeDto;
import torritec.com.easestock.model.dto.MonitorHugeDto;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.activity.MainFundsMonitorDetailActivity;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.widget.BaseViewHolder;
import torritec.com.easestock.widget.ListAdapter;

public class MainFundsMonitorOverviewAdapter extends ListAdapter {
  public MainFundsMonitorOverviewAdapter(Activity activity) {
    // Both holder types are registered here, so only these two item classes have layouts in this
    // adapter.
    super(activity, TitleViewHolder.itemHolder, ContentViewHolder.itemHolder);
  }

  /**
   * Group order is fixed: small XL, small L, medium XL, then medium L. A group whose isEmpty() is
   * true contributes neither a title nor entries. For example, if only small L has three entries,
   * the list is [smallStockTradeL, e1, e2, e3], with the title at position 0 and rows at positions
   * 1 to 3. A null dto or a null group throws NullPointerException.
   */
  public void loadMarketMonitor(MarketMonitorHugeDto marketMonitorHugeDto) {
    List<Object> items = new ArrayList<>();
    if (!marketMonitorHugeDto.smallStockTradeXL.isEmpty()) {
      // The group object itself serves as the title item, placed right before its entries.
      items.add(marketMonitorHugeDto.smallStockTradeXL);
      for (MonitorHugeDto.MonitorHugeListEntity monitorHugeListEntity : marketMonitorHugeDto.smallStockTradeXL.monitorHugeList) {
        items.add(monitorHugeListEntity);
      }
    }

    if (!marketMonitorHugeDto.smallStockTradeL.isEmpty()) {
      items.add(marketMonitorHugeDto.smallStockTradeL);
      for (MonitorHugeDto.MonitorHugeListEntity monitorHugeListEntity : marketMonitorHugeDto.smallStockTradeL.monitorHugeList) {
        items.add(monitorHugeListEntity);
      }
    }

    if (!marketMonitorHugeDto.mediumStockTradeXL.isEmpty()) {
      items.add(marketMonitorHugeDto.mediumStockTradeXL);
      for (MonitorHugeDto.MonitorHugeListEntity monitorHugeListEntity : marketMonitorHugeDto.mediumStockTradeXL.monitorHugeList) {
        items.add(monitorHugeListEntity);
      }
    }

    if (!marketMonitorHugeDto.mediumStockTradeL.isEmpty()) {
      items.add(marketMonitorHugeDto.mediumStockTradeL);
      for (MonitorHugeDto.MonitorHugeListEntity monitorHugeListEntity : marketMonitorHugeDto.mediumStockTradeL.monitorHugeList) {
        items.add(monitorHugeListEntity);
      }
    }

    // The list is handed to ListAdapter in a single call, after all groups have been added.
    setItems(items);
  }

  public static class ContentViewHolder extends BaseViewHolder<MonitorHugeDto.MonitorHugeListEntity> {
    /**
     * Entries of this class are drawn with the row layout.
     */
    public static final ItemHolder itemHolder = new ItemHolder(MonitorHugeDto.MonitorHugeListEntity.class, R.layout.item_main_funds_monitor_row, ContentViewHolder.class);
    @BindView(R.id.text_stock_name)
    TextView mTextStockName;
    @BindView(R.id.text_stock_symbol)
    TextView mTextStockSymbol;
    @BindView(R.id.text_stock_price_change_ratio)
    TextView mTextStockPriceChangeRatio;
    @BindView(R.id.text_buy_order)
    TextView mTextBuyOrder;
    @BindView(R.id.text_sell_order)
    TextView mTextSellOrder;
    @BindView(R.id.divider_data_list)
    View mDividerDataList;

    public ContentViewHolder(Activity activity, ListAdapter adapter, View view) {
      super(activity, adapter, view);
      ButterKnife.bind(this, view);
    }

    /**
     * The position > 0 guard keeps get(position - 1) in range. In lists built by
     * loadMarketMonitor a row is never at position 0.
     */
    @Override
    protected void onBind(View view, int position, MonitorHugeDto.MonitorHugeListEntity item) {
      // No divider on the first row right below a title row
      mDividerDataList.setVisibility(position > 0 && adapter.get(position - 1) instanceof MonitorHugeDto ? View.GONE : View.VISIBLE);

      mTextStockName.setText(item.stockName);
      mTextStockSymbol.setText(item.stockId);
      AppUIUtils.setStockBannerChange(mTextStockPriceChangeRatio, item.getRise());

      // The buy and sell counts are inserted into the order_count format string as text.
      mTextBuyOrder.setText(ResourceUtils.formatString(R.string.order_count, String.valueOf(item.buy)));
      mTextSellOrder.setText(ResourceUtils.formatString(R.string.order_count, String.valueOf(item.sell)));
    }

    @OnClick(R.id.button_to_stock_detail_activity)
    public void onClick() {
      // Collect the codes of the other listed stocks to pass along to the detail screen
      List<String> stockCodes = new ArrayList<>();
      // With one or no items there is nothing besides the clicked row, so the code list stays
      // empty.
      if (this.adapter != null && this.adapter.getItems() != null && this.adapter.getItems().size() > 1) {
        for (int i = 0; i < this.adapter.getItems().size(); i++) {
          try {
            // Title objects in the list make this cast throw, and the catch logs and skips them,
            // so only row entities are collected.
            MonitorHugeDto.MonitorHugeListEntity can = (MonitorHugeDto.MonitorHugeListEntity) this.adapter.getItems().get(i);
            if (can != null && !StringUtil.isBlank(can.stockId)) {
              // The clicked stock is excluded, with ids compared ignoring case.
              if (!item.stockId.equalsIgnoreCase(can.stockId)) {
                stockCodes.add(StringUtil.toExchangeCode(can.stockId));
              }
            }
          } catch (Exception e) {
            Logger.debug(" MonitorHugeDto.MonitorHugeListEntity transfer exception " + e.getMessage());
          }
        }
      }

      // When no other codes were found, the start call that takes a single id is used.
      if (stockCodes.size() > 0) {
        StockDetailActivity.start(activity, item.stockId, stockCodes);
      } else {
        StockDetailActivity.start(activity, item.stockId);
      }

      // Logged after either start call, with a fixed source value.
      Analytics.trackEvent(activity, "stock_access_3", "source","主力监控");
    }
  }

  public static class TitleViewHolder extends BaseViewHolder<MonitorHugeDto> {
    /**
     * MonitorHugeDto items are drawn with the title layout.
     */
    public static final ItemHolder itemHolder = new ItemHolder(MonitorHugeDto.class, R.layout.item_main_funds_monitor_overview_title, TitleViewHolder.class);
    @BindView(R.id.text_trade_name)
    TextView mTextTradeName;
    @BindView(R.id.text_stock_count)
    TextView mTextStockCount;

    public TitleViewHolder(Activity activity, ListAdapter adapter, View view) {
      super(activity, adapter, view);
      ButterKnife.bind(this, view);
    }

    @Override
    protected void onBind(View view, int position, MonitorHugeDto monitorHugeDto) {
      // The cast assumes the parent supplies MarginLayoutParams; otherwise it throws
      // ClassCastException.
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
      // Every title except the first gets a card gap above it. Setting 0 explicitly for position 0
      // stops a view bound earlier at a later position from keeping the gap.
      if (position > 0) {
        layoutParams.topMargin = ResourceUtils.getDimensionPixelSize(R.dimen.margin_card_vertical);
      } else {
        layoutParams.topMargin = 0;
      }
      view.setLayoutParams(layoutParams);

      // typeId serves as the index into the main_funds_monitor_overview_titles array.
      mTextTradeName.setText(ResourceUtils.getStringArrayItem(R.array.main_funds_monitor_overview_titles, monitorHugeDto.typeId));
      mTextStockCount.setText(String.valueOf(monitorHugeDto.total));
    }

    @OnClick(R.id.button_to_main_funds_monitor_detail_activity)
    public void onClick() {
      // item is the MonitorHugeDto bound to this holder, and its typeId selects the group shown on
      // the detail screen.
      MainFundsMonitorDetailActivity.start(activity, item.typeId);
    }
  }
}
