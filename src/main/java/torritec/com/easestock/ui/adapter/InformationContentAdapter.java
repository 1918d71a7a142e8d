/*
 * Shows a mixed list of news, viewpoint and opportunity entries and opens the matching detail
 * screen on tap. setData takes a map with the entry list and an expert list. Binding looks up each
 * entry's expert name, sets the source and tag by object type, and stores a topic id or info id in
 * the holder. The holder's click listener reads those ids and marks the entry read under the same
 * key format that binding checks to grey the title.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import torritec.com.easestock.R;
import torritec.com.easestock.model.StockMixedInfoItem;
import torritec.com.easestock.model.dto.ExpertInfo;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.activity.InfoDetailActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;

public class InformationContentAdapter extends ListActivityAdapter {
	private List<StockMixedInfoItem> items = new ArrayList<StockMixedInfoItem>();
	private List<ExpertInfo> experts = new ArrayList<ExpertInfo>();

	public InformationContentAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
		View view = LayoutInflater.from(activity).inflate(R.layout.item_information_view, null, false);
		return new ItemHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ItemHolder itemHolder = (ItemHolder)holder;
		if (position < items.size()) {
			StockMixedInfoItem item = items.get(position);
			itemHolder.title.setText(item.title);
			itemHolder.title.setTextColor(ResourceUtils.getColor(R.color.G1));
			long expertId = item.expertId;
			String expertName = "";
			// Linear scan for the first expert with a matching id; if none matches, the name stays
			// empty and viewpoint or opportunity rows show a blank source.
			for (ExpertInfo info : experts) {
				if (expertId == info.expertId) {
					expertName = info.nickname;
					break;
				}
			}
			// Holders are recycled, so both ids are reset on every bind; otherwise a news row
			// could keep a topic id from an earlier row and open the wrong screen when tapped.
			itemHolder.topicId = 0;
			itemHolder.infoId = "";
			String topicInfoId = "";
			// 10001/10002: news, 10007: viewpoint topic, 10008: opportunity topic
			if (item.objectType ==10001 || item.objectType ==10002) {
				itemHolder.source.setText(item.siteName);
				itemHolder.tag.setText("新闻");
				itemHolder.infoId = item.objectId;
				topicInfoId = "stockInfoId_" + item.objectId;
			}
			if (item.objectType == 10007) {
				itemHolder.source.setText(expertName);
				itemHolder.tag.setText("观点");
				itemHolder.topicId =item.topicId;
				topicInfoId = "topicId_" + itemHolder.topicId;
				// An untitled viewpoint shows its brief as the title, but only when the brief is
				// non-empty.
				if ("".equalsIgnoreCase(item.title) && !"".equalsIgnoreCase(item.brief)) {
					itemHolder.title.setText(item.brief);
				}
			}
			if (item.objectType == 10008) {
				itemHolder.source.setText(expertName);
				itemHolder.tag.setText("机会");
				itemHolder.topicId =item.topicId;
				topicInfoId = "topicId_" + itemHolder.topicId;
			}
			// The key built above matches what the click listener marks; for example, topic 42
			// gives "topicId_42". Read entries are drawn in G3 instead of G1.
			if( AppUIUtils.isTopicRead(topicInfoId)) {
				itemHolder.title.setTextColor(ResourceUtils.getColor(R.color.G3));
			}
			itemHolder.time.setText(StringUtil.formatRelativeDateTime(item.createTime));
		}
	}
	@Override
	public int getItemCount() {
		return items.size();
	}
	@Override
	public void setData(Object object) {
		// A null map keeps the current lists but still triggers a full refresh.
		Map<String, Object> map = (Map<String, Object>)object;
		if (map != null) {
			items = (List<StockMixedInfoItem>) map.get("mixedInfoList");
			experts = (List<ExpertInfo>) map.get("expertInfoList");
		}
		notifyDataSetChanged();
	}

	class ItemHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.title)
		TextView title;
		@BindView(R.id.source)
		TextView source;
		@BindView(R.id.time)
		TextView time;
		@BindView(R.id.tag)
		TextView tag;
		long topicId = 0;
		String infoId = "";

		public ItemHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					// A positive topic id takes priority and opens the topic screen. Otherwise a
					// non-empty info id opens the news screen. A row with neither does nothing on
					// tap. Both screens use request code 1.
					if (topicId > 0) {
						AppUIUtils.markTopicRead("topicId_" + topicId);
						bundle.putString("topicId", String.valueOf(topicId));
						intent.putExtras(bundle);
						intent.setClass(activity, TopicDetailActivity.class);
						activity.startActivityForResult(intent, 1);
					} else if (! "".equals(infoId)) {
						AppUIUtils.markTopicRead("stockInfoId_" + infoId);
						bundle.putString("infoId", infoId);
						intent.putExtras(bundle);
						intent.setClass(activity, InfoDetailActivity.class);
						activity.startActivityForResult(intent, 1);
					}
				}
			});
		}
	}
}
