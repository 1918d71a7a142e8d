/*
 * Shows one live room: its title, online count, optional image and a paged list of topics, kept
 * current by pull-to-refresh and a fixed-delay poll. onCreate reads the room id and flags from the
 * intent extras and sets up the list. onResume does the full detail load on the first pass and
 * polls on later passes, then starts timed polling, which onPause cancels. Detail and poll
 * responses replace the list, while load-more responses append a page. topicList, expertInfoMap,
 * page, firstLoad and pollReady are shared by these paths.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.LiveroomDetailVO;
import torritec.com.easestock.VO.LiveroomTopicListResult;
import torritec.com.easestock.VO.TopicVO;
import torritec.com.easestock.base.base2.BaseActivity2;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.service.PollingAPIHelper;
import torritec.com.easestock.service.PollingInterface;
import torritec.com.easestock.ui.adapter.LiveroomDetailAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

import rx.functions.Action0;

public class LiveroomDetailActivity extends BaseActivity2 {

    private static final Logger logger = LoggerFactory.f();
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;
    @InjectView(R.id.back)
    LinearLayout mBack;
    @InjectView(R.id.title)
    TextView mTitle;
    @InjectView(R.id.pk_image)
    ImageView mPkImage;
    private final String simpleName = getClass().getSimpleName();
    private ProgressHUD progressHud;
    private LiveroomDetailAdapter adapter;
    private List<TopicVO> topicList;
    private Map<Long, ExpertInfo> expertInfoMap;
    private BitmapUtils bitmapUtils;
    /**
     * Handle of the scheduled poll; schedulePoll overwrites it, and onPause and onResume cancel it
     * and set it to null.
     */
    private ScheduledFuture<?> pollFuture = null;
    /**
     * 1 when no poll request is in flight, 0 while one is; pollTopicList checks and clears it and
     * onPollFinish sets it back, so a refresh or timer poll arriving mid-request is dropped rather
     * than queued.
     */
    private int pollReady = 1;
    private MyAppContext appContext20 = MyAppContext.instance;

    Activity activity = this;

    /**
     * Stays true until showDetail runs once; refreshData uses it to choose the full detail load
     * over a poll.
     */
    private boolean firstLoad = true;

    /**
     * Count of 20-topic pages held. loadMore asks for page + 1, and a poll re-fetches page * 20
     * topics from page 1; after two appended pages, page is 3 and a poll asks for 60 topics.
     */
    private int page = 1;

    private String liveroomId = "";

    /**
     * Sent with the first detail request only; loadMore always passes false.
     */
    private boolean fromPush = false;

    @InjectView(R.id.no_content)
    TextView mNoContent;
    @InjectView(R.id.online_sum)
    TextView mOnlineSum;

    /**
     * Read from the "fromAdv" extra; back() uses it to open MainActivity instead of doing normal
     * back navigation.
     */
    private boolean fromAdvert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveroom_detail);
        ButterKnife.inject(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras nothing is read and initViews is not run, so the adapter and swipe
        // listeners stay unset.
        if (bundle != null) {
            liveroomId = bundle.getString("liveroomId");
            fromAdvert = bundle.getBoolean("fromAdv", false);
            String taskid = bundle.getString("taskid", "");
            String messageid = bundle.getString("messageid", "");
            // Both push ids must be non-blank before feedback with code 90002 goes to PushManager;
            // if either is blank, fromPush stays false.
            if (!StringUtil.isBlank(taskid) && !StringUtil.isBlank(messageid)) {
                fromPush = true;
                PushManager.getInstance().sendFeedbackMessage(appContext20, taskid, messageid, 90002);
            }
            initViews();
        }
    }


    private void initViews() {
        progressHud = ProgressHUD.create(this, null, true, null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新,调用轮询接口
                if (ActivityUtil.isActivityAlive(activity)) {
                    pollTopicList(2);
                }
            }
        });
        recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                //上拉加载,调用loadmore接口
                if (ActivityUtil.isActivityAlive(activity)) {
                    loadMore();
                }
            }
        });

        adapter = new LiveroomDetailAdapter(appContext20, this);
        recyclerView.setAdapter(adapter);

        bitmapUtils = BitmapHelp.getBitmapUtils(appContext20);
        // showDetail later loads the room picture through this instance, and a failed load shows
        // default_image.
        bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_image);
    }

    @OnClick(R.id.back)
    public void back() {
        if (fromAdvert) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            onBackPressed();
        }

    }

    private void refreshData() {
        if (ActivityUtil.isActivityAlive(activity)) {
            if (firstLoad) {
                loadDetail(1);
            } else {
                pollTopicList(2);
            }
        }

    }

    /**
     * Always asks for page 1 of 20 topics; subscribe hands the outcome to showDetail, onLoadFinish
     * or onLoadError under the tag getLiveroomDetail.
     */
    private void loadDetail(int type) {
        subscribe(getAppComponent().getDomain().fetchLiveroomDetail(Long.parseLong(liveroomId), fromPush, 1, 20),
                "getLiveroomDetail",
                (result) -> showDetail(result),
                () -> onLoadFinish(),
                () -> onLoadError());
    }

    private void showDetail(LiveroomDetailVO result) {
        // A null result still clears firstLoad, so later resumes poll instead of reloading the
        // detail.
        if (result == null) {
            firstLoad = false;
            return;
        }
        String title = result.getTitle();
        if (!StringUtil.isBlank(title)) {
            // A 20-character title is shown as its first 15 characters plus "..", 17 in all;
            // titles of 15 or fewer are shown whole.
            if (title.length() > 15) {
                title = title.substring(0, 15) + "..";
            }
            mTitle.setText(title);
        }
        // Only status 1 shows the count, formatted as "(" + user count + the online_count string +
        // ")".
        if (result.getStatus() == 1) {
            mOnlineSum.setVisibility(View.VISIBLE);
            mOnlineSum.setText("(" + result.getLiveUserNum() + activity.getString(R.string.online_count) + ")");
        } else {
            mOnlineSum.setVisibility(View.GONE);
        }
        // The picture shows only for type 1 with a non-blank pic; every other case hides the view.
        if (result.getType() == 1) {
            if (!StringUtil.isBlank(result.getPic())) {
                mPkImage.setVisibility(View.VISIBLE);
                bitmapUtils.display(mPkImage, result.getPic());
            } else {
                mPkImage.setVisibility(View.GONE);
            }
        } else {
            mPkImage.setVisibility(View.GONE);
        }
        expertInfoMap = result.expertInfoMap;
        topicList = result.getTopicList();
        // An empty or null list hides the swipe layout and shows the no-content text, so neither
        // gesture can be made until a poll or resume fills it.
        if (topicList != null && topicList.size() > 0) {
            mNoContent.setVisibility(View.GONE);
            recyclerSwipe.setVisibility(View.VISIBLE);
            adapter.setData(topicList, expertInfoMap);
        } else {
            mNoContent.setVisibility(View.VISIBLE);
            mNoContent.setText(getString(R.string.no_content));
            recyclerSwipe.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        this.firstLoad = false;
    }

    final void onLoadFinish() {
        // Calls setLoading(true) only while firstLoad is still true, that is before showDetail has
        // cleared it.
        if (this.firstLoad) {
            this.setLoading(true);
        }
    }

    final void onLoadError() {
        this.setLoading(false);
    }

    final void loadMore() {
        // The next page is requested, and page is raised only once that page is appended.
        subscribe(getAppComponent().getDomain().fetchLiveroomDetail(Long.parseLong(liveroomId), false, page + 1, 20),
                "loadMoreLiveroomDetail",
                (result) -> appendDetail(result),
                (Action0) null,
                () -> disableLoadMore());

    }

    /**
     * Appends only once a list exists; if no detail or poll has set topicList, the page is dropped
     * and page stays unchanged.
     */
    private void appendDetail(LiveroomDetailVO result) {
        List<TopicVO> newList = result.getTopicList();
        Map<Long, ExpertInfo> mExpertInfoMap = result.expertInfoMap;
        if(topicList == null) {
            return;
        }
        // An empty page leaves page unchanged, so the next load-more asks for the same page again.
        if (newList != null && newList.size() > 0) {
            this.topicList.addAll(newList);
            page++;
            // New expert entries are merged over existing ones, and a duplicate key takes the new
            // value.
            if (mExpertInfoMap != null && mExpertInfoMap.size() > 0) {
                if (expertInfoMap == null) {
                    expertInfoMap = new HashMap<>();
                }
                expertInfoMap.putAll(mExpertInfoMap);
            }
            adapter.setData(topicList, expertInfoMap);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Passed as loadMore's last callback; turns off load-more on the swipe layout.
     */
    final void disableLoadMore() {

        recyclerSwipe.setLoadMore(false);
    }

    /**
     * The type argument does not affect the request. The request covers every loaded page in one
     * call, for example page 2 gives 40 topics from page 1, so polling keeps the appended depth.
     */
    final void pollTopicList(int type) {
        if (pollReady == 0) {
            return;
        }
        pollReady = 0;
        logger.c("~~~pollliveroomTopicListAPP");
        subscribe(getAppComponent().getDomain().fetchLiveroomTopics(Long.parseLong(liveroomId), 1, page * 20),
                "pollTopicList",
                (result) -> onPollSuccess(result),
                (Action0) null,
                () -> onPollFinish());
    }

    private void onPollSuccess(LiveroomTopicListResult result) {
        logger.c("~~~PollingonSuccess");
        expertInfoMap = result.expertInfoMap;
        // Replaces the list outright. Unlike showDetail, this notifies the adapter only when the
        // list is non-empty.
        topicList = result.topicList;
        if (topicList != null && topicList.size() > 0) {
            mNoContent.setVisibility(View.GONE);
            recyclerSwipe.setVisibility(View.VISIBLE);
            adapter.setData(topicList, expertInfoMap);
            adapter.notifyDataSetChanged();
        } else {
            mNoContent.setVisibility(View.VISIBLE);
            mNoContent.setText(getString(R.string.no_content));
            recyclerSwipe.setVisibility(View.GONE);
        }
    }

    /**
     * Re-opens polling and stops the pull-to-refresh spinner.
     */
    final void onPollFinish() {
        pollReady = 1;
        recyclerSwipe.setRefreshing(false);
    }

    /**
     * Runs command on the app's shared scheduler after initialDelay ms, then delay ms after each
     * run ends; the handle is kept in pollFuture so the lifecycle methods can cancel it.
     */
    public ScheduledFuture<?> schedulePoll(Runnable command, long initialDelay, long delay) {
        pollFuture = appContext20.scheduler.scheduleWithFixedDelay(command, initialDelay, delay, TimeUnit.MILLISECONDS);
        return pollFuture;
    }

    /**
     * Asks PollingAPIHelper for an interval with argument 3; when the listener reports it,
     * PollThread is scheduled with a 5000 ms first delay and that interval in ms.
     */
    public void startPolling() {
        PollingAPIHelper helper = new PollingAPIHelper();
        helper.setListener(new PollingInterface() {
            @Override
            public void onPollingInterval(long interval) {
                schedulePoll(new PollThread(), 5 * 1000, interval);
            }
        });
        helper.requestPollingInterval(appContext20, 3);
    }

    class PollThread implements Runnable {

        @Override
        public void run() {
            pollTopicList(1);   //定时轮询
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        logger.c("~~~stopPolling");
        // cancel(true) may interrupt a poll that is running, and the null marks that no poll is
        // scheduled.
        if (pollFuture != null) {
            if (!pollFuture.isCancelled()) {
                pollFuture.cancel(true);
            }
            pollFuture = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads or polls at once, before the timed poll's 5-second first delay.
        refreshData();
        logger.c("~~~startPolling");
        // Any earlier handle is cancelled and cleared first; both branches then start polling
        // anew.
        if (pollFuture != null) {
            if (!pollFuture.isCancelled()) {
                pollFuture.cancel(true);
            }
            pollFuture = null;
            startPolling();
        } else {
            startPolling();
        }
    }
}
