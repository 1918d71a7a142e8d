/*
 * Shows StockListVO rows in a RecyclerView, each with name, symbol, price, change percent and
 * proportion, colored by the sign of the change. setData replaces the list and refreshes the view.
 * onCreateViewHolder inflates item_stock2, and onBindViewHolder fills an ItemHolder and stores the
 * row's stockId on it. A row click reads that stored id and opens StockDetailActivity, adding the
 * other rows' ids when there are any.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.model.StockListVO;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;

public class Stock2Adapter extends ListActivityAdapter {

    /**
     * Null until setData runs; while null, getItemCount reports 0 and onBindViewHolder returns
     * early.
     */
    List<StockListVO> stocks;



    /**
     * The context must be an Activity or the cast throws ClassCastException; activity and
     * resources are fields of ListActivityAdapter.
     */
    public Stock2Adapter(Context context) {
        this.activity = (Activity) context;
        resources = activity.getResources();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so the root's XML layout parameters are not applied and
        // RecyclerView attaches the view later.
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.item_stock2, null, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ItemHolder itemHolder = (ItemHolder) holder;

        if (stocks == null) {
            return;
        }
        StockListVO stockVO = stocks.get(position);
        // Kept on the holder so the click handler knows which stock this recycled row currently
        // shows.
        itemHolder.stockId = stockVO.stockId;
        itemHolder.tv_stockName.setText(stockVO.name);
        itemHolder.tv_stockId.setText(stockVO.symbol);



        // range must be numeric text: null throws NullPointerException and non-numeric text throws
        // NumberFormatException during binding.
        float range = Float.parseFloat(stockVO.range);

        // Sign picks the palette. For example, "1.5" gives C2 on price text, range background and
        // position text; "-0.3" gives C3; "0" gives G3 text, G1 range text and a G5 background.
        if (range > 0) {
            itemHolder.tv_price.setTextColor(ResourceUtils.getColor(R.color.C2));
            itemHolder.tv_range.setTextColor(ResourceUtils.getColor(R.color.white));
            itemHolder.tv_range.setBackgroundColor(ResourceUtils.getColor(R.color.C2));            itemHolder.tv_position.setTextColor(ResourceUtils.getColor(R.color.C2));

        } else if (range < 0) {
            itemHolder.tv_price.setTextColor(ResourceUtils.getColor(R.color.C3));
            itemHolder.tv_range.setTextColor(ResourceUtils.getColor(R.color.white));
            itemHolder.tv_range.setBackgroundColor(ResourceUtils.getColor(R.color.C3));            itemHolder.tv_position.setTextColor(ResourceUtils.getColor(R.color.C3));
        } else {
            itemHolder.tv_price.setTextColor(ResourceUtils.getColor(R.color.G3));
            itemHolder.tv_range.setTextColor(ResourceUtils.getColor(R.color.G1));
            itemHolder.tv_range.setBackgroundColor(ResourceUtils.getColor(R.color.G5));
            itemHolder.tv_position.setTextColor(ResourceUtils.getColor(R.color.G3));
        }
        itemHolder.tv_price.setText(stockVO.current);
        // Applied after the sign branch, so price text ends up G1 whatever the branch chose.
        itemHolder.tv_price.setTextColor(ResourceUtils.getColor(R.color.G1));
        // Formats the parsed float rather than the raw range string.
        itemHolder.tv_range.setText(StringUtil.formatSignedPercent(range));
        itemHolder.tv_position.setText(StringUtil.formatPercentValue(stockVO.proportion));
        // Likewise, this replaces the position color set by the sign branch.
        itemHolder.tv_position.setTextColor(ResourceUtils.getColor(R.color.G1));
        // Delisted or suspended rows replace the percent with a status label on a G3 background.
        // The delisted label wins when both flags are 1. The range text color from the sign branch
        // is kept.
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
        // Unchecked cast: data must be a List or null, or it throws here. Wrong element types only
        // fail later in onBindViewHolder. notifyDataSetChanged rebinds all visible rows.
        stocks = (List<StockListVO>) data;
        notifyDataSetChanged();
    }

    /**
     * Inner class so it can read the adapter's stocks and activity; holds one row's views plus the
     * stockId last bound to it.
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
        @BindView(R.id.position)
        TextView tv_position;
        /**
         * Empty until the first bind sets it.
         */
        String stockId = new String();

        public ItemHolder(View itemView) {
            super(itemView);
            // Fills the five @BindView fields through Stock2Adapter$ItemHolder_ViewBinding; it
            // must run before any field is used.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this::onItemClick);
        }

        /**
         * Collects every non-blank stockId in the list except this row's own, compared ignoring
         * case. For example, rows A, B, blank, C with B clicked give [A, C]. If none remain, only
         * the single id is passed.
         */
        final void onItemClick(View view) {

            List<String> list = new ArrayList<>();
            if (stocks!=null && stocks.size()>0) {
                for (int i =0;i<stocks.size();i++){
                    StockListVO vo = stocks.get(i);
                   if (!StringUtil.isBlank(vo.stockId) && !(stockId.equalsIgnoreCase(vo.stockId))){
                       list.add(vo.stockId);
                   }
                }
            }
            if (list.size()> 0) {
                StockDetailActivity.startWithStockList(activity, stockId,list);
            } else {
                StockDetailActivity.startWithStockId(activity, stockId);
            }
        }
    }
}
