/*
 * Shows a RecyclerView list that mixes index rows, a sort header and stock rows in one list of
 * plain objects. The class of each element picks the view type, the layout to inflate and the bind
 * method, so the list may hold only Index, Header and StockListVO elements. Binding reads the sort
 * state and the reminders from the presenter, and the header's click handlers write new sort
 * settings back to it. Row clicks map the holder's position back into the items list and hand a
 * stock id or the item to the presenter.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import java.util.HashMap;
import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.StockListVO;
import torritec.com.easestock.VO.UserFavoriteStockListWrapper;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.fragment.presenter.MyStockPresenter;
import torritec.com.easestock.util.StringUtil;

public class MyStockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on when creating and binding; the
     * three values must stay distinct.
     */
    public static final int TYPE_INDEX = 0;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_STOCK = 2;
    /**
     * Mixed row list, held by reference rather than copied. It is null until setItems runs, and
     * getItemCount reports that as zero rows.
     */
    private List<Object> items;
    /**
     * Used for analytics calls and to resolve color resources while binding.
     */
    private Activity activity;
    /**
     * Supplies sort state and reminders at bind time, and receives every open, sort and long-press
     * action.
     */
    private MyStockPresenter presenter;

    public MyStockAdapter (Activity activity, MyStockPresenter presenter){
        this.activity = activity;
        this.presenter = presenter;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so the header arrows and the reminder icons
     * are also read again from the presenter.
     */
    public void setItems(List<Object>items){
        this.items = items;
        notifyDataSetChanged();
    }
    /**
     * Maps an element's class to a view type. Any other element, null included, throws
     * IllegalStateException.
     */
    @Override public int getItemViewType(int position) {
        final int type;
        final Object item = items.get(position);

        if (item instanceof Index) {
            type = TYPE_INDEX;
        } else if (item instanceof Header) {
            type = TYPE_HEADER;
        } else if (item instanceof StockListVO) {
            type = TYPE_STOCK;
        } else {
            throw new IllegalStateException("Should not go here.");
        }

        return type;
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; each holder's
     * constructor then injects its views.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder;

        switch (viewType) {
            case TYPE_INDEX:
                holder = new IndexViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_major_index, parent, false)
                );
                break;

            case TYPE_HEADER:
                holder = new HeaderViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_user_favorite_stock_header, parent, false)
                );
                break;

            case TYPE_STOCK:
                holder = new StockViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_my_stock_list, parent, false)
                );
                break;

            default:
                throw new IllegalStateException("Should not go here.");
        }

        return holder;
    }

    /**
     * The type is worked out again from the item, and both the holder and the item are cast to
     * match it. This relies on RecyclerView passing a holder that was created for that same type.
     */
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int type = getItemViewType(position);
        final Object item = items.get(position);

        switch (type) {
            case TYPE_INDEX:
                bindIndex((IndexViewHolder) holder, (Index) item);
                break;

            case TYPE_HEADER:
                bindHeader((HeaderViewHolder) holder); // Header has no item.
                break;

            case TYPE_STOCK:
                bindStock((StockViewHolder) holder, (StockListVO) item);
                break;

            default:
                throw new IllegalStateException("Should not go here.");
        }
    }

    @Override public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Touches the views only when the item has at least three stocks; with fewer, no view is set.
     * Slot 0 feeds the Shanghai row, slot 2 the Shenzhen row and slot 1 the theme row under the
     * GEM views.
     */
    private void bindIndex(IndexViewHolder holder, Index index) {
        if (index.stocks.size() >= 3){

            bindIndexRow(holder.mTextShanghaiIndexName,holder.mTextShanghaiIndex,holder.mTextShanghaiIndexChange,index.stocks.get(0));//bind shanghai index
            bindIndexRow(holder.mTextShenzhenIndexName,holder.mTextShenzhenIndex,holder.mTextShenzhenIndexChange,index.stocks.get(2));//bind shenzhen index
            bindThemeRow(holder.mTextGemIndexName, holder.mTextGemIndex, holder.mTextGemIndexChange, index.stocks.get(1));
        }
    }

    /**
     * Both arrows are hidden first so a recycled header drops its old arrow, and then at most one
     * is shown: the price arrow for SORT_BY_CURRENT or the change-ratio arrow for SORT_BY_RANGE,
     * pointing up for ascending.
     */
    private void bindHeader(HeaderViewHolder holder) {
        holder.mImageSortByStockPriceIndicator.setVisibility(View.INVISIBLE);
        holder.mImageSortByStockChangeRatioIndicator.setVisibility(View.INVISIBLE);
        int sortType = presenter.getSortType();
        int sortOrder = presenter.getSortOrder();
        // Any sort order other than ascending draws the down arrow. Other sort types, such as the
        // default set by the name header, show no arrow.
        if(sortType == MyStockPresenter.SORT_BY_CURRENT){
            if(sortOrder == MyStockPresenter.SORT_ORDER_ASC){
                holder.mImageSortByStockPriceIndicator.setImageResource(R.drawable.up_arrow);
                holder.mImageSortByStockPriceIndicator.setVisibility(View.VISIBLE);
            }else{
                holder.mImageSortByStockPriceIndicator.setImageResource(R.drawable.down_arrow);
                holder.mImageSortByStockPriceIndicator.setVisibility(View.VISIBLE);
            }
        }else if(sortType == MyStockPresenter.SORT_BY_RANGE){
            if(sortOrder == MyStockPresenter.SORT_ORDER_ASC){
                holder.mImageSortByStockChangeRatioIndicator.setImageResource(R.drawable.up_arrow);
                holder.mImageSortByStockChangeRatioIndicator.setVisibility(View.VISIBLE);
            }else{
                holder.mImageSortByStockChangeRatioIndicator.setImageResource(R.drawable.down_arrow);
                holder.mImageSortByStockChangeRatioIndicator.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The sign of the formatted change string picks one color for both the value and the change
     * text: a leading + gives c3, a leading - gives c5, and anything else gives g9. For example,
     * if the formatter returns "+1.20%", both texts turn c3.
     */
    private void bindIndexRow(TextView name,TextView value,TextView change,StockListVO stockVO){
        name.setText(stockVO.getName());
        value.setText(stockVO.getCurrent());
        String changeStr = StringUtil.formatSignedPercentString(stockVO.getRange());
        change.setText(changeStr);
        int color;
        if(changeStr.startsWith("+")) color = R.color.c3;
        else if (changeStr.startsWith("-")) color = R.color.c5;
        else color = R.color.g9;
        value.setTextColor(activity.getResources().getColor(color));
        change.setTextColor(activity.getResources().getColor(color));
    }
    /**
     * The name view gets a fixed label and the value view gets the theme title instead of a
     * number. If the title or the daily income range is exactly the empty string, both views show
     * "--" in g9. A null value does not match that check and goes to the formatting branch, which
     * colors by sign as in bindIndexRow.
     */
    private void bindThemeRow(TextView name,TextView value,TextView change,StockListVO stockVO){
        name.setText("概念主题");
        if("".equalsIgnoreCase(stockVO.getThemeTitle()) || "".equalsIgnoreCase(stockVO.getDailyIncomeRange()) ){
            value.setText("--");
            change.setText("--");
            value.setTextColor(activity.getResources().getColor(R.color.g9));
            change.setTextColor(activity.getResources().getColor(R.color.g9));
        }else{
            value.setText(stockVO.getThemeTitle());
            String changeStr = StringUtil.formatSignedPercentString(stockVO.getDailyIncomeRange());
            change.setText(changeStr);
            int color;
            if(changeStr.startsWith("+")) color = R.color.c3;
            else if (changeStr.startsWith("-")) color = R.color.c5;
            else color = R.color.g9;
            value.setTextColor(activity.getResources().getColor(color));
            change.setTextColor(activity.getResources().getColor(color));
        }
    }

    /**
     * The change-ratio box shows a text label instead of a percentage when the stock is suspended,
     * which is checked first, or delisted. Otherwise its background follows the sign of the ratio:
     * c3 for +, c4 for - and g9 for anything else. Each branch sets both the text and the
     * background, so a recycled row never keeps the old color.
     */
    private void bindStock(StockViewHolder holder, StockListVO stock) {
        holder.mTextStockName.setText(stock.getName());

        holder.mTextStockSymbol.setText(stock.getSymbol());
        holder.mTextStockPrice.setText(stock.getCurrent());
        if (stock.getSuspensionInd() == 1) { // 停牌
            holder.mTextStockChangeRatio.setBackgroundResource(R.color.g9);
            holder.mTextStockChangeRatio.setText(R.string.stop_text);
        } else if (stock.getIsDelist() == 1) { // 退市
            holder.mTextStockChangeRatio.setBackgroundResource(R.color.g9);
            holder.mTextStockChangeRatio.setText(R.string.quit_text);
        } else {
            String changeRatio = StringUtil.formatSignedPercentString(stock.getRange()); // Formatted
            holder.mTextStockChangeRatio.setText(changeRatio);
            if (changeRatio.startsWith("+")) {
                holder.mTextStockChangeRatio.setBackgroundResource(R.color.c3);
            } else if (changeRatio.startsWith("-")) {
                holder.mTextStockChangeRatio.setBackgroundResource(R.color.c4);
            } else {
                holder.mTextStockChangeRatio.setBackgroundResource(R.color.g9);
            }
        }

        // The reminder icon shows only when some reminder has this stock's id; the scan stops at
        // the first match, and a null list hides the icon.
        List<UserFavoriteStockListWrapper.Reminder> reminders = presenter.getReminders();
        if(reminders != null){
            // Must not be null, since equals is called on it.
            String currentStockId = stock.getStockId();
            boolean hasReminder = false;
            for(UserFavoriteStockListWrapper.Reminder reminder : reminders){
                if(currentStockId.equals(reminder.getStockId())){
                    hasReminder = true;
                    break;
                }
            }
            if(hasReminder){
                holder.mImageStockReminder.setVisibility(View.VISIBLE);
            }else{
                holder.mImageStockReminder.setVisibility(View.INVISIBLE);
            }

        }else{
            holder.mImageStockReminder.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Item for the index row. Only stocks is read here, and it needs at least three entries for
     * the row to be filled and for slot 2 to be opened.
     */
    @SuppressWarnings("unused") public static class Index {
        public List<StockListVO> stocks;
        public HashMap<String, Object> attributes;

        public Index (List<StockListVO> stocks) {
            this.stocks = stocks;
        }
    }

    /**
     * Empty item: its class alone selects the header row, and bindHeader reads everything it needs
     * from the presenter.
     */
    public static class Header {

    }

    /**
     * As an inner class it reads the adapter's items, activity and presenter directly.
     */
    class IndexViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.text_shanghai_index_name) TextView mTextShanghaiIndexName;
        @InjectView(R.id.text_shanghai_index) TextView mTextShanghaiIndex;
        @InjectView(R.id.text_shanghai_index_change) TextView mTextShanghaiIndexChange;
        @InjectView(R.id.text_shenzhen_index_name) TextView mTextShenzhenIndexName;
        @InjectView(R.id.text_shenzhen_index) TextView mTextShenzhenIndex;
        @InjectView(R.id.text_shenzhen_index_change) TextView mTextShenzhenIndexChange;
        @InjectView(R.id.text_gem_index_name) TextView mTextGemIndexName;
        @InjectView(R.id.text_gem_index) TextView mTextGemIndex;
        @InjectView(R.id.text_gem_index_change) TextView mTextGemIndexChange;

        IndexViewHolder(View itemView) {
            super(itemView);
            // Injection runs in the constructor so the fields are set before the first bind.
            ButterKnife.inject(this, itemView);
        }

        @OnClick(R.id.region_shanghai_index) void onShanghaiIndexClicked() {
            Analytics.trackOptionalStock(activity);
            openIndexStock(0);
        }

        @OnClick(R.id.region_shenzhen_index) void onShenzhenIndexClicked() {

            Analytics.trackOptionalStock(activity);
            openIndexStock(2);
        }


        @OnClick(R.id.region_gem_index) void onGemIndexClicked() {

            Analytics.trackOptionalStock(activity);
            openGemIndex();
        }

        /**
         * Falls back to the layout position when the adapter position is NO_POSITION, as it is
         * while an update is pending, and does nothing if both are unknown. For example,
         * openIndexStock(2) opens the id of stocks.get(2) of the Index at that position.
         */
        private void openIndexStock(int index) {
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                adapterPosition = getLayoutPosition();
            }

            if (adapterPosition != RecyclerView.NO_POSITION) {
                Index item = (Index) items.get(adapterPosition);
                presenter.openStock(item.stocks.get(index).getStockId());
            }
        }

        /**
         * Takes no slot from the item, so it works even when the item has fewer than three stocks.
         */
        private void openGemIndex(){
            presenter.openStock("-999");
        }
    }

    /**
     * The click handlers change only the presenter's sort state; the arrows change only when
     * bindHeader runs again.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.image_sort_by_stock_price_indicator) ImageView mImageSortByStockPriceIndicator;
        @InjectView(R.id.image_sort_by_stock_change_ratio_indicator) ImageView mImageSortByStockChangeRatioIndicator;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Always resets the sort to the default type, ascending, which bindHeader shows as no arrow.
         */
        @OnClick(R.id.header_stock_name) void onHeaderStockNameClicked() {
            presenter.setSort(MyStockPresenter.SORT_TYPE_DEFAULT, MyStockPresenter.SORT_ORDER_ASC);
        }

        /**
         * Each click moves one step in a three-state cycle: any other sort goes to price ascending,
         * then price descending, then no sort.
         */
        @OnClick(R.id.header_stock_price) void onHeaderStockPriceClicked() {
            // Coming from the change-ratio sort, the cycle starts at price ascending, whatever
            // order that sort had.
            if(presenter.getSortType() != MyStockPresenter.SORT_BY_CURRENT){
                presenter.setSort(MyStockPresenter.SORT_BY_CURRENT, MyStockPresenter.SORT_ORDER_ASC);
            }else{
                if(presenter.getSortOrder() == MyStockPresenter.SORT_ORDER_ASC){
                    presenter.setSort(MyStockPresenter.SORT_BY_CURRENT, MyStockPresenter.SORT_ORDER_DESC);
                }else{
                    presenter.setSort(MyStockPresenter.SORT_TYPE_DEFAULT, MyStockPresenter.SORT_ORDER_ASC);
                }
            }
        }

        /**
         * Same three-step cycle as the price header, sorting by change ratio.
         */
        @OnClick(R.id.header_stock_change_ratio) void onHeaderStockChangeRatioClicked() {
            if(presenter.getSortType() != MyStockPresenter.SORT_BY_RANGE){
                presenter.setSort(MyStockPresenter.SORT_BY_RANGE, MyStockPresenter.SORT_ORDER_ASC);
            }else{
                if(presenter.getSortOrder() == MyStockPresenter.SORT_ORDER_ASC){
                    presenter.setSort(MyStockPresenter.SORT_BY_RANGE, MyStockPresenter.SORT_ORDER_DESC);
                }else{
                    presenter.setSort(MyStockPresenter.SORT_TYPE_DEFAULT, MyStockPresenter.SORT_ORDER_ASC);
                }
            }
        }
    }


    /**
     * Click and long press both land on the info layout.
     */
    class StockViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.text_stock_name) TextView mTextStockName; // Stock name
        @InjectView(R.id.text_stock_symbol) TextView mTextStockSymbol; // Stock symbol
        @InjectView(R.id.image_stock_reminder) ImageView mImageStockReminder; // Reminder indicator
        @InjectView(R.id.text_stock_price) TextView mTextStockPrice; // Stock price
        @InjectView(R.id.text_stock_change_ratio) TextView mTextStockChangeRatio; // Change ratio
        @InjectView(R.id.layout_stock_info) LinearLayout mLayoutStockInfo; // Layout of stock info

        StockViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Logs the analytics event on every click, even when no stock is opened afterwards.
         */
        @OnClick(R.id.layout_stock_info) void onStockClicked() {
            Analytics.trackOptionalStock(activity);

            int currentPosition = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION (-1) while an update is pending, so the >= 0
            // check skips such clicks. A null item or a blank id also opens nothing.
            if (currentPosition >= 0 && items.get(currentPosition) != null && !StringUtil.isBlank(((StockListVO) items.get(currentPosition)).getStockId())) {
                presenter.openStock(((StockListVO) items.get(currentPosition)).getStockId());
            }
        }

        /**
         * Hands the whole item to the presenter with no check on the id, and returns true even
         * when it does nothing.
         */
        @OnLongClick(R.id.layout_stock_info) boolean onStockLongClicked() {
            int currentPosition = getAdapterPosition();
            if (currentPosition >= 0 && items.get(currentPosition) != null ) {
                presenter.onStockItemClick((StockListVO) items.get(currentPosition));
            }
            return true;
        }
    }
}
