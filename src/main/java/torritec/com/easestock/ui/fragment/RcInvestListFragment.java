/*
 * Shows a list of investments with pull-to-refresh, load-more and a clickable header row, fetching
 * each page as an Rx observable through the app component's domain. The first page loads on the
 * first resume and again each time the fragment is shown after being hidden. A pull-to-refresh
 * fetches every row loaded so far in one request, while load-more fetches the next 20 rows and
 * appends them. The page counter, the list and the member and expert maps are shared state: a full
 * load replaces them, an appended page merges into them, and both hand them to the adapter. Views
 * are injected in onCreateView and released in onDestroyView.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.InvestListVO;
import torritec.com.easestock.VO.InvestVO;
import torritec.com.easestock.VO.MemberInfo;
import torritec.com.easestock.VO.TagVO;
import torritec.com.easestock.base.base2.BaseFragment3;
import torritec.com.easestock.network.exception.ResponseFailureException;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.activity.AddInvestActivity;
import torritec.com.easestock.ui.adapter.InvestListAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.LoginAlertDialog;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public class RcInvestListFragment extends BaseFragment3 {

    @InjectView(R.id.no_content)
    TextView mNoContent;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    LinearLayout headerView;
    LinearLayout emptyView;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    View rootView;
    Activity mActivity;
    private ProgressHUD progressHud;
    /**
     * showInvestList replaces the list and both maps, which are keyed by id, with the latest full
     * result, and appendInvestList then grows them in place.
     */
    private List<InvestVO> investList;
    private Map<Long, MemberInfo> memberInfoMap;
    private Map<Long, ExpertInfo> expertInfoMap;
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    private List<TagVO> recommendTags;
    private TagVO highlightTag;
    private InvestListAdapter adapter;
    private InvestListVO investListVO;

    private final String tag = getClass().getSimpleName();
    MyAppContext appContext52 = MyAppContext.instance;
    /**
     * Progress is shown only while this is true, and only a successful load clears it, so after a
     * failed first load the next request shows progress again.
     */
    private boolean isFirstLoad = true;
    /**
     * Holds the last page that load-more fetched, in pages of 20. Each full load resets it to 1.
     */
    private int page = 1;
    /**
     * Kept as a string and parsed with Boolean.parseBoolean for requests, but showInvestList reads
     * the recommendation tags only when it is exactly "true".
     */
    private String recommendFlag = "true";
    private String keyword = "";
    private int requestType = 1;//1、自动载入；2、下拉刷新
    /**
     * Makes onResume load only once. Later reloads come from onHiddenChanged.
     */
    private boolean loadOnResume = true;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RcInvestListFragment.
     */
    public static RcInvestListFragment newInstance(String param1, String param2) {
        RcInvestListFragment fragment = new RcInvestListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when the fragment is built without newInstance, both params stay
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.recycler_list,null);
        // Must come before initViews, which uses the injected fields.
        ButterKnife.inject(this, rootView);
        initViews();
        return rootView;
    }

    private void initViews() {
        // Uses mActivity, which onAttach sets, so this relies on attach running before
        // onCreateView.
        progressHud = ProgressHUD.create(mActivity, null, true, null);
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(ActivityUtil.isActivityAlive(mActivity)){
                    // Type 2 marks a refresh, which re-requests every row loaded so far and stops
                    // the refresh spinner when it finishes.
                    requestInvestList(2);
                }

            }
        });

        recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (ActivityUtil.isActivityAlive(mActivity)) {
                    loadMoreInvestList();
                }
            }
        });

        adapter = new InvestListAdapter(appContext52, mActivity);

        recyclerView.setAdapter(adapter);
        headerView = (LinearLayout)LayoutInflater.from(mActivity).inflate(
                R.layout.item_invest_header, null);
        // Fixes the header at 70dp, converted to pixels, across the full width.
        headerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ActivityUtil.dpToPx(appContext52,70)));
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.trackRecommendFromOpportunityList(getActivity());
                // When shouldUseAppNotifications is false, a login alert for the add-invest
                // feature is shown. Otherwise AddInvestActivity opens with request code 1.
                if (!appContext52.shouldUseAppNotifications()) {
                    LoginAlertDialog.showLoginAlertForFeature(mActivity, mActivity.getString(R.string.add_Invest));
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mActivity, AddInvestActivity.class);
                    startActivityForResult(intent, 1);
                }
            }
        });
        emptyView = (LinearLayout)LayoutInflater.from(mActivity).inflate(
                R.layout.no_content_layout, null);
        // Given to the adapter as its no-content view whenever a load returns no rows or fails
        // with a ResponseFailureException.
        emptyView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    private void loadFirstPage() {
        if(ActivityUtil.isActivityAlive(mActivity)) {
            requestInvestList(1);
        }
    }
    private void requestInvestList(final int type) {
        Observable<InvestListVO> observable;
        // A refresh asks for page 1 sized page * 20 to cover everything already loaded. For
        // example, after two load-mores page is 3, so it requests one page of 60 rows.
        if(type == 2){
            observable = getAppComponent().getDomain()
                                .fetchInvestListPage(Boolean.parseBoolean(recommendFlag), this.keyword, 1, page * 20);
        }else{
            observable = getAppComponent().getDomain()
                    .fetchInvestList(Boolean.parseBoolean(recommendFlag), this.keyword);
        }

        // Only a full load resets page to 1. A refresh keeps it, so the next load-more continues
        // after the rows already shown. showLoadingIfFirst and onRequestFinished bracket the
        // request.
        subscribe(observable, "getInvestList",
                result -> { if (type != 2) page = 1; this.onInvestListLoaded(result); },
                throwable -> handleError(throwable),
                null,
                () -> this.showLoadingIfFirst(),
                () -> this.onRequestFinished(type));
    }

    private void onInvestListLoaded(InvestListVO result) {
        this.investListVO = result;
        showInvestList();
        isFirstLoad = false;
    }

    private void handleError(Throwable throwable) {
        // A ResponseFailureException leaves the header with the empty view and clears the
        // adapter's data. Any other error goes to the action returned by createErrorAction.
        if(throwable instanceof ResponseFailureException) {

            adapter.setHeaderView(headerView);
            mNoContent.setVisibility(View.GONE);
            recyclerSwipe.setVisibility(View.VISIBLE);
            adapter.setNoContentView(emptyView);
            adapter.setData(null, null, null);
            adapter.notifyDataSetChanged();

        }else{

            Action1<Throwable> errorAction = createErrorAction();
            errorAction.call(throwable);
        }

    }

    final void showLoadingIfFirst() {
        // Shows the progress HUD only until the first successful load.
        if(isFirstLoad) setProgressVisible(true);
    }

    final void onRequestFinished(int type) {
        // The HUD is hidden after every request, but only a refresh turns off the swipe layout's
        // refreshing indicator.
        setProgressVisible(false);
        if(type == 2){
            recyclerSwipe.setRefreshing(false);
        }
    }

    private void showInvestList() {
        // Tags are read only for recommended lists. Otherwise the fields keep their earlier
        // values.
        if(recommendFlag.equals("true"))
        {
            recommendTags = investListVO.getRecommendInvestTag();
            highlightTag = investListVO.getHighlightTag();
        }
        adapter.setHeaderView(headerView);

        investList = investListVO.getInvestList();
        memberInfoMap = investListVO.memberInfoMap;
        expertInfoMap = investListVO.expertInfoMap;

        // Both branches hide mNoContent and show the swipe layout. Only the adapter's no-content
        // view differs: none when rows exist, and emptyView when the list is null or empty.
        if(investList != null && investList.size() > 0){
            mNoContent.setVisibility(View.GONE);
            recyclerSwipe.setVisibility(View.VISIBLE);
            adapter.setNoContentView((View)null);
        }else{

            mNoContent.setVisibility(View.GONE);
            recyclerSwipe.setVisibility(View.VISIBLE);
            adapter.setNoContentView(emptyView);
        }

        // The list may be null here and is passed to the adapter as it is.
        adapter.setData(investList, memberInfoMap, expertInfoMap);
        adapter.notifyDataSetChanged();

    }


    /**
     * The page is incremented once the next page has loaded, so the next load-more asks for the
     * page after that one.
     */
    final void loadMoreInvestList() {
        // Always passes false as the recommend argument, whatever recommendFlag holds. If the
        // request fails, page does not move, so the next load-more asks for the same page again.
        subscribe(getAppComponent().getDomain()
                        .fetchInvestListPage(false, keyword, page + 1, 20),
                "loadMoreInvsetList",
                result -> { page++; this.appendInvestList(result); },
                (Action0) null,
                () -> this.stopLoadMore());
    }

    private void appendInvestList(InvestListVO result) {
        List<InvestVO> investListResult = result.getInvestList();
        Map<Long, MemberInfo> memberInfoMapResult = result.memberInfoMap;
        Map<Long, ExpertInfo> expertInfoMapResult = result.expertInfoMap;

        // Nothing is appended when no list has been loaded yet or the new page is null or empty.
        if(investList != null && investListResult != null && investListResult.size() >0){

            investList.addAll(investListResult);
            if(memberInfoMapResult != null && memberInfoMapResult.size()>0){
                if(memberInfoMap == null){
                    // The maps are created lazily if the full load brought none. putAll overwrites
                    // any entry whose id is already present.
                    memberInfoMap= new HashMap();
                }
                memberInfoMap.putAll(memberInfoMapResult);
            }

            if(expertInfoMapResult != null && expertInfoMapResult.size()>0){
                if(expertInfoMap == null){
                    expertInfoMap = new HashMap();
                }
                expertInfoMap.putAll(expertInfoMapResult);
            }

            adapter.setData(investList, memberInfoMap, expertInfoMap);
            adapter.notifyDataSetChanged();
        }
    }

    final void stopLoadMore() {
        recyclerSwipe.setLoadMore(false);
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, it reloads from the first page and page is reset.
        if(!hidden){
            loadFirstPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(loadOnResume){
            loadFirstPage();
            loadOnResume = false;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnFragmentInteractionListener, or attaching fails with
        // a RuntimeException.
        if (activity instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) activity;
        } else {
            throw new RuntimeException(
                    activity.toString() + " must implement OnFragmentInteractionListener");
        }
        mActivity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Through the injector's reset, this sets recyclerView, recyclerSwipe and mNoContent back
        // to null.
        ButterKnife.reset(this);
    }


    public void initRecyclerView() {
        // Scrolls the list back to its first position, which is the header.
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
