/*
 * Fills the nested list for one portfolio transfer record: one row per entry in the record's
 * stockList, then one remaining-position row, then one explanation row. setHistoryItem supplies
 * the record and refreshes. getItemCount and getItemViewType derive the row count and kind from
 * the stock list size, onCreateViewHolder inflates a holder for each kind, and onBindViewHolder
 * fills it from the record. Tapping a stock row opens the stock detail screen with the record's
 * other stocks and logs an analytics event.
 */
package torritec.com.easestock.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.model.StockListVO;
import torritec.com.easestock.model.TransferHistoryListItem;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.activity.PortfolioHistoryActivity;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;

public class PorfolioHistoryItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_REST = 1;
    private static final int TYPE_EXPLAIN = 2;

    private PortfolioHistoryActivity activity;
    private TransferHistoryListItem historyItem;
    /**
     * Row width in pixels, read once from the activity's screen width and applied to every
     * inflated row.
     */
    private int itemWidth;

    public PorfolioHistoryItemAdapter(PortfolioHistoryActivity activity) {
        itemWidth = 0;
        this.activity = activity;
        itemWidth = activity.getScreenWidth();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case TYPE_NORMAL:
                // Inflating with a null parent leaves the view without layout params, so they are
                // set here: full screen width and the fixed height from dimen a10.
                view = LayoutInflater.from(activity).inflate(R.layout.item_portfolio_history_stock, null, false);
                view.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ResourceUtils.getDimensionPixelSize(R.dimen.a10)));
                holder = new ItemNormal(view);
                break;
            case TYPE_REST:
                // The rest row reuses the stock-row layout; the ItemRest constructor shows the
                // other divider instead.
                view = LayoutInflater.from(activity).inflate(R.layout.item_portfolio_history_stock, null, false);
                view.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ResourceUtils.getDimensionPixelSize(R.dimen.a10)));
                holder = new ItemRest(view);
                break;
            case TYPE_EXPLAIN:
                view = LayoutInflater.from(activity).inflate(R.layout.item_portfolio_history_explain, null, false);
                // The height wraps its content, so the row grows with the length of the transfer
                // reason text instead of using the fixed row height.
                view.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, RecyclerView.LayoutParams.WRAP_CONTENT));
                holder = new ItemExplain(view);
                break;
        }
        return holder;
    }

    // Stock rows first, then one remaining-position row, then one explanation row
    @Override
    public int getItemViewType(int position) {

        // With 3 stocks, positions 0 to 2 are TYPE_NORMAL, 3 is TYPE_REST and 4 is TYPE_EXPLAIN;
        // getItemCount returns 5, so the adapter's own positions never reach the fallback.
        if (position < historyItem.stockList.size()) {
            return TYPE_NORMAL;
        } else if (position < historyItem.stockList.size() + 1) {
            return TYPE_REST;
        } else if (position < historyItem.stockList.size() + 2) {
            return TYPE_EXPLAIN;
        } else {
            return super.getItemViewType(position);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_NORMAL:
                ItemNormal itemNormal = (ItemNormal) holder;
                StockListVO stock = historyItem.stockList.get(position);

                // Stored on the holder so that the click listener, attached once in the
                // constructor, opens whichever stock the holder is currently showing.
                itemNormal.stockId = stock.stockId;

                itemNormal.tv_stockName.setText(stock.name);
                itemNormal.tv_stockId.setText(stock.symbol);
                itemNormal.tv_price.setText(stock.price);

                itemNormal.tv_stockName.setGravity(Gravity.BOTTOM);
                itemNormal.tv_stockId.setVisibility(View.VISIBLE);

                // The proportions arrive as strings. Float.parseFloat throws NumberFormatException
                // on non-numeric text and NullPointerException on null.
                float proportionDiff = Float.parseFloat(stock.proportionDiff);
                // For a rise, the label depends on whether the stock started from zero: src 0 with
                // diff 5 gets the first label, and src 10 with diff 5 gets the second. Both cases
                // use colour C2.
                if (proportionDiff > 0) {
                    itemNormal.tv_tag.setTextColor(ResourceUtils.getColor(R.color.C2));
                    itemNormal.tv_source.setTextColor(ResourceUtils.getColor(R.color.G1));
                    itemNormal.tv_operation.setTextColor(ResourceUtils.getColor(R.color.C2));

                    if (Float.parseFloat(stock.srcProportion) == 0) {
                        itemNormal.tv_tag.setText("\u5efa\u4ed3");
                    } else {
                        itemNormal.tv_tag.setText("\u52a0\u4ed3");
                    }
                } else if (proportionDiff < 0) {
                    itemNormal.tv_tag.setTextColor(ResourceUtils.getColor(R.color.C3));
                    itemNormal.tv_source.setTextColor(ResourceUtils.getColor(R.color.G1));
                    itemNormal.tv_operation.setTextColor(ResourceUtils.getColor(R.color.C3));

                    if (Float.parseFloat(stock.tgtProportion) == 0) {
                        itemNormal.tv_tag.setText("\u6e05\u4ed3");
                    } else {
                        itemNormal.tv_tag.setText("\u51cf\u4ed3");
                    }

                } else {
                    itemNormal.tv_tag.setTextColor(ResourceUtils.getColor(R.color.G1));
                    itemNormal.tv_source.setTextColor(ResourceUtils.getColor(R.color.G1));
                    itemNormal.tv_operation.setTextColor(ResourceUtils.getColor(R.color.G1));
                    itemNormal.tv_tag.setText("\u7ef4\u6301");
                }

                itemNormal.tv_operation.setText(StringUtil.formatPercentValue(stock.tgtProportion));  // 操作
                itemNormal.tv_source.setText(StringUtil.formatPercentValue(stock.srcProportion));
                itemNormal.tv_source.setTextColor(ResourceUtils.getColor(R.color.G1));
                break;
            case TYPE_REST:

                ItemRest itemRest = (ItemRest) holder;

                // The rest row shows a fixed label and hides the symbol, so the name is centred
                // vertically instead of sitting at the bottom.
                itemRest.tv_stockName.setText("\u5269\u4f59\u4ed3\u4f4d");
                itemRest.tv_stockId.setVisibility(View.GONE);
                itemRest.tv_stockName.setGravity(Gravity.CENTER_VERTICAL);

                float moneyRate = Float.parseFloat(historyItem.moneyRate);

                if (moneyRate > 0) {
                    itemRest.tv_operation.setTextColor(ResourceUtils.getColor(R.color.C2));
                } else if (moneyRate < 0) {
                    itemRest.tv_operation.setTextColor(ResourceUtils.getColor(R.color.C3));
                } else {
                    itemRest.tv_operation.setTextColor(ResourceUtils.getColor(R.color.G3));
                }

                itemRest.tv_operation.setTextColor(ResourceUtils.getColor(R.color.G1));
                itemRest.tv_operation.setText(StringUtil.formatAbsPercent(moneyRate));
                // INVISIBLE rather than GONE keeps the direction block's space, so the operation
                // column stays in line with the stock rows above.
                itemRest.ll_direction.setVisibility(View.INVISIBLE);

                break;
            case TYPE_EXPLAIN:
                ItemExplain itemExplain = (ItemExplain) holder;
                itemExplain.tv_explain.setText(historyItem.transferReason);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null record gives no rows. Otherwise the count is the stock rows plus the rest and
        // explanation rows, so an empty stockList still gives 2.
        return historyItem != null ? historyItem.stockList.size() + 2 : 0;
    }

    public void setHistoryItem(TransferHistoryListItem item) {
        this.historyItem = item;
        notifyDataSetChanged();
    }

    /**
     * Holder for one stock row. It binds its views through ButterKnife, shows the normal divider
     * and hides the rest divider, and routes taps to openStockDetail with the stockId set during
     * binding.
     */
    class ItemNormal extends RecyclerView.ViewHolder {


        @BindView(R.id.stockName)
        TextView tv_stockName;
        @BindView(R.id.stockId)
        TextView tv_stockId;
        @BindView(R.id.price)
        TextView tv_price;

        @BindView(R.id.tag)
        TextView tv_tag;
        @BindView(R.id.source)
        TextView tv_source;

        @BindView(R.id.direction)
        LinearLayout ll_direction;
        @BindView(R.id.operation)
        TextView tv_operation;

        @BindView(R.id.normal_divide)
        View v_normalDivide;
        @BindView(R.id.left_stock_divide)
        View v_restStockDivide;

        String stockId;

        public ItemNormal(View itemView) {
            super(itemView);
            // Starts empty, so a tap before the first bind still passes a non-null id.
            stockId = new String();
            // Must run before the visibility calls below, because it assigns the divider fields
            // they use.
            ButterKnife.bind(this, itemView);
            v_normalDivide.setVisibility(View.VISIBLE);
            v_restStockDivide.setVisibility(View.GONE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openStockDetail(stockId);
                }
            });
        }
    }

    /**
     * Holder for the single remaining-position row. It uses the same layout as a stock row, but
     * shows the rest divider instead of the normal one, and it has no click listener.
     */
    class ItemRest extends RecyclerView.ViewHolder {

        @BindView(R.id.stockName)
        TextView tv_stockName;
        @BindView(R.id.stockId)
        TextView tv_stockId;
        @BindView(R.id.price)
        TextView tv_price;
        @BindView(R.id.source)
        TextView tv_source;
        @BindView(R.id.direction)
        LinearLayout ll_direction;
        @BindView(R.id.operation)
        TextView tv_operation;
        @BindView(R.id.normal_divide)
        View v_normalDivide;
        @BindView(R.id.left_stock_divide)
        View v_restStockDivide;

        String stockId;

        public ItemRest(View itemView) {
            super(itemView);
            stockId = new String();
            ButterKnife.bind(this, itemView);
            v_normalDivide.setVisibility(View.GONE);
            v_restStockDivide.setVisibility(View.VISIBLE);

        }
    }

    class ItemExplain extends RecyclerView.ViewHolder {
        @BindView(R.id.explain)
        TextView tv_explain;
        public ItemExplain(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Collects the record's other stock ids, skipping blank ids and any id equal to the tapped one
     * ignoring case. If any remain, the detail screen opens with that list; otherwise it opens for
     * the tapped stock alone. For example, with stocks A, B and a blank id, tapping B passes [A],
     * while a single-stock record calls start. The analytics event is logged in both cases.
     */
    private void openStockDetail(String stockId){
        List<String> stockList = new ArrayList<String>();
        if (historyItem != null
                && historyItem.stockList != null
                && historyItem.stockList.size() > 0) {
            for (int i = 0; i < historyItem.stockList.size(); i++) {
                StockListVO stockInfo = historyItem.stockList.get(i);
                if (!StringUtil.isBlank((CharSequence) stockInfo.stockId)) {
                    if (!stockId.equalsIgnoreCase(stockInfo.stockId)) {
                        stockList.add(stockInfo.stockId);
                    }
                }
            }
        }
        if (stockList.size() > 0) {
            StockDetailActivity.startWithStockList(activity, stockId, stockList);
        } else {
            StockDetailActivity.start(activity, stockId);
        }
        Analytics.trackEvent(activity, "stock_access_3", "source", "\u7ec4\u5408\u8be6\u60c5\u9875");
    }

}
