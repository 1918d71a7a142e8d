/*
 * Feeds a RecyclerView with score records placed between an optional header view and an optional
 * footer view, using the task row layout. The mode given to the constructor decides whether a
 * row's title shows the record extra's title or its nickname. The description shows the creation
 * time, and the score shows the extra's score. setRecords and the view setters only store values,
 * so the caller refreshes the list afterwards.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.ScoreRecordVO;
import torritec.com.easestock.util.StringUtil;

public class TaskCompleteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setRecords is called; getContentCount counts null as 0.
     */
    List<ScoreRecordVO> records;
    // 1 shows the record's title, 2 the nickname
    private int displayMode = 1;


    private View headerView, footerView;

    private int
            TYPE_HEADER = 1,
            TYPE_ITEM = 2,
            TYPE_FOOTER = 3;

    public Activity activity;
    /**
     * Only modes 1 and 2 set the title text in onBindViewHolder.
     */
    public TaskCompleteListAdapter(Activity activity,int mode) {
        this.activity = activity;
        this.displayMode = mode;
    }

    public void setRecords(List<ScoreRecordVO> records) {
        this.records = records;
    }

    public void setHeaderView(View view) {
        this.headerView = view;
    }

    public void setFooterView(View view) {
        this.footerView = view;
    }

    public int getContentCount() {
        return records == null ? 0 : records.size();
    }

    private int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    private int getFooterCount() {
        return footerView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, no footer and 2 records, the count is 3: the header is row 0 and the
        // records are rows 1–2.
        return getHeaderCount() > 0 && position == 0 ?
                TYPE_HEADER :
                getFooterCount() > 0 && position == getItemCount() - 1 ?
                        TYPE_FOOTER :
                        TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEADER) {
            holder = new HeaderViewHolder(headerView);
        }
        if (viewType == TYPE_FOOTER) {
            holder = new NoContentViewHolder(footerView);
        }
        if (viewType == TYPE_ITEM) {
            // Reuses item_list_task, so this holder binds the same title, desc and score ids as
            // the task rows.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_task, parent, false);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(getItemViewType(position) == TYPE_ITEM){
            ViewHolder wholder = (ViewHolder) holder;
            // Only the header precedes the records; the footer is the last row. With a header
            // present, position 1 maps to records index 0.
            ScoreRecordVO vo = records.get(position - getHeaderCount());
            // Rows whose record or whose extra is null get no text set in this bind.
            if(vo!=null&&vo.getExtra()!=null){
                if(displayMode == 1){
                    wholder.mTitle.setText(vo.getExtra().getTitle());
                }else if(displayMode == 2){
                    wholder.mTitle.setText(vo.getExtra().getNickname());
                }
                wholder.mDesc.setText(vo.getCreateTime());
                wholder.mScore.setText(StringUtil.formatGroupedDouble(vo.getExtra().getScore()));
            }

        }
    }

    @Override
    public int getItemCount() {
        return getContentCount() + getHeaderCount() + getFooterCount();
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private HeaderViewHolder(View view) {
            super(view);
        }
    }

    public static class NoContentViewHolder extends RecyclerView.ViewHolder {
        private NoContentViewHolder(View view) {
            super(view);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.title)
        TextView mTitle;
        @InjectView(R.id.desc)
        TextView mDesc;
        @InjectView(R.id.score)
        TextView mScore;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
    }
}
