/*
 * Shows recommended topics in a RecyclerView with pull-to-refresh and load-more. The first load
 * starts on the first onResume and again each time the fragment is unhidden, and it fetches the
 * recommended list. A refresh re-fetches every page shown so far in one call, and load-more
 * appends the next 20-topic page. The page count, topic list, expert map and firstLoad flag are
 * shared between these paths. An empty result or a not-logged-in error replaces the list with a
 * tappable message that opens another activity.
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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.TopicListAppVO;
import torritec.com.easestock.VO.TopicVO;
import torritec.com.easestock.base.base2.BaseFragment3;
import torritec.com.easestock.network.exception.ResponseFailureException;
import torritec.com.easestock.ui.activity.ExpertListActivity;
import torritec.com.easestock.ui.activity.QuickLoginActivity;
import torritec.com.easestock.ui.adapter.RcTopicListAdapter;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;

/**
 * Activities that contain this fragment must implement the
 * {@link RcTopicListFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link RcTopicListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RcTopicListFragment extends BaseFragment3 {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    TopicListAppVO topicListData;
    Activity activity;
    View rootView;
    @InjectView(R.id.no_content)
    TextView noContent;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    private ProgressHUD progressHud;
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;
    private RcTopicListAdapter adapter;
    private List<TopicVO> topics;
    private Map<Long,ExpertInfo> expertInfoMap;
    private OnFragmentInteractionListener listener;
    private String logTag = getClass().getSimpleName();
    private MyAppContext appContext53 = MyAppContext.instance;
    /**
     * Count of 20-topic pages shown. It is reset to 1 after a first-page load and raised only by
     * appendTopics, and a refresh uses it to size its request.
     */
    private int page = 1;
    private String argument1;
    private String argument2;
    /**
     * Set to 1 in onCreateView, while showTopicList picks the follow-topic empty text only for 2.
     */
    private int listType = 0;

    private String url = "";

    /**
     * Stays true until the first successful list arrives, and while true showLoadingIfFirst shows
     * the progress overlay.
     */
    private boolean firstLoad = true;
    /**
     * Lets onResume start the first load only once; later reappearances load through
     * onHiddenChanged.
     */
    private boolean needsInitialLoad = true;

    public RcTopicListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RcTopicListFragment.
     */
    public static RcTopicListFragment newInstance(String param1, String param2) {
        RcTopicListFragment fragment = new RcTopicListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argument1 = getArguments().getString(ARG_PARAM1);
            argument2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.recycler_list, null);
        // Fills the @InjectView fields, which initViews and the later handlers need to be
        // non-null.
        ButterKnife.inject(this, rootView);

        getArguments();
        listType=1;
        url="https://data.estockapp.com/topic/recommendTopicListReAPP";

        logTag = logTag + "RECOMMEND";
        initViews();
        return rootView;
    }
    // Sets up the list together with its refresh and load-more callbacks
    private void initViews() {
        // activity was set in onAttach, which runs before onCreateView.
        progressHud = ProgressHUD.create(activity, null, true, null);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener(){

            @Override
            public void onRefresh() {
                // Same guard as loadFirstPage, so a swipe after detach or while finishing does
                // nothing.
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    requestTopics(2);
                }
            }
        });
        recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    loadMore();
                }
            }
        });
        // The adapter starts without data; showTopicList and appendTopics hand it the list and
        // expert map.
        adapter = new RcTopicListAdapter(appContext53, this);
        recyclerView.setAdapter(adapter);
    }
    private void loadFirstPage() {
        if (activity != null && !activity.isFinishing() && isAdded()) {
            requestTopics(1);
        }
    }
    private void requestTopics(final int refreshType) {

        // Type 2 is a refresh and fetches page 1 sized page*20, so every page shown comes back in
        // one call. For example, with 2 pages shown it asks for 40 topics. Any other type fetches
        // the recommended list.
        final Observable<TopicListAppVO> listener = refreshType==2?getAppComponent().getDomain().fetchTopicPage(1, this.page*20):getAppComponent().getDomain().fetchRecommendTopics();
        subscribe(listener, "getTopicList",
                new Action1<TopicListAppVO>() {
                    @Override
                    public void call(TopicListAppVO topicListAppVO) {
                        // A first-page load replaces the list, so the page count restarts at 1. A
                        // refresh keeps the count, since it re-fetched all of those pages.
                        if (refreshType != 2) page = 1;
                        handleTopicList(topicListAppVO);

                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        handleError(e);
                    }
                }, null,
        new Action0() {
            @Override
            public void call() {
                showLoadingIfFirst();
            }
        },

        new Action0() {
            @Override
            public void call() {
                onRefreshDone(refreshType);
            }
        }

        );
    }

    /**
     * firstLoad is cleared only after a successful result, so a failed first load still shows the
     * overlay on the next try.
     */
    private void handleTopicList(TopicListAppVO topicListAppVO) {
        topicListData = topicListAppVO;
        showTopicList();
        firstLoad = false;
    }
    private void handleError(Throwable e) {
        // The not-logged-in code swaps the list for a prompt whose tap opens QuickLoginActivity
        // with request code 1. It returns early so the generic error handling does not also run.
        if (e instanceof ResponseFailureException) {
            ResponseFailureException rfe = (ResponseFailureException) e;
            // 10011: the user is not logged in
            if (rfe.getErrorCode() == ReturnCode.NOT_LOGGED_IN) {
                noContent.setVisibility(View.VISIBLE);
                noContent.setText(getString(R.string.no_login_topic));
                noContent.setTextColor(getActivity().getResources().getColor(R.color.c1));
                recyclerSwipe.setVisibility(View.GONE);
                noContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent toSearch = new Intent(activity, QuickLoginActivity.class);
                        startActivityForResult(toSearch, 1);
                    }
                });
                return;
            }
        }

        // Every other failure goes to the error action supplied by BaseFragment3.
        createErrorAction().call(e);
    }

    final void showLoadingIfFirst() {
        if (firstLoad) {
            setProgressVisible(true);
        }
    }
    /**
     * Hides the progress overlay after every request, but stops the swipe spinner only when the
     * request came from a refresh (type 2).
     */
    final void onRefreshDone(int refreshType) {

        setProgressVisible(false); //hide if was loading
        if (refreshType == 2) {
            recyclerSwipe.setRefreshing(false);
        }

    }
    /**
     * Replaces the topic list and expert map with the response's own. A non-empty list is shown; a
     * null or empty one shows the empty text, whose tap opens ExpertListActivity.
     */
    private void showTopicList(){

        expertInfoMap = topicListData.expertInfoMap;
        topics = topicListData.getTopicList();

        if (topics != null && topics.size() > 0) {
            noContent.setVisibility(View.GONE);
            recyclerSwipe.setVisibility(View.VISIBLE);
            adapter.setData(topics, expertInfoMap);
        } else {
            noContent.setVisibility(View.VISIBLE);
            if (listType == 2) {
                noContent.setText(getString(R.string.no_follow_topic));
                noContent.setTextColor(getActivity().getResources().getColor(R.color.c1));
            } else {
                noContent.setText(getString(R.string.no_content));
            }

            recyclerSwipe.setVisibility(View.GONE);
            noContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent toSearch = new Intent(activity, ExpertListActivity.class);
                    startActivityForResult(toSearch, 1);
                }
            });
        }
        // Runs in both branches, so the adapter redraws even when the list is hidden.
        adapter.notifyDataSetChanged();
    }

    final void loadMore() {
        // The next page is requested, and the page number is raised only once that page is
        // appended, so it counts the pages shown and also sizes the next pull-to-refresh.
        subscribe(getAppComponent().getDomain().fetchTopicPage(page + 1, 20), "loadMoreTopicList",
                new Action1<TopicListAppVO>() {
                    @Override
                    public void call(TopicListAppVO topicListAppVO) {
                        appendTopics(topicListAppVO);
                    }
                }, (Action0) null,
                new Action0() {
                    @Override
                    public void call() {
                        // Clears the load-more indicator of recyclerSwipe.
                        recyclerSwipe.setLoadMore(false);
                    }
                }
        );
    }

    /**
     * Appends only when a first page is already held and the new page has topics, and page rises
     * only then. For example, 20 topics at page 1 plus 20 more gives 40 at page 2. A null or empty
     * page changes nothing, so the same page is asked for again next time.
     */
    private void appendTopics(TopicListAppVO topicListAppVO) {
        //取下一页保留
        List<TopicVO> appendedTopics = topicListAppVO.getTopicList();
        //增加新的专家、话题信息
        Map<Long,ExpertInfo>  expertInfoMap = topicListAppVO.expertInfoMap;
        if (topics != null && appendedTopics != null && appendedTopics.size() > 0) {
            topics.addAll(appendedTopics);
            page++;

            //新增专家信息到话题列表
            if (expertInfoMap != null && expertInfoMap.size() > 0){
                if (this.expertInfoMap== null){
                    this.expertInfoMap = new HashMap<>();
                }
                this.expertInfoMap.putAll(expertInfoMap);
            }

            // The merged map is passed back in because this.expertInfoMap may have just been
            // created here.
            adapter.setData(topics, this.expertInfoMap);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Throws if the host activity does not implement OnFragmentInteractionListener. The activity
     * is kept for the load guards and for building intents.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        this.activity = getActivity();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again reloads the recommended list, which also resets page to 1.
        if (!hidden) {
            loadFirstPage();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared after the call, so later resumes do not reload.
        if (needsInitialLoad) {
            loadFirstPage();
            needsInitialLoad = false;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields through the generated injector's reset.
        ButterKnife.reset(this);

    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference taken in onAttach.
        listener = null;
    }

    /**
     * Scrolls the list back to its first item with animation; needs the view to exist, since
     * recyclerView is null after onDestroyView.
     */
    public void initRecyclerView(){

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
