/*
 * Feeds a RecyclerView with a task list framed by an optional header view and an optional footer
 * view that the caller supplies. The item count is the number of tasks plus one for each view that
 * is set. getItemViewType places the header at row 0 and the footer at the last row, and
 * onBindViewHolder fills only task rows, offsetting by the header count. setTaskList,
 * setHeaderView and setFooterView only store values, so the caller refreshes the RecyclerView
 * afterwards.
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

import java.util.ArrayList;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.TaskVO;
import torritec.com.easestock.util.StringUtil;

public class TaskBeginnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Can be replaced with null through setTaskList; getContentCount counts null as 0.
     */
    ArrayList<TaskVO> taskList = new ArrayList<>();

    private View headerView, footerView;

    private int
            TYPE_HEADER = 1,
            TYPE_ITEM = 2,
            TYPE_FOOTER = 3;

    public Activity activity;
    public TaskBeginnerAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setTaskList(ArrayList<TaskVO> taskList) {
        this.taskList = taskList;
    }

    public void setHeaderView(View view) {
        this.headerView = view;
    }

    public void setFooterView(View view) {
        this.footerView = view;
    }

    public int getContentCount() {
        return taskList == null ? 0 : taskList.size();
    }

    private int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    private int getFooterCount() {
        return footerView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, a footer and 3 tasks the count is 5: the header is row 0, the footer row
        // 4 and the tasks rows 1–3. With both views and no tasks, the header is row 0 and the
        // footer row 1.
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
            // The header and footer holders wrap the views passed in, not inflated ones.
            holder = new HeaderViewHolder(headerView);
        }
        if (viewType == TYPE_FOOTER) {
            holder = new NoContentViewHolder(footerView);
        }
        if (viewType == TYPE_ITEM) {
            // Inflated against the parent without attaching it, so the layout's own size
            // attributes apply.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_task, parent, false);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(getItemViewType(position) == TYPE_ITEM){
            ViewHolder itemHolder = (ViewHolder) holder;
            // Only the header row precedes the tasks. With a header present, position 1 maps to
            // taskList index 0.
            TaskVO vo = taskList.get(position - getHeaderCount());
            if(vo!=null){
                itemHolder.mTitle.setText(vo.getName());
                // A completed task (flag 1) gets the done drawable at the end of the title. Any
                // other value clears the drawables, since the recycled holder may have shown a
                // completed task before.
                if(vo.getIsCompleted()==1){
                    itemHolder.mTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            activity.getResources().getDrawable(R.drawable.task_done_color),
                            null);
                }else{
                    itemHolder.mTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                itemHolder.mDesc.setText(vo.getDescription());
                itemHolder.mScore.setText(StringUtil.formatGroupedInt(vo.getScore()));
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
