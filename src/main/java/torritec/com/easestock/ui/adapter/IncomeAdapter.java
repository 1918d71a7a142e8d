/*
 * Shows investment combinations in a RecyclerView, one row per CombinationItemInfo. setData takes
 * the combination list, the expert list and an income type from a map and refreshes the rows.
 * bindItem then uses that type to pick which income range to show, colours values by sign,
 * describes the recommended stock, and fills the expert name and avatar by matching expertId.
 * ItemHolder is an inner class that shares the adapter's activity and opens
 * CombinationDetailActivity for its combination when tapped. The activity is taken from the
 * fragment once, at construction.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.List;
import java.util.Map;

import torritec.com.easestock.R;
import torritec.com.easestock.model.CombinationItemInfo;
import torritec.com.easestock.model.dto.ExpertInfo;
import torritec.com.easestock.ui.activity.CombinationDetailActivity;
import torritec.com.easestock.ui.fragment.IncomeFragment;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.widget.CircleImageView;

public class IncomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private IncomeFragment fragment;

    private List<CombinationItemInfo> combinationList; // 组合信息
    private List<ExpertInfo> expertList; // 专家信息

    /**
     * Starts empty so the type comparisons in bindItem have a non-null receiver before setData. In
     * that state no branch matches and the amount stays 0.
     */
    private String type = new String(); // 收益类型

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always builds an ItemHolder, so this cast holds.
        bindItem((ItemHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // With no list yet there are zero rows, so RecyclerView makes no bindItem calls before
        // setData supplies data.
        return combinationList != null ? combinationList.size() : 0;
    }

    public IncomeAdapter(IncomeFragment fragment) {
        this.fragment = fragment;
        this.activity = this.fragment.getActivity();
    }

    public ItemHolder createItemHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_combination_view, null, false);
        return new ItemHolder(view);
    }

    public void bindItem(final ItemHolder holder, int position) {
        if (combinationList != null) {
            final CombinationItemInfo combination = combinationList.get(position);
            // Stored on the holder so a later tap opens the combination shown in this row.
            holder.combinationId = combination.combinationId;
            holder.tv_combinationTitle.setText(combination.title);

            // Example: type FIVE_DAY_INCOME with lastFiveDayIncomeRange 1.5 gives amount 1.5, tag
            // 5日收益 and colour C2. A value of -0.3 would give C3, and 0 gives G4.
            float amount = 0.0f;
            if (type.equals("DAY_INCOME")) {
                amount = Float.valueOf(combination.dailyIncomeRange);
                holder.tv_Tag.setText("日收益");
            } else if (type.equals("FIVE_DAY_INCOME")) {
                amount = Float.valueOf(combination.lastFiveDayIncomeRange);
                holder.tv_Tag.setText("5日收益");
            } else if (type.equals("TWENTY_DAY_INCOME")) {
                amount = Float.valueOf(combination.lastTwentyDayIncomeRange);
                holder.tv_Tag.setText("20日收益");
            } else if (type.equals("ALL_INCOME")) {
                amount = Float.valueOf(combination.fromBeginIncomeRange);
                holder.tv_Tag.setText("总收益");
            }
            if (amount > 0) {
                holder.tv_Amount.setTextColor(ResourceUtils.getColor(R.color.C2));
            } else if (amount == 0) {
                holder.tv_Amount.setTextColor(ResourceUtils.getColor(R.color.G4));
            } else {
                holder.tv_Amount.setTextColor(ResourceUtils.getColor(R.color.C3));
            }
            holder.tv_Amount.setText(StringUtil.formatSignedPercent(amount));

            // Order matters: suspension is checked first, then a non-positive proportion shows 空仓,
            // and only then is the price range parsed and shown in its sign's colour.
            CombinationItemInfo.RecommendedStockBean stock = combination.recommendedStock;
            if (stock != null) {
                if (stock.suspensionInd == 1) {
                    holder.tv_combinationDescribe.setTextColor(ResourceUtils.getColor(R.color.G4));
                    holder.tv_combinationDescribe.setText(stock.name + " 停牌");
                } else if (Float.valueOf(stock.proportion) <= 0) {
                    holder.tv_combinationDescribe.setTextColor(ResourceUtils.getColor(R.color.G4));
                    holder.tv_combinationDescribe.setText("空仓");
                } else if (!StringUtil.isBlank(stock.range)) {
                    // A blank range is not parsed, since Float.valueOf throws on it.
                    if (Float.valueOf(stock.range) > 0) {
                        holder.tv_combinationDescribe.setTextColor(ResourceUtils.getColor(R.color.C2));
                    } else if (Float.valueOf(stock.range) == 0) {
                        holder.tv_combinationDescribe.setTextColor(ResourceUtils.getColor(R.color.G4));
                    } else {
                        holder.tv_combinationDescribe.setTextColor(ResourceUtils.getColor(R.color.C3));
                    }
                    // The row reads as the stock name and current price, followed by the signed
                    // percent of the range in brackets.
                    holder.tv_combinationDescribe.setText(stock.name + " " + stock.current + "("
                            + StringUtil.formatSignedPercent(Float.valueOf(stock.range)) + ")");
                }
            } else {
                holder.tv_combinationDescribe.setTextColor(ResourceUtils.getColor(R.color.G4));
                holder.tv_combinationDescribe.setText("");
            }

            // Name and avatar are reset to placeholders first, so a combination whose expertId
            // matches no expert shows -- and the default avatar.
            holder.tv_expertName.setText("--");
            if (holder.avatarTarget != null) {
                // Glide.clear cancels any request still attached to that target before a new load
                // starts.
                Glide.clear(holder.avatarTarget);
                holder.avatarTarget = null;
            }
            holder.iv_avatar.setImageBitmap(ResourceUtils.decodeBitmap(R.drawable.default_avatar));
            long expertId = combination.expertId;
            // A linear search: the first expert with a matching id wins and the loop stops.
            for (ExpertInfo item : expertList) {
                if (expertId == item.expertId) {
                    holder.tv_expertName.setText(item.nickname);
                    // The avatar loads asynchronously; the next bind of this holder clears the
                    // load, so a late result cannot land on another row.
                    holder.avatarTarget = Glide.with(activity).load(item.avatarThumb).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            holder.iv_avatar.setImageBitmap(resource);
                        }
                    });
                    break;
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void setData(Map<String, Object> data) {
        // A null map keeps the current lists and type but still refreshes the rows.
        if (data != null) {
            // The keys are combinationList, expertInfoList and type; a missing key sets the
            // matching field to null.
            combinationList = (List<CombinationItemInfo>) data.get("combinationList");
            expertList = (List<ExpertInfo>) data.get("expertInfoList");
            type = (String) data.get("type");
        }

        notifyDataSetChanged();
    }

    /**
     * Not static, so each holder can reach the adapter's activity when opening the detail screen.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        // 组合信息
        @BindView(R.id.combination_title)
        TextView tv_combinationTitle;
        @BindView(R.id.combination_new)
        TextView tv_combinationNew;
        @BindView(R.id.combination_describe)
        TextView tv_combinationDescribe;
        /**
         * Set by bindItem and read by onItemClick; it stays 0 until the first bind.
         */
        long combinationId = 0;
        // 专家信息
        @BindView(R.id.avatar)
        CircleImageView iv_avatar;
        /**
         * Holds the Glide target of the current avatar load so the next bind can clear it.
         */
        SimpleTarget<Bitmap> avatarTarget;
        @BindView(R.id.expert_name)
        TextView tv_expertName;

        // 收益信息
        @BindView(R.id.id_amount)
        TextView tv_Amount;
        @BindView(R.id.id_tag)
        TextView tv_Tag;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> onItemClick(v));
        }

        final void onItemClick(View v) {
            Intent intent = new Intent(activity, CombinationDetailActivity.class);
            Bundle bundle = new Bundle();
            // The id travels as a string under combinationId, and startActivityForResult uses
            // request code 1, so the result returns to the activity's onActivityResult.
            bundle.putString("combinationId", String.valueOf(combinationId));
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1);
        }
    }
}
