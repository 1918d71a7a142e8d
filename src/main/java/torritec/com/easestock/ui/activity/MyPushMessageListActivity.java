/*
 * Shows a paged RecyclerView of push messages of one of two kinds, picked by the type extra, which
 * sets the title, the adapter mode and the message type sent to the server. loadMessages sets the
 * page number and connects to the domain service, whose callback calls getMyMessageListAPP.
 * Results arrive on a binder thread in listener and are posted to the UI thread. There
 * showMessages either replaces the held list or appends to it. The shared loading flag marks a
 * next-page request in flight: the scroll listener sets it, showMessages clears it after
 * appending, and onLoadFailed clears it and steps page back.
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
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.base.DomainConnectHelper;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.model.MyMessageListInfo;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IMyMessageListAPPListener;
import torritec.com.easestock.ui.adapter.MyPushMessageListAdapter;

public class MyPushMessageListActivity extends BaseActivity {
    @BindView(R.id.button_to_user_activity)
    ImageButton buttonToUserActivity;
    @BindView(R.id.button_back)
    ImageButton buttonBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.button_search)
    ImageButton buttonSearch;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_swipe)
    SwipeRefreshLayout recyclerSwipe;
    /**
     * type is read from the "type" extra in onCreate before initViews, which needs it for the
     * title and the adapter; page holds the last requested page and becomes 1 on every forced
     * load.
     */
    private int type = 0;//0 调仓提醒 1 股价提醒
    private int page = 0;

    /**
     * Puts type under the key "type", the same key onCreate reads back; if there is no bundle,
     * type stays 0.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, MyPushMessageListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    Activity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_push_message_list);
        ButterKnife.bind(this);
        // Must be set before initViews, which hands activity to the layout manager and the
        // adapter.
        activity = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        initViews();
        initListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen reloads page 1 and replaces the list.
        loadMessages(true);
    }

    private void initViews() {
        if (type == 0) {//调仓提醒
            textTitle.setText("调仓提醒");
        } else {//股价提醒
            textTitle.setText("股价提醒");
        }
        textRight.setVisibility(View.GONE);
        buttonSearch.setVisibility(View.GONE);
        buttonToUserActivity.setVisibility(View.GONE);
        buttonBack.setVisibility(View.VISIBLE);

        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);//设置LayoutManager
        recyclerView.setItemAnimator(new DefaultItemAnimator());//设置ItemAnimator
        recyclerView.setHasFixedSize(true);//设置固定大小
        adapter = new MyPushMessageListAdapter(activity, type);
        recyclerView.setAdapter(adapter);
        initRefreshAndScroll();
    }

    private void initListeners() {
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    LinearLayoutManager layoutManager;
    MyPushMessageListAdapter adapter;
    boolean loading = false;

    private void initRefreshAndScroll() {
        recyclerSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMessages(true);
            }
        });

        // Load the next page when scrolling down near the end of the list
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires when the last visible row is within five of the end while scrolling down;
                // with 20 items, reaching index 15 fires. Setting loading first stops later scroll
                // events from asking for the same page again, and it tells showMessages to append.
                if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 5
                        && dy > 0
                        && !loading) {
                    loading = true;

                    loadMessages(false);
                }
            }
        });
    }

    private void loadMessages(boolean force) {
        // force restarts at page 1; otherwise page advances, e.g. from 1 to 2 on the first scroll
        // load. The request itself goes out only after the domain connects, and it reads page at
        // that point.
        if (force) {
            page = 1;
        } else {
            page = page + 1;
        }
        // Type 0 maps to message type "3", and any other type maps to "2".
        String message_type = type == 0 ? "3" : "2";
        DomainConnectHelper.OnDomainConnectedListener connectedListener = (helper) -> {
            requestMessageList(message_type, helper);
        };
        connectDomain(connectedListener);
    }

    private void requestMessageList(String message_type, DomainConnectHelper helper) {
        try {
            // Asks for page in slices of 20; a RemoteException is only printed, leaving loading
            // and page as they were.
            helper.getDomain().getMyMessageListAPP(getRequestId(), errorListener, listener, message_type, page, 20);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed next-page load clears the flag and steps page back, so scrolling asks for that page
     * again.
     */
    final void onLoadFailed() {
        // Only a next-page failure is undone; a failed forced load leaves page at 1.
        if (loading) {
            loading = false;
            page = page - 1;
        }
    }

    MyMessageListInfo messageInfo = new MyMessageListInfo();//存储消息持有类

    private EStockApp app = EStockApp.instance;
    /**
     * Built with this activity for both arguments; when the service reports an error it runs
     * onLoadFailed on the UI thread and then hands the error to its base class.
     */
    private IDomainExceptionListener errorListener = new MyPushMessageErrorListener(this, this);

    IMyMessageListAPPListener listener = new IMyMessageListAPPListener.Stub() {
        @Override
        public void onMyMessageListAPP(final MyMessageListInfo myMessageListInfo) throws RemoteException {
            runOnUiThread(() -> {//非UI线程不能直接更新UI
                showMessages(myMessageListInfo);
            });
        }

        void showMessages(MyMessageListInfo myMessageListInfo) {
            Logger.debug("我的股价提醒,页面 信息获取成功");
            // Stops the pull-to-refresh spinner that onRefresh started.
            if (recyclerSwipe.isRefreshing()) {
                recyclerSwipe.setRefreshing(false);
            }
            // loading is true only for a scroll-triggered page, so its rows are added to the held
            // list. Any other result replaces messageInfo outright, which shows the new first
            // page.
            if (loading) {
                messageInfo.myMessageList.addAll(myMessageListInfo.myMessageList);
                loading = false;
            } else {
                messageInfo = myMessageListInfo;
            }
            if (adapter != null) {
                adapter.setMessageListInfo(messageInfo);
            }
        }
    };
}
