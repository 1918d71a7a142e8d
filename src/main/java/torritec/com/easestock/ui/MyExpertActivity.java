/*
 * Hosts two tabs that switch R.id.content between an expert-dynamics fragment and a
 * followed-experts list fragment, and it fetches the followed-expert total to label the expert
 * tab. onCreate binds the views, starts the total request, installs both tab listeners, then
 * restores the selected tab by simulating a click on its container. Each show method hides the
 * other fragment, adds or shows its own by tag, highlights its tab text and records
 * selectedTabIndex. onSaveInstanceState stores that index for the next onCreate. The listeners
 * must be installed before performClick, or the restoring click would do nothing.
 */
package torritec.com.easestock.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lidroid.xutils.HttpUtils;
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
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.fragment.ExpertDynamicFragment;
import torritec.com.easestock.ui.fragment.MyExpertListFragment;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

public class MyExpertActivity extends BaseActivity {
    @InjectView(R.id.button_back)
    ImageView back;
    @InjectView(R.id.text_title)
    TextView title;
    @InjectView(R.id.my_expert_dynamic)
    TextView mMyExpertDynamic;
    @InjectView(R.id.my_expert)
    public TextView mMyExpert;
    @InjectView(R.id.my_expert_dynamic_ll)
    RelativeLayout mMyExpertDynamicLl;
    @InjectView(R.id.my_expert_ll)
    RelativeLayout mMyExpertLl;

    private FragmentManager fragmentManager;
    /**
     * The tab text view that is currently highlighted; it is null until the first tab is shown.
     */
    private View selectedTab;
    /**
     * Key for the saved tab index in the state bundle; it comes from the runtime class name, so a
     * subclass would use its own key.
     */
    private final String stateKey = getClass().getSimpleName();
    MyAppContext appContext = MyAppContext.instance;
    Activity activity = this;
    /**
     * Dynamics is 1 and experts is 2; selectedTabIndex starts at 0 before any tab has been shown.
     */
    private int dynamicTabIndex = 1;
    private int expertTabIndex = 2;
    private int selectedTabIndex = 0;
    public static final String EXPERT_FRAGMENT_TAG = "my_expert_fragment";
    public static final String DYNAMIC_FRAGMENT_TAG = "my_expert_dynamic_fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_expert);
        ButterKnife.inject(this);

        loadFollowedExperts();
        title.setText(getString(R.string.expert_trends));
        fragmentManager = getFragmentManager();
        setDynamicTabListener();
        setExpertTabListener();
        if(savedInstanceState != null){
            // A saved index that matches neither tab performs no click, so no tab is highlighted.
            selectedTabIndex = savedInstanceState.getInt(stateKey);
            if(selectedTabIndex==dynamicTabIndex){
                // performClick runs the listener at once, so the fragment transaction and the
                // highlight happen inside onCreate.
                mMyExpertDynamicLl.performClick();
            }else if(selectedTabIndex==expertTabIndex){
                mMyExpertLl.performClick();
            }
        }else{
            // On a fresh start the dynamics tab always opens first.
            mMyExpertDynamicLl.performClick();
        }
    }

    @OnClick(R.id.button_back)
    public void onBackClick() {
        onBackPressed();
    }

    /**
     * Fragments are found by tag instead of through held references, so after recreation the
     * fragments restored by the FragmentManager are reused rather than added a second time.
     */
    private void showDynamicFragment(View view) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment expertFragement = fragmentManager.findFragmentByTag(EXPERT_FRAGMENT_TAG);
        if(expertFragement!=null && !expertFragement.isHidden()){
            fragmentTransaction.hide(expertFragement);
        }
        ExpertDynamicFragment tempFragment = (ExpertDynamicFragment) fragmentManager.findFragmentByTag(DYNAMIC_FRAGMENT_TAG);
        // The fragment is added only the first time; after that it is only shown, so it keeps its
        // state.
        if(tempFragment==null) {
            fragmentTransaction.add(R.id.content, new ExpertDynamicFragment(), DYNAMIC_FRAGMENT_TAG);
        }else if(tempFragment.isHidden()){
            fragmentTransaction.show(tempFragment);
        }
        // commitAllowingStateLoss lets the switch go through even after state has been saved; the
        // cost is that the switch may be lost if the activity is then recreated.
        fragmentTransaction.commitAllowingStateLoss();
        highlightTab(mMyExpertDynamic);
        selectedTabIndex = dynamicTabIndex;
    }

    /**
     * This mirrors showDynamicFragment with the two tags swapped, so both paths keep at most one
     * fragment visible in R.id.content.
     */
    final void showExpertFragment(View view) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment dynamicFragment = fragmentManager.findFragmentByTag(DYNAMIC_FRAGMENT_TAG);
        if(dynamicFragment!=null && !dynamicFragment.isHidden()){
            fragmentTransaction.hide(dynamicFragment);
        }
        MyExpertListFragment tempFragment = (MyExpertListFragment) fragmentManager.findFragmentByTag(EXPERT_FRAGMENT_TAG);
        if(tempFragment == null) {
            fragmentTransaction.add(R.id.content, new MyExpertListFragment(), EXPERT_FRAGMENT_TAG);
        }else if(tempFragment.isHidden()){
            fragmentTransaction.show(tempFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
        highlightTab(mMyExpert);
        selectedTabIndex = expertTabIndex;
    }

    private void setDynamicTabListener() {
        mMyExpertDynamicLl.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                showDynamicFragment(v);
            }
        });
    }

    private void setExpertTabListener() {
        mMyExpertLl.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                showExpertFragment(v);
            }
        });
    }

    /**
     * On a failure or an empty body nothing happens, and the expert tab keeps the text it has in
     * the layout.
     */
    private void loadFollowedExperts() {
        RequestParams params = ApiHelper.getRequestParams();
        HttpUtils httpUtils = ApiHelper.getHttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.appserver.example/member/getFollowExpertInfoList", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if(ActivityUtil.isActivityAlive(activity)) {
                    if(!StringUtil.isEmpty(responseInfo.result)) {
                        int resultCode = HttpUtil.getResultCode(responseInfo.result);
                        // 10011: the user is not logged in
                        if (resultCode == 10011) {
                            MyAppContext.instance.getDataManager().getUserSession().clear();
                            ActivityUtil.showToast(appContext, R.string.not_login_error);
                        }
                        // A 10011 response also reaches this check, but it is not 0, so the parse
                        // step is skipped.
                        if(resultCode == 0){
                            MyExpertListVO result = MyExpertListAPI.getAPIResult(responseInfo.result);
                            if (result != null) {
                                // The label is the expert string followed by the total in
                                // parentheses; a total of 3, for example, gives the expert text
                                // plus "(3)".
                                mMyExpert.setText(getString(R.string.expert) + "(" + result.getTotal() + ")");
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });
    }

    /**
     * The old tab is reset only when a different tab is chosen, so selecting the same tab again
     * just reapplies the highlight. Both casts require that every view passed in is a TextView.
     */
    private void highlightTab(View v){
        if(selectedTab!=null && selectedTab.getId()!=v.getId()){
            selectedTab.setEnabled(true);
            selectedTab.setBackgroundResource(0);
            ((TextView) selectedTab).setTextColor(getResources().getColor(R.color.g6));
        }
        // The new tab is disabled, given the blue border and c1 color, and kept as selectedTab for
        // the next switch.
        v.setEnabled(false);
        selectedTab = v;
        selectedTab.setBackgroundResource(R.drawable.tab_border_blue);
        ((TextView) selectedTab).setTextColor(getResources().getColor(R.color.c1));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the index so that onCreate can replay the matching tab click after recreation.
        outState.putInt(stateKey, selectedTabIndex);
    }
}
