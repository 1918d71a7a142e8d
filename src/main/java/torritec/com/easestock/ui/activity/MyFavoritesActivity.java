/*
 * Shows the signed-in user's favorites as a paged list that can be pulled to refresh and that
 * loads more as the user scrolls. Each load, whether first, refresh or next page, sets `page` and
 * then asks the domain service for that page through `connectDomain`. Results come back on the two
 * binder listeners, which post their work to the UI thread. The `loadingMore` flag is shared by
 * the scroll listener and both callbacks. It decides whether a result is appended or replaces the
 * list, and it stops a second page request while one is pending.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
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
import torritec.com.easestock.model.MyFavoritesListInfo;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IGetMyFavoritesListListener;
import torritec.com.easestock.ui.adapter.FocusContentListAdapter;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class MyFavoritesActivity extends BaseActivity {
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
	RecyclerView mRecyclerView;
	@BindView(R.id.recycler_swipe)
	MySwipeRefreshLoadLayout mRecyclerSwipe;

	Activity activity;
	LinearLayoutManager layoutManager;
	FocusContentListAdapter adapter;
	MyFavoritesListInfo favoritesInfo;
	/**
	 * Starts at 0, but every load sets it first, so the first request always asks for page 1.
	 */
	private int page = 0;
	/**
	 * Set by the scroll listener before a next-page request and cleared by whichever callback
	 * answers it.
	 */
	boolean loadingMore = false;


	@Override
	protected boolean isSwipeBackEnabled() {
		return true;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_my_favorites);
		ButterKnife.bind(this);

		activity = this;

		initViews();

		setListeners();

	}

	@Override
	protected void onStart() {
		super.onStart();

		// Runs on every return to the foreground, not only on creation, so the list is reloaded
		// from page 1 each time the screen becomes visible.
		loadFavorites(true);
	}

	private void initViews() {
		layoutManager = new LinearLayoutManager(activity);

		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mRecyclerView.setHasFixedSize(true);

		adapter = new FocusContentListAdapter(activity);
        // Set before the adapter is attached to the list.
        adapter.fromFavorites = true;
		mRecyclerView.setAdapter(adapter);

		textTitle.setText("我的收藏");
		textRight.setVisibility(View.GONE);
		buttonSearch.setVisibility(View.GONE);
		buttonToUserActivity.setVisibility(View.GONE);

		buttonBack.setVisibility(View.VISIBLE);
	}

	private void setListeners() {
		buttonBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		mRecyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener(){
			@Override
			public void onRefresh() {
				loadFavorites(true);
			}
		});

		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				//判断 是否滑动到最后一条
				//判断 是否为向上滑动
				//判断是否在加载中
				if(layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount()-5 && dy > 0 && !loadingMore){
					loadingMore = true;
					loadFavorites(false);
				}
			}
		});

	}

	/**
	 * A reset goes back to page 1; otherwise the next page is asked for, e.g. page 2 after page 1.
	 */
	private void loadFavorites(boolean reset) {
		if (reset) {
			page = 1;
		} else {
			page = page + 1;
		}

		// request runs once the domain service is connected
		connectDomain(helper -> requestFavorites(helper));
	}

	private void requestFavorites(DomainConnectHelper helper) {

		try {
			// Asks for `page` with 20 items per page and the fixed filter "1,2". The answer
			// arrives on `favoritesListener` or `exceptionListener`.
			helper.getDomain().getMyFavoritesList(getRequestId(), exceptionListener, favoritesListener, "1,2", page, 20);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

	}

	private IGetMyFavoritesListListener favoritesListener = new IGetMyFavoritesListListener.Stub() {

		@Override
		public void onMyFavoritesListReceived(final MyFavoritesListInfo info) throws RemoteException {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Logger.debug("我的收藏页面 信息获取成功");

					if (mRecyclerSwipe.isRefreshing()) {
						mRecyclerSwipe.setRefreshing(false); //取消刷新状态
					}

					if (loadingMore) {
						//如果是在加载更多，则添加到现有列表之后
						favoritesInfo.myFavoritesList.addAll(info.myFavoritesList);
						favoritesInfo.expertInfoList.addAll(info.expertInfoList);
						loadingMore = false;
					} else {
						//如果不是在加载更多，则替换已有的内容
						favoritesInfo = info;
					}

					Logger.debug("我的收藏页面 expertInfoList 数量" + favoritesInfo.expertInfoList.size());
					// The adapter is handed both lists in a map under these exact keys.
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("m_topicList", favoritesInfo.myFavoritesList);
					map.put("m_expertInfoList", favoritesInfo.expertInfoList);
					adapter.setData(map);

				}
			});
		}
	};

	private IDomainExceptionListener exceptionListener = new DomainErrorListener(MyFavoritesActivity.this){
		@Override
		public void onDomainException(final int errorCode, final String errorDescription) throws RemoteException {
			// Logging and list state updates are posted to the UI thread. super.onError runs at once on the
			// calling thread.
			runOnUiThread(()-> {
				logError(errorCode, errorDescription);
				if (loadingMore) {
					loadingMore = false;
					// Rolls back the page advanced by `loadFavorites(false)`. For example, a
					// failed page 3 leaves `page` at 2, so the next scroll asks for page 3 again.
					page = page - 1;
				}
				if (mRecyclerSwipe.isRefreshing()) {
					mRecyclerSwipe.setRefreshing(false);
				}
			});
			super.onDomainException(errorCode, errorDescription);
		}

        private void logError(int errorCode, String errorDescription) {
		    Logger.debug("我的收藏页面信息获取失败(%d)：%s", errorCode, errorDescription);
        }
    };


}
