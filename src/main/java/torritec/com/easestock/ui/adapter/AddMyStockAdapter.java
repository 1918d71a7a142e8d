/*
 * Shows stock search results in a RecyclerView and marks each row as already followed or not yet
 * followed. setData takes a map holding the result list and the user's current stocks, turns the
 * stocks into a set of exchange codes, and redraws the list. Binding compares each row's converted
 * stock id against that set. A row tap opens the stock detail page, and a tag tap goes back to the
 * owning AddStockActivity with the row's followed state and position.
 */
package torritec.com.easestock.ui.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import torritec.com.easestock.R;
import torritec.com.easestock.model.RelateStockItem;
import torritec.com.easestock.model.SearchStockListInfo;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.activity.AddStockActivity;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;

public class AddMyStockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SearchStockListInfo> stockList;
    /**
     * Holds ids after StringUtil.toExchangeCode, so both sides of the contains check in binding
     * use the same form.
     */
    private Set<String> focusedStockIds = new HashSet<>();
    AddStockActivity activity;

    public AddMyStockAdapter(AddStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = null;
        convertView = LayoutInflater.from(activity).inflate(R.layout.item_add_mystock_layout, null, false);
        // Rows fill the width and take a fixed height from dimen a10; inflating with a null parent
        // leaves the view without list layout params.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ResourceUtils.getDimensionPixelSize(R.dimen.a10));
        convertView.setLayoutParams(layoutParams);
        return new ItemHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (stockList != null) {
            SearchStockListInfo item = stockList.get(position);
            ItemHolder itemHolder = (ItemHolder) holder;
            // Position, id and followed flag are cached on the holder because the click listeners,
            // set up once in its constructor, read them at click time.
            itemHolder.position = position;
            itemHolder.stockId = item.stockId;
            itemHolder.tv_name.setText(item.stockName + "(" + item.symbol + ")");
            if (focusedStockIds.contains(StringUtil.toExchangeCode(item.stockId))) {  //如果已关注
                itemHolder.tv_tag.setBackgroundResource(R.drawable.background_my_stock_has_focused);
                itemHolder.tv_tag.setText("已关注");
                itemHolder.isFocused = true;
            } else {
                itemHolder.tv_tag.setBackgroundResource(R.drawable.background_my_stock_focus);
                itemHolder.tv_tag.setText("关注");
                itemHolder.isFocused = false;
            }
        }
    }

    @Override
    public int getItemCount() {
        return stockList != null ? stockList.size() : 0;
    }

    public void setData(Map<String, Object> map) {
        stockList = (List<SearchStockListInfo>) map.get("m_stockList");
        // Cleared before refilling, so stocks no longer followed lose their mark on the next bind.
        focusedStockIds.clear();
        List<RelateStockItem> list = (List<RelateStockItem>) map.get("m_my_stockList");
        for (RelateStockItem tmp : list) {
            focusedStockIds.add(StringUtil.toExchangeCode(tmp.stockId));
        }

        // Full refresh, because both the rows and every followed mark may change.
        notifyDataSetChanged();
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView tv_name;
        @BindView(R.id.tv_tag)
        TextView tv_tag;
        String stockId = new String();
        boolean isFocused = false;  //false: 未关注  true: 已关注
        int position = 0;

        public ItemHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The activity is told of the click before the detail page starts and the
                    // event is logged.
                    activity.onStockClick(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("stockId", stockId);
                    StockDetailActivity.start(activity, bundle);
                    Analytics.trackEvent(activity, "stock_access_3", "source", "搜索");
                }
            });
            tv_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the state as last bound; the activity decides whether that means
                    // follow or unfollow.
                    activity.onFocusClick(isFocused, position); //点击按钮关注/取消关注
                }
            });

        }
    }
}
