/*
 * Feeds a RecyclerView of investment combinations. The first row summarises three featured
 * combinations, the second row is a fixed header, and each later row shows one combination. The
 * three featured combinations, the combination list and a map of expert info by id are held in
 * fields. The constructor and updateData set these fields, and onBindViewHolder reads them.
 * Position alone decides both the holder type and what is bound, so getItemViewType,
 * onCreateViewHolder, onBindViewHolder and getItemCount must keep the same offset of two. Click
 * listeners in the holders send an analytics event and start detail or list activities on the host
 * Activity, each with request code 1.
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
import android.widget.RelativeLayout;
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
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.activity.CombinationDetailActivity;
import torritec.com.easestock.ui.activity.CombinationListActivity;
import torritec.com.easestock.ui.activity.CombinationListNormal;
import torritec.com.easestock.ui.activity.ExpertDetailActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.PortfolioUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CircleImageView;

public class CombinationListRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final Logger logger = LoggerFactory.f();

    /**
     * Combinations shown from adapter position 2 onward, at index position - 2. The field stays
     * null until a non-null list is passed, and while it is null the row count is 2.
     */
    private List<CombinationListVO> combinations;

    /**
     * The three featured combinations shown in the first row. Each is replaced only by a non-null
     * argument, so passing null keeps the previous value, and a field that was never set makes its
     * card show "--".
     */
    private CombinationListVO rangeCombination;

    private CombinationListVO officialCombination;

    private CombinationListVO adjustCombination;

    private BitmapUtils bitmapUtils;

    /**
     * Expert details keyed by expert id, set only by updateData. While this map is null, every
     * combination row falls back to the default avatar and the fixed name.
     */
    private Map<Long, ExpertInfo> expertInfos;

    /**
     * Host used for resources, colours and every startActivityForResult call made from the
     * holders.
     */
    public Activity activity;

    private MyAppContext appContext;

    /**
     * View types returned by getItemViewType. onCreateViewHolder treats any value other than
     * TYPE_RECOMMEND and TYPE_HEADER as an item row.
     */
    private int TYPE_RECOMMEND = 1;

    private int TYPE_HEADER = 2;

    private int TYPE_ITEM = 3;

    /**
     * 构造器
     */
    public CombinationListRecommendAdapter(MyAppContext appContext,
            Activity activity,
            List<CombinationListVO> combinations,
            CombinationListVO rangeCombination,
            CombinationListVO officialCombination,
            CombinationListVO adjustCombination) {
        super();
        this.appContext = appContext;
        this.activity = activity;

        // One BitmapUtils is shared by all rows. Its load-failure image is configured again before
        // each display in onBindViewHolder.
        bitmapUtils = BitmapHelp.getBitmapUtils(appContext);

        if (rangeCombination != null) {
            this.rangeCombination = rangeCombination;
        }

        if (officialCombination != null) {
            this.officialCombination = officialCombination;
        }

        if (adjustCombination != null) {
            this.adjustCombination = adjustCombination;
        }

        if (combinations != null) {
            this.combinations = combinations;
        }
    }

    /**
     * 更新数据
     */
    public void updateData(Map<Long, ExpertInfo> expertInfos,
            List<CombinationListVO> combinations,
            CombinationListVO rangeCombination,
            CombinationListVO officialCombination,
            CombinationListVO adjustCombination,
            int limit) {

        // The expert map is replaced even when null is passed, unlike the other arguments, which
        // keep their old value on null. This method does not notify the RecyclerView, so the
        // caller must request a redraw afterwards for the new data to appear.
        this.expertInfos = expertInfos;

        if (rangeCombination != null) {
            this.rangeCombination = rangeCombination;
        }

        if (officialCombination != null) {
            this.officialCombination = officialCombination;
        }

        if (adjustCombination != null) {
            this.adjustCombination = adjustCombination;
        }

        if (combinations != null) {
            this.combinations = combinations;
        }
    }

    /**
     * 新建RecyclerView.ViewHolder
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Position 0 gets the recommendation summary layout and position 1 the header layout,
        // which has no bound data. Every other position gets the combination item layout.
        if (viewType == TYPE_RECOMMEND) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.combination_list_rc_hd, parent, false);
            holder = new RecommendViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.combination_list_hd_ss, parent, false);
            holder = new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recommend_combination_list_item, parent, false);
            holder = new CombinationViewHolder(view);
        }

        return holder;
    }

    /**
     * 获取itemView类型
     *
     * @param position 索引
     */
    @Override
    public int getItemViewType(int position) {
        // Example: with three combinations getItemCount is 5. Positions 0 and 1 are the fixed
        // rows, and positions 2 to 4 are items for list indices 0 to 2.
        if (position == 0) {
            return TYPE_RECOMMEND;
        } else if (position == 1) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * 绑定RecyclerView.ViewHolder
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecommendViewHolder
        if (position == 0) {
            // The cast holds because getItemViewType returns TYPE_RECOMMEND for position 0, so
            // onCreateViewHolder built a RecommendViewHolder for it.
            RecommendViewHolder viewHolder = (RecommendViewHolder) holder;

            // 官方推荐名称
            if (officialCombination != null) {
                String title;

                // The recommend title wins unless it is blank, with the plain title as fallback.
                // The same rule is used for all three cards and for each list row.
                if (!StringUtil.isBlank(officialCombination.getRecommendTitle())) {
                    title = officialCombination.getRecommendTitle();
                } else {
                    title = officialCombination.getTitle();
                }

                viewHolder.officialNameView.setText(title);

                // 官方推荐当日收益
                String dailyIncomeRange = String.valueOf(officialCombination.getDailyIncomeRange());

                if (officialCombination.getStatus() == 1) {
                    viewHolder.officialIncomeView.setText(StringUtil.formatSignedPercentString(dailyIncomeRange));
                    viewHolder.officialIncomeView.setTextColor(ActivityUtil.getRangeTextColor(activity, dailyIncomeRange));
                } else if (officialCombination.getStatus() == 2) {
                    viewHolder.officialIncomeView.setText("已结束");
                    viewHolder.officialIncomeView.setTextColor(activity.getResources().getColor(R.color.g9));
                } else {
                    viewHolder.officialIncomeView.setText("--");
                    viewHolder.officialIncomeView.setTextColor(activity.getResources().getColor(R.color.g9));
                }
            } else {
                // With no official combination, the card still gets placeholders, so a rebound
                // holder's name, income text and colour are all overwritten.
                viewHolder.officialNameView.setText("--");
                viewHolder.officialIncomeView.setText("--");
                viewHolder.officialIncomeView.setTextColor(activity.getResources().getColor(R.color.g9));
            }

            // 调仓推荐名称
            if (adjustCombination != null) {
                String title;

                if (!StringUtil.isBlank(adjustCombination.getRecommendTitle())) {
                    title = adjustCombination.getRecommendTitle();
                } else {
                    title = adjustCombination.getTitle();
                }

                viewHolder.adjustNameView.setText(title);

                // 调仓推荐当日收益
                String dailyIncomeRange = String.valueOf(adjustCombination.getDailyIncomeRange());

                // Same three-way status mapping as the official card: signed coloured percent,
                // "已结束", or "--".
                if (adjustCombination.getStatus() == 1) {
                    viewHolder.adjustIncomeView.setText(StringUtil.formatSignedPercentString(dailyIncomeRange));
                    viewHolder.adjustIncomeView.setTextColor(ActivityUtil.getRangeTextColor(activity, dailyIncomeRange));
                } else if (adjustCombination.getStatus() == 2) {
                    viewHolder.adjustIncomeView.setText("已结束");
                    viewHolder.adjustIncomeView.setTextColor(activity.getResources().getColor(R.color.g9));
                } else {
                    viewHolder.adjustIncomeView.setText("--");
                    viewHolder.adjustIncomeView.setTextColor(activity.getResources().getColor(R.color.g9));
                }
            } else {
                viewHolder.adjustNameView.setText("--");
                viewHolder.adjustIncomeView.setText("--");
                viewHolder.adjustIncomeView.setTextColor(activity.getResources().getColor(R.color.g9));
            }

            // 收益率推荐名称
            if (rangeCombination != null) {
                String title;

                if (!StringUtil.isBlank(rangeCombination.getRecommendTitle())) {
                    title = rangeCombination.getRecommendTitle();
                } else {
                    title = rangeCombination.getTitle();
                }

                viewHolder.rangeNameView.setText(title);

                // 收益率推荐当日收益
                String dailyIncomeRange = String.valueOf(rangeCombination.getDailyIncomeRange());

                if (rangeCombination.getStatus() == 1) {
                    viewHolder.rangeIncomeView.setText(StringUtil.formatSignedPercentString(dailyIncomeRange));
                    viewHolder.rangeIncomeView.setTextColor(ActivityUtil.getRangeTextColor(activity, dailyIncomeRange));
                } else if (rangeCombination.getStatus() == 2) {
                    viewHolder.rangeIncomeView.setText("已结束");
                    viewHolder.rangeIncomeView.setTextColor(activity.getResources().getColor(R.color.g9));
                } else {
                    viewHolder.rangeIncomeView.setText("--");
                    viewHolder.rangeIncomeView.setTextColor(activity.getResources().getColor(R.color.g9));
                }
            } else {
                // Placeholders for a missing range combination, matching the other two cards.
                viewHolder.rangeNameView.setText("--");
                viewHolder.rangeIncomeView.setText("--");
                viewHolder.rangeIncomeView.setTextColor(activity.getResources().getColor(R.color.g9));
            }
        }

        //CombinationViewHolder
        else if (position != 1) {
            // Position 1 matches neither branch and binds nothing, because its header layout is
            // static.
            CombinationViewHolder viewHolder = (CombinationViewHolder) holder;

            // Items map to combinations.get(position - 2); for example, position 2 is the first
            // combination.
            if ((combinations != null) && (position < combinations.size() + 2)) {
                CombinationListVO vo = this.combinations.get(position - 2);

                // 组合标题
                String title;

                if (!StringUtil.isBlank(vo.getRecommendTitle())) {
                    title = vo.getRecommendTitle();
                } else {
                    title = vo.getTitle();
                }

                // Titles longer than 11 characters are cut to 11 and given "..". A 15-character
                // title shows its first 11 characters then "..", 13 characters in all.
                if (!StringUtil.isBlank(title) && (title.length() > 11)) {
                    title = title.substring(0, 11) + "..";
                }

                viewHolder.titleView.setText(title);

                // 主推股票
                SearchStockListVO stock = vo.getRecommendedStock();

                // The recommended stock has three layouts. With no stock, both views are hidden. A
                // proportion equal to the exact string "0.0000" shows positionView instead of the
                // stock line. Any other proportion shows the stock's name and quote.
                if (stock != null) {
                    if (stock.getProportion().equals("0.0000")) {
                        viewHolder.positionView.setVisibility(View.VISIBLE);
                        viewHolder.stockLayout.setVisibility(View.GONE);
                    } else {
                        viewHolder.positionView.setVisibility(View.GONE);
                        viewHolder.stockLayout.setVisibility(View.VISIBLE);
                        viewHolder.stockNameView.setText(stock.getName() + ":");
                        // Suspension is checked before delisting, so a stock flagged as both shows
                        // the suspension text. Both cases hide the range view.
                        if (stock.getSuspensionInd() == 1) {
                            viewHolder.stockCurrentView.setText(activity.getResources().getString(R.string.stop_text));
                            viewHolder.stockCurrentView.setTextColor(
                                    activity.getResources().getColor(R.color.text_light_color));
                            viewHolder.stockRangeView.setVisibility(View.GONE);
                        } else if (stock.getIsDelist() == 1) {
                            viewHolder.stockCurrentView.setText(activity.getResources().getString(R.string.quit_text));
                            viewHolder.stockCurrentView.setTextColor(activity.getResources().getColor(R.color.text_light_color));
                            viewHolder.stockRangeView.setVisibility(View.GONE);
                        } else {
                            // Price and range share one colour, chosen by comparing the range with
                            // "0".
                            viewHolder.stockCurrentView.setText(stock.getCurrent());
                            viewHolder.stockCurrentView.setTextColor(
                                    ActivityUtil.getCompareTextColor(activity, "0", stock.getRange()));
                            viewHolder.stockRangeView.setVisibility(View.VISIBLE);
                            viewHolder.stockRangeView.setText(
                                    "(" + StringUtil.formatSignedPercentString(stock.getRange()) + ")");
                            viewHolder.stockRangeView.setTextColor(
                                    ActivityUtil.getCompareTextColor(activity, "0", stock.getRange()));
                        }
                    }
                } else {
                    viewHolder.positionView.setVisibility(View.GONE);
                    viewHolder.stockLayout.setVisibility(View.GONE);
                }

                // 当日收益
                String dailyIncomeRange = String.valueOf(vo.getDailyIncomeRange());
                String dailyIncome = activity.getResources().getString(R.string.dailyIncome);

                // Status 1 shows the percent badge with a background coloured by its sign and a
                // 13dip label. Status 2 hides the badge and shows "已结束" at 17dip. Only these two
                // statuses change these views.
                if (vo.getStatus() == 1) {
                    viewHolder.rangeView.setVisibility(View.VISIBLE);
                    viewHolder.rangeView.setText(StringUtil.formatSignedPercentString(dailyIncomeRange));
                    viewHolder.rangeView.setBackgroundColor(ActivityUtil.getRangeTextColor(activity, dailyIncomeRange));
                    viewHolder.rangeNameView.setText(dailyIncome);
                    viewHolder.rangeNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                } else if (vo.getStatus() == 2) {
                    viewHolder.rangeView.setVisibility(View.GONE);
                    viewHolder.rangeNameView.setText("已结束");
                    viewHolder.rangeNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                }

                // 专家头像和名称
                bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
                // The expert is looked up by the combination's expertId. It is null when the map
                // is unset or lacks that id.
                ExpertInfo expert = (expertInfos != null) ? expertInfos.get(vo.expertId) : null;

                if (expert != null) {
                    bitmapUtils.display(viewHolder.avatarView, expert.avatarThumb);
                    viewHolder.expertNameView.setText(expert.nickname);

                    // The expert tag is shown only for a positive expertId.
                    if (expert.expertId > 0) {
                        viewHolder.expertTag.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.expertTag.setVisibility(View.GONE);
                    }

                    // The ids are stored on the holder because its click listeners read them at
                    // click time. They therefore follow the row most recently bound to this
                    // holder.
                    viewHolder.expertId = String.valueOf(expert.expertId);
                } else {
                    // Without an expert, the avatar click passes "-1", and the fixed name and
                    // default avatar replace whatever a recycled holder showed.
                    viewHolder.expertId = "-1";
                    viewHolder.avatarView.setImageResource(R.drawable.default_avatar);
                    viewHolder.expertNameView.setText("易选股专家");
                }

                viewHolder.combinationId = String.valueOf(vo.getCombinationId());

                // 是否显示 new 标记
                boolean isNotRecorded = PortfolioUtil
                        .isNotRecorded(activity,
                                vo.getTransferFlag(),
                                vo.getCombinationId(),
                                vo.getTransferDateTime());

                // Whether the new tag shows depends on PortfolioUtil.isNotRecorded, given the
                // transfer flag, combination id and transfer time.
                if (isNotRecorded) {
                    viewHolder.newTag.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.newTag.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 获取itemView数目
     */
    @Override
    public int getItemCount() {
        // Two fixed rows plus one per combination. A null list still yields the summary and header
        // rows.
        return this.combinations == null ? 2 : combinations.size() + 2;
    }

    /**
     * 组合列表项 ViewHolder
     */
    public class CombinationViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public TextView newTag;

        public TextView rangeView;

        public TextView rangeNameView;

        public TextView positionView;

        public TextView expertNameView;

        public CircleImageView avatarView;

        public TextView stockNameView;

        public TextView stockCurrentView;

        public TextView stockRangeView;

        public LinearLayout stockLayout;

        public LinearLayout avatarLayout;

        public ImageView expertTag;

        /**
         * Ids filled in by onBindViewHolder. The empty defaults are what a click sends if the
         * holder was never bound to a combination.
         */
        public String combinationId = "";

        public String expertId = "";

        public CombinationViewHolder(View itemView) {
            super(itemView);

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

            // 设置点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The analytics event is sent before the detail screen opens.
                    Analytics.trackCombinationTab(activity);
                    startCombinationDetail();
                }
            });

            avatarLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // expertId is read when the click happens, not when the listener is created,
                    // so it reflects the current binding.
                    startExpertDetail(expertId);
                }
            });
        }

        /**
         * Opens the expert detail screen with the id under "expertId". That id is "-1" when the
         * row had no expert info.
         */
        private void startExpertDetail(String expertId) {
            Intent intent = new Intent();
            intent.setClass(activity, ExpertDetailActivity.class);

            Bundle bundle = new Bundle();
            bundle.putString("expertId", expertId);
            intent.putExtras(bundle);

            activity.startActivityForResult(intent, 1);
        }

        /**
         * Opens the combination detail screen with the bound id under "combinationId".
         */
        void startCombinationDetail() {
            Intent intent = new Intent();
            intent.setClass(activity, CombinationDetailActivity.class);

            Bundle bundle = new Bundle();
            bundle.putString("combinationId", combinationId);
            intent.putExtras(bundle);

            activity.startActivityForResult(intent, 1);
        }
    }

    /**
     * 列表Header ViewHolder
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 官方、调仓及收益率推荐组合 ViewHolder
     */
    public class RecommendViewHolder extends RecyclerView.ViewHolder {

        public TextView officialNameView;

        public TextView officialIncomeView;

        public TextView adjustNameView;

        public TextView adjustIncomeView;

        public TextView rangeNameView;

        public TextView rangeIncomeView;

        public RelativeLayout listType1Layout;

        public RelativeLayout listType2Layout;

        public RelativeLayout listAllLayout;

        @SuppressWarnings({"Convert2Lambda", "Anonymous2MethodRef"})
        public RecommendViewHolder(View itemView) {
            super(itemView);

            officialNameView = (TextView) itemView.findViewById(R.id.combination_official_name);
            officialIncomeView = (TextView) itemView.findViewById(R.id.combination_official_range);
            adjustNameView = (TextView) itemView.findViewById(R.id.combination_adjust_name);
            adjustIncomeView = (TextView) itemView.findViewById(R.id.combination_adjust_range);
            rangeNameView = (TextView) itemView.findViewById(R.id.combination_range_name);
            rangeIncomeView = (TextView) itemView.findViewById(R.id.combination_range_range);

            // There are three tappable areas, and each tracks its own analytics event first. rl1
            // and rl2 open CombinationListNormal with view type "1" or "2", and rl3 opens
            // CombinationListActivity.
            listType1Layout = (RelativeLayout) itemView.findViewById(R.id.combinationlist_rchd_rl1);
            listType2Layout = (RelativeLayout) itemView.findViewById(R.id.combinationlist_rchd_rl2);
            listAllLayout = (RelativeLayout) itemView.findViewById(R.id.combinationlist_rchd_rl3);

            listType1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.trackCombinationOfficial(activity);
                    openCombinationListType1();
                }
            });

            listType2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.trackCombinationAdjusted(activity);
                    openCombinationListType2();
                }
            });

            listAllLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.trackCombinationRanking(activity);
                    openCombinationListActivity();
                }
            });
        }

        /**
         * The "combinationListViewType" extra is stored with putString, so it must be read back as
         * a String, not an int.
         */
        void openCombinationListType1() {
            Intent intent = new Intent();
            intent.setClass(activity, CombinationListNormal.class);

            // 传递参数
            Bundle bundle = new Bundle();
            bundle.putString("combinationListViewType", "1");
            intent.putExtras(bundle);

            activity.startActivityForResult(intent, 1);
        }

        void openCombinationListType2() {
            Intent intent = new Intent();
            intent.setClass(activity, CombinationListNormal.class);

            // 传递参数
            Bundle bundle = new Bundle();
            bundle.putString("combinationListViewType", "2");
            intent.putExtras(bundle);

            activity.startActivityForResult(intent, 1);
        }

        /**
         * Unlike the two typed list launches, this one carries no extras.
         */
        void openCombinationListActivity() {
            Intent intent = new Intent();
            intent.setClass(activity, CombinationListActivity.class);
            activity.startActivityForResult(intent, 1);
        }
    }
}
