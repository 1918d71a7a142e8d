/*
 * Lists the user's message entries inside MyMessageActivity, with pull-to-refresh and load-more
 * paging. The first page comes from domain.fetchMyReferenceList through subscribe2 on the first
 * resume, on each unhide and on pull-to-refresh. showReferenceList keeps only entries of type 1 to
 * 4 and replaces referenceList, memberMap, expertMap and the page counter. loadNextPage posts the
 * next pageNumber straight to the server, filters the reply the same way, appends it and merges
 * its maps. After a non-empty first page, the first entry's createTime is saved as JSON in the
 * mineNewMessage preferences and the activity's new-message flag is hidden.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import torritec.com.easestock.API.MyReferenceListAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.MemberBasicInfoVO;
import torritec.com.easestock.VO.MyReferenceListVO;
import torritec.com.easestock.VO.MyReferenceVO;
import torritec.com.easestock.base.base2.BaseFragment2;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.activity.MyMessageActivity;
import torritec.com.easestock.ui.adapter.MyMessageAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

import rx.functions.Action1;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;

public class MyMessageFragment extends BaseFragment2{
    /**
     * Set in onAttach by a cast, so the host must be a MyMessageActivity; its new-message flag is
     * hidden after a non-empty first page.
     */
    MyMessageActivity activity;
    @InjectView (R.id.recycler_view)
    RecyclerView mRecyclerView;
    @InjectView (R.id.no_content)
    TextView noContent;
    @InjectView (R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;
    MyMessageAdapter adapter;
    View rootView;
    private ProgressHUD progressHUD;
    /**
     * Private preferences file mineNewMessage, opened in setupViews from the application context.
     */
    private SharedPreferences prefs;
    MyAppContext appContext = MyAppContext.instance;
    private boolean firstLoad = true;
    private final String tag = getClass().getSimpleName();
    /**
     * Number of the last page requested: 1 after a first-page load, raised before each load-more
     * request and lowered when that request fails.
     */
    private int page = 1;
    protected Domain domain;
    /**
     * Filtered rows of the last first-page load; load-more appends its pages to this same list.
     */
    List<MyReferenceVO> referenceList;
    /**
     * Holds one entry, keyed lastest_my_push_msg, whose value is the newest createTime; the whole
     * map is stored as a JSON object, such as {"lastest_my_push_msg": time}.
     */
    private Map<String,String> latestPushMessages = new HashMap<>();

    /**
     * Take the first page's maps when it is shown, and are created by loadNextPage when those are
     * null and an appended page carries entries.
     */
    Map<String, MemberBasicInfoVO> memberMap;
    Map<String,ExpertVO> expertMap ;
    /**
     * Lets onResume load only the first time; later first-page loads come from unhiding or from
     * pull-to-refresh.
     */
    private boolean firstResume = true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.recycler_list, null);
        // Fills the view fields, which the listeners and setupViews below depend on.
        ButterKnife.inject(this, rootView);
        domain = getAppComponent().getDomain();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Skips the reload when the fragment is detached or its activity is finishing.
                if (activity == null || activity.isFinishing() || !isAdded())
                    return;
                // 2: reload triggered by pull-to-refresh
                requestData(2);
            }
        });
        recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (activity == null || activity.isFinishing() || !isAdded())
                    return;
                loadNextPage();
            }
        });

        setupViews();
        return rootView;
    }


    private void setupViews() {
        prefs = appContext.getSharedPreferences("mineNewMessage", Context.MODE_PRIVATE);
        progressHUD = ProgressHUD.create(activity, null, true, null);
        adapter = new MyMessageAdapter(appContext, this);
        mRecyclerView.setAdapter(adapter);

    }
    /**
     * Unlike the expert list, no activity-alive check is made before loading; mode 1 leaves the
     * refresh indicator alone.
     */
    private void refreshData(){
        // 1: regular load
        requestData(1);

    }
    public void hideProgress() {
        if (recyclerSwipe != null)
            recyclerSwipe.setRefreshing(false);
    }

    private void requestData(final int loadDataMode) {
        // The subscribe2 key is the tag plus the method name in the top stack frame, here
        // MyMessageFragment_requestData.
        subscribe2(domain.fetchMyReferenceList(), tag + "_" + new Exception().getStackTrace()[0].getMethodName(), new Action1() {
                    @Override
                    public void call(Object response) {
                        onDataLoaded(loadDataMode, (MyReferenceListVO) response);
                    }
                }
        );
    }

    /**
     * Mode 2 comes only from pull-to-refresh, so only then is the swipe indicator stopped.
     */
    final void onDataLoaded(int loadDataMode, MyReferenceListVO apiResult) {
        showReferenceList(apiResult);
        // only a pull-to-refresh reload shows the refresh indicator
        if (2 == loadDataMode) {
            hideProgress();
        }
    }


    private void showReferenceList(MyReferenceListVO apiResult) {
        if (apiResult == null)
            return;
        // Reset so that the next load-more asks for page 2.
        page = 1;
        // Both maps are taken as they come; the type filter below only touches the list.
        memberMap = apiResult.getMemberMap();
        expertMap = apiResult.getExpertMap();
        referenceList = apiResult.getMyReferenceList();
        // The size test runs before filtering, so a page whose entries are all of other types
        // still shows the list area, with no rows.
        if (referenceList != null && referenceList.size() > 0) {
            //过滤掉除1 ,2，3 ，4 类型之外的
            Iterator<MyReferenceVO> ite = referenceList.iterator();
            // Removes entries in place from the list the result returned; for example, types 1, 5,
            // 3 leave 1 and 3.
            while (ite.hasNext()) {
                MyReferenceVO vo = ite.next();
                if (vo.getType() == 1 || vo.getType() == 2 || vo.getType() == 3 || vo.getType() == 4) {
                }else{
                    ite.remove();
                }
            }
            //过滤完成
            noContent.setVisibility(View.GONE);
            recyclerSwipe.setVisibility(View.VISIBLE);
            adapter.setData(referenceList,apiResult.getMemberMap(),apiResult.getExpertMap());
            adapter.notifyDataSetChanged();

            //记录最新的消息，以及对应的时间
            if (referenceList != null && referenceList.size() > 0 && !StringUtil.isBlank(referenceList.get(0).getCreateTime())){
                // Records the first remaining entry's createTime; this is skipped when the filter
                // left nothing or that time is blank.
                latestPushMessages.put("lastest_my_push_msg", referenceList.get(0).getCreateTime());
                String jsonString = JSON.toJSONString(latestPushMessages);
                // Overwrites the stored JSON under the same key each time.
                appContext.saveString(prefs, "lastest_my_push_msg", jsonString);
            }
            // Hidden whenever a non-empty first page is shown, even if every entry was filtered
            // out.
            activity.mNewChatFlagIvMessage.setVisibility(View.GONE);
        } else {
            // With nothing returned, the adapter keeps its previous rows, which are hidden along
            // with the list.
            noContent.setVisibility(View.VISIBLE);
            recyclerSwipe.setVisibility(View.GONE);
            noContent.setText(getString(R.string.no_content));

        }

    }
    final void loadNextPage() {
        RequestParams params = ApiHelper.baseParams();
        // Incremented before sending: after a first-page load, this requests pageNumber 2; unlike
        // the expert list, no pageSize is sent.
        page++;
        params.addBodyParameter("pageNumber", String.valueOf(page));

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://api.service.example/member/getMyReferenceListAPP",
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The reply can arrive after the activity has gone; in that case nothing
                        // is changed.
                        if(activity == null || activity.isFinishing() || !isAdded())
                            return;
                        // Stopped before the body is checked, so it also clears for a blank reply,
                        // which leaves page raised.
                        if (recyclerSwipe != null)
                            recyclerSwipe.setLoadMore(false);
                        if(!StringUtil.isBlank(responseInfo.result)){
                            if(HttpUtil.getErrorCode(responseInfo.result)==ReturnCode.SUCCESS){
                                MyReferenceListVO apiResult = MyReferenceListAPI.getAPIResult(responseInfo.result);
                                // A null result, an empty page or a first page that never loaded
                                // each return without rolling page back.
                                if (apiResult == null)
                                    return;
                                List<MyReferenceVO> myReferenceList = apiResult.getMyReferenceList();
                                Map<String, MemberBasicInfoVO> latestMemberList = apiResult.getMemberMap();
                                Map<String, ExpertVO>  latestExpertList = apiResult.getExpertMap();

                                //判断消息是否都为空
                                if(referenceList == null || referenceList == null || myReferenceList == null || myReferenceList.size() <= 0)
                                    return;
                                // Keep only types 1 to 4, as the first page does.
                                Iterator<MyReferenceVO> ite = myReferenceList.iterator();
                                while (ite.hasNext()) {
                                    MyReferenceVO vo = ite.next();
                                    if (!(vo.getType() == 1 || vo.getType() == 2 || vo.getType() == 3 || vo.getType() == 4))
                                        ite.remove();
                                }
                                // Appends only the filtered entries; if none remain, the adapter
                                // is still given the same data again.
                                referenceList.addAll(myReferenceList);
                                // Merges the page's maps, so an entry under an existing key
                                // replaces the earlier one.
                                if(latestMemberList!=null && latestMemberList.size()>0){
                                    if(memberMap == null){
                                        memberMap = new HashMap<String, MemberBasicInfoVO>();
                                    }
                                    memberMap.putAll(latestMemberList);
                                }
                                if(latestExpertList != null && latestExpertList.size()>0){
                                    if(expertMap == null){
                                        expertMap = new HashMap<String, ExpertVO>();
                                    }
                                    expertMap.putAll(latestExpertList);
                                }
                                // The adapter gets the accumulated list and both merged maps.
                                adapter.setData(referenceList,memberMap,expertMap);
                                adapter.notifyDataSetChanged();
                            } else {
                                // A non-success return code rolls page back, so the next load-more
                                // repeats that page.
                                page--;
                            }
                        }

                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // The rollback and the toast happen even if the activity is gone; the
                        // toast uses the application context.
                        page--;
                        ActivityUtil.showToast(appContext, R.string.server_internal_error);
                        if(activity == null || activity.isFinishing() || !isAdded())
                            return;
                        if (recyclerSwipe != null)
                            recyclerSwipe.setLoadMore(false);
                    }
                });
    }

    @Override
    public void scrollToTop() {
        if (mRecyclerView != null)
            mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the three view fields to null, hence the null checks in hideProgress and
        // scrollToTop.
        ButterKnife.reset(this);
    }


    @Override
    public void onAttach(Activity a) {
        super.onAttach(a);
        activity = (MyMessageActivity) a;
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the first page is reloaded, which drops any
        // appended pages.
        if (!hidden)
            refreshData();
    }
    @Override
    public void onResume() {
        super.onResume();
        if(firstResume){
            refreshData();
            firstResume = false;
        }
    }
}
