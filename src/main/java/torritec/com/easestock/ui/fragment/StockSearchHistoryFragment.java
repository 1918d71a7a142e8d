/*
 * Shows a stock search history in a vertical list and lets the host activity react to taps on it.
 * The host must implement OnSearchHistoryItemClickListener; that listener is captured in onAttach
 * and handed to the adapter when the view is built. Once the view exists, an AsyncTaskLoader reads
 * the history from the DAO off the main thread, and showHistory fills the adapter. Later changes
 * (add, clear, refresh, becoming visible again) re-read the DAO directly and redraw the whole
 * list.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.LoaderManager;
import android.content.AsyncTaskLoader;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.HistoryStockVO;
import torritec.com.easestock.dao.StockSearchHistoryDao;
import torritec.com.easestock.dao.impl.DefaultStockSearchHistoryDao;
import torritec.com.easestock.ui.adapter.StockSearchHistoryAdapter;
import torritec.com.easestock.widget.DividerItemDecoration;

public class StockSearchHistoryFragment extends Fragment implements LoaderManager.LoaderCallbacks,
        View.OnClickListener {

    private StockSearchHistoryAdapter adapter;
    private RecyclerView recyclerView;
    private TextView clearButton;
    /**
     * Set in onAttach and cleared in onDetach; the adapter keeps whatever value this held when
     * onViewCreated ran.
     */
    private OnSearchHistoryItemClickListener itemClickListener;
    private StockSearchHistoryLoader historyLoader;
    private StockSearchHistoryDao dao;

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        showHistory(loader, (List<HistoryStockVO>) data);
    }

    public interface OnSearchHistoryItemClickListener {
        void onHistoryItemClick(int itemType, String keyword);
    }

    /**
     * Arguments key under which newInstance stores the item type that onViewCreated later passes
     * to the adapter.
     */
    public final static String itemTypeKey = "item_type";

    public static StockSearchHistoryFragment newInstance(int itemType) {
        StockSearchHistoryFragment instance = new StockSearchHistoryFragment();
        Bundle data = new Bundle();
        data.putInt(itemTypeKey, itemType);
        instance.setArguments(data);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stock_search_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int itemType = getArguments().getInt(itemTypeKey);
        Activity activity = getActivity();
        clearButton = (TextView) view.findViewById(R.id.search_history_clear);
        recyclerView = (RecyclerView) view.findViewById(R.id.search_history_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new DividerItemDecoration(activity,
                LinearLayoutManager.VERTICAL));
        // Relies on onAttach having already run, so the adapter receives the host activity as its
        // click listener.
        adapter = new StockSearchHistoryAdapter(activity, itemType, itemClickListener);
        recyclerView.setAdapter(adapter);

        dao = new DefaultStockSearchHistoryDao(activity);

        // The loader must exist before initLoader, because onCreateLoader returns this field
        // instead of building a new loader.
        historyLoader = new StockSearchHistoryLoader(activity, dao);
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // OnSearchHistoryItemClickListener.
        itemClickListener = (OnSearchHistoryItemClickListener) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        itemClickListener = null;
    }

    /**
     * Writes the keyword, then re-reads the full history from the DAO on the calling thread and
     * redraws every row, rather than inserting a single row.
     */
    public void addHistory(String keyword, String itemType) {
        dao.addHistory(keyword, itemType);
        adapter.setItems(dao.getHistory());
        adapter.notifyDataSetChanged();
    }

    public void refreshHistory() {
        adapter.setItems(dao.getHistory());
        adapter.notifyDataSetChanged();
    }

    /**
     * The list is re-read after the clear rather than emptied locally, so it shows whatever the
     * DAO returns once cleared.
     */
    public void clearHistory() {
        dao.clearHistory();
        adapter.setItems(dao.getHistory());
        adapter.notifyDataSetChanged();
    }

    @Override
    public Loader<List<HistoryStockVO>> onCreateLoader(int id, Bundle args) {
        return historyLoader;
    }

    /**
     * Called from onLoadFinished; the clear button gets its listener only here, so taps on it do
     * nothing until the first load has been delivered.
     */
    public void showHistory(Loader<List<HistoryStockVO>> loader, List<HistoryStockVO> result) {
        adapter.setItems(result);
        adapter.notifyDataSetChanged();
        clearButton.setOnClickListener(this);
    }

    @Override
    public void onLoaderReset(Loader loader) {}

    @Override
    public void onClick(View v) {
        clearHistory();
    }

    public static class StockSearchHistoryLoader extends AsyncTaskLoader<List<HistoryStockVO>> {

        private StockSearchHistoryDao dao;

        public StockSearchHistoryLoader(Context context, StockSearchHistoryDao dao) {
            super(context);
            this.dao = dao;
        }

        /**
         * Without forceLoad the AsyncTaskLoader would not run loadInBackground when started, so
         * each start reloads from the DAO.
         */
        @Override
        protected void onStartLoading() {
            forceLoad();
        }

        @Override
        public List<HistoryStockVO> loadInBackground() {
            return loadHistory();
        }

        public List<HistoryStockVO> loadHistory() {
            return dao.getHistory();
        }
    }

    /**
     * Showing the fragment again re-reads the DAO, since the history may have changed while it was
     * hidden; hiding it changes nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            adapter.setItems(dao.getHistory());
            adapter.notifyDataSetChanged();
        }
    }
}
