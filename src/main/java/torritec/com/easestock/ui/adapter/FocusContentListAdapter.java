/*
 * Drives a RecyclerView list of followed topics, or a single placeholder row when the topic list
 * is empty. setData loads the topic and expert lists from a map and refreshes the view, and the
 * item count and view type both follow from that one list. Topic rows are bound through AppUIUtils
 * and get click listeners that open a combination, topic or stock screen and log analytics events.
 * The placeholder row gets a fixed message and icon. The Activity passed in is used for inflating
 * views, starting screens and tracking events.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import torritec.com.easestock.model.TopicItemInfo;
import torritec.com.easestock.model.dto.ExpertInfo;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.AppUICommonalityHolder;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.activity.CombinationDetailActivity;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;
import torritec.com.easestock.utils.ResourceUtils;

public class FocusContentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Null until setData runs, which gives zero rows; setData(null) makes it empty instead, which
	 * gives one placeholder row.
	 */
	private List<TopicItemInfo> topicList;
	private List<ExpertInfo> expertList;
	private Activity activity;
	private static final int VIEW_TYPE_EMPTY = 0;
	private static final int VIEW_TYPE_ITEM = 1;
	/**
	 * Public flag read only by onItemClick, to choose the source value of the viewpoint_access_3
	 * event.
	 */
	public boolean fromFavorites = false;
	public FocusContentListAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
		View view;
		RecyclerView.ViewHolder viewHolder = null;
		// viewType comes from getItemViewType, which returns VIEW_TYPE_ITEM for every position
		// once the list has any entry.
		if (viewType == VIEW_TYPE_ITEM) {
			view = LayoutInflater.from(activity).inflate(R.layout.item_investment_view, null, false);
			viewHolder = new AppUICommonalityHolder.InvestmentViewHolder(view);
		} else {
			view = LayoutInflater.from(activity).inflate(R.layout.layout_no_content_text, null, false);
			// MATCH_PARENT in both directions, so the placeholder fills the list.
			view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
			viewHolder = new NoContent(view);
		}

		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		 // Item rows exist only when the list is non-empty, and then getItemCount equals the list
		 // size, so position is a valid index.
		 if (getItemViewType(position) == VIEW_TYPE_ITEM) {
			 if (topicList != null) {
				 final TopicItemInfo info = topicList.get(position);
				 final AppUICommonalityHolder.InvestmentViewHolder viewHolder = (AppUICommonalityHolder.InvestmentViewHolder) holder;
				 // A null entry skips binding and listener setup for this row.
				 if (info != null) {
					 AppUIUtils.bindTopicView(viewHolder, info, expertList, null);
					 // The lambda captures this bind's info and holder; each bind sets a new
					 // listener on the row.
					 viewHolder.itemView.setOnClickListener(view -> {
						 onItemClick(info, viewHolder, view);
					 });

					 LinearLayout stockOneLinearLayout = (LinearLayout) viewHolder.itemView.findViewById(R.id.stock1);
					 LinearLayout stockTwoLinearLayout = (LinearLayout) viewHolder.itemView.findViewById(R.id.stock2);
					 LinearLayout stockThreeLinearLayout = (LinearLayout) viewHolder.itemView.findViewById(R.id.stock3);

					 // The three stock areas pass stockId1, stockId2 and stockId3 as the
					 // stockId.
					 stockOneLinearLayout.setOnClickListener(view -> onStockOneClick(viewHolder, view));
					 stockTwoLinearLayout.setOnClickListener(view -> onStockTwoClick(viewHolder, view));
					 stockThreeLinearLayout.setOnClickListener(view -> onStockThreeClick(viewHolder, view));
				 }

			 }
		 } else if (getItemViewType(position) == VIEW_TYPE_EMPTY) {
			// Reached only when the list is empty, since getItemCount then returns exactly one
			// row.
			NoContent ncViewHolder = (NoContent) holder;

			ncViewHolder.tv_Desc.setText("暂无资讯");

			Drawable drawable = ResourceUtils.getDrawable(R.drawable.b3_guanzhu_kong);
			ncViewHolder.iv_Icon.setImageDrawable(drawable);
		}
	}

	/**
	 * Marks the topic read, then opens a combination if the holder has one and the topic detail
	 * otherwise. Both screens start with request code 1.
	 */
	final void onItemClick(TopicItemInfo info, AppUICommonalityHolder.InvestmentViewHolder viewHolder, View view){
		// The key is topicId_ followed by the topic's id, for example topicId_42 for a topicId of
		// 42.
		AppUIUtils.markTopicRead("topicId_" + info.topicId);
		// The id extras below are read from the holder's fields rather than from info.
		if (viewHolder.hasCombination){
			Intent intent = new Intent(activity, CombinationDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("combinationId",String.valueOf(viewHolder.combinationId));
			intent.putExtras(bundle);
			activity.startActivityForResult(intent,1);
			Analytics.trackEvent(activity, "follow_tab_stat_3", "source", "组合点击_关注");
		} else {
			Intent intent = new Intent(activity, TopicDetailActivity.class);
			Bundle bundle=new Bundle();
			bundle.putString("topicId", String.valueOf(viewHolder.topicId));
			intent.putExtras(bundle);
			// When stockId1 is "0", this logs the follow-tab event plus a viewpoint_access_3
			// event whose source depends on fromFavorites. Any other value logs only the
			// follow-tab event.
			if ("0".equals(viewHolder.stockId1)){
				Analytics.trackEvent(activity, "follow_tab_stat_3", "source", "观点点击_关注");
			if (fromFavorites) {
				Analytics.trackEvent(activity, "viewpoint_access_3", "source", "收藏夹");
			} else {
				Analytics.trackEvent(activity, "viewpoint_access_3", "source", "关注列表");
			}
			} else {
				Analytics.trackEvent(activity, "follow_tab_stat_3", "source", "机会点击_关注");
			}
			activity.startActivityForResult(intent,1);
		}
	}
	final void onStockOneClick(AppUICommonalityHolder.InvestmentViewHolder viewHolder,View view){
		openStockDetail(viewHolder.stockId1);
	}
	final void onStockTwoClick(AppUICommonalityHolder.InvestmentViewHolder viewHolder,View view){
		openStockDetail(viewHolder.stockId2);
	}
	final void onStockThreeClick(AppUICommonalityHolder.InvestmentViewHolder viewHolder,View view){
		openStockDetail(viewHolder.stockId3);
	}
	@Override
	public int getItemViewType(int position) {
		// The type ignores position: every row is an item when the list has entries; otherwise the
		// only row is the placeholder.
		return topicList != null && topicList.size() > 0 ? VIEW_TYPE_ITEM : VIEW_TYPE_EMPTY;
	}
	
    // An empty list still shows one placeholder row
    @Override
    public int getItemCount() {
    	if(topicList!= null) {
    		// For example, 5 topics give 5 rows, 0 topics give 1 placeholder row, and a null list
    		// gives no rows.
    		return topicList.size() != 0 ? topicList.size() : 1;
    	}else {
			return 0;
		}
    }

	@SuppressWarnings("unchecked")
	public void setData(Map<String,Object> map) {
		if (map != null) {
			topicList = (List<TopicItemInfo>)map.get("m_topicList");
			expertList = (List<ExpertInfo>)map.get("m_expertInfoList");
		} else {
			topicList = new ArrayList<>();
			expertList = new ArrayList<>();
		}
		notifyDataSetChanged();
	}

	/**
	 * Wraps the id in a Bundle under the key stockId and leaves starting the screen to
	 * StockDetailActivity.start.
	 */
	private void openStockDetail(String stockId) {
		Bundle bundle = new Bundle();
		bundle.putString("stockId", stockId);
		StockDetailActivity.start(activity, bundle);
	}
	
	/**
	 * Inner (non-static) holder for the placeholder row; ButterKnife.bind fills tv_Desc and
	 * iv_Icon through NoContent_ViewBinding.
	 */
	public class NoContent extends RecyclerView.ViewHolder {
		@BindView(R.id.txt_layout_desc)
		TextView tv_Desc;
		@BindView(R.id.img_layout_icon)
		ImageView iv_Icon;
        public NoContent(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
