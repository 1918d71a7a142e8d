/*
 * Renders broadcast entries in a RecyclerView, one row per BroadcastInfoVO showing its formatted
 * begin time and its content. The list is held by reference and can be swapped with
 * setBroadcastList. getItemCount treats a null list as zero rows, so binding only happens when
 * entries exist.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.BroadcastInfoVO;
import torritec.com.easestock.util.StringUtil;

public class BroadcastListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private MyAppContext appContext;
    public Activity activity;

    private List<BroadcastInfoVO> broadcastList;

    /**
     * Only swaps the reference and does not notify the RecyclerView, so the caller must request a
     * refresh for the rows to change.
     */
    public void setBroadcastList(List<BroadcastInfoVO> broadcastList){
        this.broadcastList=broadcastList;
    }

    public BroadcastListAdapter(MyAppContext appContext,Activity activity,List<BroadcastInfoVO> broadcastList) {
        this.appContext=appContext;
        this.activity=activity;
        // A null argument leaves the field null, which getItemCount reports as an empty list.
        if(broadcastList!=null){
            this.broadcastList=broadcastList;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.broadcast_list, parent, false);
        return new BroadcastListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The adapter does not override getItemViewType, so RecyclerView's default returns 0 for
        // every position and the case 0 branch always runs.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                BroadcastListViewHolder vh = (BroadcastListViewHolder) holder;
                vh.appContext=appContext;
                vh.activity=activity;

                BroadcastInfoVO broadcastInfoVO=broadcastList.get(position);
                vh.dateText.setText(StringUtil.formatDateOrTimeToday(broadcastInfoVO.getBroadcastBeginDateTime()));

                vh.contentText.setText(broadcastInfoVO.getContent());

                break;
        }
    }

    @Override
    public int getItemCount() {
        return broadcastList==null? 0:broadcastList.size();
    }

    public static class BroadcastListViewHolder extends RecyclerView.ViewHolder {
        public MyAppContext appContext;
        public Activity activity;

        public TextView contentText;
        public TextView dateText;

        public BroadcastListViewHolder(View itemView) {
            super(itemView);
            // The content is shown in the view with id title, and the date in the view with id
            // date.
            contentText=(TextView)itemView.findViewById(R.id.title);
            dateText=(TextView)itemView.findViewById(R.id.date);
        }
    }
}
