/*
 * Shows a paged list of investment chances fetched from a domain service, and lets the user open a
 * screen to add one. A full refresh asks for page 1, and it happens on start, on a swipe and on
 * any returned activity result. Scrolling near the end of the list asks for the next page instead.
 * Both paths go through loadInvestChances, which connects to the domain and requests 20 items per
 * page. Replies come back through two binder listeners that move to the UI thread: the list
 * listener appends to or replaces the held list, and the error listener rolls back a failed page.
 * The loading, page and refreshPending fields tie these paths together.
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
import torritec.com.easestock.base.DomainErrorListener;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.model.MyInvestChanceListInfo;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IMyInvestChanceListListener;
import torritec.com.easestock.ui.adapter.MyInvestmentListAdapter;

public class MyInvestmentListActivity extends BaseActivity {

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
	 * Uses request code 1, so the result of this screen reaches the caller's onActivityResult.
	 */
	public static void start(Activity activity) {
		Intent intent = new Intent(activity, MyInvestmentListActivity.class);
		activity.startActivityForResult(intent, 1);
	}

	private static void logError(int code, String message) {
		Logger.debug("推荐投资机会 列表API 获取失败(%d)：%s", code, message);
	}

	Activity activity;
	LinearLayoutManager layoutManager;
	MyInvestmentListAdapter adapter;
	/**
	 * Page number of the latest request: a refresh sets it to 1 and each next-page load increments
	 * it, so 0 only holds before the first load.
	 */
	private int page = 0;
	/**
	 * True from a scroll-triggered request until its reply or failure; handleList uses it to tell
	 * an appended page from a full replacement.
	 */
	boolean loading = false;
	/**
	 * Set when a refresh is asked for while a next-page load is pending. The refresh runs once that
	 * load ends.
	 */
	private boolean refreshPending = false;
	private EStockApp app = EStockApp.instance;

	/**
	 * Holds every item shown so far: next pages are appended to its investChanceList, and a
	 * refresh reply replaces the whole object.
	 */
	MyInvestChanceListInfo investList = new MyInvestChanceListInfo();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_investment_list);
		ButterKnife.bind(this);

		activity = this;

		initViews();
		initClickListeners();
	}
	@Override
	protected boolean isSwipeBackEnabled(){
		return true;
	}

	@Override protected void onStart() {
		super.onStart();
		// Reloads from page 1 each time the activity starts again, not only on first creation.
		loadInvestChances(true);
	}

	private void initViews() {
		layoutManager = new LinearLayoutManager(activity);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setHasFixedSize(true);
		adapter = new MyInvestmentListAdapter(activity);
		recyclerView.setAdapter(adapter);

		textTitle.setText("推荐投资机会");
		textRight.setVisibility(View.VISIBLE);
		textRight.setText("我要推荐");

		buttonSearch.setVisibility(View.GONE);
		buttonToUserActivity.setVisibility(View.GONE);
		buttonBack.setVisibility(View.VISIBLE);

		initRefreshAndScrollListeners();
	}

	private void initClickListeners() {
		buttonBack.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				onBackPressed();
			}
		});

		textRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, AddInvestActivity.class);
				startActivityForResult(intent, 1);
			}
		});
	}

	private void initRefreshAndScrollListeners() {
		recyclerSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override public void onRefresh() {
				loadInvestChances(true);
			}
		});
		// The threshold is the adapter count minus 5. With one page of 20 items loaded, the next
		// page is requested once layoutManager.findLastVisibleItemPosition() reaches 15 while dy is positive.
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				// load the next page when scrolling down near the end of the list
				if (layoutManager.findLastVisibleItemPosition() >= (adapter.getItemCount() - 5) && dy > 0) {
					if (!loading) {
						// Set before the request goes out, so further scroll events cannot queue
						// extra pages. It is cleared when the request completes or fails.
						loading = true;
						loadInvestChances(false);
					}
				}
			}
		});
	}

	private void loadInvestChances(boolean refresh) {
		if (refresh) {
			// A refresh during a next-page load is deferred rather than run alongside it, so page
			// and loading never describe two requests at once.
			if (loading) {
				refreshPending = true;
				return;
			}
			// Example: after pages 1 to 3 are loaded, a refresh sets page back to 1, and the next
			// scroll asks for page 2.
			page = 1;
		} else {
			page++;
		}

		connectDomain(new DomainConnectHelper.OnDomainConnectedListener() {
			@Override public void onConnected(DomainConnectHelper helper) {
				requestList(helper);
			}
		});
	}

	private void requestList(DomainConnectHelper helper) {
		try {
			// Asks for 20 items of the current page; the result arrives later through listListener
			// or exceptionListener, not as a return value.
			helper.getDomain().getMyInvestChanceList(
				getRequestId(), exceptionListener, listListener, this.page, 20
			);
		} catch (RemoteException e) {
			e.printStackTrace();
			// A failed call is handled like an error reply, so a scroll-triggered page is rolled
			// back.
			failNextPageLoad();
		}
	}

	private void endNextPageLoad() {
		loading = false;
		// Runs the refresh deferred in loadInvestChances now that loading is false, so it gets
		// past the guard there.
		if (refreshPending) {
			refreshPending = false;
			loadInvestChances(true);
		}
	}

	private void failNextPageLoad() {
		// Only a next-page load is undone. Example: page 3 failing sets page back to 2, so the
		// next scroll asks for 3 again; a failed refresh leaves page at 1.
		if (loading) {
			page--;
			endNextPageLoad();
		}
	}

	private IDomainExceptionListener exceptionListener = new DomainErrorListener(MyInvestmentListActivity.this) {
		@Override public void onDomainException(final int code, final String message) throws RemoteException {
			// Binder callbacks arrive off the UI thread, so the rollback is posted to the thread
			// that also runs the scroll listener.
			runOnUiThread(new Runnable() {
				@Override public void run() {
					logError(code, message);
					failNextPageLoad();
				}
			});

			// The base class handling runs right after posting, without waiting for the posted
			// rollback to run.
			super.onDomainException(code, message);
		}
	};

	private IMyInvestChanceListListener listListener = new IMyInvestChanceListListener.Stub() {
		@Override public void onMyInvestChanceList(final MyInvestChanceListInfo list) throws RemoteException {
			runOnUiThread(new Runnable() {
				@Override public void run() {
					handleList(list);
				}
			});
		}

		final void handleList(MyInvestChanceListInfo list) {
			Logger.debug("我的通知 列表 API获取成功");
			// Stops the spinner started by a pull-to-refresh.
			if (recyclerSwipe.isRefreshing()) {
				recyclerSwipe.setRefreshing(false);
			}

			// A reply that arrives while loading is set belongs to a next page: its items are
			// appended, and then any pending refresh starts. Any other reply is page 1 and
			// replaces the list.
			if (loading) {
				investList.investChanceList.addAll(list.investChanceList);
				endNextPageLoad();
			} else {
				investList = list;
			}

			if (adapter != null) {
				adapter.setInvestInfo(investList);
			}
		}
	};

	/**
	 * Any request code or result code triggers a fresh load from page 1, including a return from
	 * AddInvestActivity.
	 */
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		loadInvestChances(true);
	}
}
