/*
 * Shows stock quotes in a RecyclerView, one row per StockQuoteInfo, and opens a stock detail
 * screen when a row is tapped. setData replaces the list and redraws. getItemCount and
 * onBindViewHolder both read that list and treat null as empty. Each row holder keeps the id of
 * the stock it shows, and its click handler passes that id to StockDetailActivity and logs an
 * analytics event. activity and resources come from the ListActivityAdapter base and are set in
 * the constructor.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.model.StockQuoteInfo;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;

public class MoreStockAdapter extends ListActivityAdapter{
    List<StockQuoteInfo> stockList;

    /**
     * The cast throws ClassCastException unless the context is an Activity; that activity later
     * inflates rows and starts the detail screen.
     */
    public MoreStockAdapter(Context context) {
        activity = (Activity)context;
        resources = activity.getResources();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent given, the layout_width and layout_height of the row's root are not
        // applied.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_stock, null, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder holderView = (ItemHolder) holder;
        {
            if (stockList != null) {
                    // position stays below stockList.size() because getItemCount reports that same
                    // size.
                    StockQuoteInfo itemInfo = stockList.get(position);
                    // The id is stored on the holder so that a tap on a recycled row opens the
                    // stock it shows now.
                    holderView.stockId = itemInfo.stockId;
                    // name wins; stockName is used only when StringUtil.isBlank reports name
                    // blank.
                    if (!StringUtil.isBlank((CharSequence) itemInfo.name)) {
                        holderView.tv_stockName.setText(itemInfo.name);
                    } else {
                        holderView.tv_stockName.setText(itemInfo.stockName);
                    }
                    holderView.tv_stockId.setText(itemInfo.symbol);
                    // Float.parseFloat throws NumberFormatException for non-numeric text and
                    // NullPointerException for null, so every item needs numeric current and range
                    // strings.
                    float current = Float.parseFloat(itemInfo.current);
                    float range = Float.parseFloat(itemInfo.range);
                    // The sign of range picks the colour: "1.25" gives C2, "-0.8" gives C3, and
                    // "0" or "-0" falls through to G3; tv_range gets white text on that colour.
                    if (range > 0) {
                        holderView.tv_price.setTextColor(ResourceUtils.getColor(R.color.C2));
                        holderView.tv_range.setTextColor(ResourceUtils.getColor(R.color.white));
                        holderView.tv_range.setBackgroundColor(ResourceUtils.getColor(R.color.C2));
                    } else if (range < 0) {
                        holderView.tv_price.setTextColor(ResourceUtils.getColor(R.color.C3));
                        holderView.tv_range.setTextColor(ResourceUtils.getColor(R.color.white));
                        holderView.tv_range.setBackgroundColor(ResourceUtils.getColor(R.color.C3));
                    } else {
                        holderView.tv_price.setTextColor(ResourceUtils.getColor(R.color.G3));
                        holderView.tv_range.setTextColor(ResourceUtils.getColor(R.color.white));
                        holderView.tv_range.setBackgroundColor(ResourceUtils.getColor(R.color.G3));
                    }
                    holderView.tv_price.setTextColor(ResourceUtils.getColor(R.color.G1));
                    // The price text comes from the parsed float, not from the original current
                    // string.
                    holderView.tv_price.setText(StringUtil.formatDecimal(current));
                    // formatSignedPercentValue receives the raw range string, not the parsed float.
                    holderView.tv_range.setText(StringUtil.formatSignedPercentValue(itemInfo.range));
                    // Suspended or delisted stocks show their status instead of the range
                    if (itemInfo.suspensionInd == 1 || itemInfo.isDelist == 1) {
                        holderView.tv_range.setBackgroundColor(ResourceUtils.getColor(R.color.G3));
                        holderView.tv_range.setTextColor(ResourceUtils.getColor(R.color.white));
                        // When both flags are 1, the suspension text is shown. Either text
                        // replaces the percent set above, on a G3 background.
                        if (itemInfo.suspensionInd == 1) {
                            holderView.tv_range.setText("停牌");
                        } else {
                            holderView.tv_range.setText("退市");
                        }
                    }

            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list, before setData or after setData(null), gives zero rows.
        return stockList != null ? stockList.size() : 0;
    }
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.price) TextView tv_price;
        @BindView(R.id.range) TextView tv_range;
        @BindView(R.id.stockId) TextView tv_stockId;
        @BindView(R.id.stockName) TextView tv_stockName;

        String stockId = new String();
        public ItemHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields through MoreStockAdapter$ItemHolder_ViewBinding
            // before the click listener is set.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openStockDetail(v);
                }
            });
        }

        /**
         * Reads the stockId last written by onBindViewHolder, and uses the adapter's activity both
         * to start StockDetailActivity and as the analytics context.
         */
        final void openStockDetail(View v) {
            Bundle mBundle = new Bundle();
            mBundle.putString("stockId",stockId);
            StockDetailActivity.start(activity,mBundle);
            Analytics.trackEvent(activity,"stock_access_3", "source", "自选股列表");
        }
    }
    @Override
    public void setData(Object object) {
        // The unchecked cast accepts any List or null; a list whose elements are not
        // StockQuoteInfo fails only later, with ClassCastException in onBindViewHolder.
        // notifyDataSetChanged then rebinds every row.
        stockList = (List<StockQuoteInfo>)object;
        this.notifyDataSetChanged();
    }
}
