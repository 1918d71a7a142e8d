/*
 * Shows a paged list of invests under a header row of recommended tags, filled from a cached copy
 * and then from a network request. onResume triggers loadInvestList, which first binds any cached
 * InvestListVO and then posts a request. A good result is cached and bound through bindInvestData
 * and bindTags into the adapter. Pull-to-refresh reloads the list through the same path, while
 * scrolling to the end calls loadMoreInvests, which appends further pages of 20 rows to the shared
 * list and maps. Tapping a tag stores a filter in fields that later requests read, then reloads.
 */
package torritec.com.easestock.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;
import java.util.Map;

import torritec.com.easestock.API.InvestListAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.InvestListVO;
import torritec.com.easestock.VO.InvestVO;
import torritec.com.easestock.VO.MemberBasicInfoVO;
import torritec.com.easestock.VO.TagVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.adapter.InvestListAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.LoginAlertDialog;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.OnTagClickListener;
import torritec.com.easestock.widget.ProgressHUD;
import torritec.com.easestock.widget.Tag;
import torritec.com.easestock.widget.TagView;

public class InvestListActivity extends BaseActivity {

    @InjectView(R.id.button_back)
    ImageView back;
    @InjectView(R.id.text_title)
    TextView title;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;
    InvestListAdapter investAdapter;
    LinearLayout tagHeaderView;
    @InjectView(R.id.button_title_bar_right_text)
    TextView mButtonTitleBarRightText;
    @InjectView(R.id.no_content)
    TextView mNoContent;

    TagView tagView;
    LinearLayout emptyView;
    ProgressHUD progressHud;
    /**
     * Holds the last list result, from the cache or the network. bindInvestData reads it and
     * expects it to be non-null.
     */
    InvestListVO investListVO;
    /**
     * The list and the two maps are handed to the adapter. loadMoreInvests appends to these same
     * objects, so they must be mutable.
     */
    List<InvestVO> investList;
    Map<String, MemberBasicInfoVO> memberMap;
    Map<String, ExpertVO> expertMap;
    /**
     * Holds the header tags and the one drawn as highlighted. They are replaced from a response
     * only while needRecommend is "true".
     */
    List<TagVO> recommendTags;
    TagVO highlightTag;

    /**
     * Used as the cache key for the stored InvestListVO.
     */
    final String className = getClass().getSimpleName();
    MyAppContext appContext = MyAppContext.instance;
    Activity activity = this;
    /**
     * Stays true until data has been bound once, from the cache or from a code 0 response. While
     * it is true, the progress dialog shows when a request starts and a failed request shows an
     * error toast.
     */
    boolean firstLoad = true;
    /**
     * Counts the 20-row pages loaded so far. A full reload asks for pageNumber * 20 rows so that
     * every row already shown comes back; for example, 3 pages gives a page size of 60.
     */
    private int pageNumber = 1;
    /**
     * Sent as the needRecommend body parameter. A tag click sets it to "false", and after that
     * responses no longer replace the header tags.
     */
    String needRecommend = "true";
    /**
     * Tag text sent as the tag parameter, and only while tagFilterMode is 0.
     */
    String tagFilter = "";
    // 0: the selected tag is sent as a filter; 1: no tag filter
    int tagFilterMode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_list_header);
        ButterKnife.inject(this);
        title.setText(getString(R.string.invest));
        // The right title button opens AddInvestActivity with request code 1, but only for a
        // logged-in user; anyone else gets the login prompt instead.
        mButtonTitleBarRightText.setVisibility(View.VISIBLE);
        mButtonTitleBarRightText.setText("我要推荐");
        mButtonTitleBarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!appContext.isLoggedIn()) {
                    LoginAlertDialog.show(activity, activity.getString(R.string.add_Invest));
                    return;
                }
                Intent intent_add_invest = new Intent();
                intent_add_invest.setClass(activity, AddInvestActivity.class);
                startActivityForResult(intent_add_invest, 1);
            }
        });
        initViews();
    }

    private void initViews() {
        // One progress dialog is created up front and reused by every full reload.
        progressHud = ProgressHUD.create(this, null, true, null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Callbacks can arrive after the activity has gone, so each one checks that it is
                // still alive before touching views.
                if (!ActivityUtil.isAlive(activity)) return;
                // 2 marks a pull-to-refresh request
                loadInvestList(2);
            }
        });
        recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (!ActivityUtil.isAlive(activity)) return;
                loadMoreInvests();
            }
        });
        investAdapter = new InvestListAdapter(appContext, this);
        recyclerView.setAdapter(investAdapter);
        // The header and the empty view are inflated without a parent, so they are given
        // RecyclerView layout params explicitly: full width and wrapped height.
        tagHeaderView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.tag_list, null);
        tagHeaderView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        tagView = (TagView) tagHeaderView.findViewById(R.id.tagview);
        emptyView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.no_content_layout, null);
        emptyView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Starts a normal reload (type 1) when the activity is alive; the connectivity check happens
     * inside loadInvestList.
     */
    private void refreshIfNetworkAvailable() {
        if (!ActivityUtil.isAlive(activity)) return;
        loadInvestList(1);
    }

    /**
     * Bound by the injector to the back button; behaves like the system back key.
     */
    @OnClick(R.id.button_back)
       public void goBack() {
           onBackPressed();
       }

    /**
     * Reloads the list from its first row. requestType 2 means the call came from pull-to-refresh,
     * so every exit path stops the swipe spinner; any other value leaves the spinner untouched.
     */
    final void loadInvestList(final int requestType) {
        // The cache is read on every call but bound only on the first load. This makes a cached
        // list appear before the network answers, and clearing firstLoad means no progress dialog
        // follows.
        investListVO = MyAppContext.instance.getAppComponent().getCache().get(className, InvestListVO.class);
        if (firstLoad && investListVO != null) {
            bindInvestData();
            firstLoad = false;
        }

        // Without a connection no request is sent and the data already shown stays as it is.
        if (!MyAppContext.instance.getAppComponent().getNetworkMonitor().isConnected()) {
            ActivityUtil.showToast(MyAppContext.instance, R.string.network_not_connected);
            if (requestType == 2 && recyclerSwipe != null) {
                recyclerSwipe.setRefreshing(false);
            }
        } else {
            RequestParams params = ApiHelper.getRequestParams();
            params.addBodyParameter("needRecommend", needRecommend);
            // No pageNumber is sent here. The page size grows with pageNumber so the reload covers
            // every page already shown.
            params.addBodyParameter("pageSize", String.valueOf(pageNumber * 20));
            if (tagFilterMode == 0) {
                params.addBodyParameter("tag", tagFilter);
            }
            ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                    "https://data.service.example/topic/investListAPP", params, new RequestCallBack<String>() {
                        @Override
                        public void onStart() {
                            if (ActivityUtil.isAlive(activity) && firstLoad) {
                                progressHud.show();
                            }
                        }

                        @Override
                        public void onLoading(long total, long current, boolean isUploading) {
                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            if (!ActivityUtil.isAlive(activity)) return;
                            progressHud.dismiss();
                            if (requestType == 2 && recyclerSwipe != null) {
                                recyclerSwipe.setRefreshing(false);
                            }
                            // An empty body leaves the screen unchanged.
                            if (!StringUtil.isEmpty((CharSequence) responseInfo.result)) {
                                if (HttpUtil.getResultCode(responseInfo.result) == 0) {
                                    // On result code 0 the parsed list is bound and stored under
                                    // className, so the next first load can show it at once.
                                    investListVO = InvestListAPI.getAPIResult(responseInfo.result);
                                    if (investListVO != null) {
                                        bindInvestData();
                                    }
                                    MyAppContext.instance.getAppComponent().getCache().put(className, investListVO);
                                    firstLoad = false;
                                } else {
                                    // Any other result code shows the header tags over an empty
                                    // list with the empty view.
                                    bindTags();
                                    investAdapter.setHeaderView(tagHeaderView);
                                    mNoContent.setVisibility(View.GONE);
                                    recyclerSwipe.setVisibility(View.VISIBLE);
                                    investAdapter.setEmptyView(emptyView);
                                    investAdapter.setData(null, null, null);
                                    investAdapter.notifyChanged();
                                }
                            }

                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                            // Failures are reported only before any data has been shown; later
                            // failures keep the current list without a message. The toast uses the
                            // application context, so it does not depend on the activity being
                            // alive.
                            if (firstLoad) {
                                ActivityUtil.showToast(appContext, R.string.server_internal_error);
                            }
                            if (ActivityUtil.isAlive(activity)) {
                                progressHud.dismiss();
                                if (requestType == 2 && recyclerSwipe != null) {
                                    recyclerSwipe.setRefreshing(false);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Copies investListVO into the header tags and the adapter. Recommended and highlighted tags
     * are taken from it only while needRecommend is "true". After a tag click, the header
     * therefore keeps its earlier tags and only the highlight moves.
     */
    final void bindInvestData() {
        if (needRecommend.equals("true")) {
            recommendTags = investListVO.getRecommendInvestTag();
            highlightTag = investListVO.getHighlightTag();
        }
        bindTags();
        investAdapter.setHeaderView(tagHeaderView);
        investList = investListVO.getInvestList();
        memberMap = investListVO.getMemberMap();
        expertMap = investListVO.getExpertMap();
        // Both branches show the list and hide mNoContent. They differ only in whether the adapter
        // gets the empty view, which happens for a null or empty list.
        if (investList != null && investList.size() > 0) {
            mNoContent.setVisibility(View.GONE);
            recyclerSwipe.setVisibility(View.VISIBLE);
            investAdapter.setEmptyView((View) null);
        } else {
            mNoContent.setVisibility(View.GONE);
            recyclerSwipe.setVisibility(View.VISIBLE);
            investAdapter.setEmptyView(emptyView);
        }
        investAdapter.setData(investList, memberMap, expertMap);
        investAdapter.notifyChanged();
    }

    /**
     * Rebuilds the header tags from recommendTags. Removing index 0 once per old tag empties the
     * view, because each removal shifts the remaining tags down.
     */
    final void bindTags() {
        List<Tag> tags = tagView.getTags();
        int size = tags.size();
        if (tags != null && tags.size() > 0) {
            for (int i = 0; i < size; i++) {
                tagView.removeTag(0);
            }
        }

        if (recommendTags != null && recommendTags.size() > 0) {
            for (int i = 0; i < recommendTags.size(); i++) {
                TagVO tagVO = recommendTags.get(i);
                if (tagVO == null) {
                    continue;
                }
                Tag tag = new Tag(tagVO.getTag());
                tag.textSize = 15;
                final long recommendInvestTagId = tagVO.getRecommendInvestTagId();
                // Colours are set only when both tag texts are non-null. A tag whose trimmed text
                // matches the highlighted one gets a filled background with white text; the others
                // get the outlined look. Id 0 uses the fixed c1 drawables, while other ids get a
                // background and colour that ActivityUtil picks from the tag text.
                if (tagVO.getTag() != null && highlightTag.getTag() != null) {
                    if (tagVO.getTag().trim().equals(highlightTag.getTag().trim())) {
                        if (recommendInvestTagId == 0) {
                            tag.background = getResources().getDrawable(R.drawable.expert_tag_c1_bg);
                            tag.textColor = getResources().getColor(R.color.white);
                        } else {
                            tag.background = ActivityUtil.getHighlightTagBackground(appContext, recommendTags.get(i).getTag());
                            tag.textColor = getResources().getColor(R.color.white);
                        }
                    } else {
                        if (recommendInvestTagId == 0) {
                            tag.background = getResources().getDrawable(R.drawable.expert_tag_c1);
                            tag.textColor = getResources().getColor(R.color.c1);
                        } else {
                            tag.background = ActivityUtil.getTagBackground(appContext, recommendTags.get(i).getTag());
                            tag.textColor = ActivityUtil.getTagTextColor(appContext, recommendTags.get(i).getTag());
                        }
                    }
                }
                tagView.addTag(tag);
                // The same kind of listener is set on each pass, so the last one stays. The
                // position it receives is used as an index into recommendTags.
                tagView.setOnTagClickListener(new OnTagClickListener() {
                    @Override
                    public void onTagClick(Tag tag, int position) {
                        // A click makes the tapped tag the highlight and stops responses from
                        // replacing the header tags. It then picks the filter mode: id 0 sends no
                        // tag parameter, and any other id sends its text. Finally it runs a normal
                        // reload.
                        tagFilter = String.valueOf(recommendTags.get(position).getTag());
                        highlightTag = recommendTags.get(position);
                        needRecommend = "false";
                        if (recommendTags.get(position).getRecommendInvestTagId() == 0) {
                            tagFilterMode = 1;
                        } else {
                            tagFilterMode = 0;
                        }
                        loadInvestList(1);
                    }
                });
            }
        }

    }

    /**
     * Fetches the next 20 rows and appends them. pageNumber is raised before the request and
     * lowered on failure. Going from 1 to 2, it asks for rows 21-40.
     */
    final void loadMoreInvests() {
        RequestParams params = ApiHelper.getRequestParams();
        pageNumber++;
        params.addBodyParameter("pageNumber", String.valueOf(pageNumber));
        params.addBodyParameter("pageSize", String.valueOf(20));
        // Extra pages never ask for recommended tags, but the current tag filter still applies.
        params.addBodyParameter("needRecommend", "false");
        if (tagFilterMode == 0) {
            params.addBodyParameter("tag", tagFilter);
        }
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://data.service.example/topic/investListAPP", params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (!ActivityUtil.isAlive(activity))  return;
                        // The load-more spinner stops on every answer that reaches a live
                        // activity.
                        if (recyclerSwipe != null) recyclerSwipe.setLoadMore(false);
                        if (!StringUtil.isEmpty((CharSequence) responseInfo.result) && HttpUtil.getResultCode(responseInfo.result) == 0) {
                            InvestListVO moreInvestListVO = InvestListAPI.getAPIResult(responseInfo.result);
                            if (moreInvestListVO != null) {
                                List<InvestVO> moreInvestList = moreInvestListVO.getInvestList();
                                Map<String, MemberBasicInfoVO> moreMemberMap = moreInvestListVO.getMemberMap();
                                Map<String, ExpertVO> moreExpertMap = moreInvestListVO.getExpertMap();
                                // New rows are appended to the existing list and maps only when a
                                // list already exists and the page is non-empty. An empty page
                                // adds nothing and leaves pageNumber raised.
                                if (investList != null && moreInvestList != null && moreInvestList.size() > 0) {
                                    investList.addAll(moreInvestList);
                                    memberMap.putAll(moreMemberMap);
                                    expertMap.putAll(moreExpertMap);
                                    investAdapter.setData(investList, memberMap, expertMap);
                                    investAdapter.notifyChanged();
                                }
                            }
                        } else {
                            // An empty body or a non-zero result code rolls pageNumber back, so
                            // the same page is asked for next time.
                            pageNumber--;
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // The error toast uses the application context, so it appears even if the
                        // activity has gone. The spinner is stopped only for a live activity.
                        pageNumber--;
                        ActivityUtil.showToast(appContext, R.string.server_internal_error);
                        if (ActivityUtil.isAlive(activity) && recyclerSwipe != null) recyclerSwipe.setLoadMore(false);
                    }
                });

    }

    /**
     * The list is reloaded each time the screen comes to the foreground, including the first
     * start.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshIfNetworkAvailable();
    }
}
