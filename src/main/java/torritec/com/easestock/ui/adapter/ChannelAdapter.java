/*
 * Shows a RecyclerView list of channels in one of two modes fixed at construction: subscription
 * cards built from the all-channels list, or compact rows built from the followed-channels list.
 * setData takes a map holding both lists and triggers a full refresh; getItemCount and
 * getItemViewType then read only the current mode's list, turning an empty list into a single
 * placeholder row. onBindViewHolder fills each holder and loads avatars through Glide, dropping
 * images that arrive after the holder was rebound. Holder clicks open channel or topic detail
 * screens, and the follow button hands off to the fragment after a login check.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import torritec.com.easestock.R;
import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.model.ChannelItemInfo;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.activity.ChannelDetailActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;
import torritec.com.easestock.ui.fragment.ChannelFragment;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.utils.TimeUtils;
import torritec.com.easestock.widget.LoginAlertDialog;

/**
 * Relies on the inherited activity field for inflating, image loading and starting screens.
 */
public class ChannelAdapter extends ListActivityAdapter {
    /**
     * View type codes; getItemViewType returns one of these three for the whole list, never a mix.
     */
    private static final int TYPE_SUBSCRIPTION = 0;
    private static final int TYPE_NORMAL = 2;
    private static final int TYPE_NO_CONTENT = 3;

    ChannelFragment fragment;
    /**
     * Both lists come from setData: channels is read only in subscription mode, followChannels
     * only in normal mode.
     */
    private List<ChannelItemInfo> channels;
    private List<ChannelItemInfo> followChannels;
    /**
     * Chooses which list drives the adapter; set once in the constructor from fragment.isCanAdd().
     */
    private boolean showSubscriptions = false;

    public ChannelAdapter(ChannelFragment fragment) {
        super();
        this.fragment = fragment;
        // Needs an attached fragment, because getActivity() is null otherwise and every inflate
        // and navigation uses this field.
        this.activity = fragment.getActivity();
        this.showSubscriptions = fragment.isCanAdd();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case TYPE_SUBSCRIPTION:
                // Inflating with a null parent drops the layout root's own layout params, which is
                // why the placeholder case sets them explicitly.
                view = LayoutInflater.from(activity).inflate(R.layout.item_channel_subscription, null, false);
                holder = new SubscriptionHolder(view);
                break;
            case TYPE_NORMAL:
                view = LayoutInflater.from(activity).inflate(R.layout.item_channel_normal, null, false);
                holder = new NormalItemHolder(view);
                break;
            case TYPE_NO_CONTENT:
                view = LayoutInflater.from(activity).inflate(R.layout.layout_no_content_text, null, false);
                // MATCH_PARENT in both directions lets the single placeholder row fill the
                // RecyclerView.
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
                holder = new NoContent(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_SUBSCRIPTION:
                final SubscriptionHolder subscriptionHolder = (SubscriptionHolder) holder;

                if (channels != null) {
                    // position indexes the list directly, since in subscription mode every row is
                    // a channel and there is no header row.
                    ChannelItemInfo item = channels.get(position);

                    // position is what the follow button later passes to fragment.toggleFollow,
                    // and channelId is what the image callback and the channel click read.
                    subscriptionHolder.position = position;
                    subscriptionHolder.channelId = item.channelId;

                    // 默认都隐藏
                    subscriptionHolder.ll_topic1.setVisibility(View.GONE);
                    subscriptionHolder.ll_topic2.setVisibility(View.GONE);
                    subscriptionHolder.ll_topic3.setVisibility(View.GONE);

                    // isFollowing 0 means not followed and shows the filled 关注 button; any other
                    // value shows the 已关注 style, and following records the state the button click
                    // will toggle from.
                    if (item.isFollowing == 0) {
                        subscriptionHolder.btm_join.setBackgroundResource(R.drawable.join_button_bg);
                        subscriptionHolder.btm_join.setTextColor(ResourceUtils.getColor(R.color.white));
                        subscriptionHolder.btm_join.setText("关注");
                        subscriptionHolder.following = false;
                    } else {
                        subscriptionHolder.btm_join.setBackgroundResource(R.drawable.has_joined_buttom_bg);
                        subscriptionHolder.btm_join.setTextColor(ResourceUtils.getColor(R.color.G1));
                        subscriptionHolder.btm_join.setText("已关注");
                        subscriptionHolder.following = true;
                    }
                    // The new tag shows when TimeUtils.isNotAfterYesterday is true for createTime
                    // and is hidden otherwise, so a recycled holder never keeps a stale tag.
                    if (TimeUtils.isNotAfterYesterday(item.createTime)) {
                        subscriptionHolder.iv_newTag.setVisibility(View.VISIBLE);
                    } else {
                        subscriptionHolder.iv_newTag.setVisibility(View.GONE);
                    }
                    subscriptionHolder.tv_title.setText(item.name);
                    subscriptionHolder.tv_describe.setText(item.briefIntroText);
                    // Each topic row becomes visible only if the list reaches its index, e.g. two
                    // topics show rows 1 and 2 while row 3 stays hidden from the reset above; a
                    // hidden row keeps its old topicId but, being GONE, gets no clicks.
                    if (item.topicList != null && item.topicList.size() > 0) {
                        subscriptionHolder.ll_topic1.setVisibility(View.VISIBLE);
                        subscriptionHolder.topicId1 = item.topicList.get(0).topicId;
                        subscriptionHolder.tv_item_content1.setText(item.topicList.get(0).title);
                        subscriptionHolder.tv_item_time1.setText(StringUtil.formatShortDate(item.topicList.get(0).topicDateTime));
                    }
                    if (item.topicList != null && item.topicList.size() > 1) {
                        subscriptionHolder.ll_topic2.setVisibility(View.VISIBLE);
                        subscriptionHolder.topicId2 = item.topicList.get(1).topicId;
                        subscriptionHolder.tv_item_content2.setText(item.topicList.get(1).title);
                        subscriptionHolder.tv_item_time2.setText(StringUtil.formatShortDate(item.topicList.get(1).topicDateTime));
                    }
                    if (item.topicList != null && item.topicList.size() > 2) {
                        subscriptionHolder.ll_topic3.setVisibility(View.VISIBLE);
                        subscriptionHolder.topicId3 = item.topicList.get(2).topicId;
                        subscriptionHolder.tv_item_content3.setText(item.topicList.get(2).title);
                        subscriptionHolder.tv_item_time3.setText(StringUtil.formatShortDate(item.topicList.get(2).topicDateTime));
                    }

                    // Placeholder bitmap first, so a recycled holder does not show the previous
                    // channel's avatar while Glide loads.
                    subscriptionHolder.iv_picture.setImageBitmap(ResourceUtils.decodeBitmap(R.drawable.translucence_black_bg));
                    final long subscriptionChannelId = item.channelId;
                    Glide.with(activity).load(item.avatarThumb).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            // Glide finishes asynchronously; if the holder was rebound meanwhile,
                            // e.g. from channel 7 to channel 12, the late bitmap for 7 fails 7 ==
                            // 12 and is dropped.
                            if (bitmap != null && subscriptionHolder.channelId == subscriptionChannelId) {
                                subscriptionHolder.iv_picture.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
                break;
            case TYPE_NORMAL:
                final NormalItemHolder normalHolder = (NormalItemHolder) holder;

                if (followChannels != null) {
                    // Same direct indexing as above, on the followed list in normal mode.
                    ChannelItemInfo item = followChannels.get(position);

                    normalHolder.channelId = item.channelId;
                    // type is kept only for the click handler's analytics check.
                    normalHolder.type = item.type;
                    normalHolder.tv_title.setText(item.name);
                    normalHolder.tv_describe.setText(item.briefIntroText);
                    normalHolder.iv_picture.setImageBitmap(ResourceUtils.decodeBitmap(R.drawable.translucence_black_bg));
                    final long normalChannelId = item.channelId;
                    // Same late-image guard as the subscription case, keyed on channelId.
                    Glide.with(activity).load(item.avatarThumb).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            if (bitmap != null && normalHolder.channelId == normalChannelId) {
                                normalHolder.iv_picture.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
                break;
            case TYPE_NO_CONTENT:
                // Placeholder text and icon are set only in normal mode; in subscription mode an
                // empty list shows whatever the inflated layout holds.
                if (showSubscriptions == false) {
                    NoContent noContentHolder = (NoContent) holder;
                    noContentHolder.tv_Desc.setText("关注行业主题频道\n实时跟踪最新的资讯消息");
                    noContentHolder.iv_Icon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.b7_1_pindao_kong));
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type = TYPE_NO_CONTENT;
        // Every position gets the same type: the current mode's list picks its card type if
        // non-empty, otherwise the placeholder type; a null list also yields the placeholder,
        // though getItemCount then returns 0.
        if (showSubscriptions == false) {
            if (followChannels != null && followChannels.size() > 0) {
                type = TYPE_NORMAL;
            }
        } else {
            if (channels != null && channels.size() > 0) {
                type = TYPE_SUBSCRIPTION;
            }
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, an empty list 1 placeholder row, and n channels n rows; e.g.
        // normal mode with an empty followed list shows one NoContent row.
        int count = 0;
        // 是否显示关注栏目
        if (showSubscriptions == false) {
            if (followChannels != null) {
                count = followChannels.size() > 0 ? followChannels.size() : 1;
            }
        } else {
            if (channels != null) {
                count = channels.size() > 0 ? channels.size() : 1;
            }
        }
        return count;
    }

    /**
     * Opens ChannelDetailActivity with the id stored as a long under channelId, started for result
     * so the activity's onActivityResult sees request code 1.
     */
    private void openChannelDetail(long cid) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putLong("channelId", cid);
        intent.putExtras(bundle);
        intent.setClass(activity, ChannelDetailActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Passes topicId as a String, not an int, and uses the same request code 1 as channel detail,
     * so results from both screens arrive with the same code.
     */
    private void openTopicDetail(int topicId) {
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("topicId", String.valueOf(topicId));
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void setData(final Object data) {
        if (data != null) {
            // Unchecked cast: data must be a map of channel lists; a missing key leaves that list
            // null, which getItemCount turns into zero rows for that mode.
            Map<String, List<ChannelItemInfo>> map = (Map<String, List<ChannelItemInfo>>)data;
            followChannels = map.get("m_followChannelList");
            channels = map.get("m_channelList");
        } else {
            // Null data resets both lists to empty rather than null, so the current mode shows one
            // placeholder row.
            followChannels = new ArrayList<>();
            channels = new ArrayList<>();
        }
        // Full refresh, since both lists and thus the count and view type can change at once.
        notifyDataSetChanged();
    }

    /**
     * Card for one channel in subscription mode, with up to three topic rows; onBindViewHolder
     * writes the ids and flags below before any click can use them.
     */
    class SubscriptionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.picture)
        ImageView iv_picture;
        @BindView(R.id.new_tag)
        ImageView iv_newTag;
        @BindView(R.id.title)
        TextView tv_title;
        @BindView(R.id.describe)
        TextView tv_describe;
        @BindView(R.id.subscription)
        Button btm_join;

        @BindView(R.id.content1)
        TextView tv_item_content1;
        @BindView(R.id.time1)
        TextView tv_item_time1;
        @BindView(R.id.topic1)
        LinearLayout ll_topic1;

        @BindView(R.id.content2)
        TextView tv_item_content2;
        @BindView(R.id.time2)
        TextView tv_item_time2;
        @BindView(R.id.topic2)
        LinearLayout ll_topic2;

        @BindView(R.id.content3)
        TextView tv_item_content3;
        @BindView(R.id.time3)
        TextView tv_item_time3;
        @BindView(R.id.topic3)
        LinearLayout ll_topic3;

        @BindView(R.id.channel)
        LinearLayout ll_channel;

        /**
         * State copied in by onBindViewHolder and read by the click listeners, which are set once
         * here and stay across every rebind.
         */
        int position = 0;
        boolean following = false;
        long channelId = 0;
        int topicId1 = 0;
        int topicId2 = 0;
        int topicId3 = 0;

        public SubscriptionHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            ll_channel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openChannelDetail(channelId);
                }
            });

            ll_topic1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTopicDetail(topicId1);
                }
            });

            ll_topic2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTopicDetail(topicId2);
                }
            });

            ll_topic3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTopicDetail(topicId3);
                }
            });

            // Following requires a session: if the session DAO is missing or reports logged out, a
            // login prompt for the follow feature appears; otherwise the fragment toggles using
            // the state and position from the last bind.
            btm_join.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (EStockApp.instance.getComponents().getUserSessionDao() != null) {
                        if (EStockApp.instance.getComponents().getUserSessionDao().isLoggedIn()) {
                            //已登录
                            fragment.toggleFollow(following, position);
                        } else {
                            LoginAlertDialog.showLoginAlertForFeature(activity, "关注频道");
                        }
                    } else {
                        LoginAlertDialog.showLoginAlertForFeature(activity, "关注频道");
                    }

                }
            });
        }
    }

    /**
     * Row for one followed channel in normal mode; the whole item view opens the channel.
     */
    class NormalItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.picture)
        ImageView iv_picture;
        @BindView(R.id.title)
        TextView tv_title;
        @BindView(R.id.describe)
        TextView tv_describe;
        @BindView(R.id.go)
        ImageView iv_go;

        long channelId;
        int type = 0;

        public NormalItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Types 5 and 6 also log the channel_access_3 event with a source value; every
                    // type then opens the channel detail.
                    if (type == 5 || type == 6) {
                        Analytics.trackEvent(activity, "channel_access_3", "source", "频道列表页");
                    }
                    openChannelDetail(channelId);
                }
            });
        }
    }

    /**
     * Placeholder row shown when the current mode's list is empty.
     */
    class NoContent extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_layout_desc)
        TextView tv_Desc;
        @BindView(R.id.img_layout_icon)
        ImageView iv_Icon;

        public NoContent(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
