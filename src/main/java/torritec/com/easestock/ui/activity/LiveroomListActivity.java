/*
 * Shows live rooms in a swipe-refresh RecyclerView with paged loading. On resume and on
 * pull-to-refresh, requestList asks for pageNumber*20 items at once and replaces the whole loaded
 * range. Load-more calls loadNextPage, whose callback appends one page of 20. The list, the expert
 * map, the page counter and the firstLoad flag are package fields that the callback classes read
 * and write directly. ButterKnife.inject must run before initList, because initList uses the
 * injected views.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;
import java.util.Map;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.LiveroomVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.adapter.LiveroomListAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

public class LiveroomListActivity extends BaseActivity {
    MyAppContext appContext = MyAppContext.instance;

    List<LiveroomVO> liveroomList;
    Map<String, ExpertVO> expertMap;

    /**
     * Kept as a field so the callback classes can check whether the activity is still alive.
     */
    Activity activity = this;

    /**
     * Stays true until the first successful full load; requestList's callback shows the HUD only
     * while it is set.
     */
    boolean firstLoad = true;
    @InjectView(R.id.button_back)
    ImageView back;
    @InjectView(R.id.text_title)
    TextView title;

    LiveroomListAdapter adapter;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;

    ProgressHUD progressHud;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_list_header);
        // Must come before any use of title, recyclerView or recyclerSwipe, which are null until
        // injected.
        ButterKnife.inject(this);

        title.setText(getString(R.string.liveroom));

        initList();
    }

    private void initList() {
        // Created once and reused; requestList's callback shows and dismisses it.
        progressHud = ProgressHUD.create(this, null, true, null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerSwipe.setOnRefreshListener(new LiveroomListActivity$1(this));
        recyclerSwipe.setLoadMoreListener(new LiveroomListActivity$2(this));
        adapter = new LiveroomListAdapter(appContext, this);
        recyclerView.setAdapter(adapter);
    }

    private void loadInitialData() {
        if (ActivityUtil.isActivityAlive(activity)) {
            requestList(1);
        }
    }

    @OnClick(R.id.button_back)
    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * Number of pages loaded so far, starting at 1. Only loadNextPage's callback raises it, once
     * a non-empty page is appended.
     */
    int pageNumber = 1;

    /**
     * The mode is passed through to the callback: 2 clears the refresh spinner, and other values
     * do not.
     */
    final void requestList(final int mode) {
        RequestParams params = ApiHelper.baseParams();
        // Reload every page loaded so far in a single request
        String pageSize = String.valueOf(pageNumber * 20);

        // With pageNumber 3 this asks for 60 items and sends no pageNumber parameter, and the
        // callback replaces the list with the reply.
        params.addBodyParameter("pageSize", pageSize);

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.stocks.example/topic/liveroomListAPP", params,
                new LiveroomListActivity$3(this, mode));

    }

    /**
     * Fetches one more page of 20 and appends it to the list. It asks for the page after the
     * counter, so the first call asks for page 2.
     */
    final void loadNextPage() {
        RequestParams params = ApiHelper.baseParams();
        String nextPageNumber = String.valueOf(pageNumber + 1);
        String pageSize = String.valueOf(20);

        params.addBodyParameter("pageNumber", nextPageNumber);
        params.addBodyParameter("pageSize", pageSize);

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://api.stocks.example/topic/liveroomListAPP", params,
                new LiveroomListActivity$4(this));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so returning to the screen
        // reloads the list, with no HUD after the first success.
        loadInitialData();
    }
}
