/*
 * Lists the user's investment entries, each with a status icon, time and title. When there are
 * none, it shows a single placeholder row with a button. investInfo is shared by counting,
 * view-type choice, binding and click handling; setInvestInfo swaps it and redraws. Tapping an
 * approved row with a topic opens TopicDetailActivity. The placeholder button opens
 * AddInvestActivity. Both use startActivityForResult with request code 1.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.model.MyInvestChanceListInfo;
import torritec.com.easestock.model.MyInvestmentItem;
import torritec.com.easestock.ui.activity.AddInvestActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;
import torritec.com.easestock.utils.ResourceUtils;

public class MyInvestmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds a default MyInvestChanceListInfo until setInvestInfo replaces it. The count, type,
     * bind and click code all read investChanceList directly, so any info passed in needs a
     * non-null list.
     */
    MyInvestChanceListInfo investInfo = new MyInvestChanceListInfo();
    Activity activity;
    /**
     * A non-empty list makes every position viewTypeItem; an empty one yields a single
     * viewTypeEmpty row.
     */
    private int viewTypeItem = 1;
    private int viewTypeEmpty = 2;

    public MyInvestmentListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == viewTypeItem) {
            // Rows are inflated without a parent, so width and height are set here. Item rows wrap
            // their height; the placeholder below uses MATCH_PARENT for both to fill the list.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_my_investment_list, null, false);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new ItemHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_no_content_button, null, false);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
            return new NoContent(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With an empty list only the placeholder exists, and it has nothing to bind; positions
        // past the end are skipped.
        if (investInfo.investChanceList.size() > 0)
            if (position < investInfo.investChanceList.size()) {
                MyInvestmentItem item = investInfo.investChanceList.get(position);
                ItemHolder itemholder = (ItemHolder) holder;
                if (item.topicId > 0) {
                    itemholder.topicId = item.topicId;
                }
                // The click handler looks the item up again by this position, so it is rewritten
                // on every bind.
                itemholder.position = position;
                // Statuses 1 and 2 each have their own icon; any other value, such as 0, shows
                // ic_auditing. A bitmap is decoded on each bind.
                if (item.status == 1) {
                    itemholder.imgIcStatus.setImageBitmap(ResourceUtils.decodeBitmap(R.drawable.ic_audit_approved));
                } else if (item.status == 2) {
                    itemholder.imgIcStatus.setImageBitmap(ResourceUtils.decodeBitmap(R.drawable.ic_audit_not_approved));
                } else {
                    itemholder.imgIcStatus.setImageBitmap(ResourceUtils.decodeBitmap(R.drawable.ic_auditing));
                }
                itemholder.txtIcTime.setText(item.createTime);
                itemholder.txtIcContent.setText(item.title);
            }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items all three positions are viewTypeItem; with 0 items, position 0 is
        // viewTypeEmpty.
        return investInfo.investChanceList.size() > 0 ? viewTypeItem : viewTypeEmpty;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row so the placeholder appears: 0 items gives 1, and 4
        // items gives 4.
        return investInfo.investChanceList.size() > 0 ? investInfo.investChanceList.size() : 1;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_ic_status)
        ImageView imgIcStatus;
        @BindView(R.id.txt_ic_time)
        TextView txtIcTime;
        @BindView(R.id.txt_ic_content)
        TextView txtIcContent;
        long topicId = 0;
        /**
         * Stays -1 until the first bind, and the click handler ignores negative positions.
         */
        int position = -1;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both bounds are checked again here because investInfo may have been replaced
                    // since the row was bound.
                    if (position < investInfo.investChanceList.size())
                        if (position >= 0) {
                            MyInvestmentItem item = investInfo.investChanceList.get(position);
                            // Only approved entries with a topic open the topic detail
                            if (item.status == 1 && item.topicId > 0) {
                                Intent intent = new Intent(activity, TopicDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("topicId", String.valueOf(item.topicId));
                                intent.putExtras(bundle);
                                // The host activity receives this result under request code 1, the
                                // same code the placeholder's add button uses.
                                activity.startActivityForResult(intent, 1);

                            }
                        }
                }
            });
        }


    }

    public void setInvestInfo(MyInvestChanceListInfo info) {
        // Replacing the info and calling notifyDataSetChanged rebinds every row, and can switch
        // between the list and the placeholder.
        this.investInfo = info;
        this.notifyDataSetChanged();
    }

    class NoContent extends RecyclerView.ViewHolder {
        public NoContent(View itemView) {
            super(itemView);
            ImageView mImageView = (ImageView) itemView.findViewById(R.id.img_layout_icon);
            TextView mTextView = (TextView) itemView.findViewById(R.id.txt_layout_desc);
            // Only the button has a click listener; the rest of the placeholder does nothing when
            // tapped.
            TextView buttonTextView = (TextView) itemView.findViewById(R.id.txt_layout_button);
            buttonTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts AddInvestActivity with request code 1, so its result returns to the
                    // hosting activity.
                    if (activity != null) {
                        Intent intent = new Intent(activity, AddInvestActivity.class);
                        activity.startActivityForResult(intent, 1);
                    }
                }
            });
        }
    }
}
