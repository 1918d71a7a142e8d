/*
 * Turns one MarketDto snapshot into a flat list of mixed item objects for a single scrolling
 * market page, with a nested view holder for each kind of row. setMarketDto decides which sections
 * appear and in what order, wrapping raw data in small private classes so that every section has
 * its own item type. Each holder binds its item and, on click, opens the matching detail or list
 * activity, mostly also sending an analytics event. A single Tag object is shared by the rise/fall
 * rank title, its rows and the check-all row, so toggling the title changes what the other two
 * show.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.model.dto.HardenRelatedStockListEntity;
import torritec.com.easestock.model.dto.MarketDto;
import torritec.com.easestock.model.dto.MarketDto.ImportantStockRulesEntity;
import torritec.com.easestock.model.dto.MarketDto.IndexListEntity;
import torritec.com.easestock.model.dto.MarketDto.IndustryEntity;
import torritec.com.easestock.model.dto.MarketDto.MarketMonitorCountEntity;
import torritec.com.easestock.model.dto.RiseRange;
import torritec.com.easestock.model.dto.RiseRangeDto;
import torritec.com.easestock.model.dto.StockBasicInfo;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.AppUIUtils;
import torritec.com.easestock.ui.activity.HardenRelatedStockListDetailActivity;
import torritec.com.easestock.ui.activity.HitRuleDetailActivity;
import torritec.com.easestock.ui.activity.HitRulesOverviewActivity;
import torritec.com.easestock.ui.activity.IndustryListActivity;
import torritec.com.easestock.ui.activity.MainFundsMonitorOverviewActivity;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.ui.activity.StockPriceChangeDistributionActivity;
import torritec.com.easestock.ui.activity.StockPriceChangeRankActivity;
import torritec.com.easestock.ui.activity.StockTurnoverRankActivity;
import torritec.com.easestock.ui.activity.StockTurnoverRateRankActivity;
import torritec.com.easestock.ui.activity.ThemeListActivity;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.widget.BaseViewHolder;
import torritec.com.easestock.widget.ListAdapter;

public class StockMarketAdapter extends ListAdapter {
    /**
     * One Tag for the adapter's lifetime; setMarketDto hands this same instance to every rank item
     * it builds, so the rise/fall choice survives a data refresh.
     */
    private Tag tag = new Tag();

    /**
     * Each ItemHolder pairs an item class with a layout and a holder class. This is why
     * setMarketDto wraps lists and empty markers in distinct private classes instead of adding raw
     * lists.
     */
    public StockMarketAdapter(Activity activity) {
        super(activity,
                IndexListViewHolder.itemHolder,
                RiseRangeListViewHolder.itemHolder,
                MarketMonitorCountViewHolder.itemHolder,
                HardenRelatedStockListBannerViewHolder.itemHolder,
                HardenRelatedStockListTitleViewHolder.marketItemHolder,
                HardenRelatedStockItemViewHolder.MARKET_ITEM_HOLDER,
                ImportantStockRulesViewHolder.itemHolder,
                IndustryViewHolder.itemHolder,
                StockPriceChangeRankTitleViewHolder.itemHolder,
                StockPriceChangeRankViewHolder.itemHolder,
                StockTurnoverRankTitleViewHolder.itemHolder,
                StockTurnoverRankViewHolder.itemHolder,
                StockTurnoverRateRankTitleViewHolder.itemHolder,
                StockTurnoverRateRankViewHolder.itemHolder,
                StockPriceChangeRankCheckAllViewHolder.itemHolder
        );
        // The rise list is the selected tab until the user picks the fall tab.
        tag.upRankSelected = true;
    }

    /**
     * Rebuilds the whole item list on each call, and the order of adds is the order on screen.
     * Most source lists are dereferenced with isEmpty() without a null check, so they must be
     * non-null; only hardenRelatedStockList may be null. Sections with empty data are left out,
     * but the harden banner, the important-rules block and the check-all row are added on every
     * call.
     */
    public void setMarketDto(MarketDto marketDto) {
        List<Object> items = new ArrayList<>();

        if (!marketDto.indexList.isEmpty()) {
            items.add(new IndexList(marketDto.indexList));
        }

        if (!marketDto.riseRangeList.isEmpty()) {
            items.add(new RiseRangeDto(marketDto.riseRangeList));
        }

        if (!marketDto.marketMonitorCount.isEmpty()) {
            items.add(marketDto.marketMonitorCount);
        }

        // Added even when there is no harden data, so the banner and its "more" buttons stay
        // reachable.
        items.add(new HardenRelatedStockListBanner());
        if (marketDto.hardenRelatedStockList != null && !marketDto.hardenRelatedStockList.isEmpty()) {
            // The list entity itself becomes one item, followed by each related stock as its own
            // row. The result is a header item plus N row items.
            items.add(marketDto.hardenRelatedStockList);
            for (HardenRelatedStockListEntity.RelatedStockListEntity entity : marketDto.hardenRelatedStockList.relatedStockList) {
                items.add(entity);
            }
        }

        // Added even if the rules list is empty. The holder then hides its tag layout instead of
        // the row disappearing.
        items.add(new ImportantStockRules(marketDto.importantStockRules));

        if (!marketDto.theme.isEmpty()) {
            // The numeric type (9 here, 4 for industry) travels with the item.
            // IndustryViewHolder.onClick switches on it to pick which list activity to open.
            items.add(new IndustryOverview(9, ResourceUtils.getString(R.string.title_themes), marketDto.theme));
        }
        if (!marketDto.industry.isEmpty()) {
            items.add(new IndustryOverview(4, ResourceUtils.getString(R.string.title_industry), marketDto.industry));
        }

        // Only the fall list gates the section, so with an empty rise list the title is still
        // added but no rows are. At most 5 rows are built, and a row needs both lists to reach
        // index i. For example, rise size 3 and fall size 5 gives rows for i = 0, 1, 2 only.
        if (!marketDto.changeFallRank.isEmpty()) {
            items.add(new StockChangeRankTitle(tag));
            // Each row pairs the i-th rise stock with the i-th fall stock. Which one is shown is
            // decided at bind time from the shared tag.
            for (int i = 0; i < 5; i++) {
                if (marketDto.changeRiseRank.size() >= i + 1 && marketDto.changeFallRank.size() >= i + 1) {
                    items.add(new StockChangeRank(marketDto.changeRiseRank.get(i), marketDto.changeFallRank.get(i), tag));
                }
            }
        }
        // Sits outside the rank block, so it is present even when the rank section was skipped.
        items.add(new StockPriceChangeRankCheckAll(tag));
        // Unlike the change rank, every entry becomes a row, with no cap on count.
        if (!marketDto.amountRank.isEmpty()) {
            items.add(new StockTurnoverRankTitle());
            for (StockBasicInfo info : marketDto.amountRank) {
                items.add(new StockTurnoverRank(info));
            }
        }
        if (!marketDto.turnoverRank.isEmpty()) {
            items.add(new StockTurnoverRateRankTitle());
            for (StockBasicInfo info : marketDto.turnoverRank) {
                items.add(new StockTurnoverRateRank(info));
            }
        }
        // Replaces the previous items wholesale. No per-section diffing happens here.
        setItems(items);
    }

    /**
     * Wrapper so the index list has its own class for holder lookup rather than being a plain
     * List.
     */
    private class IndexList {
        public List<IndexListEntity> entries;

        public IndexList(List<IndexListEntity> entries) {
            this.entries = entries;
        }
    }

    /**
     * One theme or industry block. The type code chooses the click target, and title is the
     * localized section heading.
     */
    private class IndustryOverview {
        /**
         * 4 for the industry block and 9 for the themes block, as set in setMarketDto.
         * IndustryViewHolder throws on any other value when clicked.
         */
        public int type;
        public String title;
        public IndustryEntity industry;

        public IndustryOverview(int type, String title, IndustryEntity industry) {
            this.type = type;
            this.title = title;
            this.industry = industry;
        }
    }

    private class StockTurnoverRank {
        public StockBasicInfo info;

        public StockTurnoverRank(StockBasicInfo info) {
            this.info = info;
        }
    }

    /**
     * Field-less marker item: it only marks where the turnover title row goes.
     */
    private class StockTurnoverRankTitle {
    }

    private class StockTurnoverRateRank {
        public StockBasicInfo info;

        public StockTurnoverRateRank(StockBasicInfo info) {
            this.info = info;
        }
    }

    /**
     * Field-less marker item for the turnover-rate title row.
     */
    private class StockTurnoverRateRankTitle {
    }

    /**
     * Wrapper for the technical rule tags. rules is read by both onBind and onTagClick, so its
     * order decides which rule a tag position maps to.
     */
    private class ImportantStockRules {
        public List<ImportantStockRulesEntity> rules;

        public ImportantStockRules(List<ImportantStockRulesEntity> rules) {
            this.rules = rules;
        }
    }

    /**
     * Field-less marker item: the banner shows fixed content and only handles clicks.
     */
    private class HardenRelatedStockListBanner {

    }

    /**
     * Carries the shared tag so the click can pass the current rise/fall choice on to the full
     * rank page.
     */
    private class StockPriceChangeRankCheckAll {
        public Tag tag;

        public StockPriceChangeRankCheckAll(Tag tag) {
            this.tag = tag;
        }
    }

    /**
     * One row of the change rank holding both lists' entries at the same rank. The shared tag
     * picks which one is displayed and which one a click opens.
     */
    private class StockChangeRank {
        public StockBasicInfo riseInfo;
        public StockBasicInfo fallInfo;
        public Tag tag;

        public StockChangeRank(StockBasicInfo riseInfo, StockBasicInfo fallInfo, Tag tag) {
            this.riseInfo = riseInfo;
            this.fallInfo = fallInfo;
            this.tag = tag;
        }
    }

    /**
     * Title row of the change rank. Writing to its tag changes what every row and the check-all
     * item read.
     */
    private class StockChangeRankTitle {
        public Tag tag;

        public StockChangeRankTitle(Tag tag) {
            this.tag = tag;
        }
    }

    // Shared switch state between the rise/fall rank title, its rows and the "check all" item
    class Tag {
        /**
         * true means rows show riseInfo and check-all asks for the rise rank, false means
         * fallInfo.
         */
        public boolean upRankSelected;
    }

    public static class IndexListViewHolder extends BaseViewHolder<IndexList> {
        /**
         * Binds the three index regions of one layout from a single IndexList item.
         */
        public final static ItemHolder itemHolder = new ItemHolder(IndexList.class, R.layout.item_stock_indexes, IndexListViewHolder.class);

        public IndexListViewHolder(Activity activity, ListAdapter adapter, View view) {
            super(activity, adapter, view);
        }

        @Override
        protected void onBind(View view, int position, IndexList item) {
            // Positions are fixed: entries 0, 1 and 2 fill the three regions in this order. Fewer
            // than three entries throws IndexOutOfBoundsException.
            bindRegion(view, R.id.region_shanghai_index, item.entries.get(0));
            bindRegion(view, R.id.region_shenzhen_index, item.entries.get(1));
            bindRegion(view, R.id.region_gem_index, item.entries.get(2));
        }

        /**
         * Fills one region and builds a fresh bundle per bind, so the click listener captures the
         * stockId of the currently bound entry, not a stale one from a recycled view.
         */
        private void bindRegion(View root, int id, IndexListEntity indexItem) {
            View view = root.findViewById(id);
            AppUIUtils.bindIndexItem(view, indexItem);
            final Bundle bundle = new Bundle();
            bundle.putString("stockId", indexItem.stockId);

            view.setOnClickListener(v -> openDetail(bundle, v));
        }

        /**
         * The clicked view is unused. Only the bundle with stockId is passed to
         * StockDetailActivity.
         */
        private void openDetail(Bundle bundle, View v) {
            StockDetailActivity.start(activity, bundle);
        }
    }

    public static class RiseRangeListViewHolder extends BaseViewHolder<RiseRangeDto> {
        /**
         * Renders the price-change distribution as a bar chart plus up and down totals, and sends
         * any tap on the chart or its buttons to the distribution page.
         */
        public static final ItemHolder itemHolder = new ItemHolder(RiseRangeDto.class, R.layout.item_stock_price_change_distribution, RiseRangeListViewHolder.class);
        @BindView(R.id.chart_stock_price_change_distribution)
        BarChart mChart;
        @BindView(R.id.text_price_down_stock_count)
        TextView mTextPriceDownStockCount;
        @BindView(R.id.text_price_up_stock_count)
        TextView mTextPriceUpStockCount;

        public RiseRangeListViewHolder(Activity activity, ListAdapter adapter, View itemView) {
            super(activity, adapter, itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(View view, int position, RiseRangeDto item) {
            // Expects at least 20 ranges: indexes 0 to 9 are summed as risers and 10 to 19 as
            // fallers. maxCount is the largest single bucket over all 20 and becomes the scale for
            // the bar heights.
            int maxCount = 0;
            int upCount = 0, DownCount = 0;
            // The first 10 ranges are rises, the following 10 are falls
            for (int i = 0; i < 10; i++) {
                RiseRange range = item.riseRangeList.get(i);
                upCount += range.count;
                if (range.count > maxCount) {
                    maxCount = range.count;
                }

                range = item.riseRangeList.get(i + 10);
                DownCount += range.count;
                if (range.count > maxCount) {
                    maxCount = range.count;
                }
            }

            mTextPriceUpStockCount.setText(ResourceUtils.formatString(R.string.stock_price_up_count, String.valueOf(upCount)));
            mTextPriceDownStockCount.setText(ResourceUtils.formatString(R.string.stock_price_down_count, String.valueOf(DownCount)));

            int upBarColor = AppUIUtils.getStockUpColor();
            int downBarColor = AppUIUtils.getStockDownColor();
            float barSpace = 30;
            // Stays null and is passed as the data set's label.
            String groupSpace = null;
            int count = item.riseRangeList.size();
            List<BarEntry> entries = new ArrayList<>(count);
            List<Integer> barColors = new ArrayList<>(count);
            List<String> xValues = new ArrayList<>(count);
            // Loops over the full list size, not just 20, so any range past index 19 also gets a
            // bar, coloured as a fall.
            for (int i = 0; i < count; i++) {
                RiseRange range = item.riseRangeList.get(i);
                xValues.add(range.rangeName);
                // Scale to at most 145, keep a minimum height of 5 and lift non-empty ranges by 5
                int real = (int) (range.count * 1f / maxCount * 145);
                if (real < 5) {
                    real = 5;
                }
                if (range.count > 0) {
                    real = real + 5;
                }
                // The second argument is the x index, tying this bar to xValues entry i and to
                // barColors entry i.
                entries.add(new BarEntry(real, i));

                // Colour follows index only, with the same 10-rise/10-fall split as the totals
                // loop.
                if (i >= 10) {
                    barColors.add(downBarColor);
                } else {
                    barColors.add(upBarColor);
                }
            }

            BarDataSet dataSet = new BarDataSet(entries, groupSpace);
            dataSet.c(ResourceUtils.getFloat(R.dimen.text_size_chart_bar));
            dataSet.a(barSpace);
            dataSet.a(barColors);
            dataSet.b(false);

            BarData barData = new BarData(xValues, dataSet);

            // The chart is reconfigured on every bind because the holder and its chart view are
            // reused for new data.
            XAxis xAxis = mChart.getXAxis();
            xAxis.c(false);
            xAxis.a(false);
            xAxis.a(XAxis.XAxisPosition.BOTTOM);
            xAxis.b(false);

            Legend legend = mChart.getLegend();
            legend.e(false);

            mChart.setPinchZoom(false);
            mChart.setDoubleTapToZoomEnabled(false);
            mChart.setDrawGridBackground(false);

            YAxis yLeft = mChart.getAxisLeft();
            yLeft.e(false);

            YAxis yRight = mChart.getAxisRight();
            yRight.e(false);

            mChart.setDescription(null);
            mChart.setHighlightPerDragEnabled(false);
            mChart.setHighlightPerTapEnabled(false);
            mChart.setMinOffset(ResourceUtils.getFloat(R.dimen.a2));
            // Data is attached after all axis, legend and interaction settings are in place.
            mChart.setData(barData);
        }

        /**
         * All three targets lead to the same page with the same analytics event. The default
         * branch covers any other id.
         */
        @OnClick({R.id.button_to_stock_price_change_distribution_activity, R.id.chart_stock_price_change_distribution, R.id.button_to_stock_price_change_distribution_activity_2})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.button_to_stock_price_change_distribution_activity:
                case R.id.button_to_stock_price_change_distribution_activity_2:
                case R.id.chart_stock_price_change_distribution:
                    StockPriceChangeDistributionActivity.start(activity);
                    Analytics.trackEvent(activity, "market_stat_3", "source", "涨幅分布");
                    break;
                default:
                    break;
            }
        }
    }

    public static class MarketMonitorCountViewHolder extends BaseViewHolder<MarketMonitorCountEntity> {
        /**
         * Hosts a horizontal inner RecyclerView whose adapter is fed the monitor counts on each
         * bind.
         */
        public static final ItemHolder itemHolder = new ItemHolder(MarketMonitorCountEntity.class, R.layout.item_market_page_main_funds_monitor, MarketMonitorCountViewHolder.class);

        private MainFundsMonitorListAdapter monitorListAdapter;
        private LinearLayoutManager layoutManager;

        @BindView(R.id.list_main_funds_monitor)
        RecyclerView mListMainFundsMonitor;

        public MarketMonitorCountViewHolder(Activity activity, ListAdapter adapter, View itemView) {
            super(activity, adapter, itemView);
            ButterKnife.bind(this, itemView);

            // A newly inflated view has no adapter yet. The layout manager, divider and inner
            // adapter are created once here and reused by onBind.
            if (mListMainFundsMonitor.getAdapter() == null) {
                layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                mListMainFundsMonitor.setLayoutManager(layoutManager);
                AppUIUtils.addTransparentDivider(mListMainFundsMonitor);

                monitorListAdapter = new MainFundsMonitorListAdapter(activity);
                mListMainFundsMonitor.setAdapter(monitorListAdapter);
            }
        }

        @Override
        protected void onBind(View view, int position, MarketMonitorCountEntity item) {
            // Removes the currently laid-out children before the inner adapter receives the new
            // counts.
            layoutManager.removeAllViews();
            monitorListAdapter.setMarketMonitorCount(item);
        }

        @OnClick({R.id.button_to_main_funds_monitor_overview_activity, R.id.button_to_main_funds_monitor_overview_activity_2})
        public void onClick() {
            MainFundsMonitorOverviewActivity.start(activity);
            Analytics.trackEvent(activity, "market_stat_3", "source", "主力监控_更多");
        }
    }

    public static class HardenRelatedStockListBannerViewHolder extends BaseViewHolder<HardenRelatedStockListBanner> {
        /**
         * Binds nothing. It exists so the harden section has a fixed header whose two buttons open
         * the detail list.
         */
        public static final ItemHolder itemHolder = new ItemHolder(HardenRelatedStockListBanner.class, R.layout.item_market_page_harden_related_stock_list_banner, HardenRelatedStockListBannerViewHolder.class);

        public HardenRelatedStockListBannerViewHolder(Activity activity, ListAdapter adapter, View itemView) {
            super(activity, adapter, itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(View view, int position, HardenRelatedStockListBanner item) {
        }

        @OnClick({R.id.button_to_harden_related_stock_list_detail_activity, R.id.button_to_harden_related_stock_list_detail_activity_2})
        public void onClick() {
            HardenRelatedStockListDetailActivity.start(activity);
            Analytics.trackEvent(activity,"market_stat_3","source","涨停追踪_更多");
        }
    }

    public static class ImportantStockRulesViewHolder extends BaseViewHolder<ImportantStockRules> {
        /**
         * Shows each technical rule as a tag. Tapping one opens that rule's detail, and the "more"
         * buttons open the overview.
         */
        public static final ItemHolder itemHolder = new ItemHolder(ImportantStockRules.class, R.layout.item_market_page_important_stock_rules, ImportantStockRulesViewHolder.class);
        @BindView(R.id.tags_stock_rules)
        TagFlowLayout mTagsImportantStockRules;

        public ImportantStockRulesViewHolder(Activity activity, ListAdapter adapter, View itemView) {
            super(activity, adapter, itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(View view, int position, ImportantStockRules item) {
            // A null item or an empty rule list hides the tag layout. A later bind with rules
            // makes it visible again.
            if (item == null || item.rules.isEmpty()) {
                mTagsImportantStockRules.setVisibility(View.GONE);
            } else {
                mTagsImportantStockRules.setVisibility(View.VISIBLE);
                // A new tag adapter is built per bind from this item's rules, so tag positions
                // match item.rules indexes.
                mTagsImportantStockRules.setAdapter(new ImportantStockRuleTagAdapter(item.rules));
                mTagsImportantStockRules.setOnTagClickListener(this::onTagClick);
            }
        }

        /**
         * Reads the holder's current item, not a captured list, so the position indexes the rules
         * of whatever is bound at click time.
         */
        private boolean onTagClick(View view, int position, FlowLayout parent) {
            ImportantStockRulesEntity entity = item.rules.get(position);
            HitRuleDetailActivity.start(activity, entity.rulesId, entity.rulesName);
            Analytics.trackEvent(activity, "market_stat_3", "source", "技术形态_内容");
            return true;
        }

        @OnClick({R.id.button_to_important_stock_rules_activity, R.id.button_to_important_stock_rules_activity_2})
        public void onClick() {
            HitRulesOverviewActivity.start(activity);
            Analytics.trackEvent(activity, "market_stat_3", "source", "技术形态_更多");
        }
    }

    public static class IndustryViewHolder extends BaseViewHolder<IndustryOverview> {
        /**
         * Used for both the themes and the industry blocks. The item's type and title decide which
         * one a given row is.
         */
        public static final ItemHolder itemHolder = new ItemHolder(IndustryOverview.class, R.layout.item_market_page_industry_overview, IndustryViewHolder.class);
        private IndustryOverviewAdapter industryAdapter;
        @BindView(R.id.list_industry)
        RecyclerView mListIndustry;
        @BindView(R.id.text_price_down_count)
        TextView mTextPriceDownCount;
        @BindView(R.id.text_price_up_count)
        TextView mTextPriceUpCount;
        @BindView(R.id.text_title)
        TextView mTextTitle;

        public IndustryViewHolder(Activity activity, ListAdapter adapter, View itemView) {
            super(activity, adapter, itemView);
            ButterKnife.bind(this, itemView);

            // Adapter and 3-column grid are set up once per holder. onBind only swaps the data
            // through setIndustry.
            industryAdapter = new IndustryOverviewAdapter(activity);
            mListIndustry.setLayoutManager(new GridLayoutManager(activity, 3));
            AppUIUtils.addGridSpaceDecoration(mListIndustry);
            mListIndustry.setAdapter(industryAdapter);
        }

        @Override
        protected void onBind(View view, int position, IndustryOverview item) {
            mTextTitle.setText(item.title);
            mTextPriceUpCount.setText(ResourceUtils.formatString(R.string.up_count, String.valueOf(item.industry.riseCount)));
            mTextPriceDownCount.setText(ResourceUtils.formatString(R.string.down_count, String.valueOf(item.industry.dropCount)));
            // The type is passed down so the inner adapter gets it together with the industry
            // data.
            industryAdapter.setIndustry(item.type, item.industry);
        }

        @OnClick({R.id.button_to_industry_list_activity, R.id.button_to_industry_list_activity_2})
        public void onClick() {
            // Chooses the target from the bound item's type. Only 4 and 9 are handled, and any
            // other value throws.
            switch (item.type) {
                case 4: {
                    IndustryListActivity.start(activity);
                    Analytics.trackEvent(activity, "market_stat_3", "source", "行业板块_更多");
                    break;
                }
                case 9: {
                    ThemeListActivity.start(activity);
                    Analytics.trackEvent(activity, "market_stat_3", "source", "易股主题_更多");
                    break;
                }
                default:
                    throw new IllegalArgumentException("未知的类型：" + item.type);
            }
        }
    }

    public static class StockPriceChangeRankTitleViewHolder extends BaseViewHolder<StockChangeRankTitle> {
        /**
         * Tab-style title for the change rank. Its two labels mirror the shared tag.
         */
        public static final ItemHolder itemHolder = new ItemHolder(StockChangeRankTitle.class, R.layout.item_market_page_stock_change_rank_switch, StockPriceChangeRankTitleViewHolder.class);

        @BindView(R.id.tv_upRank)
        TextView tvUpRank;
        @BindView(R.id.tv_fallRank)
        TextView tvFallRank;

        public StockPriceChangeRankTitleViewHolder(Activity activity, ListAdapter adapter, View itemView) {
            super(activity, adapter, itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(View view, int position, StockChangeRankTitle item) {
            // Exactly one label is selected, derived from the single shared boolean.
            tvUpRank.setSelected(item.tag.upRankSelected);
            tvFallRank.setSelected(!item.tag.upRankSelected);
        }

        @OnClick({R.id.tv_upRank, R.id.tv_fallRank})
        public void onClick(View view) {
            switch (view.getId()) {
                // The shared flag is set before notifyDataSetChanged so every rank row rebinds
                // with the new side. Without the notify, already bound rows would keep showing the
                // old list until scrolled.
                case R.id.tv_upRank:
                    item.tag.upRankSelected = true;
                    adapter.notifyDataSetChanged();
                    // The selection on this holder's own labels is also set right away.
                    tvFallRank.setSelected(false);
                    tvUpRank.setSelected(true);
                    break;
                case R.id.tv_fallRank:
                    item.tag.upRankSelected = false;
                    adapter.notifyDataSetChanged();
                    tvFallRank.setSelected(true);
                    tvUpRank.setSelected(false);
                    break;
            }
        }
    }

    public static class StockPriceChangeRankViewHolder extends BaseViewHolder<StockChangeRank> {
        /**
         * One change-rank row. It shows either the rise or the fall stock and opens its detail
         * with the rest of the visible rank as page-through codes.
         */
        public static final ItemHolder itemHolder = new ItemHolder(StockChangeRank.class, R.layout.item_stock_price_change_with_top_divider, StockPriceChangeRankViewHolder.class);
        @BindView(R.id.divider_data_list)
        View mDividerDataList;
        @BindView(R.id.text_stock_name)
        TextView mTextStockName;
        @BindView(R.id.text_stock_price)
        TextView mTextStockPrice;
        @BindView(R.id.text_stock_price_change_ratio)
        TextView mTextStockPriceChangeRatio;
        @BindView(R.id.text_stock_symbol)
        TextView mTextStockSymbol;

        public StockPriceChangeRankViewHolder(Activity activity, ListAdapter adapter, View itemView) {
            super(activity, adapter, itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(View view, int position, StockChangeRank item) {
            // The first row right after the title hides its top divider. Every later row shows it.
            if (position > 0 && adapter.get(position - 1) instanceof StockChangeRankTitle) {
                mDividerDataList.setVisibility(View.GONE);
            } else {
                mDividerDataList.setVisibility(View.VISIBLE);
            }

            StockBasicInfo info;

            // The side is read from the shared tag at bind time, which is why the title's
            // notifyDataSetChanged is enough to flip every row.
            if (item.tag.upRankSelected) {
                info = item.riseInfo;
            } else {
                info = item.fallInfo;
            }
            mTextStockName.setText(info.stockName);
            mTextStockSymbol.setText(info.stockId);
            AppUIUtils.setPriceText(mTextStockPrice,info.current,info.suspensionInd == 1);
            AppUIUtils.setStockBannerChange(mTextStockPriceChangeRatio, info.getRise());
        }

        @OnClick(R.id.item_layout)
        public void onClick() {
            StockBasicInfo info;

            // Uses the same tag rule as onBind, so the stock opened is the one shown.
            if (item.tag.upRankSelected) {
                info = item.riseInfo;
            } else {
                info = item.fallInfo;
            }
            // Collect the other stocks of the list so the detail page can page through them
            List<String> codes = new ArrayList<String>();
            if (null != adapter && null != adapter.getItems()) {
                if (adapter.getItems().size() > 0) {
                    for (int i = 0; i < adapter.getItems().size(); i++) {
                        try {
                            // The adapter holds every section's items. The cast throws
                            // ClassCastException for anything that is not a StockChangeRank, and
                            // the catch logs and skips it, so only rank rows reach the code list.
                            StockChangeRank rank = (StockChangeRank) adapter.getItems().get(i);
                            StockBasicInfo shownInfo = null;
                            if (null != rank) {
                                if (rank.tag.upRankSelected) {
                                    shownInfo = rank.riseInfo;
                                } else {
                                    shownInfo = rank.fallInfo;
                                }
                                // The clicked stock is left out by a case-insensitive id compare,
                                // and blank ids are skipped. For example, rows A to E with C
                                // clicked give codes for A, B, D and E, each turned into an
                                // exchange code.
                                if (rank != null && !StringUtil.isBlank(shownInfo.stockId) && !info.stockId.equalsIgnoreCase(shownInfo.stockId)) {
                                    codes.add(StringUtil.toExchangeCode(shownInfo.stockId));
                                }
                            }
                        } catch (Exception e) {
                            Logger.debug(" StockBasicInfo transfer exception " + e.getMessage());
                        }
                    }
                }
            }
            // With no other usable rank rows, the single-stock start is used instead of the one
            // with page-through codes.
            if (codes.size() > 0) {
                StockDetailActivity.start(activity, info.stockId, codes);
            } else {
                StockDetailActivity.start(activity, info.stockId);
            }
        }
    }

    public static class StockPriceChangeRankCheckAllViewHolder extends BaseViewHolder<StockPriceChangeRankCheckAll> {
        /**
         * Binds nothing. Its button opens the full rank page on whichever side the shared tag
         * selects at click time.
         */
        public static final ItemHolder itemHolder = new ItemHolder(StockPriceChangeRankCheckAll.class, R.layout.item_market_page_stock_change_rank_check_all, StockPriceChangeRankCheckAllViewHolder.class);

        public StockPriceChangeRankCheckAllViewHolder(Activity activity, ListAdapter adapter, View itemView) {
            super(activity, adapter, itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(View view, int position, StockPriceChangeRankCheckAll item) {
        }

        @OnClick(R.id.button_to_stock_price_change_rank_activity)
        public void onClick() {
            StockPriceChangeRankActivity.start(activity, item.tag.upRankSelected);
        }
    }

    public static class StockTurnoverRankTitleViewHolder extends BaseViewHolder<StockTurnoverRankTitle> {
        /**
         * Static title for the turnover section. Both the button and the title text open the
         * turnover rank page.
         */
        public static final ItemHolder itemHolder = new ItemHolder(StockTurnoverRankTitle.class, R.layout.item_market_page_stock_turnover_rank_title, StockTurnoverRankTitleViewHolder.class);

        public StockTurnoverRankTitleViewHolder(Activity activity, ListAdapter adapter, View itemView) {
            super(activity, adapter, itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(View view, int position, StockTurnoverRankTitle item) {
        }

        @OnClick({R.id.button_to_stock_turnover_activity, R.id.text_i_turnover_rank})
        public void onClick() {
            StockTurnoverRankActivity.start(activity, true);
            Analytics.trackEvent(activity, "market_stat_3", "source", "成交额榜");
        }
    }

    public static class StockTurnoverRankViewHolder extends BaseViewHolder<StockTurnoverRank> {
        /**
         * One turnover row. The price text comes from the current price and suspension flag, and
         * the turnover cell from amount.
         */
        public static final ItemHolder itemHolder = new ItemHolder(StockTurnoverRank.class, R.layout.item_stock_turnover_rank_list_with_top_divider, StockTurnoverRankViewHolder.class);
        @BindView(R.id.divider_data_list)
        View mDividerDataList;
        @BindView(R.id.text_stock_name)
        TextView mTextStockName;
        @BindView(R.id.text_stock_price)
        TextView mTextStockPrice;
        @BindView(R.id.text_stock_symbol)
        TextView mTextStockSymbol;
        @BindView(R.id.text_stock_turnover)
        TextView mTextStockTurnover;

        public StockTurnoverRankViewHolder(Activity activity, ListAdapter adapter, View itemView) {
            super(activity, adapter, itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(View view, int position, StockTurnoverRank item) {
            // Same divider rule as the change rank: no top divider directly under this section's
            // title.
            if (position > 0 && adapter.get(position - 1) instanceof StockTurnoverRankTitle) {
                mDividerDataList.setVisibility(View.GONE);
            } else {
                mDividerDataList.setVisibility(View.VISIBLE);
            }
            mTextStockName.setText(item.info.stockName);
            mTextStockSymbol.setText(item.info.stockId);
            AppUIUtils.setPriceText(mTextStockPrice,item.info.current,item.info.suspensionInd == 1);
            AppUIUtils.setFormattedVolume(mTextStockTurnover,item.info.amount);
            // Colours the price by comparing the current price with the previous close.
            AppUIUtils.setColorByCompare(mTextStockPrice, item.info.current,item.info.closeYesterday);
        }

        @OnClick(R.id.item_layout)
        public void onClick() {
            List<String> codes = new ArrayList<String>();
            if (null != adapter && null != adapter.getItems()) {
                if (adapter.getItems().size() > 0) {
                    for (int i = 0; i < adapter.getItems().size(); i++) {
                        try {
                            // Non-StockTurnoverRank items fail this cast and are skipped by the
                            // catch. Codes come only from this section, minus the clicked stock.
                            StockTurnoverRank rank = (StockTurnoverRank) adapter.getItems().get(i);
                            if (rank != null && !StringUtil.isBlank(rank.info.stockId) && !item.info.stockId.equalsIgnoreCase(rank.info.stockId)) {
                                codes.add(StringUtil.toExchangeCode(rank.info.stockId));
                            }
                        } catch (Exception e) {
                            Logger.debug(" StockBasicInfo transfer exception " + e.getMessage());
                        }
                    }
                }
            }
            // Opens with page-through codes when at least one other row qualified, otherwise with
            // the single stock id.
            if (codes.size() > 0) {
                StockDetailActivity.start(activity, item.info.stockId, codes);
            } else {
                StockDetailActivity.start(activity, item.info.stockId);
            }
        }
    }

    public static class StockTurnoverRateRankTitleViewHolder extends BaseViewHolder<StockTurnoverRateRankTitle> {
        /**
         * Static title for the turnover-rate section. Both buttons open the turnover-rate rank
         * page.
         */
        public static final ItemHolder itemHolder = new ItemHolder(StockTurnoverRateRankTitle.class, R.layout.item_market_page_stock_turnover_rate_rank_title, StockTurnoverRateRankTitleViewHolder.class);

        public StockTurnoverRateRankTitleViewHolder(Activity activity, ListAdapter adapter, View itemView) {
            super(activity, adapter, itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(View view, int position, StockTurnoverRateRankTitle item) {
        }

        @OnClick({R.id.button_to_stock_turnover_rate_rank_activity, R.id.button_to_stock_turnover_rate_rank_activity_2})
        public void onClick() {
            StockTurnoverRateRankActivity.start(activity, true);
            Analytics.trackEvent(activity, "market_stat_3", "source", "换手率榜");
        }
    }

    public static class StockTurnoverRateRankViewHolder extends BaseViewHolder<StockTurnoverRateRank> {
        /**
         * One turnover-rate row. It shows the turnover field as a percent next to the
         * compare-coloured price.
         */
        public static final ItemHolder itemHolder = new ItemHolder(StockTurnoverRateRank.class, R.layout.item_stock_turnover_rate_rank_list_with_top_divider, StockTurnoverRateRankViewHolder.class);
        @BindView(R.id.divider_data_list)
        View mDividerDataList;
        @BindView(R.id.text_stock_name)
        TextView mTextStockName;
        @BindView(R.id.text_stock_price)
        TextView mTextStockPrice;
        @BindView(R.id.text_stock_symbol)
        TextView mTextStockSymbol;
        @BindView(R.id.text_stock_turnover_rate)
        TextView mTextStockTurnoverRate;

        public StockTurnoverRateRankViewHolder(Activity activity, ListAdapter adapter, View itemView) {
            super(activity, adapter, itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(View view, int position, StockTurnoverRateRank item) {
            // No top divider on the first row directly under the turnover-rate title.
            if (position > 0 && adapter.get(position - 1) instanceof StockTurnoverRateRankTitle) {
                mDividerDataList.setVisibility(View.GONE);
            } else {
                mDividerDataList.setVisibility(View.VISIBLE);
            }
            mTextStockName.setText(item.info.stockName);
            mTextStockSymbol.setText(item.info.stockId);
            AppUIUtils.setPriceText(mTextStockPrice,item.info.current,item.info.suspensionInd == 1);
            AppUIUtils.setPercentText(mTextStockTurnoverRate, item.info.turnover);
            AppUIUtils.setColorByCompare(mTextStockPrice, item.info.current, item.info.closeYesterday);
        }

        /**
         * Here the click is bound to a dedicated button id, not the whole row layout as in the
         * other rank rows.
         */
        @OnClick(R.id.button_to_stock_detail_activity)
        public void onClick() {
            List<String> codes = new ArrayList<String>();
            if (null != adapter && null != adapter.getItems()) {
                if (adapter.getItems().size() > 0) {
                    for (int i = 0; i < adapter.getItems().size(); i++) {
                        try {
                            // Only StockTurnoverRateRank items survive the cast. Other sections'
                            // items throw and are skipped, so the codes list covers this section
                            // without the clicked stock.
                            StockTurnoverRateRank rank = (StockTurnoverRateRank) adapter.getItems().get(i);
                            if (rank != null && !StringUtil.isBlank(rank.info.stockId) && !item.info.stockId.equalsIgnoreCase(rank.info.stockId)) {
                                codes.add(StringUtil.toExchangeCode(rank.info.stockId));
                            }
                        } catch (Exception e) {
                            Logger.debug(" StockBasicInfo transfer exception " + e.getMessage());
                        }
                    }
                }
            }
            // An empty codes list falls back to opening the single stock.
            if (codes.size() > 0) {
                StockDetailActivity.start(activity, item.info.stockId, codes);
            } else {
                StockDetailActivity.start(activity, item.info.stockId);
            }
        }
    }
}
