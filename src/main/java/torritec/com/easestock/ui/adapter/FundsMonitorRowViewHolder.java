/*
 * Shows one stock entry of the funds monitor list and opens that stock's detail screen when
 * tapped. onBind decides whether to show the divider and fills in name, symbol, price, change
 * ratio and net inflow. onClick collects the codes of the other stocks in the adapter, so the
 * detail screen gets them along with the tapped stock.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.model.dto.MonitorFundsDto;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.widget.BaseViewHolder;
import torritec.com.easestock.widget.ListAdapter;

public class FundsMonitorRowViewHolder extends BaseViewHolder<MonitorFundsDto.MonitorFundsListEntity> {

    public static final ListAdapter.ItemHolder ITEM_HOLDER = new ListAdapter.ItemHolder(MonitorFundsDto.MonitorFundsListEntity.class,
            R.layout.item_funds_monitor_row, FundsMonitorRowViewHolder.class);
    @BindView(R.id.text_stock_name)
    TextView mTextStockName;
    @BindView(R.id.text_stock_symbol)
    TextView mTextStockSymbol;
    @BindView(R.id.divider_data_list)
    View mDividerDataList;
    @BindView(R.id.text_stock_price)
    TextView mTextStockPrice;
    @BindView(R.id.text_stock_price_change_ratio)
    TextView mTextStockPriceChangeRatio;
    @BindView(R.id.text_stock_net_inflow)
    TextView mTextStockNetInflow;

    public FundsMonitorRowViewHolder(Activity activity, ListAdapter adapter, View view) {
        super(activity, adapter, view);
        ButterKnife.bind(this, view);
    }

    @Override
    protected void onBind(View convertView, int position, MonitorFundsDto.MonitorFundsListEntity item) {

        // The divider is hidden at position 0 and for any entry directly below a MonitorFundsDto
        // title, so a line appears only between two entries. For example, in title, A, B, only B
        // shows the divider.
        if (position == 0 || (position > 0 && adapter.get(position - 1) instanceof MonitorFundsDto)) {
            mDividerDataList.setVisibility(View.GONE);
        } else {
            mDividerDataList.setVisibility(View.VISIBLE);
        }

        mTextStockName.setText(item.stockName);
        mTextStockSymbol.setText(item.stockId);
        // current is shown when it is present; close is used only when current is null.
        if (item.current == null) {
            mTextStockPrice.setText(item.close);
        } else {
            mTextStockPrice.setText(item.current);
        }
        AppUIUtils.setRangePercentText(mTextStockPriceChangeRatio, item.getRise());
        AppUIUtils.setAmountWithSign(mTextStockNetInflow, item.inflow);
    }

    @OnClick(R.id.button_to_stock_detail_activity)
    public void onClick() {
        List<String> list = new ArrayList<>();

        // The size > 1 check skips the scan when the list cannot hold anything besides the tapped
        // row.
        if (adapter != null && adapter.getItems() != null && adapter.getItems().size() > 1) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                try {
                    // Title items are MonitorFundsDto, so this cast throws ClassCastException for
                    // them; the catch logs the error and moves on, so only stock entries are
                    // collected.
                    MonitorFundsDto.MonitorFundsListEntity detail = (MonitorFundsDto.MonitorFundsListEntity) adapter.getItems().get(i);
                    // Blank ids and the tapped stock are left out, compared without regard to
                    // case. Any other stock that appears in several groups is added once for each
                    // appearance.
                    if (detail != null && !StringUtil.isBlank(detail.stockId) && !item.stockId.equalsIgnoreCase(detail.stockId)) {
                        list.add(StringUtil.toExchangeCode(detail.stockId));
                    }
                } catch (Exception e) {
                    Logger.debug(" MonitorFundsDto.MonitorFundsListEntity transfer exception " + e.getMessage());
                }

            }
        }
        // When no other stock was found, the single-stock overload of start is used.
        if (list.size() > 0) {
            StockDetailActivity.start(activity, item.stockId, list);
        } else {
            StockDetailActivity.start(activity, item.stockId);
        }
        // Records a stock_access_3 event with this list's source label on every tap.
        Analytics.trackEvent(activity, "stock_access_3", "source", "主力监控");
    }
}
