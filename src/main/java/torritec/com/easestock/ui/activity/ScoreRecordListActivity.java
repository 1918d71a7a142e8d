/*
 * Shows a paged list of score records in a RecyclerView inside a swipe layout that supports
 * pull-to-refresh and load-more. The record type comes from the "recordType" intent extra. Every
 * onResume requests the first page again, and pull-to-refresh does the same; both go through
 * showRecords, which replaces the list and resets the page counter. Load-more uses a separate
 * paged fetch, and appendRecords appends the results to the same list. Views are bound by
 * ButterKnife.inject in onCreate, so the annotated fields can be used only after that call.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.List;

import rx.functions.Action0;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ScoreRecordListVO;
import torritec.com.easestock.VO.ScoreRecordVO;
import torritec.com.easestock.base.base2.BaseActivity2;
import torritec.com.easestock.ui.adapter.ScoreRecordListAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class ScoreRecordListActivity extends BaseActivity2   {


    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;
    @InjectView(R.id.button_title_bar_right_text)
    TextView mButtonTitleBarRightText;
    @InjectView(R.id.no_content)
    TextView mNoContent;
    @InjectView(R.id.button_back)
    ImageView back;

    @InjectView(R.id.text_title)
    TextView title;
    /**
     * Stays 0 when the intent has no extras. Only values 1 and 2 set a title, but the value is
     * always passed to the adapter and to both fetch calls.
     */
    private int recordType;
    /**
     * Page 1 comes from the initial load. loadMore asks for page + 1 and raises page once that
     * page is appended, so the first load-more asks for page 2. Each first-page load resets it
     * to 1.
     */
    private int page=1;
    private List<ScoreRecordVO> records;
    /**
     * Used as the prefix of the subscriber keys built in requestRecords and loadMore.
     */
    private final String className = getClass().getSimpleName();
    Activity context = this;
    LinearLayout emptyView;

    private ScoreRecordListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_list_header);
        // Must come after setContentView, because the injected views are looked up in the layout
        // that setContentView inflates.
        ButterKnife.inject(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            recordType = bundle.getInt("recordType");
        }
        // Any other recordType leaves whatever title the layout itself provides.
        if (recordType == 1) {
            title.setText("金币收入");
        } else  if (recordType == 2) {
            title.setText("金币支出");
        }
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh callbacks that arrive after the activity is gone are ignored.
                if (ActivityUtil.isActivityAlive(context)) {
                    // 2: pull-to-refresh
                    requestRecords(2);
                }
            }
        });

        /**
         * 加载更多的监听设置
         */
        recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (ActivityUtil.isActivityAlive(context)) {
                    loadMore();
                }
            }
        });
        adapter = new ScoreRecordListAdapter(context, recordType);
        recyclerView.setAdapter(adapter);

        // Inflating with a null parent gives the view no layout params, so RecyclerView params are
        // set by hand to make it fill the width when the adapter shows it as a header.
        emptyView = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.no_content_layout, null);
        android.support.v7.widget.RecyclerView.LayoutParams params1 = new android.support.v7.widget.RecyclerView.LayoutParams(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        emptyView.setLayoutParams(params1);
    }

    private void loadDataIfLoggedIn() {
        if ( ActivityUtil.isActivityAlive(this) ) {
            // 1: initial load
            requestRecords(1);
        }
    }

    @OnClick(R.id.button_back)
    public void back() {
        onBackPressed();
    }

    private void requestRecords(final int requestType) {
        // Element 0 of the stack trace is the frame that created the Exception, so method is
        // "requestRecords" and the key is "ScoreRecordListActivity_requestRecords".
        String method = new Exception().getStackTrace()[0].getMethodName();
        String subscriber = className + "_" + method;
        // Both the initial load and pull-to-refresh use fetchScoreIncomeList with only the record
        // type and no page number.
        subscribe(domain.fetchScoreIncomeList(recordType), subscriber, req -> {
            onRecordsLoaded(requestType, req);
        });
    }

    private void onRecordsLoaded(int requestType, ScoreRecordListVO recordListVO) {
        showRecords(recordListVO);

        // a refresh request ends the refresh indicator
        if (requestType == 2) {
            // For requestType 2 this ends the refresh indicator: stopRefreshing calls
            // setRefreshing(false).
            stopRefreshing();
        }
    }

    private void showRecords(ScoreRecordListVO recordListVO) {
        if(recordListVO!=null){
            // records holds the list returned by the response, and appendRecords later adds
            // further pages to this same list object.
            records= recordListVO.getRecordList();
            page = 1;
            // Both branches hide mNoContent and show the swipe layout. An empty or null list
            // instead shows emptyView as the adapter header, and a non-empty list removes it. A
            // null response changes nothing, including page.
            if (records != null && records.size() > 0 ) {
                mNoContent.setVisibility(View.GONE);
                recyclerSwipe.setVisibility(View.VISIBLE);
                adapter.setHeaderView(null);
            } else {
                mNoContent.setVisibility(View.GONE);
                recyclerSwipe.setVisibility(View.VISIBLE);
                adapter.setHeaderView(emptyView);
            }
            adapter.setItems(records);
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * 加载更多数据
     */
    final void loadMore() {
        String method = new Exception().getStackTrace()[0].getMethodName();
        String subscriber = className + "_" + method;
        // The key ends in "_loadMore", so it differs from the refresh key. No handler is passed in
        // the Action0 slot, and the last lambda calls stopLoadingMore.
        subscribe(domain.fetchScoreRecords(recordType, page + 1), subscriber, req -> {
            onMoreRecordsLoaded(req);
        }, (Action0) null, () -> stopLoadingMore());
    }

    private void onMoreRecordsLoaded(ScoreRecordListVO recordListVO) {
        appendRecords(recordListVO);
    }

    private void appendRecords(ScoreRecordListVO recordListVO) {
        if(recordListVO!=null){
            List<ScoreRecordVO> records1 = recordListVO.getRecordList();
            // Pages are appended only after an earlier load has set records. A null or empty page
            // changes nothing; the load-more indicator is stopped when the request ends.
            if (records != null && records1 != null && records1.size() > 0) {
                records.addAll(records1);
                page = page + 1;
                adapter.setItems(records);
                adapter.notifyDataSetChanged();
            }
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen replaces any appended pages with a
        // fresh first page.
        loadDataIfLoggedIn();
    }



    /**
     * 刷新停止
     */
    public void stopRefreshing(){
        // Does nothing when the swipe view has not been bound.
        if (recyclerSwipe != null) {
            recyclerSwipe.setRefreshing(false);
        }
    }
    /**
     * 加载更多停止
     */
    public void stopLoadingMore() {
        if (recyclerSwipe != null) {
            recyclerSwipe.setLoadMore(false);
        }
    }



}
