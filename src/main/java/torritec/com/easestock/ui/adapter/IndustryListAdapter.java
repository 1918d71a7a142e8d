/*
 * Lists industries or themes as rows of ItemRiseListEntity. Each row shows a thumbnail, a name, a
 * change percentage, and counts of rising and falling stocks. setRankingList hands the ranking's
 * list to ListAdapter, which builds IndustryListItemViewHolder rows and binds them. The itemType
 * fixed at construction decides, on tap, whether a row opens IndustryDetailActivity (type 4) or
 * ThemeDetailActivity (type 9).
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import torritec.com.easestock.R;
import torritec.com.easestock.model.dto.IndexRiseRankingList;
import torritec.com.easestock.model.dto.ItemRiseListEntity;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.activity.IndustryDetailActivity;
import torritec.com.easestock.ui.activity.ThemeDetailActivity;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.widget.BaseViewHolder;
import torritec.com.easestock.widget.ListAdapter;

public class IndustryListAdapter extends ListAdapter {
    /**
     * Each row's onClick reads this through the adapter. Only 4 and 9 are handled, and other
     * values throw on the first tap rather than at construction.
     */
    private final int itemType;

    public IndustryListAdapter(Activity activity, int itemType) {
        super(activity, IndustryListItemViewHolder.itemHolder);
        this.itemType = itemType;
    }

    public void setRankingList(IndexRiseRankingList rangingList) {
        // rangingList must be non-null. Its itemRiseList becomes the adapter's items.
        setItems(rangingList.itemRiseList);
    }

    public static class IndustryListItemViewHolder extends BaseViewHolder<ItemRiseListEntity> {
        public static final ItemHolder itemHolder = new ItemHolder(ItemRiseListEntity.class, R.layout.item_theme_list, IndustryListItemViewHolder.class);

        @BindView(R.id.image_item_thumb)
        ImageView mImageItemThumb;
        @BindView(R.id.text_industry_name)
        TextView mTextIndustryName;
        @BindView(R.id.text_industry_change)
        TextView mTextIndustryChange;
        @BindView(R.id.text_industry_up_count)
        TextView mTextIndustryUpCount;
        @BindView(R.id.text_industry_down_count)
        TextView mTextIndustryDownCount;

        public IndustryListItemViewHolder(Activity activity, ListAdapter adapter, View itemView) {
            super(activity, adapter, itemView);
            // Binding in the constructor fills all five view fields and the click hook before the
            // first onBind.
            ButterKnife.bind(this, itemView);
        }


        @Override
        protected void onBind(View itemView, int position, ItemRiseListEntity item) {
            // A null URL sets the default drawable directly. Otherwise Glide loads the image
            // center-cropped, shows the same drawable as a placeholder while loading, and
            // cross-fades it in.
            if(item.imageURL != null){
                Glide.with(activity)
                        .load(item.imageURL)
                        .centerCrop()
                        .placeholder(R.drawable.moren)
                        .crossFade()
                        .into(mImageItemThumb);
            }
            else  {
                mImageItemThumb.setImageBitmap( ResourceUtils.decodeBitmap(R.drawable.moren));
            }

            mTextIndustryName.setText(item.itemName);
            AppUIUtils.setRangePercentText(mTextIndustryChange, item.getRise());
            // Both counts are turned into strings and inserted into formatted string resources; a
            // riseCount of 12 is passed as "12" to stock_price_up_count.
            mTextIndustryUpCount.setText(ResourceUtils.formatString(R.string.stock_price_up_count, String.valueOf(item.riseCount)));
            mTextIndustryDownCount.setText(ResourceUtils.formatString(R.string.stock_price_down_count, String.valueOf(item.dropCount)));
        }

        @OnClick(R.id.button_to_industry_detail_activity)
        public void onClick() {
            // The cast requires this holder to be built by an IndustryListAdapter; under any other
            // ListAdapter the tap throws ClassCastException.
            switch (((IndustryListAdapter) adapter).itemType) {
                case 4:
                    IndustryDetailActivity.start(activity, item.itemId,item.itemName);
                    break;
                case 9:
                    ThemeDetailActivity.start(activity, item.itemId,item.itemName);
                    break;
                default:
                    // Reached only when the adapter was built with a type other than 4 or 9. The
                    // message carries that value.
                    throw new IllegalArgumentException("未知的类型：" + ((IndustryListAdapter) adapter).itemType);

            }
        }
    }
}
