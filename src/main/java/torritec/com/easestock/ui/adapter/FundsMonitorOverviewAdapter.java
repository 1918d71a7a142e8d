/*
 * Turns a funds-monitor response into one mixed list for ListAdapter. Each group object becomes a
 * title row and each of its entries becomes a stock row. The two ItemHolders pair MonitorFundsDto
 * with the title layout and MonitorFundsListEntity with the row layout. Groups are always added in
 * this order: smallStockInFlow, smallStockOutFlow, mediumStockInFlow, mediumStockOutFlow.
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
import torritec.com.easestock.model.dto.MarketMonitorFundsDto;
import torritec.com.easestock.model.dto.MonitorFundsDto;
import torritec.com.easestock.ui.activity.FundsMonitorDetailActivity;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.widget.BaseViewHolder;
import torritec.com.easestock.widget.ListAdapter;

public class FundsMonitorOverviewAdapter extends ListAdapter {

    public FundsMonitorOverviewAdapter(Activity activity) {
        // Registers both row kinds: MonitorFundsDto items use TitleViewHolder and
        // MonitorFundsListEntity items use FundsMonitorRowViewHolder.
        super(activity, TitleViewHolder.ITEM_HOLDER, FundsMonitorRowViewHolder.ITEM_HOLDER);
    }


    /**
     * Each group is added before its entries, so a title always comes before its stocks. For
     * example, groups with 2, 0, 1 and 3 entries give 10 items: title, 2 rows, title, title, 1
     * row, title, 3 rows. A null group or a null monitorFundsList throws NullPointerException.
     */
    public void setMonitorData(MarketMonitorFundsDto dto) {
        List<Object> list = new ArrayList<>();

        list.add(dto.smallStockInFlow);
        for (MonitorFundsDto.MonitorFundsListEntity data : dto.smallStockInFlow.monitorFundsList) {
            list.add(data);
        }
        list.add(dto.smallStockOutFlow);
        for (MonitorFundsDto.MonitorFundsListEntity data : dto.smallStockOutFlow.monitorFundsList) {
            list.add(data);
        }
        list.add(dto.mediumStockInFlow);
        for (MonitorFundsDto.MonitorFundsListEntity data : dto.mediumStockInFlow.monitorFundsList) {
            list.add(data);
        }
        list.add(dto.mediumStockOutFlow);
        for (MonitorFundsDto.MonitorFundsListEntity data : dto.mediumStockOutFlow.monitorFundsList) {
            list.add(data);
        }
        setItems(list);
    }

    public static class TitleViewHolder extends BaseViewHolder<MonitorFundsDto> {

        public static final ListAdapter.ItemHolder ITEM_HOLDER = new ListAdapter.ItemHolder(MonitorFundsDto.class,
                R.layout.item_funds_monitor_overview_title, TitleViewHolder.class);
        @BindView(R.id.text_trade_name)
        TextView mTextTradeName;

        public TitleViewHolder(Activity activity, ListAdapter adapter, View view) {
            super(activity, adapter, view);
            ButterKnife.bind(this, view);
        }

        @Override
        protected void onBind(View convertView, int position, MonitorFundsDto item) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) convertView.getLayoutParams();
            // Only the first item in the list gets no top margin; every later title is separated
            // from the rows above it by margin_card_vertical.
            if (position > 0) {
                params.topMargin = ResourceUtils.getDimensionPixelSize(R.dimen.margin_card_vertical);
            } else {
                params.topMargin = 0;
            }
            convertView.setLayoutParams(params);
            // typeId is used as an index into the funds_monitor_overview_titles string array, so
            // it must lie within that array's range.
            mTextTradeName.setText(ResourceUtils.getStringArrayItem(R.array.funds_monitor_overview_titles, item.typeId));
        }

        @OnClick(R.id.button_to_funds_monitor_detail_activity)
        public void onClick() {
            // item is the MonitorFundsDto bound to this holder, and its typeId tells the detail
            // screen which group to open.
            FundsMonitorDetailActivity.start(activity, item.typeId);
        }
    }
}
