/*
 * Feeds a RecyclerView with topic (viewpoint) rows, optionally preceded by one header row. setData
 * takes a map holding topic, expert and member lists, stores them and notifies the list; the item
 * count and view types are derived from that list and the header. Binding hands each row to
 * AppUIUtils.bindTopicView, then attaches click listeners. A row click opens topic detail for a
 * result and logs an analytics event. Each of the three stock slots opens stock detail for the id
 * held on the view holder.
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
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.model.TopicItemInfo;
import torritec.com.easestock.model.dto.ExpertInfo;
import torritec.com.easestock.model.dto.MemberInfo;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.AppUICommonalityHolder;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;

public class ExpertViewPointListAdapter extends ListActivityAdapter {

	private List<ExpertInfo> expertInfos;
	private List<TopicItemInfo> topicItemInfos;
	/**
	 * Starts as an empty list and setData replaces it only with a non-null entry, so this field
	 * stays non-null; expertInfos may be null.
	 */
	private List<MemberInfo> memberInfos = new ArrayList<MemberInfo>();
	/**
	 * Only the two-argument constructor sets this; it switches rows to the full-content layout in
	 * onBindViewHolder.
	 */
	private boolean isCompact = false;
	// 作用在详情页面
	public boolean isFromDetailPage = false;
	private static final int VIEW_TYPE_ITEM = 1;
	/**
	 * When non-null, adds exactly one row at position 0 and is reused as the view of every
	 * empty-type holder.
	 */
	private View headerView;
	private Activity hostActivity;

	private static final int VIEW_TYPE_EMPTY = 0;

	public ExpertViewPointListAdapter(Activity activity) {
		hostActivity = activity;
	}
	
	public ExpertViewPointListAdapter(Activity activity,boolean isCompact) {
		hostActivity = activity;
		this.isCompact = isCompact;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		if (viewType == VIEW_TYPE_ITEM) {
			View view = LayoutInflater.from(hostActivity).inflate(
					R.layout.item_investment_view, null, false);
			// The view is inflated without a parent, so it gets no layout params of its own; these
			// force each row to the full display width with wrapped height.
			int w = ((WindowManager) EStockApp.instance
					.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getWidth();
			RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(w,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			view.setLayoutParams(lp);
			viewHolder = new AppUICommonalityHolder.InvestmentViewHolder(view);
		} else if (viewType == VIEW_TYPE_EMPTY) {
			viewHolder = new NoContent(headerView);
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// Header holders carry no topic data and are left as they are.
		if (!(holder instanceof AppUICommonalityHolder.InvestmentViewHolder)) {
			return;
		}
		final AppUICommonalityHolder.InvestmentViewHolder investmentViewHolder = (AppUICommonalityHolder.InvestmentViewHolder) holder;
		if (topicItemInfos != null) {
			
			// Shifts past the header, e.g. with a header, adapter position 3 reads topic index 2.
			final TopicItemInfo info = topicItemInfos.get(position - getHeaderCount());
			AppUIUtils.bindTopicView(investmentViewHolder, info, expertInfos,
					memberInfos);
			
			
			// Compact rows hide the title, allow up to 200 lines and show the full content; when
			// content is empty, the text from bindTopicView remains.
			if(isCompact){
				TextView describeTv = (TextView)investmentViewHolder.itemView.findViewById(R.id.describe);
				describeTv.setMaxLines(200);
				investmentViewHolder.itemView.findViewById(R.id.id_invest_title).setVisibility(View.GONE);
				if(!StringUtil.isBlank(info.content)){
					describeTv.setText(info.content);
				}
				describeTv.setTextColor(ResourceUtils.getColor(R.color.G1));
			}
			// Listeners are reassigned on every bind because holders are recycled; each closure
			// captures the topic for this position.
			investmentViewHolder.itemView
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							openTopicDetail(info, investmentViewHolder,v);
						}
					});

			// Each slot's listener reads its stock id from the holder when clicked, not when
			// bound, so it uses whatever the holder holds at that moment.
			LinearLayout stock1 = (LinearLayout)investmentViewHolder.itemView.findViewById(R.id.stock1);
			LinearLayout stock2 = (LinearLayout)investmentViewHolder.itemView.findViewById(R.id.stock2);
			LinearLayout stock3 = (LinearLayout)investmentViewHolder.itemView.findViewById(R.id.stock3);
					
					stock1.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											onStock1Click(investmentViewHolder, v);
										}
									});
					
					stock2.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											onStock2Click(investmentViewHolder, v);
										}
									});
					stock3.setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											onStock3Click(investmentViewHolder, v);
											
										}
									});
			
		}

	}

	void openTopicDetail(final TopicItemInfo info,
			final AppUICommonalityHolder.InvestmentViewHolder investmentViewHolder, View v) {
		// The read mark key is prefixed, e.g. topicId 42 gives "topicId_42"; the extra below is
		// read from the holder's topicId instead.
		AppUIUtils.markTopicRead("topicId_" + info.topicId);
		Intent intent = new Intent(hostActivity, TopicDetailActivity.class);
		
		
		Bundle bundle = new Bundle();
		bundle.putString("topicId", String.valueOf(investmentViewHolder.topicId));
		intent.putExtras(bundle);
		// Request code 1 lets the host activity recognise the result of this launch.
		hostActivity.startActivityForResult(intent, 1);
		// The analytics source label depends on whether the adapter sits on the expert detail page
		// or on the expert viewpoint list.
		if(isFromDetailPage){
			Analytics.trackEvent(hostActivity,
					"viewpoint_access_3","source","专家详情页");
		}else{
			Analytics.trackEvent(hostActivity,
					"viewpoint_access_3","source","专家观点列表页");	
		}
	}
	
	
	/**
	 * The clicked view is not used; only the holder's first stock id matters, as with the two
	 * handlers below.
	 */
	void onStock1Click(final AppUICommonalityHolder.InvestmentViewHolder investmentViewHolder,View view){
		String stockId = investmentViewHolder.stockId1;
		openStockDetail(stockId);
	}
	
	void onStock2Click(final AppUICommonalityHolder.InvestmentViewHolder investmentViewHolder,View view){
		String stockId = investmentViewHolder.stockId2;
		openStockDetail(stockId);
	}
	
	void onStock3Click(final AppUICommonalityHolder.InvestmentViewHolder investmentViewHolder,View view){
		String stockId = investmentViewHolder.stockId3;
		openStockDetail(stockId);
		
	}

	@Override
	public int getItemViewType(int position) {
		// The header position, or any position before a topic list has been set, is the empty type.
		if (topicItemInfos == null || position < getHeaderCount()) {
			return VIEW_TYPE_EMPTY;
		} else {
			return VIEW_TYPE_ITEM;
		}
	}

	private class NoContent extends RecyclerView.ViewHolder {
		public NoContent(View view) {
			super(view);
		}
	}

	@Override
	public int getItemCount() {
		// E.g. a header plus 5 topics gives 6 rows; with no topics and no header the list is
		// empty.
		return getHeaderCount() + getDataCount();
	}

	private int getHeaderCount() {
		return headerView == null ? 0 : 1;
	}

	private int getDataCount() {
		return topicItemInfos != null ? topicItemInfos.size() : 0;
	}

	@Override
	public void setData(Object data) {
		// A null argument is ignored without a refresh, leaving the current rows in place.
		if (data != null) {
			HashMap<String, Object> dataMap = (HashMap<String, Object>) data;
			if (dataMap != null) {
				// The topic and expert lists are replaced even when their keys are missing, which
				// sets them to null. A null topic list leaves only the header row.
				topicItemInfos = (List<TopicItemInfo>) dataMap.get("m_topicItemInfos");
				expertInfos = (List<ExpertInfo>) dataMap.get("m_expertInfo");
				// A missing member entry keeps the previous member list rather than clearing it.
				if(dataMap.get("m_memberInfo") != null){
					memberInfos = (List<MemberInfo>) dataMap.get("m_memberInfo");
				}
			}
			// This refresh runs whenever the argument is non-null, so topic positions are
			// recomputed against the current header count.
			notifyDataSetChanged();
		}
	}
	
	private void openStockDetail(String stockId){
		Bundle bundle = new Bundle();
        bundle.putString("stockId", stockId);
        StockDetailActivity.launch(this.hostActivity, bundle);
	}

	@Override
	public void refreshData(Object data) {
		// Adds nothing of its own and defers entirely to the base adapter.
		super.refreshData(data);
	}

	@Override
	public void setHeader(LinearLayout headerView) {
		// Does not notify the list, so the header row appears only after the next setData call
		// triggers a refresh.
		this.headerView = headerView;
	}

}
