/*
 * Shows one live room's PK detail as a paged list of topics and experts, loaded from a domain
 * service over AIDL. onCreate reads the room id from the intent extras and sets up the list.
 * onStart and pull-to-refresh call loadData(true), and scrolling near the end calls
 * loadData(false). loadData adjusts page, waits for a domain connection, and requestData then asks
 * for that page with a page size of 20. Results arrive on liveroomListener and are posted to the
 * UI thread, where showData either replaces info or appends to it. Page, loading and info are the
 * state these paths share, and a failed scroll load rolls page back.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.base.DomainConnectHelper;
import torritec.com.easestock.base.DomainErrorListener;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.model.PKroomDetailInfo;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.ILiveroomDetailReAPPListener;
import torritec.com.easestock.ui.adapter.ExpertViewPointListAdapter;
import torritec.com.easestock.utils.StringUtil;

public class  PKroomDetailActivity extends BaseActivity {
    /**
     * Current page number: 0 until the first loadData, reset to 1 on each refresh, incremented by
     * each scroll load, and decremented again when that scroll load fails.
     */
    private int page = 0;
    /**
     * True only from a scroll-triggered request until its result or failure; it blocks repeat page
     * requests and tells showData to append rather than replace.
     */
    boolean loading = false;
    private EStockApp app= EStockApp.instance;

    private static void logError(int errorCode, String message) {
        Logger.debug("PK room 列表API 获取失败(%d)：%s", errorCode, message);
    }

    public static void start(Activity activity, int liveroomId) {
        Intent intent = new Intent(activity, PKroomDetailActivity.class);
        Bundle bundle = new Bundle();
        // read back with getLong in onCreate
        bundle.putLong("liveroomId", liveroomId);
        intent.putExtras(bundle);
        activity.startActivity(intent);


    }
    ExpertViewPointListAdapter adapter;
    /**
     * List data shown by the adapter: it starts empty, is replaced by each non-appending result,
     * and is grown in place by each appending one.
     */
    PKroomDetailInfo info = new PKroomDetailInfo();
    private long liveroomId=0;
    private Activity activity;
    LinearLayoutManager layoutManager;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.button_back)
    ImageView buttonBack;
    @BindView(R.id.stock_name)
    TextView stockName;
    @BindView(R.id.stock_symbol)
    TextView stockSymbol;
    @BindView(R.id.stock_name_ll)
    LinearLayout stockNameLl;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.txt_addselect)
    TextView txtAddselect;
    @BindView(R.id.header_ll)
    LinearLayout headerLl;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_swipe)
    SwipeRefreshLayout recyclerSwipe;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pk_room_detail);
        ButterKnife.bind(this);
        activity=this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            liveroomId = bundle.getLong("liveroomId");
            // Bundle.getLong returns 0 when the key is missing or holds another type, so a string
            // id is parsed as a fallback: "123" gives 123, while "abc" throws and leaves 0.
            if (liveroomId == 0 && !StringUtil.isBlank(bundle.getString("liveroomId"))) {
                try {
                    liveroomId = Long.parseLong(bundle.getString("liveroomId"));
                } catch (Exception ex) {
                    liveroomId = 0;
                }
            }
        }
        initView();
        initListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, so returning to it reloads from page 1.
        loadData(true);

    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    private void initView() {

        buttonBack.setVisibility(View.VISIBLE);
        stockName.setText("大盘PK场");
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        adapter = new ExpertViewPointListAdapter(activity, true);
        recyclerView.setAdapter(adapter);
        initRefreshAndScroll();

    }

    private void initListeners() {
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initRefreshAndScroll() {
        recyclerSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Prefetch trigger: with 40 items and item 35 last visible, 35 >= 40 - 5, so a
                // downward scroll (dy > 0) requests the next page. Setting loading first stops
                // later scroll events from requesting that page again.
                if (lastVisibleItem >= adapter.getItemCount() - 5 && dy > 0 && !loading) {
                    loading = true;
                    loadData(false);
                }

            }
        });
    }
    private void loadData(boolean refresh) {
        if (refresh) {
            // Clearing loading makes the coming result replace info instead of being appended to
            // it.
            page = 1;
            loading = false;
        } else {
            page++;
        }
        // The request is sent only once the connected helper arrives in this callback.
        connectDomain(new DomainConnectHelper.OnDomainConnectedListener() {
            @Override
            public void onConnected(DomainConnectHelper helper) {
                requestData(helper);
            }
        });
    }
    private void requestData(DomainConnectHelper helper) {
        try {
            // Asks for 20 items of the current page; liveroomId is still 0 when the extras gave no
            // usable id.
            helper.getDomain().getPKroomDetail(getRequestId(), domainExceptionListener,liveroomListener,liveroomId,page,20);
        } catch (RemoteException e) {
            e.printStackTrace();
            // Only a scroll load is undone, so the same page is requested again on the next
            // scroll; a refresh failure leaves page at 1.
            if (loading) {
                loading = false;
                page--;
            }
        }
    }

    private IDomainExceptionListener domainExceptionListener = new DomainErrorListener(PKroomDetailActivity.this) {
        @Override
        public void onDomainException(final int errorCode, final String message) throws RemoteException {
            // State is changed on the UI thread, the same thread that showData and the scroll
            // listener use.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    logError(errorCode, message);
                    if (loading) {
                        loading = false;
                        page--;
                    }
                }
            });
            // The base handler runs right away, possibly before the posted rollback has run.
            super.onDomainException(errorCode, message);

        }
    };
    private ILiveroomDetailReAPPListener liveroomListener=new ILiveroomDetailReAPPListener.Stub() {
        @Override
        public void onPKroomDetail(final PKroomDetailInfo info) throws RemoteException {
            // Binder callbacks do not arrive on the main thread, so views and shared fields are
            // touched only inside the posted task.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showData(info);
                }
            });
        }
        final void showData(PKroomDetailInfo pKroomDetail){
            Logger.debug("PK room 列表 API获取成功");
            if (recyclerSwipe.isRefreshing()) {
                recyclerSwipe.setRefreshing(false);
            }
            // An appending result adds its topics and experts after the existing ones, so page 2's
            // items follow page 1's. Otherwise the whole object is swapped in. Here info is the
            // activity's field, not the callback parameter.
            if (loading) {
                info.topicList.addAll(pKroomDetail.topicList);
                info.mExpertInfos.addAll(pKroomDetail.mExpertInfos);
                loading = false;
            } else {
                info = pKroomDetail;
            }
            if (adapter != null) {
                // The adapter receives the full accumulated lists under these keys on every
                // result, not just the new page.
                HashMap<String, Object> datas = new HashMap<>();
                datas.put("m_topicItemInfos", info.topicList);
                datas.put("m_expertInfo", info.mExpertInfos);

                // A blank title keeps whatever stockName already shows, which at first is the
                // fixed label set in initView.
                if (!StringUtil.isBlank(info.title)){
                    stockName.setText(info.title);
                }
                stockSymbol.setText(info.liveUserNum+"人在线");

                adapter.setData(datas);
            }
        }

    };
}
