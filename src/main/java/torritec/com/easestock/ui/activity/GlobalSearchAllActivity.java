/*
 * Lists one kind of search result and can search again: onCreate reads the keyword and type from
 * the intent, then loadFirstPage picks the request by type. Stocks and experts arrive in one
 * answer each, while topics come in pages of 20 that loadTopics requests and showTopics merges
 * into the held lists, with page remembering the last page shown. All requests share one tag and
 * each cancels the one before; pull-to-refresh, Enter and load-more all go through these methods.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.TopicListAppVO;
import torritec.com.easestock.VO.TopicVO;
import torritec.com.easestock.base.base2.BaseActivity2;
import torritec.com.easestock.ui.adapter.GlobalResearchAllAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

/**
 * Full search results of one type (searchType 1 stocks, 2 experts, 3 topics in pages of 20) for
 * the keyword from GlobalSearchActivity.
 */
public class GlobalSearchAllActivity extends BaseActivity2 {

    private static final String EXTRA_KEYWORD = "keyword";
    private static final String EXTRA_SEARCH_TYPE = "searchType";
    private static final String SEARCH_TAG = "key_search_all";

    ImageButton btm_back;
    EditText et_search;
    TextView tv_searchCancel;
    LinearLayout globalSearch;
    RecyclerView mRecyclerView;
    MySwipeRefreshLoadLayout mRecyclerSwipe;

    private GlobalResearchAllAdapter adapter;
    private int searchType;
    private String keyword;
    /**
     * Last topic page shown; load-more asks for page + 1.
     */
    private int page = 1;
    private List<TopicVO> topics = new ArrayList<>();
    private Map<Long, ExpertInfo> expertInfos = new HashMap<>();

    public static void start(Activity activity, String keyword, int searchType) {
        Intent intent = new Intent(activity, GlobalSearchAllActivity.class);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        intent.putExtra(EXTRA_SEARCH_TYPE, searchType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_search_all);
        btm_back = (ImageButton) findViewById(R.id.button_back);
        et_search = (EditText) findViewById(R.id.search_et);
        tv_searchCancel = (TextView) findViewById(R.id.search_cancel);
        globalSearch = (LinearLayout) findViewById(R.id.global_search);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerSwipe = (MySwipeRefreshLoadLayout) findViewById(R.id.recycler_swipe);

        keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        // A missing type falls back to 1, the stock search.
        searchType = getIntent().getIntExtra(EXTRA_SEARCH_TYPE, 1);
        et_search.setText(keyword);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GlobalResearchAllAdapter(MyAppContext.instance, this, searchType);
        mRecyclerView.setAdapter(adapter);
        btm_back.setOnClickListener(v -> finish());
        tv_searchCancel.setOnClickListener(v -> finish());
        et_search.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                ActivityUtil.hideKeyboard(this);
                // The new keyword is kept in the field, so later refreshes and load-more pages use
                // it too.
                keyword = et_search.getText().toString().trim();
                loadFirstPage();
                return true;
            }
            return false;
        });
        mRecyclerSwipe.setOnRefreshListener(this::loadFirstPage);
        // Only topics are paged, so only they get a load-more listener.
        if (searchType == 3) {
            mRecyclerSwipe.setLoadMoreListener(() -> loadTopics(page + 1));
        }
        loadFirstPage();
    }

    final void loadFirstPage() {
        cancelRequest(SEARCH_TAG);
        adapter.setKeyword(keyword);
        if (searchType == 3) {
            loadTopics(1);
        } else if (searchType == 2) {
            // Experts have no search of their own here; their list is taken from the global search
            // answer.
            subscribe(domain.searchGlobal(keyword), SEARCH_TAG, it -> {
                adapter.setExpertList(it.getExpertList());
                adapter.notifyDataSetChanged();
            }, defaultErrorAction(), null, null, this::stopLoading);
        } else {
            subscribe(domain.searchStock(keyword), SEARCH_TAG, it -> {
                adapter.setStockList(it.getStockList());
                adapter.notifyDataSetChanged();
            }, defaultErrorAction(), null, null, this::stopLoading);
        }
    }

    private void loadTopics(final int pageNumber) {
        // Drops whatever request still runs under the shared tag, such as a load-more when a
        // refresh starts.
        cancelRequest(SEARCH_TAG);
        subscribe(domain.searchTopics(keyword, pageNumber, 20), SEARCH_TAG,
                (TopicListAppVO it) -> showTopics(pageNumber, it), defaultErrorAction(), null, null, this::stopLoading);
    }

    /**
     * Page 1 replaces the list, later pages are appended; expert infos are merged.
     */
    private void showTopics(int pageNumber, TopicListAppVO result) {
        if (pageNumber == 1) {
            topics = new ArrayList<>();
            expertInfos = new HashMap<>();
        }
        // page moves only when an answer arrives, so after a failed load-more the next attempt
        // asks for the same page. Example: page 2 is shown, page 3 fails, page stays 2 and the
        // next load-more asks for 3 again.
        page = pageNumber;
        topics.addAll(result.getTopicList());
        // A null map is skipped; an entry already held is replaced by the newer one under the same
        // key.
        if (result.expertInfoMap != null) {
            expertInfos.putAll(result.expertInfoMap);
        }
        // The same list and map objects are handed over on every page after the first.
        adapter.setTopicList(topics, expertInfos);
        adapter.notifyDataSetChanged();
    }

    private void stopLoading() {
        // Both indicators are reset, since the same method ends refresh and load-more alike.
        mRecyclerSwipe.setRefreshing(false);
        mRecyclerSwipe.setLoadMore(false);
    }
}
