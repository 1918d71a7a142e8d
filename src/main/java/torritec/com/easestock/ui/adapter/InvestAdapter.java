/*
 * Lists investment opportunities, with an optional extra view appended after the last item.
 * setData stores the opportunity, expert and member lists from a map and refreshes. setHeader
 * supplies the extra view, and both the row count and the view type depend on whether it is set.
 * Binding hands row filling to AppUIUtils.bindInvestmentView. It then wires a row tap to open the
 * topic screen and three stock slots to open stock detail, using the stock ids that the holder
 * carries.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.model.InvestItemInfo;
import torritec.com.easestock.model.dto.ExpertInfo;
import torritec.com.easestock.model.dto.MemberInfo;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.AppUICommonalityHolder;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;

public class InvestAdapter extends ListActivityAdapter {
	/**
	 * Only these two view types are produced; the empty type marks the extra row after the items.
	 */
	private static final int TYPE_EMPTY = 1;
	private static final int TYPE_ITEM = 3;
	private List<InvestItemInfo> investItems;
	private List<ExpertInfo> experts = new ArrayList<ExpertInfo>();
	private List<MemberInfo> members = new ArrayList<MemberInfo>();
	private Context context;
	private Activity hostActivity;
	private View headerView;

	//构造器,初始化上下文
	public InvestAdapter(Context context) {
		this.context = context;
		// The context must be an Activity, or this cast throws ClassCastException; the activity is
		// needed to start detail screens for a result.
		hostActivity = (Activity) this.context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		if(viewType == TYPE_ITEM) {
			LayoutInflater mInflater =  LayoutInflater.from(context);
			View view = mInflater.inflate(R.layout.item_investment_view, null, false);
			viewHolder = new AppUICommonalityHolder.InvestmentViewHolder(view);
		} else {
			// Every non-item row reuses the single stored headerView instance instead of inflating
			// a layout.
			viewHolder = new NoContent(headerView);
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
		switch (getItemViewType(position)) {
			case TYPE_ITEM:
				final AppUICommonalityHolder.InvestmentViewHolder itemHolder = (AppUICommonalityHolder.InvestmentViewHolder)viewHolder;
				if (investItems != null) {
					final InvestItemInfo item =  investItems.get(position);
					AppUIUtils.bindInvestmentView(hostActivity, itemHolder, item, experts, members);
					// Listeners are set again on every bind, replacing those from a recycled row,
					// so a tap always refers to the item now shown.
					itemHolder.itemView.setOnClickListener(view -> onInvestItemClick(item, view));
					final LinearLayout one = (LinearLayout) itemHolder.itemView.findViewById(R.id.stock1);
					final LinearLayout two = (LinearLayout) itemHolder.itemView.findViewById(R.id.stock2);
					final LinearLayout three = (LinearLayout) itemHolder.itemView.findViewById(R.id.stock3);
					// Stock ids are read from the holder when the click happens, so they reflect
					// whatever bindInvestmentView last stored for this row.
					one.setOnClickListener(view -> onStockOneClick(itemHolder, view));
					two.setOnClickListener(view -> onStockTwoClick(itemHolder, view));
					three.setOnClickListener(view -> onStockThreeClick(itemHolder, view));
				}
				break ;
			default:
				break ;
		}

	}

	private void onInvestItemClick(InvestItemInfo item, View view) {
		openTopic(item.topicId);
	}

	final void onStockOneClick(AppUICommonalityHolder.InvestmentViewHolder itemHolder, View view) {
		String stockId = itemHolder.stockId1;
		openStockDetail(stockId);
	}

	final void onStockTwoClick(AppUICommonalityHolder.InvestmentViewHolder viewHolder, View view) {
		String stockId = viewHolder.stockId2;
		openStockDetail(stockId);
	}

	private void onStockThreeClick(AppUICommonalityHolder.InvestmentViewHolder viewHolder, View view) {
		String stockId = viewHolder.stockId3;
		openStockDetail(stockId);
	}

	@Override
	public int getItemViewType(int position) {
		// The header row after the last item uses the empty type. Every other position gives the
		// item type.
		if (headerView != null && position >= getInvestCount())  {
			return TYPE_EMPTY;
		} else {
			return TYPE_ITEM;
		}
	}

	@Override
	public int getItemCount() {
		// For example, 5 items plus a header give 6 rows: positions 0–4 are items and position 5
		// is the extra row. With no items and a header, position 0 is the extra row.
		return getInvestCount() + getHeaderCount();
	}

	private int getInvestCount() {
		return investItems!=null ? investItems.size() : 0;
	}

	private int getHeaderCount() {
		return headerView == null ? 0 : 1;
	}

	//打开投资机会详情页面
	private void openTopic(int topicId) {
		// Uses the same "topicId_" key form that InformationContentAdapter checks when greying
		// already-read entries.
		AppUIUtils.markTopicRead("topicId_" + topicId);
		Intent intent = new Intent(hostActivity, TopicDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("topicId", String.valueOf(topicId));
		intent.putExtras(bundle);
		hostActivity.startActivityForResult(intent, 1);
	}

	//打开股票详情页面
	private void openStockDetail(String stockId) {
		Bundle bundle = new Bundle();
		bundle.putString("stockId", stockId);
		StockDetailActivity.start(hostActivity, bundle);
		// Each stock opening from this list is logged as an analytics event tagged with this list
		// as its source.
		Analytics.trackEvent(hostActivity, "stock_access_3", "source", "投资机会列表");
	}

	@Override
    public void setData(Object data) {
		// The data must be a HashMap, or the cast throws. Items and experts are replaced even when
		// their keys are absent, while members are replaced only when a member list is present.
		// The lock covers both the swap and the refresh notification.
		if (data!=null) {
			HashMap<String, Object> dataMap = (HashMap<String, Object>) data;
			synchronized (this) {
				if (dataMap != null) {
					investItems = (List<InvestItemInfo>) dataMap.get("m_investList");
					experts = (List<ExpertInfo>) dataMap.get("m_expertInfo");
					if (dataMap.get("m_memberInfo") != null) {
						members = (List<MemberInfo>) dataMap.get("m_memberInfo");
					}
				}
				notifyDataSetChanged();
			}
		}
    }

	@Override
	public void setHeader(LinearLayout headerView) {
		// The header is only stored and no notify call follows, so the row count shown changes at
		// the next refresh, such as a setData call.
		this.headerView = headerView;
	}

	private class NoContent extends RecyclerView.ViewHolder {
		public NoContent(View itemView) {
			super(itemView);
		}
	}
}
