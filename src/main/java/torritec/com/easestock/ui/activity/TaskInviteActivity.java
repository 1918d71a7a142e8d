/*
 * Shows the invite-friends screen: a header with the user's invite code, reward text and two share
 * buttons, above a paged list of task records. Each onResume and each swipe refresh fetches the
 * invite code; its response fills the header, replaces the list with its first records and resets
 * pageNumber to 1. Load-more fetches page pageNumber + 1 and appends its records, raising
 * pageNumber only when records arrive. A swipe refresh stops its spinner in onInviteCodeLoaded,
 * while load-more hands stopLoadMore to subscribe as its last callback.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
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
import torritec.com.easestock.util.ShareUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class TaskInviteActivity extends BaseActivity2 {

    private final String logTag = getClass().getSimpleName();
    private MyAppContext appContext = MyAppContext.instance;
    Activity activity = this;


    @InjectView(R.id.button_back)
    ImageView back;
    @InjectView(R.id.text_title)
    TextView title;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;
    @InjectView(R.id.button_title_bar_right_text)
    TextView mButtonTitleBarRightText;
    @InjectView(R.id.no_content)
    TextView mNoContent;

    private TaskCompleteListAdapter adapter;


    /**
     * Raised once a load-more page is appended, so the first load-more asks for page 2. The
     * invite-code response carries the first records itself.
     */
    private int pageNumber = 1;
    private String inviteUrl = "";
    private TextView headerTxText,inviteValueText;
    private ImageView shareWxFriendsButton, shareWxCircleButton;
    LinearLayout headerView, noContentView;
    private List<ScoreRecordVO> taskRecords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.inject needs this layout set first, since it looks up the injected ids in
        // it.
        setContentView(R.layout.recycler_list_header);
        ButterKnife.inject(this);
        title.setText("邀请好友赚积分");
        inviteUrl = "https://api.market-data.example/member/getInviteCode";
        initViews();
    }

    private void initViews() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipes on a finishing activity send no request.
                if (ActivityUtil.isActivityAlive(activity)) {
                    // The 2 marks a swipe refresh, so onInviteCodeLoaded stops the refresh
                    // spinner; onResume passes 1 and leaves the spinner alone.
                    requestInviteCode(2);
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
        adapter = new TaskCompleteListAdapter(activity,2);
        recyclerView.setAdapter(adapter);
        //初始化header和footerView
        headerView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_invite_header, null);
        headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ActivityUtil.dpToPx(appContext, 188.0F)));
        headerTxText=(TextView)headerView.findViewById(R.id.header_tx);
        inviteValueText=(TextView)headerView.findViewById(R.id.invite_value);
        shareWxCircleButton = (ImageView)headerView.findViewById(R.id.share_to_wx_circle);
        shareWxFriendsButton = (ImageView)headerView.findViewById(R.id.share_to_wx_friends);
        // Kept ready and used as the adapter footer when a fetched first page comes back empty.
        noContentView = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.no_content_layout,null);
        noContentView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    /**
     * Called from every onResume, so returning to the screen reloads the header and the first page
     * of records.
     */
    private void refreshIfOnline() {
        if (ActivityUtil.isActivityAlive(activity)) {
            requestInviteCode(1);
        }
    }

    @OnClick(R.id.button_back)
    public void back() {
        onBackPressed();
    }

    private void requestInviteCode(final int from) {
        // The request name is logTag plus the name of the method that builds the exception, here
        // requestInviteCode, read from the top stack frame.
        subscribe(domain.fetchInviteCode(inviteUrl), logTag + "_" + new Exception().getStackTrace()[0].getMethodName(),
                o -> onInviteCodeLoaded(from,o));
    }

    private void onInviteCodeLoaded(int from, InviteCodeVO result) {
        bindInviteCode(result);
        if (from == 2) {
            stopRefreshing(); //cancel swipe refresh
        }
    }
    private void bindInviteCode(final InviteCodeVO vo) {
        // A null result leaves the header, list and share buttons as they were.
        if (vo == null) return;
        if(vo.getRewardScore() != null){
            headerTxText.setText(vo.getRewardScore().getDisplay());
        }
        inviteValueText.setText(vo.getInviteCode());
        // The share listeners capture this vo, so each new result replaces them with ones that
        // share its code and link.
        shareWxFriendsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.postToFriends(                activity,
                        getResources().getString(R.string.invite_share_title),
                        getResources().getString(R.string.invite_share_content) + vo.getInviteCode(),
                        vo.getShareUrl());
            }
        });
        shareWxCircleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.postToCircle(                activity,
                        getResources().getString(R.string.invite_share_content) + vo.getInviteCode(),
                        getResources().getString(R.string.invite_share_content) + vo.getInviteCode(),
                        vo.getShareUrl());
            }
        });

        adapter.setHeaderView(headerView);
        // Without record info the list and pageNumber stay as they were; with it, the list is
        // replaced and paging restarts.
        if(vo.getTaskRecordInfo()!=null){
            taskRecords = vo.getTaskRecordInfo().getTaskRecordList();
            pageNumber = 1;
            // An empty or null list shows noContentView as footer; any record removes it, so 3
            // records give no footer.
            if(taskRecords != null && taskRecords.size() > 0){
                adapter.setFooterView((View)null);
            }else{
                adapter.setFooterView(noContentView);
            }
            adapter.setRecords(taskRecords);
            adapter.notifyDataSetChanged();
        }
    }

    final void loadNextPage() {
        // Asks for the page after the last one appended: right after a bind pageNumber is 1, so
        // this asks for page 2. No error handler is passed.
        subscribe(domain.fetchInviteRecords(inviteUrl, pageNumber + 1), logTag + "_" + new Exception().getStackTrace()[0].getMethodName(),
                o -> onNextPageLoaded(o), (Action0) null, () -> stopLoadMore());
    }

    private void onNextPageLoaded(InviteCodeVO result) {
        appendTaskRecords(result);
    }
    private void appendTaskRecords(final InviteCodeVO vo){
        if(vo!=null && vo.getTaskRecordInfo()!=null){
            List<ScoreRecordVO> tmpList = vo.getTaskRecordInfo().getTaskRecordList();
            // Records are only appended onto a list kept from an earlier bind; if that bind
            // brought no list, the page is dropped. An empty page leaves pageNumber unchanged, so
            // the next load-more asks for the same page again. Example: pageNumber 1, page 2
            // returns 10 records, the list grows by 10 and pageNumber becomes 2.
            if(taskRecords!=null && tmpList!=null && tmpList.size()>0){
                taskRecords.addAll(tmpList);
                pageNumber++;
                adapter.setRecords(taskRecords);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshIfOnline();
    }

    public void stopRefreshing() {
        if (recyclerSwipe != null) {
            recyclerSwipe.setRefreshing(false);
        }
    }

    public void stopLoadMore() {
        if (recyclerSwipe != null) {
            recyclerSwipe.setLoadMore(false);
        }
    }


}
