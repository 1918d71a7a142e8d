/*
 * Lists industry and theme items as full-width rows, each with a Glide-loaded picture, a name,
 * rise and drop counts and a signed percent change. setData replaces the list and refreshes
 * everything. Binding copies each item's id, type, name and position into its holder, and the
 * holder's click listener uses them together with the live list to open industry detail for type 4
 * and theme detail for any other type. With no list the adapter shows no rows.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.model.IndustryThemeListItem;
import torritec.com.easestock.ui.activity.IndustryDetailActivity;
import torritec.com.easestock.ui.activity.ThemeDetailActivity;
import torritec.com.easestock.ui.fragment.RelevanceFragment;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.utils.ViewUtils;

public class RelevanceModuleAdapter extends ListActivityAdapter {

    /**
     * Left package-visible so the inner ItemHolder's click listener can read the activity and the
     * current list when a click happens.
     */
    Activity activity;
    List<IndustryThemeListItem> itemList;
    private RelevanceFragment fragment;

    public RelevanceModuleAdapter(RelevanceFragment fragment) {
        this.fragment = fragment;
        // The activity is taken once; Glide loads and row widths both depend on it, so the
        // fragment must be attached when the adapter is built.
        activity = fragment.getActivity();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        if (itemList != null) {
            // The id, type, name and position are stored on the holder because the click listener
            // reads them later instead of looking up the item again.
            IndustryThemeListItem item = itemList.get(position);
            itemHolder.itemId = item.itemId;
            itemHolder.type = item.type;
            itemHolder.position = position;
            itemHolder.itemName = item.itemName;
            Glide.with(activity)
                    .load(item.imageURL)
                    .centerCrop()
                    .placeholder(R.drawable.translucence_black_bg)
                    .crossFade()
                    .into(itemHolder.iv_picture);
            itemHolder.tv_moduleName.setText(item.itemName);
            // Counts get the unit "只" appended, e.g. 12 becomes "12只"; the rise and drop colours
            // are fixed whatever the values are.
            itemHolder.tv_riseNumber.setText(item.riseCount + "只");
            itemHolder.tv_riseNumber.setTextColor(ResourceUtils.getColor(R.color.C2));
            itemHolder.tv_fallNumber.setText(item.dropCount + "只");
            itemHolder.tv_fallNumber.setTextColor(ResourceUtils.getColor(R.color.C3));
            // A blank range falls back to the rise value, e.g. range "" with rise "1.5" formats
            // and colours "1.5", the colour coming from comparing it against "0".
            String range = StringUtil.isBlank(item.range) ? item.rise : item.range;
            itemHolder.tv_range.setText(StringUtil.formatSignedPercentValue(range));
            itemHolder.tv_range.setTextColor(ViewUtils.getColorByRange("0",range));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row width is set to the display width in pixels, so every row spans the screen
        // whatever the parent's size is.
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        View view = LayoutInflater.from(activity).inflate(R.layout.item_relevance_module, null, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(view);

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows; unlike RecommendListAdapter there is no empty-state row.
        return itemList != null ? itemList.size() : 0;
    }

    @Override
    public void setData(Object data) {
        itemList = (List<IndustryThemeListItem>) data;
        notifyDataSetChanged();
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.picture)
        ImageView iv_picture;
        @BindView(R.id.moduleName)
        TextView tv_moduleName;
        @BindView(R.id.riseNumber)
        TextView tv_riseNumber;
        @BindView(R.id.range)
        TextView tv_range;
        @BindView(R.id.fallNumber)
        TextView tv_fallNumber;
        /**
         * These defaults last only until the holder's first bind overwrites them.
         */
        long itemId = 0;
        int type = 0;
        String itemName = "";
        int position = 0;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bounds check covers a list that setData has replaced with a shorter one
                    // since this row was bound; the type comes from the current entry at that
                    // position, while the id and name come from the values stored at bind time.
                    if (activity != null && itemList != null && position < itemList.size()) {
                        //根据类型跳转至产业或题材
                        if (itemList.get(position).type == 4)
                            IndustryDetailActivity.start(activity, itemId, itemName);
                        else
                            ThemeDetailActivity.start(activity, itemId, itemName);
                    }
                }
            });

        }
    }
}
