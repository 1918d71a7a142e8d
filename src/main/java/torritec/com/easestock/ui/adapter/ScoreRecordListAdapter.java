/*
 * Feeds a RecyclerView with score record rows, optionally preceded by one header view. Position 0
 * maps to the header when one is set, and each later position maps into items shifted by one.
 * getItemCount adds the header to the data size so the two stay in step. recordType is fixed at
 * construction and picks which of the two row layouts inside each item is shown and filled. The
 * outcome layout also stores the record's module type and value on the holder, and the holder's
 * click handler uses them to open a detail screen.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.PushActionVO;
import torritec.com.easestock.VO.ScoreRecordVO;
import torritec.com.easestock.util.CommonAPIUtils;
import torritec.com.easestock.util.StringUtil;

public class ScoreRecordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ScoreRecordVO> items;
    public Activity activity;

    private View headerView;

    /**
     * The two view type codes returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder.
     */
    private int itemType = 1;
    private int headerType = 2;

    /**
     * 1 fills the income layout and 2 the outcome layout; any other value leaves rows unfilled.
     */
    int recordType;

    public ScoreRecordListAdapter(Activity activity,int recordType){
        this.activity = activity;
        this.recordType = recordType;
    }
    /**
     * Only swaps the list reference; callers must notify the adapter themselves for the change to
     * show.
     */
    public void setItems(List<ScoreRecordVO> itemsList){
        this.items = itemsList;
    }

    public void setHeaderView(View headerView){
        this.headerView = headerView;
    }

    public int getDataCount(){
        return null == items ? 0 : items.size();
    }

    private int getHeaderCount(){
        return null == headerView ? 0: 1;
    }
    @Override
    public int getItemViewType(int position) {
        // The header only counts when setHeaderView received a non-null view; otherwise position 0
        // is an ordinary item.
        return getHeaderCount()>0 && position ==0 ? headerType :itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the two codes, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder viewHolder = null;
        if(viewType == headerType){
            viewHolder = new NoContentViewHolder(headerView);
        }

        if(viewType == itemType){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.income_record_item_list, parent, false);
            viewHolder = new ViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(getItemViewType(position)  == itemType){
            ViewHolder itemViewHolder = (ViewHolder)holder;
            // Subtracts the header slot: with a header set, position 3 reads items index 2;
            // without one, it reads index 3.
            ScoreRecordVO item = items.get(position - getHeaderCount());
            if (item == null) {
                return;
            }
            // Both layouts live in one item view, so each branch sets both visibilities to undo
            // whatever a recycled holder showed before.
            if(recordType == 1){
                itemViewHolder.mIncomeLl.setVisibility(View.VISIBLE);
                itemViewHolder.mOutcomeLl.setVisibility(View.GONE);
                itemViewHolder.mTitle.setText(item.getTitle());
                itemViewHolder.mDate.setText(StringUtil.formatDateOrTimeToday(item.getCreateTime()));
                itemViewHolder.mScore.setText(StringUtil.formatSignedInt(item.getScoreDiff()));
            }else if(recordType == 2){
                itemViewHolder.mIncomeLl.setVisibility(View.GONE);
                itemViewHolder.mOutcomeLl.setVisibility(View.VISIBLE);
                itemViewHolder.mTitle2.setText(item.getTitle());
                itemViewHolder.mDate2.setText(StringUtil.formatDateOrTimeToday(item.getCreateTime()));
                itemViewHolder.mScore2.setText(StringUtil.formatNegatedInt(item.getScoreDiff()));
                itemViewHolder.mOrder.setText(String.valueOf(item.getOrderId()));
                // Stored on each bind because holders are recycled; the click listener reads these
                // fields, not the record.
                itemViewHolder.moduleType = item.getModuleItem().getType();
                itemViewHolder.moduleValue = item.getModuleItem().getValue();
            }
        }


    }

    @Override
    public int getItemCount() {
        return getDataCount() + getHeaderCount();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.title)
        TextView mTitle;
        @InjectView(R.id.date)
        TextView mDate;
        @InjectView(R.id.score)
        TextView mScore;
        @InjectView(R.id.income_ll)
        LinearLayout mIncomeLl;

        @InjectView(R.id.title2)
        TextView mTitle2;
        @InjectView(R.id.score2)
        TextView mScore2;
        @InjectView(R.id.order)
        TextView mOrder;

        @InjectView(R.id.date2)
        TextView mDate2;
        @InjectView(R.id.outcome_ll)
        LinearLayout mOutcomeLl;

        /**
         * Stays -1 until an outcome bind sets it, which keeps the click from opening anything.
         */
        public int moduleType = -1;
        public String moduleValue = "";
        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only non-income records with a linked module open a detail screen
                    if( recordType != 1 && moduleType >= 0 && moduleType != 4){
                        PushActionVO vo = new PushActionVO();
                        vo.setType(moduleType);
                        vo.setValue(moduleValue);

                        Intent intent = new Intent();
                        // Request code 1 comes back to the host activity's onActivityResult.
                        intent = CommonAPIUtils.buildDetailIntent(activity,vo,"","","",false);
                        activity.startActivityForResult(intent, 1);
                    }

                }
            });
        }
    }

    /**
     * Wraps the header view as it is; its bind branch does nothing.
     */
    public static class NoContentViewHolder extends RecyclerView.ViewHolder{

        private NoContentViewHolder(View itemView) {
            super(itemView);
        }
    }
}
