/*
 * Groups shared view holders. InvestmentViewHolder caches the views of one investment list item,
 * along with a few values describing what that item shows. Its constructor binds every @BindView
 * field through ButterKnife, so the view fields are usable as soon as the holder is built. The
 * remaining public fields, topicId through stockId3, are plain values with defaults of 0, false or
 * "0" for callers to fill in.
 */
package torritec.com.easestock.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.CircleImageView;

public class AppUICommonalityHolder {

    public static class
            InvestmentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fields are package-private rather than private because the binding class in this package
         * assigns them directly.
         */
        @BindView(R.id.top_divider)
        LinearLayout ll_topDivider;
        @BindView(R.id.top_stick)
        ImageView iv_topStick;
        @BindView(R.id.id_tractate_invest_title)
        TextView tv_briefness;
        @BindView(R.id.id_invest_title)
        TextView tv_InvestTitle;
        @BindView(R.id.amount)
        TextView tv_amount;
        @BindView(R.id.ll_range)
        LinearLayout ll_Range;
        @BindView(R.id.describe)
        TextView tv_describe;
        @BindView(R.id.invest_picture)
        ImageView iv_picture;
        @BindView(R.id.stockName1)
        TextView tv_stockName1;
        @BindView(R.id.stock1_amount)
        TextView tv_stock1Amount;
        @BindView(R.id.stock1)
        LinearLayout stock1;
        @BindView(R.id.stockName2)
        TextView tv_stockName2;
        @BindView(R.id.stock2_amount)
        TextView tv_stock2Amount;
        @BindView(R.id.stock2)
        LinearLayout stock2;
        @BindView(R.id.stockName3)
        TextView tv_stockName3;
        @BindView(R.id.stock3_amount)
        TextView tv_stock3Amount;
        @BindView(R.id.stock3)
        LinearLayout stock3;
        @BindView(R.id.id_imageView_expert)
        CircleImageView iv_expertAvatar;
        @BindView(R.id.id_textView_expert)
        TextView tv_expertName;
        @BindView(R.id.time)
        TextView tv_time;
        @BindView(R.id.img_topictype)
        ImageView imgTopictype;
        @BindView(R.id.img_expert_v)
        ImageView img_expert_v;
        /**
         * Item state kept beside the views; each new holder starts with 0, false and "0".
         */
        public int topicId = 0;
        public boolean hasCombination = false;
        public int topicType = 0;
        public long combinationId = 0;
        /**
         * new String gives each holder its own object holding "0", so compare these with equals,
         * not ==.
         */
        public String stockId1 = new String("0");
        public String stockId2 = new String("0");
        public String stockId3 = new String("0");

        public InvestmentViewHolder(View view) {
            super(view);
            // Binds every annotated view found in view to this holder right after super stores
            // itemView; a missing id throws here.
            ButterKnife.bind(this, view);
        }
    }
}
