/*
 * Shows a chat room's announcements with pull-to-refresh and load-more. onCreate reads the room id
 * and owner flag from the intent extras, then sets up the title bar and, through initList, the
 * recycler view, swipe layout and adapter. Each onResume calls loadAnnouncements, which replaces
 * the list with one freshly fetched batch. Load-more calls loadNextPage, which asks for items
 * before lastAnnouncementId and puts them in front. Both requests drop blank-content items,
 * reverse the batch and write to the announcements list that the adapter also holds, and owners
 * get a button that opens AddChatNoticeActivity.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.Collections;
import java.util.List;

import torritec.com.easestock.API.AnnouncementListAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.AnnouncementListVO;
import torritec.com.easestock.VO.AnnouncementVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.adapter.ChatroomNoticeAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

public class ChatroomNoticeActivity extends BaseActivity {

    @InjectView(R.id.button_back)
    ImageView back;

    @InjectView(R.id.text_title)
    TextView title;

	@InjectView(R.id.button_title_bar_right_image)
    ImageView mButtonTitleBarRightImage;
    @InjectView(R.id.button_title_bar_right_text)
    TextView mButtonTitleBarRightText;

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;

    @InjectView(R.id.no_content)
    TextView mNoContent;

    /**
     * Created in initList, so it is set only when the intent had extras; shown on a first load and
     * dismissed on each reply while the activity is alive.
     */
    ProgressHUD progressHud;


    /**
     * List from the latest full load, filtered and reversed; it is shared with the adapter and
     * grown in place by loadNextPage.
     */
    List<AnnouncementVO> announcements;
    ChatroomNoticeAdapter adapter;

    MyAppContext appContext9 = MyAppContext.instance;

    /**
     * Outer instance kept for the isActivityAlive checks inside the listeners and request
     * callbacks.
     */
    Activity activity = ChatroomNoticeActivity.this;

    /**
     * Cleared only by a successful reply, so the progress HUD keeps appearing on each load until
     * one succeeds.
     */
    boolean firstLoad = true;

    /**
     * Room id from the extras; it is sent as chatroomId in both requests and passed on to
     * AddChatNoticeActivity.
     */
    String chatRoomId;

    private int page = 1;

    /**
     * Id of the last item of the last batch, as the server sent it, before reversal. Sent as
     * beforeId to fetch the next page, and still 0 if no load has succeeded.
     */
    long lastAnnouncementId;

    // 是否是管理员，只有管理员有权限创建公告。
    private int isOwner = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_list_header);
        ButterKnife.inject(this);

        // Everything below, including the list setup in initList, runs only when the
        // intent carries extras.
        Bundle args = getIntent().getExtras();
        if (args != null) {
            chatRoomId = args.getString("chatRoomId");
            // getInt returns 0 when the key is absent, so a missing flag counts as not owner and
            // hides the add button.
            isOwner = args.getInt("IsOwner");
            // 只有群主才有权限创建公告-----------------------------------------------
            if (isOwner == 0) {
            	mButtonTitleBarRightImage.setVisibility(View.GONE);
            } else {
            	mButtonTitleBarRightImage.setVisibility(View.VISIBLE);
            }
            title.setText("公告");
            mButtonTitleBarRightText.setVisibility(View.GONE);
            mButtonTitleBarRightImage.setImageResource(R.drawable.new_notice);
            mButtonTitleBarRightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(ChatroomNoticeActivity.this, AddChatNoticeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("chatRoomId", chatRoomId);
                    intent.putExtras(bundle);
                    // Request code 1. Coming back from AddChatNoticeActivity resumes this
                    // activity, and onResume reloads the list.
                    startActivityForResult(intent, 1);
                }
            });
            initList();
        }
    }

    private void initList() {
        progressHud = ProgressHUD.create(this, null, true, null);

        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Pull-to-refresh uses mode 2, which tells the callbacks to stop the refreshing indicator.
        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                if (ActivityUtil.isActivityAlive(activity)) {
                    loadAnnouncements(2);
                }

            }
        });

        // Load-more goes through loadNextPage, whose callbacks stop the load-more indicator.
        recyclerSwipe.setOnLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
            @Override
            public void onLoadMore() {

                if (ActivityUtil.isActivityAlive(activity)) {
                    loadNextPage();
                }

            }
        });


        adapter = new ChatroomNoticeAdapter(appContext9, ChatroomNoticeActivity.this, isOwner);

        recyclerView.setAdapter(adapter);
    }

    /**
     * Mode 1 leaves the swipe indicator alone, since no pull started this load.
     */
    private void loadOnResume() {
        if (ActivityUtil.isActivityAlive(activity)) {
            loadAnnouncements(1);
        }
    }

    @OnClick(R.id.button_back)
    public void onBackClicked() {
        onBackPressed();
    }



    /**
     * mode is 1 for a resume load and 2 for pull-to-refresh, and it only decides whether the
     * callbacks reset the refreshing state. The request sends just chatroomId with no beforeId,
     * and a usable reply replaces the list instead of adding to it.
     */
    final void loadAnnouncements(final int mode) {

        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("chatroomId", chatRoomId);

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.sample-host.example/chatroom/announcementList",
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {

                        // The HUD is shown only while firstLoad holds, so later resumes and
                        // refreshes load without it.
                        if (ActivityUtil.isActivityAlive(activity) && firstLoad) {
                            progressHud.show();
                        }

                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {

                        if (ActivityUtil.isActivityAlive(activity)) {
                            progressHud.dismiss();
                            firstLoad = false;
                            if (mode == 2 && recyclerSwipe != null) {
                                recyclerSwipe.setRefreshing(false);
                            }

                            String responseString = responseInfo.result;

                            // On a blank body or a non-success code nothing else changes: the old
                            // list and the visibility of its views stay as they were.
                            if (!StringUtil.isBlank(responseString)
                                    && HttpUtil.getRetCode(responseString) == ReturnCode.SUCCESS) {

                                AnnouncementListVO announcementListVO = AnnouncementListAPI.getAPIResult(responseString);
                                if (announcementListVO != null) {
                                    announcements = announcementListVO.getAnnouncementList();
                                    if (announcements != null) {
                                        // 过滤空公告的数据 内容为空不显示
                                        for(int i=announcements.size()-1;i>=0;i--) {
                                            if (StringUtil.isBlank(announcements.get(i).getContent())) {
                                                announcements.remove(i);
                                            }
                                        }
                                    }
                                    if (announcements != null && announcements.size()>0) {
                                        // Taken before reversing. For server ids [9, 8, 7] this
                                        // stores 7, and the list shows [7, 8, 9].
                                        lastAnnouncementId = announcements.get(announcements.size() - 1).getAnnouncementId();
                                        Collections.reverse(announcements);
                                        // A non-empty batch shows the list and hides the
                                        // no-content text, undoing an earlier empty result.
                                        mNoContent.setVisibility(View.GONE);
                                        recyclerSwipe.setVisibility(View.VISIBLE);
                                        // The adapter gets this same list object, which
                                        // loadNextPage later adds to.
                                        adapter.setAnnouncements(announcements);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // An empty batch, or one whose items were all blank, hides
                                        // the list and shows the no-content text. announcements is
                                        // left as that empty list, or null.
                                        mNoContent.setVisibility(View.VISIBLE);
                                        mNoContent.setText(getString(R.string.no_content));
                                        recyclerSwipe.setVisibility(View.GONE);
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // The toast goes through the application context, so it is shown whether
                        // or not the activity is alive; the HUD and indicator are touched only
                        // when it is.
                        ActivityUtil.showToast(appContext9, R.string.server_internal_error);
                        if (ActivityUtil.isActivityAlive(activity)) {
                            progressHud.dismiss();
                            if (mode == 2 && recyclerSwipe != null) {
                                recyclerSwipe.setRefreshing(false);
                            }
                        }
                    }
                });
    }

    /**
     * Requests announcements before lastAnnouncementId and adds them to the start of the current list.
     */
    final void loadNextPage()
    {
        RequestParams params = ApiHelper.baseParams();
        page++;
        params.addBodyParameter("chatroomId", chatRoomId);
        // beforeId tells the server where the previous batch ended. A refresh resets it to the
        // oldest item of the new first batch.
        params.addBodyParameter("beforeId", String.valueOf(lastAnnouncementId));
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.sample-host.example/chatroom/announcementList",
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
                        if (ActivityUtil.isActivityAlive(activity)) {
                            if (recyclerSwipe != null) {
                                // The load-more indicator is stopped on every live reply, before
                                // the body is checked.
                                recyclerSwipe.setLoadMore(false);
                            }

                            String responseString = responseInfo.result;

                            if (!StringUtil.isBlank(responseString)
                                    && HttpUtil.getRetCode(responseString) == ReturnCode.SUCCESS) {

                                // A null parse result leaves the current list unchanged.
                                AnnouncementListVO announcementListVO = AnnouncementListAPI.getAPIResult(responseString);
                                if (announcementListVO != null) {
                                    List<AnnouncementVO> _announcements;
                                    _announcements = announcementListVO.getAnnouncementList();
                                    // 过滤空公告的数据 内容为空不显示
                                    if (_announcements != null) {
                                        for(int i=_announcements.size()-1;i>=0;i--) {
                                            if (StringUtil.isBlank(_announcements.get(i).getContent())) {
                                                _announcements.remove(i);
                                            }
                                        }
                                    }
                                    // Adding needs a list from an earlier full load. If
                                    // announcements is null, this page is dropped.
                                    if (announcements != null && _announcements != null && _announcements.size() > 0) {


                                        // With the list [7, 8, 9] and lastAnnouncementId 7, a
                                        // batch [6, 5, 4] stores 4 and is reversed to [4, 5, 6],
                                        // and the list becomes [4, 5, 6, 7, 8, 9].
                                        lastAnnouncementId = _announcements.get(_announcements.size() - 1).getAnnouncementId();
                                        Collections.reverse(_announcements);
                                        // The reversed batch holds older items, so it goes before
                                        // the existing ones.
                                        announcements.addAll(0, _announcements);
                                        // Hands the grown list to the adapter again and redraws
                                        // every row.
                                        adapter.setAnnouncements(announcements);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // As in the full load, the toast does not depend on the activity being
                        // alive.
                        ActivityUtil.showToast(appContext9, R.string.server_internal_error);
                        if (ActivityUtil.isActivityAlive(activity) && recyclerSwipe != null) {
                            recyclerSwipe.setLoadMore(false);
                        }
                    }
                });



    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first start, so the list is fetched here rather
        // than in onCreate.
        loadOnResume();
    }
}
