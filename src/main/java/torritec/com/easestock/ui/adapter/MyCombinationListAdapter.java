/*
 * Lists the user's combinations in a RecyclerView, each row showing the title, the follower count,
 * the return since inception on a background colored by its value, and a marker for new position
 * transfers. onBindViewHolder copies the fragment and the combination id onto the holder. The
 * holder's click uses them to log an analytics event and to open CombinationDetailActivity through
 * the fragment's activity. The list is held by reference, so after setCombinations rows change
 * only after a RecyclerView notify call.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.CombinationListVO;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.activity.CombinationDetailActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.PortfolioUtil;
import torritec.com.easestock.util.StringUtil;

// 我的组合列表适配器
public class MyCombinationListAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private MyAppContext appContext;
    public Fragment fragment;

    private List<CombinationListVO> combinations;

    public void setCombinations(List<CombinationListVO> combinations) {
        this.combinations = combinations;
    }

    public MyCombinationListAdapter(MyAppContext appContext, Fragment fragment,
                                    List<CombinationListVO> combinations) {
        this.appContext = appContext;
        this.fragment = fragment;
        // A null list is ignored, leaving the field null so getItemCount reports 0 instead of
        // failing.
        if (combinations != null)
            this.combinations = combinations;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                                      int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.my_combination_list, viewGroup, false);
        return new CombinationViewHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CombinationViewHolder combinationViewHolder = (CombinationViewHolder) viewHolder;
        combinationViewHolder.appContext = appContext;
        combinationViewHolder.fragment = fragment;

        // Entries are not null-checked, so every element of the list must be non-null.
        CombinationListVO combinationVO = combinations.get(position);

        combinationViewHolder.nameView.setText(combinationVO.getTitle());

        // The follower sum is converted to a string first because StringUtil.formatWanYiWhole
        // takes a string.
        combinationViewHolder.followView.setText(StringUtil
                .formatWanYiWhole(String
                        .valueOf(combinationVO
                                .getFollowSum())));

        // One string feeds both the background color from ActivityUtil.getRangeTextColor and the
        // signed percent text, so the color and the label always come from the same value.
        String fromBeginIncomeRange = String.valueOf(combinationVO
                .getFromBeginIncomeRange());
        combinationViewHolder.beginIncomeView.setBackgroundColor(ActivityUtil
                .getRangeTextColor(
                        (Context) appContext, fromBeginIncomeRange));
        combinationViewHolder.beginIncomeView.setText(StringUtil
                .formatSignedPercentString(fromBeginIncomeRange));

        combinationViewHolder.combinationId = String.valueOf(combinationVO
                .getCombinationId());
        combinationViewHolder.transferDateTime = combinationVO
                .getTransferDateTime();

        // 调仓标识
        if (PortfolioUtil
                .hasNewTransfer(appContext,
                        combinationVO.getTransferFlag(),
                        combinationVO.getCombinationId(),
                        combinationVO
                                .getTransferDateTime())) {
            combinationViewHolder.transferFlagView
                    .setVisibility(View.VISIBLE);
        } else {
            combinationViewHolder.transferFlagView
                    .setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return this.combinations == null ? 0 : this.combinations.size();
    }

    /**
     * Static, so the fragment and the combinationId are copied onto it at bind and read only when
     * clicked.
     */
    public static class CombinationViewHolder extends RecyclerView.ViewHolder {

        public MyAppContext appContext;
        public Fragment fragment;

        public TextView nameView;
        public TextView followView;
        public TextView beginIncomeView;
        public ImageView transferFlagView;

        public String combinationId = "";
        public String transferDateTime = "";

        public CombinationViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.combination_name);
            followView = (TextView) itemView
                    .findViewById(R.id.combination_follow);

            transferFlagView = (ImageView) itemView
                    .findViewById(R.id.transferFlag_iv);

            beginIncomeView = (TextView) itemView
                    .findViewById(R.id.combination_begin_income);

            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The event is logged before navigating. Because the activity, not the
                    // fragment, starts the detail screen, the result for request code 1 goes to
                    // the activity's onActivityResult.
                    Analytics.trackOptionalCombination(fragment
                            .getActivity());
                    Intent intent = new Intent();
                    intent.setClass(fragment.getActivity(),
                            CombinationDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("combinationId", combinationId);
                    intent.putExtras(bundle);
                    fragment.getActivity().startActivityForResult(intent, 1);
                }
            });
        }
    }
}
