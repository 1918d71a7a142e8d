/*
 * Shows the signed-in member's combinations in a pull-to-refresh list that the user can sort by
 * follow count or income range. loadCombinations first shows any cached JSON result, then POSTs
 * for a fresh list and passes it to bindCombinations, which snapshots the server order and hands
 * the list to the adapter. If the server reports the session expired, loginAndReload logs in again
 * with the stored credentials and reloads, or sends the user to the quick-login screen. Header
 * clicks go through setSortColumn and sortList, which reorder the shared combinationList in place,
 * while originalList keeps the unsorted order for the reset step.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import torritec.com.easestock.API.CombinationListAPPAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.CombinationListAPPVO;
import torritec.com.easestock.VO.CombinationListVO;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.base.BaseFragment;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.activity.QuickLoginActivity;
import torritec.com.easestock.ui.adapter.MyCombinationListAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;

public class MyCombinationFragment extends BaseFragment {
    View rootView;
    RecyclerView recyclerView;
    MySwipeRefreshLoadLayout swipeRefreshLayout;
    CombinationListAPPVO combinationListResult;
    Activity activity;
    ProgressHUD progressHUD;
    MyCombinationListAdapter adapter;
    private LinearLayout followLayout, dailyIncomeLayout;
    ImageView followSumUpArrow, followSumDownArrow, incomeUpArrow, incomeDownArrow, currentArrow;
    /**
     * Direction of the sort: -1 descending, 1 ascending, 0 server order. It is multiplied into
     * each comparator result, so one comparator serves both directions.
     */
    int sortOrder;//0 不进行排序
    /**
     * Column code for the active sort; it stays set after sortOrder returns to 0, so the next
     * click on the same column resumes the cycle at descending.
     */
    private int sortType;//1 follow_sum、3 income_range
    /**
     * The list the adapter displays; sortList reorders it in place.
     */
    List<CombinationListVO> combinationList;
    /**
     * Copy of the server order taken on each bind, used to undo sorting when sortOrder returns to
     * 0.
     */
    private List<CombinationListVO> originalList;
    private LinearLayout addStaffLayout;
    /**
     * Used as the JSON cache key, so the cached list belongs to this fragment class.
     */
    final String simpleClassName = getClass()
            .getSimpleName();
    MyAppContext appContext47 = MyAppContext.instance;
    /**
     * Stays true until a cached or fetched list has been bound; while true, the progress HUD is
     * shown on request start and a failure toast is shown.
     */
    boolean firstLoad = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        this.rootView = inflater.inflate(R.layout.fragment_my_combination, null);
        this.swipeRefreshLayout = (MySwipeRefreshLoadLayout) rootView.findViewById(R.id.recycler_swipe);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // Uses the activity stored by onAttach, which runs before onCreateView.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        swipeRefreshLayout.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Mode 2 tells loadCombinations to stop the refresh spinner once the request ends.
                if (ActivityUtil.isActivityAlive(activity)) {
                    loadCombinations(2);
                }
            }
        });
        initViews();
        return rootView;
    }

    private void initViews() {
        // The HUD is created once here and reused by every request's start, success and failure
        // callbacks.
        progressHUD = ProgressHUD.create(activity, null, true, null);
        followLayout = (LinearLayout) rootView.findViewById(R.id.follow_layout);
        dailyIncomeLayout = (LinearLayout) rootView.findViewById(R.id.daily_income_layout);
        followSumUpArrow = (ImageView) rootView.findViewById(R.id.followsum_up_arrow);
        followSumDownArrow = (ImageView) rootView.findViewById(R.id.followsum_down_arrow);
        incomeUpArrow = (ImageView) rootView.findViewById(R.id.income_up_arrow);
        incomeDownArrow = (ImageView) rootView.findViewById(R.id.income_down_arrow);
        addStaffLayout = (LinearLayout) rootView.findViewById(R.id.add_my_staff);
        // The empty-state panel checks the combination_activity radio button found in the parent
        // activity's window.
        addStaffLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RadioButton) activity.getParent().getWindow().findViewById(R.id.combination_activity)).setChecked(true);
            }
        });

        // combinationList may still be null when the view is first created; bindCombinations hands
        // the adapter the real list later.
        adapter = new MyCombinationListAdapter(appContext47, this, combinationList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Called from onResume and when the fragment is shown again, so each return to this screen
     * fetches the list anew.
     */
    private void refreshIfVisible() {
        if (activity != null && !activity.isFinishing() && isAdded()) {
            loadCombinations(1);
        }
    }

    // mode: 1 normal load, 2 pull-to-refresh
    private void loadCombinations(final int mode) {

        // The cache is read on every call, but it is bound only while firstLoad is true, so cached
        // data shows once and is then replaced by network results.
        this.combinationListResult = MyAppContext.instance.getAppComponent().getJsonCacheDao().read(simpleClassName,
                CombinationListAPPVO.class);
        if (firstLoad) {
            if (combinationListResult != null) {
                bindCombinations();
                firstLoad = false;
            }
        }

        // When offline, no request is sent; the cached list (if any) stays on screen and only the
        // pull-to-refresh spinner is cleared.
        if (!MyAppContext.instance.getAppComponent().getSystemState().isConnected()) {
            ActivityUtil.showToast(
                    MyAppContext.instance, R.string.network_not_connected);
            if (mode == 2 && swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        } else {
            RequestParams params = ApiHelper.baseParams();
            // A page size of 1000 asks for the whole list in one response, since the fragment has
            // no paging.
            params.addBodyParameter("pageSize", String.valueOf(1000));
            ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                    "https://data.portfolio.example/combination/memberCombinationList",
                    params, new RequestCallBack<String>() {
                        @Override
                        public void onStart() {
                            // Callbacks can arrive after the fragment is detached or the activity
                            // is finishing, so UI work is skipped in that case.
                            if (activity == null || activity.isFinishing() || !isAdded()) {
                                return;
                            }
                            if (firstLoad) {
                                progressHUD.show();
                            }
                        }

                        @Override
                        public void onLoading(long total, long current, boolean isUploading) {

                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            if (activity == null || activity.isFinishing() || !isAdded()) {
                                return;
                            }
                            progressHUD.dismiss();
                            if (mode == 2 && swipeRefreshLayout != null) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            // A blank body leaves the current list and cache untouched.
                            if (StringUtil.isBlank(responseInfo.result)) {
                                return;
                            }
                            int retCode = HttpUtil.getRetCode(responseInfo.result);
                            // session no longer valid: log in again with the stored credentials
                            if (retCode == ReturnCode.NOT_LOGGED_IN) {
                                UserSession userSession = MyAppContext.instance.getAppComponent().getUserSessionDao().getSession();
                                String mobile = "";
                                String passwordToken = "";
                                if (userSession != null) {
                                    mobile = userSession.getUsername();
                                    passwordToken = userSession.getPasswordToken();
                                }
                                // Without stored credentials a re-login is impossible, so the list
                                // is emptied in place of showing stale data.
                                if (StringUtil.isBlank(mobile) || StringUtil.isBlank(passwordToken)) {
                                    combinationList = new ArrayList<>();
                                    adapter.setCombinations(combinationList);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    loginAndReload(mobile, passwordToken);
                                }
                            }
                            if (retCode == ReturnCode.SUCCESS) {
                                combinationListResult = CombinationListAPPAPI
                                        .getAPIResult(responseInfo.result);
                                if (combinationListResult != null) {
                                    bindCombinations();
                                }
                                // Saving the parsed result under simpleClassName lets the next
                                // first load show it before the network answers.
                                MyAppContext.instance.getAppComponent().getJsonCacheDao().write(simpleClassName, combinationListResult);
                                firstLoad = false;
                            }
                        }

                        @Override
                        public void onFailure(HttpException e,
                                              String s) {
                            // This toast is shown before the lifecycle check because it uses the
                            // application context, not the activity.
                            if (firstLoad) {
                                ActivityUtil.showToast(
                                        appContext47,
                                        R.string.server_internal_error);
                            }
                            if (activity == null || activity.isFinishing() || !isAdded()) {
                                return;
                            }
                            progressHUD.dismiss();
                            if (mode == 2 && swipeRefreshLayout != null) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    });
        }
    }

    /**
     * Must run after initViews, since it touches the layouts, arrows and adapter set up there. The
     * header listeners are attached only when there is at least one row, so an empty list cannot
     * be sorted.
     */
    final void bindCombinations() {
        combinationList = combinationListResult.getCombinationList();
        if (combinationList != null && combinationList.size() > 0) {
            addStaffLayout.setVisibility(View.GONE);
            followLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The arrow of the previous sort is hidden before the state changes; when
                    // sortOrder is 0, no arrow is visible, so none is hidden.
                    if (sortOrder != 0) {
                        currentArrow.setVisibility(View.GONE);
                    }
                    setSortColumn(1, true);
                    // If the click cycled the order to 0, neither arrow is shown and currentArrow
                    // keeps pointing at the already hidden one.
                    if (sortOrder > 0) {
                        followSumUpArrow.setVisibility(View.VISIBLE);
                        currentArrow = followSumUpArrow;
                    } else if (sortOrder < 0) {
                        followSumDownArrow.setVisibility(View.VISIBLE);
                        currentArrow = followSumDownArrow;
                    }
                }
            });
            dailyIncomeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sortOrder != 0) {
                        currentArrow.setVisibility(View.GONE);
                    }
                    setSortColumn(3, true);
                    if (sortOrder > 0) {
                        incomeUpArrow.setVisibility(View.VISIBLE);
                        currentArrow = incomeUpArrow;
                    } else if (sortOrder < 0) {
                        incomeDownArrow.setVisibility(View.VISIBLE);
                        currentArrow = incomeDownArrow;
                    }
                }
            });
        } else {
            addStaffLayout.setVisibility(View.VISIBLE);
        }
        // The snapshot is taken before sorting, so it always holds the order the server sent, even
        // when a sort is active.
        originalList = new ArrayList<>();
        if (combinationList != null) {
            originalList.addAll(combinationList);
        }
        // Keeps the user's chosen order across refreshes; with sortOrder 0 the list is already in
        // server order.
        if (sortOrder != 0 && combinationList != null) {
            sortList();
        }
        adapter.setCombinations(combinationList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Logs in with loginType 1 using the stored mobile and password token; on success it saves the
     * session and reloads in normal mode, otherwise it clears the session and opens the
     * quick-login screen.
     */
    public void loginAndReload(final String mobile,
                               final String passwordToken) {
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("mobile",
                mobile);
        params.addBodyParameter("tokenPassword",
                passwordToken);
        params.addBodyParameter("loginType",
                String.valueOf(1));
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://passport.portfolio.example/member/loginMobile", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (activity == null || activity.isFinishing() || !isAdded()) {
                            return;
                        }
                        if (StringUtil.isBlank(responseInfo.result)) {
                            return;
                        }
                        int retCode = HttpUtil
                                .getRetCode(responseInfo.result);
                        if (retCode == ReturnCode.SUCCESS) {
                            try {
                                MyAppContext.instance.getAppComponent().getUserSessionDao().login(mobile, passwordToken);
                            } catch (Exception e) {
                            }
                            // Mode 1 is used because this reload is not tied to the
                            // pull-to-refresh spinner.
                            loadCombinations(1);
                        } else {
                            // The stored credentials were rejected, so they are cleared before
                            // asking the user to log in again.
                            MyAppContext.instance.getAppComponent().getUserSessionDao().clearSession();
                            ActivityUtil.showToast(appContext47,
                                    R.string.not_login_error);
                            Intent intent = new Intent();
                            intent.setClass(activity, QuickLoginActivity.class);
                            // Request code 1 is sent through the hosting activity, so any result
                            // is delivered to that activity.
                            getActivity().startActivityForResult(intent, 1);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        ActivityUtil.showToast(
                                appContext47, R.string.server_internal_error);
                    }
                });
    }

    private void sortList() {
        // Follow sums are ordered by their difference times sortOrder: for sums 5 and 8 with
        // sortOrder -1, (5 - 8) * -1 = 3, so the row with 8 comes first and the list is
        // descending.
        if (sortType == 1 && sortOrder != 0) {
            Collections.sort(combinationList, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareByFollowSum((CombinationListVO) lhs, (CombinationListVO) rhs);
                }

                public int compareByFollowSum(CombinationListVO lhs, CombinationListVO rhs) {
                    return (lhs.getFollowSum() - rhs.getFollowSum()) * sortOrder;
                }
            });
        } else if (sortType == 3 && sortOrder != 0) {
            Collections.sort(combinationList, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareByIncomeRange((CombinationListVO) lhs, (CombinationListVO) rhs);
                }

                // Double.compare returns -1, 0 or 1, and multiplying by sortOrder flips that
                // result for descending order.
                public int compareByIncomeRange(CombinationListVO lhs, CombinationListVO rhs) {
                    // Income ranges are compared by their numeric value.
                    return Double.compare(lhs.getFromBeginIncomeRange(), rhs.getFromBeginIncomeRange()) * sortOrder;
                }
            });
        } else if (sortOrder == 0) {
            combinationList.clear();
            combinationList.addAll(originalList);
        }
    }

    // clicking the same column cycles the order: descending -> ascending -> unsorted -> descending
    private void setSortColumn(int column, boolean isSwitch) {
        // Same column: -1 becomes 1, 1 becomes 0, and 0 becomes -1. A different column always
        // starts at -1: the first click on the follow header from the initial state (sortType 0)
        // gives descending, the second ascending, the third server order.
        if (sortType == column && isSwitch) {
            switch (sortOrder) {
                case -1:
                    sortOrder = 1;
                    break;
                case 0:
                    sortOrder = -1;
                    break;
                case 1:
                    sortOrder = 0;
                    break;
            }
        } else {
            if (isSwitch) {
                sortOrder = -1;
                sortType = column;
            }
        }

        // The list is reordered in place and the adapter is notified, because the adapter shares
        // the same list object.
        sortList();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for the view setup, dialogs and lifecycle checks, which run before and after
        // getActivity() is available.
        this.activity = activity;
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

    /**
     * Only resets the sort direction and hides its arrow; the arguments are not read and the list
     * is not reordered here, so the server order shows once bindCombinations runs again.
     */
    public void updateArguments(Integer filterColumn, Integer filterValue) {
        this.sortOrder = 0;
        if (currentArrow != null) {
            currentArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Scrolls with animation rather than jumping to the first row.
     */
    public void scrollToTop() {
        recyclerView.smoothScrollToPosition(0);
    }
}
