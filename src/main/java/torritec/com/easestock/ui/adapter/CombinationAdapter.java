/*
 * Feeds a RecyclerView list of stock combinations in one of two modes, which is fixed at
 * construction. setData takes a map holding a combination list and an expert list, then refreshes
 * everything. getItemCount and getItemViewType decide the rows, onCreateViewHolder inflates a
 * matching row, and onBindViewHolder fills it. In focus mode an empty or absent list becomes one
 * placeholder row, and each content row shows the expert's nickname, looked up by id. Tapping a
 * row opens CombinationDetailActivity for a result, passing the id stored on the holder at bind
 * time.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.model.CombinationItemInfo;
import torritec.com.easestock.model.dto.ExpertInfo;
import torritec.com.easestock.ui.activity.CombinationDetailActivity;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.utils.ViewUtils;

public class CombinationAdapter extends ListActivityAdapter {

    /**
     * Both lists are replaced only by setData, and expertList is read only in focus mode to
     * resolve nicknames.
     */
    private List<ExpertInfo> expertList;
    private List<CombinationItemInfo> combinationList;
    /**
     * Chooses the layout, the row count and the binding path everywhere; it is set once, in the
     * constructor.
     */
    private boolean focusMode = false;
    /**
     * These view types are used only in focus mode; the other mode takes its type from the base
     * class.
     */
    private static final int TYPE_NO_CONTENT = 0;
    private static final int TYPE_CONTENT = 1;

    public CombinationAdapter(Context context, boolean focusMode) {
        // The context must be an Activity or this cast throws; the activity is used later to
        // inflate rows and to start the detail screen for a result.
        activity = (Activity) context;
        resources = activity.getResources();
        this.focusMode = focusMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        // In simple mode viewType is ignored and every row gets the simple layout.
        if (focusMode) {
            if (viewType == TYPE_CONTENT) {

                View view = LayoutInflater.from(activity).inflate(R.layout.item_combination_focus, null, false);
                holder = new Holder(view);
            } else {
                View view = LayoutInflater.from(activity).inflate(R.layout.layout_no_content, null, false);
                // The view was inflated with no parent, so without these params it would not
                // stretch; MATCH_PARENT makes the placeholder fill the list.
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
                holder = new NoContent(view);

            }
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_combination_simple, null, false);
            holder = new SimpleHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (focusMode) {
            // Placeholder rows have nothing to bind.
            if (getItemViewType(position) == TYPE_CONTENT) {
                if (combinationList != null) {
                    CombinationItemInfo combinationInfo = combinationList.get(position);
                    Holder itemHolder = (Holder) holder;
                    // Storing the id on the holder lets the click listener open whichever item the
                    // recycled holder currently shows.
                    itemHolder.combinationId = combinationInfo.combinationId;
                    itemHolder.tv_CombinationName.setText(combinationInfo.title);
                    itemHolder.tv_Percent.setText(StringUtil.formatSignedPercentValue(combinationInfo.fromBeginIncomeRange));
                    itemHolder.tv_Amount.setText(StringUtil.formatSignedPercentValue(combinationInfo.dailyIncomeRange));

                    itemHolder.tv_Percent.setTextColor(ViewUtils.getColorByRange("0", combinationInfo
                            .fromBeginIncomeRange));
                    itemHolder.tv_Amount.setBackgroundColor(ViewUtils.getColorByRange("0", combinationInfo.dailyIncomeRange));
                    itemHolder.tv_Amount.setTextColor(ResourceUtils.getColor(R.color.white));

                    long expertId = combinationInfo.expertId;
                    boolean isFit = false;
                    // Searches the expert list for the id of this combination; the first match
                    // wins and ends the loop.
                    for (ExpertInfo expertInfo : expertList) {
                        if (expertId == expertInfo.expertId) {
                            itemHolder.tv_ExpertName.setText(expertInfo.nickname);
                            isFit = true;
                            break;
                        }
                    }
                    // If no expert matches, the row shows a fixed default name.
                    if (!isFit) {
                        itemHolder.tv_ExpertName.setText("易选股专家");
                    }
                }
            } else if (getItemViewType(position) == TYPE_NO_CONTENT) {

            }
        } else {
            if (combinationList != null) {
                CombinationItemInfo combinationInfo = combinationList.get(position);
                SimpleHolder simpleHolder = (SimpleHolder) holder;
                simpleHolder.combinationId = combinationInfo.combinationId;
                simpleHolder.tv_name.setText(combinationInfo.title);
                simpleHolder.tv_range.setTextColor(ViewUtils.getColorByRange("0", combinationInfo
                        .fromBeginIncomeRange));
                simpleHolder.tv_range.setText(StringUtil.formatSignedPercentValue(combinationInfo.fromBeginIncomeRange));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (focusMode) {
            // The type is the same for every position: with a null or empty list the single row is
            // the placeholder, otherwise all rows are content.
            return combinationList == null || combinationList.size() <= 0 ? TYPE_NO_CONTENT :
                    TYPE_CONTENT;
        }

        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        if (focusMode) {
            // Example: a list of 3 gives 3 rows, while a null or empty list gives 1 placeholder
            // row, so the empty state shows.
            return combinationList == null || combinationList.size() <= 0 ? 1 : combinationList.size();
        }
        // Simple mode shows no rows at all for a null list.
        return combinationList != null ? combinationList.size() : 0;
    }

    @Override
    public void setData(Object data) {
        // These casts are unchecked: data must be a HashMap whose lists sit under
        // "combinationList" and "expertInfo", and a missing key leaves that field null.
        HashMap<String, List<?>> dataMap = (HashMap<String, List<?>>) data;
        combinationList = (List<CombinationItemInfo>) dataMap.get("combinationList");
        expertList = (List<ExpertInfo>) dataMap.get("expertInfo");
        // Redraws every row, because both the count and the view types may have changed.
        notifyDataSetChanged();
    }

    /**
     * Holder for the focus-mode placeholder; it holds no views.
     */
    class NoContent extends RecyclerView.ViewHolder {
        public NoContent(View itemView) {
            super(itemView);
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_combination_name)
        TextView tv_CombinationName;
        @BindView(R.id.id_expert_name)
        TextView tv_ExpertName;
        @BindView(R.id.id_percent)
        TextView tv_Percent;
        @BindView(R.id.id_amount)
        TextView tv_Amount;
        /**
         * Stays 0 until the holder is first bound.
         */
        long combinationId = 0;

        public Holder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the Holder view binding.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(activity, CombinationDetailActivity.class);
                    final Bundle bundle = new Bundle();
                    // The id is sent as a string extra under "combinationId".
                    bundle.putString("combinationId", String.valueOf(combinationId));
                    intent.putExtras(bundle);
                    // Request code 1 sends the detail screen's result back to the hosting
                    // activity.
                    activity.startActivityForResult(intent, 1);
                }
            });
        }
    }

    class SimpleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView tv_name;
        @BindView(R.id.range)
        TextView tv_range;
        long combinationId = 0;

        public SimpleHolder(View itemView) {
            super(itemView);
            // Click handling matches Holder, but uses the simple row's own fields.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(activity, CombinationDetailActivity.class);
                    final Bundle bundle = new Bundle();
                    bundle.putString("combinationId", String.valueOf(combinationId));
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, 1);
                }
            });
        }
    }
}
