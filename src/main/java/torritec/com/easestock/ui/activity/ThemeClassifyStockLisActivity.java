/*
 * Shows the stock list of one theme, whose id comes from the launching intent's themeId extra.
 * onCreate sends one detail request behind a progress dialog; while the screen is resumed, a poll
 * re-sends the same request at an interval fetched from the server and updates the list in place.
 * onResume asks PollingAPIHelper for the interval and its listener schedules PollThread on the
 * application context's scheduler; onPause cancels that schedule and drops the listener so a late
 * interval reply schedules nothing. pollInFlag keeps polls from overlapping.
 */
package torritec.com.easestock.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.API.ClassifyStockLisAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ClassifyStockAPPVO;
import torritec.com.easestock.VO.ClassifyStockListVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.service.PollingAPIHelper;
import torritec.com.easestock.service.PollingInterface;
import torritec.com.easestock.ui.adapter.ThemeClassifyStockListAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.ProgressHUD;

/**
 * 题材分类股票列表
 */
public class ThemeClassifyStockLisActivity extends BaseActivity {
	static final Logger LOG = LoggerFactory.f();

	MyAppContext appContext;
	private LinearLayout backButton;
	RecyclerView stockRecyclerView;
	ProgressHUD progressHud;
	ThemeClassifyStockListAdapter adapter;
	private String themeId = "";
	/**
	 * Held so onResume and onPause can cancel it; while non-null it also stops the listener from
	 * scheduling a second poll.
	 */
	private ScheduledFuture<?> pollFuture = null;//定时器

	/**
	 * The listener of the latest interval request. Only it may schedule a poll; onPause clears it.
	 */
	private PollingInterface pollListener = null;

	/**
	 * 1 lets a poll start; 0 while a poll request is outstanding, set back to 1 by its failure
	 * callback or by its success callback on a live activity.
	 */
	int pollInFlag = 1;//正在polling的标志位


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_theme_classify_stock_list);
		appContext = (MyAppContext) getApplicationContext();
		Bundle b = getIntent().getExtras();
		if (b != null){
			// Without extras themeId stays empty and is still sent with each request.
			themeId = b.getString("themeId");
		}
		backButton = (LinearLayout) findViewById(R.id.back);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		initViews();
		loadData();
	}

	private void initViews(){
		stockRecyclerView = (RecyclerView) findViewById(R.id.theme_stock_list_recycler_view);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayout.VERTICAL);
		stockRecyclerView.setLayoutManager(layoutManager);

		// Created once here, shown by the first detail request's onStart and dismissed in its
		// result callbacks; polls do not use it.
		progressHud = ProgressHUD.create(ThemeClassifyStockLisActivity.this, null, true, null);

	}

	private void loadData(){
		requestThemeDetail();
	}

	/**
	 * 请求题材详情
	 */
	private void requestThemeDetail() {
		RequestParams params = ApiHelper.baseParams();
		params.addBodyParameter("themeId", themeId);
		HttpUtils http = ApiHelper.getHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, "https://api.market-data.example/theme/getThemeDetailClassifyStock" , params, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				if (ThemeClassifyStockLisActivity.this == null || isFinishing()) {
					return;
				}
				progressHud.show();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {

			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (ThemeClassifyStockLisActivity.this == null || isFinishing()) {
					return;
				}
				progressHud.dismiss();
				// A blank body or a non-success return code leaves the list without an adapter
				// until a poll succeeds.
				if (StringUtil.isBlank(responseInfo.result) || HttpUtil.getRetCode(responseInfo.result) != ReturnCode.SUCCESS) {
					return;
				}

				ClassifyStockAPPVO classifyStockLisAPI = ClassifyStockLisAPI.getAPIResult(responseInfo.result);
				List<ClassifyStockListVO> classifyList = classifyStockLisAPI.getClassifyStockList();
				// The adapter is created here, or by the first successful poll. Polls later update this same adapter in place.
				adapter = new ThemeClassifyStockListAdapter(appContext, classifyList, ThemeClassifyStockLisActivity.this);
				stockRecyclerView.setAdapter(adapter);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				ActivityUtil.showToast(appContext, R.string.server_internal_error);
				if (ThemeClassifyStockLisActivity.this == null || isFinishing()) {
					return;
				}
				progressHud.dismiss();
			}
		});
	}


	private void pollThemeDetail() {
		LOG.c("~~~pollThemeDetailClassifyStock");
		// A tick that fires while the previous request is still pending is skipped rather than
		// queued.
		if(pollInFlag==0){return;}
		pollInFlag = 0;
		RequestParams params = ApiHelper.baseParams();
		params.addBodyParameter("themeId", themeId);
		HttpUtils http = ApiHelper.getHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, "https://api.market-data.example/theme/getThemeDetailClassifyStock" , params, new RequestCallBack<String>() {
			@Override
			public void onStart() {

			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {

			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (ThemeClassifyStockLisActivity.this == null || isFinishing()) {
					return;
				}
				LOG.c("~~~PollingonSuccess");
				pollInFlag = 1;
				if (StringUtil.isBlank(responseInfo.result) || HttpUtil.getRetCode(responseInfo.result) != ReturnCode.SUCCESS) {
					return;
				}

				ClassifyStockAPPVO classifyStockLisAPI = ClassifyStockLisAPI.getAPIResult(responseInfo.result);
				List<ClassifyStockListVO> classifyList = classifyStockLisAPI.getClassifyStockList();
				if (adapter == null) {
					adapter = new ThemeClassifyStockListAdapter(appContext, classifyList, ThemeClassifyStockLisActivity.this);
					stockRecyclerView.setAdapter(adapter);
					return;
				}
				adapter.setClassifyList(classifyList);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				pollInFlag = 1;
			}
		});
	}

	class PollThread implements Runnable {
		@Override
		public void run() {
			pollThemeDetail();
		}
	}

	/**
	 * Runs pollThread after initialDelay ms and then delay ms after each run ends, and stores the
	 * future for cancellation. Example: initialDelay 5000 and delay 3000 give a first poll at 5 s
	 * and later ones 3 s after each run ends.
	 */
	public ScheduledFuture<?> schedulePoll(Runnable pollThread,long initialDelay,
								long delay) {
		pollFuture = appContext.scheduler.scheduleWithFixedDelay(pollThread, initialDelay, delay,
				TimeUnit.MILLISECONDS);
		return pollFuture;
	}

	public void startPolling() {
		PollingAPIHelper pollingAPIHelper = new PollingAPIHelper();
		// The listener is stored in pollListener before the interval request is sent, so the
		// identity check in onPollingInterval can tell whether this call is still the latest.
		pollingAPIHelper.setListener(pollListener = new PollingInterface() {
			@Override
			public void onPollingInterval(long interval) {
				// Ignores replies to an older startPolling or ones arriving after onPause, and
				// skips scheduling when a poll is already scheduled.
				if (pollListener != this || pollFuture != null) {
					return;
				}
				schedulePoll(new PollThread(), 5000, interval );//初始稍作延时
			}
		});
		pollingAPIHelper.requestPollingInterval(appContext, 1);
	}

	@Override
	public void onResume() {
		super.onResume();
		LOG.c("~~~startPolling");

		// Both branches start polling; this one first cancels a leftover schedule and clears
		// pollFuture, which the listener requires to be null before it schedules.
		if (pollFuture != null) {
			if (!pollFuture.isCancelled()) {
				// cancel(true) also interrupts a run in progress.
				pollFuture.cancel(true);
			}
			pollFuture = null;
			startPolling();
		} else { //不是从其他页面返回到当前页面，则直接重新从接口获取时间间隔
			startPolling();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		LOG.c("~~~stopPolling");
		// Cleared first so an interval reply still on its way after pause cannot schedule.
		pollListener = null;
		if (pollFuture != null) {
			if (!pollFuture.isCancelled()) {
				pollFuture.cancel(true);
			}
			pollFuture = null;
		}
	}

}
