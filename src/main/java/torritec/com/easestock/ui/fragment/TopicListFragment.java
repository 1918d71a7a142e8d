/*
 * Shows topics in a RecyclerView inside a swipe layout that supports pull-to-refresh and
 * load-more, with the int argument picking the topic type and, in onCreateView, an endpoint and
 * tag suffix. Both becoming visible (resume or unhide) and a swipe go through requestTopicList,
 * which resets paging and passes the result to showTopics, which fills the adapter or shows
 * empty-state text. Load-more asks for the next page, and appendTopics extends the same topic list
 * and expert map in place. Views are injected in onCreateView and nulled in onDestroyView, so
 * callbacks check activity and isAdded first.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.content.Intent;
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
import torritec.com.easestock.base.base2.BaseFragment2;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.ui.activity.ExpertListActivity;
import torritec.com.easestock.ui.adapter.TopicListAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Topic list; the "topicType" argument selects hot, followed, all or favorite topics.
 */
public class TopicListFragment extends BaseFragment2 {

    private static final String ARGUMENT_KEY = "topicType";
    /**
     * Stores topicType under ARGUMENT_KEY; onCreateView reads it back with the same literal key,
     * and values outside 1 to 4 leave the endpoint empty.
     */
    public static TopicListFragment newInstance(int topicType) {
        final Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENT_KEY, topicType);
        final TopicListFragment fragment = new TopicListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    View rootView;
    Activity activity;
    @InjectView(R.id.no_content)
    TextView noContent;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;

    private ProgressHUD progressHUD;
    private String tag = getClass().getSimpleName();
    private TopicListAdapter adapter;
    private MyAppContext appContext = MyAppContext.instance;
    protected Domain domain7;
    /**
     * One-based page index for favorites. It is reset to 1 on every full request and incremented
     * once a load-more page is appended.
     */
    private int page = 1;
    private int topicType = 0;
    TopicListAppVO topicListAppVO;
    private String url = "";
    private boolean firstLoad = true;
    private List<TopicVO> topics;
    private Map<Long, ExpertInfo> expertInfoMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; injection has to follow straight away so that noContent,
        // recyclerView and recyclerSwipe are set before setupRecyclerView uses them.
        rootView = inflater.inflate(R.layout.recycler_list, null);
        ButterKnife.inject(this, rootView);
        domain7 = this.getAppComponent().getDomain();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key yields 0, which matches none of the branches, so url stays empty and
            // tag keeps only the class name.
            topicType = bundle.getInt("topicType");
            if (topicType == 1) {
                url = "https://api.example/topic/hotspotTopicListAPP";
                tag += "HIT";
            } else if (topicType == 2) {
                url = "https://api.example/topic/memberTopicListAPP";
                tag += "FOLLOW";
            } else if (topicType == 3) {
                url = "https://api.example/topic/topicListAPP";
                tag += "ALL";
            } else if (topicType == 4) {
                url = "https://api.example/member/getMyFavoritesList";
                tag += "FAVORIATE";
            }

        }

        setupRecyclerView();
        return rootView;
    }

    private void setupRecyclerView() {
        // Uses activity, which onAttach sets before onCreateView runs.
        progressHUD = ProgressHUD.create(activity, null, true, null);
        this.recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe passes type 2, which lets onLoadFinished stop the refresh indicator; the
                // guard drops requests once the fragment is detached or its activity is finishing.
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }

                requestTopicList(2);
            }
        });

        recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                loadMore();
            }
        });

        // The adapter receives topicType, so it must be built after onCreateView has read the
        // argument.
        this.adapter = new TopicListAdapter(appContext, this, topicType);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Called on resume and when unhidden; type 1 leaves the refresh indicator alone, since no
     * swipe turned it on.
     */
    private void refreshIfVisible() {
        if (activity == null || activity.isFinishing() || !isAdded()) {
            return;
        }

        requestTopicList(1);
    }

    public void hideProgress() {
        // recyclerSwipe is null after onDestroyView's reset, so a late callback must not touch it.
        if (recyclerSwipe != null) {
            recyclerSwipe.setRefreshing(false);
        }
    }

    private void requestTopicList(final int type) {
        // Paging restarts, so the next load-more asks for page 2 again. Only topicType 4 starts a
        // request here: a swipe (type 2) fetches favorites page 1 with 20 items, a visibility
        // refresh (type 1) fetches the topic list with categories, and both hand the result to
        // onTopicListLoaded and the final action to onLoadFinished with the same type.
        page = 1;
        switch (topicType) {
            case 4:
                subscribe(type == 2 ? this.getAppComponent().getDomain().fetchFavoriteTopics(1, 20): this.getAppComponent().getDomain().fetchTopicListWithCategories(), "getTopicList", new Action1() {
                    @Override
                    public void call(Object result) {
                        onTopicListLoaded((TopicListAppVO) result);
                    }
                }, (Action0) null, new Action0() {
                    @Override
                    public void call() {
                        onLoadFinished(type);
                    }
                } );
                break;
        }
    }

    final void onLoadFinished(int type) {
        // Only a swipe refresh turned the indicator on, so only type 2 turns it off.
        if (type == 2) {
            this.hideProgress();
        }
    }

    private void onTopicListLoaded(TopicListAppVO result) {
        topicListAppVO = result;
        // A null result leaves the previous list, map and views untouched.
        if (topicListAppVO != null) {
            showTopics();
        }
    }

    private void showTopics() {
        // The expert map and topic list are replaced, not merged; appendTopics later adds into
        // these same objects.
        expertInfoMap = topicListAppVO.expertInfoMap;
        if (topicType == 4) {
            topics = topicListAppVO.getMyFavoritesList();
        } else {
            topics = topicListAppVO.getTopicList();
        }
        // A non-empty list hides the empty view and is bound to the adapter; an empty or null list
        // shows text chosen by topicType and hides the swipe layout until a later non-empty result
        // shows it again.
        if (topics != null && topics.size() > 0) {
            noContent.setVisibility(View.GONE);
            recyclerSwipe.setVisibility(View.VISIBLE);
            adapter.setData(topics, expertInfoMap);
        } else {
            noContent.setVisibility(View.VISIBLE);
            if (topicType == 2) {
                noContent.setText(getString(R.string.no_follow_topic));
                noContent.setTextColor(getActivity().getResources().getColor(R.color.c1));
                // For followed topics the empty text becomes a link that opens ExpertListActivity
                // with request code 1.
                noContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent expertListIntent = new Intent(activity, ExpertListActivity.class);
                        startActivityForResult(expertListIntent, 1);
                    }
                });
            } else if(topicType == 4) {
                noContent.setText("没有收藏");
                // 30 dp, converted to pixels, separate the image drawn above the text from the
                // text.
                noContent.setCompoundDrawablePadding(ActivityUtil.dpToPx(appContext, 30.0F));
                noContent.setCompoundDrawablesWithIntrinsicBounds(null
                        , appContext.getDrawable(R.drawable.no_favoriate)
                        , null, null);
            } else {
                noContent.setText(getString(R.string.no_content));
            }
            recyclerSwipe.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * The next page is requested and page is incremented once it is appended, so after a full load
     * the first call requests page 2, in pages of 20.
     */
    final void loadMore() {
        final int type = this.topicType;
        switch (type) {
            case 4:
                // disableLoadMore is the final action of this request, so once that action runs,
                // setLoadMore(false) switches load-more off on recyclerSwipe; only topicType 4
                // loads more.
                subscribe(this.getAppComponent().getDomain().fetchFavoriteTopics(page + 1, 20), "loadMoreTopicList", new Action1() {
                    @Override
                    public void call(Object result) {
                        appendTopics((TopicListAppVO) result);
                    }
                }, (Action0)null, new Action0() {
                    @Override
                    public void call() {
                        disableLoadMore();
                    }
                } );
                break;
        }
    }

    private void appendTopics(TopicListAppVO result) {
        if (result == null) {
            return;
        } else {
            List<TopicVO> moreTopics;
            if (topicType == 4) {
                moreTopics = result.getMyFavoritesList();
            } else {
                moreTopics = result.getTopicList();
            }
            Map<Long, ExpertInfo> supplement = result.expertInfoMap;
            // page advances only when an initial list exists and the new page has items; an empty
            // page leaves page unchanged, so the next load-more asks for the same page number
            // again.
            if (topics != null && moreTopics != null && moreTopics.size() > 0) {
                topics.addAll(moreTopics);
                page++;
                if (supplement != null && supplement.size() > 0) {
                    if (expertInfoMap == null) {
                        expertInfoMap = new HashMap<Long, ExpertInfo>();
                    }
                    // putAll overwrites an entry with the same id with the newer ExpertInfo; the
                    // map is created here when the first result brought none.
                    expertInfoMap.putAll(supplement);
                }

                adapter.setData(topics, expertInfoMap);
                adapter.notifyDataSetChanged();
            }
        }
    }

    final void disableLoadMore() {
        recyclerSwipe.setLoadMore(false);
    }

    @Override
    public void scrollToTop() {
        // recyclerView is null after onDestroyView's reset.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment refreshes it the same way a resume does.
        if (! hidden) {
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
        // Nulls the injected views; any view callback after this must check for null, as
        // hideProgress does.
        ButterKnife.reset(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for the progress dialog, layout manager and intents; the lifecycle guards read it
        // to skip work after detach.
        this.activity = activity;
    }

}
