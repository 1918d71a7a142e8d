/*
 * Shows a chat room's announcements in a pull-to-refresh list, with an add button for the room
 * owner. The chatRoomId and IsOwner extras drive everything, and initViews must run before any
 * load because it creates the progress HUD and the adapter. Every onResume reloads the newest page
 * through loadAnnouncements(1), and pull-to-refresh runs the same request with type 2. Scrolling
 * past the end calls loadMoreAnnouncements, which asks for older entries before lastAnnouncementId
 * and puts them above the current rows. Both paths share the announcements list, which the adapter
 * displays, and the lastAnnouncementId cursor.
 */
package torritec.com.easestock.ui;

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
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.adapter.ChatNoticeAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

public class ChatNoticeActivity extends BaseActivity {

    @InjectView(R.id.text_title)
    TextView title;
    @InjectView(R.id.button_title_bar_right_image)
    ImageView mButtonTitleBarRightImage;
    @InjectView(R.id.button_back)
    ImageView back;

    @InjectView(R.id.button_title_bar_right_text)
    TextView mButtonTitleBarRightText;
    @InjectView(R.id.no_content)
    TextView mNoContent;
    /**
     * Application-wide context, used for toasts and passed to the adapter.
     */
    MyAppContext appContext = MyAppContext.instance;
    /**
     * Alias of this activity; the network callbacks check it with ActivityUtil.isAlive before
     * touching any view.
     */
    Activity activity = this;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;
    ProgressHUD progressHud;
    /**
     * The same list object is handed to the adapter, so changes made here show up after
     * notifyDataSetChanged.
     */
    List<AnnouncementVO> announcements;
    ChatNoticeAdapter adapter;
    /**
     * The HUD appears only while this is true, and only a successful first load clears it. After a
     * failure, the next resume still shows the HUD.
     */
    boolean isFirstLoad = true;
    private int page = 1;
    String chatRoomId;
    /**
     * Id of the oldest announcement loaded so far, sent as beforeId. It stays 0 until a non-empty
     * page arrives.
     */
    long lastAnnouncementId;
    /**
     * 0 means not the owner. The adapter also receives this value.
     */
    private int isOwner = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycler_list_header);
        ButterKnife.inject(this);
        // Without extras, none of the setup below runs, including initViews.
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            chatRoomId = bundle.getString("chatRoomId");
            // Bundle.getInt returns 0 when the key is absent, so a missing IsOwner is treated as
            // not the owner.
            isOwner = bundle.getInt("IsOwner");
            // only the owner may post new announcements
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
                public void onClick(View v) {
                    Intent i = new Intent();
                    i.setClass(ChatNoticeActivity.this, AddChatNoticeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("chatRoomId", chatRoomId);
                    i.putExtras(bundle);
                    // When the add screen closes, onResume runs again and reloads the list, so a
                    // new announcement appears without any result handling here.
                    startActivityForResult(i, 1);
                }
            });
            initViews();
        }
    }

    private void initViews(){
        // loadAnnouncements shows and dismisses this HUD, so it must exist before the first resume
        // load.
        progressHud = ProgressHUD.create(activity, null, true, null);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (ActivityUtil.isAlive(activity)){
                    // Type 2 tells the callbacks to stop the refresh spinner when the request
                    // finishes.
                    loadAnnouncements(2);
                }
            }
        });
        recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (ActivityUtil.isAlive(activity)){
                    loadMoreAnnouncements();
                }
            }
        });
        adapter = new ChatNoticeAdapter(appContext, activity, isOwner);
        recyclerView.setAdapter(adapter);
    }

    /**
     * A page is fetched only while the activity is alive. Each call replaces the whole list with
     * the newest page.
     */
    private void loadIfActive(){
        if (ActivityUtil.isAlive(activity)){
            loadAnnouncements(1);
        }
    }
        @OnClick(R.id.button_back)
        public void onBackClick() {
        onBackPressed();
    }

    // type 1: initial load, type 2: pull-to-refresh
    final void loadAnnouncements(final int type) {
        RequestParams params = ApiHelper.createParams();
        // No beforeId is sent, so the server returns the newest page.
        params.addBodyParameter("chatroomId", chatRoomId);
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.chatapp.example/chatroom/announcementList", params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                // Only the first load blocks the screen with the HUD; later refreshes rely on the
                // swipe spinner.
                if (ActivityUtil.isAlive(activity) && isFirstLoad) {
                    progressHud.show();
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (ActivityUtil.isAlive(activity)){
                    progressHud.dismiss();
                    isFirstLoad = false;
                    // The spinner is stopped before the response is parsed, so it clears even when
                    // the body is rejected.
                    if (type == 2 && recyclerSwipe != null) {
                        recyclerSwipe.setRefreshing(false);
                    }
                    // The body must be non-empty and carry result code 0. Otherwise the screen
                    // keeps its previous rows.
                    if (!StringUtil.isEmpty((CharSequence) responseInfo.result) && HttpUtil.getResultCode(responseInfo.result) == 0){
                        AnnouncementListVO result = AnnouncementListAPI.getAPIResult(responseInfo.result);
                        if (result != null){
                            // This list is added to later by load-more, so reverse and addAll
                            // need it to be mutable.
                            announcements = result.getAnnouncementList();
                            if (announcements != null && announcements.size() > 0){
                                // remembered before reversing; used as the paging cursor
                                lastAnnouncementId = announcements.get(announcements.size() - 1).getAnnouncementId();
                                Collections.reverse(announcements);
                                mNoContent.setVisibility(View.GONE);
                                recyclerSwipe.setVisibility(View.VISIBLE);
                                adapter.setAnnouncements(announcements);
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty page replaces the list with the no-content text. The
                                // cursor keeps its earlier value.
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
                ActivityUtil.showToast(appContext, R.string.server_internal_error);
                if (ActivityUtil.isAlive(activity)){
                    progressHud.dismiss();
                    if (type == 2 && recyclerSwipe != null) {
                        recyclerSwipe.setRefreshing(false);
                    }
                }
            }
        });
    }

    /**
     * Requests the page before lastAnnouncementId and adds it above the current rows.
     */
    final void loadMoreAnnouncements() {
        RequestParams params = ApiHelper.createParams();

        // The page counter is advanced here but is not sent with the request.
        page += 1;
        params.addBodyParameter("chatroomId", chatRoomId);
        // The cursor is converted with String.valueOf, so before any first page this sends "0".
        params.addBodyParameter("beforeId", String.valueOf(lastAnnouncementId));
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.chatapp.example/chatroom/announcementList", params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (ActivityUtil.isAlive(activity)) {
                    if (recyclerSwipe != null) {
                        // The load-more indicator is cleared before the response is checked, so a
                        // rejected body does not leave it spinning.
                        recyclerSwipe.setLoadMore(false);
                    }
                    if (!StringUtil.isEmpty((CharSequence) responseInfo.result) && HttpUtil.getResultCode(responseInfo.result) == 0) {
                        AnnouncementListVO result = AnnouncementListAPI.getAPIResult(responseInfo.result);
                        if (result != null) {
                            List<AnnouncementVO> lastAnnouncements = result.getAnnouncementList();
                            // A page is dropped if no first page has loaded yet. Example: the
                            // cursor is a and the server returns [y, x], newest first. The cursor
                            // becomes x and the rows become [x, y, a, b, c].
                            if (announcements != null && lastAnnouncements != null && lastAnnouncements.size() > 0) {
                                lastAnnouncementId = lastAnnouncements.get(lastAnnouncements.size() - 1).getAnnouncementId();
                                Collections.reverse(lastAnnouncements);
                                // Inserting at index 0 keeps the list ordered oldest to newest
                                // from top to bottom.
                                announcements.addAll(0, lastAnnouncements);
                                // The adapter gets the same list back and redraws fully rather
                                // than only the inserted range.
                                adapter.setAnnouncements(announcements);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
              ActivityUtil.showToast(appContext, R.string.server_internal_error);
                // A failure leaves the cursor unchanged, so the next load-more asks for the same
                // beforeId again.
                if (ActivityUtil.isAlive(activity) && recyclerSwipe != null) {
                    recyclerSwipe.setLoadMore(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload runs on every return to this screen, including after AddChatNoticeActivity
        // closes, and resets the list to the newest page.
        loadIfActive();
    }
}
