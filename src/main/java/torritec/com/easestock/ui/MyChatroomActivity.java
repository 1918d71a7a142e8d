/*
 * Shows the member's chatrooms in a swipe-refreshable list, fetched from the server by a POST on
 * every resume and on each pull-to-refresh. onCreate binds the views, sets up the RecyclerView and
 * the refresh listener, then initViews creates the progress HUD and adapter. onResume reaches
 * loadChatrooms through refreshIfLoggedIn. The response callback updates the shared fields
 * chatroomList and isFirstLoad and switches between the list and an empty-content message. Views
 * must be bound and initViews must have run before any load, because the callbacks use
 * progressHud, adapter and the injected views.
 */
package torritec.com.easestock.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import torritec.com.easestock.API.OwnerChatroomListAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ChatroomListVO;
import torritec.com.easestock.VO.OwnerChatroomListVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.adapter.MyChatroomAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

public class MyChatroomActivity extends BaseActivity {
    @InjectView(R.id.button_back)
    ImageView back;
    @InjectView(R.id.text_title)
    TextView title;
    @InjectView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;
    @InjectView(R.id.no_content)
    TextView mNoContent;

    MyChatroomAdapter adapter;
    ProgressHUD progressHud;
    /**
     * Starts null, so the adapter is built with a null list in initViews; later data reaches the
     * adapter through setData, not through this reference.
     */
    List<ChatroomListVO> chatroomList;
    MyAppContext appContext = MyAppContext.instance;
    Activity activity = this;
    /**
     * Stays true until the first successful response, so the progress HUD appears only for loads
     * started before any success; a failure leaves it true.
     */
    boolean isFirstLoad = true;
    private int page =1;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.inject must follow setContentView, because it looks the annotated views up
        // in the inflated layout.
        setContentView(R.layout.recycler_list_header);
        ButterKnife.inject(this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh gestures that arrive after the activity is no longer alive start no
                // request.
                if (ActivityUtil.isActivityAlive(activity)) {
                    // 2 = pull-to-refresh load
                    loadChatrooms(2);
                }
            }
        });
        title.setText(getString(R.string.chatroom));
        initViews();
    }

    @OnClick(R.id.button_back)
    public void onBackClick() {
        onBackPressed();
    }

    /**
     * Must run after inject, because it hands the adapter to the bound RecyclerView.
     */
    private void initViews() {
        progressHud = ProgressHUD.create(this, null, true, null);
        adapter = new MyChatroomAdapter(appContext, activity, chatroomList);
        mRecyclerView.setAdapter(adapter);

    }

    private void refreshIfLoggedIn() {
        if(ActivityUtil.isActivityAlive(activity)) {
            // 1 = normal load
            loadChatrooms(1);
        }
    }

    /**
     * post decides how completion is reported: 2 means the swipe spinner is stopped on both
     * success and failure, while any other value (1 from refreshIfLoggedIn) leaves the spinner
     * alone. Each callback checks isActivityAlive before touching views, since the response can
     * arrive after the activity has gone.
     */
    final void loadChatrooms(final int post){
        RequestParams params = ApiHelper.getRequestParams();
        HttpUtils httpUtils = ApiHelper.getHttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.appserver.example/chatroom/memberChatroomList", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                if(ActivityUtil.isActivityAlive(activity) && isFirstLoad) {
                    progressHud.show();
                }
            }
            @Override
            public void onLoading(long total, long current, boolean isUploading) {}

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if(ActivityUtil.isActivityAlive(activity)) {
                    progressHud.dismiss();
                    isFirstLoad = false;
                    if(post==2 && recyclerSwipe != null) {
                        recyclerSwipe.setRefreshing(false);
                    }
                    // Only result code 0 has its body parsed; any other code except 10011 changes
                    // nothing, so the previous list stays visible.
                    int resultCode = HttpUtil.getResultCode(responseInfo.result);
                    // 10011: the user is not logged in
                    if (resultCode == 10011) {
                        // The app-wide user session is cleared before the user is told.
                        MyAppContext.instance.getDataManager().getUserSession().clear();
                        ActivityUtil.showToast(appContext, R.string.not_login_error);
                    }
                    else if(resultCode == 0){
                        OwnerChatroomListVO result = OwnerChatroomListAPI.getAPIResult(responseInfo.result);
                        // A null parse result leaves the list and the empty message as they were.
                        if(result != null) {
                            chatroomList = result.getChatroomList();
                            // A missing or empty list hides the swipe layout and shows the
                            // no-content text instead; for example, a response with zero chatrooms
                            // shows only the message.
                            if (chatroomList != null && chatroomList.size() > 0) {
                                mNoContent.setVisibility(View.GONE);
                                recyclerSwipe.setVisibility(View.VISIBLE);
                                adapter.setData(chatroomList);
                                adapter.refresh();
                            } else {
                                mNoContent.setVisibility(View.VISIBLE);
                                mNoContent.setText(getString(R.string.no_content));
                                recyclerSwipe.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // The toast is shown even when the activity is no longer alive, unlike the view
                // updates below it.
                ActivityUtil.showToast(appContext, R.string.server_internal_error);
                if(ActivityUtil.isActivityAlive(activity)) {
                    progressHud.dismiss();
                    if (post == 2 && recyclerSwipe != null) {
                        recyclerSwipe.setRefreshing(false);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so coming back to this
        // screen fetches the list again.
        refreshIfLoggedIn();

    }
}
