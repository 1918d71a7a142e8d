/*
 * Shows one expert's profile: a header with avatar, name, introduction, tags, vote and follower
 * counts and three tabs (topics, live rooms, combinations), above a list backed by
 * ExpertDetailAdapter. onCreate reads expertId from the intent extras, builds the views and marks
 * the topic tab as current. Each onResume calls loadData, which POSTs for the expert, fills the
 * header, stores the three lists and shows the current tab's list; swipe refresh calls loadData
 * too. Pulling past the end calls loadMore, which appends the next page of the current tab only.
 * The follow button switches between addFollow and cancelFollow by followState, and addFollow may
 * log in again and retry.
 */
package torritec.com.easestock.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import torritec.com.easestock.API.CombinationListAPPAPI;
import torritec.com.easestock.API.ExpertDetailAPI;
import torritec.com.easestock.API.ExpertLiveroomListAPI;
import torritec.com.easestock.API.ExpertTopicListAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.CombinationListAPPVO;
import torritec.com.easestock.VO.CombinationListVO;
import torritec.com.easestock.VO.ExpertDetailVO;
import torritec.com.easestock.VO.LiveroomListVO;
import torritec.com.easestock.VO.LiveroomVO;
import torritec.com.easestock.VO.TopicListVO;
import torritec.com.easestock.VO.TopicVO;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.adapter.ExpertDetailAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CircleImageView;
import torritec.com.easestock.widget.LoginAlertDialog;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

public class ExpertDetailActivity extends BaseActivity {

    /**
     * appContext is the application singleton used for toasts, bitmap loading, preference flags
     * and the session store; context is this activity, checked with ActivityUtil.isAlive before a
     * callback touches any view.
     */
    MyAppContext appContext = MyAppContext.instance;
    Activity context = this;

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;

    @InjectView(R.id.back)
    LinearLayout back;

    @InjectView(R.id.follow)
    ImageView mFollow;

    @InjectView(R.id.follow_ll)
    LinearLayout mFollowLl;

    /**
     * Created in initViews and shown by loadData only while firstLoad is still true; both loadData
     * callbacks dismiss it.
     */
    ProgressHUD progressHud;

    ExpertDetailAdapter adapter;

    /**
     * Inflated from expert_detail_header in initViews and handed to the adapter again on every
     * successful load. The widgets from avatarView through the tab layouts are found inside it,
     * while the follow and chat-room controls come from the activity layout.
     */
    LinearLayout headerView;
    /**
     * Stays true until a load returns code 0, so the progress HUD appears on every attempt up to
     * the first successful one and never on later refreshes.
     */
    boolean firstLoad = true;
    BitmapUtils bitmapUtils;

    CircleImageView avatarView;
    public TextView nameView;
    public TextView introductionView;
    public TextView voteSumView;
    public TextView followSumView;
    public TextView tagListView;
    public TextView noContentView;
    LinearLayout tagLayout;
    LinearLayout addFollowBtnLayout;
    public TextView addFollowBtnText;
    public ImageView addFollowBtnIcon;
    LinearLayout enterChatRoomLayout;
    public TextView enterChatRoomText;

    public ImageView topicIcon;
    public ImageView liveroomIcon;
    public ImageView combinationIcon;
    public ImageView newChatFlagView;

    private LinearLayout topicTab;
    private LinearLayout liveroomTab;
    private LinearLayout combinationTab;
    private View selectedTabView;

    /**
     * Holds TAB_TOPIC, TAB_LIVEROOM or TAB_COMBINATION, or 0 before onCreate chooses one.
     * loadData, loadMore and selectTab all branch on it, and the tab click listeners change it.
     */
    int currentTab = 0;
    int TAB_TOPIC = 1;
    int TAB_LIVEROOM = 2;
    int TAB_COMBINATION = 3;

    private String expertId;
    /**
     * Holds the page number of the topic tab's last appended load-more. loadData multiplies it by
     * 20 to size its single page.
     */
    private int topicPageIndex = 1;
    /**
     * Last page fetched for each tab. They start at 1 because loadData supplies the first page;
     * loadMore asks for count + 1 and raises the count only when that page had items. Example:
     * after two appended topic pages topicPageCount is 3.
     */
    private int topicPageCount = 1;
    private int liveroomPageCount = 1;
    private int combinationPageCount = 1;

    /**
     * Arrives with the combination list in loadData and is passed to the adapter with every
     * combination list it is given.
     */
    String showType;
    /**
     * Set from isFollowing in loadData and flipped by addFollow or cancelFollow only after the
     * server returns code 0, so a click on the follow button always sends the request matching the
     * last confirmed state.
     */
    int followState = 0;//专家关注状态，0：未关注，1：已关注

    /**
     * Taken from the loadData response, then grown in place by loadMore and passed to the adapter
     * again after each append; a section missing from a response keeps the previous list.
     */
    List<TopicVO> topicList;
    List<LiveroomVO> liveroomList;
    List<CombinationListVO> combinationList;

    /**
     * True when the launch carried both a push task id and message id; loadData then adds src=push
     * to its request.
     */
    private boolean fromPush = false;

    /**
     * Private preference file that holds the remindFollowExpert flag, read and written through
     * appContext.getFlag and setFlag, so the follow reminder keeps appearing until the user
     * acknowledges it once.
     */
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_detail);
        ButterKnife.inject(this);

        // expertId comes from the extras; the views are set up and the topic tab marked current
        // only when extras are present.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            expertId = bundle.getString("expertId");
            String taskId = bundle.getString("taskid", "");
            String messageId = bundle.getString("messageid", "");
            // Only when both taskid and messageid are non-empty is the push SDK sent feedback
            // action 90002 and fromPush set; either one missing counts as a normal launch.
            if (!StringUtil.isEmpty((CharSequence) taskId) && !StringUtil.isEmpty((CharSequence) messageId)) {
                fromPush = true;
                PushManager.getInstance().sendFeedbackMessage(appContext, taskId, messageId, 90002);
            }

            initViews();
            // selectedTabView must point at topicTab so that the first click on another tab
            // re-enables it and restores its background in selectTab. No icon or listener changes
            // here, so the topic tab's starting look comes from the layout.
            currentTab = TAB_TOPIC;
            selectedTabView = topicTab;

        }
    }

    private void initViews() {
        progressHud = ProgressHUD.create(this, null, true, null);
        // INVISIBLE hides the follow_ll view while keeping its space in the layout.
        mFollowLl.setVisibility(View.INVISIBLE);

        preferences = getSharedPreferences("remindFollowExpert", Context.MODE_PRIVATE);

        bitmapUtils = BitmapHelp.getBitmapUtils(appContext);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Swipe refresh passes requestType 2 so the callbacks stop the refresh spinner; the call
        // is skipped if the activity is already finishing or gone.
        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (ActivityUtil.isAlive(context)) {
                    loadData(2);
                }
            }
        });

        // Load-more fetches the next page of the current tab only; loadMore's callbacks stop the
        // load-more indicator.
        recyclerSwipe.setLoadMoreListener(new MySwipeRefreshLoadLayout.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (ActivityUtil.isAlive(context)) {
                    loadMore();
                }
            }
        });

        // The adapter is set before the header exists; the header reaches it only through
        // setHeaderView on the first successful load.
        adapter = new ExpertDetailAdapter(appContext, this);
        recyclerView.setAdapter(adapter);


        // Inflated without a parent, so the header is given RecyclerView layout params explicitly:
        // full width and wrapped height.
        headerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.expert_detail_header, null);
        headerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        avatarView = (CircleImageView) headerView.findViewById(R.id.avatar);
        nameView = (TextView) headerView.findViewById(R.id.name);
        introductionView = (TextView) headerView.findViewById(R.id.introduction);
        tagLayout = (LinearLayout) headerView.findViewById(R.id.tag_ll);
        tagListView = (TextView) headerView.findViewById(R.id.tag_list);
        voteSumView = (TextView) headerView.findViewById(R.id.voteSum);
        followSumView = (TextView) headerView.findViewById(R.id.followSum);
        noContentView = (TextView) headerView.findViewById(R.id.no_content);
        topicIcon = (ImageView) headerView.findViewById(R.id.iv_topic);
        liveroomIcon = (ImageView) headerView.findViewById(R.id.iv_liveroom);
        combinationIcon = (ImageView) headerView.findViewById(R.id.iv_combination);
        topicTab = (LinearLayout) headerView.findViewById(R.id.tab_topic);
        liveroomTab = (LinearLayout) headerView.findViewById(R.id.tab_liveroom);
        combinationTab = (LinearLayout) headerView.findViewById(R.id.tab_combination);
        // These follow and chat-room controls are looked up in the activity layout, not in the
        // header.
        addFollowBtnLayout = (LinearLayout) findViewById(R.id.add_follow_btn_ll);
        enterChatRoomLayout = (LinearLayout) findViewById(R.id.enter_chat_room_ll);
        addFollowBtnText = (TextView) findViewById(R.id.add_follow_btn_txv);
        newChatFlagView = (ImageView) findViewById(R.id.newChatFlag_iv);
        addFollowBtnIcon = (ImageView) findViewById(R.id.add_follow_btn_img);
        enterChatRoomText = (TextView) findViewById(R.id.enter_chat_room_txv);
    }

    /**
     * Runs from onResume, so coming back from the big-picture or chat screens fetches the whole
     * page again, with requestType 1 and so no refresh spinner to stop.
     */
    private void loadFirstPageIfAllowed() {
        if (ActivityUtil.isAlive(context)) {
            loadData(1);
        }
    }

    /**
     * Bound to the back view by the view injector; behaves like the system back key.
     */
    @OnClick(R.id.back)
    public void onBackClick() {
        this.onBackPressed();
    }

    /**
     * requestType 1 is a plain load and 2 a swipe refresh; only 2 makes the callbacks stop the
     * refresh indicator. The response replaces the header, every list it contains and the
     * adapter's contents for the current tab.
     */
    final void loadData(final int requestType) {
        RequestParams params = ApiHelper.createParams();
        params.addBodyParameter("expertId", expertId);
        // With topicPageIndex at 2 after one load-more, pageSize is 40, so a reload brings back
        // the 40 topics already on screen instead of only the first 20.
        params.addBodyParameter("pageSize", String.valueOf(topicPageIndex * 20));
        if (fromPush) {
            params.addBodyParameter("src", "push");
        }

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.service.example/expert/getExpert", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                if (ActivityUtil.isAlive(context)) {
                    // Only the first loads show the blocking HUD; refreshes and resumes after a
                    // success rely on the swipe indicator or nothing.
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
                if (ActivityUtil.isAlive(context)) {
                    progressHud.dismiss();
                    // The refresh spinner is stopped only for swipe refreshes, before the response
                    // is examined, so an empty or error response still stops it.
                    if (requestType == 2 && recyclerSwipe != null) {
                        recyclerSwipe.setRefreshing(false);
                    }
                    if (!StringUtil.isEmpty(responseInfo.result)) {

                        // A non-zero code shows the not-found toast and leaves the header and
                        // lists as they were; only code 0 goes on to parse and clears firstLoad.
                        int errcode = HttpUtil.getCode(responseInfo.result);
                        if (errcode != 0) {
                            ActivityUtil.showToastText(appContext, getString(R.string.no_found));
                        }
                        if (errcode == 0) {
                            firstLoad = false;
                            final ExpertDetailVO expertDetailVO = ExpertDetailAPI.getAPIResult(responseInfo.result);
                            if (expertDetailVO != null) {

                                // The default avatar is configured before display so a failed
                                // thumbnail load shows it instead.
                                bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
                                bitmapUtils.display(avatarView, expertDetailVO.getAvatarThumb());
                                // Tapping the avatar opens BigPictureActivity with the full avatar
                                // URL rather than the thumbnail shown in the header.
                                avatarView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent();
                                        intent.setClass(context, BigPictureActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", String.valueOf(expertDetailVO.getAvatar()));
                                        intent.putExtras(bundle);
                                        startActivityForResult(intent, 1);
                                    }
                                });
                                nameView.setText(expertDetailVO.getNickname());
                                if (!StringUtil.isEmpty(expertDetailVO.getIntroduction())) {
                                    introductionView.setText(expertDetailVO.getIntroduction());
                                } else {
                                    introductionView.setText(getString(R.string.no_expert_introduction));
                                }

                                // Tags are joined with a two-space lead and ",  " between them:
                                // ["A", "B"] becomes "  A,  B". A null or empty list hides the
                                // whole tag row.
                                List<String> tagList = expertDetailVO.getTagList();
                                if (tagList != null && tagList.size() > 0) {
                                    String tagListJoin = "";
                                    for (int i = 0; i < tagList.size(); i++) {
                                        if (i == 0) {
                                            tagListJoin = "  " + tagList.get(i);
                                        } else {
                                            tagListJoin += ",  " + tagList.get(i);
                                        }
                                    }
                                    tagLayout.setVisibility(View.VISIBLE);
                                    tagListView.setText(tagListJoin);
                                } else {
                                    tagLayout.setVisibility(View.GONE);
                                }

                                voteSumView.setText(StringUtil.formatCount(String.valueOf(expertDetailVO.getVoteSum())));
                                followSumView.setText(StringUtil.formatCount(String.valueOf(expertDetailVO.getFollowSum())));

                                // An isFollowing value other than 0 or 1 leaves both the button
                                // and followState as they were.
                                if (expertDetailVO.getIsFollowing() == 0) {//未关注
                                    addFollowBtnText.setText(R.string.add_follow_something);
                                    addFollowBtnIcon.setImageResource(R.drawable.add_follow_btn_icon);
                                    followState = 0;
                                } else if (expertDetailVO.getIsFollowing() == 1) {//已关注
                                    addFollowBtnText.setText(R.string.added_follow_something);
                                    addFollowBtnIcon.setImageResource(R.drawable.added_follow_btn_icon);
                                    followState = 1;
                                }

                                // A chat room counts as ready only when the info exists and its id
                                // is positive; otherwise the entry is greyed and given an empty
                                // listener, which replaces any listener set by an earlier load
                                // that had a room.
                                if (expertDetailVO.getChatroomInfo() != null && expertDetailVO.getChatroomInfo().getChatroomId() > 0) {
                                    enterChatRoomText.setText(R.string.chatroom_join);//进入聊天室
                                    enterChatRoomText.setTextColor(getResources().getColor(R.color.g5));
                                    enterChatRoomLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent();
                                            intent.setClass(context, ChatActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("chatRoomId", String.valueOf(expertDetailVO.getChatroomInfo().getChatroomId()));
                                            intent.putExtras(bundle);
                                            startActivityForResult(intent, 1);
                                        }
                                    });
                                } else {
                                    enterChatRoomText.setText(R.string.chatroom_not_ready);
                                    enterChatRoomText.setTextColor(getResources().getColor(R.color.g9));
                                    enterChatRoomLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });
                                }

                                // The listener reads followState when clicked, not when bound, so
                                // it follows later changes made by addFollow and cancelFollow.
                                addFollowBtnLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (followState == 0) {
                                            addFollow();
                                        } else if (followState == 1) {
                                            cancelFollow();
                                        }
                                    }
                                });

                                adapter.setHeaderView(headerView);

                                // Each list is replaced only when the response includes it, and
                                // its tab gets a click listener only once such a section has
                                // arrived; until then tapping that tab does nothing.
                                if (expertDetailVO.getTopicInfo() != null && expertDetailVO.getTopicInfo().getTopicList() != null) {
                                    topicList = expertDetailVO.getTopicInfo().getTopicList();
                                    bindTopicTab();
                                }
                                if (expertDetailVO.getLiveroomInfo() != null && expertDetailVO.getLiveroomInfo().getLiveroomList() != null) {
                                    liveroomList = expertDetailVO.getLiveroomInfo().getLiveroomList();
                                    bindLiveroomTab();
                                }
                                if (expertDetailVO.getCombinationInfo() != null && expertDetailVO.getCombinationInfo().getCombinationList() != null) {
                                    combinationList = expertDetailVO.getCombinationInfo().getCombinationList();
                                    showType = expertDetailVO.getCombinationInfo().getShowType();
                                    bindCombinationTab();
                                }
                                adapter.setExpertInfo(expertDetailVO.getAvatarThumb(), expertDetailVO.getNickname());
                                // Refills the adapter for the tab currently shown. Each branch
                                // clears only the one list named there before setting its own list
                                // or the matching empty message, then refreshes.
                                if (currentTab == TAB_TOPIC) {
                                    adapter.clearLiveroomList();
                                    if (topicList != null && topicList.size() > 0) {
                                        noContentView.setVisibility(View.GONE);
                                        adapter.setTopicList(topicList);
                                    } else {
                                        noContentView.setVisibility(View.VISIBLE);
                                        noContentView.setText(getString(R.string.no_expert_topic));
                                    }
                                    adapter.refresh();
                                } else if (currentTab == TAB_LIVEROOM) {
                                    adapter.clearTopicList();
                                    if (liveroomList != null && liveroomList.size() > 0) {
                                        noContentView.setVisibility(View.GONE);
                                        adapter.setLiveroomList(liveroomList);
                                    } else {
                                        noContentView.setVisibility(View.VISIBLE);
                                        noContentView.setText(getString(R.string.no_expert_liveroom));
                                    }
                                    adapter.refresh();
                                } else if (currentTab == TAB_COMBINATION) {
                                    adapter.clearCombinationList();
                                    if (combinationList != null && combinationList.size() > 0) {
                                        noContentView.setVisibility(View.GONE);
                                        adapter.setCombinationList(combinationList, showType);
                                    } else {
                                        noContentView.setVisibility(View.VISIBLE);
                                        noContentView.setText(getString(R.string.no_expert_combination));
                                    }
                                    adapter.refresh();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // The failure toast is shown even when the activity is gone; only the HUD and
                // spinner updates are guarded.
                ActivityUtil.showToast(appContext, R.string.server_internal_error);
                if (ActivityUtil.isAlive(context)) {
                    progressHud.dismiss();
                    if (requestType == 2 && recyclerSwipe != null) {
                        recyclerSwipe.setRefreshing(false);
                    }
                }
            }
        });
    }

    /**
     * Asks the server to follow expertId. Code 0 flips followState, switches the button to the
     * followed look, may show the one-time reminder and raises the shown follower count. Code
     * 10011 logs in again with the stored session, and login calls addFollow once more on success.
     * Any other code shows the server's message.
     */
    public void addFollow() {
        RequestParams params = ApiHelper.createParams();
        params.addBodyParameter("expertId", expertId);

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.service.example/member/addFollowExpert", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (ActivityUtil.isAlive(context)) {
                    if (!StringUtil.isEmpty(responseInfo.result)) {
                        int errcode = HttpUtil.getCode(responseInfo.result);
                        if (errcode == 0) {//关注成功
                            followState = 1;

                            addFollowBtnText.setText(R.string.added_follow_something);
                            addFollowBtnIcon.setImageResource(R.drawable.added_follow_btn_icon);

                            // The reminder returns until the user taps its positive button, which
                            // stores the flag; because the dialog is cancelable, closing it with
                            // back or an outside tap leaves the flag unset.
                            if (!appContext.getFlag(preferences, "remindFollowExpert")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle("提示")
                                        .setMessage(String.format("关注该专家，同时加入该专家创建的聊天室"));
                                builder.setCancelable(true);
                                builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        appContext.setFlag(preferences, "remindFollowExpert", true);
                                        dialog.dismiss();
                                    }
                                });
                                builder.show();
                            }

                            // The count is parsed back from the text on screen: "12" becomes "13"
                            // before formatCount. If that text is not a plain integer,
                            // Integer.valueOf throws and the catch leaves the count as shown; an
                            // empty text becomes "1".
                            try {
                                String count = followSumView.getText().toString();
                                if (StringUtil.isEmpty(count)) {
                                    followSumView.setText("1");
                                } else {
                                    followSumView.setText(StringUtil.formatCount(String.valueOf(Integer.valueOf(count) + 1)));
                                }
                            } catch (Exception e) {
                                ;
                            }

                        } else if (errcode == 10011) {//用户未登录
                            // With no stored session the login is attempted with an empty username
                            // and password.
                            UserSession userSession = MyAppContext.instance.getAccountModule().getSessionStore().getSession();
                            String username = "";
                            String password = "";

                            if (userSession != null) {
                                username = userSession.getUsername();
                                password = userSession.getPasswordToken();
                            }
                            login(username, password);
                        } else {
                            ActivityUtil.showToastText(appContext, HttpUtil.getMessage(responseInfo.result));
                        }
                    }
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                ActivityUtil.showToast(appContext, R.string.server_internal_error);
            }
        });
    }

    /**
     * Logs in with a mobile number and password token, using loginType 1. On code 0 it saves the
     * session and calls addFollow again; a failure to save is ignored and the retry still happens.
     * Any other code clears the stored session and shows the login dialog for the follow action;
     * an empty response does nothing.
     */
    public void login(final String mobile, final String passwordToken) {
        RequestParams params = ApiHelper.createParams();
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("tokenPassword", passwordToken);
        params.addBodyParameter("loginType", String.valueOf(1));
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://passport.service.example/member/loginMobile", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (ActivityUtil.isAlive(context)) {
                    if (!StringUtil.isEmpty(responseInfo.result)) {
                        if (HttpUtil.getCode(responseInfo.result) == 0) {
                            try {
                                MyAppContext.instance.getAccountModule().getSessionStore().saveSession(mobile, passwordToken);
                            } catch (Exception e) {
                                ;
                            }
                            addFollow();
                        } else {
                            MyAppContext.instance.getAccountModule().getSessionStore().clearSession();
                            LoginAlertDialog.show(context, "关注专家");
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ActivityUtil.showToast(appContext, R.string.server_internal_error);
            }
        });
    }

    /**
     * Asks the server to unfollow expertId. Only code 0 changes anything: followState goes to 0,
     * the button returns to the add look and the shown count drops by one, "13" to "12"; other
     * codes and empty responses are silent.
     */
    public void cancelFollow() {
        RequestParams params = ApiHelper.createParams();
        params.addBodyParameter("expertId", expertId);

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.service.example/member/deleteFollowExpert", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (ActivityUtil.isAlive(context)) {
                    if (!StringUtil.isEmpty(responseInfo.result)) {
                        int errcode = HttpUtil.getCode(responseInfo.result);
                        if (errcode == 0) {
                            followState = 0;

                            addFollowBtnText.setText(R.string.add_follow_something);
                            addFollowBtnIcon.setImageResource(R.drawable.add_follow_btn_icon);

                            try {
                                String count = followSumView.getText().toString();
                                if (StringUtil.isEmpty(count)) {
                                    followSumView.setText("1");
                                } else {
                                    followSumView.setText(StringUtil.formatCount(String.valueOf(Integer.valueOf(count) - 1)));
                                }
                            } catch (Exception e) {
                                ;
                            }
                        }
                    }
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                ActivityUtil.showToast(appContext, R.string.server_internal_error);
            }
        });
    }

    /**
     * Installs the topic tab's click listener. A click marks the tab current, restyles the tabs,
     * empties the other two lists in the adapter and shows topicList or the empty-topic message.
     * The listener reads topicList when clicked, so later loads and appends are seen without
     * binding again.
     */
    final void bindTopicTab() {
        topicTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = TAB_TOPIC;
                selectTab(v);
                adapter.clearLiveroomList();
                adapter.clearCombinationList();
                if (topicList != null && topicList.size() > 0) {
                    noContentView.setVisibility(View.GONE);
                    adapter.setTopicList(topicList);
                } else {
                    noContentView.setVisibility(View.VISIBLE);
                    noContentView.setText(getString(R.string.no_expert_topic));
                }
                adapter.refresh();
            }
        });
    }

    /**
     * Same pattern for the live room tab: marks it current, clears topics and combinations in the
     * adapter, then shows liveroomList or the empty-live-room message.
     */
    final void bindLiveroomTab() {
        liveroomTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = TAB_LIVEROOM;
                selectTab(v);
                adapter.clearTopicList();
                adapter.clearCombinationList();
                if (liveroomList != null && liveroomList.size() > 0) {
                    noContentView.setVisibility(View.GONE);
                    adapter.setLiveroomList(liveroomList);
                } else {
                    noContentView.setVisibility(View.VISIBLE);
                    noContentView.setText(getString(R.string.no_expert_liveroom));
                }
                adapter.refresh();
            }
        });
    }

    /**
     * Same pattern for the combination tab; the list is set together with showType so the adapter
     * gets the display type from the last load.
     */
    final void bindCombinationTab() {
        combinationTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = TAB_COMBINATION;
                selectTab(v);
                adapter.clearTopicList();
                adapter.clearLiveroomList();
                if (combinationList != null && combinationList.size() > 0) {
                    noContentView.setVisibility(View.GONE);
                    adapter.setCombinationList(combinationList, showType);
                } else {
                    noContentView.setVisibility(View.VISIBLE);
                    noContentView.setText(getString(R.string.no_expert_combination));
                }
                adapter.refresh();
            }
        });
    }

    /**
     * Restyles the tabs after currentTab has already been set to the clicked tab. If a different
     * tab was selected before, it is re-enabled with the g3 background and the two icons other
     * than the current one get their inactive images; then the clicked tab is marked active.
     * Example: moving from topics to live rooms resets the topic and combination icons, then
     * lights the live room icon.
     */
    private void selectTab(View v) {
        if (selectedTabView != null && selectedTabView.getId() != v.getId()) {
            selectedTabView.setEnabled(true);
            selectedTabView.setBackgroundResource(R.color.g3);
            if (currentTab == TAB_TOPIC) {
                liveroomIcon.setImageResource(R.drawable.liveroom_un);
                combinationIcon.setImageResource(R.drawable.expert_combination_un);
            } else if (currentTab == TAB_LIVEROOM) {
                topicIcon.setImageResource(R.drawable.topic_un);
                combinationIcon.setImageResource(R.drawable.expert_combination_un);
            } else if (currentTab == TAB_COMBINATION) {
                topicIcon.setImageResource(R.drawable.topic_un);
                liveroomIcon.setImageResource(R.drawable.liveroom_un);
            }
        }
        // A disabled tab ignores taps, so clicking the tab already shown does nothing until
        // another tab is chosen.
        v.setEnabled(false);
        selectedTabView = v;
        selectedTabView.setBackgroundResource(R.color.white);
        if (currentTab == TAB_TOPIC) {
            topicIcon.setImageResource(R.drawable.topic);
        } else if (currentTab == TAB_LIVEROOM) {
            liveroomIcon.setImageResource(R.drawable.liveroom);
        } else if (currentTab == TAB_COMBINATION) {
            combinationIcon.setImageResource(R.drawable.expert_combination);
        }
    }

    final void loadMore() {
        String url = "";
        // The topicPageIndex default and the empty url stay only when currentTab matches none of
        // the three tabs.
        int pageNumber = topicPageIndex;
        if (currentTab == TAB_TOPIC) {
            url = "https://data.service.example/topic/expertTopicList";
            pageNumber = topicPageCount + 1;
        } else if (currentTab == TAB_LIVEROOM) {
            url = "https://data.service.example/topic/expertLiveroomList";
            pageNumber = liveroomPageCount + 1;
        } else if (currentTab == TAB_COMBINATION) {
            url = "https://data.service.example/combination/expertCombinationListAPP";
            pageNumber = combinationPageCount + 1;
        }

        RequestParams params = ApiHelper.createParams();
        params.addBodyParameter("pageNumber", String.valueOf(pageNumber));
        // Load-more pages are always 20 items, matching the multiplier loadData uses for topics,
        // so page n + 1 starts right after the items already shown.
        params.addBodyParameter("pageSize", String.valueOf(20));
        params.addBodyParameter("expertId", expertId);

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (ActivityUtil.isAlive(context)) {
                    if (recyclerSwipe != null) {
                        // The load-more indicator is stopped before the result is checked, so it
                        // also stops on empty or error responses.
                        recyclerSwipe.setLoadMore(false);
                    }
                    if (!StringUtil.isEmpty(responseInfo.result)) {
                        if (HttpUtil.getCode(responseInfo.result) == 0) {
                            if (currentTab == TAB_TOPIC) {
                                TopicListVO topicListVO = ExpertTopicListAPI.getAPIResult(responseInfo.result);
                                if (topicListVO != null) {
                                    List<TopicVO> topicListNextPage = topicListVO.getTopicList();
                                    // An empty or missing next page leaves the counts unchanged,
                                    // so the next pull asks for the same page again; a list never
                                    // loaded by loadData is not appended to.
                                    if (topicList != null && topicListNextPage != null && topicListNextPage.size() > 0) {
                                        topicList.addAll(topicListNextPage);
                                        // topicPageIndex is kept equal to topicPageCount so a
                                        // later loadData asks for every appended topic; the live
                                        // room and combination counts have no such link and do not
                                        // affect loadData.
                                        topicPageIndex = ++topicPageCount;
                                        adapter.setTopicList(topicList);
                                        adapter.refresh();
                                    }
                                }
                            } else if (currentTab == TAB_LIVEROOM) {
                                LiveroomListVO liveroomListVO = ExpertLiveroomListAPI.getAPIResult(responseInfo.result);
                                if (liveroomListVO != null) {
                                    List<LiveroomVO> liveroomListNextPage = liveroomListVO.getLiveroomList();
                                    if (liveroomList != null && liveroomListNextPage != null && liveroomListNextPage.size() > 0) {
                                        liveroomList.addAll(liveroomListNextPage);
                                        liveroomPageCount++;
                                        adapter.setLiveroomList(liveroomList);
                                        adapter.refresh();
                                    }
                                }
                            } else if (currentTab == TAB_COMBINATION) {
                                CombinationListAPPVO combinationListVO = CombinationListAPPAPI.getAPIResult(responseInfo.result);
                                if (combinationListVO != null) {
                                    List<CombinationListVO> combinationListNextPage = combinationListVO.getCombinationList();
                                    if (combinationList != null && combinationListNextPage != null && combinationListNextPage.size() > 0) {
                                        combinationList.addAll(combinationListNextPage);
                                        combinationPageCount++;
                                        adapter.setCombinationList(combinationList, showType);
                                        adapter.refresh();
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // The failure toast shows even if the activity is gone; only the indicator reset
                // is guarded.
                ActivityUtil.showToast(appContext, R.string.server_internal_error);
                if (ActivityUtil.isAlive(context)) {
                    if (recyclerSwipe != null) {
                        recyclerSwipe.setLoadMore(false);
                    }
                }
            }
        });
    }

    /**
     * Reloads on every resume, including the first one after onCreate, which is where the initial
     * data comes from.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadFirstPageIfAllowed();
    }
}
