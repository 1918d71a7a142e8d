/*
 * Runs one chat room screen: it reads the room id from the launching intent, joins the room over a
 * shared socket, and loads the message list through a retrying observable. Live traffic comes
 * through two channels. The socket delivers room-info updates, and an RxBus notification stream
 * delivers new chats and announcements, each filtered by room id. Outgoing messages go over HTTP
 * POST, including text, emoji spans, one photo, or a picked stock, theme or combination, while
 * swipe-to-refresh pages older messages in by cursor. Shared preferences remember per-room state
 * across launches: the last seen announcement, whether the vote popup and notice snackbar already
 * appeared, and the newest chat time per room.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.androidadvance.topsnackbar.TSnackbar;
import com.igexin.sdk.PushManager;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.Constants;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.AnnouncementVO;
import torritec.com.easestock.VO.ChatList;
import torritec.com.easestock.VO.ChatRoomVO;
import torritec.com.easestock.VO.ChatVO;
import torritec.com.easestock.VO.ChatroomInfoReturn;
import torritec.com.easestock.VO.CombinationListVO;
import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.MemberInfo;
import torritec.com.easestock.VO.NotificationResult;
import torritec.com.easestock.VO.StockDetailVO;
import torritec.com.easestock.VO.ThemeListVO;
import torritec.com.easestock.VO.event.NotificationEvent;
import torritec.com.easestock.base.base2.BaseActivity2;
import torritec.com.easestock.base.base3.RxBus;
import torritec.com.easestock.dao.impl.UserNotificationDao;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.network.EStockSocket;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.service.PollingAPIHelper;
import torritec.com.easestock.ui.adapter.ChatroomAdapter;
import torritec.com.easestock.ui.adapter.EmojiAdapter;
import torritec.com.easestock.ui.adapter.EmojiViewChatroomPagerAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.FileUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.util.TimeUtils;
import torritec.com.easestock.widget.ChatRoomVotePopupWindow;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;
import torritec.com.easestock.widget.TipsPopupWindow;
import torritec.com.easestock.widget.photoPicker.PhotoPickerIntent;
import torritec.com.easestock.widget.photoPicker.SelectModel;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.observers.Subscribers;

/**
 * Implements the emoji fragment callbacks so a library emoji keyboard can type into and delete
 * from the same input box that the custom emoji pager writes to.
 */
public class ChatroomActivity extends BaseActivity2 implements EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    /**
     * Kept so anonymous listeners and lambdas can pass the activity where a Context or Activity is
     * required.
     */
    ChatroomActivity self = this;

    private String chatroomName = "";
    /**
     * Room id kept as a string from the intent extras and parsed to long wherever the socket,
     * domain or DAO calls need a number, so a non-numeric extra fails at those parse points.
     */
    String chatRoomId = "";
    /**
     * Defaults to "chatMember" when the extra is blank; the adapter is only created, and older
     * pages only merged, when it holds that value.
     */
    public String chatType = "";
    /**
     * Copied from the room info and handed to the adapter and the notice screen.
     */
    int isOwner = 0;//默认不是
    public String imageIndex="";
    /**
     * Only read by sendChat for reference type 7, where it is parsed to long.
     */
    public String referenceChatId = "";

    private BitmapUtils bitmapUtils;
    private EStockSocket socket;

    /**
     * Cursor for paging backward: set to the first chat of each loaded list and moved to the first
     * chat of every older page merged in.
     */
    private long oldestChatId = 0;
    private long newestChatId = 0;
    private LinearLayoutManager layoutManager;
    List<AnnouncementVO> announcements = new ArrayList<>();
    List<ChatVO> chatList = new ArrayList<>();
    List<ChatVO> chatListForpassw =new ArrayList<>();//定义一个空的chatList
    private ChatroomAdapter chatAdapter;
    private ChatVO pendingChat;
    private AnnouncementVO latestAnnouncement;

    /**
     * Class-wide logger used by the notification and polling paths.
     */
    private static final Logger LOG = LoggerFactory.f();
    public static final String TAG = "ChatroomActivity";

    /**
     * Handle of the fixed-delay poll task; startPolling and stopPolling cancel it before it is
     * replaced or dropped.
     */
    private ScheduledFuture<?> pollingFuture = null;

    /**
     * Overwritten from the polling-interval response.
     */
    private int chatIdInt = 1;
    /**
     * Search mode sent to the search screen, where 1, 2 and 3 are set by the stock, theme and
     * combination buttons.
     */
    int searchType = 1;


    EditText inputText;
    private LinearLayout addMoreAction,addEmojiAction;
    private LinearLayout addPhoto,takePhoto,addStock,addCombination,addTheme;
    private TextView sendText;
    /**
     * One shared file name is used three times: as the camera output, as the saved rotated bitmap,
     * and as the upload source for picture chats. A second photo overwrites the first.
     */
    private static final String TEMP_IMAGE_NAME = "chatTempImage.jpg";
    /**
     * Request codes for the photo picker and the camera; onActivityResult tells the two apart by
     * these values.
     */
    private static final int REQUEST_PICK_PHOTO = 0;
    private static final int REQUEST_TAKE_PHOTO = 1;

    LinearLayout addMoreLayout;
    FrameLayout emojiGridLayout;
    private String themeId;

    private String themeTodayIndex;
    private String combinationId;
    private String combinationTodayIndex;
    private String stockId;
    private String stockCurrent;
    /**
     * False shows the whole group; true reloads the list with only the owner's messages and
     * suppresses the per-room newest-time record in processChat.
     */
    boolean viewOwnerMode = false;


    ProgressHUD progressHud;

    /**
     * Room type from the server. Types 0 and 1 get the owner-view and rank/notice buttons and have
     * their chats recorded as read, type 1 adds voting, and type 2 hides those buttons.
     */
    int chatRoomType;
    private long expertId;
    private String voteId;
    private String voteOption;
    ChatRoomVO chatRoomVo;
    boolean firstLoad = true;
    boolean firstResume = true;


    /**
     * Static, so every instance shares one map of room id to the newest chat create time; it is
     * rebuilt from preferences in initViews and saved back whole as JSON in processChat.
     */
    private static Map<String, String> maxChatTimeMap;
    private static SharedPreferences mineNewMessage;

    /**
     * Skips the vote block in applyRoomInfo while true; nothing in this class sets it.
     */
    boolean voteShownFlag = false;
    private SharedPreferences lastChatIdPrefs;
    /**
     * True when the intent carried push task and message ids; passed to fetchChatList.
     */
    private boolean fromPush = false;
    /**
     * When set, the back button opens the main screen instead of popping the stack.
     */
    private boolean fromAdvert = false;

    @InjectView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;
    @InjectView(R.id.notice)
    TextView mNotice;
    @InjectView(R.id.delete_notice)
    ImageView mDeleteNotice;
    @InjectView(R.id.delete_vote)
    ImageView mDeleteVote;
    @InjectView(R.id.vote_text)
    TextView mVoteText;
    @InjectView(R.id.vote_result)
    TextView mVoteResult;
    @InjectView(R.id.follow_iv)
    ImageView mFollowIv;
    @InjectView(R.id.follow_ll)
    LinearLayout mFollowLl;
    @InjectView(R.id.viewOwner_ll)
    LinearLayout mViewOwnerLl;
    @InjectView(R.id.notice_ll)
    LinearLayout mNoticeLl;
    @InjectView(R.id.vote_ll)
    LinearLayout mVoteLl;
    @InjectView(R.id.text_title)
    TextView mTextTitle;
    @InjectView(R.id.send_bg)
    TextView mSendBg;
    @InjectView(R.id.viewOwner_text)
    TextView mViewOwnerText;
    @InjectView(R.id.button_title_bar_right_image2)
    ImageView mButtonTitleBarRightImage2;
    @InjectView(R.id.button_title_bar_right_image1)
    ImageView mButtonTitleBarRightImage1;

    /**
     * Copied from room info on each update.
     */
    private long latestAnnouncementId = 0;
    /**
     * Per-room boolean keyed by room id; true (the default) means the vote popup should open
     * automatically once.
     */
    private SharedPreferences voteFirstPrefs;
    TipsPopupWindow tipsPopup;
    ChatRoomVotePopupWindow votePopup;
    private ViewPager emojiPager;
    private String source;
    private RelativeLayout mainLayout;


    Activity activity = this;
    private Subscriber<NotificationResult> notificationSubscriber;
    private SharedPreferences popRemindPrefs;
    /**
     * Limits the server notice snackbar to once per activity instance, on top of the per-room
     * preference flag.
     */
    private boolean noticeShown = false;
    /**
     * Maps room id to the id of the newest announcement already shown, so older or repeated
     * announcements stay hidden.
     */
    SharedPreferences lastChatNoticePrefs;
    private LinearLayout headerLayout;

    /** Opens a room by id and name; onCreate reads both extras as strings. */
    public static void start(Activity activity, int chatroomId, String chatroomName) {
        // The id travels as a string because onCreate reads it with getString; passing an int
        // extra would leave it null there.
        Intent intent = new Intent(activity, ChatroomActivity.class);
        intent.putExtra("chatRoomId", String.valueOf(chatroomId));
        intent.putExtra("chatroomName", chatroomName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view injection must come first because every later step touches injected
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatroom);
        ButterKnife.inject(this);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Missing extras leave these null; chatType is repaired below, but a null room id
            // would fail at the first Long.parseLong.
            chatRoomId = bundle.getString("chatRoomId");
            chatType = bundle.getString("chatType");
            chatroomName = bundle.getString("chatroomName");
            fromAdvert = bundle.getBoolean("fromAdv",false);
            String taskId = bundle.getString("taskid","");
            String messageId = bundle.getString("messageid","");
            // Push feedback is sent only when both push ids are present, and that same condition
            // marks the launch as coming from a push.
            if(!StringUtil.isBlank(taskId)&&!StringUtil.isBlank(messageId)){
                fromPush = true;
                PushManager.getInstance().sendFeedbackMessage(appContext,taskId,messageId,90002);
            }
        }

        if(StringUtil.isBlank(chatType)){
            chatType = "chatMember";
        }
        // Created on the main thread so posted work runs on the UI thread.
        handler = new Handler();

        // Stacking from the end keeps the newest messages at the bottom and starts the list
        // scrolled there.
        layoutManager = new LinearLayoutManager(this) {
        };

        layoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Touching the list collapses the keyboard and both bottom panels.
        mRecyclerView.setOnTouchListener(new MyOnTouchListener());
        // 允许刷新
        recyclerSwipe.setOnRefreshListener(new MySwipeRefreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull at the top fetches the page before oldestChatId.
                loadOlderChats();
            }
        });

        mTextTitle.setText(chatroomName);
        // initViews must run before initSocket, because the socket path can reach loadChatList and
        // onChatListLoaded, which use the adapter and preferences created there.
        initViews();

        initSocket();

        // Notifications arrive through the app-wide bus; the subscriber is kept so onDestroy can
        // unsubscribe it and stop callbacks into a dead activity.
        this.notificationSubscriber = Subscribers.create(this::onNotification);
        RxBus.getInstance().subscribe(NotificationEvent.class, notificationSubscriber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen's socket listeners before leaving the room, so no room update
        // arrives after destruction.
        closeSocket();

        notificationSubscriber.unsubscribe();
        notificationSubscriber = null;
    }

    /**
     * Runnable wrapper that schedulePoll runs at a fixed delay; each run calls pollTick.
     */
    class PollThread implements Runnable {
        @Override
        public void run() {
            pollTick();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume so returning from the login screen can unlock the input.
        updateInputState();
    }

    /**
     * When true, dispatchTouchEvent consumes every touch before any view sees it.
     */
    private boolean touchBlocked;


    private void closeSocket() {
        // Listeners are registered under TAG, so removal by the same tag leaves other screens'
        // listeners on the shared socket in place.
        socket.removeListeners(TAG);
        socket.leaveChatroom();
    }

    private void initSocket() {
        // Both branches end by joining the room and loading the list. When the socket is offline,
        // connect triggers the connect listener, which calls joinChatroom. When it is already
        // online, the join happens here at once.
        socket = EStockSocket.getInstance();
        socket.addConnectListener(TAG, this::joinChatroom);
        socket.addChatroomUpdateListener(TAG, this::onRoomInfo);
        if (!socket.isConnected()) {
            socket.connect();
        }else{
            socket.joinChatroom(Long.parseLong(chatRoomId));
            loadChatList();
        }
    }

    /**
     * Connect listener; it runs again after each reconnect, which rejoins the room and reloads the
     * list.
     */
    private void joinChatroom(EStockSocket socket) {
        socket.joinChatroom(Long.parseLong(chatRoomId));
        loadChatList();
    }


    /**
     * Socket callback for room updates; it reuses the same path as the room info in a loaded list.
     */
    private void onRoomInfo(EStockSocket socket, ChatRoomVO roomInfo) {
        applyRoomInfo(roomInfo);
    }

    private void onNotification(NotificationResult notification) {
        LOG.b("onReceiveNotification:%s", notification);
        // Chats and announcements from any room arrive here. Only those whose rootId equals this
        // room id are handled, so other rooms' traffic is ignored.
        if (notification.itemName.equals("chatId")) {
            if(chatRoomId.equals(notification.rootId))
                onChatReceived((ChatVO) notification.content);
        }else if(notification.itemName.equals("announcementId")){
            if(chatRoomId.equals(notification.rootId))
                showAnnouncement((AnnouncementVO)notification.content);
        }

    }

    long announcementId;
    /**
     * Stores the id in a field so a later tap on the notice or its close button can save it as
     * read.
     */
    private void showAnnouncement(AnnouncementVO chatAnnouncement) {
        long lastShownId = appContext.getLong(lastChatNoticePrefs, chatRoomId);
        announcementId = chatAnnouncement.getAnnouncementId();
        // The banner shows only when three things hold: the announcement is newer than the stored
        // one, the owner-only banner is hidden, and the user follows the room. Example: stored 4
        // and incoming 5 shows the banner and stores 5 at once, so a second delivery of 5 hides
        // it.
        if (announcementId > lastShownId && mViewOwnerLl.getVisibility() == View.GONE&& followedState ==1) {
            mNoticeLl.setVisibility(View.VISIBLE);
            saveNoticeRead();

        } else {
            mNoticeLl.setVisibility(View.GONE);
        }

        // The text is set even when the banner stays hidden, so it is ready if the banner is shown
        // later.
        String announcement = "[公告]"+chatAnnouncement.getContent();

        mNotice.setText(announcement);
    }

    private void onChatReceived(ChatVO chat) {
        processChat(chat);
    }

    /**
     * Runs in three steps: it records the newest time, starts a sender lookup, and saves the read
     * state. The adapter only receives the chat after the lookup finishes, so chats can appear out
     * of order when lookups finish out of order.
     */
    private void processChat(final ChatVO chat){
        // Owner-only mode is skipped so the stored newest time reflects the full group stream; the
        // whole map is serialized each time, covering every room seen.
        if(!viewOwnerMode&&!StringUtil.isBlank(chat.getCreateTime())){
            maxChatTimeMap.put(""+chatRoomId,chat.getCreateTime());
            String maxChatTime = JSON.toJSONString(maxChatTimeMap);
            appContext.saveString(mineNewMessage,"lastest_chat_msg",maxChatTime);
        }
        // A positive expert id marks an expert message; any other chat is treated as a member
        // message and looked up by member id.
        if (chat.getExpertId() > 0) {
            // Each lookup gets a fresh random key, so concurrent lookups for different chats are
            // each subscribed separately.
            subscribe(getAppComponent().getExpertInfoRepository().getExpertInfo(chat.getExpertId()),
                    UUID.randomUUID().toString(), expertInfo -> fillExpertInfo(chat, expertInfo));
        } else {
            subscribe(getAppComponent().getMemberInfoRepository().getMemberInfo(chat.getMemberId()),
                    UUID.randomUUID().toString(), memberInfo -> fillMemberInfo(chat, memberInfo));
        }

        // Runs right away, before the sender lookup finishes.
        saveNotification(chat);
    }


    /**
     * Copies the display name and avatar onto the chat, appends it to the adapter and scrolls so
     * the new message is visible.
     */
    private void fillExpertInfo(ChatVO chat, ExpertInfo expertInfo) {
        chat.setNickname(expertInfo.nickname);
        chat.setAvatarThumb(expertInfo.avatarThumb);
        chatAdapter.addChat(chat);
        scrollToBottom();
    }

    private void fillMemberInfo(ChatVO chat, MemberInfo memberInfo) {
        chat.setNickname(memberInfo.nickname);
        chat.setAvatarThumb(memberInfo.avatarThumb);
        chatAdapter.addChat(chat);
        scrollToBottom();
    }

    /**
     * For types 0 and 1 only, this marks the chat as the last one read and stores a notification
     * already flagged as clicked, so it does not count as unread elsewhere.
     */
    private void saveNotification(ChatVO chat) {
        if (chatRoomType == 0 || chatRoomType == 1) {
            long memberID = getAppComponent().getUserSessionDao().getMemberId();
            long messageId = chat.getChatId();
            UserNotificationDao userNotificationDao = getAppComponent().getUserNotificationDao();
            userNotificationDao.saveLastReadChatId(memberID, Long.parseLong(chatRoomId), messageId);

            NotificationResult notificationResult = appContext.buildChatResult(chat);
            notificationResult.clicked = true;
            userNotificationDao.saveNotification(memberID,notificationResult);
        }
    }

    /**
     * With an empty adapter this scrolls to position -1.
     */
    private void scrollToBottom() {
        final int count = chatAdapter.getItemCount();
        mRecyclerView.scrollToPosition(count - 1);
    }



    /**
     * Applies server room state to the fields and the title. Example: room "A" with 12 live users
     * shows "A" with "(12…)" on a second line; with zero users only the name shows.
     */
    private void applyRoomInfo(ChatRoomVO chatRoomVo){
        this.chatRoomVo = chatRoomVo;
        chatRoomType = chatRoomVo.getType();
        latestAnnouncementId = chatRoomVo.getLatestAnnouncementId();
        expertId = chatRoomVo.getExpertId();
        chatroomName = chatRoomVo.getName();
        isOwner = chatRoomVo.getIsOwner();
        String title = chatroomName;
        if(chatRoomVo.getLiveUserNum()>0){
            title = title+"\n("+chatRoomVo.getLiveUserNum()+"人)";
        }

        mTextTitle.setText(title);

        // Vote handling applies only to type 1 rooms.
        if(chatRoomType ==1){
            if(!voteShownFlag){
                if(chatRoomVo.getVoteInfo()!=null){
                    // A missing or empty option list hides the vote bar entirely.
                    if(chatRoomVo.getVoteInfo().getVoteOptions()==null||
                            (chatRoomVo.getVoteInfo().getVoteOptions()!=null&&chatRoomVo.getVoteInfo().getVoteOptions().size()==0)){
                        mVoteLl.setVisibility(View.GONE);
                    }else{
                        // Not voted yet: the popup opens automatically only while the per-room
                        // first-time flag is still true, and the results line stays hidden.
                        if(chatRoomVo.getVoteInfo().getHaveVote()==0){//没投票
                            boolean voteFirst = voteFirstPrefs.getBoolean(chatRoomId,true);
                            if(voteFirst){

                                showVotePopup();

                            }

                            mVoteResult.setVisibility(View.GONE);
                        }else{
                            // Already voted: any open popup closes and the summary built from the
                            // options is shown instead.
                            if(votePopup!=null){
                                votePopup.dismiss();
                            }
                            mVoteResult.setVisibility(View.VISIBLE);
                            mVoteResult.setText(ActivityUtil.getVoteSummary(chatRoomVo.getVoteInfo().getVoteOptions()));
                        }
                        mVoteLl.setVisibility(View.VISIBLE);
                        mVoteText.setText(chatRoomVo.getVoteInfo().getTitle());
                    }

                }

            }
        }
    }



    /**
     * Follow state from the chat list: 1 followed, 0 not. followExpert sets it to 1 on success,
     * and showAnnouncement requires 1.
     */
    int followedState ;
    @OnClick(R.id.ivBack)
    public void onBackClicked() {


        // An advert launch may have no screen below it in the stack, so the main screen is started
        // explicitly.
        if(fromAdvert){
            Intent intent = new Intent(this,MainActivity.class);
            startActivity(intent);
            finish();
        }else{
            onBackPressed();
        }

    }



    /**
     * Confirming calls followExpert; cancelling does nothing.
     */
    private void showFollowDialog() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        dialogBuilder.setTitle("提示").setMessage(String.format("关注创建该聊天室的专家，即可加入该聊天室"));

        dialogBuilder.setCancelable(true);
        dialogBuilder.setPositiveButton("关注", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                followExpert();
            }
        });
        dialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {

            }
        });

        dialogBuilder.show();
    }


    /**
     * Posts the room's expert id; a response code of 0 hides the follow bar and marks the room as
     * followed. Failures are ignored.
     */
    public void followExpert(){
        RequestParams requestParams = ApiHelper.baseParams();
        requestParams.addBodyParameter("expertId",String.valueOf(expertId));
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://data.app.example/member/addFollowExpert",requestParams,new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String s) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> objectResponseInfo) {
                        JSONObject addFollowExpertReturn = JSON.parseObject(objectResponseInfo.result);
                        if(addFollowExpertReturn.getIntValue("code")==0){
                            mFollowLl.setVisibility(View.GONE);
                            followedState = 1;
                        }
                    }
                });
    }

    /**
     * Logs in with the given mobile and token and follows the room's expert once the login code is
     * 0; network failure shows a retry toast.
     */
    public void loginByMobile(final String mobile,final String tokenPassword) {
        RequestParams parameters = ApiHelper.baseParams();
        parameters.addBodyParameter("mobile", mobile);
        parameters.addBodyParameter("tokenPassword", tokenPassword);
        parameters.addBodyParameter("loginType",String.valueOf(1));
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://passport.app.example/member/loginMobile", parameters,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String msg) {
                        ActivityUtil.showToast(appContext,R.string.no_web_try_later);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        JSONObject loginReturn = JSON.parseObject(responseInfo.result);
                        if (loginReturn.getIntValue("code") == 0) {
                            followExpert();
                        }
                    }
                });
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent ev) {
        return super.dispatchGenericMotionEvent(ev);
    }

    public void enableTouch() {
        touchBlocked = false;
    }

    public void blockTouch() {
        touchBlocked = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Returning true reports the event as handled, so no child view receives it while blocked.
        if(touchBlocked){
            return true;
        }

        return super.dispatchTouchEvent(ev);

    }

    /**
     * Rebuilds the dot row from scratch: it removes existing dots from the end, adds dotNumber new
     * dots with a 5dp right margin, and highlights the dot at dotIndex % 3.
     */
    public void showBannerIndicators(int dotIndex,int dotNumber) {

        ImageView imageViews[] = new ImageView[dotNumber];

        LinearLayout mIndicatorLayout = (LinearLayout) findViewById(R.id.dot_ll);
        int count = mIndicatorLayout.getChildCount();
        if (count > 0) {
            // Removing from the last child down keeps the remaining indexes valid during the loop.
            for (int i = count; i > 0; --i) {
                mIndicatorLayout.removeViewAt(i - 1);
            }
        }
        /* 建立底部滑动圆点 */
        for (int i = 0; i < imageViews.length; i++) {
            imageViews[i] = new ImageView(this);

            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            mLayoutParams.setMargins(0, 0, ActivityUtil.dpToPx(appContext,5.0F), 0);

            mIndicatorLayout.addView(imageViews[i], mLayoutParams);

        }
        int index = dotIndex%3;

        for(ImageView imageView:imageViews)
            imageView.setImageResource(R.drawable.banner_indicator);

        imageViews[index].setImageResource(R.drawable.banner_indicator_focused);




    }

    /**
     * Builds the custom emoji pager from files in the app data path. brief.txt lists the sets, and
     * FileUtil turns them into maps from key to full name. Keys are flattened into three parallel
     * lists that the grids index into.
     */
    private void initEmojiPanel() {
        emojiPager = (ViewPager) this.findViewById(R.id.emojiGrid);
        String briefFileName = appContext.getDataPath()+"brief.txt";
        List<String> brief = FileUtil.readLines(briefFileName);
        List<Map<String,String>> epicMap = FileUtil.readEmojiMaps(appContext.getDataPath(),brief);

        List<String> emojiStringList = new ArrayList<>();
        List<String> emojiBriefList = new ArrayList<>();
        List<String> fullNameList = new ArrayList<>();

        for(Map<String, String> emojiMap:epicMap){
            for(Map.Entry<String, String> entryKey:emojiMap.entrySet()){
                emojiStringList.add(entryKey.getKey());
                // The short label is the key without its first and last character; a 5-character
                // key yields its middle 3.
                emojiBriefList.add(entryKey.getKey().substring(1,entryKey.getKey().length()-1));
                fullNameList.add(entryKey.getValue());
            }
        }


        int dataSourceListSize = epicMap.size();
        // Pages hold 8 cells; for example 17 entries gives ceil(17/8.0) = 3 pages.
        int pageCount = (int) Math.ceil(dataSourceListSize / 8.00);
        ArrayList<GridView> emojiViews = new ArrayList<GridView>();
        for (int pagePos = 0; pagePos < pageCount; pagePos++) {
            GridView gridview = new GridView(this);
            //初始化数据源Data
            String[] shortText = emojiBriefList.toArray(new String[0]);
            String[] fullText = fullNameList.toArray(new String[0]);
            EmojiAdapter adapter = new EmojiAdapter(shortText,fullText,this,pagePos);
            // The page number travels as the grid's tag so the shared click logic can turn a cell
            // position into a list index.
            gridview.setTag(pagePos);
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    List<String> epicData = emojiStringList;
                    int curPagePos = (Integer) parent.getTag();
                    //每页数据大小是8
                    int dataPos = curPagePos * 8 + position;
                    // The last cell of each page does not insert anything.
                    if (position != parent.getCount() - 1) {
                        //向EditText添加文本
                        String str = epicData.get(dataPos);
                        SpannableString spannableString = new SpannableString(str);
                        // The key text is inserted with an image span over its full length, so the
                        // box shows the emoji image while the text stays the key.
                        ImageSpan span = new ImageSpan(self, BitmapFactory.decodeFile(appContext.getDataPath()+str),ImageSpan.ALIGN_BOTTOM);
                        spannableString.setSpan(span, 0, str.length(),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        inputText.append(spannableString);
                    }
                }
            });

            gridview.setAdapter(adapter);
            // Four columns with a 7dp vertical gap; with 8 cells per page this gives two rows.
            gridview.setNumColumns(4);
            gridview.setVerticalSpacing(ActivityUtil.dpToPx(appContext,7.0F));
            emojiViews.add(gridview);
        }

        EmojiViewChatroomPagerAdapter emojiBannerAdapter = new EmojiViewChatroomPagerAdapter(this,emojiViews);
        emojiPager.setAdapter(emojiBannerAdapter);
        emojiPager.setOnPageChangeListener(emojiBannerAdapter);
        // Starts the dots on the first page; the pager adapter is also registered as the
        // page-change listener.
        showBannerIndicators(0,emojiViews.size());

    }

    private void initViews() {

        // The emoji panel is built before the other views.
        initEmojiPanel();

        mineNewMessage = getSharedPreferences("mineNewMessage",MODE_PRIVATE);
        chatRoomhintFirst = getSharedPreferences("chatRoomhintFirst", MODE_PRIVATE);
        voteFirstPrefs = getSharedPreferences("chatRoomvoteFirst", MODE_PRIVATE);

        // The stored JSON of room id to newest time becomes the shared static map; a blank value
        // or a parse error starts an empty map so later puts never hit null.
        String max = appContext.getString(mineNewMessage, "lastest_chat_msg");
        if(!StringUtil.isBlank(max)){
            try {
                maxChatTimeMap = (Map<String, String>)(Map)JSON.parseObject(max);
            }catch (Exception e){
                maxChatTimeMap = new HashMap<>();
            }
        }else{
            maxChatTimeMap = new HashMap<>();
        }

        mainLayout = (RelativeLayout) this.findViewById(R.id.mainLayout);
        popRemindPrefs = getSharedPreferences("popChatRemind", MODE_PRIVATE);
        lastChatIdPrefs = getSharedPreferences("lastChatId", MODE_PRIVATE);


        // viewOwnerMode is still false here on a fresh instance, so this branch sets up group
        // mode.
        if (!viewOwnerMode) {
            mButtonTitleBarRightImage1.setImageResource(R.drawable.unview);
            mViewOwnerLl.setVisibility(View.GONE);
        } else {
            mButtonTitleBarRightImage1.setImageResource(R.drawable.view);
            mViewOwnerLl.setVisibility(View.VISIBLE);
            mNoticeLl.setVisibility(View.GONE);

        }

        mButtonTitleBarRightImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling modes clears the current list and refreshes the adapter before
                // reloading, so messages from the other mode never mix with the new result.
                if (!viewOwnerMode) {//专家模式
                    viewOwnerMode = true;
                    mButtonTitleBarRightImage1.setImageResource(R.drawable.view);
                    mViewOwnerLl.setVisibility(View.VISIBLE);
                    mNoticeLl.setVisibility(View.GONE);
                    chatList.clear();
                    chatAdapter.notifyDataSetChanged();
                    loadChatList();

                } else {//群聊模式
                    viewOwnerMode = false;
                    mButtonTitleBarRightImage1.setImageResource(R.drawable.unview);
                    mViewOwnerLl.setVisibility(View.GONE);
                    mNoticeLl.setVisibility(View.VISIBLE);
                    chatList.clear();
                    chatAdapter.notifyDataSetChanged();
                    loadChatList();

                }
            }
        });

        // The progress dialog is created here but not shown; only the announcement failure path
        // dismisses it.
        progressHud = ProgressHUD.create(self,null,true, null);
        bitmapUtils = BitmapHelp.getBitmapUtils(appContext);

        emojiGridLayout = (FrameLayout) findViewById(R.id.emojiGrid_ll);
        addMoreLayout = (LinearLayout) findViewById(R.id.add_more);
        inputText = (EditText) findViewById(R.id.inputText);
        addEmojiAction = (LinearLayout) findViewById(R.id.add_emoji_action);
        addEmojiAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                hideAddMoreLayout();
                // With the input focused, the keyboard closes and the emoji panel opens to 200dp;
                // otherwise the panel collapses and focus returns to the input. Panels open and
                // close by height, 200dp or 0.
                if(inputText.isFocused()){
                    ActivityUtil.hideKeyboard(self);
                    ViewGroup.LayoutParams layoutParams = emojiGridLayout.getLayoutParams();
                    layoutParams.height = ActivityUtil.dpToPx(appContext,200);
                    emojiGridLayout.setLayoutParams(layoutParams);
                }else{

                    hideEmojiGrid();
                    inputText.requestFocus();
                }

            }
        });
        addMoreAction = (LinearLayout) findViewById(R.id.add_more_action);
        addMoreAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard and emoji panel close first so only the extra-actions panel is
                // open.
                ActivityUtil.hideKeyboard(self);
                hideEmojiGrid();
                ViewGroup.LayoutParams layoutParams = addMoreLayout.getLayoutParams();
                layoutParams.height = ActivityUtil.dpToPx(appContext,200);
                addMoreLayout.setLayoutParams(layoutParams);
            }
        });
        sendText = (TextView) findViewById(R.id.sendText);

        sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = inputText.getText().toString();
                // Blank input sends nothing. Otherwise the text is sent as reference type 0 and
                // the box is cleared before the reply; a failed send restores it.
                if (!StringUtil.isBlank(input)) {
                    sendChat(0,inputText.getText().toString());
                    inputText.setText("");
                }
            }
        });

        addStock = (LinearLayout) findViewById(R.id.add_stock);
        addStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchType = 1;
                Intent intent = new  Intent(self, ChatSearchActivity.class);
                intent.putExtra("searchType",searchType);
                // All three search buttons share request code 15. The result is recognised by
                // result code 15 in onActivityResult, and the search type says what was picked.
                startActivityForResult(intent, 15);
            }
        });

        addTheme = (LinearLayout) findViewById(R.id.add_theme);
        addTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchType = 2;
                Intent intent = new  Intent(self, ChatSearchActivity.class);
                intent.putExtra("searchType",searchType);
                startActivityForResult(intent, 15);
            }
        });

        addCombination = (LinearLayout) findViewById(R.id.add_combination);
        addCombination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchType = 3;
                Intent intent = new  Intent(self, ChatSearchActivity.class);
                intent.putExtra("searchType",searchType);
                startActivityForResult(intent, 15);
            }
        });

        addPhoto = (LinearLayout) findViewById(R.id.add_photo);
        addPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPhotoPicker();
            }
        });

        takePhoto = (LinearLayout) findViewById(R.id.take_photo);
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCamera();
            }
        });

        // The watcher has empty callbacks, so typing triggers nothing here.
        inputText.addTextChangedListener(this.inputTextWatcher);

        inputText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Focusing the input collapses both panels so the keyboard does not stack on top
                // of them.
                if(hasFocus){
                    hideAddMoreLayout();
                    hideEmojiGrid();

                }
            }
        });

        inputText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    hideAddMoreLayout();
                    hideEmojiGrid();
                }
                // Returning false lets the EditText still handle the touch and show the cursor and
                // keyboard.
                return false;
            }
        });

        // The value is read but the branch is empty.
        String firstChatIdString = appContext.getExtraInfo();
        if (!StringUtil.isBlank(firstChatIdString)) {
        }

        lastChatNoticePrefs = getSharedPreferences("lastchatNotice", MODE_PRIVATE);
        // Closing or tapping the notice saves the current announcement id as read.
        mDeleteNotice.setOnClickListener(view -> saveNoticeRead());
        mNoticeLl.setOnClickListener(view -> saveNoticeRead());

        headerLayout = (LinearLayout) findViewById(R.id.header);
        mVoteLl.setOnClickListener(view -> showVotePopup());
        // Closing the vote bar clears the per-room first-time flag, so the popup no longer opens
        // by itself.
        mDeleteVote.setOnClickListener(view -> voteFirstPrefs.edit().putBoolean(chatRoomId, false).apply());
        mFollowIv.setOnClickListener(view -> {
            // When the app-notification check fails, the follow button opens the login screen
            // instead of following; the same check locks the input in updateInputState.
            if(appContext.shouldUseAppNotifications()){
                followExpert();
            }else{
                Intent intent = new Intent(appContext,LoginActivity.class);
                startActivity(intent);
            }

        });

        // The adapter exists only for the "chatMember" type, which onCreate assigns when the extra
        // is blank; later calls on chatAdapter rely on this.
        if (chatType.equals("chatMember")) {
            chatAdapter = new ChatroomAdapter(appContext, "chatMember",self);
            mRecyclerView.setAdapter(chatAdapter);
        }
    }

    /**
     * Preference file holding the boolean that decides whether the first-visit tips popup opens
     * for type 0 rooms.
     */
    SharedPreferences chatRoomhintFirst;

    /**
     * Tapping the tips popup closes it and then acts like a tap on the follow button.
     */
    private View.OnClickListener tipsClickListener = v -> {
        tipsPopup.dismiss();
        mFollowIv.performClick();
    };

    /**
     * Opens the vote popup under the header using the current room's vote info, then clears the
     * first-time flag so it will not open automatically again.
     */
    final void showVotePopup(){
        votePopup = new ChatRoomVotePopupWindow(self,voteClickListener,chatRoomVo.getVoteInfo(),chatRoomId);
        votePopup.showAsDropDown(headerLayout, 0, 0);
        appContext.saveBoolean(voteFirstPrefs, chatRoomId, false);
    }

    /**
     * Tapping inside the vote popup closes it; votePopup is the most recently created instance.
     */
    private View.OnClickListener voteClickListener = view -> votePopup.dismiss();

    private TextWatcher inputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Stores the id from the last showAnnouncement call; before any call that is 0.
     */
    final void saveNoticeRead(){
        //已读公告
        appContext.saveLong(lastChatNoticePrefs, chatRoomId, announcementId);//将已读公告记录到share prefs,key chatRoomId val annoucementId
    }

    /**
     * Returns early if the activity is no longer alive, so no view work runs after teardown;
     * otherwise it refreshes the input lock and reloads the list.
     */
    private void onNetworkRestored(){
        if(!ActivityUtil.isActivityAlive(self)){
            return;
        }
        updateInputState();
        loadChatList();
    }

    /**
     * Input is locked or unlocked purely from the app-notification check, with no network call.
     */
    private void updateInputState(){
        if (!appContext.shouldUseAppNotifications()) {
            disableInput();
        } else {
            enableInput();
        }
    }

    /**
     * A visible overlay covers the input bar and the controls are made unclickable; tapping the
     * overlay closes the keyboard and panels and drops focus.
     */
    final void disableInput(){
        mSendBg.setVisibility(View.VISIBLE);
        inputText.setClickable(false);
        addMoreAction.setClickable(false);
        addEmojiAction.setClickable(false);
        sendText.setClickable(false);

        mSendBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtil.hideKeyboard(self);
                hideEmojiGrid();
                hideAddMoreLayout();
                inputText.clearFocus();
            }
        });

    }

    /**
     * Hides the overlay and makes all four input controls clickable again.
     */
    final void enableInput(){
        mSendBg.setVisibility(View.GONE);
        inputText.setClickable(true);
        addEmojiAction.setClickable(true);
        addMoreAction.setClickable(true);
        sendText.setClickable(true);
    }


    /**
     * Logs in with the mobile number and token and closes this screen when the response code is 0;
     * captcha and chatroomType are not used.
     */
    public void loginByMobileThen(final String mobile, final String tokenPassword, final String captcha, final int chatroomType){
        RequestParams parameters = ApiHelper.baseParams();
        parameters.addBodyParameter("mobile", mobile);
        parameters.addBodyParameter("tokenPassword", tokenPassword);
        parameters.addBodyParameter("loginType",String.valueOf(1));
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://passport.app.example/member/loginMobile", parameters,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String msg) {
                        ActivityUtil.showToast(appContext,R.string.no_web_try_later);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        JSONObject loginReturn = JSON.parseObject(responseInfo.result);
                        if (loginReturn.getIntValue("code") == 0) {
                            finish();
                        }
                    }
                });
    }


    protected void openPhotoPicker() {
        PhotoPickerIntent intent = new PhotoPickerIntent(activity);
        // Multi-select with a limit of 1 still returns a list, which is why the result handler
        // takes index 0.
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCamera(false);
        intent.setMaxTotal(1);
        intent.setSelectedPaths((ArrayList) null);
        activity.startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

    protected void openCamera() {
        Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes to a fixed file, which onActivityResult reads back under the same
        // path.
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(Constants.downloadDir + TEMP_IMAGE_NAME)));
        startActivityForResult(getImageByCamera, REQUEST_TAKE_PHOTO);
    }
    /**
     * Forwards to the persistable-state variant; the layout and setup above run only in the
     * single-argument onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Photo results. A picked photo comes from the returned list, while a camera shot is read
        // from the fixed temp path. Any exception shows the upload failure toast.
        if (resultCode == Activity.RESULT_OK) {
            try {
                String selectedPhotoPath = "";
                if (requestCode == REQUEST_PICK_PHOTO) {
                    final List<String> picList = data.getStringArrayListExtra("select_result");
                    selectedPhotoPath = picList.get(0);
                } else if (requestCode == REQUEST_TAKE_PHOTO) {
                    selectedPhotoPath = Constants.downloadDir + TEMP_IMAGE_NAME;
                }

                if (!StringUtil.isBlank(selectedPhotoPath)) {
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // The first decode reads only the size, so the sample factor can be chosen
                        // before any pixels are loaded.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(selectedPhotoPath, options);
                        int picWidth = 1440;
                        int picheight = 1440;
                        // The pixel budget is 1440*1440 = 2,073,600, which bounds the decoded size
                        // before the upload.
                        options.inSampleSize = BitmapHelp.calculateInSampleSize(
                                options, -1, picWidth * picheight);
                        options.inJustDecodeBounds = false;
                        Bitmap temp = BitmapFactory.decodeFile(
                                selectedPhotoPath, options);
                        // The stored orientation is read from the file and the bitmap is rotated
                        // to match before saving and sending.
                        int degree = BitmapHelp.readPictureDegree(selectedPhotoPath);
                        sendBitmap(BitmapHelp.rotateBitmap(degree, temp));
                    } catch (OutOfMemoryError e) {
                        ActivityUtil.showToast(appContext,R.string.upload_photo_failure);
                    }
                }
            } catch (Exception e) {
                ActivityUtil.showToast(appContext,R.string.upload_photo_failure);
            }
        }
        // Checks the result code, not the request code, so any screen returning code 15 lands
        // here. A type of -1 means nothing was picked and no dialog opens.
        if (resultCode == 15) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    final int selectedType = bundle.getInt("chatSearchType");
                    if(selectedType!=-1){
                        // One dialog layout holds a card for stock, combination, theme and
                        // reference; only the card for the picked type is made visible.
                        LayoutInflater layoutInflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View selectedView = layoutInflater.inflate(R.layout.dialog_chat,null);
                        RelativeLayout stockLayout = (RelativeLayout) selectedView.findViewById(R.id.chat_stock);
                        RelativeLayout combinationLayout = (RelativeLayout) selectedView.findViewById(R.id.chat_combination);
                        RelativeLayout themeLayout = (RelativeLayout) selectedView.findViewById(R.id.chat_theme);
                        RelativeLayout referenceLayout = (RelativeLayout) selectedView.findViewById(R.id.chat_reference);
                        final EditText inputWord = (EditText) selectedView.findViewById(R.id.myword);
                        if(selectedType==1){//个股
                            stockLayout.setVisibility(View.VISIBLE);
                            combinationLayout.setVisibility(View.GONE);
                            themeLayout.setVisibility(View.GONE);
                            referenceLayout.setVisibility(View.GONE);
                            TextView stockNameTv = (TextView) selectedView.findViewById(R.id.stock_name);
                            TextView stockImageTv = (TextView) selectedView.findViewById(R.id.stock_image);
                            TextView stockSymbolTv = (TextView) selectedView.findViewById(R.id.stock_symbol);
                            TextView stockCurrentTv = (TextView) selectedView.findViewById(R.id.stock_current);
                            TextView stockRangeAmountTv = (TextView) selectedView.findViewById(R.id.stock_range_amount);
                            TextView stockRangeTv = (TextView) selectedView.findViewById(R.id.stock_range);
                            StockDetailVO stockVo = (StockDetailVO) bundle.getSerializable("searchStockReturn");
                            if(stockVo!=null){
                                // The id and price are kept in fields because sendChat builds the
                                // stock reference from them after the dialog is confirmed.
                                stockId = stockVo.getStockId();
                                stockCurrent =stockVo.getCurrent();
                                stockNameTv.setText(stockVo.getName());
                                stockSymbolTv.setText("("+stockVo.getSymbol()+")");
                                stockImageTv.setBackgroundDrawable(appContext.getResources().getDrawable(R.drawable.border_radius_transfer_blue));
                                String stockSymbol = String.valueOf(stockVo.getStockId());
                                if (stockSymbol != null) {
                                    // The badge shows the stock id without its first two
                                    // characters, so "ab1234" shows "1234"; an id shorter than two
                                    // characters throws and the badge is left as it was.
                                    stockImageTv.setText(stockSymbol.substring(2, stockSymbol.length()));
                                } else {
                                    stockImageTv.setText("");
                                }
                                // A suspended stock shows the suspended label, a delisted one
                                // shows the delisted label, and only a trading stock shows its
                                // price, coloured against yesterday's close.
                                if(stockVo.getSuspensionInd()==1){//停牌
                                    stockCurrentTv.setText(appContext.getResources().getString(R.string.stop_text));
                                    stockCurrentTv.setTextColor(appContext.getResources().getColor(R.color.text_color));
                                }else{
                                    if(stockVo.getIsDelist()==1){//退市
                                        stockCurrentTv.setText(appContext.getResources().getString(R.string.quit_text));
                                        stockCurrentTv.setTextColor(appContext.getResources().getColor(R.color.text_color));
                                    }else{//正常
                                        stockCurrentTv.setText(stockVo.getCurrent());
                                        stockCurrentTv.setTextColor(ActivityUtil.getCompareTextColor(appContext,stockVo.getCloseYesterday(),stockVo.getCurrent()));
                                    }
                                }
                                stockRangeAmountTv.setText(stockVo.getRangeAmount());
                                // Change amount and percent are coloured by comparing them with
                                // zero.
                                stockRangeAmountTv.setTextColor(ActivityUtil.getCompareTextColor(appContext, "0", stockVo.getRangeAmount()));
                                stockRangeTv.setText("("+StringUtil.formatSignedPercentString(stockVo.getRange())+")");
                                stockRangeTv.setTextColor(ActivityUtil.getCompareTextColor(appContext, "0", stockVo.getRange()));
                            }
                        }
                        if(selectedType==2){//主题
                            stockLayout.setVisibility(View.GONE);
                            combinationLayout.setVisibility(View.GONE);
                            themeLayout.setVisibility(View.VISIBLE);
                            referenceLayout.setVisibility(View.GONE);
                            TextView themeTitleTv = (TextView) selectedView.findViewById(R.id.theme_title);
                            TextView themeImageTv = (TextView) selectedView.findViewById(R.id.theme_image);
                            TextView themeDailyIndexTv = (TextView) selectedView.findViewById(R.id.theme_daily_index);
                            TextView themeTodayIndexTv = (TextView) selectedView.findViewById(R.id.theme_index);
                            ThemeListVO themeVo = (ThemeListVO) bundle
                                    .getParcelable("searchThemeReturn");
                            if(themeVo!=null){
                                // The id and today's index are stored as strings for the theme
                                // reference in sendChat.
                                themeId = String.valueOf(themeVo.getThemeId());
                                themeTodayIndex = Double.toString(themeVo.getTodayIndex());
                                bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_image);
                                themeTitleTv.setText(themeVo.getThemeTitle());
                                bitmapUtils.display(themeImageTv, themeVo.getThemePic());
                                themeDailyIndexTv.setText(StringUtil.formatSignedPercent(themeVo.getDailyIncomeRange()));
                                themeDailyIndexTv.setTextColor(ActivityUtil.getRangeTextColor(appContext,Double.toString(themeVo.getDailyIncomeRange())));
                                themeTodayIndexTv.setText(Double.toString(themeVo.getTodayIndex()));
                            }
                        }
                        if(selectedType==3){//组合
                            stockLayout.setVisibility(View.GONE);
                            combinationLayout.setVisibility(View.VISIBLE);
                            themeLayout.setVisibility(View.GONE);
                            referenceLayout.setVisibility(View.GONE);
                            TextView combinationTitleTv = (TextView) selectedView.findViewById(R.id.combination_title);
                            TextView combinationImageTv = (TextView) selectedView.findViewById(R.id.combination_image);
                            TextView combinationDailyIndexTv = (TextView) selectedView.findViewById(R.id.combination_daily_index);
                            TextView combinationTotalIndexTv = (TextView) selectedView.findViewById(R.id.combination_total_index);
                            CombinationListVO combinationVo = (CombinationListVO) bundle
                                    .getParcelable("searchCombinationReturn");
                            if(combinationVo!=null){
                                // The id and today's index are stored for the combination
                                // reference in sendChat.
                                combinationId = String.valueOf(combinationVo.getCombinationId());
                                combinationTodayIndex = combinationVo.getTodayIndex();
                                combinationTitleTv.setText(combinationVo.getTitle());
                                combinationImageTv
                                        .setBackgroundDrawable(ActivityUtil.getCombinationCycleBg(appContext, String.valueOf(combinationVo.getCombinationId())));
                                // The badge shows the first character of the title, or nothing
                                // when the title is null.
                                if(combinationVo.getTitle()==null){
                                    combinationImageTv.setText("");
                                }else{
                                    combinationImageTv.setText(combinationVo.getTitle().substring(0,1));
                                }
                                combinationDailyIndexTv.setText(StringUtil.formatSignedPercent(combinationVo.getDailyIncomeRange()));
                                combinationDailyIndexTv.setTextColor(ActivityUtil.getRangeTextColor(appContext,Double.toString(combinationVo.getDailyIncomeRange())));
                                combinationTotalIndexTv.setText(StringUtil.formatSignedPercent(combinationVo.getFromBeginIncomeRange()));
                            }
                        }


                        // The dialog's text box becomes the message content, and confirming sends
                        // it together with the reference picked above.
                        AlertDialog.Builder builder = new AlertDialog.Builder(self);
                        builder.setView(selectedView);
                        builder.setPositiveButton(
                                getString(R.string.confirm),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        // Pick types 1 stock, 2 theme, 3 combination are reference types 3, 1, 2.
                                        sendChat(selectedType == 1 ? 3 : selectedType - 1, inputWord
                                                .getText().toString());
                                    }
                                })
                                .setNegativeButton(
                                        getString(R.string.cancel),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {
                                            }
                                        }).create().show();
                    }

                }

            }
        }
        // The base class always sees the result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Saves the bitmap under the shared temp name and, if a path comes back, sends a picture chat.
     * sendChat attaches the file at downloadDir plus that name, so the two locations must match.
     */
    private void sendBitmap(final Bitmap temp) {
        String path = FileUtil.saveBitmap(appContext, TEMP_IMAGE_NAME, temp);
        if (!StringUtil.isBlank(path)) {
            sendChat(5, null);
        } else {
            ActivityUtil.showToast(appContext,R.string.upload_photo_failure);
        }
    }

    /**
     * Collapses the extra-actions panel by setting its height to 0; it is opened by setting 200dp.
     */
    public void hideAddMoreLayout(){
        ViewGroup.LayoutParams layoutParams = addMoreLayout.getLayoutParams();
        layoutParams.height = 0;
        addMoreLayout.setLayoutParams(layoutParams);
    }

    /**
     * Collapses the emoji panel the same way, by setting its height to 0.
     */
    public void hideEmojiGrid(){
        ViewGroup.LayoutParams layoutParams = emojiGridLayout.getLayoutParams();
        layoutParams.height = 0;
        emojiGridLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onEmojiconBackspaceClicked(View view) {
        EmojiconsFragment.backspace(inputText);
    }


    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(inputText,emojicon);
    }

    private boolean chatListLoaded = false;

    /**
     * Failures never reach the handler: retryWhen resubscribes after
     * EStockSocket.RECONNECT_DELAY_MS on every error, so loading keeps retrying at that pace.
     */
    final void loadChatList(){
        Action1<ChatList> resultAction = this::onChatListLoaded;
        Observable<ChatList> chatListObservable = getAppComponent().getDomain()
                .fetchChatList(Long.parseLong(chatRoomId), viewOwnerMode, fromPush).retryWhen(errors -> errors.delay(EStockSocket.RECONNECT_DELAY_MS, TimeUnit.MILLISECONDS));
        // The first load goes through subscribe2 under the same key; once one result has been
        // handled, later loads use subscribe.
        if(!chatListLoaded) {
            // the first result also marks the list as loaded
            Action1<ChatList> firstAction = result -> runChatListAction(resultAction, result);
            subscribe2(chatListObservable, "getChatList", firstAction);
        } else
            subscribe(chatListObservable,"getChatList", resultAction);
    }

    /**
     * Swaps in the fetched list and room info, configures the title-bar buttons and banners, fills
     * in sender names, records read state, and hands the list to the adapter.
     */
    private void onChatListLoaded(ChatList chatListResult){

        this.chatList = chatListResult.chatListVO.getChatList();
        Map<Long, MemberInfo> memberInfos = chatListResult.memberInfoMap;
        Map<Long, ExpertInfo> expertInfos = chatListResult.expertInfoMap;
        chatRoomVo = chatListResult.chatListVO.getChatroomInfo();

        // Read before applyRoomInfo so the banners below use the state that came with this load.
        followedState = chatListResult.chatListVO.getIsFollowed();
        if(chatRoomVo!=null){
            applyRoomInfo(chatRoomVo);
            // The second title button opens the rank screen for type 1 rooms and the notice screen
            // for others, passing the follow state captured at this load.
            mButtonTitleBarRightImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(chatRoomType==1){
                        Intent intent = new Intent(self,PopRankActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("chatroomId",chatRoomId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(self,PopNoticeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("chatroomId",chatRoomId);
                        bundle.putString("chatroomName",chatroomName);
                        bundle.putInt("isOwner", isOwner);
                        bundle.putInt("isFollowed", followedState);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                }
            });

            // Fetches the announcement only when the room's newest announcement id is above the
            // stored read id, avoiding a request when nothing is new.
            if (chatRoomVo.getLatestAnnouncementId() > appContext.getLong(lastChatNoticePrefs, chatRoomId)) {
                loadAnnouncement();
            }

            // Followed hides the follow bar; not-followed shows it only in type 0 rooms, and other
            // values leave it untouched.
            if(followedState ==1){
                mFollowLl.setVisibility(View.GONE);
            }else if(followedState ==0){
                if(chatRoomType==0)
                    mFollowLl.setVisibility(View.VISIBLE);
            }

            // The tips popup opens whenever the flag is true and the room is type 0; nothing here
            // turns the flag off.
            boolean hintFirst = chatRoomhintFirst.getBoolean("chatRoomhintFirst",true);
            if(hintFirst) {
                if(chatRoomType==0){
                    tipsPopup = new TipsPopupWindow(appContext, tipsClickListener,1);
                    tipsPopup.showAtLocation(mainLayout, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                }

            }

            // Types 0 and 1 get both title buttons and the owner-only hint text; type 2 hides the
            // buttons and the owner-only bar.
            if(chatRoomType ==0||chatRoomType==1){
                mButtonTitleBarRightImage1.setVisibility(View.VISIBLE);
                mButtonTitleBarRightImage2.setVisibility(View.VISIBLE);
                mViewOwnerText.setText("你开启了“只看群主”模式，点击右上方切换群聊模式");
            }else if(chatRoomType==2){
                mButtonTitleBarRightImage1.setVisibility(View.INVISIBLE);
                mButtonTitleBarRightImage2.setVisibility(View.GONE);
                mViewOwnerLl.setVisibility(View.GONE);
            }

            String noticeMsg = chatListResult.chatListVO.getNoticeMsg();
            long shown = appContext.getLong(popRemindPrefs, chatRoomId);
            // The server notice shows once per room: the preference holds 1 after the first
            // display, and noticeShown also blocks repeats within this instance.
            if (!StringUtil.isBlank(noticeMsg) && !noticeShown && shown != 1) {
                final TSnackbar snackbar = TSnackbar.make(mainLayout,noticeMsg, TSnackbar.LENGTH_LONG);
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(Color.WHITE);
                TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                textView.setMaxLines(2);  //设置最大行数
                textView.setEllipsize(TextUtils.TruncateAt.END);  //^设置文本显示超出范围的时候的处理方式，这里是结尾处用省略号表示，也可以开头（START）
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

                textView.setTextColor(Color.parseColor("#2e2e2e"));
              /*setLineSpacing(add,mult)方法设置行间距，第一个参数是行间距的添加值，第二个参数是所占行间距的倍数，
              只有当行数为大于1时有效，换句话说就是只有当文本显示多行时才会有效*/
                textView.setLineSpacing(1.0F, 1.1F);

                snackbar.show();

                if(snackbar!=null)
                    new Handler().postDelayed(new Runnable(){
                            public void run() {
                                    snackbar.dismiss();
                                }
                            }, 4000);

                noticeShown = true;
                appContext.saveLong(popRemindPrefs,chatRoomId,1);
            }
        }

        long memberId = getAppComponent().getUserSessionDao().getMemberId();
        if (chatList != null && chatList.size()>0) {
            // Names and avatars come from maps returned with the list, keyed by expert id for
            // expert messages and by member id for member messages. A sender missing from its map
            // throws here.
            for (int i =0 ;i<chatList.size();i++) {
                if (chatList.get(i).getExpertId() > 0) {
                    chatList.get(i).setNickname(expertInfos.get(chatList.get(i).getExpertId()).nickname);
                    chatList.get(i).setAvatarThumb(expertInfos.get(chatList.get(i).getExpertId()).avatarThumb);
                }else if(chatList.get(i).getMemberId()>0){
                    chatList.get(i).setNickname(memberInfos.get(chatList.get(i).getMemberId()).nickname);
                    chatList.get(i).setAvatarThumb(memberInfos.get(chatList.get(i).getMemberId()).avatarThumb);
                }


            }
            // The list runs oldest first: index 0 becomes the paging cursor and the last item the
            // newest id.
            oldestChatId = chatList.get(0).getChatId();
            newestChatId = chatList.get(chatList.size()-1).getChatId();
            ChatVO lastestChat = chatList.get(chatList.size()-1);
            chatListResult.chatListVO.getLatestChatId();
            // The newest loaded chat is saved as last read for types 0 and 1.
            saveNotification(lastestChat);
        }else{
            // An empty room stores a placeholder chat notification with epoch time, null content
            // and last read id 0, so the room still has a read record.
            UserNotificationDao userNotificationDao = getAppComponent().getUserNotificationDao();
            NotificationResult result = new NotificationResult();
            result.itemName = "chatId";
            result.rootId = chatRoomId;
            result.type = 5;
            result.itemTime = TimeUtils.formatDateTime(new Date(0));
            result.content = null;
            result.clicked = true;
            userNotificationDao.saveNotification(memberId, result);
            userNotificationDao.saveLastReadChatId(memberId,Long.parseLong(chatRoomId), 0);
        }



        // The adapter gets the list with the owner flag and expert id, which it uses to mark owner
        // messages.
        chatAdapter.setChats(chatList,isOwner,expertId);

    }

    /**
     * The loaded flag flips only after the handler finishes, so a handler that throws leaves the
     * next load on the first-load path.
     */
    private void runChatListAction(Action1<ChatList> action1, ChatList result) {
        action1.call(result);
        chatListLoaded = true;
    }


    Handler handler;

    /**
     * PollThread calls this on every scheduled tick.
     */
    private void pollTick() {
    }


    /**
     * Attached to the message list: a press or drag closes the keyboard and both panels and clears
     * input focus.
     */
    public final class MyOnTouchListener implements View.OnTouchListener{

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if(motionEvent.getAction()==MotionEvent.ACTION_DOWN||motionEvent.getAction()==MotionEvent.ACTION_MOVE){
                ActivityUtil.hideKeyboard(self);
                hideEmojiGrid();
                hideAddMoreLayout();
                inputText.clearFocus();
            }
            // Returning false lets the list keep scrolling and handling touches.
            return false;
        }
    }

    /**
     * Requests the page before oldestChatId in the current mode and passes stopRefresh as the last
     * callback.
     */
    final void loadOlderChats(){
        subscribe(getAppComponent().getDomain().fetchChatListFromCursor(Long.parseLong(chatRoomId), viewOwnerMode, oldestChatId),
                "loadOldChatList", this::onOlderChatsLoaded, (Action0) null, this::stopRefresh);
    }

    private void onOlderChatsLoaded(ChatList olderChats){
        // Older pages merge only for the "chatMember" type.
        if(chatType.equals("chatMember")){
            List<ChatVO> chatsN =  olderChats.chatListVO.getChatList();
            Map<Long, MemberInfo> memberInfos = olderChats.memberInfoMap;
            Map<Long, ExpertInfo> expertInfos = olderChats.expertInfoMap;

            // Merging happens only when both the current and fetched lists are non-empty;
            // otherwise the "no more content" toast shows.
            if(chatList!=null&&chatsN!=null&&chatList.size()>0&&chatsN.size()>0){
                //将历史数据添加到当前列表中
                for (int i =0 ;i<chatsN.size();i++) {
                    // Unlike the first load, senders missing from the maps are skipped here
                    // instead of throwing.
                    if(chatsN.get(i).getExpertId()>0&&expertInfos.get(chatsN.get(i).getExpertId())!=null) {
                        chatsN.get(i).setNickname(
                                expertInfos.get(
                                        chatsN.get(i).getExpertId()).nickname);
                        chatsN.get(i).setAvatarThumb(
                                expertInfos.get(
                                        chatsN.get(i).getExpertId()).avatarThumb);


                    }else if(chatsN.get(i).getMemberId()>0&&memberInfos.get(chatsN.get(i).getMemberId())!=null){
                        chatsN.get(i).setNickname(
                                memberInfos.get(
                                        chatsN.get(i).getMemberId()).nickname);
                        chatsN.get(i).setAvatarThumb(
                                memberInfos.get(
                                        chatsN.get(i).getMemberId()).avatarThumb);
                    }

                }
                // Older messages go to the front, so list order stays oldest to newest.
                chatList.addAll(0,chatsN);

                // keep at most 1000 chat messages
                int curNum = chatList.size();
                int maxNum = 1000;
                int removeNum = curNum - maxNum;

                // After the insert, the newest end is trimmed to 1000. Example: 990 messages plus
                // 20 older ones gives 1010, so the last 10 are removed.
                if(removeNum > 0){

                    for(int ii=0; ii<removeNum; ii++)
                        chatList.remove(chatList.size() - 1);

                    chatAdapter.notifyItemRangeRemoved(chatList.size() - chatsN.size(),removeNum);
                }

                chatAdapter.notifyItemRangeInserted(0,chatsN.size());

                // Scrolling to the last of the inserted messages keeps the view next to where the
                // reader was, not at the top of the new page.
                mRecyclerView.scrollToPosition(chatsN.size()-1);
                // The cursor moves to the oldest fetched chat so the next pull continues further
                // back.
                oldestChatId = chatsN.get(0).getChatId();

            }else{
                ActivityUtil.showToast(appContext,R.string.no_more_content);
            }

        }
    }

    /**
     * Ends the pull-to-refresh spinner after older messages load.
     */
    final void stopRefresh(){
        //加载完数据设置为不加载状态，将加载进度收起来
        recyclerSwipe.setRefreshing(false);
    }

    /**
     * Builds a multipart POST for one message. referenceType picks the payload: 0 is plain text, 1
     * theme, 2 combination, 3 stock, 5 picture, 7 a quoted chat, and 13 content wrapped in JSON.
     * Reference data for 1, 2 and 3 comes from the fields set in onActivityResult.
     */
    public void sendChat(int referenceType, final String content) {

        String websUrl = "";



        // The target address is only assigned for the "chatMember" type.
        if(chatType.equals("chatMember")){
            websUrl = "https://data.app.example/chatroom/addChat";
        }

        RequestParams requestParams = new RequestParams();
        try{
            requestParams.addBodyParameter("v", "2.8.0");
            requestParams.addHeader("uuid", MyAppContext.instance.getPushDeviceId());
            requestParams.addBodyParameter("chatroomId",chatRoomId);
            requestParams.addBodyParameter("referenceType",String.valueOf(referenceType));
            // Blank content is left out, so picture messages carry only the file and reference.
            if(!StringUtil.isBlank(content)){
                requestParams.addBodyParameter("content",content);
            }
            // Picture messages attach the temp file and put the reference in the URL query instead
            // of the body; the reference is a JSON object with a random seqId prefixed "android_".
            if(referenceType==5){
                requestParams.addBodyParameter("pic",new File(Constants.downloadDir+TEMP_IMAGE_NAME));
                Map<String,String> imageMap = new HashMap<>();
                imageMap.put("seqId", "android_" + UUID.randomUUID().toString());
                String imageJson = JSON.toJSONString(imageMap);
                websUrl = websUrl+"?chatroomId="+chatRoomId+"&referenceType=5&reference="+ URLEncoder.encode(imageJson);

            }
            if(referenceType==3){//个股，字符串转long
                Map<String,Object> stockMap = new HashMap<>();
                // The stored stock id string is parsed to long so the JSON carries a number; a
                // parse failure is swallowed by the catch below and the request still goes out.
                stockMap.put("stockId", Long.parseLong(stockId));
                stockMap.put("current", stockCurrent);

                requestParams.addBodyParameter("reference",JSON.toJSONString(stockMap));
            }
            if(referenceType==1){//主题
                Map<String,Object> themeMap = new HashMap<>();
                themeMap.put("themeId", Long.parseLong(themeId));
                themeMap.put("todayIndex", themeTodayIndex);
                requestParams.addBodyParameter("reference",JSON.toJSONString(themeMap));
            }
            if(referenceType==2){//组合
                Map<String,Object> combinationMap = new HashMap<>();
                combinationMap.put("combinationId", Long.parseLong(combinationId));
                combinationMap.put("todayIndex", combinationTodayIndex);
                requestParams.addBodyParameter("reference",JSON.toJSONString(combinationMap));
            }


            if(referenceType==7){
                Map<String,Object> chatIdMap = new HashMap<>();
                if(chatType.equals("chatMember")) {
                    chatIdMap.put("chatId", Long.parseLong(referenceChatId));
                }
                requestParams.addBodyParameter("reference",JSON.toJSONString(chatIdMap));
            }


            if(referenceType == 13){
                Map<String,String> referenceTypeMap = new HashMap<>();
                referenceTypeMap.put("content",content);

                requestParams.addBodyParameter("reference",JSON.toJSONString(referenceTypeMap));
            }

        }catch (Exception e){

        }
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                websUrl,requestParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String s) {
                        // A failed text send puts the message back only if the box is still empty,
                        // so anything typed since is not overwritten.
                        if(referenceType==0 && StringUtil.isBlank(inputText.getText().toString())){
                            inputText.setText(content);
                        }
                        ActivityUtil.showToast(appContext,R.string.no_web_try_later);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> objectResponseInfo) {
                        JSONObject chatReturn = JSON.parseObject(objectResponseInfo.result);

                        // Success with code 0 clears the box again for text messages; other codes
                        // leave the input unchanged.
                        if(chatReturn.getIntValue("code") ==0){
                            if(referenceType==0){
                                inputText.setText("");
                            }
                        }

                    }
                });

    }

    /**
     * Fetches one announcement for the room, appends it to the local list and runs
     * showAnnouncement on it.
     */
    private void loadAnnouncement(){
        RequestParams requestParams = ApiHelper.baseParams();
        requestParams.addBodyParameter("chatroomId",chatRoomId);
        // The number parameter asks for a single announcement.
        requestParams.addBodyParameter("number",String.valueOf(1));
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://data.app.example/chatroom/announcementList",requestParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String s) {
                        // Failure only dismisses the progress dialog, which this class creates but
                        // does not show.
                        progressHud.dismiss();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> objectResponseInfo) {

                        JSONObject announcementReturn = JSON.parseObject(objectResponseInfo.result);

                        if (announcementReturn.getIntValue("code")==0) {
                            AnnouncementVO cachedAnnouncement = announcementReturn.getObject("announcement", AnnouncementVO.class);
                            if (cachedAnnouncement != null){
                                announcements.add(cachedAnnouncement);
                                showAnnouncement(cachedAnnouncement);
                            }
                        }


                    }
                });


    }

    /**
     * Runs the task on the app's shared scheduler, with a fixed delay between the end of one run
     * and the start of the next, and keeps the future for later cancellation.
     */
    public ScheduledFuture<?> schedulePoll(Runnable event, long delayMillis, long periodMillis) {
        pollingFuture = appContext.scheduler.scheduleWithFixedDelay(event, delayMillis, periodMillis, TimeUnit.MILLISECONDS);
        return pollingFuture;
    }

    public void startPollingRequest(){
        PollingAPIHelper pollingAPIHelper = new PollingAPIHelper();
        pollingAPIHelper.setListener(new PollingAPIHelper.PollCallBackListener() {
            @Override
            public void callBackChatroomInfo(ChatroomInfoReturn chatroomReturn) {
                // The interval is in seconds: 5 becomes 5000 ms for both the first delay and the
                // gap between runs. Zero or less schedules nothing.
                int pollingIntervalInt = chatroomReturn.pollingIntervalInt;
                chatIdInt = chatroomReturn.chatIdInt;
                if(pollingIntervalInt>0){
                    schedulePoll(new ChatroomActivity.PollThread(), pollingIntervalInt*1000, pollingIntervalInt*1000);
                }
            }
        });
        pollingAPIHelper.requestPollingInterval(appContext, 2);
    }


    /**
     * Cancels any running poll task, then asks for a fresh interval; each path reaches
     * startPollingRequest, so polling always restarts from a new server value.
     */
    public void startPolling(){
        LOG.c("~~~startPolling");
        if(pollingFuture!=null){
            if(!pollingFuture.isCancelled()){
                pollingFuture.cancel(true);
            }
            pollingFuture = null;
            startPollingRequest();
        }else{
            startPollingRequest();
        }
    }

    /**
     * Cancels with interruption and clears the handle, so a later startPolling schedules from
     * scratch.
     */
    public void stopPolling(){
        LOG.c("~~~stopPolling");
        if(pollingFuture!=null){
            if(!pollingFuture.isCancelled()){
                pollingFuture.cancel(true);
            }
            pollingFuture = null;
        }
    }

}
