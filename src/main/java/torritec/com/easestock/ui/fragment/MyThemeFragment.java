/*
 * Shows the signed-in user's themes in a pull-to-refresh list, with sortable trend and
 * daily-income columns, and shows a placeholder that jumps to the home tab when the list is empty.
 * loadThemes posts to the theme-list service and, on success, keeps two lists: themes, which the
 * adapter shows and sortThemes reorders in place, and originalThemes, a copy in server order used
 * to undo sorting. sortColumn and sortDirection survive reloads, so each reload reapplies the
 * current sort through changeSort. A not-logged-in reply triggers login with the stored token. A
 * successful login calls loadThemes again, and a rejected one clears the session and opens the
 * quick-login screen.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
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

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import torritec.com.easestock.API.MyThemeListAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ThemeListVO;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.activity.QuickLoginActivity;
import torritec.com.easestock.ui.adapter.MyThemeListAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;

public class MyThemeFragment extends Fragment {

    View rootView;
    @InjectView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;

    MyAppContext appContext = MyAppContext.instance;
    ProgressHUD progressHud;

    /**
     * Set in onAttach. It is checked (non-null and not finishing, with the fragment still added)
     * before the UI is touched in callbacks, because responses can arrive after the fragment has
     * been detached.
     */
    Activity activity;
    /**
     * The list the adapter shows. It is null until the first successful load, replaced on each
     * one, and reordered in place by sortThemes.
     */
    List<ThemeListVO> themes;
    /**
     * Copy of the last loaded list in server order. sortThemes copies it back into themes when
     * sorting is switched off.
     */
    List<ThemeListVO> originalThemes;
    MyThemeListAdapter adapter;

    LinearLayout trendLayout, dailyIncomeLayout;
    /**
     * currentArrow is whichever of the four arrows is visible for the active sort, so the next
     * header click can hide it before another is shown.
     */
    ImageView trendUpArrow, trendDownArrow, incomeUpArrow, incomeDownArrow, currentArrow;
    LinearLayout addStaffLayout;

    /**
     * True until the first successful response. While it is true, the progress HUD is shown at the
     * start of each request, so later reloads and pull-to-refresh run without it.
     */
    boolean firstLoad = true;

    // 排序的列：0为默认；1为点击趋势列；2为点击当日指数列；3为点击日收益排序
    int sortColumn;
    // 排序的方向:1: 正序；0：恢复原始次序；-1：倒序
    int sortDirection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_theme, null);
        ButterKnife.inject(this, rootView);

        mRecyclerView.setHasFixedSize(true);
        // activity is already set here because onAttach runs before onCreateView.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads in mode 2, so the callbacks stop the refresh spinner
                // and, when data was already shown, only notify the attached adapter.
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    loadThemes(2);
                }
            }
        });

        initViews();
        initListeners();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the views are cleared here, a late response can still arrive, which is why the
        // callbacks check recyclerSwipe for null before stopping the spinner.
        ButterKnife.reset(this);
    }

    /**
     * Init registered views
     */
    private void initViews() {
        progressHud = ProgressHUD.create(activity, null, true, null);
        trendLayout = (LinearLayout)rootView.findViewById(R.id.trend_layout);
        dailyIncomeLayout = (LinearLayout) rootView.findViewById(R.id.daily_income_layout);
        trendUpArrow = (ImageView)rootView.findViewById(R.id.trend_up_arrow);
        trendDownArrow = (ImageView)rootView.findViewById(R.id.trend_down_arrow);
        incomeUpArrow = (ImageView)rootView.findViewById(R.id.income_up_arrow);
        incomeDownArrow = (ImageView)rootView.findViewById(R.id.income_down_arrow);

        addStaffLayout = (LinearLayout) rootView.findViewById(R.id.add_my_staff);
        // Relies on the host activity having a parent activity whose window contains the
        // home_activity radio button. Checking it switches that parent to its home tab.
        addStaffLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 切换到父界面的首页标签
                RadioButton parentButton =
                        (RadioButton) activity.getParent().getWindow().findViewById(R.id.home_activity);
                parentButton.setChecked(true);
            }
        });

        // Built while themes is still null. Each successful load hands the new list over through
        // setThemes before it is shown or sorted.
        adapter = new MyThemeListAdapter(appContext, this, themes);
    }

    private void initListeners() {

    }

    /**
     *
     * @param mode 1:正常方式；2：下拉刷新方式
     */
    final void loadThemes(final int mode){
        // Asks for a page size of 1000 in one request, and no further pages are requested.
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("pageSize", String.valueOf(1000));

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://data.appserver.example/theme/getThemeListByUserId", params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        if (activity != null && !activity.isFinishing() && isAdded()) {
                            if (firstLoad) {
                                progressHud.show();
                            }
                        }
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (activity != null && !activity.isFinishing() && isAdded()) {
                            // firstLoad is cleared on any attached success callback, even one
                            // whose body turns out blank or carries an error code.
                            progressHud.dismiss();
                            firstLoad = false;
                            if (mode == 2 && recyclerSwipe != null) {
                                recyclerSwipe.setRefreshing(false);
                            }

                            // A blank body leaves the list, the placeholder and the sort
                            // untouched.
                            if (!StringUtil.isBlank(responseInfo.result)) {

                                final int retCode= HttpUtil.getRetCode(responseInfo.result);
                                // 如果权限认证失败
                                if (retCode == ReturnCode.NOT_LOGGED_IN) {
                                    // The app re-logs in only when both the stored username and
                                    // password token are non-blank. Otherwise nothing happens and
                                    // the list stays as it was, since this code is not SUCCESS
                                    // either.
                                    UserSession session = MyAppContext.instance.getAppComponent()
                                            .getUserSessionDao().getSession();

                                    String mobile = "";
                                    String tokenPassword = "";
                                    if (session != null) {
                                        mobile = session.getUsername();
                                        tokenPassword = session.getPasswordToken();
                                    }

                                    if (!StringUtil.isBlank(mobile) && !StringUtil.isBlank(tokenPassword)) {
                                        login(mobile, tokenPassword);
                                    }
                                }

                                if (retCode == ReturnCode.SUCCESS){
                                    // preEmpty is true when nothing was loaded before (themes null
                                    // or empty). That case is handled like mode 1 below, so the
                                    // adapter gets attached.
                                    boolean preEmpty = true;
                                    if (themes != null && themes.size() > 0){
                                        preEmpty = false;
                                    }

                                    themes = MyThemeListAPI.getAPIResult(responseInfo.result);

                                    // A new list rather than the same reference, so clearing
                                    // themes to restore order in sortThemes does not also clear
                                    // the saved order.
                                    originalThemes = new ArrayList<>();
                                    if (themes != null) {
                                        originalThemes.addAll(themes);
                                    }

                                    if (themes != null && themes.size() > 0) {
                                        addStaffLayout.setVisibility(View.GONE);
                                        recyclerSwipe.setVisibility(View.VISIBLE);

                                        adapter.setThemes(themes);

                                        // When a sort is active, changeSort with isClicked false
                                        // keeps sortColumn and sortDirection unchanged and only
                                        // re-sorts the new list and notifies the adapter. With no
                                        // sort, the adapter is attached to the RecyclerView.
                                        if (mode == 1 || preEmpty) {
                                            if (sortDirection != 0) {
                                                changeSort(sortColumn, false);
                                            } else {
                                                mRecyclerView.setAdapter(adapter);
                                            }
                                        }else if (mode == 2) {
                                            // A pull-to-refresh over an existing list keeps the
                                            // attached adapter and only notifies it, after
                                            // re-sorting when a sort is active.
                                            if (sortDirection != 0) {
                                                changeSort(sortColumn, false);
                                            } else {
                                                adapter.notifyDataSetChanged();
                                            }
                                        }

                                        // Header listeners are set on each non-empty load, each
                                        // replacing the previous one, so sorting is only possible
                                        // once data has been shown.
                                        trendLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // When sortDirection is 0 no arrow is showing, so
                                                // there is nothing to hide. Repeated clicks on this
                                                // header cycle the direction -1, 1, 0: descending
                                                // with the down arrow, ascending with the up arrow,
                                                // then server order with no arrow.
                                                if (sortDirection != 0){
                                                    currentArrow.setVisibility(View.GONE);
                                                }

                                                changeSort(1, true);

                                                if (sortDirection > 0){
                                                    trendUpArrow.setVisibility(View.VISIBLE);
                                                    currentArrow = trendUpArrow;
                                                } else if (sortDirection < 0) {
                                                    trendDownArrow.setVisibility(View.VISIBLE);
                                                    currentArrow = trendDownArrow;
                                                }
                                            }
                                        });

                                        dailyIncomeLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Same cycle as the trend header, for column 3.
                                                // Coming from the trend column, the first click here
                                                // starts at -1 (descending).
                                                if (sortDirection != 0) {
                                                    currentArrow.setVisibility(View.GONE);
                                                }

                                                changeSort(3, true);

                                                if (sortDirection > 0) {
                                                    incomeUpArrow.setVisibility(View.VISIBLE);
                                                    currentArrow = incomeUpArrow;
                                                } else if (sortDirection < 0) {
                                                    incomeDownArrow.setVisibility(View.VISIBLE);
                                                    currentArrow = incomeDownArrow;
                                                }
                                            }
                                        });
                                    }else {
                                        // An empty or unparsable result hides the list and shows
                                        // the add-staff placeholder instead.
                                        addStaffLayout.setVisibility(View.VISIBLE);
                                        recyclerSwipe.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // The toast uses the application context and runs before the attach check,
                        // so it appears even when the fragment is gone. Only the HUD and spinner
                        // updates are guarded.
                        ActivityUtil.showToast(appContext, R.string.server_internal_error);
                        if (activity != null && !activity.isFinishing() && isAdded()) {
                            progressHud.dismiss();
                            if (mode == 2 && recyclerSwipe != null) {
                                recyclerSwipe.setRefreshing(false);
                            }
                        }
                    }
                });
    }

    /**
     * 登录到服务器
     */
    public void login(final String mobile, final String tokenPassword){
        // Re-authenticates with the stored username and password token. On success it saves the
        // session and reloads in mode 1. Otherwise it clears the stored session and asks the user
        // to log in again.
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("tokenPassword", tokenPassword);
        params.addBodyParameter("loginType", String.valueOf(1));

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://passport.appserver.example/member/loginMobile", params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (activity != null && !activity.isFinishing() && isAdded()) {
                            if (!StringUtil.isBlank(responseInfo.result)){
                                int retCode = HttpUtil.getRetCode(responseInfo.result);
                                if (retCode == ReturnCode.SUCCESS){
                                    try {
                                        // An exception while saving the session is swallowed, and
                                        // the reload below still runs.
                                        MyAppContext.instance.getAppComponent().getUserSessionDao().login(mobile, tokenPassword);
                                    }catch (Exception ex) {

                                    }

                                    loadThemes(1);
                                }else {
                                    // 清空账号密码信息
                                    MyAppContext.instance.getAppComponent().getUserSessionDao().clearSession();
                                    ActivityUtil.showToast(appContext, R.string.not_login_error);
                                    // startActivityForResult is called on the host activity, so
                                    // the result with request code 1 is delivered to that
                                    // activity, not to this fragment.
                                    Intent it = new Intent();
                                    it.setClass(activity, QuickLoginActivity.class);
                                    getActivity().startActivityForResult(it, 1);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // A network failure during re-login only shows a toast. The session is
                        // kept and the list is not reloaded.
                        ActivityUtil.showToast(appContext, R.string.server_internal_error);
                    }
        });
    }

    /**
     * 根据排序的列与方向重新排序的主题
     */
    private void sortThemes(){
        // Sorts themes in place by the active column. With direction -1 and trends 5 and 3,
        // compare gives (5 - 3) * -1 = -2, so the theme with trend 5 comes first (descending).
        if (sortColumn == 1 && sortDirection != 0){
            Collections.sort(themes, new Comparator() {
                @Override
                public int compare(Object obj1, Object obj2) {
                    ThemeListVO theme1 = (ThemeListVO)obj1;
                    ThemeListVO theme2 = (ThemeListVO)obj2;
                    return compareTrend(theme1, theme2);
                }

                /**
                 * 按当日趋势的大小进行比较，方向由sortDirection决定
                 */
                public int compareTrend(ThemeListVO theme1, ThemeListVO theme2) {
                    return (theme1.getTrend() - theme2.getTrend()) * sortDirection;
                }
            });
        }else if (sortColumn == 2 && sortDirection != 0){
            Collections.sort(themes, new Comparator() {
                @Override
                public int compare(Object obj1, Object obj2) {
                    ThemeListVO theme1 = (ThemeListVO)obj1;
                    ThemeListVO theme2 = (ThemeListVO)obj2;
                    return compareTodayIndex(theme1, theme2);
                }

                /**
                 * 按当日指数的大小进行比较，方向由sortDirection决定
                 */
                public int compareTodayIndex(ThemeListVO theme1, ThemeListVO theme2) {
                    // The cast applies to the difference before scaling. For example, today
                    // indexes 2.7 and 1.2 give (int) 1.5 = 1, then 1 * 100 * direction.
                    return (int) (theme1.getTodayIndex() - theme2.getTodayIndex()) * 100 * sortDirection;
                }
            });
        }else if (sortColumn == 3 && sortDirection != 0){
            Collections.sort(themes, new Comparator() {
                @Override
                public int compare(Object obj1, Object obj2) {
                    ThemeListVO theme1 = (ThemeListVO)obj1;
                    ThemeListVO theme2 = (ThemeListVO)obj2;
                    return compareDailyIncome(theme1, theme2);
                }

                public int compareDailyIncome(ThemeListVO theme1, ThemeListVO theme2) {
                    // Double.compare returns -1, 0 or 1, and the direction multiplier only flips
                    // it. With direction -1, a range of 0.05 sorts before 0.02.
                    return Double.compare(theme1.getDailyIncomeRange(), theme2.getDailyIncomeRange()) * sortDirection;
                }
            });
        }else if (sortDirection == 0) {
            // Direction 0 restores server order from originalThemes whatever the column is.
            // sortColumn keeps its value, so the next click on that header restarts at -1.
            themes.clear();
            themes.addAll(originalThemes);
        }
    }

    /**
     * 改变排序，column为要排序的列，isClicked为是否列头被点击了
     */
    private void changeSort(int column, boolean isClicked){
        // A click on the active column steps the direction -1 → 1 → 0 → -1. A click on another
        // column sets that column and starts at -1. For example, from the initial column 0 and
        // direction 0, a trend click gives column 1 and direction -1. With isClicked false, both
        // fields are kept and the list is only re-sorted.
        if (sortColumn == column && isClicked){
            switch (sortDirection){
                case -1:
                    sortDirection = 1;
                    break;
                case 0:
                    sortDirection = -1;
                    break;
                case 1:
                    sortDirection = 0;
                    break;
            }
        }else if (isClicked){
            sortDirection = -1;
            sortColumn = column;
        }

        sortThemes();
        // The adapter is notified even when no branch in sortThemes changed the list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the list is reloaded in mode 1, which
        // reattaches the adapter or reapplies the active sort.
        if (!hidden) {
            if (activity != null && !activity.isFinishing() && isAdded()) {
                loadThemes(1);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on resume only when shouldUseAppNotifications() returns true.
        if (appContext.shouldUseAppNotifications()){
            if (activity != null && !activity.isFinishing() && isAdded()) {
                loadThemes(1);
            }
        }
    }
}
