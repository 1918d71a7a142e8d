/*
 * Backs a RecyclerView list of invest topics. Each data row shows a title, up to three tappable
 * stock or theme names, a highest-range figure, and an author avatar and name looked up in a
 * member map or an expert map. setData only stores the list and maps. getItemViewType then maps
 * each position to a header, no-content or data type, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder fills data rows from the item at the shifted index. Tapping a row
 * marks its topic as read and opens the topic detail, tapping a stock name opens stock or theme
 * detail, and tapping the avatar area opens expert detail.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lidroid.xutils.BitmapUtils;

import java.util.List;
import java.util.Map;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.InvestObjectVO;
import torritec.com.easestock.VO.InvestVO;
import torritec.com.easestock.VO.MemberInfo;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.activity.ExpertDetailActivity;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.ui.activity.ThemeDetailActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CircleImageView;

/**
 * Rows run in this order: an optional header at position 0, an optional no-content row right after
 * it, then the data items. Only data rows are bound here; the header and no-content views are shown
 * as they were supplied.
 */
public class InvestListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private MyAppContext appContext;
    private View headerView;
    private View noContentView;
    /**
     * Row type codes returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder.
     */
    private int TYPE_HEADER = 1;
    private int TYPE_ITEM = 2;
    private int TYPE_NO_CONTENT = 3;
    private List<InvestVO> items;
    /**
     * Keyed by supportMemberId; used when an item's supportMemberId is above 0.
     */
    private Map<Long, MemberInfo> memberMap;
    /**
     * Keyed by expertId; used when an item's supportMemberId is 0 or below.
     */
    private Map<Long, ExpertInfo> expertMap;
    private BitmapUtils bitmapUtils;
    /**
     * Serves as the Intent context and the caller of startActivityForResult for every detail
     * screen opened from a row.
     */
    public Activity activity;

    public InvestListAdapter(MyAppContext appContext, Activity activity) {
        super();
        this.appContext = appContext;
        this.activity = activity;
        // A single BitmapUtils serves every row. Its load-failure image is set again on each bind
        // at the avatar step.
        bitmapUtils = BitmapHelp.getBitmapUtils(appContext);
    }

    /**
     * Keeps the caller's references as they are. Later changes to the list or maps show on the
     * next bind.
     */
    public void setData(List<InvestVO> items, Map<Long, MemberInfo> memberMap, Map<Long, ExpertInfo> expertMap) {
        this.items = items;
        this.memberMap = memberMap;
        this.expertMap = expertMap;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setNoContentView(View noContentView) {
        this.noContentView = noContentView;
    }

    private int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    public int getDataCount() {
        return items == null ? 0 : items.size();
    }

    private int getNoContentCount() {
        return noContentView == null ? 0 : 1;
    }

    /**
     * When a no-content view is set, its row comes right after the header, or at position 0 when
     * no header is set.
     */
    @Override
    public int getItemViewType(int position) {
        // With both a header and a no-content view set, position 0 is TYPE_HEADER, position 1 is
        // TYPE_NO_CONTENT, and positions from 2 on are TYPE_ITEM.
        return getHeaderCount() > 0 && position == 0 ? TYPE_HEADER : getNoContentCount() > 0 && position == getHeaderCount() ? TYPE_NO_CONTENT : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every type that getItemViewType returns has a branch below, so one of them always
        // replaces this null.
        RecyclerView.ViewHolder holder = null;

        if (viewType == TYPE_HEADER) {
            // The supplied headerView instance is wrapped as it is, with no inflation.
            holder = new HeaderViewHolder(headerView);
        }

        if (viewType == TYPE_NO_CONTENT) {
            holder = new NoContentViewHolder(noContentView);
        }

        if (viewType == TYPE_ITEM) {
            // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invest_list, parent, false);
            holder = new InvestViewHolder(view);
        }

        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Header and no-content rows keep the views they were created with, so nothing is bound
        // for them.
        if (getItemViewType(position) == TYPE_ITEM) {
            InvestViewHolder investViewHolder = (InvestViewHolder) holder;
            // Shifts past the extra rows. For example, with a header, a no-content view and three
            // items, getItemCount is 5, and position 4 reads items.get(4 - 1 - 1) = items.get(2).
            InvestVO item = items.get(position - getHeaderCount() - getNoContentCount());
            if (item != null) {
                // The recommend title wins unless it is blank; the plain title is the fallback.
                String title = StringUtil.isBlank(item.getRecommendTitle()) ? item.getTitle() : item.getRecommendTitle();

                investViewHolder.mTitle.setText(title);

                // For visitFlag 0 with a pay info whose default type is 2, the text set above is
                // replaced by the limited title, or the chosen title when the limited title is
                // blank, with a score icon appended.
                if (item.getVisitFlag() == 0 && item.getPayInfo() != null && item.getPayInfo().getDefaultType() == 2) {
                    String content = StringUtil.isBlank(item.getLimitedTitle()) ? title : item.getLimitedTitle();
                    investViewHolder.mTitle.setText(ActivityUtil.appendScoreIcon(content));
                }

                // Topics already opened are shown in a lighter color
                if (ActivityUtil.hasReadInfo(MyAppContext.instance, "invest" + item.getTopicId())) {
                    investViewHolder.mTitle.setTextColor(this.activity.getResources().getColor(R.color.text_light_color));
                } else {
                    investViewHolder.mTitle.setTextColor(this.activity.getResources().getColor(R.color.g5));
                }
                // Removes the children from the last index down to 0, so each removeViewAt index
                // is still valid after the previous removal. A recycled row therefore drops the
                // names of its earlier item before this item's names are added back below.
                int size = investViewHolder.mStocks.getChildCount();
                if (size > 0) {
                    for (int i = size; i > 0; i--) {
                        investViewHolder.mStocks.removeViewAt(i - 1);
                    }
                }
                List<InvestObjectVO> stocks = item.getInvestStockList();
                if (stocks != null && stocks.size() > 0) {
                    investViewHolder.mStocks.setVisibility(View.VISIBLE);
                    investViewHolder.mRangeName.setVisibility(View.VISIBLE);
                    investViewHolder.mRange.setVisibility(View.VISIBLE);
                    // Shows at most three names. For example, five stocks give num = 3, and only
                    // stocks 0 to 2 are shown.
                    int num = stocks.size() > 3 ? 3 : stocks.size();
                    for (int i = 0; i < num; i++) {
                        final InvestObjectVO investObjectVO = stocks.get(i);
                        // A null entry is skipped, so the name view for its slot is not added back
                        // to mStocks for this row.
                        if (investObjectVO != null) {
                            if (i == 0) {
                                investViewHolder.mStocks.addView(investViewHolder.mStockName1);
                                investViewHolder.mStockName1.setVisibility(View.VISIBLE);
                                investViewHolder.mStockName1.setText(investObjectVO.getObjectName());
                                // The listener captures this row's investObjectVO. A new listener
                                // is set on every bind, so a click always uses the item bound most
                                // recently.
                                investViewHolder.mStockName1.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        startDetailActivity(investObjectVO.getType(), investObjectVO.getObjectId());
                                    }
                                });
                            }
                            if (i == 1) {
                                investViewHolder.mStocks.addView(investViewHolder.mStockName2);
                                investViewHolder.mStockName2.setVisibility(View.VISIBLE);
                                investViewHolder.mStockName2.setText(investObjectVO.getObjectName());
                                investViewHolder.mStockName2.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        startDetailActivity(investObjectVO.getType(), investObjectVO.getObjectId());
                                    }
                                });
                            }
                            if (i == 2) {
                                investViewHolder.mStocks.addView(investViewHolder.mStockName3);
                                investViewHolder.mStockName3.setVisibility(View.VISIBLE);
                                investViewHolder.mStockName3.setText(investObjectVO.getObjectName());
                                investViewHolder.mStockName3.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        startDetailActivity(investObjectVO.getType(), investObjectVO.getObjectId());
                                    }
                                });
                            }
                        }
                    }
                } else {
                    investViewHolder.mStocks.setVisibility(View.GONE);
                    investViewHolder.mRangeName.setVisibility(View.GONE);
                    investViewHolder.mRange.setVisibility(View.GONE);
                }
                try {

                    // A null or non-numeric value makes Double.valueOf throw, which falls through
                    // to the catch below.
                    String highestRange = item.getHighestRange();
                    // Values at or below 0.01 show as " -- " in grey, as does a null or non-numeric
                    // string, which makes Double.valueOf throw.
                    if (Double.valueOf(highestRange) <= .01) {
                        investViewHolder.mRange.setText(" -- ");
                        investViewHolder.mRange.setTextColor(appContext.getResources().getColor(R.color.g9));
                    } else {
                        // For example, "2.5" is above 0.01, so it gets a signed percent text and a
                        // color that ActivityUtil picks from the value.
                        investViewHolder.mRange.setText(StringUtil.formatSignedPercentString(highestRange));
                        investViewHolder.mRange.setTextColor(ActivityUtil.getRangeTextColor(appContext, String.valueOf(highestRange)));
                    }
                } catch (Exception e) {
                    investViewHolder.mRange.setText(" -- ");
                    investViewHolder.mRange.setTextColor(appContext.getResources().getColor(R.color.g9));
                }

                long supportMemberId = item.getSupportMemberId();
                // Set before either display call, so a failed avatar load shows the default
                // avatar.
                bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
                // A positive supportMemberId selects the member lookup; otherwise the author comes
                // from expertMap by the item's expertId.
                if (supportMemberId > 0) {
                    if (memberMap != null) {
                        MemberInfo info = memberMap.get(supportMemberId);
                        if (info != null) {
                            bitmapUtils.display(investViewHolder.mAvatar, info.avatarThumb);
                            investViewHolder.mName.setText(info.nickname);
                        } else {
                            investViewHolder.mAvatar.setImageResource(R.drawable.default_avatar);
                            // Fixed fallback nickname shown when the member id has no entry in
                            // memberMap.
                            investViewHolder.mName.setText("易选股用户");
                        }
                    }
                } else {
                    if (expertMap != null) {
                        ExpertInfo info = expertMap.get(item.getExpertId());
                        if (info != null) {
                            bitmapUtils.display(investViewHolder.mAvatar, info.avatarThumb);
                            investViewHolder.mName.setText(info.nickname);
                        } else {
                            investViewHolder.mAvatar.setImageResource(R.drawable.default_avatar);
                            // Fixed fallback nickname shown when the expert id has no entry in
                            // expertMap.
                            investViewHolder.mName.setText("易选股专家");
                        }
                    }
                }
                // Needs supportMemberId strictly below 0. An item with supportMemberId 0 gets the
                // expert lookup above, but its tag stays hidden.
                if (item.getExpertId() > 0 && item.getSupportMemberId() < 0) {
                    investViewHolder.mExpertTag.setVisibility(View.VISIBLE);
                } else {
                    investViewHolder.mExpertTag.setVisibility(View.GONE);
                }
                investViewHolder.mTime.setText(StringUtil.formatDateOrTimeToday(item.getCreateTime()));
                // The holder stores these values for its click listeners, which read them when the
                // click happens, not when the listener is created.
                investViewHolder.supportMemberId = item.getSupportMemberId();
                investViewHolder.topicId = String.valueOf(item.getTopicId());
                investViewHolder.expertId = String.valueOf(item.getExpertId());
            }
        }
    }

    /**
     * Type 0 opens stock detail with a "stockId" extra, and type 1 opens theme detail with a
     * "themeId" extra. Both open with request code 1.
     */
    private void startDetailActivity(int type, String objectId) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (type == 0) {
            intent.setClass(activity, StockDetailActivity.class);
            bundle.putString("stockId", objectId);
        } else if (type == 1) {
            intent.setClass(activity, ThemeDetailActivity.class);
            bundle.putString("themeId", objectId);
        }
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public int getItemCount() {
        // Counts the header and no-content rows together with the data, matching the offsets used
        // in onBindViewHolder.
        return getHeaderCount() + getDataCount() + getNoContentCount();
    }

    /**
     * An inner class, so its listeners can reach the adapter's activity. The three public fields
     * are written by onBindViewHolder and read by the click handlers.
     */
    public class InvestViewHolder extends RecyclerView.ViewHolder {

        public long supportMemberId;
        public String topicId = "";
        public String expertId = "";

        @InjectView(R.id.title)
        TextView mTitle;

        @InjectView(R.id.stock_name1)
        TextView mStockName1;

        @InjectView(R.id.stock_name2)
        TextView mStockName2;

        @InjectView(R.id.stock_name3)
        TextView mStockName3;

        @InjectView(R.id.range_name)
        TextView mRangeName;

        @InjectView(R.id.range)
        TextView mRange;

        @InjectView(R.id.stocks)
        LinearLayout mStocks;

        @InjectView(R.id.avatar)
        CircleImageView mAvatar;

        @InjectView(R.id.name)
        TextView mName;

        @InjectView(R.id.time)
        TextView mTime;

        @InjectView(R.id.avatar_tag)
        LinearLayout mAvatarTag;

        @InjectView(R.id.expert_tag)
        ImageView mExpertTag;

        public InvestViewHolder(View itemView) {
            super(itemView);
            // Must run before the listeners are attached, because mAvatarTag is null until inject
            // fills it.
            ButterKnife.inject(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls openTopicDetail, which reads topicId at click time, so the listener
                    // set once here follows whichever item is bound now.
                    openTopicDetail();
                }
            });

            mAvatarTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens expert detail only when the row is not a member's row, that is when
                    // supportMemberId is 0 or below, and an expertId string is present.
                    if (!StringUtil.isBlank(expertId) && supportMemberId <= 0) {
                        Intent intent = new Intent();
                        intent.setClass(activity, ExpertDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("expertId", expertId);
                        intent.putExtras(bundle);
                        activity.startActivityForResult(intent, 1);
                    }
                }
            });
        }

        /**
         * Saves the read key first and recolors the title at once, so the row looks read without
         * waiting for a rebind. It then opens topic detail with request code 1.
         */
        final void openTopicDetail() {
            ActivityUtil.saveReadInfoId(MyAppContext.instance, "invest"+topicId);
            mTitle.setTextColor(activity.getResources().getColor(R.color.text_light_color));

            Intent intent = new Intent();
            intent.setClass(activity, TopicDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("topicId", topicId);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1);
        }

    }

    /**
     * Wraps the view given to setHeaderView, so the header is shown as supplied.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private HeaderViewHolder(View headerView) {
            super(headerView);
        }
    }

    /**
     * Wraps the view given to setNoContentView, so the no-content row is shown as supplied.
     */
    public static class NoContentViewHolder extends RecyclerView.ViewHolder {

        private NoContentViewHolder(View noContentView) {
            super(noContentView);
        }
    }
}
