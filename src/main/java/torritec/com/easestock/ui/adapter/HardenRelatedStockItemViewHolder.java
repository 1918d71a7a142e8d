/*
 * Shows one related stock from a HardenRelatedStockListEntity and opens its detail page when
 * tapped. The class is registered under two layouts, a wrapper list and a market page, and both
 * bind the same six views. onBind sets the last row's bottom margin and the stock texts. onClick
 * gathers the other related stock ids in the adapter for the detail screen and records two
 * analytics events.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.model.dto.HardenRelatedStockListEntity;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.widget.BaseViewHolder;
import torritec.com.easestock.widget.ListAdapter;

public class HardenRelatedStockItemViewHolder extends BaseViewHolder<HardenRelatedStockListEntity.RelatedStockListEntity> {

    /**
     * Both holders map RelatedStockListEntity to this class, each with a different layout;
     * HardenRelatedStockListDetailAdapter uses the wrapper one.
     */
    public static final ListAdapter.ItemHolder WRAPPER_ITEM_HOLDER = new ListAdapter.ItemHolder(HardenRelatedStockListEntity.RelatedStockListEntity.class,
            R.layout.item_harden_related_stock_wrapper, HardenRelatedStockItemViewHolder.class);

    public static final ListAdapter.ItemHolder MARKET_ITEM_HOLDER = new ListAdapter.ItemHolder(HardenRelatedStockListEntity.RelatedStockListEntity.class,
            R.layout.item_market_page_harden_related_stock, HardenRelatedStockItemViewHolder.class);
    @BindView(R.id.text_stock_name)
    TextView mTextStockName;
    @BindView(R.id.text_stock_symbol)
    TextView mTextStockSymbol;
    @BindView(R.id.text_stock_latest_price_change_ratio)
    TextView mTextStockLatestPriceChangeRatio;
    @BindView(R.id.text_stock_price_change_ratio_when_trigger)
    TextView mTextStockPriceChangeRatioWhenTrigger;
    @BindView(R.id.text_stock_related_degree)
    TextView mTextStockRelatedDegree;
    @BindView(R.id.button_to_stock_detail_activity)
    LinearLayout mButtonToStockDetailActivity;

    public HardenRelatedStockItemViewHolder(Activity activity, ListAdapter adapter, View view) {
        super(activity, adapter, view);
        ButterKnife.bind(this, view);
    }

    @Override
    protected void onBind(View convertView, int position, HardenRelatedStockListEntity.RelatedStockListEntity item) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mButtonToStockDetailActivity.getLayoutParams();

        // Only the last adapter position gets bottom margin a2. Every other row is reset to 0, so
        // a view that was earlier bound as the last row does not keep that margin.
        if (position == adapter.getItemCount() - 1) {
            params.bottomMargin = ResourceUtils.getDimensionPixelSize(R.dimen.a2);
        } else {
            params.bottomMargin = 0;
        }
        mButtonToStockDetailActivity.setLayoutParams(params);

        mTextStockName.setText(item.relatedStockName);
        mTextStockSymbol.setText(item.relatedStockId);
        AppUIUtils.setRangePercentText(mTextStockLatestPriceChangeRatio, item.getRise());
        // relatedStockDelta is shown in the trigger-time view, next to the latest change from
        // getRise().
        AppUIUtils.setRangePercentText(mTextStockPriceChangeRatioWhenTrigger, item.relatedStockDelta);
        // relatedWeight is shown in its plain String.valueOf form, with no formatting.
        mTextStockRelatedDegree.setText(String.valueOf(item.relatedWeight));
    }

    @OnClick(R.id.button_to_stock_detail_activity)
    public void onClick() {

        List<String> list = new ArrayList<>();

        // Unlike the funds monitor row, a list with one item is still scanned; it only yields the
        // tapped stock, which is then skipped.
        if (adapter != null && adapter.getItems() != null && adapter.getItems().size() > 0) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                try {
                    // Title items in the detail adapter are HardenRelatedStockListEntity, so
                    // casting them throws ClassCastException; the catch logs the error and moves
                    // on.
                    HardenRelatedStockListEntity.RelatedStockListEntity detail = (HardenRelatedStockListEntity.RelatedStockListEntity) adapter.getItems().get(i);
                    // Blank ids and the tapped stock, compared without regard to case, are
                    // dropped; the remaining ids are converted with toExchangeCode.
                    if (detail != null && !StringUtil.isBlank(detail.relatedStockId) && !item.relatedStockId.equalsIgnoreCase(detail.relatedStockId)) {
                        list.add(StringUtil.toExchangeCode(detail.relatedStockId));
                    }
                } catch (Exception e) {
                    Logger.debug(" HardenRelatedStockListEntity.RelatedStockListEntity transfer exception " + e.getMessage());
                }
            }
        }

        // The list overload is used only when at least one other stock was found.
        if (list.size() > 0) {
            StockDetailActivity.start(activity, item.relatedStockId, list);
        } else {
            StockDetailActivity.start(activity, item.relatedStockId);
        }

        // Each tap records two events, a stock access and a tracking-stat click, each with its own
        // source label.
        Analytics.trackEvent(activity, "stock_access_3", "source", "涨停追踪");
        Analytics.trackEvent(activity, "track_stat_3", "source", "共现点击");
    }
}
