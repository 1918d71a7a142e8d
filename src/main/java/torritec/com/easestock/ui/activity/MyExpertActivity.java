/*
 * Shows a two-tab screen for followed experts: a dynamic tab and an expert-list tab, each backed
 * by a fragment in the content container. onCreate inflates the layout, injects views, and starts
 * a POST that writes a count into the expert tab's label. It then binds the tab listeners and
 * simulates a tab click to pick the starting tab. Switching tabs hides the other tab's fragment,
 * adds or shows this one, restyles the tab labels and records currentTabPosition. That value is
 * saved across recreation and also tells the title bar's double-tap which fragment to scroll.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import torritec.com.easestock.API.MyExpertListAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.MyExpertListVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.fragment.ExpertDynamicFragment;
import torritec.com.easestock.ui.fragment.MyExpertListFragment;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

/**
 * 我的专家界面
 */
public class MyExpertActivity extends BaseActivity {

    /**
     * Fragment tags let each switch find a fragment that is already attached, including one the
     * FragmentManager restores after recreation, so a tab does not get a second instance.
     */
    public static final String DYNAMIC_FRAGMENT_TAG = "my_expert_dynamic_fragment";
    public static final String EXPERT_FRAGMENT_TAG = "my_expert_fragment";
    @InjectView(R.id.my_expert_ll)
    RelativeLayout mMyExpertLl;
    @InjectView(R.id.my_expert_dynamic_ll)
    RelativeLayout mMyExpertDynamicLl;
    @InjectView(R.id.my_expert_dynamic)
    TextView mMyExpertDynamic;
    @InjectView(R.id.my_expert)
    public TextView mMyExpert;
    @InjectView(R.id.button_back)
    ImageView back;
    @InjectView(R.id.text_title)
    TextView title;
    private FragmentManager fragmentManager;
    /**
     * These are set only when a switch creates the fragment. A fragment found again by tag after
     * recreation leaves them null, and the title bar double-tap then does nothing for that tab.
     */
    MyExpertListFragment myExpertListFragment;
    ExpertDynamicFragment expertDynamicFragment;
    /**
     *  日志tag
     */
    private final String TAG = getClass().getSimpleName();
    /**当前被选中的tab*/
    private View selectedTab;
    /**
     * Captured when the activity is constructed and used as the context for the not-logged-in
     * toast.
     */
    MyAppContext appContext = MyAppContext.instance;
    /**
     * Kept for the network callback, which checks that the activity is still alive before touching
     * views.
     */
    Activity activity = this;
    /**专家动态id*/
    int TAB_ONE = 1;
    /*专家id*/
    int TAB_TWO = 2;
    /**当前的tab*/
    int currentTabPosition = 0;
    /**
     * 上次点击时的时间
     */
    long lastClickTime = 0L;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_expert);
        ButterKnife.inject(this);
        // Runs asynchronously. Its callback only changes mMyExpert's text, which ButterKnife has
        // already bound on the line above.
        loadFollowedExperts();
        title.setText(getString(R.string.expert_trends));
        fragmentManager=getFragmentManager();
        // The listeners must be bound before the performClick calls below, because those calls
        // select the starting tab through them.
        bindDynamicTabClick();
        bindExpertTabClick();
        //还原
        if (savedInstanceState != null) {
            // Reads the tab saved under TAG in onSaveInstanceState. Any value other than 1 or 2
            // selects neither tab, and getInt returns 0 when the key is absent.
            currentTabPosition = savedInstanceState.getInt(TAG);
            if (currentTabPosition == TAB_ONE) {
                mMyExpertDynamicLl.performClick();
            } else if (currentTabPosition == TAB_TWO) {
                mMyExpertLl.performClick();
            }
        } else {
            mMyExpertDynamicLl.performClick();
        }
    }
    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // titleBar is looked up here, right after inflation, so the layout gets the double-tap
        // handler before onCreate continues.
        titleBar = (LinearLayout) findViewById(R.id.id_title_bar);
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 双击标题栏时滚动到顶部
                if (System.currentTimeMillis() - lastClickTime < 250L) {
                    if (currentTabPosition == TAB_TWO) {
                        if (myExpertListFragment != null) {
                            myExpertListFragment.scrollToTop();
                        }
                    } else if(currentTabPosition == TAB_ONE) {
                        if (expertDynamicFragment != null) {
                            expertDynamicFragment.scrollToTop();
                        }
                    }
                }
                // This is updated on every tap, so three quick taps scroll on both the second and
                // the third.
                lastClickTime = System.currentTimeMillis();
            }
        });
    }

    @OnClick(R.id.button_back)
    public void back(){
        onBackPressed();
    }

    /**
     * 专家动态
     */
    private void showDynamicFragment(View view) {
        // The list fragment is hidden only if it is attached and visible. The dynamic fragment is
        // then created and added under its tag, or shown if hidden. If it is already visible, the
        // transaction only hides the other one.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(EXPERT_FRAGMENT_TAG);
        if (fragment != null && !fragment.isHidden()) {
            transaction.hide(fragment);
        }
        ExpertDynamicFragment showExpertDynamic = (ExpertDynamicFragment) fragmentManager.findFragmentByTag(DYNAMIC_FRAGMENT_TAG);
        if (showExpertDynamic == null) {
            expertDynamicFragment = new ExpertDynamicFragment();
            transaction.add(R.id.content, expertDynamicFragment, DYNAMIC_FRAGMENT_TAG);
        } else if (showExpertDynamic.isHidden()) {
            transaction.show(showExpertDynamic);
        }
        // commitAllowingStateLoss does not throw when called after state was saved, but a
        // transaction committed then can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
        highlightTab(mMyExpertDynamic);
        currentTabPosition = TAB_ONE;
    }

    /**
     * 专家列表
     */
    private void showExpertFragment(View view) {
        // Mirrors showDynamicFragment with the roles of the two tags and fragments swapped.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(DYNAMIC_FRAGMENT_TAG);
        if (fragment != null && !fragment.isHidden()) {
            transaction.hide(fragment);
        }
        MyExpertListFragment showMyExpert = (MyExpertListFragment) fragmentManager.findFragmentByTag(EXPERT_FRAGMENT_TAG);
        if (showMyExpert == null) {
            myExpertListFragment = new MyExpertListFragment();
            transaction.add(R.id.content, myExpertListFragment, EXPERT_FRAGMENT_TAG);
        } else if (showMyExpert.isHidden()) {
            transaction.show(showMyExpert);
        }
        transaction.commitAllowingStateLoss();
        highlightTab(mMyExpert);
        // Read by the title bar double-tap and saved in onSaveInstanceState.
        currentTabPosition = TAB_TWO;
    }

    /**
     * 专家动态
     */
    private void bindDynamicTabClick() {
        mMyExpertDynamicLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDynamicFragment(view);
            }
        });
    }

    /**
     * 专家列表
     */
    private void bindExpertTabClick() {
        mMyExpertLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExpertFragment(view);
            }
        });
    }

    /**
     * 获取数据专家数目
     */
    private void loadFollowedExperts() {
        RequestParams params = ApiHelper.baseParams();
        // Sends a POST with the shared base params. onStart, onLoading and onFailure are empty, so
        // on failure the label keeps its layout text.
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.market.example/member/getFollowExpertInfoList", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Skips the response if the activity is gone or the body is blank, because the
                // code below touches views and resources.
                if (ActivityUtil.isActivityAlive(activity)&&!StringUtil.isBlank((CharSequence) responseInfo.result)) {
                    int retCode = HttpUtil.getRetCode(responseInfo.result);
                    // 判断用户登录状态
                    if (retCode == ReturnCode.NOT_LOGGED_IN) {
                        // A not-logged-in code clears the stored user session and shows a toast.
                        // The code check below then fails, so the label is left unchanged.
                        MyAppContext.instance.getAppComponent().getUserSessionDao().resetSession();
                        ActivityUtil.showToast(appContext, R.string.not_login_error);
                    }
                    if (retCode == ReturnCode.SUCCESS) {
                        MyExpertListVO rpVO= MyExpertListAPI.getAPIResult(responseInfo.result);
                        if (rpVO != null) {
                            // The label becomes the expert string followed by the total in
                            // parentheses; for example, a total of 5 appends "(5)".
                            mMyExpert.setText(getString(R.string.expert)+"(" +rpVO.getTotal() + ")");
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /***
     * 更换颜色
     */
    private void highlightTab(View newlySelectedTab) {
        // The previous tab is reset only when its id differs from the new one, so reselecting the
        // same tab just reapplies the selected style. On the first call selectedTab is null and
        // nothing is reset. Both casts to TextView require callers to pass a tab label, as
        // mMyExpertDynamic and mMyExpert are.
        if (selectedTab != null && selectedTab.getId() != newlySelectedTab.getId()) {
            //原选中
            selectedTab.setEnabled(true);
            // Resource id 0 removes the background.
            selectedTab.setBackgroundResource(0);
            ((TextView) selectedTab).setTextColor(getResources().getColor(R.color.g6));
        }
        newlySelectedTab.setEnabled(false);
        //新选中
        selectedTab = newlySelectedTab;
        selectedTab.setBackgroundResource(R.drawable.tab_border_blue);
        ((TextView) selectedTab).setTextColor(getResources().getColor(R.color.c1));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under TAG, the simple class name, which onCreate reads back.
        outState.putInt(TAG, currentTabPosition);
    }

    /**
     * Assigned in setContentView, which onCreate calls before anything else uses it.
     */
    private LinearLayout titleBar;
}
