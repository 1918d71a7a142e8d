package torritec.com.easestock.ui.adapter;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;

import java.util.List;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.StockCommentVO;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.activity.ThemeDetailActivity;
import torritec.com.easestock.util.StringUtil;

/**
 * 评论列表 Adapter
 */
public class CommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 评论数据
     */
    private List<StockCommentVO> comments;

    /**
     * MyAppContext
     */
    private MyAppContext appContext;

    /**
     * BitmapUtils
     */
    private BitmapUtils bitmapUtils;

    /**
     * Fragment
     */
    public Fragment fragment;

    /**
     * imageView
     */
    private ImageView imageView;

    /**
     * 设定数据
     */
    public CommentListAdapter(MyAppContext appContext, Fragment fragment, List<StockCommentVO> comments) {
        super();
        this.appContext = appContext;
        this.fragment = fragment;
        // The list is kept as passed. Null is allowed and counts as zero items.
        this.comments = comments;

        bitmapUtils = BitmapHelp.getBitmapUtils(appContext);
    }

    /**
     * 新建ViewHolder
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recommend_theme_list_item, parent, false);
        return null;
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType is not overridden, so RecyclerView's default returns 0 for every
        // position and this branch runs for all rows.
        int itemViewType = getItemViewType(position);

        if (itemViewType == 0) {
            CommentViewHolder viewHolder = (CommentViewHolder) holder;

            // The holder is static and cannot reach the adapter's fields. Its click listener reads
            // fragment, so both are assigned on every bind.
            viewHolder.appContext = appContext;
            viewHolder.fragment = fragment;

            StockCommentVO vo = this.comments.get(position);

            // 头像
            bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_image);
            // The load-failed image is configured before display so that a failed load falls back
            // to it.
            bitmapUtils.display(viewHolder.avatarView, vo.getAvatarThumb());

            viewHolder.dateView.setText(StringUtil.formatSlashDate(vo.getUpdateTime()));
            // The comment id is stored as themeId. The click listener reads it at click time to
            // open the theme detail screen.
            viewHolder.themeId = String.valueOf(vo.getId());
        }
    }

    /**
     * 获取ItemView数量
     */
    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }

    /**
     * CommentViewHolder 类
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        /**
         * 日期
         */
        public TextView dateView;

        public TextView contentView;

        public TextView infoView;

        /**
         * 头像
         */
        public TextView avatarView;

        public ImageView iconView;

        public ImageView badgeView;

        /**
         * MyAppContext
         */
        public MyAppContext appContext;

        /**
         * Fragment
         */
        public Fragment fragment;

        /**
         * 主题ID
         */
        public String themeId = "";

        /**
         * 增加itemView的setOnClickListener事件
         */
        public CommentViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The activity is looked up from the fragment at click time, which relies on a
                    // bind having set fragment first.
                    intent.setClass(fragment.getActivity(), ThemeDetailActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putString("themeId", themeId);
                    intent.putExtras(bundle);

                    fragment.getActivity().startActivityForResult(intent, 1);
                }
            });
        }
    }
}
