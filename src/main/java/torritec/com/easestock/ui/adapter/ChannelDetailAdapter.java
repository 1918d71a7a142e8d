/*
 * Builds the scrolling list for a channel screen: a header with avatar, blurred backdrop, follow
 * button and description, an expandable block of related stocks, and a list of topic cards. The
 * expanded flag decides the row layout, which getItemCount and getItemViewType both derive from
 * channelInfo's stock and topic list sizes; onBindViewHolder maps a position back to a list index
 * with the same arithmetic. Clicking the show-more row flips expanded and reports the inserted or
 * removed rows, so those three methods must stay in step. Holder click handlers open stock, topic
 * or more-stock screens or call the activity's follow methods.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import torritec.com.easestock.R;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.model.ChannelDetailInfo;
import torritec.com.easestock.model.StockListVO;
import torritec.com.easestock.model.TopicItemInfo;
import torritec.com.easestock.ui.AppUICommonalityHolder;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.activity.ChannelDetailActivity;
import torritec.com.easestock.ui.activity.MoreStockActivity;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;
import torritec.com.easestock.utils.BitmapUtils;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;

/**
 * Row order when collapsed: head, show-more, topics. Expanded with n stocks: head, stock title, n
 * stock rows, check-more, show-more, topics, which puts n + 4 rows before the first topic.
 */
public class ChannelDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids; getItemViewType returns one per row and onCreateViewHolder switches on the
     * same values.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_STOCK_TITLE = 1;
    private static final int TYPE_STOCK_ITEM = 2;
    private static final int TYPE_CHECK_MORE = 3;
    private static final int TYPE_SHOW_MORE = 4;
    private static final int TYPE_INVESTMENT = 5;
    /**
     * Used as inflater and Glide context, intent source, and target of the follow callbacks.
     */
    private ChannelDetailActivity activity;
    /**
     * Replaced by setChannelInfo; starts as an empty instance rather than null.
     */
    private ChannelDetailInfo channelInfo = new ChannelDetailInfo();
    /**
     * Avatar kept after the first successful load, so later binds of the head skip Glide.
     */
    Bitmap avatarBitmap;
    /**
     * Blurred copy of avatarBitmap, made once and reused for the header backdrop.
     */
    Bitmap blurBitmap;
    /**
     * False shows only head, show-more and topics; true adds the stock block and lifts the
     * description's three-line limit.
     */
    private boolean expanded = false;

    public ChannelDetailAdapter(ChannelDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Creates the holder for a view type; a value outside the six types leaves holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case TYPE_HEAD:
                view = LayoutInflater.from(activity).inflate(R.layout.item_channel_head, null);
                holder = new ChannelHead(view);
                break;
            case TYPE_STOCK_TITLE:
                view = LayoutInflater.from(activity).inflate(R.layout.item_channel_correlation_stock_title, null, false);
                holder = new StockTitle(view);
                break;
            case TYPE_STOCK_ITEM:
                view = LayoutInflater.from(activity).inflate(R.layout.item_stock, null, false);
                holder = new StockItem(view);
                break;
            case TYPE_CHECK_MORE:
                view = LayoutInflater.from(activity).inflate(R.layout.item_channel_check_more_stock, null, false);
                holder = new CheckMoreStock(view);
                break;
            case TYPE_SHOW_MORE:
                view = LayoutInflater.from(activity).inflate(R.layout.item_channel_show_more_information, null, false);
                // Rows are inflated without a parent, so the layout root's params are not applied.
                // This row gets match-parent width and a fixed height from the dimension.
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ResourceUtils.getDimensionPixelSize(R.dimen.a8)));
                holder = new ShowMoreItem(view);
                break;
            case TYPE_INVESTMENT:
                view = LayoutInflater.from(activity).inflate(R.layout.item_investment_view, null, false);
                holder = new AppUICommonalityHolder.InvestmentViewHolder(view);
                break;
        }

        return holder;
    }

    /**
     * Binds each row from channelInfo, using the same position arithmetic as getItemViewType to
     * find the stock or topic index.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEAD:
                final ChannelHead head = (ChannelHead) holder;
                // The first bind starts an asynchronous load; the callback fills both images on
                // the holder captured here once the bitmap arrives.
                if (avatarBitmap == null) {
                    Glide.with(activity)
                            .load(channelInfo.avatarThumb)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    Logger.debug("头像获取成功");
                                    avatarBitmap = resource;
                                    // Blur radius 5 on the avatar produces the backdrop; computed
                                    // once per load and cached.
                                    blurBitmap = BitmapUtils.fastBlur(avatarBitmap, 5, false);
                                    head.iv_avatar.setImageBitmap(avatarBitmap);
                                    head.iv_blurBg.setImageBitmap(blurBitmap);
                                }
                            });
                } else {
                    head.iv_avatar.setImageBitmap(avatarBitmap);
                    // Covers an avatar that is present while no blurred copy exists yet.
                    if (blurBitmap == null) {
                        blurBitmap = BitmapUtils.fastBlur(avatarBitmap, 5, false);
                    }
                    head.iv_blurBg.setImageBitmap(blurBitmap);
                }
                head.tv_name.setText(channelInfo.name);
                // Only 1 gives the following look; onFollowClick treats any nonzero value as
                // following.
                if (channelInfo.isFollowing == 1) {
                    head.btm_join.setText("已关注");
                    head.btm_join.setTextColor(ResourceUtils.getColor(R.color.G1));
                    head.btm_join.setBackgroundResource(R.drawable.has_joined_buttom_bg);
                } else {
                    head.btm_join.setText("关注");
                    head.btm_join.setTextColor(ResourceUtils.getColor(R.color.white));
                    head.btm_join.setBackgroundResource(R.drawable.join_button_bg);
                }
                head.tv_describe.setText(channelInfo.briefIntroText);
                // Collapsed caps the description at three lines with an end ellipsis; expanded
                // allows up to 100. The show-more click rebinds row 0 so this branch runs again.
                if (expanded) {
                    head.tv_describe.setMaxLines(100);
                    head.tv_describe.setEllipsize(null);
                } else {
                    head.tv_describe.setMaxLines(3);
                    head.tv_describe.setEllipsize(TextUtils.TruncateAt.END);
                }
                break;
            // The title row has nothing to bind.
            case TYPE_STOCK_TITLE:
                final StockTitle title = (StockTitle) holder;
                break;
            case TYPE_STOCK_ITEM:
                StockItem item = (StockItem) holder;
                // Stock rows start after head and title, so the index is position - 2; position 4
                // shows stockList[2].
                if (channelInfo.stockList == null || channelInfo.stockList.size() <= 0 || position < 2) {
                    break;
                }
                StockListVO vo = channelInfo.stockList.get(position - 2);
                // Stored on the holder for onStockClick, because the holder is reused for other
                // positions.
                item.stockId = vo.stockId;
                // Falls back to stockName when name is blank.
                if (!StringUtil.isBlank((CharSequence) vo.name)) {
                    item.tv_stockName.setText(vo.name);
                } else {
                    item.tv_stockName.setText(vo.stockName);
                }
                item.tv_stockId.setText(vo.symbol);

                // Both values arrive as strings; Float.parseFloat throws NullPointerException on
                // null and NumberFormatException on non-numeric text.
                float current = Float.parseFloat(vo.current);
                float range = Float.parseFloat(vo.range);

                // The sign of the change picks the palette: above zero C2, below zero C3, exactly
                // zero grey tones.
                if (range > 0f) {
                    item.tv_price.setTextColor(ResourceUtils.getColor(R.color.C2));
                    item.tv_range.setTextColor(ResourceUtils.getColor(R.color.white));
                    item.tv_range.setBackgroundColor(ResourceUtils.getColor(R.color.C2));
                } else if (range < 0f) {
                    item.tv_price.setTextColor(ResourceUtils.getColor(R.color.C3));
                    item.tv_range.setTextColor(ResourceUtils.getColor(R.color.white));
                    item.tv_range.setBackgroundColor(ResourceUtils.getColor(R.color.C3));
                } else {
                    item.tv_price.setTextColor(ResourceUtils.getColor(R.color.G3));
                    item.tv_range.setTextColor(ResourceUtils.getColor(R.color.G1));
                    item.tv_range.setBackgroundColor(ResourceUtils.getColor(R.color.G5));
                }
                item.tv_price.setText(StringUtil.formatDecimal(current));
                // Formats the raw range string, not the parsed float.
                item.tv_range.setText(StringUtil.formatSignedPercentValue(vo.range));
                item.tv_price.setTextColor(ResourceUtils.getColor(R.color.G1));
                // Delisted or suspended stocks replace the percentage with a status label on grey;
                // delisted wins when both flags are 1.
                if (vo.isDelist == 1 || vo.suspensionInd == 1) {
                    item.tv_range.setBackgroundColor(ResourceUtils.getColor(R.color.G3));
                    if (vo.isDelist == 1) {
                        item.tv_range.setText("退市");
                    } else {
                        item.tv_range.setText("停牌");
                    }
                }

                break;
            case TYPE_CHECK_MORE:
                final CheckMoreStock checkMore = (CheckMoreStock) holder;
                // Copied so the click handler can pass it to MoreStockActivity.
                checkMore.channelId = channelInfo.channelId;
                break;
            case TYPE_SHOW_MORE:
                final ShowMoreItem showMore = (ShowMoreItem) holder;
                // The arrow icon follows expanded; the click handler rebinds this row after
                // toggling.
                if (expanded) {
                    showMore.iv_showMore.setImageDrawable(ResourceUtils.getDrawable(R.drawable.b9_shouqi));
                } else {
                    showMore.iv_showMore.setImageDrawable(ResourceUtils.getDrawable(R.drawable.b9_zhankai));
                }
                break;
            case TYPE_INVESTMENT:
                // Topics follow two fixed rows plus the stock block when expanded. With 3 stocks
                // expanded the block is 5 rows, the first topic sits at position 7, and 7 - 2 - 5
                // = 0; collapsed, position 2 maps to topic 0.
                int topicPosition = position - 2;
                int topicExPosition = topicPosition - getExpandedStockCount();
                TopicItemInfo itemInfo = channelInfo.topicList.get(topicExPosition);
                final AppUICommonalityHolder.InvestmentViewHolder topicHolder = (AppUICommonalityHolder.InvestmentViewHolder) holder;
                // Fills the card; the topic and stock ids read by the click handlers below are
                // taken from the holder.
                AppUIUtils.bindTopicView(topicHolder, itemInfo, channelInfo.expertInfoList, null);
                // Listeners are reset on every bind and read the holder's fields at click time, so
                // a recycled holder opens the ids of its current row.
                topicHolder.itemView.setOnClickListener(view -> onTopicClick(topicHolder, view));
                // The three stock slots are found by id in the card layout on each bind, and each
                // opens its own stock id.
                LinearLayout stock1Ll = (LinearLayout) topicHolder.itemView.findViewById(R.id.stock1);
                LinearLayout stock2Ll = (LinearLayout) topicHolder.itemView.findViewById(R.id.stock2);
                LinearLayout stock3Ll = (LinearLayout) topicHolder.itemView.findViewById(R.id.stock3);
                stock1Ll.setOnClickListener(view -> onFirstStockClick(topicHolder, view));
                stock2Ll.setOnClickListener(view -> onSecondStockClick(topicHolder, view));
                stock3Ll.setOnClickListener(view -> onThirdStockClick(topicHolder, view));
                break;
        }
    }

    /**
     * Opens topic detail with holder.topicId as the topic id string, using request code 1.
     */
    final void onTopicClick(AppUICommonalityHolder.InvestmentViewHolder holder, View view) {
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("topicId", String.valueOf(holder.topicId));
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Each stock slot of a topic card opens the detail screen for the matching id on the holder.
     */
    final void onFirstStockClick(AppUICommonalityHolder.InvestmentViewHolder holder, View view) {
        openStockDetail(holder.stockId1);
    }

    final void onSecondStockClick(AppUICommonalityHolder.InvestmentViewHolder holder, View view) {
        openStockDetail(holder.stockId2);
    }

    final void onThirdStockClick(AppUICommonalityHolder.InvestmentViewHolder holder, View view) {
        openStockDetail(holder.stockId3);
    }

    /**
     * Fixed head and show-more rows, plus the stock block if expanded, plus one row per topic; 3
     * stocks and 4 topics give 6 rows collapsed and 11 expanded.
     */
    @Override
    public int getItemCount() {
        return 2 + getExpandedStockCount() + getTopicCount();
    }

    /**
     * Title, stocks and check-more rows: n + 2 when expanded, 0 when collapsed. Also the insert
     * and remove count when toggling.
     */
    private int getExpandedStockCount() {
        return expanded ? channelInfo.stockList.size() + 2 : 0;
    }

    private int getTopicCount() {
        return channelInfo.topicList.size();
    }

    /**
     * Maps a position to a row type using the same layout as getItemCount. With 3 stocks expanded:
     * 0 head, 1 title, 2 to 4 stock, 5 check-more, 6 show-more, 7 and up topic.
     */
    @Override
    public int getItemViewType(int position) {

        // Starts as the stock title type, which position 1 keeps when expanded.
        int type = 1;
        if (position == 0) {
            type = TYPE_HEAD;
        } else if (expanded) {
            if (position == 1) {
                // stock title keeps the default type
            } else if (position < getExpandedStockCount()) {
                type = TYPE_STOCK_ITEM;
            } else if (position == getExpandedStockCount()) {
                type = TYPE_CHECK_MORE;
            } else if (position == getExpandedStockCount() + 1) {
                type = TYPE_SHOW_MORE;
            } else {
                type = TYPE_INVESTMENT;
            }
        } else {
            // Collapsed, show-more moves up directly under the head.
            if (position == 1) {
                type = TYPE_SHOW_MORE;
            } else {
                type = TYPE_INVESTMENT;
            }
        }
        return type;
    }

    /**
     * Header row; its follow button calls the activity according to channelInfo.isFollowing.
     */
    class ChannelHead extends RecyclerView.ViewHolder {

        @BindView(R.id.blur_background)
        ImageView iv_blurBg;
        @BindView(R.id.name)
        TextView tv_name;
        @BindView(R.id.avatar)
        ImageView iv_avatar;
        @BindView(R.id.join)
        Button btm_join;
        @BindView(R.id.describe)
        TextView tv_describe;

        public ChannelHead(View view) {
            super(view);

            // Binds the annotated fields before the listener below uses btm_join.
            ButterKnife.bind(this, view);

            btm_join.setOnClickListener(v -> onFollowClick(v));
        }

        /**
         * Reads channelInfo at click time rather than bind time, so it sees the latest data given
         * to setChannelInfo.
         */
        final void onFollowClick(View view) {
            if (channelInfo.isFollowing == 0) {
                activity.follow();
            } else {
                activity.cancelFollow();
            }
        }
    }

    /**
     * Title row with no bound views.
     */
    class StockTitle extends RecyclerView.ViewHolder {

        public StockTitle(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * One related stock row; the whole row is clickable.
     */
    class StockItem extends RecyclerView.ViewHolder {

        @BindView(R.id.stockName)
        TextView tv_stockName;
        @BindView(R.id.stockId)
        TextView tv_stockId;
        @BindView(R.id.price)
        TextView tv_price;
        @BindView(R.id.range)
        TextView tv_range;
        /**
         * Id of the stock last bound to this holder, read by onStockClick.
         */
        String stockId = new String();

        public StockItem(View view) {
            super(view);

            ButterKnife.bind(this, view);

            itemView.setOnClickListener(v -> onStockClick(v));
        }

        final void onStockClick(View view) {
            openStockDetail(stockId);
        }
    }

    /**
     * Shared by stock rows and topic card stock slots; passes the id under the key stockId.
     */
    private void openStockDetail(String stockId) {
        Bundle bundle = new Bundle();
        bundle.putString("stockId", stockId);
        StockDetailActivity.start(activity, bundle);
    }

    /**
     * Row linking to the full stock list of this channel.
     */
    class CheckMoreStock extends RecyclerView.ViewHolder {

        /**
         * Set on every bind from channelInfo.channelId.
         */
        long channelId = 0;
        @BindView(R.id.more_stock)
        TextView tv_moreStock;

        public CheckMoreStock(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            tv_moreStock.setOnClickListener(v -> onMoreStockClick(v));
        }

        /**
         * Sends channelId and the channel name, with request code 1 like the topic screen.
         */
        final void onMoreStockClick(View v) {
            Intent intent = new Intent(activity, MoreStockActivity.class);

            Bundle bundle = new Bundle();
            bundle.putLong("channelId", channelId);
            // Allows for a null channelInfo passed in through setChannelInfo.
            if (channelInfo != null) {
                bundle.putString("name", channelInfo.name);
            }
            intent.putExtras(bundle);

            activity.startActivityForResult(intent, 1);
        }
    }

    /**
     * Toggle row whose arrow expands or collapses the stock block.
     */
    class ShowMoreItem extends RecyclerView.ViewHolder {

        @BindView(R.id.showMore)
        ImageView iv_showMore;

        public ShowMoreItem(View view) {
            super(view);

            ButterKnife.bind(this, view);

            iv_showMore.setOnClickListener(v -> onShowMoreClick(v));
        }

        /**
         * Toggles expanded and reports the change as inserts or removals at position 1, so
         * RecyclerView updates only those rows instead of rebinding all.
         */
        final void onShowMoreClick(View view) {
            // Rebinds the head so the description switches between three lines and full length.
            notifyItemChanged(0);
            // rows shown while expanded, needed to remove them on collapse
            int removedCount = getExpandedStockCount();
            expanded = !expanded;
            if (expanded) {
                // Expanding inserts title, n stocks and check-more at position 1, pushing
                // show-more from 1 to n + 3.
                notifyItemRangeInserted(1, getExpandedStockCount());
            } else {
                notifyItemRangeRemoved(1, removedCount);
            }
            // Show-more sits right after the stock block, at 1 collapsed or n + 3 expanded, and is
            // rebound to swap the arrow.
            notifyItemChanged(getExpandedStockCount() + 1);
        }
    }

    /**
     * Swaps the data and refreshes every row; expanded and the cached avatar and blur bitmaps stay
     * as they were.
     */
    public void setChannelInfo(ChannelDetailInfo info) {
        this.channelInfo = info;

        notifyDataSetChanged();
    }

}
