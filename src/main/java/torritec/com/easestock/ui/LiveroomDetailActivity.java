/*
 * Shows one live room: a header with the title, the online count and an optional image, and a list
 * of topics with their experts. The room is chosen by the liveroomId extra. The first request goes
 * through requestDetail, which fills both the header and the list. Pull-to-refresh, later resumes
 * and scheduled polls go through pollTopicList, which replaces only the list. loadMore appends the
 * next page. onResume loads data and starts polling, and onPause cancels polling. The requests
 * share topics, experts, pageNumber and firstLoad, and pollReady and resumed keep polls from
 * overlapping or running while paused.
 */
package torritec.com.easestock.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.API.LiveroomDetailAPI;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.LiveroomDetailVO;
import torritec.com.easestock.VO.TopicVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.service.CommonAPIHelp;
import torritec.com.easestock.service.PollingInterface;
import torritec.com.easestock.ui.adapter.LiveroomDetailAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

public class LiveroomDetailActivity extends BaseActivity {
    static final Logger logger = LoggerFactory.f();

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;
    @InjectView(R.id.back) LinearLayout mBack;
    @InjectView(R.id.title) TextView mTitle;
    @InjectView(R.id.pk_image) ImageView mPkImage;
    @InjectView(R.id.no_content) TextView mNoContent;
    @InjectView(R.id.online_sum) TextView mOnlineSum;

    /**
     * loadMore appends to this list in place, while requestDetail and pollTopicList replace it
     * with a new list from the server.
     */
    List<TopicVO> topics;
    /**
     * loadMore merges new entries into this map, and the other two requests replace it.
     */
    Map<String, ExpertVO> experts;
    private final String tag = getClass().getSimpleName();
    BitmapUtils imageLoader;
    LiveroomDetailAdapter adapter;
    ProgressHUD progressHud;
    MyAppContext appContext = MyAppContext.instance;
    /**
     * Inside the anonymous callbacks below, this names the callback, so the activity is reached
     * through this field.
     */
    Activity activity = this;
    /**
     * Stays true until a requestDetail call succeeds. While it is true, loadData repeats
     * requestDetail on each resume and the progress HUD is shown.
     */
    boolean firstLoad = true;
    /**
     * Counts pages of 20 topics loaded so far. Refreshes and polls fetch pageNumber*20 topics from
     * the start so appended pages stay in the list, e.g. after two appended pages pageNumber is 3
     * and a poll asks for 60.
     */
    private int pageNumber = 1;

    /**
     * Handle of the repeating poll task. It is kept so schedulePolling and onPause can cancel it,
     * which means at most one tracked schedule exists at a time.
     */
    private ScheduledFuture<?> pollFuture = null;
    // true between onResume and onPause
    private boolean resumed = false;
    // 0 while a poll request is still running
    int pollReady = 1;

    private String liveroomId = "";
    /**
     * Set when the extras carry both taskid and messageid. requestDetail then sends src=push.
     */
    private boolean fromPush = false;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveroom_detail);
        ButterKnife.inject(this);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle){
            liveroomId = bundle.getString("liveroomId");
            String taskid = bundle.getString("taskid", "");
            String messageid = bundle.getString("messageid", "");
            // Both ids must be non-empty before feedback for this task and message is sent to
            // PushManager.
            if (!StringUtil.isEmpty((CharSequence) taskid) && !StringUtil.isEmpty((CharSequence) messageid)){
                fromPush = true;
                PushManager.getInstance().sendFeedbackMessage(appContext, taskid, messageid, 90002);
            }

            // The list, the refresh listeners, the adapter and the image loader are set up only
            // when the intent has extras.
            initViews();
        }
    }

    private void initViews() {
        // Created once here, shown only during the first requestDetail, and dismissed by its
        // callbacks.
        progressHud = ProgressHUD.create(this, null, true, null);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Refresh uses mode 2 so the poll's callbacks stop the refresh spinner.
        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                if (ActivityUtil.isAlive(activity)) {
                    pollTopicList(2);
                }
            }
        });
        recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
            @Override public void onLoadMore() {
                if (ActivityUtil.isAlive(activity)) {
                    loadMore();
                }
            }
        });

        adapter = new LiveroomDetailAdapter(appContext, this);
        recyclerView.setAdapter(adapter);

        imageLoader = BitmapHelp.getBitmapUtils(appContext);
        // mPkImage shows this drawable when its picture fails to load.
        imageLoader.configDefaultLoadFailedImage(R.drawable.default_avatar);
    }
    @OnClick(R.id.back) public void onBackClicked() {
        onBackPressed();
    }

    /**
     * The first resume fetches the header and the list. Later resumes refresh only the list with
     * mode 2.
     */
    private void loadData() {
        if (ActivityUtil.isAlive(activity)) {
            if (firstLoad){
               requestDetail(1);
            }else{
                pollTopicList(2);
            }
        }
    }

    /**
     * requestMode 2 marks a request started by swipe refresh, whose spinner must be stopped when
     * it ends. The code here only passes 1.
     */
    private void requestDetail(final int requestMode) {
        RequestParams params = ApiHelper.getRequestParams();
        params.addBodyParameter("liveroomId", liveroomId);
        // Asks for every page loaded so far in one request. For example, pageNumber 2 requests 40
        // topics.
        params.addBodyParameter("pageSize", String.valueOf(pageNumber*20));
        if (fromPush)
            params.addBodyParameter("src", "push");
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.app.example/topic/liveroomDetailAPP", params,
                new RequestCallBack<String>() {
                    @Override public void onStart() {
                        if(ActivityUtil.isAlive(activity)) {
                            // The HUD appears only on the first load, so later requests run
                            // without blocking the screen.
                            if (firstLoad) progressHud.show();
                        }
                    }
                    @Override public void onLoading(long total, long current, boolean isUploading) {
                    }
                    @Override public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (ActivityUtil.isAlive(activity)){
                            // Any success, even an empty body or a nonzero result code, dismisses
                            // the HUD and ends the first-load phase.
                            progressHud.dismiss();
                            firstLoad = false;
                            if (requestMode == 2) {
                                if (recyclerSwipe != null) recyclerSwipe.setRefreshing(false);
                            }
                            if (!StringUtil.isEmpty((CharSequence) responseInfo.result)) {
                                final int code = HttpUtil.getResultCode(responseInfo.result);
                                // A nonzero result code shows the no_found toast and leaves the
                                // screen unchanged.
                                if (code != 0)
                                    ActivityUtil.showToast((Context) appContext, getString(R.string.no_found));
                                if (code == 0) {
                                    LiveroomDetailVO result = LiveroomDetailAPI.getAPIResult((responseInfo.result));
                                    if (result != null){
                                        String title = result.getTitle();
                                        if (!StringUtil.isEmpty((CharSequence) title)) {
                                            // Long titles are cut to keep the header short. A
                                            // 20-character title shows its first 15 characters
                                            // followed by "..".
                                            if (title.length()>15) title = title.substring(0,15)+"..";
                                            mTitle.setText(title);
                                        }
                                        // The online count is shown only when status is 1, in the
                                        // form "(N" followed by the online_count string and ")".
                                        if (result.getStatus() == 1) {
                                            mOnlineSum.setVisibility(View.VISIBLE);
                                            mOnlineSum.setText("(" + result.getLiveUserNum() + activity.getString(R.string.online_count) + ")");
                                        }else{
                                            mOnlineSum.setVisibility(View.GONE);
                                        }
                                        // The picture is shown only for type 1 with a non-empty
                                        // picture address. In every other case it is hidden.
                                        if (result.getType() == 1 && !StringUtil.isEmpty((CharSequence) result.getPic())) {
                                            mPkImage.setVisibility(View.VISIBLE);
                                            imageLoader.display(mPkImage, result.getPic());
                                        }else{
                                            mPkImage.setVisibility(View.GONE);
                                        }
                                        experts = result.getExpertMap();
                                        topics = result.getTopicList();
                                        // A null or empty list hides the list and shows the
                                        // no_content text. setData is not called, so the adapter
                                        // keeps its previous data.
                                        if (topics != null && topics.size() > 0){
                                            mNoContent.setVisibility(View.GONE);
                                            recyclerSwipe.setVisibility(View.VISIBLE);
                                            adapter.setData(topics, experts);
                                        }else{
                                            mNoContent.setVisibility(View.VISIBLE);
                                            mNoContent.setText(getString(R.string.no_content));
                                            recyclerSwipe.setVisibility(View.GONE);
                                        }
                                        adapter.refresh();
                                    }
                                }
                            }
                        }
                    }

                    @Override public void onFailure(HttpException e, String s) {
                        // The toast is shown before the alive check, so it appears even if the
                        // activity has gone.
                        ActivityUtil.showToast(appContext, R.string.server_internal_error);

                        if (ActivityUtil.isAlive(activity)) {
                            progressHud.dismiss();
                            if (requestMode == 2) {
                                if (recyclerSwipe != null) recyclerSwipe.setRefreshing(false);
                            }
                        }
                    }
                }
        );
    }
    /**
     * Fetches only the next page and appends it; pageNumber is raised once that page is appended,
     * so a failed page is asked for again and later polls ask for the pages shown.
     */
    final void loadMore() {
        RequestParams params = ApiHelper.getRequestParams();
        params.addBodyParameter("liveroomId", liveroomId);
        // Unlike the other requests, this one sends a page number and a fixed size of 20. After
        // the first page, it asks for page 2 with 20 topics.
        params.addBodyParameter("pageNumber", String.valueOf(pageNumber + 1));
        params.addBodyParameter("pageSize", String.valueOf(20));
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.app.example/topic/liveroomDetailAPP", params,
                new RequestCallBack<String>() {
                    @Override public void onStart() {
                    }
                    @Override public void onLoading(long total, long current, boolean isUploading) {
                    }
                    @Override public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (ActivityUtil.isAlive(activity)) {
                            // Any success ends the load-more indicator, even when nothing is
                            // appended.
                            if (recyclerSwipe != null) recyclerSwipe.setLoadMore(false);
                            if (!StringUtil.isEmpty((CharSequence) responseInfo.result)) {
                                final int code = HttpUtil.getResultCode(responseInfo.result);
                                if (code == 0) {
                                    LiveroomDetailVO result = LiveroomDetailAPI.getAPIResult((responseInfo.result));
                                    if (result != null){
                                        List<TopicVO> topics2 = result.getTopicList();
                                        Map<String, ExpertVO> experts2 = result.getExpertMap();
                                        // A page is appended only onto an existing list from an
                                        // earlier request. Otherwise the page is dropped and
                                        // pageNumber does not change.
                                        if (topics != null) {
                                            if (topics2 != null && topics2.size() > 0) {
                                                topics.addAll(topics2);
                                                pageNumber++;
                                                // Experts for the new topics are merged in, and
                                                // entries with the same key are overwritten.
                                                experts.putAll(experts2);
                                                adapter.setData(topics, experts);
                                                adapter.refresh();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    @Override public void onFailure(HttpException e, String s) {
                        ActivityUtil.showToast(appContext, R.string.server_internal_error);
                        if (ActivityUtil.isAlive(activity)) {
                            if (recyclerSwipe != null) recyclerSwipe.setLoadMore(false);
                        }
                    }
                }
        );
    }

    /**
     * Uses the topic-list endpoint, so the header (title, online count, image) is not updated.
     * Mode 1 comes from the scheduled poll and mode 2 from swipe refresh or a resume.
     */
    final void pollTopicList(final int requestMode) {
        logger.c("~~~pollliveroomTopicListAPP");
        // Both the scheduled poll and a refresh can call this. While one request is pending, later
        // calls return without sending anything.
        if (pollReady == 0) {
            // a poll request is still running
            return;
        }
        pollReady = 0;
        RequestParams params = ApiHelper.getRequestParams();
        params.addBodyParameter("liveroomId", liveroomId);
        params.addBodyParameter("pageSize", String.valueOf(pageNumber*20));
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.app.example/topic/liveroomTopicListAPP", params,
                new RequestCallBack<String>() {
                    @Override public void onStart() {
                    }
                    @Override public void onLoading(long total, long current, boolean isUploading) {
                    }
                    @Override public void onSuccess(ResponseInfo<String> responseInfo) {
                        logger.c("~~~PollingonSuccess");
                        // The guard is released first, so later polls continue even if the
                        // activity has gone.
                        pollReady = 1;
                        if (requestMode == 2) {
                            if (recyclerSwipe != null) recyclerSwipe.setRefreshing(false);
                        }
                        if (ActivityUtil.isAlive(activity)){
                            if (!StringUtil.isEmpty((CharSequence) responseInfo.result)){
                                if (HttpUtil.getResultCode(responseInfo.result)==0){
                                    LiveroomDetailVO result = LiveroomDetailAPI.getAPIResult((responseInfo.result));
                                    if (result != null){
                                        // The server's full list of pageNumber*20 topics replaces
                                        // the current list, so items appended by loadMore are
                                        // fetched again rather than kept.
                                        experts = result.getExpertMap();
                                        topics = result.getTopicList();
                                        if (topics != null && topics.size() > 0){
                                            mNoContent.setVisibility(View.GONE);
                                            recyclerSwipe.setVisibility(View.VISIBLE);
                                            adapter.setData(topics, experts);
                                            adapter.refresh();
                                        }else{
                                            mNoContent.setVisibility(View.VISIBLE);
                                            mNoContent.setText(getString(R.string.no_content));
                                            recyclerSwipe.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override public void onFailure(HttpException e, String s) {
                        // Poll failures release the guard and, unlike the other requests, show no
                        // toast.
                        pollReady = 1;
                        if (ActivityUtil.isAlive(activity)) {
                            if (requestMode == 2) {
                                if (recyclerSwipe != null) recyclerSwipe.setRefreshing(false);
                            }
                        }
                    }
                }
        );
    }
    /**
     * Cancels any earlier task, interrupting it if it is running, then schedules the command on
     * the app's shared executor. The delays are in milliseconds. With 5000 and 10000, the first
     * run starts after 5 s and each later run starts 10 s after the previous one finishes.
     */
    public ScheduledFuture<?> schedulePolling(Runnable command, long initialDelay, long delay){
        if (pollFuture != null) pollFuture.cancel(true);
        pollFuture = appContext.scheduledExecutor.scheduleWithFixedDelay( command, initialDelay, delay, TimeUnit.MILLISECONDS);
        return pollFuture;
    }

    /**
     * Asks CommonAPIHelp for the polling interval, then schedules PollThread with it.
     */
    public void startPolling(){
        CommonAPIHelp help = new CommonAPIHelp();
        help.setPollingInterface(new PollingInterface() {
            @Override public void onPollingTime(long pollingTime) {
                // The interval arrives later, so polling starts only if the activity is still
                // resumed; a reply that comes after onPause starts nothing.
                if (resumed) schedulePolling(new PollThread(), 5000L, pollingTime);
            }
        });
        help.requestPollingInterval(appContext, 3);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared before cancelling, so an interval reply still pending cannot schedule new
        // polling.
        resumed = false;
        logger.c("~~~stopPolling");
        // The task is cancelled and its handle dropped, so no polls run while the activity is
        // paused.
        if (pollFuture != null) {
            if(!pollFuture.isCancelled())
                pollFuture.cancel(true);
            pollFuture = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before startPolling so the interval callback is allowed to schedule.
        resumed = true;
        loadData();
        logger.c("~~~startPolling");
        // Both branches end in startPolling, and any existing task is cancelled first.
        if (pollFuture != null) {
            if(!pollFuture.isCancelled())
                pollFuture.cancel(true);
            pollFuture = null;
            startPolling();
        }else {
            startPolling();
        }
    }

    /**
     * Runs on the executor's thread at each scheduled interval. It uses mode 1, so the refresh
     * spinner is not touched.
     */
    class PollThread implements Runnable {
        @Override
        public void run() {
            pollTopicList(1);
        }
    }
}
