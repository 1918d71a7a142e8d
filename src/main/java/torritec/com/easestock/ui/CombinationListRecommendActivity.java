/*
 * Shows a list of recommended combinations in a RecyclerView with pull-to-refresh and load-more.
 * onResume calls loadData(1) and a pull calls loadData(2). loadData binds the cached response
 * once, then posts for the first pageNumber*20 entries, caches the parsed reply and passes it
 * through bindData to the adapter. loadMore fetches the next 20-entry page and appends it to the
 * list already held. The callbacks share firstLoad, pageNumber and the list and highlight fields,
 * and each one checks that the activity is alive before touching views.
 */
package torritec.com.easestock.ui;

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

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import torritec.com.easestock.API.CombinationListAPPAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.CombinationListAPPVO;
import torritec.com.easestock.VO.CombinationListVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.adapter.CombinationListRecommendAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

public class CombinationListRecommendActivity extends BaseActivity {
	@InjectView(R.id.button_back)
	ImageView back;
	@InjectView(R.id.text_title)
	TextView title;
	@InjectView(R.id.recycler_view)
	RecyclerView recyclerView;
	@InjectView(R.id.recycler_swipe)
	MySwipeRefreshLoadLayout recyclerSwipe;

	/**
	 * Created in initView and shown only while firstLoad is true; a loadData success or failure
	 * dismisses it if the activity is still alive.
	 */
	ProgressHUD progressHUD;

	List<CombinationListVO> combinationList;
	CombinationListRecommendAdapter adapter;

	CombinationListAPPVO combinationListAppVO;
	CombinationListVO bestCombination;
	CombinationListVO bestOfficialCombination;
	CombinationListVO recentTransferCombination;

	/**
	 * Key under which the cache stores and reads this screen's parsed response.
	 */
	final String simpleClassName = getClass().getSimpleName();
	MyAppContext appContext = MyAppContext.instance;
	Activity activity = this;

	/**
	 * Stays true until a cached response has been bound or a request has returned result code 0;
	 * it gates both the progress HUD and the first-load error toast.
	 */
	boolean firstLoad = true;
	/**
	 * Number of 20-entry pages loaded. loadMore raises it before sending and lowers it again,
	 * never below 1, on a non-zero result code or a failed request. loadData asks for
	 * pageNumber*20 entries, e.g. 60 after two successful loadMore calls.
	 */
	int pageNumber = 1;

	int selectedIndex = 1;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_combination_list_recommend);
		ButterKnife.inject(this);

		title.setText(getString(R.string.combination_tab));

		// INVISIBLE rather than GONE keeps the back button's space in the title bar layout.
		back.setVisibility(View.INVISIBLE);

		initView();
	}

	private void initView() {
		progressHUD = ProgressHUD.create(this, null, true, null);

		recyclerView.setHasFixedSize(true);

		// 线性列表布局
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);

		// 设置动画
		recyclerView.setItemAnimator(new DefaultItemAnimator());

		// 下拉刷新
		recyclerSwipe.setOnRefreshListener(() -> {
			if (ActivityUtil.isAlive(activity))
				loadData(2);
		});

		// 加载更多
		recyclerSwipe.setLoadMoreListener(() -> {
			if (ActivityUtil.isAlive(activity))
				loadMore();
		});

		// The adapter is built while the list and the three highlight fields are still null; real
		// data reaches it later through setData in bindData or loadMore.
		adapter = new CombinationListRecommendAdapter(appContext, activity, combinationList, bestCombination
				, bestOfficialCombination, recentTransferCombination);

		recyclerView.setAdapter(adapter);
	}

	private void loadIfConnected() {
		if (ActivityUtil.isAlive(activity))
			loadData(1);
	}

	/**
	 * mode 1 is the load on resume and mode 2 the pull-to-refresh; only mode 2 stops the swipe
	 * indicator on the offline, success and failure paths.
	 */
	final void loadData(final int mode) {
		// 若为第一次加载, 优先从缓存加载
		combinationListAppVO = MyAppContext.instance.getComponents().getCache().get(simpleClassName, CombinationListAPPVO.class);
		// The cache is read on every call, but it is bound only on the first load; later calls
		// rebind from the network reply alone.
		if (firstLoad && combinationListAppVO != null) {
			bindData();
			firstLoad = false;
		}

		// 联网加载数据
		if (!MyAppContext.instance.getComponents().getNetwork().isConnected()) {
			ActivityUtil.showToast(MyAppContext.instance, R.string.network_not_connected);
			if (mode == 2 && recyclerSwipe != null) {
				recyclerSwipe.setRefreshing(false);
			}
		} else {
			RequestParams requestParams = ApiHelper.getRequestParams();

			// A refresh asks for every page seen so far in one request, since pageSize is
			// pageNumber*20 and no pageNumber is sent. For example, it asks for 40 entries once
			// one extra page has been loaded.
			requestParams.addBodyParameter("pageSize", String.valueOf(pageNumber * 20));

			ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.example/combination/combinationRecommendListAPP", requestParams, new RequestCallBack<String>() {
				@Override
				public void onStart() {
					if (ActivityUtil.isAlive(activity)) {
						// 第一次加载的时候启动加载圈
						if (firstLoad) {
							progressHUD.show();
						}
					}
				}

				@Override
				public void onLoading(long total, long current, boolean isUploading) {
				}

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					if (ActivityUtil.isAlive(activity)) {
						progressHUD.dismiss();

						if (mode == 2) {
							if (recyclerSwipe != null) {
								recyclerSwipe.setRefreshing(false);
							}
						}

						if (!StringUtil.isEmpty(responseInfo.result)) {
							// Only result code 0 updates the UI, the cache and firstLoad; any
							// other code leaves the old data on screen.
							if (HttpUtil.getResultCode(responseInfo.result) == 0) {
								combinationListAppVO = CombinationListAPPAPI.getAPIResult(responseInfo.result);

								if (combinationListAppVO != null) {
									// 绑定 UI
									bindData();
								}

								// 缓存数据
								MyAppContext.instance.getComponents().getCache().put(simpleClassName, combinationListAppVO);
								firstLoad = false;
							}
						}
					}
				}

				@Override
				public void onFailure(HttpException e, String s) {
					// 第一次加载失败时提示
					if (firstLoad) {
						ActivityUtil.showToast(appContext, R.string.server_internal_error);
					}

					if (ActivityUtil.isAlive(activity)) {
						progressHUD.dismiss();
						if (mode == 2) {
							if (recyclerSwipe != null) {
								recyclerSwipe.setRefreshing(false);
							}
						}
					}
				}
			});
		}
	}

	/**
	 * Copies the list and the three highlight items out of the current response. The adapter is
	 * updated only when all four are non-null, and the list taken here replaces any pages that
	 * loadMore appended.
	 */
	final void bindData() {
		combinationList = combinationListAppVO.getCombinationList();
		bestCombination = combinationListAppVO.getBestCombination();
		bestOfficialCombination = combinationListAppVO.getBestOfficialCombination();
		recentTransferCombination = combinationListAppVO.getRecentTransferCombination();

		if (combinationList != null && bestCombination != null && bestOfficialCombination != null && recentTransferCombination != null) {
			adapter.setData(combinationList, bestCombination, bestOfficialCombination, recentTransferCombination, selectedIndex);

			adapter.refresh();
		}
	}

	/**
	 * Requests one 20-entry page past the current one and appends its list to combinationList;
	 * each non-null highlight item in the reply replaces the one held.
	 */
	final void loadMore() {
		// 联网加载数据
		if (!MyAppContext.instance.getComponents().getNetwork().isConnected()) {
			ActivityUtil.showToast(MyAppContext.instance, R.string.network_not_connected);
			if (recyclerSwipe != null) {
				recyclerSwipe.setLoadMore(false);
			}
		} else {
			RequestParams requestParams = ApiHelper.getRequestParams();

			// The pre-increment makes the request carry the next page, e.g. 2 on the first call;
			// the failure paths below undo it.
			requestParams.addBodyParameter("pageNumber", String.valueOf(++pageNumber));
			requestParams.addBodyParameter("pageSize", String.valueOf(20));

			ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.example/combination/combinationRecommendListAPP", requestParams, new RequestCallBack<String>() {
				@Override
				public void onStart() {
				}

				@Override
				public void onLoading(long total, long current, boolean isUploading) {
				}

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					if (ActivityUtil.isAlive(activity)) {
						if (recyclerSwipe != null) {
							recyclerSwipe.setLoadMore(false);
						}

						if (!StringUtil.isEmpty(responseInfo.result)) {
							if (HttpUtil.getResultCode(responseInfo.result) == 0) {
								// This local shadows the field, so the field and the cache keep
								// only the response from loadData.
								CombinationListAPPVO combinationListAppVO = CombinationListAPPAPI.getAPIResult(responseInfo.result);

								// Appending needs a list bound earlier by bindData; without one,
								// the page is dropped.
								if (combinationList != null && combinationListAppVO != null) {
									List<CombinationListVO> otherCombinationList = combinationListAppVO.getCombinationList();

									if (combinationListAppVO.getBestCombination() != null) {
										bestCombination = combinationListAppVO.getBestCombination();
									}

									if (combinationListAppVO.getBestOfficialCombination() != null) {
										bestOfficialCombination = combinationListAppVO.getBestOfficialCombination();
									}

									if (combinationListAppVO.getRecentTransferCombination() != null) {
										recentTransferCombination = combinationListAppVO.getRecentTransferCombination();
									}

									if (otherCombinationList != null) {
										combinationList.addAll(otherCombinationList);
									}

									adapter.setData(combinationList, bestCombination, bestOfficialCombination, recentTransferCombination, selectedIndex);

									adapter.refresh();
								}
							} else {
								if (pageNumber > 1) {
									--pageNumber;
								}
							}
						}
					}
				}

				@Override
				public void onFailure(HttpException e, String s) {
					// Unlike in loadData, this toast appears on every failed page request.
					ActivityUtil.showToast(appContext, R.string.server_internal_error);

					if (ActivityUtil.isAlive(activity)) {
						if (recyclerSwipe != null) {
							recyclerSwipe.setLoadMore(false);
						}
					}

					if (pageNumber > 1) {
						--pageNumber;
					}
				}
			});
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs on every resume, not only the first, so returning to the screen fetches fresh data.
		loadIfConnected();
	}
}
