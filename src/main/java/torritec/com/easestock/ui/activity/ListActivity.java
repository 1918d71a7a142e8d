/*
 * Shows one of two paged, pull-to-refresh lists, chosen by the "LIST_ACTIVITY_TAG" intent extra: 0
 * shows topics through ExpertViewPointListAdapter and 1 shows invest entries through
 * InvestAdapter. Each load sets pageIndex and passes a request method to connectDomain, which asks
 * the remote domain for a page of 20. Results come back on binder listener stubs that switch to
 * the UI thread, then either replace the stored list info or append to it, depending on
 * loadingMore. The full lists are then handed to the adapter as a map. onStart loads page 1,
 * scrolling near the end loads the next page, and domain errors reset the loading state and show
 * an empty header.
 */
package torritec.com.easestock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.base.DomainConnectHelper;
import torritec.com.easestock.base.DomainErrorListener;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.model.InvestListInfo;
import torritec.com.easestock.model.TopicListInfo;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.ITopicListListener;
import torritec.com.easestock.service.aidl.InvestListListener;
import torritec.com.easestock.ui.adapter.ExpertViewPointListAdapter;
import torritec.com.easestock.ui.adapter.InvestAdapter;
import torritec.com.easestock.ui.adapter.ListActivityAdapter;
import torritec.com.easestock.widget.LoadingProgressDialog;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class ListActivity extends BaseActivity {
    @BindView(R.id.button_to_user_activity)
    ImageButton buttonToUserActivity;
    @BindView(R.id.button_back)
    ImageButton buttonBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    LinearLayoutManager layoutManager;
    @BindView(R.id.no_content)
    TextView noContent;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout mRecyclerSwipe;
    @BindView(R.id.stick)
    ImageView iv_stick;
    LinearLayout emptyView;
    /**
     * Running sum of vertical scroll deltas, used only to decide when the back-to-top image is
     * shown.
     */
    int scrollOffset = 0;
    /**
     * True while a next-page request is pending. The scroll listener skips new requests while it
     * is set, and the result handlers append instead of replacing. A refresh, any result or an
     * error clears it.
     */
    boolean loadingMore = false;
    ListActivityAdapter adapter;
    BaseActivity baseActivity;
    InvestListInfo investListInfo;
    TopicListInfo topicListInfo;
    /**
     * Read from the intent in onCreate; any value other than 0 or 1 creates no adapter and starts
     * no loads.
     */
    int listType = 0;
    /**
     * Parsed with Boolean.parseBoolean on every invest request.
     */
    private String autoRefreshFlag = "true";
    private String keyword = new String();
    /**
     * Page number shared by both list types; a refresh sets it to 1 and each next-page request
     * adds 1 before the call.
     */
    private int pageIndex = 0;
    /**
     * The binder may deliver onTopicList off the main thread, so the work is posted to the UI
     * thread because it touches views and the adapter.
     */
    private ITopicListListener topicListListener = new ITopicListListener.Stub() {
        @Override
        public void onTopicList(TopicListInfo topicListInfo1) throws RemoteException {
            runOnUiThread(() -> showTopicList(topicListInfo1));
        }

        // Clears any empty-view header left by an earlier error and stops the refresh spinner
        // before updating the data.
        final void showTopicList(TopicListInfo info) {
            Logger.debug("专家观点列表获取成功");

            LoadingProgressDialog.dismissProgress(ListActivity.this);

            adapter.setHeader(null);
            if (mRecyclerSwipe.isRefreshing()) {
                mRecyclerSwipe.setRefreshing(false);
            }
            // Appending keeps earlier pages, so the adapter always gets the whole list; for
            // example, a 20-item page 1 plus a 20-item page 2 gives it 40 topics.
            if (loadingMore) {
                topicListInfo.topicList.addAll(info.topicList);
                topicListInfo.expertInfoList.addAll(info.expertInfoList);
                loadingMore = false;
            } else {
                topicListInfo = info;
            }

            // The adapter gets the accumulated lists under these string keys, not just the newest
            // page.
            Map<String, Object> valueMap = new HashMap<>();
            valueMap.put("m_topicItemInfos", topicListInfo.topicList);
            valueMap.put("m_expertInfo", topicListInfo.expertInfoList);
            adapter.setData(valueMap);
        }
    };
    /**
     * Same flow as the topic listener, but an invest result carries three lists that are appended
     * or replaced together.
     */
    private InvestListListener investListListener = new InvestListListener.Stub() {
        @Override
        public void onInvestList(InvestListInfo investListInfo1) throws RemoteException {
            runOnUiThread(() -> showInvestList(investListInfo1));
        }

        final void showInvestList(InvestListInfo info) {
            Logger.debug("投资机会列表获取成功");

            LoadingProgressDialog.dismissProgress(ListActivity.this);

            adapter.setHeader(null);
            if (mRecyclerSwipe.isRefreshing()) {
                mRecyclerSwipe.setRefreshing(false);
            }
            if (loadingMore) {
                investListInfo.investList.addAll(info.investList);
                investListInfo.expertInfoList.addAll(info.expertInfoList);
                investListInfo.mMemberInfoList.addAll(info.mMemberInfoList);
                loadingMore = false;
            } else {
                investListInfo = info;
            }

            Map<String, Object> valueMap = new HashMap<>();
            valueMap.put("m_investList", investListInfo.investList);
            valueMap.put("m_expertInfo", investListInfo.expertInfoList);
            valueMap.put("m_memberInfo", investListInfo.mMemberInfoList);
            adapter.setData(valueMap);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_list_layout_face);
        ButterKnife.bind(this);

        // Bundle.getInt returns 0 when the key is absent, so a missing tag selects the topic list.
        listType = getIntent().getExtras().getInt("LIST_ACTIVITY_TAG");
        // Kept to reach screenHeight and statusBarHeight in the scroll listener and to serve as
        // the Context for inflation and intents.
        baseActivity = this;

        initViews();
        bindListeners();
    }

    private void initViews() {
        buttonToUserActivity.setVisibility(View.GONE);
        buttonBack.setVisibility(View.VISIBLE);

        layoutManager = new LinearLayoutManager(ListActivity.this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        if (listType == 0) {
            textTitle.setText("专家观点");
            adapter = new ExpertViewPointListAdapter(ListActivity.this);
            mRecyclerView.setAdapter(adapter);
        } else if (listType == 1) {
            textTitle.setText("投资机会");
            adapter = new InvestAdapter(ListActivity.this);
            mRecyclerView.setAdapter(adapter);
            // Inflated without a parent, so RecyclerView layout params are set by hand to full
            // width and wrap content; it becomes the adapter header when a load fails.
            emptyView = (LinearLayout) LayoutInflater.from(baseActivity).inflate(R.layout.no_content_layout, null);
            RecyclerView.LayoutParams layoutParams1 = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            emptyView.setLayoutParams(layoutParams1);
        }
    }

    private void bindListeners() {
        buttonBack.setOnClickListener(this::onBackClick);
        iv_stick.setOnClickListener(this::scrollToTop);
        if (listType == 1) {
            textRight.setText("推荐");
            textRight.setOnClickListener(ListActivity::onNoOpClick);
        }
        mRecyclerSwipe.setOnRefreshListener(this::refreshData);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Holds the adapter position of the last visible item, not a count.
                int totalItemCount = layoutManager.findLastVisibleItemPosition();

                // load the next page when scrolling down near the end of the list
                if (totalItemCount >= (adapter.getItemCount() - 5) && dy > 0) {
                    if (loadingMore) {
                        // already requested
                        return;
                    } else {
                        loadingMore = true;
                        if (listType == 1) {
                            loadInvestPage(false);
                        } else if (listType == 0) {
                            loadExpertPage(false);
                        }
                    }
                }
                // For example, with screenHeight 1920 and statusBarHeight 60, the back-to-top
                // image appears after 1860 px of net downward scrolling and hides again when the
                // offset drops below that.
                scrollOffset += dy;
                int isVisible = View.VISIBLE;
                if (scrollOffset >= baseActivity.screenHeight - baseActivity.statusBarHeight) {
                    isVisible = View.VISIBLE;
                } else {
                    isVisible = View.GONE;
                }
                iv_stick.setVisibility(isVisible);
            }
        });
        // A view holds one click listener, so in invest mode this replaces the no-op listener set
        // above; the right text then opens AddInvestActivity with request code 1.
        if (listType == 1) {
            textRight.setOnClickListener(this::onAddInvestClick);
        }
    }

    private void scrollToTop(View view) {
        mRecyclerView.smoothScrollToPosition(0);
    }

    private static void onNoOpClick(View view) {
    }

    /**
     * Runs from the swipe refresh gesture; loading with refresh true resets to page 1 and clears
     * loadingMore, so the result replaces the list.
     */
    final void refreshData() {
        if (listType == 1) {
            loadInvestPage(true);
        } else if (listType == 0) {
            loadExpertPage(true);
        }
    }

    private void onAddInvestClick(View view) {
        Intent startIntent = new Intent(baseActivity, AddInvestActivity.class);
        startActivityForResult(startIntent, 1);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * onStart also runs on return from another activity, such as AddInvestActivity, so the list
     * reloads from page 1 each time, with the progress dialog shown.
     */
    @Override
    protected void onStart() {
        super.onStart();

        LoadingProgressDialog.showProgress(ListActivity.this, null, true);

        if (listType == 1) {
            loadInvestPage(true);
        } else if (listType == 0) {
            loadExpertPage(true);
        }
    }

    /**
     * Only redraws data already held; it starts no request, since onStart has just done that.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (listType == 1) {
            if (investListInfo != null && investListInfo.investList.size() > 0 && adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (listType == 0) {
            if (topicListInfo != null && topicListInfo.topicList.size() > 0 && adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A refresh resets to page 1 and clears loadingMore; otherwise it moves to the next page. The
     * request itself runs in loadInvestPageFromHelper once connectDomain supplies a
     * DomainConnectHelper.
     */
    private void loadInvestPage(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            loadingMore = false;
        } else {
            pageIndex += 1;
        }
        connectDomain(this::loadInvestPageFromHelper);
    }

    /**
     * Each request gets a new id from getRequestId, which the error listener receives back. The
     * page size is fixed at 20, and a RemoteException is only printed.
     */
    private void loadInvestPageFromHelper(DomainConnectHelper helper) {
        int taskId = getRequestId();

        try {
            helper.getDomain().getInvestList(taskId, domainErrorListener, investListListener, Boolean.parseBoolean(autoRefreshFlag), keyword, pageIndex, 20);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Topic counterpart of loadInvestPage; it shares the same pageIndex and loadingMore.
     */
    final void loadExpertPage(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            loadingMore = false;
        } else {
            pageIndex += 1;
        }
        connectDomain(this::loadTopicPage);
    }

    /**
     * Asks for a topic page of 20 and passes the shared error listener along with the topic
     * listener.
     */
    private void loadTopicPage(DomainConnectHelper helper) {
        int taskId = getRequestId();

        try {
            helper.getDomain().getTopicList(taskId, domainErrorListener, topicListListener, pageIndex, 20);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives failures from both list requests; it posts the UI work to the main thread, then
     * calls the base handler.
     */
    private IDomainExceptionListener domainErrorListener = new DomainErrorListener(ListActivity.this) {
        @Override
        public void onDomainException(int taskId, String errorMsg) throws RemoteException {
            runOnUiThread(() -> showDomainError(taskId, errorMsg));
            super.onDomainException(taskId, errorMsg);
        }

        // Clears loadingMore so a later scroll can request again, stops the dialog and spinner,
        // and swaps the list for the empty-view header with null data.
        final void showDomainError(int taskId, String errorMsg) {
            Logger.debug("ListActivity 页信息获取失败(%d)：%s", taskId, errorMsg);

            LoadingProgressDialog.dismissProgress(ListActivity.this);
            if (mRecyclerSwipe.isRefreshing()) {
                mRecyclerSwipe.setRefreshing(false);
            }
            loadingMore = false;

            if (listType == 1) {
                adapter.setHeader(emptyView);
                adapter.setData(null);
            } else if (listType == 0) {
                adapter.setHeader(emptyView);
                adapter.setData(null);
            }
        }
    };

}
