/*
 * Feeds a RecyclerView of experts for ExpertFragment in one of two modes fixed at construction: a
 * followable list with a follow button, or a browse list without it. setData takes both lists from
 * a map and refreshes the view. getItemCount and getItemViewType pick the list by mode and fall
 * back to a single empty-state row, and onCreateViewHolder and onBindViewHolder build and fill
 * rows to match. Row clicks open the expert detail screen, and follow-button clicks go back to the
 * fragment's toggleFollow with the row's position and current follow state.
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
import torritec.com.easestock.model.ExpertDetailInfo;
import torritec.com.easestock.ui.activity.ExpertDetailActivity;
import torritec.com.easestock.ui.fragment.ExpertFragment;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.widget.CircleImageView;
import torritec.com.easestock.widget.LoginAlertDialog;

/**
 * 专家页适配器
 */
public class ExpertFragmentAdapter extends ListActivityAdapter {

    private List<ExpertDetailInfo> expertList;//正常请求数据
    private List<ExpertDetailInfo> followedExpertList;//使用浏览模式时，显示的专家

    /**
     * Assigned only in the constructor after this initial false, so the mode chosen there holds
     * for the adapter's whole life; setData cannot switch it.
     */
    private boolean loggedIn = false;//true 为正常模式（可关注），false 为浏览模式

    private static final int TYPE_EXPERT = 0;               //正常显示专家页面
    private static final int TYPE_FOLLOWED_EXPERT = 1;      //浏览模式时，显示专家
    private static final int TYPE_NO_CONTENT = 2;               //无数据时，显示无内容

    ExpertFragment fragment;

    /**
     * Reads the mode from the fragment once, and the fragment must already be attached for
     * getActivity to give a usable activity.
     */
    public ExpertFragmentAdapter(ExpertFragment f) {
        fragment = f;
        activity = fragment.getActivity();
        loggedIn = fragment.isCanAdd();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = LayoutInflater.from(activity).inflate(R.layout.item_expert_view, null, false);
        // TYPE_EXPERT and TYPE_FOLLOWED_EXPERT use the same item layout and ItemHolder; the mode
        // only changes how those rows are bound.
        switch (viewType) {
            case TYPE_EXPERT: {
                view = LayoutInflater.from(activity).inflate(R.layout.item_expert_view, null, false);
                viewHolder = new ItemHolder(view);
                break;
            }
            case TYPE_FOLLOWED_EXPERT:
                view = LayoutInflater.from(activity).inflate(R.layout.item_expert_view, null, false);
                viewHolder = new ItemHolder(view);
                break;
            case TYPE_NO_CONTENT:
                view = LayoutInflater.from(activity).inflate(R.layout.layout_no_content_text, null, false);
                // Full-size layout params let the single empty-state row fill the list area, since
                // inflating with a null parent leaves the view without params of its own.
                view.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                viewHolder = new NoContent(view);
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty row gets its custom hint and icon only in browse mode; in followable mode the
        // layout's own content stays.
        if (getItemViewType(position) == TYPE_NO_CONTENT) {
            if (!loggedIn) {
                NoContent noContent = (NoContent) holder;
                noContent.tv_Desc.setText("关注行业专家\n实时跟踪最新的资讯消息");
                noContent.iv_Icon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.b7_1_zhuanjia_kong));
            }
            return;
        }
        ExpertDetailInfo expert = new ExpertDetailInfo();
        final ItemHolder itemHolder = (ItemHolder) holder;
        //正常模式
        if (loggedIn) {
            itemHolder.btm_join.setVisibility(View.VISIBLE);
            itemHolder.position = position;
            // position can index expertList directly because the empty-state row is never mixed in
            // with expert rows.
            expert = expertList.get(position);

            // Both branches reset the button's look and following, since a recycled holder may
            // still carry the previous expert's state; any non-zero isFollowing counts as
            // followed.
            if (expert.isFollowing == 0) {//未关注
                itemHolder.btm_join.setBackgroundResource(R.drawable.join_button_bg);
                itemHolder.btm_join.setTextColor(ResourceUtils.getColor(R.color.white));
                itemHolder.btm_join.setText("关注");
                itemHolder.following = false;
            } else {//已关注
                itemHolder.btm_join.setBackgroundResource(R.drawable.has_joined_buttom_bg);
                itemHolder.btm_join.setTextColor(ResourceUtils.getColor(R.color.G1));
                itemHolder.btm_join.setText("已关注");
                itemHolder.following = true;
            }
        } else {//浏览模式
            itemHolder.btm_join.setVisibility(View.GONE);
            // The button is hidden here, so position and following are left unset in browse mode.
            expert = followedExpertList.get(position);
        }
        //专家ID，点击用
        itemHolder.expertId = expert.expertId;
        //头像
        itemHolder.iv_avatar.setImageBitmap(ResourceUtils.decodeBitmap(R.drawable.default_avatar));
        // The default avatar shows at once, and the Glide bitmap is applied only if the holder
        // still shows the same expert. If the holder is rebound, for example from expert 12 to 40,
        // before the bitmap for 12 arrives, that stale image is dropped.
        final long avatarExpertId = expert.expertId;
        Glide.with(activity).load(expert.avatarThumb).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (itemHolder.expertId == avatarExpertId) {
                    itemHolder.iv_avatar.setImageBitmap(resource);
                }
            }
        });

        itemHolder.tv_name.setText(expert.nickname);
        // Only the first tag is shown; with no tags the background is set to 0, which removes it,
        // so a recycled row does not keep an old tag.
        if (expert.tagList != null && expert.tagList.size() > 0) {
            itemHolder.tv_expertTag.setBackgroundResource(R.drawable.expert_tag_yellow_bg);
            itemHolder.tv_expertTag.setText(expert.tagList.get(0));
        } else {
            itemHolder.tv_expertTag.setBackgroundResource(0);
            itemHolder.tv_expertTag.setText("");
        }
        itemHolder.tv_content.setText(expert.introduction);
        // Appending an empty string turns the counts into text, so setText receives a string
        // instead of a numeric argument.
        itemHolder.tv_fansNumber.setText(expert.followSum + "");
        itemHolder.tv_viewpointNumber.setText(expert.topicNum + "");
    }


    @Override
    public int getItemCount() {
        // Example: three followed experts in browse mode give 3, an empty list gives 1 (the
        // empty-state row), and a null list gives 0 rows.
        int size = 0;
        if (!loggedIn) {//浏览模式
            if (followedExpertList != null) {
                size = followedExpertList.size() > 0 ? followedExpertList.size()
                        : 1/*没有数据显示无内容时显示1*/;
            }
        } else {
            if (expertList != null) {
                size = expertList.size() > 0 ? expertList.size()
                        : 1/*没有数据显示无内容时显示1*/;
            }
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // The type ignores position: every row is an expert row when the current mode's list has
        // items, otherwise the one row is TYPE_NO_CONTENT.
        int type = TYPE_NO_CONTENT;
        if (!loggedIn) {//浏览模式
            if (followedExpertList != null && followedExpertList.size() > 0) {
                type = TYPE_FOLLOWED_EXPERT;
            }
        } else {
            if (expertList != null && expertList.size() > 0) {
                type = TYPE_EXPERT;
            }
        }
        return type;
    }

    @Override
    public void setData(Object data) {
        // Both lists are read from the map under these keys. A missing key leaves that list null,
        // which gives zero rows in its mode, while null data gives two empty lists and so one
        // empty-state row.
        if (data != null) {
            Map<String, List<ExpertDetailInfo>> map = (Map<String, List<ExpertDetailInfo>>) data;
            expertList = map.get("m_expertList");
            followedExpertList = map.get("m_followExpertList");
        } else {
            expertList = new ArrayList();
            followedExpertList = new ArrayList();
        }
        notifyDataSetChanged();
    }

    /**
     * Holds one expert row's views plus the expert id, position and follow state written by
     * onBindViewHolder; its click listeners read these values when a click happens, not when the
     * listeners are created.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar)
        CircleImageView iv_avatar;  //头像

        @BindView(R.id.name)
        TextView tv_name;    //名字

        @BindView(R.id.expert_tag)
        TextView tv_expertTag;//专家标签

        @BindView(R.id.fans_number)
        TextView tv_fansNumber;//粉丝数

        @BindView(R.id.viewpoint_number)
        TextView tv_viewpointNumber;//观点数

        @BindView(R.id.join)
        Button btm_join;//关注或取消关注

        @BindView(R.id.content)
        TextView tv_content; //专家简介

        boolean following = false;//是否已经关注
        int position = 0;//当前position
        long expertId = 0;//专家ID

        public ItemHolder(View view) {
            super(view);
            // The fields must be bound before the listener below is attached to btm_join.
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(activity, ExpertDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The id goes in as a string extra under expertId, and request code 1 lets the
                    // activity recognise the returning result.
                    bundle.putString("expertId", String.valueOf(expertId));
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, 1);
                }
            });
            btm_join.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A missing session DAO is handled like a logged-out user: both show the login
                    // prompt instead of toggling the follow state.
                    if (EStockApp.instance.getComponents().getUserSessionDao() != null) {
                        if (EStockApp.instance.getComponents().getUserSessionDao().isLoggedIn()) {
                            fragment.toggleFollow(following, position);
                        } else {
                            LoginAlertDialog.showLoginAlertForFeature(activity, "关注频道");
                        }
                    } else {
                        // 没有用户信息时提示登录
                        LoginAlertDialog.showLoginAlertForFeature(activity, "关注频道");
                    }
                }
            });
        }
    }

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
