/*
 * Search results list that mixes three kinds of rows: stocks, themes and combinations. Each kind
 * is drawn by its own holder, which shows one line of text and a select button. The constructor
 * passes each holder's static descriptor to ListAdapter; the descriptor pairs a model class with
 * the shared item_search layout and the holder class. Selecting a stock saves it to search history
 * and then loads its quote before handing the quote back. Selecting a theme or combination goes
 * straight to the activity. Every holder casts its activity to SearchActivity, so the adapter
 * needs that screen.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import torritec.com.easestock.R;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.domain.ProcessedDomain;
import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.model.CombinationItemInfo;
import torritec.com.easestock.model.StockListVO;
import torritec.com.easestock.model.ThemeListVO;
import torritec.com.easestock.model.TodayQuoteInfo;
import torritec.com.easestock.ui.activity.SearchActivity;
import torritec.com.easestock.widget.BaseViewHolder;
import torritec.com.easestock.widget.ListAdapter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchAdapter extends ListAdapter {

    public SearchAdapter(Activity activity) {
        super(activity, StockViewHolder.itemHolder, ThemeViewHolder.itemHolder, CombinationInfoViewHolder.itemHolder);
    }

    public static class StockViewHolder extends BaseViewHolder<StockListVO> {
        public static final ListAdapter.ItemHolder itemHolder = new ListAdapter.ItemHolder(StockListVO.class, R.layout.item_search, StockViewHolder.class);

        @BindView(R.id.text_search_result)
        TextView mTextSearchResult;

        public StockViewHolder(Activity activity, ListAdapter adapter, View itemView) {
            super(activity, adapter, itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(View view, int position, StockListVO item) {
            // The row text is the name followed by the symbol in parentheses. For example, name X
            // with symbol 600000 gives "X(600000)".
            String content = item.name + "(" + item.symbol + ")";
            mTextSearchResult.setText(content);
        }

        /**
         * 保存所选股票，并查询其当日行情交给搜索页
         */
        @OnClick(R.id.button_select_search_result)
        public void onClick() {

            ProcessedDomain processedDomain = EStockApp.getInstance().getAppComponent().getProcessedDomain();
            // The item is copied into a final local before the asynchronous chain, so rebinding
            // this holder to another row does not change which stock is queried.
            final StockListVO selected = item;
            // Saving runs on the io scheduler, and the quote is requested only after saving emits.
            // Both the quote and any error arrive on the main thread, so showQuote and showError
            // may touch views.
            processedDomain.saveSearchHistory(selected).subscribeOn(Schedulers.io())
                    .flatMap(saved -> processedDomain.getTodayQuote(selected.stockId))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showQuote, this::showError);
        }

        private void showQuote(TodayQuoteInfo quote) {
            ((SearchActivity) activity).onQuoteLoaded(quote);
        }

        /**
         * A failure in either saving or loading the quote ends up here. It is logged, and the user
         * sees a short toast.
         */
        private void showError(Throwable e) {
            Logger.error(e);
            Toast.makeText(activity, "获取股票信息失败", Toast.LENGTH_SHORT).show();
        }
    }

    public static class ThemeViewHolder extends BaseViewHolder<ThemeListVO> {
        public static final ListAdapter.ItemHolder itemHolder = new ListAdapter.ItemHolder(ThemeListVO.class, R.layout.item_search, ThemeViewHolder.class);

        @BindView(R.id.text_search_result)
        TextView mTextSearchResult;

        public ThemeViewHolder(Activity activity, ListAdapter adapter, View itemView) {
            super(activity, adapter, itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(View view, int position, ThemeListVO item) {
            // A theme row shows only its title.
            String content = item.getThemeTitle();
            mTextSearchResult.setText(content);
        }

        /**
         * Passes the bound theme straight to SearchActivity, with no saving or quote lookup.
         */
        @OnClick(R.id.button_select_search_result)
        public void onClick() {
            ((SearchActivity) activity).onResultSelected(item);
        }
    }

    public static class CombinationInfoViewHolder extends BaseViewHolder<CombinationItemInfo> {
        public static final ListAdapter.ItemHolder itemHolder = new ListAdapter.ItemHolder(CombinationItemInfo.class, R.layout.item_search, CombinationInfoViewHolder.class);

        @BindView(R.id.text_search_result)
        TextView mTextSearchResult;

        public CombinationInfoViewHolder(Activity activity, ListAdapter adapter, View itemView) {
            super(activity, adapter, itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(View view, int position, CombinationItemInfo item) {
            // A combination row shows only its title field.
            String content = item.title;
            mTextSearchResult.setText(content);
        }

        /**
         * Passes the bound combination to SearchActivity, the same route as a theme selection.
         */
        @OnClick(R.id.button_select_search_result)
        public void onClick() {
            ((SearchActivity) activity).onResultSelected(item);
        }
    }
}
