/*
 * Shows one list of push messages, filtered by the typeList argument, inside a swipe layout that
 * can refresh and load more pages. The first page comes from domain.fetchMyPushList through
 * subscribe2. It is requested on the first resume, each time the fragment is shown again, and on a
 * swipe refresh. showPushList then replaces pushList and resets pageNumber to 1. Load-more calls
 * loadNextPage, which posts the next pageNumber over HTTP and appends the rows to that same
 * pushList. When a non-empty first page arrives, the first item's creation time is saved to shared
 * preferences, and for two list types the host MyMessageActivity's new-message marker is hidden.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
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

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import torritec.com.easestock.API.MyPushListAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.MyPushListVO;
import torritec.com.easestock.VO.MyPushVO;
import torritec.com.easestock.base.base2.BaseFragment2;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.activity.MyMessageActivity;
import torritec.com.easestock.ui.adapter.MyPushListAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

import rx.functions.Action1;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;

public class MyPushFragment extends BaseFragment2 {

    @InjectView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @InjectView(R.id.no_content)
    TextView noContent;
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;

    protected Domain domain;
    View rootView;
    private ProgressHUD progressHud;
    private final String TAG = getClass().getSimpleName();
    MyAppContext appContext = MyAppContext.instance;
    private boolean pendingLoad = true;
    /**
     * The page last requested. Each first-page result resets it to 1, and loadNextPage advances it
     * before sending, so it runs one page ahead until that request settles.
     */
    private int pageNumber = 1;
    /**
     * The filter sent with every request. It is compared with "21,22", "1" and "5" to choose the
     * empty-state text, the preference key and the marker to hide.
     */
    private String typeList = "";

    private SharedPreferences preferences;
    private boolean firstResume = true;

    /**
     * Each of these maps holds a single key and is saved whole as JSON, for example
     * {"lastest_stock_price_msg": creation time of the newest item}.
     */
    private Map<String, String> latestStockInfoMsgs = new HashMap<String, String>();
    private Map<String, String> latestCombinationMsgs = new HashMap<String, String>();
    private Map<String, String> latestStockPriceMsgs = new HashMap<String, String>();
    MyPushListAdapter pushAdapter;
    /**
     * Shared by showPushList, which replaces it, and loadNextPage, which appends to it. It can be
     * null until a first page arrives.
     */
    List<MyPushVO> pushList;
    /**
     * Set in onAttach. Callbacks check it with isFinishing and isAdded before they touch the
     * views.
     */
    MyMessageActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are bound right after inflation because everything below uses them. The arguments
        // must be read before setupAdapter, which branches on typeList.
        rootView = inflater.inflate(R.layout.recycler_list, null);
        ButterKnife.inject(this, rootView);
        domain = getAppComponent().getDomain();
        // 先判断有数据拿数据再初始化
        Bundle bundle = getArguments();
        if (bundle != null) {
            typeList = bundle.getString("typeList");
        }
        // 设置 RecyclerView
        mRecyclerView.setHasFixedSize(true);
        // activity is already set here because onAttach runs before onCreateView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // 刷新
        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh uses load mode 2 so that onPushListResult stops the spinner. Nothing
                // is requested once the activity is finishing or the fragment is detached.
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    requestPushList(2);
                }
            }
        });
        // Load-more goes through loadNextPage rather than the domain call, with the same lifetime
        // checks.
        recyclerSwipe.setOnLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    loadNextPage();
                }
            }
        });

        setupAdapter();

        return rootView;
    }

    /**
     * 初始化 Adapter
     */
    private void setupAdapter() {
        // 属性
        preferences = appContext.getSharedPreferences("mineNewMessage", Context.MODE_PRIVATE);

        // This progress HUD stays up until the first result or error of requestPushList dismisses
        // it, or until the view is destroyed.
        progressHud = ProgressHUD.show(activity, null, true, null);
        // Only these three typeList values replace the layout's default empty-state text.
        if (typeList.equals("21,22")) {
            noContent.setText(getString(R.string.my_message_content));
        }
        if (typeList.equals(String.valueOf(1))) {
            noContent.setText(getString(R.string.price_reminder_content));
        }
        if (typeList.equals(String.valueOf(5))) {
            noContent.setText(getString(R.string.profolio_reminder_content));
        }
        // pushList may still be null here. Rows reach the adapter later through setData.
        pushAdapter = new MyPushListAdapter(appContext, MyPushFragment.this, pushList);
        mRecyclerView.setAdapter(pushAdapter);
    }

    private void loadFirstPage() {
        requestPushList(1);
    }

    public void hideProgress() {
        if (recyclerSwipe != null) {
            recyclerSwipe.setRefreshing(false);
        }
    }

    /**
     * The subscribe2 tag is TAG plus the name of this method, read from the stack trace of a new
     * exception. For this class it comes out as "MyPushFragment_requestPushList".
     */
    private void requestPushList(final int loadMode) {
        subscribe2(domain.fetchMyPushList(typeList),
                TAG + "_" + new Exception().getStackTrace()[0].getMethodName(),
                new Action1<MyPushListVO>() {
                    @Override
                    public void call(MyPushListVO pushListVO) {
                        onPushListResult(loadMode, pushListVO);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The HUD is dismissed before the shared default error handling runs, so a
                        // failed first load does not leave it covering the screen.
                        if (progressHud != null && progressHud.isShowing()) progressHud.dismiss();
                        defaultErrorAction().call(throwable);
                    }
                });
    }

    /**
     * loadMode is 1 for a first-page load and 2 for a swipe refresh. Only a refresh stops the
     * refresh spinner, and the list is shown before that happens.
     */
    final void onPushListResult(int loadMode, MyPushListVO pushListVO) {
        // Example: a refresh (mode 2) with five items shows them, dismisses the HUD if it is still
        // up, and stops the spinner. Mode 1 leaves the spinner as it is.
        showPushList(pushListVO);
        if (progressHud != null && progressHud.isShowing()) progressHud.dismiss();
        if (loadMode == 2) hideProgress();
    }

    /**
     * A null result leaves the screen unchanged. An empty list shows the empty-state text and
     * hides the swipe layout. A non-empty list shows it again and replaces pushList, which loadNextPage later appends
     * to.
     */
    private void showPushList(MyPushListVO pushListVO) {
        if (null == pushListVO) return;
        // Any non-null result, even an empty one, restarts paging, so the next load-more asks for
        // page 2.
        pageNumber = 1;
        pushList = pushListVO.getMyPushList();
        if (null == pushList || pushList.size() <= 0) {
            noContent.setVisibility(View.VISIBLE);
            recyclerSwipe.setVisibility(View.GONE);
        }
        if (pushList != null && pushList.size() > 0) {
            noContent.setVisibility(View.GONE);
            recyclerSwipe.setVisibility(View.VISIBLE);
            pushAdapter.setData(pushList);
            pushAdapter.notifyDataSetChanged();
            // The first item is taken as the newest. Its creation time is saved as the last-seen
            // time for this list type, but only when it is not blank.
            if (typeList.equals("21,22")
                    && !StringUtil.isBlank(pushList.get(0).getCreateTime())) {
                latestStockInfoMsgs.put("lastest_stock_info_msg", pushList.get(0).getCreateTime());
                appContext.saveString(preferences, "lastest_stock_info_msg", JSON.toJSONString(latestStockInfoMsgs));
            }
            if (typeList.equals(String.valueOf(1))) {
                if (!StringUtil.isBlank(pushList.get(0).getCreateTime())) {
                    latestStockPriceMsgs.put("lastest_stock_price_msg", pushList.get(0).getCreateTime());
                    appContext.saveString(preferences, "lastest_stock_price_msg", JSON.toJSONString(latestStockPriceMsgs));
                }
                // The marker is hidden whether or not a time was saved.
                activity.mNewChatFlagIvStock.setVisibility(View.GONE);
            }
            if (typeList.equals(String.valueOf(5))) {
                if (!StringUtil.isBlank(pushList.get(0).getCreateTime())) {
                    latestCombinationMsgs.put("lastest_combination_msg", pushList.get(0).getCreateTime());
                    appContext.saveString(preferences, "lastest_combination_msg", JSON.toJSONString(latestCombinationMsgs));
                }
                activity.mNewChatFlagIvTransfer.setVisibility(View.GONE);
            }
        }
    }

    final void loadNextPage() {
        RequestParams params = ApiHelper.baseParams();
        // pageNumber is advanced before sending and captured in requestedPage. For example, 1
        // becomes 2 and page 2 is requested.
        pageNumber++;
        final int requestedPage = pageNumber;
        params.addBodyParameter("pageNumber", String.valueOf(pageNumber));
        params.addBodyParameter("typeList", typeList);
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.pushservice.example/member/getMyPushList", params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A late response that arrives after the activity finishes or the fragment
                // detaches is dropped entirely.
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    // Load-more is stopped before any early return, so the footer does not keep
                    // spinning on a blank body.
                    if (recyclerSwipe != null) recyclerSwipe.setLoadMore(false);
                    if (StringUtil.isBlank(responseInfo.result)) return;
                    if (HttpUtil.getRetCode(responseInfo.result) == ReturnCode.SUCCESS) {// success
                        MyPushListVO apiResult = MyPushListAPI.getAPIResult(responseInfo.result);
                        if (apiResult != null) {
                            List<MyPushVO> list = apiResult.getMyPushList();
                            // Rows are appended only after a first page has set pushList. An empty
                            // page changes nothing, and pageNumber stays advanced.
                            if (pushList != null && list != null && list.size() > 0) {
                                pushList.addAll(list);
                                pushAdapter.setData(pushList);
                                pushAdapter.notifyDataSetChanged();
                            }
                        }
                    } else if (pageNumber == requestedPage) {
                        // This rolls back only if no other request has moved pageNumber in the
                        // meantime. If a refresh reset it to 1 while page 2 was pending, 1 ≠ 2 and
                        // the reset value is kept.
                        pageNumber--;
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ActivityUtil.showToast(appContext, R.string.server_internal_error);
                // A failure rolls back in the same way and shows the toast even if the fragment is
                // gone. It touches the layout only while the fragment is still attached.
                if (pageNumber == requestedPage) pageNumber--;
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    if (recyclerSwipe != null) recyclerSwipe.setLoadMore(false);
                }
            }
        });
    }

    @Override
    public void scrollToTop() {
        // ButterKnife.reset nulls mRecyclerView, so this does nothing between onDestroyView and
        // the next onCreateView.
        if (mRecyclerView != null) mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onDestroyView() {
        // The HUD is dismissed before the view is torn down. reset then nulls the injected fields,
        // which is why other view access checks for null.
        if (progressHud != null) progressHud.dismiss();
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast ties this fragment to MyMessageActivity, whose new-message markers showPushList
        // hides.
        this.activity = (MyMessageActivity) activity;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Each time the fragment is shown again, the first page is reloaded in mode 1, so the
        // refresh spinner is not touched.
        if (!hidden) {
            loadFirstPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first onResume of this instance loads data. Later showings reload through
        // onHiddenChanged.
        if (firstResume) {
            loadFirstPage();
            firstResume = false;
        }
    }
}
