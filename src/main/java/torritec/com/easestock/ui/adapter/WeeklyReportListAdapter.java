/*
 * Shows weekly reports as rows of title, formatted date and related stock. The list is supplied by
 * the constructor or by setReports, which does not refresh the view. Each holder keeps the report
 * bound to it last, and its click listener, set once, opens that report's url.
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

import torritec.com.easestock.R;
import torritec.com.easestock.VO.InfoListVO;
import torritec.com.easestock.ui.activity.URLDetailActivity;
import torritec.com.easestock.util.StringUtil;

/**
 * Weekly report list. Tapping a row opens its url in URLDetailActivity, with its title as heading.
 */
public class WeeklyReportListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    List<InfoListVO> reports;

    public WeeklyReportListAdapter(Activity activity, List<InfoListVO> reports) {
        this.activity = activity;
        this.reports = reports;
    }

    /**
     * Does not notify. Call notifyDataSetChanged after replacing the list.
     */
    public void setReports(List<InfoListVO> reports) {
        this.reports = reports;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_weekly_report_list, parent, false);
        return new ReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReportViewHolder h = (ReportViewHolder) holder;
        InfoListVO vo = reports.get(position);
        h.titleView.setText(vo.getTitle());
        // A blank date shows "--"; otherwise the date is formatted by formatDashDate.
        h.timeView.setText(StringUtil.isBlank(vo.getObjectDateTime()) ? "--" : StringUtil.formatDashDate(vo.getObjectDateTime()));
        // The related-stock label is the string resource followed directly by the stock name.
        h.stockView.setText(activity.getString(R.string.related_stock_info) + vo.getStockName());
        // Holders are recycled, so the click listener reads the row bound last.
        h.vo = vo;
    }

    @Override
    public int getItemCount() {
        return reports == null ? 0 : reports.size();
    }

    public class ReportViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView stockView;
        TextView timeView;
        InfoListVO vo;

        public ReportViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.txt_title);
            stockView = (TextView) itemView.findViewById(R.id.txt_relate_stock);
            timeView = (TextView) itemView.findViewById(R.id.txt_time);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens only rows whose url and title are both set.
                    if (vo != null && !StringUtil.isBlank(vo.getUrl()) && !StringUtil.isBlank(vo.getTitle())) {
                        // The title and url travel as the "title" and "url" extras. Request code 1
                        // returns the result to the hosting activity's onActivityResult.
                        Intent intent = new Intent();
                        intent.setClass(activity, URLDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", vo.getTitle());
                        bundle.putString("url", vo.getUrl());
                        intent.putExtras(bundle);
                        activity.startActivityForResult(intent, 1);
                    }
                }
            });
        }
    }
}
