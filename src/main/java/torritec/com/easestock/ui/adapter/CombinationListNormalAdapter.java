/*
 * Feeds a RecyclerView with one row per CombinationListVO, using the same row layout and binding
 * rules as CombinationListAdapter. onCreateViewHolder inflates a row and wires its click listeners
 * once. onBindViewHolder fills in the title, recommended stock, income range, expert and new tag,
 * and stores the ids that the listeners read later. updateData replaces the expert map, list and
 * rangeType together, and both detail screens are started from the adapter's activity with request
 * code 1.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;

import java.util.List;
import java.util.Map;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.CombinationListVO;
import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.SearchStockListVO;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.activity.CombinationDetailActivity;
import torritec.com.easestock.ui.activity.ExpertDetailActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.PortfolioUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CircleImageView;

@SuppressWarnings("deprecation")
public class CombinationListNormalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Expert records keyed by the Long expertId on each CombinationListVO; only the bind step
     * looks them up.
     */
    private Map<Long, ExpertInfo> expertMap;
    private List<CombinationListVO> combinations;
    private MyAppContext appContext;
    public int rangeType;//1: 当日 2：近5日 3：近20日
    /**
     * Public so the row click listener can pass it to analytics; it also provides resources,
     * colours and the activity that starts the detail screens.
     */
    public Activity activity;
    private BitmapUtils bitmapUtils;

    private static final Logger logger = LoggerFactory.f();

    public CombinationListNormalAdapter(MyAppContext appContext, Activity activity, List<CombinationListVO> combinations) {
        this.appContext = appContext;
        this.activity = activity;
        this.bitmapUtils = BitmapHelp.getBitmapUtils(this.appContext);
        // When null is passed, combinations stays null and getItemCount gives zero until
        // updateData runs.
        if (combinations != null) this.combinations = combinations;
    }

    /**
     * Only swaps the references; the caller must notify the adapter for rows to redraw. Until
     * expertMap is set here, bound rows show the placeholder expert.
     */
    public void updateData(Map<Long, ExpertInfo> expertMap, List<CombinationListVO> combinations, int rangeType) {
        this.expertMap = expertMap;
        this.combinations = combinations;
        // Only 1 to 4 are handled in onBindViewHolder; any other value binds an empty range and an
        // empty label.
        this.rangeType = rangeType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_combination_list_item, parent, false);
        return new CombinationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CombinationViewHolder holder = (CombinationViewHolder) viewHolder;

        // The position is used as a direct index, so the list must still hold it when RecyclerView
        // binds.
        CombinationListVO combination = combinations.get(position);

        String combinationTitle;
        // A blank recommended title falls back to the plain title, which is used as is even if
        // blank.
        if (!StringUtil.isBlank(combination.getRecommendTitle())) {
            combinationTitle = combination.getRecommendTitle();
        } else {
            combinationTitle = combination.getTitle();
        }

        // Titles longer than 11 characters are cut: a 14-character title keeps its first 11 plus
        // "..", 13 characters in all.
        if (!StringUtil.isBlank(combinationTitle) && combinationTitle.length() > 11) {
            combinationTitle = combinationTitle.substring(0, 11) + "..";
        }
        holder.titleView.setText(combinationTitle);

        // With no recommended stock, both the stock line and positionView are hidden.
        SearchStockListVO searchStockListVO = combination.getRecommendedStock();
        if (searchStockListVO != null) {
            // This is a string comparison: only the exact text "0.0000" swaps the stock line for
            // positionView, while "0" or "0.00" still shows the stock.
            if (searchStockListVO.getProportion().equals("0.0000")) {
                holder.positionView.setVisibility(View.VISIBLE);
                holder.stockLayout.setVisibility(View.GONE);
            } else {
                holder.positionView.setVisibility(View.GONE);
                holder.stockLayout.setVisibility(View.VISIBLE);
                holder.stockNameView.setText(searchStockListVO.getName() + ":");

                // Suspension takes precedence over delisting; both show a fixed text in
                // text_light_color and hide the range.
                if (searchStockListVO.getSuspensionInd() == 1) {
                    holder.stockCurrentView.setText(activity.getResources().getString(R.string.stop_text));
                    holder.stockCurrentView.setTextColor(activity.getResources().getColor(R.color.text_light_color));
                    holder.stockRangeView.setVisibility(View.GONE);
                } else if (searchStockListVO.getIsDelist() == 1) {
                    holder.stockCurrentView.setText(activity.getResources().getString(R.string.quit_text));
                    holder.stockCurrentView.setTextColor(activity.getResources().getColor(R.color.text_light_color));
                    holder.stockRangeView.setVisibility(View.GONE);
                } else {
                    holder.stockCurrentView.setText(searchStockListVO.getCurrent());
                    // The same getCompareTextColor result, from "0" and the range, colours both
                    // the price and the range text.
                    holder.stockCurrentView.setTextColor(ActivityUtil.getCompareTextColor(this.activity, "0", searchStockListVO.getRange()));
                    holder.stockRangeView.setVisibility(View.VISIBLE);
                    holder.stockRangeView.setText("(" + StringUtil.formatSignedPercentString(searchStockListVO.getRange()) + ")");
                    holder.stockRangeView.setTextColor(ActivityUtil.getCompareTextColor(this.activity, "0", searchStockListVO.getRange()));
                }
            }
        } else {
            // positionView and stockLayout are set on every path, so recycled rows do not carry
            // over the previous stock display.
            holder.positionView.setVisibility(View.GONE);
            holder.stockLayout.setVisibility(View.GONE);
        }

        String range = "";
        String nameText = "";
        // rangeType 1 gives the daily figure, 2 the five-day, 3 the twenty-day and 4 the
        // since-start figure, each with its own label resource.
        if (rangeType == 1) {
            range = String.valueOf(combination.getDailyIncomeRange());
            nameText = activity.getResources().getString(R.string.dailyIncome);
        } else if (rangeType == 2) {
            range = combination.getLastFiveDayIncomeRange();
            nameText = activity.getResources().getString(R.string.five_days_income);
        } else if (rangeType == 3) {
            range = combination.getLastTwentyDayIncomeRange();
            nameText = activity.getResources().getString(R.string.twenty_days_income);
        } else if (rangeType == 4) {
            range = String.valueOf(combination.getFromBeginIncomeRange());
            nameText = activity.getResources().getString(R.string.begin_income);
        }

        // Status 1 shows the range with a background from getRangeTextColor and a 13dip label;
        // status 2 hides it and shows a fixed 17dip label.
        if (combination.getStatus() == 1) {
            holder.rangeView.setVisibility(View.VISIBLE);
            holder.rangeView.setText(StringUtil.formatSignedPercentString(range));
            holder.rangeView.setBackgroundColor(ActivityUtil.getRangeTextColor(activity, range));
            holder.rangeNameView.setText(nameText);
            holder.rangeNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        } else if (combination.getStatus() == 2) {
            holder.rangeView.setVisibility(View.GONE);
            holder.rangeNameView.setText("已结束");
            holder.rangeNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        }

        // Configured before display so that a failed avatar load shows default_avatar.
        bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
        // A combination whose expertId has no map entry, or with no map yet, gets the placeholder
        // avatar and name below.
        ExpertInfo expertInfo = expertMap == null ? null : expertMap.get(combination.expertId);
        if (expertInfo != null) {
            bitmapUtils.display(holder.avatarView, expertInfo.avatarThumb);

            holder.expertNameView.setText(expertInfo.nickname);

            // The badge shows only for expertId above zero.
            if (expertInfo.expertId > 0) {
                holder.expertTag.setVisibility(View.VISIBLE);
            } else {
                holder.expertTag.setVisibility(View.GONE);
            }
            // Kept as text for the avatar listener; expertId 7 is stored as "7".
            holder.expertId = String.valueOf(expertInfo.expertId);
        } else {
            // "-1" is what reaches ExpertDetailActivity when this row has no expert info.
            holder.expertId = "-1";
            holder.avatarView.setImageResource(R.drawable.default_avatar);
            holder.expertNameView.setText("示例专家");
        }

        // Stored so that the row click opens the combination bound most recently.
        holder.combinationId = String.valueOf(combination.getCombinationId());

        // PortfolioUtil.isNotRecorded decides the new tag from the transfer flag, combination id
        // and transfer time.
        if (PortfolioUtil.isNotRecorded(activity, combination.getTransferFlag(), combination.getCombinationId(), combination.getTransferDateTime())) {
            holder.newTag.setVisibility(View.VISIBLE);
        } else {
            holder.newTag.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Guards the null list left by a null constructor argument before updateData.
        return combinations == null ? 0 : combinations.size();
    }

    /**
     * Non-static inner class, so openExpertDetail and openCombinationDetail can use the adapter's
     * activity.
     */
    public class CombinationViewHolder extends RecyclerView.ViewHolder {
        public String combinationId, expertId;
        public ImageView expertTag;
        public TextView titleView, newTag, rangeView, rangeNameView, positionView, stockNameView, stockCurrentView, stockRangeView, expertNameView;
        public CircleImageView avatarView;
        public LinearLayout avatarLayout;
        public LinearLayout stockLayout;

        public CombinationViewHolder(View itemView) {
            super(itemView);
            combinationId = "";
            expertId = "";
            expertTag = (ImageView) itemView.findViewById(R.id.expert_tag);
            titleView = (TextView) itemView.findViewById(R.id.combination_title);
            newTag = (TextView) itemView.findViewById(R.id.combination_new);
            rangeView = (TextView) itemView.findViewById(R.id.combination_range);
            rangeNameView = (TextView) itemView.findViewById(R.id.combination_range_name);
            positionView = (TextView) itemView.findViewById(R.id.combination_position);
            expertNameView = (TextView) itemView.findViewById(R.id.expert_name);
            avatarView = (CircleImageView) itemView.findViewById(R.id.avatar);
            stockNameView = (TextView) itemView.findViewById(R.id.stock_name);
            stockCurrentView = (TextView) itemView.findViewById(R.id.stock_current);
            stockRangeView = (TextView) itemView.findViewById(R.id.stock_range);
            stockLayout = (LinearLayout) itemView.findViewById(R.id.combination_stock_ll);
            avatarLayout = (LinearLayout) itemView.findViewById(R.id.avatar_ll);

            // Each holder builds its listeners once; they read the ids at click time, which keeps
            // recycled holders correct.
            itemView.setOnClickListener(new CombinationListNormalAdapter$CombinationViewHolder$1(this, CombinationListNormalAdapter.this));

            avatarLayout.setOnClickListener(new CombinationListNormalAdapter$CombinationViewHolder$2(this, CombinationListNormalAdapter.this));
        }

        /**
         * Sends expertId under the key "expertId", as last set by a bind.
         */
        void openExpertDetail(String expertId) {
            Intent intent = new Intent();
            intent.setClass(activity, ExpertDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("expertId", expertId);
            intent.putExtras(bundle);

            // Request code 1 is shared with openCombinationDetail, so results from the two screens
            // arrive with the same code.
            activity.startActivityForResult(intent, 1);
        }

        final void openCombinationDetail() {
            Intent intent = new Intent();
            intent.setClass(activity, CombinationDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("combinationId", combinationId);
            intent.putExtras(bundle);

            activity.startActivityForResult(intent, 1);
        }
    }
}
