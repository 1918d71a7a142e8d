/*
 * Shows InvestVO entries in a RecyclerView, each row with a colored status tag, the creation date
 * and the title. Every position reports the single view type 2, so onCreateViewHolder always
 * inflates push_item_list and onBindViewHolder always binds. The holder is an inner class, so its
 * click reaches the adapter's activity directly and opens TopicDetailActivity for the topic id
 * written at bind.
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

import java.util.List;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.InvestVO;
import torritec.com.easestock.ui.activity.TopicDetailActivity;
import torritec.com.easestock.util.StringUtil;

public class MyInvestListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private MyAppContext appContext;
    public Activity activity;

    private List<InvestVO> invests;

    /**
     * The only view type: getItemViewType returns it for every position, so the null fallback in
     * onCreateViewHolder is never reached.
     */
    private int viewType = 2;

    public MyInvestListAdapter(MyAppContext appContext, Activity activity) {
        this.appContext = appContext;
        this.activity = activity;
    }

    public void setInvests(List<InvestVO> investVOs) {
        this.invests = investVOs;
    }

    /**
     * A null list counts as 0, which getItemCount relies on until setInvests is first called,
     * since the constructor leaves the list null.
     */
    public int getInvestCount() {
        return invests == null ? 0 : invests.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        if (viewType == this.viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.push_item_list, parent, false);
            vh = new InvestViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == this.viewType) {
            InvestViewHolder investViewHolder = (InvestViewHolder) viewHolder;
            InvestVO investVO = invests.get(position);

            if (investVO == null)
                return;

            String statusStr = "";
            // Status 0, 1 and 2 map to pending, passed and rejected labels on yellow, blue and red
            // backgrounds; any other value shows an empty tag and keeps the background from this
            // view's previous binding.
            int status = investVO.getStatus();
            if (status == 0) {
                statusStr = "审核中";
                investViewHolder.tagView
                        .setBackgroundResource(R.drawable.button_yellow_background);
            } else if (status == 1) {
                statusStr = "通过";
                investViewHolder.tagView
                        .setBackgroundResource(R.drawable.blue_non_transparent);
            } else if (status == 2) {
                statusStr = "不通过";
                investViewHolder.tagView
                        .setBackgroundResource(R.drawable.button_red_background);
            }

            investViewHolder.tagView.setVisibility(View.VISIBLE);
            investViewHolder.tagView.setText(statusStr);

            // The layout's title slot is hidden and its date slot shown, because this list puts
            // the title text in messageView.
            investViewHolder.titleView.setVisibility(View.INVISIBLE);
            investViewHolder.dateView.setVisibility(View.VISIBLE);
            investViewHolder.dateView.setText(StringUtil
                    .formatDateOrTimeToday(investVO.getCreateTime()));
            investViewHolder.messageView.setText(investVO.getTitle());

            // 投顾ID
            investViewHolder.topicId = String.valueOf(investVO.getTopicId());
        }

    }

    @Override
    public int getItemCount() {
        return getInvestCount();
    }


    /**
     * Non-static so that openTopicDetail can use the adapter's activity field.
     */
    public class InvestViewHolder extends RecyclerView.ViewHolder {

        public TextView tagView;
        public TextView titleView;
        public TextView dateView;
        public TextView messageView;

        // 投顾ID
        public String topicId = "";

        public InvestViewHolder(final View itemView) {
            super(itemView);

            tagView = (TextView) itemView.findViewById(R.id.tag);
            titleView = (TextView) itemView.findViewById(R.id.title);
            dateView = (TextView) itemView.findViewById(R.id.date);
            messageView = (TextView) itemView.findViewById(R.id.message);

            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    openTopicDetail();
                }
            });
        }

        final void openTopicDetail() {
            // Opens the detail only for a non-blank id that parses to a positive number, so "0" is
            // ignored; the same string is passed on under "topicId" with request code 1.
            if (!StringUtil.isBlank(topicId) && Long.parseLong(topicId) > 0) {
                Intent intent = new Intent();
                intent.setClass(activity, TopicDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("topicId", topicId);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 1);
            }
        }
    }
}
