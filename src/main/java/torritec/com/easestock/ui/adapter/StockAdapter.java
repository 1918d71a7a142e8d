/*
 * Displays StockListVO rows from item_stock with name, symbol, formatted price and signed change
 * percent, colored by the change's sign. setData swaps the list and refreshes the view. Binding
 * stores each row's stockId on its ItemHolder. A click sends only that id to StockDetailActivity
 * in a Bundle.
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
import torritec.com.easestock.model.StockListVO;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;

public class StockAdapter extends ListActivityAdapter {

    /**
     * Null until setData runs; while null, getItemCount is 0 and binding returns early.
     */
    List<StockListVO> stocks;


    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public StockAdapter(Context context) {
        this.activity = (Activity) context;
        resources = activity.getResources();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.item_stock, null, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ItemHolder itemHolder = (ItemHolder) holder;

        if (stocks == null) {
            return;
        }
        StockListVO stockVO = stocks.get(position);
        itemHolder.stockId = stockVO.stockId;
        // Uses name when it is not blank, else falls back to stockName, so either field may carry
        // the display name.
        if (!StringUtil.isBlank(stockVO.name)) {
            itemHolder.tv_stockName.setText(stockVO.name);
        } else {
            itemHolder.tv_stockName.setText(stockVO.stockName);
        }
        itemHolder.tv_stockId.setText(stockVO.symbol);

        // current and range must both parse as floats; null or non-numeric text throws during
        // binding.
        float price = Float.parseFloat(stockVO.current);

        float range = Float.parseFloat(stockVO.range);

        // Sign picks the palette. For example, "2.1" gives C2 on price text and range background,
        // "-0.8" gives C3, and "0" gives G3 price text and G1 on G5 for the range.
        if (range > 0) {
            itemHolder.tv_price.setTextColor(ResourceUtils.getColor(R.color.C2));
            itemHolder.tv_range.setTextColor(ResourceUtils.getColor(R.color.white));
            itemHolder.tv_range.setBackgroundColor(ResourceUtils.getColor(R.color.C2));
        } else if (range < 0) {
            itemHolder.tv_price.setTextColor(ResourceUtils.getColor(R.color.C3));
            itemHolder.tv_range.setTextColor(ResourceUtils.getColor(R.color.white));
            itemHolder.tv_range.setBackgroundColor(ResourceUtils.getColor(R.color.C3));
        } else {
            itemHolder.tv_price.setTextColor(ResourceUtils.getColor(R.color.G3));
            itemHolder.tv_range.setTextColor(ResourceUtils.getColor(R.color.G1));
            itemHolder.tv_range.setBackgroundColor(ResourceUtils.getColor(R.color.G5));
        }
        // Price is formatted from the parsed float, while the range label is formatted from the
        // original string.
        itemHolder.tv_price.setText(StringUtil.formatDecimal(price));
        itemHolder.tv_range.setText(StringUtil.formatSignedPercentValue(stockVO.range));
        // Applied after the sign branch, so price text ends up G1 in every case.
        itemHolder.tv_price.setTextColor(ResourceUtils.getColor(R.color.G1));
        // Delisted or suspended rows show a status label on G3 instead of the percent; the
        // delisted label wins when both flags are 1.
        if (stockVO.isDelist == 1 || stockVO.suspensionInd == 1) {
            itemHolder.tv_range.setBackgroundColor(ResourceUtils.getColor(R.color.G3));
            if(stockVO.isDelist == 1){
                itemHolder.tv_range.setText("退市");
            }else {
                itemHolder.tv_range.setText("停牌");
            }
        }
    }

    @Override
    public int getItemCount() {
        if (stocks != null) {
            return stocks.size();
        } else {
            return 0;
        }
    }

    @Override
    public void setData(Object data) {
        stocks = (List<StockListVO>) data;
        notifyDataSetChanged();
    }

    /**
     * Inner class holding one row's views and the stockId last bound, read by the click handler.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.stockName)
        TextView tv_stockName;
        @BindView(R.id.stockId)
        TextView tv_stockId;
        @BindView(R.id.price)
        TextView tv_price;
        @BindView(R.id.range)
        TextView tv_range;
        String stockId = new String();

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this::onItemClick);
        }

        /**
         * Sends only this row's id, under the key "stockId", with no list of sibling ids.
         */
        final void onItemClick(View view) {
            Bundle bundle = new Bundle();
            bundle.putString("stockId", stockId);
            StockDetailActivity.startWithExtras(activity, bundle);

        }
    }

}
