/*
 * Shows related stocks in a RecyclerView, one row per RelateStockItem, and opens the stock detail
 * screen when a row is tapped. setData replaces the list and refreshes every row. getItemCount,
 * onBindViewHolder and each holder's click listener all read that same field, so a tap sees
 * whatever list is current at click time. The fragment's activity is captured once in the
 * constructor and used for inflating, reading the width and starting the detail screen, so the
 * fragment must already have an activity when the adapter is built.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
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
import torritec.com.easestock.model.RelateStockItem;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.ui.fragment.RelevanceFragment;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.utils.ViewUtils;

/**
 * 相关度
 */

public class RelevanceStockAdapter extends ListActivityAdapter {
    private RelevanceFragment fragment;

    public RelevanceStockAdapter(RelevanceFragment fragment) {
        this.fragment = fragment;
        activity = this.fragment.getActivity();
    }

    Activity activity;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the XML root's layout params are not applied.
        // These explicit params make each row the full display width with wrap-content height.
        int mWith = activity.getWindowManager().getDefaultDisplay().getWidth();
        View view = LayoutInflater.from(activity).inflate(R.layout.item_relevance_stock, null, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(mWith, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemholder = (ItemHolder) holder;
        if (items != null) {
            RelateStockItem item = items.get(position);
            // The id is stored on the holder so that its click listener knows which stock the row
            // currently shows after it is recycled.
            itemholder.stockId = item.stockId;
            itemholder.tv_stockName.setText(item.stockName);
            itemholder.tv_stockId.setText(item.stockId);
            itemholder.tv_range.setText(StringUtil.formatSignedPercentValue(item.getRise()));
            String nowPrice;
            if (StringUtil.isBlank((CharSequence) item.current)) {
                nowPrice = item.close;// 无实时价用收盘价
            } else {
                nowPrice = item.current;
            }
            itemholder.tv_price.setText(nowPrice);
            // Appending an empty string turns weight into text whatever its type.
            itemholder.tv_relevancy.setText(item.weight + "");
            // Price and change share the colour that ViewUtils picks for the rise compared with a
            // baseline of "0".
            itemholder.tv_price.setTextColor(ViewUtils.getColorByRange("0", item.getRise()));
            itemholder.tv_range.setTextColor(ViewUtils.getColorByRange("0", item.getRise()));

            // This runs after the colouring above, so it overrides it. A suspended or delisted
            // stock gets a greyed change column with a status label, and delisting wins when both
            // flags are 1.
            if (item.suspensionInd == 1 || item.isDelist == 1) {
                itemholder.tv_range.setTextColor(ResourceUtils.getColor(R.color.G3));
                if (item.isDelist == 1) {
                    itemholder.tv_range.setText("退市");
                } else {
                    itemholder.tv_range.setText("停牌");
                }
            }
        }
    }

    List<RelateStockItem> items;

    @Override
    public void setData(Object data) {
        // data must be a List of RelateStockItem. Null is accepted: getItemCount then reports zero
        // rows and onBindViewHolder skips the row.
        items = (List<RelateStockItem>) data;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.stockName)
        TextView tv_stockName;
        @BindView(R.id.stockId)
        TextView tv_stockId;
        @BindView(R.id.price)
        TextView tv_price;
        @BindView(R.id.range)
        TextView tv_range;
        @BindView(R.id.relevancy)
        TextView tv_relevancy;

        String stockId = new String();

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collects the other stock ids in list order, skipping empty ids and the
                    // tapped row's own id. For example, ids A, B, C tapped on B give [A, C]. With
                    // one item or none, or when nothing is left, only the tapped id is passed.
                    List<String> list = new ArrayList<String>();
                    if (null != items && items.size() > 1) {
                        for (int i = 0; i < items.size(); i++) {
                            RelateStockItem item = items.get(i);
                            // Ids are compared ignoring letter case.
                            if (!"".equalsIgnoreCase(item.stockId) && !stockId.equalsIgnoreCase(item.stockId)) {
                                list.add(item.stockId);
                            }
                        }
                    }
                    if (list.size() > 0) {
                        StockDetailActivity.start(activity, stockId, list);
                    } else {
                        StockDetailActivity.start(activity, stockId);
                    }
                }
            });
        }
    }
}
