/*
 * Fragment showing a pull-to-refresh, load-more list of experts, configured by the expertType
 * argument. Types 1 and 2 request the plain expert list with sort 1 or 2. Type 3 uses the
 * recommend-tag endpoint and adds a tag header and an empty-list footer. The package-private
 * fields are state shared with the listeners and request callbacks, which read and write them
 * directly. Each resume, or each time the fragment is unhidden with a live activity, reloads every
 * page loaded so far, and scrolling further fetches one more page.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.TagVO;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.adapter.ExpertListAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;
import torritec.com.easestock.widget.TagView;

public class ExpertListFragment extends Fragment {

	View rootView;
	/**
	 * Set in onAttach, which runs before onCreateView, and used as the context for the HUD, the
	 * layout manager and header inflation; callbacks check it before touching views.
	 */
	Activity activity;

	MyAppContext appContext = MyAppContext.instance;
	ProgressHUD progressHud;

	@InjectView(R.id.no_content)
	TextView noContent;
	@InjectView(R.id.recycler_swipe)
	MySwipeRefreshLoadLayout recyclerSwipe;
	@InjectView(R.id.recycler_view)
	RecyclerView recyclerView;
	ExpertListAdapter expertListAdapter;

	/**
	 * True until the first successful full load, and the progress HUD appears only while it is
	 * true.
	 */
	boolean firstLoad = true;
	List<ExpertVO> expertList;
	List<TagVO> tagList;
	TagVO highlightTag;

	/**
	 * Number of 20-row pages loaded so far; loadNextPage raises it before sending, and the page
	 * callback lowers it again on failure.
	 */
	int pageNumber = 1;

	LinearLayout tagLayout, noContentLayout;
	TagView tagView;

	/**
	 * Stays 0 without arguments, in which case requestUrl stays empty and sortType stays 0.
	 */
	int expertType = 0;
	int sortType = 0;
	String requestUrl = "";
	/**
	 * 0 means no tag filter; a tag click sets it to that tag's id.
	 */
	long tagId = 0l;

	String tagName = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.recycler_list, null);
		// Views must be bound before initViews, which uses recyclerView and recyclerSwipe straight
		// away.
		ButterKnife.inject(this, rootView);

		Bundle b = getArguments();
		if (b != null) {
			expertType = b.getInt("expertType");

			if (expertType == 1) {
				sortType = 1;
				requestUrl = "https://data.market-service.example/expert/getExpertList";
			} else if (expertType == 2) {
				sortType = 2;
				requestUrl = "https://data.market-service.example/expert/getExpertList";
			} else if (expertType == 3) {
				requestUrl = "https://data.market-service.example/expert/getExpertListWithRecommendTag";

			}
		}

		initViews();

		return rootView;
	}

	private void initViews() {
		progressHud = ProgressHUD.create(activity, null, true, null);

		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		recyclerView.setItemAnimator(new DefaultItemAnimator());

		recyclerSwipe.setOnRefreshListener(new ExpertListFragment$1(this));
		recyclerSwipe.setOnLoadMoreListener(new ExpertListFragment$2(this));

		expertListAdapter = new ExpertListAdapter(appContext, this);
		recyclerView.setAdapter(expertListAdapter);

		// Header and footer views exist only for type 3; for other types tagLayout, tagView and
		// noContentLayout stay null. Both get RecyclerView layout params so they span the full
		// width at their content height.
		if (expertType == 3) {
			tagLayout = (LinearLayout) LayoutInflater.from(activity).inflate(
					R.layout.tag_list, null);
			RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
					RecyclerView.LayoutParams.MATCH_PARENT,
					RecyclerView.LayoutParams.WRAP_CONTENT);
			tagLayout.setLayoutParams(params);
			tagView = (TagView) tagLayout.findViewById(R.id.tagview);

			noContentLayout = (LinearLayout) LayoutInflater.from(activity)
					.inflate(R.layout.no_content_layout, null);

			RecyclerView.LayoutParams params2 = new RecyclerView.LayoutParams(
					RecyclerView.LayoutParams.MATCH_PARENT,
					RecyclerView.LayoutParams.WRAP_CONTENT);
			noContentLayout.setLayoutParams(params2);

		}

	}

	/**
	 * Checks only that the activity is alive, then issues a fresh mode-1 load of every page loaded
	 * so far.
	 */
	private void refreshIfVisible() {
		if (ActivityUtil.isActivityAlive(activity)) {
			loadExperts(1);
		}
	}

	// requestMode 2 comes from a swipe refresh
	final void loadExperts(final int requestMode) {

		RequestParams params = ApiHelper.baseParams();

		// every page loaded so far is requested again as one page
		params.addBodyParameter("pageSize", String.valueOf(pageNumber * 20));
		params.addBodyParameter("sortType", String.valueOf(sortType));
		params.addBodyParameter("tagId", String.valueOf(tagId));

		HttpUtils http = ApiHelper.getHttpUtils();

		http.send(HttpRequest.HttpMethod.POST, requestUrl,
				params, new ExpertListFragment$3(this, requestMode));
	}

	final void loadNextPage() {

		RequestParams params = ApiHelper.baseParams();

		// Raised before the request so the server receives the new page, for example 2 after the
		// first page; pageSize 20 matches the page unit used by loadExperts.
		pageNumber++;
		params.addBodyParameter("pageNumber", String.valueOf(pageNumber));
		params.addBodyParameter("pageSize", String.valueOf(20));
		params.addBodyParameter("sortType", String.valueOf(sortType));
		params.addBodyParameter("tagId", String.valueOf(tagId));

		HttpUtils http = ApiHelper.getHttpUtils();

		http.send(HttpRequest.HttpMethod.POST, requestUrl,
				params, new ExpertListFragment$5(this));
	}

	public void loginMobile(final String mobile, final String token) {

		RequestParams params = ApiHelper.baseParams();

		params.addBodyParameter("mobile", mobile);
		params.addBodyParameter("tokenPassword", token);
		// The callback keeps mobile and token so it can store them once the server accepts them.
		params.addBodyParameter("loginType", String.valueOf(1));
		HttpUtils http = ApiHelper.getHttpUtils();

		http.send(HttpRequest.HttpMethod.POST,
				"https://passport.market-service.example/member/loginMobile", params,
				new ExpertListFragment$4(this, mobile, token));

	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			refreshIfVisible();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshIfVisible();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the injected view fields, which the callbacks' null checks on recyclerSwipe rely
		// on after the view is destroyed.
		ButterKnife.reset(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

}
