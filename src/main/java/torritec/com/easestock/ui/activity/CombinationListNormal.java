/*
 * Shows a paged list of stock combinations in a RecyclerView, choosing between two sets of backend
 * calls from the viewType extra ("1" or anything else). onCreate sets the title, wires
 * pull-to-refresh and load-more, then fetches the first page. Each response replaces or extends
 * combinationList and is pushed into the adapter together with the expert info map. While the
 * activity is resumed, a poll task is scheduled at an interval obtained from PollingAPIHelper and
 * reloads every page loaded so far; onPause cancels it. pageNum is shared state: load-more raises
 * it, a failed load-more lowers it, and refresh and polling size their requests from it.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.CombinationListAPPVO;
import torritec.com.easestock.VO.CombinationListVO;
import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.base.base2.BaseActivity2;
import torritec.com.easestock.service.PollingAPIHelper;
import torritec.com.easestock.service.PollingInterface;
import torritec.com.easestock.ui.adapter.CombinationListNormalAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public class CombinationListNormal extends BaseActivity2 {
	private final  String simpleName = getClass().getSimpleName();

	@InjectView( R.id.button_back)
	ImageView back;

	private MyAppContext appContext11 = MyAppContext.instance;

	@InjectView( R.id.text_title)
	TextView title;

	@InjectView( R.id.recycler_view)
	RecyclerView recyclerView;

	@InjectView( R.id.recycler_swipe)
	MySwipeRefreshLoadLayout recyclerSwipe;

	private List <CombinationListVO> combinationList;

	Activity activity = this;

	/**
	 * Stays true until the first successful response, so only requests made before then switch on
	 * the loading state.
	 */
	private boolean firstLoad = true;

	private int listType = 1;

	/**
	 * Number of 20-row pages loaded so far; starts at 1.
	 */
	private int pageNum = 1;

	private ProgressHUD progressHud;

	/**
	 * Selects official ("1") or adjust combinations; set only once, from the intent extra.
	 */
	private String viewType = "1";

	private CombinationListAPPVO combinationAppVo;

	private CombinationListNormalAdapter adapter;

	private Map <Long, ExpertInfo> expertInfos;

	/**
	 * Handle of the scheduled poll task, or null when none is scheduled; replaced by
	 * schedulePolling and cleared in onPause.
	 */
	private ScheduledFuture <?> pollFuture = null;

	private volatile boolean paused = false;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_combination_list_normal);
		// Injection must follow setContentView, because the views are looked up in the layout just
		// set.
		ButterKnife.inject(this);

		this.title.setText(this.getString(R.string.combination_tab));

		this.back.setVisibility(View.VISIBLE);
		this.back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick( final View v) {
				CombinationListNormal.this.onBackPressed();
			}
		});

		// With no extras, the generic tab title and the default viewType "1" are kept; a null or
		// empty extra leaves viewType at "1" but still sets the official title.
		final Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			final String typeStr = extras.getString("combinationListViewType");

			if (null != typeStr && !"".equalsIgnoreCase(typeStr)) {
				this.viewType = typeStr;
			}

			if ("1".equalsIgnoreCase(this.viewType)) {
				this.title.setText(this.getString(R.string.official_combination));
			} else {
				this.title.setText(this.getString(R.string.adjust_combination));
			}

		}

		this.initList();

		this.loadFirstPage();
	}

	/**
	 * 显示进度框并初始化列表
	 */
	private void initList() {
		// The progress HUD opened here is dismissed by the first onRequestFinished call.
		this.progressHud = ProgressHUD.show(this, null, true, null);
		this.recyclerView.setHasFixedSize(true);
		this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		this.recyclerView.setItemAnimator(new DefaultItemAnimator());

		this.recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// Refresh and load-more do nothing once the activity is finishing.
				if (ActivityUtil.isActivityAlive(CombinationListNormal.this.activity)) {
					// Type 2 marks a pull-to-refresh, so onRequestFinished will also clear the
					// refresh spinner.
					CombinationListNormal.this.requestCombinations(2);
				}
			}
		});

		this.recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {

			@Override
			public void onLoadMore() {
				if (ActivityUtil.isActivityAlive(CombinationListNormal.this.activity)) {
					CombinationListNormal.this.loadMoreCombinations();
				}
			}
		});

		// combinationList is still null at this point; the adapter receives real rows through
		// updateData once a response arrives.
		this.adapter = new CombinationListNormalAdapter(this.appContext11, this.activity, this.combinationList);
		this.recyclerView.setAdapter(this.adapter);
	}

	/**
	 * 加载第一页数据
	 */
	private void loadFirstPage() {
		if (ActivityUtil.isActivityAlive(this.activity)) {
			this.requestCombinations(1);
		}
	}

	private void requestCombinations( final int requestType) {
		// The page size grows with the pages loaded, so one request from page 1 reloads all of
		// them: after two load-mores pageNum is 3, and the call asks for page 1 with 60 rows.
		final int pageSize = this.pageNum * 20;
		Observable <CombinationListAPPVO> observable = null;
		if ("1".equalsIgnoreCase(this.viewType)) {
			// 官方组合
			observable = this.getAppComponent().getDomain().fetchCombinationList(1, pageSize);
		}
		else {
			// 调仓组合
			observable = this.getAppComponent().getDomain().fetchCombinationsByOrder(1, pageSize);
		}

		// The second and third actions route to onRequestStart and onRequestFinished; requestType
		// is captured so the finish step knows whether to stop the refresh spinner.
		this.subscribe(observable, "getAllCombinationList", new Action1 <CombinationListAPPVO>() {

			@Override
			public void call( final CombinationListAPPVO combinationListAppVO) {
				CombinationListNormal.this.onCombinationsLoaded(combinationListAppVO);
			}
		}, new Action0() {
			@Override
			public void call() {
				CombinationListNormal.this.onRequestStart();
			}
		}, new Action0() {
			@Override
			public void call() {
				CombinationListNormal.this.onRequestFinished(requestType);
			}
		});
	}

	private void onCombinationsLoaded( final CombinationListAPPVO vo) {
		this.combinationAppVo = vo;
		this.bindCombinations();
		// Cleared only after a successful response, so a failed first request still shows the
		// loading state on the next attempt.
		this.firstLoad = false;
	}

	/**
	 * 请求开始
	 */
	final void onRequestStart() {

		if (this.firstLoad) {
			this.setLoading(true);
		}
	}

	/**
	 * 请求结束
	 */
	final void onRequestFinished( final int requestType) {
		this.setLoading(false);
		if (this.progressHud != null && this.progressHud.isShowing()) {
			this.progressHud.dismiss();
		}
		// Only a pull-to-refresh (type 2) turns off the swipe spinner; the first load (type 1)
		// leaves it untouched.
		if (requestType == 2) {
			this.recyclerSwipe.setRefreshing(false);
		}
	}

	/**
	 * 轮询获取组合数据
	 */
	private void pollCombinations() {
		// Like a refresh, each poll reloads every page loaded so far, from page 1 with pageNum *
		// 20 rows, but through different fetch calls. No start or finish action is passed, so
		// polling never toggles the loading state.
		final int pageSize = this.pageNum * 20;
		Observable <CombinationListAPPVO> observable = null;
		if ("1".equalsIgnoreCase(this.viewType)) {
			// 官方组合
			observable = this.getAppComponent().getDomain().fetchCombinationsByRank(1, pageSize);
		}
		else {
			// 调仓组合
			observable = this.getAppComponent().getDomain().fetchCombinationsByTransferTime(1, pageSize);
		}

		this.subscribe(observable, "pollAllCombinationList", new Action1 <CombinationListAPPVO>() {

			@Override
			public void call( final CombinationListAPPVO vo) {
				CombinationListNormal.this.onPollResult(vo);
			}
		});
	}

	/**
	 * 轮询获取数据回调
	 * @param vo
	 */
	private void onPollResult( final CombinationListAPPVO vo) {
		this.combinationAppVo = vo;
		this.bindCombinations();
	}

	private void bindCombinations() {
		// The response's list replaces combinationList even when it is null or empty; in that case
		// the adapter keeps showing the previous rows.
		this.combinationList = this.combinationAppVo.getCombinationList();
		if (this.combinationList != null && this.combinationList.size() > 0) {
			this.expertInfos = this.combinationAppVo.expertInfoMap;
			this.adapter.updateData(this.expertInfos, this.combinationList, this.listType);
			this.adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 加载更多
	 */
	final void loadMoreCombinations() {
		// Incremented before the request so the call asks for the next 20-row page; showError
		// undoes it on failure.
		this.pageNum++ ;
		Observable <CombinationListAPPVO> observable = null;
		if ("1".equalsIgnoreCase(this.viewType)) {
			// 官方组合
			observable = this.getAppComponent().getDomain().fetchOfficialCombinations(this.pageNum, 20);
		}
		else {
			// 调仓组合
			observable = this.getAppComponent().getDomain().fetchCombinationsByTransferDate(this.pageNum, 20);
		}
		// Failures go to showError and the last action calls stopLoadMore; the two nulls leave the
		// slots between them empty.
		this.subscribe(observable, "loadMoreCombinationList", new Action1 <CombinationListAPPVO>() {

			@Override
			public void call( final CombinationListAPPVO vo) {
				CombinationListNormal.this.appendCombinations(vo);
			}
		}, new Action1 <Throwable>() {

			@Override
			public void call( final Throwable throwable) {
				CombinationListNormal.this.showError(throwable);
			}
		}, null, null, new Action0() {
			@Override
			public void call() {
				CombinationListNormal.this.stopLoadMore();
			}
		});
	}

	private void appendCombinations( final CombinationListAPPVO vo) {
		// Appends in place to the list taken from the last full response; a null list, a null
		// response or an empty page changes nothing.
		if (this.combinationList != null && vo != null) {
			final List <CombinationListVO> newData = vo.getCombinationList();
			if (newData != null && newData.size() > 0) {
				this.combinationList.addAll(newData);
				// Expert info for the new rows is merged into the existing map, so earlier rows
				// keep theirs.
				this.expertInfos.putAll(vo.expertInfoMap);
				this.adapter.updateData(this.expertInfos, this.combinationList, this.listType);
				this.adapter.notifyDataSetChanged();
			}
		}
	}

	private void showError( final Throwable throwable) {
		// Rolls back the increment from loadMoreCombinations so the same page is requested again
		// next time, never dropping below 1: a failed load of page 2 resets pageNum to 1.
		if (this.pageNum > 1) {
			this.pageNum-- ;
		}
	}

	/**
	 * 停止加载更多
	 */
	final void stopLoadMore() {
		this.recyclerSwipe.setLoadMore(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		this.paused = false;
		// Any task left from before is cancelled and dropped; both branches then start polling
		// afresh, which first asks for the interval again.
		if (this.pollFuture != null) {
			if (!this.pollFuture.isCancelled()) {
				this.pollFuture.cancel(true);
			}
			this.pollFuture = null;
			this.startPolling();
		}
		else {
			this.startPolling();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Set before cancelling, so an interval reply still in flight cannot reschedule polling
		// while the activity is paused.
		this.paused = true;
		if (this.pollFuture != null) {
			if (!this.pollFuture.isCancelled()) {
				this.pollFuture.cancel(true);
			}
			this.pollFuture = null;
		}
	}

	public ScheduledFuture <?> schedulePolling( final Runnable runnable, final long delay, final long period) {
		// Cancelling the previous task first keeps at most one poll task scheduled through this
		// method.
		if (this.pollFuture != null) {
			this.pollFuture.cancel(true);
		}
		// With a fixed delay, each period runs from the end of one poll to the start of the next,
		// measured in milliseconds.
		this.pollFuture = this.appContext11.scheduler.scheduleWithFixedDelay(runnable, delay, period, TimeUnit.MILLISECONDS);
		return this.pollFuture;
	}

	public void startPolling() {
		final PollingAPIHelper pollingAPIHelper = new PollingAPIHelper();
		pollingAPIHelper.setListener(new PollingInterface() {
			@Override
			public void onPollingInterval( final long interval) {
				if (!CombinationListNormal.this.paused) {
					// The first poll runs 5 seconds after scheduling, then again interval
					// milliseconds after each run ends.
					CombinationListNormal.this.schedulePolling(new PollThread(), 5000L, interval);
				}
			}
		});
		// The reply arrives through the listener above, which does the actual scheduling.
		pollingAPIHelper.requestPollingInterval(this.appContext11, 2);
	}

	class PollThread implements Runnable {

		PollThread() {
		}

		@Override
		public void run() {
			CombinationListNormal.this.pollCombinations();
		}
	}

}
