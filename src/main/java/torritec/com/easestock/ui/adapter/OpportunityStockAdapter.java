/*
 * Lists stocks for the opportunity screen and opens StockDetailActivity when a row is tapped.
 * setData replaces the list and refreshes. onBindViewHolder colours and labels each row from its
 * StockListVO and stores its stockId in the holder, whose click listener passes it on and logs the
 * access through Analytics. The activity field comes from ListActivityAdapter.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.model.StockListVO;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;

public class OpportunityStockAdapter extends ListActivityAdapter {
    private List<StockListVO> stockList;

    public OpportunityStockAdapter(Context context) {
        // context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder h = (ItemHolder) holder;
        // Skips the row when no list is set or position is past its end.
        if (stockList != null && position < stockList.size()) {
            StockListVO res = stockList.get(position);
            h.stockId = res.stockId;
            // range must be text that parses as a float; "0" and "-0" both fall to the G3 branch,
            // since neither compares above or below zero.
            float range = Float.valueOf(res.range);
            if (range > 0) {
                h.tv_range.setTextColor(ResourceUtils.getColor(R.color.C2));
                h.rangeVal.setTextColor(ResourceUtils.getColor(R.color.C2));
            } else if (range < 0) {
                h.tv_range.setTextColor(ResourceUtils.getColor(R.color.C3));
                h.rangeVal.setTextColor(ResourceUtils.getColor(R.color.C3));
            } else {
                h.tv_range.setTextColor(ResourceUtils.getColor(R.color.G3));
                h.rangeVal.setTextColor(ResourceUtils.getColor(R.color.G3));
            }
            // Uses name when StringUtil.isBlank reports stockName blank.
            String stockName = StringUtil.isBlank((CharSequence) res.stockName) ? res.name : res.stockName;
            h.tv_name.setText(stockName);
            h.tv_range.setText(StringUtil.formatSignedPercent((double) range));
            h.rangeVal.setText(res.current);
            h.stockSymbol.setText(res.symbol);
            // Delisted or suspended stocks show a grey status instead of the range
            if (res.isDelist == 1 || res.suspensionInd == 1) {
                // Runs after the range colour and text above so it overwrites them; moved earlier,
                // the percent would replace the status.
                h.tv_range.setTextColor(ResourceUtils.getColor(R.color.G3));
                h.rangeVal.setTextColor(ResourceUtils.getColor(R.color.G3));
                // isDelist takes precedence when both flags are 1.
                if (res.isDelist == 1) {
                    h.tv_range.setText("退市");
                } else {
                    h.tv_range.setText("停牌");
                }
            }
            // Only the last row shows spLlBottom: with 5 items, position 4 shows it and 0 to 3
            // hide it. Both branches set visibility because recycled holders keep the previous
            // row's state.
            if (position == stockList.size() - 1) {
                h.spLlBottom.setVisibility(View.VISIBLE);
            } else {
                h.spLlBottom.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_topic_opportunity_stock, null, false);
        return new ItemHolder(view);
    }

    @Override
    public int getItemCount() {
        return stockList != null ? stockList.size() : 0;
    }

    @Override
    public void setData(Object data) {
        // Unchecked cast, so data must be a List of StockListVO. The list is kept by reference.
        stockList = (List<StockListVO>) data;
        // Rebinds every visible row against the new list.
        notifyDataSetChanged();
    }


    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.background)
        LinearLayout ll_background;
        @BindView(R.id.name)
        TextView tv_name;
        @BindView(R.id.range)
        TextView tv_range;
        @BindView(R.id.stock_symbol)
        TextView stockSymbol;
        @BindView(R.id.range_val)
        TextView rangeVal;
        @BindView(R.id.sp_ll_bottom)
        View spLlBottom;

        /**
         * Empty until onBindViewHolder sets it.
         */
        String stockId = new String();

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads stockId at click time, so it opens whichever stock the holder was last
                    // bound to, then logs the access with the list's source label.
                    Bundle bundle = new Bundle();
                    bundle.putString("stockId", stockId);
                    StockDetailActivity.launch(activity, bundle);
                    Analytics.trackEvent(activity, "stock_access_3", "source", "投资机会列表");
                }
            });
        }
    }
}
