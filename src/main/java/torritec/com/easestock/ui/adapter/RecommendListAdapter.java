/*
 * Shows a recommendation feed as investment rows, or one empty-state row when there is no list or
 * it is empty. setData fills the lists from a map under fixed keys and refreshes the whole
 * adapter, and getItemCount, getItemViewType and onBindViewHolder all branch on that same list
 * state. Each bound row gets a row click that marks the topic read and opens combination or topic
 * detail for a result, and three stock-slot clicks that open stock detail. The click handlers read
 * their ids from the holder when clicked, not from the item.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import torritec.com.easestock.R;
import torritec.com.easestock.model.RecommendInfoItem;
import torritec.com.easestock.model.TopicItemInfo;
import torritec.com.easestock.model.dto.ExpertInfo;
import torritec.com.easestock.model.dto.MemberInfo;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.AppUICommonalityHolder.InvestmentViewHolder;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.activity.CombinationDetailActivity;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;
import torritec.com.easestock.utils.ResourceUtils;

public class RecommendListAdapter extends RecyclerView
        .Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType gives every position the same type: empty when recommendList is null or has
     * no entries, item otherwise.
     */
    private static final int viewTypeEmpty = 0;
    private static final int viewTypeItem = 1;
    private List<ExpertInfo> expertList;
    private List<RecommendInfoItem> recommendList;
    private Activity activity;
    /**
     * Starts as an empty list so bindTopicView gets a non-null member list even before any data
     * arrives; a setData call without "m_memberInfo" keeps the previous members.
     */
    private List<MemberInfo> memberList = new ArrayList<>();


    public RecommendListAdapter(Activity activity) {
        this.activity = activity;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        // A view type other than the two constants leaves the holder null; getItemViewType returns
        // only those two.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case viewTypeEmpty:
                View view = LayoutInflater.from(activity).inflate(R.layout
                        .layout_no_content_text, null, false);
                // Filling both directions lets the single empty-state row take up the whole list
                // area.
                view.setLayoutParams(new RecyclerView
                        .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                holder = new NoContent(view);
                break;
            case viewTypeItem:
                view = LayoutInflater.from(activity).inflate(R.layout
                        .item_investment_view, null, false);
                holder = new InvestmentViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int
            position) {
        // The type is derived from the list state again, which gives the same answer as when the
        // holder was created, so the casts below match.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case viewTypeEmpty:
                NoContent noContent = (NoContent) holder;
                noContent.tv_Desc.setText("暂无资讯");
                noContent.iv_Icon.setImageDrawable(ResourceUtils
                        .getDrawable(R.drawable.b3_guanzhu_kong));
                break;
            case viewTypeItem:
                // In item mode getItemCount equals the list size, so position always indexes a
                // real entry; a null entry is skipped entirely.
                RecommendInfoItem data = recommendList.get(position);
                if (data != null) {
                    final TopicItemInfo item = data.item;
                    final InvestmentViewHolder itemHolder = (InvestmentViewHolder)
                            holder;
                    AppUIUtils.bindTopicView(itemHolder, item, expertList, memberList);
                    // Visibility is set in both branches because holders are recycled, and a pin
                    // left visible from an earlier row would otherwise carry over.
                    if (data.recommend == 1) {// 0：不推荐；1：推荐
                        itemHolder.itemView.findViewById(R.id.top_stick)
                                .setVisibility(View.VISIBLE);
                    }else {
                        itemHolder.itemView.findViewById(R.id.top_stick)
                                .setVisibility(View.GONE);
                    }
                    // Listeners are set again on every bind so the lambdas capture this row's item
                    // and holder.
                    itemHolder.itemView.setOnClickListener(v -> onItemClick
                            (item, itemHolder, v));
                    LinearLayout stock1 = (LinearLayout) itemHolder.itemView
                            .findViewById(R.id.stock1);
                    LinearLayout stock2 = (LinearLayout) itemHolder.itemView
                            .findViewById(R.id.stock2);
                    LinearLayout stock3 = (LinearLayout) itemHolder.itemView
                            .findViewById(R.id.stock3);
                    // Each slot forwards to a handler that picks stockId1, stockId2 or stockId3
                    // from the holder.
                    stock1.setOnClickListener(v -> onStock1Click(itemHolder, v));
                    stock2.setOnClickListener(v -> onStock2Click(itemHolder, v));
                    stock3.setOnClickListener(v -> onStock3Click(itemHolder, v));
                }
                break;
        }
    }

    /**
     * Marks the topic read. When itemHolder.hasCombination is set, opens combination detail with its
     * combinationId. Otherwise opens topic detail with its topicId and logs analytics. Both
     * use request code 1.
     */
    final void onItemClick(final TopicItemInfo item, final
    InvestmentViewHolder itemHolder, View v) {
        // The read key is "topicId_" plus the item's topic id, e.g. topic 42 gives "topicId_42";
        // the intents below use the holder's ids instead.
        AppUIUtils.markTopicRead("topicId_" + item.topicId);
        if (itemHolder.hasCombination) {
            Intent intent = new Intent(activity, CombinationDetailActivity.class);
            Bundle bundle = new Bundle();
            // The id is sent as a string extra, e.g. combinationId 7 becomes "7".
            bundle.putString("combinationId", String.valueOf(itemHolder.combinationId));
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent(activity, TopicDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("topicId", String.valueOf(itemHolder.topicId));
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1);
            // The source label depends on whether stockId1 is "0".
            if ("0".equals(itemHolder.stockId1)) {
                Analytics.trackEvent(activity, "follow_tab_stat_3","source",
                        "观点点击_热门");
            } else {
                Analytics.trackEvent(activity, "follow_tab_stat_3", "source",
                        "机会点击_热门");
            }
            // This access event is logged for every topic click, in addition to one of the two
            // source events above.
            Analytics.trackEvent(activity, "viewpoint_access_3", "source", "热门列表");
        }
    }

    /**
     * The three stock slots take their stock id from stockId1, stockId2 and stockId3
     * respectively.
     */
    final void onStock1Click(InvestmentViewHolder itemHolder, View v) {
        // The id is read from the holder when the click happens, so it reflects whatever the
        // holder was last bound with.
        openStockDetail(itemHolder.stockId1);
    }

    final void onStock2Click(InvestmentViewHolder itemHolder, View v) {
        openStockDetail(itemHolder.stockId2);
    }

    final void onStock3Click(InvestmentViewHolder itemHolder, View v) {
        openStockDetail(itemHolder.stockId3);
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a list of 3 gives the item type at positions 0 to 2, while a null or empty
        // list gives the empty type.
        return recommendList != null && recommendList.size() > 0 ? viewTypeItem
                : viewTypeEmpty;
    }

    // without data a single empty-state row is shown
    @Override
    public int getItemCount() {
        // This pairs with getItemViewType: in the empty case the lone row is position 0 with the
        // empty type, so recommendList is never indexed then.
        return recommendList != null && recommendList.size() > 0 ?
                recommendList.size() : 1;
    }

    /**
     * The stock id travels in a bundle under "stockId"; StockDetailActivity.start launches the
     * screen with it.
     */
    private void openStockDetail(String stockId) {
        Bundle bundle = new Bundle();
        bundle.putString("stockId", stockId);
        StockDetailActivity.start(activity, bundle);
    }

    /**
     * Holder for the empty-state row; ButterKnife.bind fills tv_Desc and iv_Icon through the
     * generated binding.
     */
    class NoContent extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_layout_desc)
        TextView tv_Desc;
        @BindView(R.id.img_layout_icon)
        ImageView iv_Icon;

        public NoContent(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The lists are read with unchecked casts under fixed keys; a missing "m_recommendList" sets
     * the list to null and switches the adapter to the single empty-state row.
     */
    public void setData(Map<String, Object> map) {
        recommendList = (List<RecommendInfoItem>) map.get("m_recommendList");
        expertList = (List<ExpertInfo>) map.get("m_expertInfo");
        if (map.get("m_memberInfo") != null) {
            memberList = (List<MemberInfo>) map.get("m_memberInfo");
        }
        notifyDataSetChanged();
    }

}
