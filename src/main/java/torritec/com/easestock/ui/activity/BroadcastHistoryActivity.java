/*
 * Lists broadcast history for either the grail list or one theme, chosen by the
 * "broatcastListType" extra, which also picks the request address; themeId is sent with every
 * request. onCreate wires the back layout, the recycler view and the swipe listeners, then loads
 * the first page. fetchBroadcasts serves the first load and refreshes through
 * BroadcastHistoryActivity$4, and loadNextPage adds pages through BroadcastHistoryActivity$5. Both
 * callbacks share broadcastList, adapter and pageNumber.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.BroadcastInfoVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.adapter.BroadcastListAdapter;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

public class BroadcastHistoryActivity extends BaseActivity {
	@InjectView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	@InjectView(R.id.recycler_swipe)
	MySwipeRefreshLoadLayout recyclerSwipe;
	private LinearLayout backLayout;
	TextView noBroadcastView;
	int lastVisiblePosition;
	MyAppContext appContext6 = MyAppContext.instance;
	/**
	 * Kept as a field so the refresh and load-more listeners can pass it to
	 * ActivityUtil.isActivityAlive.
	 */
	Activity activity = this;
	/**
	 * Cleared on the first successful list reply; while it is true, the list callback shows the
	 * spinner when a request starts.
	 */
	boolean firstLoad = true;
	BroadcastListAdapter adapter;
	ProgressHUD progressHud;
	List<BroadcastInfoVO> broadcastList;
	/**
	 * Count of pages loaded; fetchBroadcasts sends pageNumber times 20 as the page size, so with 3
	 * pages loaded a refresh asks for 60 rows.
	 */
	int pageNumber = 1;
	private String broadcastListType = "";
	private String requestUrl = "";
	private String themeId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_broadcast_history);
		ButterKnife.inject(this);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Defaults to empty when the key is absent; any value other than the two checked ones
			// leaves requestUrl empty.
			broadcastListType = bundle.getString("broatcastListType", "");
			if (broadcastListType.equals("grail_broatcastListType"))
				requestUrl = "https://data.appservice.example/theme/getGrailBroadcastList";
			if (broadcastListType.equals("theme_broatcastListType")) {
				themeId = bundle.getString("themeId");
				requestUrl = "https://data.appservice.example/theme/getThemeBroadcastList";
			}
		}

		backLayout = (LinearLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(new BroadcastHistoryActivity$1(this));

		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());

		recyclerSwipe.setOnRefreshListener(new BroadcastHistoryActivity$2(this));
		recyclerSwipe.setLoadMoreListener(new BroadcastHistoryActivity$3(this));

		findViews();
		loadFirstPage();
	}

	private void findViews() {
		progressHud = ProgressHUD.create(this, null, true, null);
		noBroadcastView = (TextView) findViewById(R.id.no_broadcast);
		// broadcastList is still null here; the list callback supplies data through
		// setBroadcastList before attaching the adapter.
		adapter = new BroadcastListAdapter(appContext6, this, broadcastList);
	}

	private void loadFirstPage() {
		fetchBroadcasts(1);
	}

	final void fetchBroadcasts(final int requestMode) {
		RequestParams params = ApiHelper.baseParams();
		params.addBodyParameter("themeId", themeId);
		// reloads every page loaded so far in one request
		params.addBodyParameter("pageSize", String.valueOf(pageNumber * 20));

		ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
				requestUrl, params, new BroadcastHistoryActivity$4(this, requestMode));
	}

	final void loadNextPage() {
		RequestParams params = ApiHelper.baseParams();
		// pageNumber is raised before the request is sent; a failed request lowers it again.
		pageNumber++;
		params.addBodyParameter("themeId", themeId);
		// Starting from the first page, the first load-more asks for page 2 with 20 rows.
		params.addBodyParameter("pageNumber", String.valueOf(pageNumber));
		params.addBodyParameter("pageSize", String.valueOf(20));

		ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
				requestUrl, params, new BroadcastHistoryActivity$5(this));
	}
}
