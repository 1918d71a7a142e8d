package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.model.CombinationItemInfo;
import torritec.com.easestock.model.InvestItemInfo;
import torritec.com.easestock.model.MainPagerOverview;
import torritec.com.easestock.model.TopicItemInfo;
import torritec.com.easestock.model.dto.ExpertInfo;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.AppUICommonalityHolder;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.activity.ChannelAndExpertActivity;
import torritec.com.easestock.ui.activity.ChatroomListActivity;
import torritec.com.easestock.ui.activity.CombinationActivity;
import torritec.com.easestock.ui.activity.CombinationDetailActivity;
import torritec.com.easestock.ui.activity.FlashNewActivity;
import torritec.com.easestock.ui.activity.ListActivity;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;
import torritec.com.easestock.ui.fragment.HomeFragment;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.widget.CircleImageView;

/**
 * Home feed adapter. Rows keep a fixed order: banner, header, flash, then the channel, stock-data,
 * invest, viewpoint, expert, combination and chatroom sections. Single-instance rows reuse the
 * Views given to the setters. List rows are inflated per holder.
 */
public class HomeFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids shared by getItemViewType, onCreateViewHolder, onBindViewHolder and
     * openMoreActivity. They must stay distinct and non-zero, because 0 is the framework default
     * returned for positions no section claims.
     */
    private final int bannerType = 1;
    private final int headerType = 2;
    private final int flashType = 3;
    private final int channelTitleType = 4;
    private final int classifyType = 5;
    private final int stockTitleType = 6;
    private final int stockDataType = 7;
    private final int investTitleType = 8;
    private final int investType = 9;
    private final int viewpointTitleType = 10;
    private final int viewpointType = 11;
    private final int expertTitleType = 12;
    private final int expertListType = 13;
    private final int combinationTitleType = 14;
    private final int combinationType = 15;
    private final int chatroomTitleType = 16;
    private final int chatroomType = 17;
    /**
     * Null until setOverview. Until then the invest, viewpoint and combination sections each count
     * one title row.
     */
    private MainPagerOverview overview;
    /**
     * The same list as overview.expertInfoList, searched by expertId for avatars and nicknames.
     * Null when the overview carries no expert info.
     */
    private List<ExpertInfo> expertInfos;

    private View bannerView;
    private View headerView;
    private View flashView;
    private View classifyChannelView;
    private View stockDataView;
    private View chatRoomView;
    private View expertListView;

    private Activity activity;
    private HomeFragment homeFragment;

    /**
     * The activity is captured once here, and every launch and Glide call below uses it.
     * Fragment.getActivity() returns null while the fragment is not attached.
     */
    public HomeFragmentAdapter(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
        activity = this.homeFragment.getActivity();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Fixed-view types wrap the one View passed to their setter, so each of those rows can
        // exist only once. Types matched by no branch, including the default 0, leave this null.
        RecyclerView.ViewHolder holder = null;
        if (viewType == bannerType) {
            holder = new BannerViewHolder(bannerView);
        } else if (viewType == headerType) {
            holder = new HeaderViewHolder(headerView);
        } else if (viewType == flashType) {
            holder = new FlashViewHolder(flashView);
        } else if (viewType == classifyType) {
            holder = new ClassifyChannelViewHolder(classifyChannelView);
        } else if (viewType == stockDataType) {
            holder = new StockDataViewHolder(stockDataView);
        } else if (viewType == investType) {
            // Passing parent with false takes the parent's layout params without attaching,
            // because RecyclerView attaches the view itself.
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_investment_view, parent, false);
            holder = new AppUICommonalityHolder.InvestmentViewHolder(view);
        } else if (viewType == viewpointType) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_expert_viewpoint_view, parent, false);
            holder = new ExpertViewPointHolder(view);
        } else if (viewType == expertListType) {
            holder = new ExpertListView((expertListView));
        } else if (viewType == combinationType) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_combination_view, parent, false);
            holder = new CombinationHolder(view);
        } else if (viewType == chatroomType) {
            holder = new ChatRoomHolder((chatRoomView));
        } else if (viewType == investTitleType ||
                viewType == chatroomTitleType ||
                viewType == channelTitleType ||
                viewType == viewpointTitleType ||
                viewType == expertTitleType ||
                viewType == combinationTitleType ||
                viewType == stockTitleType)
        {

            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.home_pager_item_titel_bar, parent, false);
            holder = new ItemTitleBarHolder(view);
        }
        return holder;
    }

    /**
     * Replaces all data and rebinds every row. overview must be non-null, since its expert list is
     * read right away.
     */
    public void setOverview(MainPagerOverview overview) {
        this.overview = overview;
        expertInfos = overview.expertInfoList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder binderHolder, int position) {

        // Holders are recycled, so any state a case sets only conditionally has to be reset inside
        // that case.
        switch (getItemViewType(position)) {
            case headerType:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) binderHolder;
                // Hands the header's recommend layout to the fragment each time this row binds.
                this.homeFragment.setRecommendView(headerViewHolder.recommendLayout);
                break;

            case flashType:
                FlashViewHolder flashViewHolder = (FlashViewHolder) binderHolder;
                // Before setOverview the row keeps the text from its layout.
                if (overview != null) {
                    flashViewHolder.tv_content.setText(overview.expressNewsTopic.brief);
                }
                break;

            case channelTitleType:
                ItemTitleBarHolder itemTitleBarHolderChannel = (ItemTitleBarHolder) binderHolder;
                // The stored type decides which list screen a tap on this title opens.
                itemTitleBarHolderChannel.setType(channelTitleType);
                itemTitleBarHolderChannel.TextTitle.setText("分类频道");
                // The more-icon is shown only for titles that have a case in openMoreActivity.
                // spll is visible only on the viewpoint title.
                itemTitleBarHolderChannel.TextMore.setVisibility(View.VISIBLE);
                itemTitleBarHolderChannel.spll.setVisibility(View.GONE);
                break;

            case classifyType:
                ClassifyChannelViewHolder classifyHolder = (ClassifyChannelViewHolder) binderHolder;
                if (overview != null) {
                    // The trim changes overview.channelList itself, so the overview keeps at most
                    // six channels from here on.
                    if (overview.channelList.size() > 6)
                    {
                        // keep only the first six channels
                        overview.channelList.subList(6, overview.channelList.size()).clear();
                    }
                    classifyHolder.channelAdapter.setData(overview.channelList);
                }
                break;

            case stockTitleType:
                ItemTitleBarHolder itemTitleBarHolderStock = (ItemTitleBarHolder) binderHolder;
                itemTitleBarHolderStock.setType(stockTitleType);
                itemTitleBarHolderStock.TextTitle.setText("数据选股");
                // openMoreActivity has no case for stockTitleType, so the icon is hidden and a tap
                // on this title opens nothing.
                itemTitleBarHolderStock.TextMore.setVisibility(View.GONE);
                itemTitleBarHolderStock.spll.setVisibility(View.GONE);
                break;

            case stockDataType:
                StockDataViewHolder stockDataViewHolder = (StockDataViewHolder) binderHolder;
                // Each bind asks the fragment to reload stock data, so notifyDataSetChanged
                // triggers a reload as well.
                this.homeFragment.refreshStockData();
                break;
            case investTitleType:
                ItemTitleBarHolder itemTitleBarHolderInvest = (ItemTitleBarHolder) binderHolder;
                itemTitleBarHolderInvest.setType(investTitleType);
                itemTitleBarHolderInvest.TextTitle.setText("投资机会");
                itemTitleBarHolderInvest.TextMore.setVisibility(View.VISIBLE);
                itemTitleBarHolderInvest.spll.setVisibility(View.GONE);
                break;

            case investType:
                AppUICommonalityHolder.InvestmentViewHolder holder =
                        (AppUICommonalityHolder.InvestmentViewHolder) binderHolder;
                if (overview != null) {
                    // Position minus the rows above the section, minus its title row. Example:
                    // banner, header and flash at 1 each plus channel and stock at 2 each make 7
                    // rows. The invest title is at 7, and position 8 gives idx 8 - 7 - 1 = 0.
                    int idx = position - getBannerCount() - getHeaderCount() - getFlashCount()
                            - getClassifyChannelCount() - getStockDataCount() - 1;
                    // Positions outside the list leave the row untouched.
                    if (idx >= 0 && idx < overview.investList.size()) {
                        final InvestItemInfo investItemInfo = overview.investList.get(idx);

                        AppUIUtils.bindInvestmentView(activity, holder, investItemInfo, overview.expertInfoList, overview.mMemberInfoList);
                        // Listeners are reattached on every bind so they capture this item. The
                        // stock handlers read the stock ids from the holder at tap time.
                        holder.itemView.setOnClickListener((e) -> onInvestItemClick(investItemInfo, e));
                        LinearLayout stockLayout1 = (LinearLayout) holder.itemView.findViewById(R.id.stock1);
                        LinearLayout stockLayout2 = (LinearLayout) holder.itemView.findViewById(R.id.stock2);
                        LinearLayout stockLayout3 = (LinearLayout) holder.itemView.findViewById(R.id.stock3);
                        stockLayout1.setOnClickListener((e) -> onStock1Click(holder, e));
                        stockLayout2.setOnClickListener((e) -> onStock2Click(holder, e));
                        stockLayout3.setOnClickListener((e) -> onStock3Click(holder, e));
                    }
                }
                break;

            case viewpointTitleType:
                ItemTitleBarHolder itemTitleBarHolderViewpoint = (ItemTitleBarHolder) binderHolder;
                itemTitleBarHolderViewpoint.setType(viewpointTitleType);
                itemTitleBarHolderViewpoint.TextTitle.setText("专家观点");
                itemTitleBarHolderViewpoint.TextMore.setVisibility(View.VISIBLE);
                itemTitleBarHolderViewpoint.spll.setVisibility(View.VISIBLE);
                break;

            case viewpointType:
                ExpertViewPointHolder viewpointHolder = (ExpertViewPointHolder) binderHolder;
                // Hidden first so a recycled row does not keep the previous topic's picture. It is
                // shown again only when this topic has one.
                viewpointHolder.iv_picture.setVisibility(View.GONE);
                if (overview != null) {
                    int idx = position - getBannerCount() - getHeaderCount() - getFlashCount()
                            - getClassifyChannelCount() - getStockDataCount() - getInvestCount() - 1;

                    if (idx >= 0 && idx < overview.topicList.size()) {
                        TopicItemInfo topicItemInfo = overview.topicList.get(idx);
                        // Kept on the holder for onViewpointClick.
                        viewpointHolder.topicId = topicItemInfo.topicId;
                        viewpointHolder.type = topicItemInfo.type;
                        if (!StringUtil.isBlank(topicItemInfo.picture)) {
                            viewpointHolder.iv_picture.setVisibility(View.VISIBLE);
                            Glide.with(activity).load(topicItemInfo.picture).centerCrop()
                                    .placeholder(R.drawable.translucence_black_bg).crossFade().into(viewpointHolder.iv_picture);
                        }

                        // The recommended title and description win. The plain title and brief are
                        // used only when the recommended field is blank and the fallback is not.
                        String title = topicItemInfo.recommendTitle;
                        String describe = topicItemInfo.recommendDesc;

                        if (StringUtil.isBlank(title) && !StringUtil.isBlank(topicItemInfo.title)) {
                            title = topicItemInfo.title;
                        }
                        if (StringUtil.isBlank(describe) && !StringUtil.isBlank(topicItemInfo.brief)) {
                            describe = topicItemInfo.brief;
                        }

                        viewpointHolder.tv_title.setText(title);
                        viewpointHolder.tv_describe.setText(describe);
                        viewpointHolder.tv_time.setText(StringUtil.formatSmartDateTime(topicItemInfo.createTime));

                        long expertId = topicItemInfo.expertId;
                        // The first expert with a matching id supplies the avatar and the name. An
                        // overview without expert info looks up nothing, as for chat rooms below.
                        if (expertInfos != null) {
                            for (ExpertInfo info : expertInfos) {
                                if (expertId == info.expertId) {
                                    Glide.with(activity).load(info.avatarThumb).asBitmap().into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            viewpointHolder.iv_avatar.setImageBitmap(resource);
                                        }
                                    });

                                    viewpointHolder.tv_name.setText(info.nickname);
                                    break;
                                }
                            }
                        }

                        // Reset to G1 so a recycled row does not keep the read colour. The key
                        // format must match markTopicRead in openTopicDetail.
                        viewpointHolder.tv_title.setTextColor(ResourceUtils.getColor(R.color.G1));

                        if (AppUIUtils.isTopicRead("topicId_" + topicItemInfo.topicId)) {
                            viewpointHolder.tv_title.setTextColor(ResourceUtils.getColor(R.color.G3));
                        }
                    }
                }
                break;

            case expertTitleType:
                ItemTitleBarHolder itemTitleBarHolderExpert = (ItemTitleBarHolder) binderHolder;
                itemTitleBarHolderExpert.setType(expertTitleType);
                itemTitleBarHolderExpert.TextTitle.setText("投资专家");
                itemTitleBarHolderExpert.TextMore.setVisibility(View.VISIBLE);
                itemTitleBarHolderExpert.spll.setVisibility(View.GONE);
                break;

            case expertListType:
                ExpertListView expertListView = (ExpertListView) binderHolder;
                if (overview != null) {
                    expertListView.expertAdapter.setExperts(overview.expertList);
                }
                break;

            case combinationTitleType:
                ItemTitleBarHolder itemTitleBarHolderCombination = (ItemTitleBarHolder) binderHolder;
                itemTitleBarHolderCombination.setType(combinationTitleType);
                itemTitleBarHolderCombination.TextTitle.setText("投资组合");
                itemTitleBarHolderCombination.TextMore.setVisibility(View.VISIBLE);
                itemTitleBarHolderCombination.spll.setVisibility(View.GONE);
                break;

            case combinationType:
                CombinationHolder combinationHolder = (CombinationHolder) binderHolder;
                if (overview != null) {

                    // Skips every section above plus the combination title. Subtraction order does
                    // not matter, so the expert list, which lies after viewpoint, can be
                    // subtracted first.
                    int idx = position - getBannerCount() - getHeaderCount() - getFlashCount()
                            - getClassifyChannelCount() - getStockDataCount() - getInvestCount() - getExpertListCount()
                            - getViewpointCount() - 1;

                    CombinationItemInfo combinationItemInfo = overview.combinationList.get(idx);
                    if (combinationItemInfo != null) {
                        combinationHolder.combinationId = combinationItemInfo.combinationId;

                        combinationHolder.tv_combinationTitle.setText(combinationItemInfo.title);

                        // dailyIncomeRange is text parsed with Float.valueOf, which throws on null
                        // or non-numeric input. Its sign picks the colour: positive C2, zero G4,
                        // negative C3.
                        if (Float.valueOf(combinationItemInfo.dailyIncomeRange) > 0) {
                            combinationHolder.tv_Amount.setTextColor(ResourceUtils.getColor(R.color.C2));
                        } else if (Float.valueOf(combinationItemInfo.dailyIncomeRange) == 0) {
                            combinationHolder.tv_Amount.setTextColor(ResourceUtils.getColor(R.color.G4));
                        } else {
                            combinationHolder.tv_Amount.setTextColor(ResourceUtils.getColor(R.color.C3));
                        }
                        combinationHolder.tv_Tag.setText("日收益");
                        combinationHolder.tv_Amount.setText(StringUtil.formatSignedPercent((double) Float.valueOf(combinationItemInfo.dailyIncomeRange)));

                        CombinationItemInfo.RecommendedStockBean recommendedStock = combinationItemInfo.recommendedStock;
                        if (recommendedStock != null) {
                            // Precedence: a suspended stock (suspensionInd 1) comes first, then a
                            // proportion of zero or less, and only then the price-change
                            // colouring.
                            if (recommendedStock.suspensionInd == 1) {
                                combinationHolder.tv_combinationDescribe.setTextColor(ResourceUtils.getColor(R.color.G4));
                                combinationHolder.tv_combinationDescribe.setText("停牌");
                            } else if (Float.valueOf(recommendedStock.proportion) <= 0) {
                                combinationHolder.tv_combinationDescribe.setTextColor(ResourceUtils.getColor(R.color.G4));
                                combinationHolder.tv_combinationDescribe.setText("空仓");
                            } else {
                                // A blank range is checked before it is parsed, since Float.valueOf
                                // throws on it.
                                if (!StringUtil.isBlank(recommendedStock.range)) {
                                    // Same sign-to-colour rule as the daily income above.
                                    if (Float.valueOf(recommendedStock.range) > 0) {
                                        combinationHolder.tv_combinationDescribe.setTextColor(ResourceUtils.getColor(R.color.C2));
                                    } else if (Float.valueOf(recommendedStock.range) == 0) {
                                        combinationHolder.tv_combinationDescribe.setTextColor(ResourceUtils.getColor(R.color.G4));
                                    } else {
                                        combinationHolder.tv_combinationDescribe.setTextColor(ResourceUtils.getColor(R.color.C3));
                                    }
                                    combinationHolder.tv_combinationDescribe.setText(recommendedStock.name + " " + recommendedStock.current
                                            + "(" + StringUtil.formatSignedPercent((double) Float.valueOf(recommendedStock.range)) + ")");
                                }
                            }
                        }

                        final long expertId = combinationItemInfo.expertId;
                        // A placeholder name and the default avatar are set before the lookup. A
                        // row whose expert is missing from expertInfos shows these instead of a
                        // previous row's.
                        combinationHolder.tv_name.setText("--");
                        Bitmap bitmap = ResourceUtils.decodeBitmap(R.drawable.default_avatar);
                        combinationHolder.iv_avatar.setImageBitmap(bitmap);
                        if (expertInfos != null) {
                            for (ExpertInfo info : expertInfos) {
                                if (expertId == info.expertId) {
                                    Glide.with(activity).load(info.avatarThumb).asBitmap().into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            combinationHolder.iv_avatar.setImageBitmap(resource);
                                        }
                                    });

                                    combinationHolder.tv_name.setText(info.nickname);
                                    break;
                                }
                            }
                        }
                    }
                }
                break;

            case chatroomTitleType:
                ItemTitleBarHolder itemTitleBarHolderChatroom = (ItemTitleBarHolder) binderHolder;
                itemTitleBarHolderChatroom.setType(chatroomTitleType);
                itemTitleBarHolderChatroom.TextTitle.setText("专家聊天室");
                itemTitleBarHolderChatroom.TextMore.setVisibility(View.VISIBLE);
                itemTitleBarHolderChatroom.spll.setVisibility(View.GONE);
                break;

            case chatroomType:
                ChatRoomHolder chatRoomHolder = (ChatRoomHolder) binderHolder;
                if (overview != null) {
                    // Without expert info the chat rooms are bound on their own.
                    if (expertInfos == null) {
                        chatRoomHolder.chatroomAdapter.setChatRooms(overview.chatroomList);
                    } else {
                        chatRoomHolder.chatroomAdapter.setChatRoomsAndExperts(overview.chatroomList, expertInfos);
                    }
                }
        }
    }

    @Override
    public int getItemCount() {
        // The terms are summed in a different order from the rows, which only matters for position
        // math, not for the total.
        return getBannerCount() + getHeaderCount() + getFlashCount()
                + getClassifyChannelCount() + getStockDataCount() + getChatRoomCount()
                + getInvestCount() + getViewpointCount() + getExpertListCount() + getCombinationCount();
    }

    // Rows: banner, header, flash, then each section as a title row followed by its items.
    @Override
    public int getItemViewType(int position) {
        int type;
        // Each section first matches its title row, at the sum of all earlier counts, and then the
        // rest of its range. A section whose count is 0 is skipped. Example with every fixed view
        // set and 3 invest items: 0 banner, 1 header, 2 flash, 3-4 channel, 5-6 stock, 7 invest
        // title, 8-10 invest items.
        if (getBannerCount() != 0 && position == 0) {
            type = bannerType;
        } else if (position < getBannerCount() + getHeaderCount()) {
            type = headerType;
        } else if (position < getBannerCount() + getHeaderCount() + getFlashCount()) {
            type = flashType;
        } else if (getClassifyChannelCount() != 0 && position == getBannerCount() + getHeaderCount() + getFlashCount()) {
            type = channelTitleType;
        } else if (getClassifyChannelCount() != 0 && position < getBannerCount() + getHeaderCount() + getFlashCount()
                + getClassifyChannelCount()) {
            type = classifyType;
        } else if (getStockDataCount() != 0 && position == getBannerCount() + getHeaderCount() + getFlashCount() + getClassifyChannelCount()) {
            type = stockTitleType;
        } else if (getStockDataCount() != 0 && position < getBannerCount() + getHeaderCount() + getFlashCount()
                + getClassifyChannelCount() + getStockDataCount()) {
            type = stockDataType;
        } else if (getInvestCount() != 0 && position == getBannerCount() + getHeaderCount() + getFlashCount()
                + getClassifyChannelCount() + getStockDataCount()) {
            type = investTitleType;
        } else if (getInvestCount() != 0 && position < getBannerCount() + getHeaderCount() + getFlashCount()
                + getClassifyChannelCount() + getStockDataCount() + getInvestCount()) {
            type = investType;
        } else if ((getViewpointCount() != 0 && position == getBannerCount() + getHeaderCount() + getFlashCount()
                + getClassifyChannelCount() + getStockDataCount() + getInvestCount())) {
            type = viewpointTitleType;
        } else if ((getViewpointCount() != 0 && position < getBannerCount() + getHeaderCount() + getFlashCount()
                + getClassifyChannelCount() + getStockDataCount() + getInvestCount() + getViewpointCount())) {
            type = viewpointType;
        } else if (getExpertListCount() != 0 && position == getBannerCount() + getHeaderCount() + getFlashCount()
                + getClassifyChannelCount() + getStockDataCount() + getInvestCount() + getViewpointCount()) {
            type = expertTitleType;
        } else if (getExpertListCount() != 0 && position < getBannerCount() + getHeaderCount() + getFlashCount()
                + getClassifyChannelCount() + getStockDataCount() + getInvestCount() + getViewpointCount() + getExpertListCount()) {
            type = expertListType;
        } else if (getCombinationCount() != 0 && position == getBannerCount() + getHeaderCount() + getFlashCount()
                + getClassifyChannelCount() + getStockDataCount() + getInvestCount() + getViewpointCount() + getExpertListCount()) {
            type = combinationTitleType;
        } else if (getCombinationCount() != 0 && position < getBannerCount() + getHeaderCount() + getFlashCount()
                + getClassifyChannelCount() + getStockDataCount() + getInvestCount() + getViewpointCount() + getExpertListCount()
                + getCombinationCount()) {
            type = combinationType;
        } else if (getChatRoomCount() != 0 && position == getBannerCount() + getHeaderCount() + getFlashCount()
                + getClassifyChannelCount() + getStockDataCount() + getInvestCount() + getViewpointCount() + getExpertListCount()
                + getCombinationCount()) {
            type = chatroomTitleType;
        } else if (getChatRoomCount() != 0 && position < getBannerCount() + getHeaderCount() + getFlashCount()
                + getClassifyChannelCount() + getStockDataCount() + getInvestCount() + getViewpointCount() + getExpertListCount()
                + getCombinationCount() + getChatRoomCount()) {
            type = chatroomType;
        } else {
            // Positions past the last section get the framework default, 0.
            type = super.getItemViewType(position);
        }

        return type;
    }

    /**
     * A fixed row counts as 1 when its View was supplied, and 0 otherwise.
     */
    private int getBannerCount() {
        return bannerView == null ? 0 : 1;
    }

    private int getHeaderCount(){
        return headerView == null ? 0 : 1;
    }

    private int getFlashCount() {
        return flashView == null ? 0 : 1;
    }

    /**
     * A title row plus one content row.
     */
    private int getClassifyChannelCount() {
        return classifyChannelView == null ? 0 : 2;
    }

    private int getStockDataCount() {
        return stockDataView == null ? 0 : 2;
    }

    private int getChatRoomCount() {
        return chatRoomView == null ? 0 : 2;
    }

    /**
     * Without an overview this returns 1, the title only. An empty list returns 0, which hides the
     * section. Otherwise it returns items plus title, so 3 items give 4.
     */
    private int getInvestCount() {
        return overview != null ? overview.investList.size() == 0 ? 0 : overview.investList.size() + 1 : 1;
    }

    private int getExpertListCount() {
        return expertListView == null ? 0 : 2;
    }

    /**
     * Same rule as getInvestCount, applied to topicList.
     */
    private int getViewpointCount() {
        return overview != null ? overview.topicList.size() == 0 ? 0 : overview.topicList.size() + 1 : 1;
    }

    /**
     * Same rule as getInvestCount, applied to combinationList.
     */
    private int getCombinationCount() {
        return overview != null ? overview.combinationList.size() == 0 ? 0 : overview.combinationList.size() + 1 : 1;
    }

    /**
     * These setters do not notify the adapter. Row counts change only on the next refresh, such as
     * setOverview.
     */
    public void setBannerView(View bannerView) {
        this.bannerView = bannerView;
    }

    public void setHeaderView(View headerView){
        this.headerView = headerView;
    }

    public void setFlashView(View flashView) {
        this.flashView = flashView;
    }

    public void setExpertListView(View expertListView) {
        this.expertListView = expertListView;
    }

    public void setClassifyChannelView(View classifyChannelView) {
        this.classifyChannelView = classifyChannelView;
    }

    public void setStockDataView(View stockDataView) {
        this.stockDataView = stockDataView;
    }

    public void setChatRoomView(View chatRoomView) {
        this.chatRoomView = chatRoomView;
    }

    /**
     * Opens the list screen for a section title, where type is the value stored by setType. A type
     * with no case, such as stockTitleType or the initial 0, does nothing.
     */
    private void openMoreActivity(int type) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (type) {
            case channelTitleType:
                intent.setClass(activity, ChannelAndExpertActivity.class);
                bundle.putString("TAB_PAGER", "CHANNEL");
                bundle.putBoolean("CAN_ADD", true);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                Analytics.trackEvent(activity, "find_tab_stat_3", "source", "分类频道_更多");
                break;

            case combinationTitleType:
                intent.setClass(activity, CombinationActivity.class);
                bundle.putString("TAB_PAGER", "RANK_TAG");
                intent.putExtras(bundle);
                activity.startActivity(intent);
                Analytics.trackEvent(activity, "find_tab_stat_3", "source", "投资组合_更多");
                break;

            case investTitleType:
                intent.setClass(activity, ListActivity.class);
                // Invest and viewpoint share ListActivity. Only LIST_ACTIVITY_TAG tells them
                // apart: 1 here, 0 below.
                bundle.putInt("LIST_ACTIVITY_TAG", 1);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                Analytics.trackEvent(activity, "find_tab_stat_3", "source", "投资机会_更多");
                break;

            case viewpointTitleType:
                intent.setClass(activity, ListActivity.class);
                bundle.putInt("LIST_ACTIVITY_TAG", 0);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                Analytics.trackEvent(activity, "find_tab_stat_3", "source", "专家观点_更多");
                break;

            case expertTitleType:
                intent.setClass(activity, ChannelAndExpertActivity.class);
                bundle.putString("TAB_PAGER", "EXPERT");
                bundle.putBoolean("CAN_ADD", true);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                Analytics.trackEvent(activity, "find_tab_stat_3", "source", "投资专家_更多");
                break;

            case chatroomTitleType:
                intent.setClass(activity, ChatroomListActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                Analytics.trackEvent(activity, "find_tab_stat_3", "source", "专家聊天室_更多");
                break;
        }
    }

    /**
     * Marks the topic read before launching, so its title shows G3 the next time the row binds.
     * Request code 1 matches the combination detail launch.
     */
    private void openTopicDetail(int topicId) {
        AppUIUtils.markTopicRead("topicId_" + topicId);
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("topicId", String.valueOf(topicId));
        intent.putExtras(bundle);
        Analytics.trackEvent(activity, "viewpoint_access_3", "source", "首页");
        activity.startActivityForResult(intent, 1);
    }

    private void onInvestItemClick(InvestItemInfo investItemInfo, View v) {
        openTopicDetail(investItemInfo.topicId);
        Analytics.trackEvent(activity, "find_tab_stat_3", "source", "投资机会推荐");
    }

    /**
     * The stock id is read from the holder at tap time, not when the listener was set.
     */
    final void onStock1Click(AppUICommonalityHolder.InvestmentViewHolder holder, View v) {
        String stockId = holder.stockId1;
        openStockDetail(stockId);
    }

    final void onStock2Click(AppUICommonalityHolder.InvestmentViewHolder holder, View v) {
        String stockId = holder.stockId2;
        openStockDetail(stockId);
    }

    private void onStock3Click(AppUICommonalityHolder.InvestmentViewHolder holder, View v) {
        String stockId = holder.stockId3;
        openStockDetail(stockId);
    }

    private void openStockDetail(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("stockId", id);
        StockDetailActivity.launchWithBundle(activity, bundle);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        private BannerViewHolder(View itemView) {
            super(itemView);

        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout recommendLayout;
        public HeaderViewHolder(View itemView){
            super(itemView);
            // The row carries no per-item data, and this layout is handed to the fragment on every
            // bind.
            recommendLayout = (LinearLayout)itemView.findViewById(R.id.recommemd_ll);
        }
    }

    public class FlashViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_flash_blank_side_ll)
        LinearLayout ll_FlashBlankSideLl;
        @BindView(R.id.id_flash_new_icon)
        ImageView ll_FlashNewIcon;
        @BindView(R.id.id_flash_content)
        TextView tv_content;
        @BindView(R.id.id_flash_time)
        TextView tv_time;

        public FlashViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Attached once in the constructor, since the flash row opens the same screen whatever
            // it shows.
            itemView.setOnClickListener((v) -> onFlashClick(v));
        }

        final void onFlashClick(View view) {
            Intent intent = new Intent(activity, FlashNewActivity.class);
            activity.startActivity(intent);
            Analytics.trackEvent(activity,"find_tab_stat_3","source","快讯");
        }
    }

    public class ClassifyChannelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        public ClassifyChannelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The adapter comes from the list inside the supplied view. It must already be a
            // ClassifyChannelAdapter when the holder is created.
            channelAdapter = (ClassifyChannelAdapter) recyclerView.getAdapter();
        }

        ClassifyChannelAdapter channelAdapter;
    }

    public class StockDataViewHolder extends RecyclerView.ViewHolder {
        public StockDataViewHolder(View itemView) {
            super(itemView);

        }

    }

    public class ItemTitleBarHolder extends RecyclerView.ViewHolder {
        /**
         * Stays 0 until setType runs, and openMoreActivity ignores 0.
         */
        private int type = 0;

        @BindView(R.id.id_text_title)
        TextView TextTitle;
        @BindView(R.id.id_text_more)
        ImageView TextMore;
        @BindView(R.id.sp_ll)
        LinearLayout spll;

        public ItemTitleBarHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener((v) -> onTitleClick(v));
        }

        private void onTitleClick(View view) {
            openMoreActivity(type);
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }


    }

    public class ExpertViewPointHolder extends RecyclerView.ViewHolder {
        /**
         * Filled on bind. A tap before any bind opens topic 0.
         */
        int topicId = 0;
        int type = 0;

        @BindView(R.id.title)
        TextView tv_title;
        @BindView(R.id.describe)
        TextView tv_describe;
        @BindView(R.id.picture)
        ImageView iv_picture;
        @BindView(R.id.id_imageView_expert)
        CircleImageView iv_avatar;
        @BindView(R.id.id_textView_expert)
        TextView tv_name;
        @BindView(R.id.time)
        TextView tv_time;


        public ExpertViewPointHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener((e) -> onViewpointClick(e));
        }

        final void onViewpointClick(View view) {
            // Types 5 and 6 send an extra channel event before the common one.
            if(type == 5||type ==6 ){
                Analytics.trackEvent(activity,"channel_access_3", "source","发现页推荐位");
            }
            Analytics.trackEvent(activity,"find_tab_stat_3","source","专家观点推荐");
            openTopicDetail(topicId);
        }

    }

    public class CombinationHolder extends RecyclerView.ViewHolder {
        /**
         * Set on bind and passed to CombinationDetailActivity as combinationId.
         */
        long combinationId = 0;

        @BindView(R.id.combination_title)
        TextView tv_combinationTitle;
        @BindView(R.id.combination_new)
        TextView tv_combinationNew;
        @BindView(R.id.combination_describe)
        TextView tv_combinationDescribe;
        @BindView(R.id.avatar)
        CircleImageView iv_avatar;
        @BindView(R.id.expert_name)
        TextView tv_name;
        @BindView(R.id.id_amount)
        TextView tv_Amount;
        @BindView(R.id.id_tag)
        TextView tv_Tag;

        public CombinationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener((e) -> onCombinationClick(e));
        }

        final void onCombinationClick(View view) {
            Intent intent = new Intent(activity, CombinationDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putLong("combinationId", combinationId);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1);
            Analytics.trackEvent(activity,"find_tab_stat_3","source","投资组合推荐");
        }

    }

    public class ChatRoomHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_chatroom_list)
        RecyclerView listChatroomList;

        MessageChatroomListAdapter chatroomAdapter;

        public ChatRoomHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The inner list's adapter must already be a MessageChatroomListAdapter when the
            // holder is created.
            chatroomAdapter = (MessageChatroomListAdapter) listChatroomList.getAdapter();
        }
    }

    public class ExpertListView extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        ExpertListAdapter expertAdapter;

        public ExpertListView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The inner list's adapter must already be an ExpertListAdapter when the holder is
            // created.
            expertAdapter = (ExpertListAdapter) recyclerView.getAdapter();
        }
    }


}
