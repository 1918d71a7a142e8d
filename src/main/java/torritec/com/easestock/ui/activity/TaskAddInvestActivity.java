/*
 * Shows a list of investment-chance task records below a header that holds a reward text and an
 * add button, all loaded from one URL. onResume calls loadPage(1) and pull-to-refresh calls
 * loadPage(2); both fetch the first page with fetchInviteCode, and bindData replaces the list with
 * it. Load-more fetches page + 1 with fetchInviteRecords, and appendRecords adds that page to the
 * same records list. The fields page and records are shared by the replace path and the append
 * path. setupRecyclerView must run before any load, because bindData uses adapter, headerView and
 * emptyView.
 */
package torritec.com.easestock.ui.activity;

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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.List;

import rx.functions.Action0;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.InviteCodeVO;
import torritec.com.easestock.VO.ScoreRecordVO;
import torritec.com.easestock.base.base2.BaseActivity2;
import torritec.com.easestock.ui.adapter.TaskCompleteListAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.LoginAlertDialog;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

/*
* 添加投资机会
* */
public class TaskAddInvestActivity extends BaseActivity2 {
    /**
     * Each subscribe key is this tag joined to the name of the calling method.
     */
    private final String tag = getClass().getSimpleName();
    MyAppContext appContext36=MyAppContext.instance;
    private TaskCompleteListAdapter adapter;
    /**
     * Holds the list from the latest first page; appendRecords adds to this same object, so while
     * it is null no page can be appended.
     */
    private List<ScoreRecordVO> records;
    /**
     * Lets the anonymous listeners use the activity as a context without writing
     * TaskAddInvestActivity.this.
     */
    Activity activity = this;
    /**
     * Page number of the last page appended. It starts at 1 and is set back to 1 whenever a first
     * page replaces the list, so the next load-more asks for page 2.
     */
    private int page=1;

    /*api———————————————————————————————————————————————————*/
    private String url="";

    /**
     * These fields are filled by the view injector when ButterKnife.inject runs, and cleared by
     * its reset.
     */
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.text_title)
    TextView title;
    @InjectView(R.id.no_content)
    TextView mNoContent;
    @InjectView(R.id.button_title_bar_right_text)
    TextView mButtonTitleBarRightText;
    @InjectView(R.id.button_back)
    ImageView back;// 返回按钮


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_list_header);
        // The views must exist before inject, so this comes after setContentView.
        ButterKnife.inject(this);

        title.setText("推荐投资机会");
        // The URL must be set before any load; the first load happens in onResume, which runs
        // after onCreate.
        url="https://data.service.example/member/beforeAddInvestChance";
        setupRecyclerView();

    }


    private void setupRecyclerView() {
        // Set up recycler view
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Set up swipe recycler view layout
        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (ActivityUtil.isActivityAlive(activity)) {
                    // Refresh still loads the first page. The loadType of 2 only tells
                    // handleResult to stop the refresh spinner afterwards.
                    loadPage(2);

                }
            }
        });

        recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (ActivityUtil.isActivityAlive(activity)) {
                    loadNextPage();
                }
            }
        });

        adapter = new TaskCompleteListAdapter(activity, 1);
        recyclerView.setAdapter(adapter);

        /*添加header*/
        headerView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_add_invest_header, null);
        // The header is 158 dp high, converted to pixels for the current screen density.
        headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ActivityUtil.dpToPx(appContext36, 158.0F)));
        headerText=(TextView)headerView.findViewById(R.id.header_tx);
        addInvestButton=(TextView)headerView.findViewById(R.id.add_invest);
        addInvestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When shouldUseAppNotifications() returns false, a login alert naming the
                // add-invest feature is shown and AddInvestActivity is not opened.
                if (!appContext36.shouldUseAppNotifications()) {
                    LoginAlertDialog.showLoginAlertForFeature(activity,activity.getString(R.string.add_Invest));
                } else {
                    Intent intent=new Intent();
                    intent.setClass(activity,AddInvestActivity.class);
                    // On return from AddInvestActivity, onResume reloads the first page, so the
                    // list shows any change made there.
                    startActivityForResult(intent,1);
                }
            }
        });


        /*添加无内容View*/
        emptyView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.no_content_layout, null);
        // emptyView serves as the adapter footer whenever a first page comes back with no records.
        emptyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Loads the first page with loadType 1, so no refresh spinner is stopped afterwards. Nothing
     * happens if the activity is no longer alive.
     */
    private void reloadIfConnected()
    {
        if (ActivityUtil.isActivityAlive(activity))
        {
            loadPage(1);
        }


    }
    /*@override —————————————————————————————————————————————*/

    @Override
    public void onResume()
    {
        super.onResume();

        // This runs on every return to the foreground, the first start included, so the first load
        // happens here and not in onCreate.
        reloadIfConnected();
    }

    /*@onclick —————————————————————————————————————————————*/
    @OnClick(R.id.button_back)
    public void onBackClicked() {
        onBackPressed();
    }

    LinearLayout headerView;
    LinearLayout emptyView;
    private void loadPage(final int loadType){
        // Frame 0 of a new Exception's stack trace is loadPage itself, so the key is
        // "TaskAddInvestActivity_loadPage". The callback passes loadType through to handleResult.
        subscribe(domain.fetchInviteCode(url), tag + "_" + new Exception().getStackTrace()[0].getMethodName(), (Object vo)->{handleResult(loadType,(InviteCodeVO)vo);});
    }

    private TextView headerText;
    private TextView addInvestButton;
    private void handleResult(final int loadType, final InviteCodeVO vo){

        bindData(vo);
        if (loadType == 2) {
            // Only a refresh (loadType 2) shows a spinner; the load from onResume (loadType 1) has
            // none to stop.
            stopRefreshing();
        }
    }

    private void bindData(InviteCodeVO vo) {
       // A null result leaves the header and the list as they were.
       if(vo!=null){
           if(vo.getRewardScore()!=null){
               headerText.setText(vo.getRewardScore().getDisplay());
           }
           adapter.setHeaderView(headerView);
           if(null!=vo.getTaskRecordInfo()){
               records=vo.getTaskRecordInfo().getTaskRecordList();
               // A fresh first page puts paging back at page 1, so the next load-more asks for
               // page 2.
               page=1;
               // A null or empty list shows emptyView as the footer; a list with entries removes
               // that footer.
               if(records!=null&&records.size()>0){
                   adapter.setFooterView(null);
               }else {
                   adapter.setFooterView(emptyView);
               }
               adapter.setRecords(records);
               adapter.notifyDataSetChanged();
           }
       }
    }

    /*loadmore*/
    final void loadNextPage() {
        // The next page is fetched; page is incremented once that page is appended.
        subscribe(domain.fetchInviteRecords(url, page + 1), tag + "_" + new Exception().getStackTrace()[0].getMethodName(), (Object vo)->{onMoreLoaded((InviteCodeVO) vo);}, (Action0) null, () -> stopLoadMore());
    }

    private void onMoreLoaded(InviteCodeVO vo) {
        appendRecords(vo);
    }
    private void appendRecords(InviteCodeVO vo) {
        if(vo!=null){
            if(vo.getTaskRecordInfo()!=null){
                List<ScoreRecordVO> listNew= vo.getTaskRecordInfo().getTaskRecordList();

                // Appending needs an existing list from a first page and at least one new record.
                // An empty reply leaves page unchanged, so the next load-more asks for the same
                // page again.
                if (records != null && listNew != null && listNew.size() > 0) {
                    records.addAll(listNew);
                    // Example: after a first page, page is 1 and load-more asks for 2. If page 2
                    // has records, page becomes 2 and the next request asks for 3.
                    page = page + 1;
                    adapter.setRecords(records);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
    /*stopRefreshing*/

    public void stopRefreshing() {
        // The null check covers the field after the injector's reset has cleared it.
        if (recyclerSwipe != null) {
            recyclerSwipe.setRefreshing(false);
        }
    }

    public void stopLoadMore()
    {
        // Called from the last callback given to subscribe in loadNextPage, so the load-more
        // indicator is cleared even when nothing is appended.
        if (recyclerSwipe != null)
            recyclerSwipe.setLoadMore(false);
    }
}
