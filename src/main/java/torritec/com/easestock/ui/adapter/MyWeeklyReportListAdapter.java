/*
 * Lists weekly reports in a RecyclerView and opens a tapped report's url in
 * DirectDetailWebViewActivity. setWeeklyReportListInfo swaps the data. bindItem fills a holder's
 * title, time and related stock and records its position, which the holder's click listener uses
 * to look the report up in the adapter's current list.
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

import torritec.com.easestock.R;
import torritec.com.easestock.model.WeeklyReportItem;
import torritec.com.easestock.model.WeeklyReportListInfo;
import torritec.com.easestock.ui.activity.DirectDetailWebViewActivity;
import torritec.com.easestock.utils.StringUtil;

public class MyWeeklyReportListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts non-null so getItemCount can dereference it before setWeeklyReportListInfo is called.
     */
    WeeklyReportListInfo weeklyReportListInfo = new WeeklyReportListInfo();
    Activity activity;

    public MyWeeklyReportListAdapter(Activity act) {
        activity = act;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_weekly_report_list, parent, false);
        return new MyWeeklyReportListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyWeeklyReportListHolder h = (MyWeeklyReportListHolder) holder;
        this.bindItem(h, position);
    }

    @Override
    public int getItemCount() {
        return weeklyReportListInfo.weeklyReportList.size();
    }

    /**
     * info must not be null, because getItemCount and bindItem dereference it;
     * notifyDataSetChanged makes every visible row rebind against the new list.
     */
    public void setWeeklyReportListInfo(WeeklyReportListInfo info) {
        this.weeklyReportListInfo = info;
        this.notifyDataSetChanged();
    }

    private void bindItem(MyWeeklyReportListHolder h, int position) {
        if (position < weeklyReportListInfo.weeklyReportList.size()) {
            WeeklyReportItem res = weeklyReportListInfo.weeklyReportList.get(position);
            h.txtTitle.setText(res.title);
            // Only an exactly empty createTime shows "--"; null goes on to formatMonthDayDash.
            if ("".equals(res.createTime)) {
                h.txtTime.setText("--");
            } else {
                h.txtTime.setText(StringUtil.formatMonthDayDash(res.createTime));
            }
            // Saved for the click listener, which looks the report up again by this index.
            h.position = position;
            h.txtRelateStock.setText("相关股票: " + res.relatedStock);
        }
    }

    public class MyWeeklyReportListHolder extends RecyclerView.ViewHolder {

        int position = 0;

        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_relate_stock)
        TextView txtRelateStock;
        @BindView(R.id.txt_time)
        TextView txtTime;

        public MyWeeklyReportListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again because the list may have been replaced since bind: a holder
                    // bound at 2 does nothing once the list has 2 items.
                    if (position < weeklyReportListInfo.weeklyReportList.size()) {
                        WeeklyReportItem res = weeklyReportListInfo.weeklyReportList
                                .get(position);
                        // Launch needs url and title both non-empty; only exact empty strings
                        // block it.
                        if(!"".equals(res.url) && !"".equals(res.title)){
                            DirectDetailWebViewActivity.launch(activity, res.url, res.title);
                        }
                    }
                }
            });
        }
    }
}
