/*
 * Runs one chat room screen. It reads the room id, type and name from the launch extras, shows the
 * room's messages in a RecyclerView through ChatAdapter, and lets the user send text, emoji,
 * pictures and cards for a stock, theme or combination. Each onResume checks the login and loads
 * the newest page and the latest announcement. It then asks CommonAPIHelp for a polling interval
 * and schedules PollThread, which fetches chats after afterChatId and refreshes the announcement;
 * onPause cancels that schedule. Pulling down loads the page before beforeChatId. Login state, the
 * draft and several per-room flags live in MyAppContext and SharedPreferences, and the emoji
 * panel, add-more panel and keyboard are shown or hidden by changing view heights.
 */
package torritec.com.easestock.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.Constants;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.AnnouncementVO;
import torritec.com.easestock.VO.AnnuncementVO;
import torritec.com.easestock.VO.AppointVO;
import torritec.com.easestock.VO.ChatRoomVO;
import torritec.com.easestock.VO.ChatVO;
import torritec.com.easestock.VO.CombinationListVO;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.MemberBasicInfoVO;
import torritec.com.easestock.VO.StockDetailVO;
import torritec.com.easestock.VO.ThemeListVO;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.service.CommonAPIHelp;
import torritec.com.easestock.ui.adapter.ChatAdapter;
import torritec.com.easestock.ui.adapter.EmojiAdapter;
import torritec.com.easestock.ui.adapter.EmojiViewPagerAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.FileUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.ChatRoomTipsPopupWindow;
import torritec.com.easestock.widget.ChatRoomVotePopupWindow;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;
import torritec.com.easestock.widget.ProgressHUD;

/**
 * Activity that also takes emoji clicks and backspace presses from an EmojiconsFragment and writes
 * them into inputText through the fragment's static helpers.
 */
public class ChatActivity extends BaseActivity implements EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    final static Logger logger = LoggerFactory.f();

    /**
     * Shared application object used here for login state, the chat draft, typed pref reads and
     * writes, the user session and the scheduler that runs polling.
     */
    MyAppContext appContext = MyAppContext.instance;
    /**
     * Holds the picture sequence counter under the key picSeqId. It is stored as a string, and
     * every picture send reads it and stores it again one higher.
     */
    private SharedPreferences picSeqPrefs;
    /**
     * For each room, the id of the announcement whose notice bar the user closed, written by
     * saveNoticeRead under the room id.
     */
    SharedPreferences noticePrefs;

    private LinearLayout addStockLayout;
    private LinearLayout addCombinationLayout;
    private BitmapUtils bitmapUtils;

    Activity activity = this;
    /**
     * Set only by a successful loadChatList. It supplies expertId for the follow request and the
     * vote info that showVotePopup passes to the popup.
     */
    ChatRoomVO chatRoom;

    /**
     * Filled from the stored session by checkLogin. The values stay across calls, so a missing
     * session leaves any earlier values in place for the emptiness check.
     */
    private String username;
    private String passwordToken;

    String chatroomName = "";
    @InjectView(R.id.notice_ll)
    LinearLayout mNoticeLl;
    @InjectView(R.id.notice)
    TextView mNotice;
    @InjectView(R.id.delete_notice)
    ImageView mDeleteNotice;
    @InjectView(R.id.viewOwner_text)
    TextView mViewOwnerText;
    @InjectView(R.id.viewOwner_ll)
    LinearLayout mViewOwnerLl;
    String chatRoomId = "";
    /**
     * Set from the extras and replaced by chatMember in onCreate when empty. The chat URLs, the
     * beforeId and afterId parameters and the adapter are set up only for that type.
     */
    public String chatType = "";
    LinearLayoutManager layoutManager;
    int pageIndex = 0;

    ChatAdapter chatAdapter;
    FrameLayout emojiGridLayout;    // emoji表情布局
    ProgressHUD progressHud;
    EditText inputText; // 输入框
    TextView sendText;  // 发送按钮
    LinearLayout addMoreAction; // 加号
    LinearLayout addEmojiAction;    // 表情
    LinearLayout addMoreLayout;  // 添加按钮布局
    private LinearLayout addPhotoLayout;    // 添加图片布局
    private LinearLayout takePhotoLayout;    // 拍照布局
    private LinearLayout addThemeLayout;
    private LinearLayout headerLayout;


    /**
     * Rebuilt from scratch on each loadChatList from the page's member array, keyed by the member
     * id turned into a string; a duplicate id keeps the later entry.
     */
    Map<String, MemberBasicInfoVO> memberInfoMap;
    Map<String, ExpertVO> expertMap;
    /**
     * Read by sendChat as the content parameter. The send button or the card dialog fills it
     * first, and the send button empties it again once the request has been built.
     */
    public String inputContent = "";    // 输入框的输入内容
    /**
     * Parsed as a long and sent as chatId inside the reference JSON when sendChat runs with
     * referenceType 7.
     */
    public String refChatId = "";   // 引用的id

    /**
     * Both are static, so every instance of this activity shares them. initViews loads
     * latestChatMsgs from JSON under lastest_chat_msg, and the view-owner toggle removes this
     * room's entry and writes the map back.
     */
    static SharedPreferences newMessagePrefs;
    static Map<String, String> latestChatMsgs;
    SharedPreferences lastChatIdPrefs;
    /**
     * Paging cursors taken from the adapter's list. beforeChatId is its first chat id and is sent
     * as beforeId by loadOlderChats; afterChatId is its last and is sent as afterId by
     * pollChatList. loadChatList sets both, and each older page moves beforeChatId back.
     */
    long beforeChatId = 0;
    long afterChatId = 0;

    List<AnnouncementVO> announcements = new ArrayList<AnnouncementVO>();
    /**
     * Shared scratch list: loadChatList and loadOlderChats clear and refill it, and
     * pollChatList replaces it with the polled page.
     */
    List<ChatVO> chats = new ArrayList<ChatVO>();
    List<ChatVO> olderChats = new ArrayList<ChatVO>();

    /**
     * Handle to the scheduled PollThread run. startPolling and stopPolling cancel it with
     * interruption before clearing it, and schedulePolling replaces it.
     */
    private ScheduledFuture<?> pollingTask = null; //轮询线程
    /**
     * The helper whose interval answer may schedule polling: loadCommonInfo sets it and
     * stopPolling clears it.
     */
    private CommonAPIHelp pollingHelper;
    /**
     * 1 while no poll request is in flight and 0 while one is. pollChatList checks and clears it,
     * and both request callbacks set it back, so ticks that land during a slow request send
     * nothing.
     */
    int pollIdle = 1; //轮询标志
    /**
     * Raised by one on each pull-down and reset to 1 whenever a polling interval arrives in
     * loadCommonInfo.
     */
    int pageNumber = 1;
    SharedPreferences viewOwnerPrefs;
    @InjectView(R.id.button_title_bar_right_image1)
    ImageView mButtonTitleBarRightImage1;
    /**
     * Per-room flag read from viewOwnerPrefs in initViews. When it is set, loadChatList,
     * loadOlderChats and pollChatList add readOwner=1, and the owner bar replaces the notice bar.
     */
    boolean viewOwnerOnly = false;
    boolean notifyPending = false;
    boolean sendingFlag = false;
    @InjectView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @InjectView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout recyclerSwipe;
    /**
     * Set when the launch extras carry both a taskid and a messageid; loadChatList then adds
     * src=push to its request.
     */
    private boolean fromPush = false;

    /**
     * The camera writes its photo under this name in the image cache dir, uploadPhoto saves the
     * scaled bitmap under the same name, and sendChat(5) attaches the file from the cache dir
     * under this name.
     */
    private static final String TEMP_IMAGE_NAME = "chatTempImage.jpg";
    /**
     * Request codes for the gallery picker and the camera. onActivityResult decodes an image for
     * either code when the result is RESULT_OK.
     */
    private static final int REQUEST_PICK = 0;
    private static final int REQUEST_CAPTURE = 1;
    @InjectView(R.id.button_title_bar_right_image2)
    ImageView mButtonTitleBarRightImage2;
    /**
     * Filled from the card chosen in the resultCode 15 dialog and turned into the reference JSON
     * by sendChat, which parses the ids as longs.
     */
    private String themeId;
    private String themeIndex;
    private String combinationId;
    private String combinationIndex;
    private String stockId;
    private String stockCurrent;
    /**
     * With followState 1 or memberFlag 1, the title-bar settings button opens ChatSettingActivity.
     * With both 0, it shows the tips popup, and the follow button may offer the follow dialog.
     * addFollowExpert sets followState to 1.
     */
    int memberFlag;
    int followState;
    @InjectView(R.id.send_bg)
    TextView mSendBg;
    RelativeLayout mainLayout;
    private ViewPager emojiPager;
    SharedPreferences roomHintPrefs;
    @InjectView(R.id.text_title)
    TextView mTextTitle;
    @InjectView(R.id.vote_text)
    TextView mVoteText;
    @InjectView(R.id.delete_vote)
    ImageView mDeleteVote;
    @InjectView(R.id.vote_result)
    TextView mVoteResult;
    @InjectView(R.id.vote_ll)
    LinearLayout mVoteLl;
    ChatRoomVotePopupWindow votePopup;
    SharedPreferences voteHintPrefs;
    /**
     * Id of the announcement shown in the notice bar. It is passed to ChatNoticeActivity on tap
     * and saved by saveNoticeRead when the bar is closed.
     */
    long lastNoticeId;
    ChatRoomTipsPopupWindow tipsPopup;
    /**
     * While true, dispatchTouchEvent consumes every touch before any view of the window receives
     * it.
     */
    private boolean touchBlocked;
    /**
     * Copied from chatRoom in loadChatList and posted by addFollowExpert; it stays 0 until a chat
     * list has loaded.
     */
    long expertId;
    /**
     * Per-room flag set on every tap of the follow button, so the follow dialog can appear at most
     * once per room.
     */
    private SharedPreferences followRemindPrefs;
    /**
     * Sent as the content of the reference JSON for referenceType 13, and emptied when such a send
     * gets a parsable answer.
     */
    String pendingContent;


    /**
     * Sets up the views and listeners only. Loading and polling start in onResume, which the
     * platform runs after this, so the room id and type must be settled here first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.inject(this);

        // When extras exist, each of the three fields takes the extra of the same name; the push
        // ids are read with an empty default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            chatRoomId = bundle.getString("chatRoomId");
            chatType = bundle.getString("chatType");
            chatroomName = bundle.getString("chatroomName");

            String taskId = bundle.getString("taskid", "");
            String messageId = bundle.getString("messageid", "");
            // The message is reported back to the push SDK and fromPush is set only when both push
            // ids are present; the last argument is the action value the SDK call takes.
            if (!StringUtil.isEmpty((CharSequence) taskId) && !StringUtil.isEmpty((CharSequence) messageId)) {
                fromPush = true;
                //传递参数1.appContext 2.taskid 3.messageid 4.执行动作数据值
                PushManager.getInstance().sendFeedbackMessage(appContext, taskId, messageId, 90002);
            }
        }
        if (StringUtil.isEmpty((CharSequence) chatType)) {
            chatType = "chatMember";
        }

        layoutManager = new LinearLayoutManager(activity);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Touching or dragging the list hides the keyboard, the emoji panel and the add-more
        // panel.
        mRecyclerView.setOnTouchListener(new MyOnTouchListener());

        // Pull-down asks for the page before beforeChatId. loadOlderChats stops the refresh
        // indicator on every outcome, whether a page, an empty page, a parse error or a failed
        // request.
        recyclerSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新
                pageNumber++;

                loadOlderChats();
            }
        });
        mTextTitle.setText(chatroomName);
        initViews();
    }

    /**
     * Back action of the title bar. For a user who neither follows nor is a member, the first tap
     * in a room shows the follow dialog instead of leaving. Every path sets the per-room remind
     * flag to true, so every later tap just goes back.
     */
    @OnClick(R.id.follow)
    public void onFollowClick() {
        if (!appContext.getBooleanPref(followRemindPrefs, chatRoomId)) {
            if (followState == 0 && memberFlag == 0) {
                appContext.putBooleanPref(followRemindPrefs, chatRoomId, true);
                showFollowDialog();
            } else {
                appContext.putBooleanPref(followRemindPrefs, chatRoomId, true);
                onBackPressed();
            }
        } else {
            appContext.putBooleanPref(followRemindPrefs, chatRoomId, true);
            onBackPressed();
        }
    }

    /**
     * The follow button calls addFollowExpert at once when logged in, and otherwise opens
     * LoginActivity with CLEAR_TOP and request code 9. Cancel only closes the dialog.
     */
    private void showFollowDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示")
                .setMessage(String.format("关注创建该聊天室的专家，即可加入该聊天室"));

        builder.setCancelable(true);
        builder.setPositiveButton("关注", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (appContext.isLogin()) {
                    addFollowExpert();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(ChatActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, 9);
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * Posts the room's expertId, which comes from the last loaded chatRoom. On success it sets
     * followState and the remind flag, returns to MainActivity with CLEAR_TOP and the
     * finishActivity and fromFollow extras, then finishes this screen. Failure only shows a toast.
     */
    public void addFollowExpert() {
        final RequestParams params = ApiHelper.getRequestParams();
        params.addBodyParameter("expertId", String.valueOf(expertId));
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://data.market-chat.example/member/addFollowExpert", params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        ActivityUtil.showToast(appContext, R.string.add_follow_success);
                        followState = 1;
                        appContext.putBooleanPref(followRemindPrefs, chatRoomId, true);
                        Intent intent = new Intent(ChatActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("finishActivity", "finishActivity");
                        intent.putExtra("fromFollow", "1");
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        ActivityUtil.showToast(appContext, R.string.add_follow_failure);
                    }
                });
    }


    /**
     * Logs in with a mobile number and password token, with loginType sent as 1. Success starts
     * the polling setup again through loadCommonInfo, and failure puts up the login overlay.
     */
    public void loginByMobile(String username, String passwordToken) {
        final RequestParams params = ApiHelper.getRequestParams();
        params.addBodyParameter("mobile", username);
        params.addBodyParameter("tokenPassword", passwordToken);
        params.addBodyParameter("loginType", String.valueOf(1));
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://passport.market-chat.example/member/loginMobile", params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        loadCommonInfo();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        showLoginRequired();
                    }
                });
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent ev) {
        return super.dispatchGenericMotionEvent(ev);
    }


    /**
     * Clears touchBlocked, so dispatchTouchEvent hands touches to the views again.
     */
    public void disableTouch() {
        touchBlocked = false;
    }

    /**
     * Sets touchBlocked, so dispatchTouchEvent swallows every touch until disableTouch runs.
     */
    public void enableTouch() {
        touchBlocked = true;
    }

    /**
     * Returning true without calling super marks the event as handled, and no view in the window
     * receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!touchBlocked) {
            return super.dispatchTouchEvent(ev);
        } else {
            return true;
        }
    }

    /**
     * Returns false so the RecyclerView still handles the touch and scrolls; closing the keyboard
     * and panels happens alongside.
     */
    public final class MyOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN
                    || event.getAction() == MotionEvent.ACTION_MOVE) {
                hideSoftinput(v);
                hideEmojiPanel();
                hideAddMore();
            }
            return false;
        }
    }

    /**
     * Rebuilds the page dots under the emoji pager. Old dots are removed from the last child back
     * to the first so each index stays valid, then count new dots are added with a 5dp right
     * margin, and the dot at pos % 3 is marked. With pos 4 and count 3, the second dot is focused.
     */
    public void showBannerDots(int pos, int count) {
        int j;
        ImageView[] dots = new ImageView[count];
        //加载点点
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.dot_ll);
        int dotCount = linearLayout.getChildCount();

        if (dotCount > 0) {
            for (j = dotCount; j > 0; j--)
                linearLayout.removeViewAt(j - 1);
        }
        // 添加点状指示
        for (int i = 0; i < count; i++) {
            dots[i] = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, ActivityUtil.dip2px(appContext, 5.0F), 0);
            linearLayout.addView(dots[i], params);
        }
        // pos % 3 must be below count, since dots has exactly count slots.
        int t = pos % 3;
        for (j = 0; j < count; j++) {
            dots[j].setImageResource(R.drawable.banner_indicator);//未选中的点
        }

        dots[t].setImageResource(R.drawable.banner_indicator_focused);//选中的点

    }


    private void initEmojiPanel() {
        emojiPager = (ViewPager) findViewById(R.id.emojiGrid);
        // The emoji list comes from brief.txt in the emoji folder, parsed by FileUtil into maps
        // whose entries give a display name and a value.
        String briefPath = appContext.getEmojiPath() + "brief.txt";
        List<String> brief = FileUtil.readLines(briefPath);
        List<Map<String, String>> emojiData = FileUtil.parseEmojiList(appContext.getEmojiPath(), brief);
        final List<String> emojiNames = new ArrayList<String>();
        List<String> emojiKey = new ArrayList<String>();
        List<String> emojiValue = new ArrayList<String>();
        for (Map<String, String> item : emojiData) {
            Iterator itr = item.entrySet().iterator();

            while (itr.hasNext()) {
                Map.Entry entry = (Map.Entry) itr.next();

                emojiNames.add((String) entry.getKey());
                // The key is the name without its first and last characters, so a name such as
                // "[ab]" gives the key "ab". Each name therefore needs at least two characters.
                emojiKey.add(((String) entry.getKey()).substring(1, ((String) entry.getKey()).length() - 1));
                emojiValue.add((String) entry.getValue());

            }
        }
        // One page per eight entries of emojiData, rounded up: 17 entries give ceil(17 / 8.0) = 3
        // pages, and 16 give 2.
        int size = (int) Math.ceil(emojiData.size() * 1.0 / 8);
        ArrayList<GridView> views = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            GridView view = new GridView(this);
            // Every page gets the full key and value arrays plus its own index, and shows them in
            // 4 columns. The tag holds the same index for the click handler below.
            EmojiAdapter emojiAdapter = new EmojiAdapter(emojiKey.toArray(new String[]{}), emojiValue.toArray(new String[]{}), this, i);
            view.setTag(i);
            view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A position equal to emojiNames.size() is handled as the delete cell; any
                    // other position inserts that emoji name. position counts within the page, so
                    // the page index in the grid's tag adds eight names per earlier page.
                    if (position != emojiNames.size()) {
                        // A cell's name is found from its page and position: page 2, cell 3 takes
                        // name 2 * 8 + 3 = 19.
                        String content = emojiNames.get((Integer) parent.getTag() * 8 + position);
                        // A negative selection start means the field has no cursor, so the name is
                        // appended at the end of the text.
                        if (inputText.getSelectionStart() >= 0) {
                            inputText.getText().insert(inputText.getSelectionStart(), content);
                        } else {
                            inputText.getText().insert(inputText.getText().toString().length(), content);
                        }
                    } else {
                        // With a cursor past the start, the text from the last "[" before the
                        // cursor up to the cursor is removed, or a single character when there is
                        // no "[". For "hi[ab]" with the cursor at 6, "[" is at 2, so the text
                        // becomes "hi" and the cursor moves to 2.
                        if (inputText.getSelectionStart() >= 0) {
                            String editString = inputText.getText().toString();
                            if (editString.length() > 0) {
                                if (inputText.getSelectionStart() > 0) {
                                    int start = inputText.getSelectionStart();
                                    int subEnd = editString.substring(0, start).lastIndexOf("[");
                                    editString = editString.substring(0, subEnd == -1 ? start - 1 : subEnd) + editString.substring(start);
                                    inputText.setText(editString);
                                    inputText.setSelection(subEnd == -1 ? start - 1 : subEnd);
                                } else {
                                    // With the cursor at the very start, the text is cut at the
                                    // last occurrence of its final character, which is that final
                                    // character itself. So "abc" becomes "ab" and the cursor goes
                                    // to the end.
                                    String picFlagString = editString.substring(editString.length() - 1, editString.length());
                                    picFlagString = editString.substring(0, editString.lastIndexOf(picFlagString));
                                    inputText.setText(picFlagString);
                                    inputText.setSelection(picFlagString.length());
                                }
                            }
                        }
                    }
                }
            });
            view.setAdapter(emojiAdapter);
            view.setNumColumns(4);
            view.setVerticalSpacing(ActivityUtil.dip2px(appContext, 7.0F));
            views.add(view);
        }

        // The pager adapter also listens for page changes, and the dots start with page 0 marked.
        EmojiViewPagerAdapter emojiViewPagerAdapter = new EmojiViewPagerAdapter(this, views);
        emojiPager.setAdapter(emojiViewPagerAdapter);
        emojiPager.setOnPageChangeListener(emojiViewPagerAdapter);
        showBannerDots(0, views.size());
    }


    private void initViews() {
        initEmojiPanel();
        newMessagePrefs = getSharedPreferences("mineNewMessage", Context.MODE_PRIVATE);
        roomHintPrefs = getSharedPreferences("chatRoomhintFirst", Context.MODE_PRIVATE);
        voteHintPrefs = getSharedPreferences("chatRoomvoteFirst", Context.MODE_PRIVATE);
        // The stored latest-message map is parsed back from JSON. An empty or unparsable value
        // starts an empty map instead of throwing, so the later remove and write always have a map
        // to work on.
        String storedMessages = appContext.getStringPref(newMessagePrefs, "lastest_chat_msg");
        if (!StringUtil.isEmpty((CharSequence) storedMessages)) {
            try {
                latestChatMsgs = (Map<String, String>) (Map) JSON.parseObject(storedMessages);
            } catch (Exception e) {
                latestChatMsgs = new HashMap<>();
            }
        } else {
            latestChatMsgs = new HashMap<>();
        }
        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);

        followRemindPrefs = getSharedPreferences("remindBackChatFollow", Context.MODE_PRIVATE);
        lastChatIdPrefs = getSharedPreferences("lastChatId", Context.MODE_PRIVATE);
        picSeqPrefs = getSharedPreferences("picSeqId", Context.MODE_PRIVATE);
        viewOwnerPrefs = getSharedPreferences("chatViewOwnerFlag", Context.MODE_PRIVATE);
        // The owner-only flag is read per room before the title button shows its state; when it is
        // on, the owner bar appears and the notice bar is hidden.
        viewOwnerOnly = appContext.getBooleanPref(viewOwnerPrefs, chatRoomId);
        if (!viewOwnerOnly) {
            mButtonTitleBarRightImage1.setImageResource(R.drawable.unview);
            mViewOwnerLl.setVisibility(View.GONE);
        } else {
            mButtonTitleBarRightImage1.setImageResource(R.drawable.view);
            mViewOwnerLl.setVisibility(View.VISIBLE);
            mNoticeLl.setVisibility(View.GONE);
        }
        // The toggle saves the new flag for this room, drops the room's entry from latestChatMsgs
        // and saves the map, then leaves the screen. The new flag takes effect the next time the
        // room opens, since initViews reads it then.
        mButtonTitleBarRightImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewOwnerOnly = !viewOwnerOnly;
                appContext.putBooleanPref(viewOwnerPrefs, chatRoomId, viewOwnerOnly);
                latestChatMsgs.remove(chatRoomId);
                appContext.putStringPref(newMessagePrefs, "lastest_chat_msg", JSON.toJSONString(latestChatMsgs));
                onBackPressed();
                finish();
            }
        });
        // Following or membership opens the settings screen with request code 100 and both flags
        // as extras. Otherwise it shows the tips popup under the header and clears this room's
        // hint flag.
        mButtonTitleBarRightImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (followState == 1 || memberFlag == 1) {
                    Intent intent = new Intent();
                    intent.setClass(ChatActivity.this, ChatSettingActivity.class);
                    intent.putExtra("followStateSetting", followState);
                    intent.putExtra("memberFlagSetting", memberFlag);
                    startActivityForResult(intent, 100);
                } else {
                    tipsPopup = new ChatRoomTipsPopupWindow(activity, chatRoomId, memberFlag);
                    tipsPopup.showAsDropDown(headerLayout, 0, 0);
                    appContext.putBooleanPref(roomHintPrefs, chatRoomId, false);
                }
            }
        });


        // 初始化进度条
        progressHud = ProgressHUD.createDialog(ChatActivity.this, null, true, null);

        bitmapUtils = BitmapHelp.getBitmapUtils(appContext);

        emojiGridLayout = (FrameLayout) findViewById(R.id.emojiGrid_ll);
        addMoreLayout = (LinearLayout) findViewById(R.id.add_more);

        inputText = (EditText) findViewById(R.id.inputText);

        addEmojiAction = (LinearLayout) findViewById(R.id.add_emoji_action);
        // 添加表情点击事件
        addEmojiAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideSoftinput(v);
                hideAddMore();
                ViewGroup.LayoutParams layoutParams = emojiGridLayout.getLayoutParams();
                layoutParams.height = ActivityUtil.dip2px(appContext, 150.0F);
                emojiGridLayout.setLayoutParams(layoutParams);
            }
        });

        addMoreAction = (LinearLayout) findViewById(R.id.add_more_action);
        // The add-more panel opens the same way, at a height of 120dp, after the keyboard and
        // emoji panel are closed.
        addMoreAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideSoftinput(v);
                hideEmojiPanel();
                ViewGroup.LayoutParams layoutParams = addMoreLayout.getLayoutParams();
                layoutParams.height = ActivityUtil.dip2px(appContext, 120.0F);
                addMoreLayout.setLayoutParams(layoutParams);
            }
        });

        sendText = (TextView) findViewById(R.id.sendText);
        // Non-empty input replaces inputContent, and otherwise any unsent inputContent is used.
        // Newlines become <br>, and the text is kept as the chat draft until a send gets an
        // answer, so it can be restored in initViews.
        sendText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String inputString = inputText.getText().toString();
                if (!StringUtil.isEmpty((CharSequence) inputString)) {
                    inputContent = inputString;
                }
                if (!StringUtil.isEmpty((CharSequence) inputContent)) {
                    inputContent = inputContent.replace("\n", "<br>");
                    appContext.setChatDraft(inputContent);
                    // 文字
                    sendChat(0);
                    // sendChat reads inputContent while it builds the request, before it returns,
                    // so emptying it here does not change what is sent.
                    inputContent = "";
                    inputText.setText("");
                }
            }
        });

        // 添加个股点击事件
        addStockLayout = (LinearLayout) findViewById(R.id.add_stock);
        // Stock, theme and combination pickers use request codes 1, 2 and 3. onActivityResult
        // handles a resultCode of 15 that carries chatSearchType and the chosen item.
        addStockLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideSoftinput(v);
                hideEmojiPanel();
                Intent intent = new Intent();
                intent.setClass(ChatActivity.this, StockSearchActivity.class);
                startActivityForResult(intent, 1);
            }
        });

        // 添加主题点击事件
        addThemeLayout = (LinearLayout) findViewById(R.id.add_theme);
        addThemeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideSoftinput(v);
                hideEmojiPanel();
                Intent intent = new Intent(appContext, SelectThemeActivity.class);
                intent.setClass(ChatActivity.this, SelectThemeActivity.class);
                startActivityForResult(intent, 2);
            }
        });

        // 添加组合点击事件
        addCombinationLayout = (LinearLayout) findViewById(R.id.add_combination);
        addCombinationLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideSoftinput(v);
                hideEmojiPanel();
                Intent intent = new Intent(appContext, CombinationNavigationActivity.class);
                intent.setClass(ChatActivity.this, CombinationNavigationActivity.class);
                startActivityForResult(intent, 3);
            }
        });

        // 添加图片点击事件
        addPhotoLayout = (LinearLayout) findViewById(R.id.add_photo);
        // Both photo actions close the keyboard and the emoji panel first; the image comes back
        // through onActivityResult.
        addPhotoLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideSoftinput(v);
                hideEmojiPanel();
                pickImage();
            }
        });

        takePhotoLayout = (LinearLayout) findViewById(R.id.take_photo);
        takePhotoLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideSoftinput(v);
                hideEmojiPanel();
                captureImage();
            }
        });

        // The watcher swaps the plus and emoji actions for the send button whenever the text
        // becomes non-empty, and swaps them back when it is emptied.
        inputText.addTextChangedListener(inputWatcher);
        // 输入框点击事件
        inputText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideEmojiPanel();
                hideAddMore();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mainLayout.scrollTo(0, 0);
                }
                return false;
            }
        });

        // A saved draft is put back into the field, with the send button showing in place of the
        // plus and emoji actions.
        if (!StringUtil.isEmpty((CharSequence) appContext.getChatDraft())) {
            inputText.setText(appContext.getChatDraft());
            addMoreAction.setVisibility(View.GONE);
            addEmojiAction.setVisibility(View.GONE);
            sendText.setVisibility(View.VISIBLE);
        }
        noticePrefs = getSharedPreferences("lastchatNotice", Context.MODE_PRIVATE);

        // Closing the notice hides the bar and records lastNoticeId for this room.
        mDeleteNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNoticeLl.setVisibility(View.GONE);
                saveNoticeRead();
            }
        });

        // Tapping the notice opens ChatNoticeActivity with lastNoticeId and closes the keyboard
        // and panels.
        mNoticeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("noticeId", lastNoticeId);
                intent.setClass(ChatActivity.this, ChatNoticeActivity.class);
                startActivity(intent);
                hideSoftinput(v);
                hideEmojiPanel();
                hideAddMore();
            }
        });

        headerLayout = (LinearLayout) findViewById(R.id.header);
        // Tapping the vote bar opens the vote popup, which needs chatRoom to be loaded.
        mVoteLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVotePopup();
            }
        });

        // Closing the vote bar only hides the view. The next loadAnnouncements, from PollThread or
        // onResume, shows it again while this room's vote hint flag is still set.
        mDeleteVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVoteLl.setVisibility(View.GONE);
            }
        });

        // The adapter is created only for chatMember, the type onCreate falls back to; the loaders
        // below all use chatAdapter.
        if (chatType.equals("chatMember")) {
            chatAdapter = new ChatAdapter(appContext, "chatMember", this);
            mRecyclerView.setAdapter(chatAdapter);
        }


    }

    /**
     * chatRoom is set only by a successful loadChatList, while loadAnnouncements may show the vote
     * bar without it, so a tap then opens nothing. Clearing the vote hint pref stops
     * loadAnnouncements from showing the vote bar for this room again.
     */
    final void showVotePopup() {
        if (chatRoom == null) {
            return;
        }
        votePopup = new ChatRoomVotePopupWindow(activity, votePopupListener, chatRoom.getVoteInfo(), chatRoomId);
        votePopup.showAsDropDown(headerLayout, 0, 0);
        appContext.putBooleanPref(voteHintPrefs, chatRoomId, false);

    }

    /**
     * Click listener handed to each vote popup; it takes no action on click.
     */
    private View.OnClickListener votePopupListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    /**
     * Stores the id of the notice now shown under this room's id, so the read state is kept per
     * room.
     */
    final void saveNoticeRead() {
        appContext.putLongPref(noticePrefs, chatRoomId, lastNoticeId);
    }

    /**
     * Does nothing without a network. loadChatList and loadAnnouncements start at once whatever
     * checkLogin finds. When checkLogin sends a login, its success runs both of them again.
     */
    private void refreshIfLoggedIn() {
        if (ActivityUtil.isNetworkAvailable(activity)) {
            checkLogin();
            loadChatList();
            loadAnnouncements();

        }
    }

    /**
     * When not logged in, the stored session's mobile and token are used for a fresh login. If
     * either is empty, the login overlay blocks the input row instead. When logged in, the overlay
     * is removed.
     */
    private void checkLogin() {
        if (!appContext.isLogin()) {
            UserSession session = MyAppContext.instance.getUserManager().getSessionStore().getSession();
            if (session != null) {
                username = session.getUsername();// 用户名
                passwordToken = session.getPasswordToken();// 密码token
            }

            if (StringUtil.isEmpty((CharSequence) username) || StringUtil.isEmpty((CharSequence) passwordToken)) {
                showLoginRequired();
            } else {
                loginMobileAndLoad(username, passwordToken, chatType, 1);
            }
        } else {
            hideLoginRequired();
        }
    }

    /**
     * Covers the input row with an overlay and makes its controls unclickable. Tapping the overlay
     * opens LoginActivity and finishes this screen.
     */
    final void showLoginRequired() {
        mSendBg.setVisibility(View.VISIBLE);
        inputText.setClickable(false);
        addMoreAction.setClickable(false);
        addEmojiAction.setClickable(false);
        sendText.setClickable(false);
        mSendBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ChatActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Removes the overlay and makes the input row clickable again.
     */
    final void hideLoginRequired() {
        mSendBg.setVisibility(View.GONE);
        inputText.setClickable(true);
        addEmojiAction.setClickable(true);
        addMoreAction.setClickable(true);
        sendText.setClickable(true);
    }

    /**
     * Logs in with loginType 1. On success it reloads the chat list for a chatMember room and the
     * announcement for any room; on failure it shows the login overlay.
     */
    public void loginMobileAndLoad(String username, String passwordToken, final String chatType, final int flag) {
        final RequestParams params = ApiHelper.getRequestParams();
        params.addBodyParameter("mobile", username);
        params.addBodyParameter("tokenPassword", passwordToken);
        params.addBodyParameter("loginType", String.valueOf(1));
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://passport.market-chat.example/member/loginMobile", params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The check reads the activity's chatType field, not the parameter of the
                        // same name.
                        if (ChatActivity.this.chatType.equals("chatMember")) {
                            loadChatList();
                        }
                        loadAnnouncements();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        showLoginRequired();
                    }
                });
    }

    // 添加按钮点击事件
    View.OnClickListener addMoreClickListener = new View.OnClickListener() {
        // Opens the add-more panel at 120dp after closing the keyboard and the emoji panel, the
        // same steps as the plus action.
        @Override
        public void onClick(View v) {
            hideSoftinput(v);
            hideEmojiPanel();
            ViewGroup.LayoutParams layoutParams = addMoreLayout.getLayoutParams();
            layoutParams.height = ActivityUtil.dip2px(appContext, 120.0F);
            addMoreLayout.setLayoutParams(layoutParams);
        }
    };

    /**
     * 从相册获取
     */
    protected void pickImage() {
        // Asks any gallery app for an image; the chosen Uri is turned into a file path in
        // onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK);
    }

    /**
     * 从相机获取
     */
    protected void captureImage() {
        // The camera is told to write into the image cache dir under TEMP_IMAGE_NAME, and
        // onActivityResult reads the photo back from that path.
        Intent cameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(Constants.IMAGE_CACHE_DIR + TEMP_IMAGE_NAME)));
        startActivityForResult(cameraIntent, REQUEST_CAPTURE);
    }

    /**
     * The platform calls this two-argument form only for activities declared to persist across
     * restarts. It only passes the call on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    /**
     * A RESULT_OK for the picker or camera code turns the image into a scaled, upright bitmap and
     * sends it as a picture. A resultCode of 15 shows a confirm dialog for a chosen stock, theme
     * or combination card. Any exception in the image path ends in the upload-failure toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            try {
                String imagePath = "";
                if (requestCode == REQUEST_PICK) {
                    Uri originalUri = data.getData();
                    imagePath = ActivityUtil.getImagePath(appContext, originalUri);
                } else if (requestCode == REQUEST_CAPTURE) {
                    imagePath = Constants.IMAGE_CACHE_DIR + TEMP_IMAGE_NAME;
                }
                if (!StringUtil.isEmpty((CharSequence) imagePath)) {
                    try {
                        // The first decode, with inJustDecodeBounds, reads only the image size
                        // into opts and returns no pixels. The sample size computed from that size
                        // then shrinks the second, real decode, and the bitmap is rotated by the
                        // angle readPictureDegree returns before upload.
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inJustDecodeBounds = true;
                        Bitmap bm = BitmapFactory.decodeFile(imagePath, opts);
                        opts.inSampleSize = BitmapHelp.computeSampleSize(opts, -1, 2073600);
                        opts.inJustDecodeBounds = false;
                        bm = BitmapFactory.decodeFile(imagePath, opts);
                        uploadPhoto(BitmapHelp.rotateBitmap(BitmapHelp.readPictureDegree(imagePath), bm));
                    } catch (OutOfMemoryError e) {
                        ActivityUtil.showToast(appContext, R.string.upload_photo_failure);
                    }
                }
            } catch (Exception e) {
                ActivityUtil.showToast(appContext, R.string.upload_photo_failure);
            }
        }

        if (resultCode == 15) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // This local int hides the String field chatType inside this branch. A value
                    // of 1 is a stock, 2 a theme and 3 a combination, while -1 shows no dialog.
                    final int chatType = bundle.getInt("chatSearchType");
                    if (chatType != -1) {
                        LayoutInflater factory = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        final View chatDialog = factory.inflate(
                                R.layout.dialog_chat, null);
                        RelativeLayout chatStock = (RelativeLayout) chatDialog
                                .findViewById(R.id.chat_stock);
                        RelativeLayout chatCombination = (RelativeLayout) chatDialog
                                .findViewById(R.id.chat_combination);
                        RelativeLayout chatTheme = (RelativeLayout) chatDialog
                                .findViewById(R.id.chat_theme);
                        RelativeLayout refText = (RelativeLayout) chatDialog
                                .findViewById(R.id.chat_reference);
                        final EditText chatText = (EditText) chatDialog
                                .findViewById(R.id.myword);

                        if (chatType == 1) {
                            chatStock.setVisibility(View.VISIBLE);
                            chatCombination.setVisibility(View.GONE);
                            chatTheme.setVisibility(View.GONE);
                            refText.setVisibility(View.GONE);

                            TextView chatStockChange = (TextView) chatDialog
                                    .findViewById(R.id.stock_name);
                            TextView displayCode = (TextView) chatDialog
                                    .findViewById(R.id.stock_image);
                            TextView chatStockAmount = (TextView) chatDialog
                                    .findViewById(R.id.stock_symbol);
                            TextView rightView = (TextView) chatDialog
                                    .findViewById(R.id.stock_current);
                            TextView rightRangeAmountView = (TextView) chatDialog
                                    .findViewById(R.id.stock_range_amount);
                            TextView rangeView = (TextView) chatDialog
                                    .findViewById(R.id.stock_range);
                            StockDetailVO mStock = (StockDetailVO) bundle.getSerializable("searchStockReturn");
                            if (mStock != null) {
                                stockId = mStock.getStockId();
                                stockCurrent = mStock.getCurrent();

                                chatStockChange.setText(mStock.getName());
                                chatStockAmount.setText("(" + mStock.getSymbol() + ")");
                                displayCode.setBackgroundDrawable(appContext.getResources().getDrawable(R.drawable.border_radius_transfer_blue));
                                // The code badge shows the stock id from its third character on,
                                // so an id of "ab1234" would show "1234".
                                String stockDisplay = String.valueOf(mStock.getStockId());
                                if (stockDisplay != null) {
                                    displayCode.setText(stockDisplay.substring(2, stockDisplay.length()));
                                } else {
                                    displayCode.setText("");
                                }
                                // A suspended stock shows the stop text, then a delisted one the
                                // quit text, both in the plain text color. Any other stock shows
                                // its price, colored against yesterday's close.
                                if (mStock.getSuspensionInd() == 1) {
                                    rightView.setText(appContext.getResources().getString(R.string.stop_text));
                                    rightView.setTextColor(appContext.getResources().getColor(R.color.text_color));
                                } else if (mStock.getIsDelist() == 1) {
                                    rightView.setText(appContext.getResources().getString(R.string.quit_text));
                                    rightView.setTextColor(appContext.getResources().getColor(R.color.text_color));
                                } else {
                                    rightView.setText(mStock.getCurrent());
                                    rightView.setTextColor(ActivityUtil.getCompareColor(appContext, mStock.getCloseYesterday(), mStock.getCurrent()));
                                }
                                rightRangeAmountView.setText(mStock.getRangeAmount());
                                rightRangeAmountView.setTextColor(ActivityUtil.getCompareColor(appContext, "0", mStock.getRangeAmount()));
                                // The change amount and the range are both colored against "0", so
                                // the sign of each decides its color.
                                rangeView.setText("(" + StringUtil.formatRange(mStock.getRange()) + ")");
                                rangeView.setTextColor(ActivityUtil.getCompareColor(appContext, "0", mStock.getRange()));
                            }
                        }
                        if (chatType == 2) {
                            chatStock.setVisibility(View.GONE);
                            chatCombination.setVisibility(View.GONE);
                            chatTheme.setVisibility(View.VISIBLE);
                            refText.setVisibility(View.GONE);
                            TextView themeTitle = (TextView) chatDialog
                                    .findViewById(R.id.theme_title);
                            TextView displayImage = (TextView) chatDialog
                                    .findViewById(R.id.theme_image);
                            TextView dailyIncomeRange = (TextView) chatDialog
                                    .findViewById(R.id.theme_daily_index);
                            TextView todayIndex = (TextView) chatDialog
                                    .findViewById(R.id.theme_index);
                            // The theme card keeps its id and today's index as strings for
                            // sendChat, and loads the picture with the default image as the
                            // fallback on failure.
                            ThemeListVO mTheme = (ThemeListVO) bundle.getParcelable("searchThemeReturn");
                            if (mTheme != null) {
                                themeId = String.valueOf(mTheme.getThemeId());
                                themeIndex = Double.toString(mTheme.getTodayIndex());
                                bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_image);

                                themeTitle.setText(mTheme.getThemeTitle());
                                bitmapUtils.display(displayImage, mTheme.getThemePic());
                                dailyIncomeRange.setText(StringUtil.formatIncome(mTheme.getDailyIncomeRange()));
                                dailyIncomeRange.setTextColor(ActivityUtil.getRangeColor((Context) appContext, Double.toString(mTheme.getDailyIncomeRange())));
                                todayIndex.setText(Double.toString(mTheme.getTodayIndex()));
                            }
                        }
                        if (chatType == 3) {
                            chatStock.setVisibility(View.GONE);
                            chatCombination.setVisibility(View.VISIBLE);
                            chatTheme.setVisibility(View.GONE);
                            refText.setVisibility(View.GONE);
                            TextView combinationTitle = (TextView) chatDialog
                                    .findViewById(R.id.combination_title);
                            TextView displayImage = (TextView) chatDialog
                                    .findViewById(R.id.combination_image);
                            TextView dailyIncomeRange = (TextView) chatDialog
                                    .findViewById(R.id.combination_daily_index);
                            TextView fromBeginIncomeRange = (TextView) chatDialog
                                    .findViewById(R.id.combination_total_index);
                            // The combination card shows the first character of the title as its
                            // badge, and an empty badge when there is no title.
                            CombinationListVO mCombination = (CombinationListVO) bundle.getParcelable("searchCombinationReturn");

                            if (mCombination != null) {
                                combinationId = String.valueOf(mCombination.getCombinationId());
                                combinationIndex = mCombination.getTodayIndex();

                                combinationTitle.setText(mCombination.getTitle());
                                displayImage.setBackgroundDrawable(ActivityUtil.getCombinationDrawable(appContext, String.valueOf(mCombination.getCombinationId())));
                                if (mCombination.getTitle() == null) {
                                    displayImage.setText("");
                                } else {
                                    displayImage.setText(mCombination.getTitle().substring(0, 1));
                                }
                                dailyIncomeRange.setText(StringUtil.formatIncome(mCombination.getDailyIncomeRange()));
                                dailyIncomeRange.setTextColor(ActivityUtil.getRangeColor((Context) appContext, Double.toString(mCombination.getDailyIncomeRange())));
                                fromBeginIncomeRange.setText(StringUtil.formatIncome(mCombination.getFromBeginIncomeRange()));
                            }
                        }
                        AlertDialog.Builder builder;
                        builder = new AlertDialog.Builder(this);
                        builder.setView(chatDialog);
                        builder.setPositiveButton(
                                getString(R.string.confirm),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // The typed text becomes inputContent, and the card type
                                        // maps to a reference type: a stock sends 3, a theme 1 and
                                        // a combination 2.
                                        inputContent = chatText.getText().toString();
                                        // 个股、主题、组合分别对应的引用类型
                                        if (chatType == 1) {
                                            sendChat(3);
                                        } else if (chatType == 2) {
                                            sendChat(1);
                                        } else if (chatType == 3) {
                                            sendChat(2);
                                        }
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
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传图片
     */
    private void uploadPhoto(Bitmap bitmap) {
        // Writes the bitmap under TEMP_IMAGE_NAME and checks only that a path came back.
        // sendChat(5) then attaches the file from the image cache dir under the same name.
        String imagePath = FileUtil.saveBitmap(appContext, TEMP_IMAGE_NAME, bitmap);
        if (!StringUtil.isEmpty((CharSequence) imagePath)) {
            sendChat(5);
        } else {
            ActivityUtil.showToast(appContext, R.string.upload_photo_failure);
        }
    }

    /**
     * Hides the add-more panel by setting its height to 0 rather than its visibility, matching the
     * way the add-more actions open it.
     */
    public void hideAddMore() {
        ViewGroup.LayoutParams layoutParams = addMoreLayout.getLayoutParams();
        layoutParams.height = 0;
        addMoreLayout.setLayoutParams(layoutParams);
    }

    /**
     * Hides the emoji panel by setting its frame height to 0; the emoji action opens it again at
     * 150dp.
     */
    public void hideEmojiPanel() {
        ViewGroup.LayoutParams layoutParams = emojiGridLayout.getLayoutParams();
        layoutParams.height = 0;
        emojiGridLayout.setLayoutParams(layoutParams);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftinput(View view) {
        // Uses inputText's window token whatever view is passed in, and asks only when the input
        // method manager reports itself active.
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
        }
    }

    /**
     * Callbacks from an EmojiconsFragment that write into or delete from inputText.
     */
    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(inputText, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View view) {
        EmojiconsFragment.backspace(inputText);
    }

    // 输入框监听事件
    private TextWatcher inputWatcher = new TextWatcher() {

        // Runs on every edit, including setText calls made from code, and shows either the send
        // button or the plus and emoji actions depending on whether the field is empty.
        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            if (StringUtil.isEmpty((CharSequence) inputText.getText().toString())) {
                addMoreAction.setVisibility(View.VISIBLE);
                addEmojiAction.setVisibility(View.VISIBLE);
                sendText.setVisibility(View.GONE);
            } else {
                addMoreAction.setVisibility(View.GONE);
                addEmojiAction.setVisibility(View.GONE);
                sendText.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    /**
     * 装入聊天信息展示
     */
    final void loadChatList() {
        // pageUrl stays empty for any type other than chatMember.
        String pageUrl = "";
        if (chatType.equals("chatMember")) {
            pageUrl = "https://data.market-chat.example/chatroom/chatList";
        }
        final RequestParams params = ApiHelper.getRequestParams();
        params.addBodyParameter("chatroomId", chatRoomId);
        // src=push is sent only when the screen was opened from a push, and readOwner=1 only in
        // owner-only mode.
        if (fromPush) {
            params.addBodyParameter("src", "push");
        }
        if (viewOwnerOnly) {
            params.addBodyParameter("readOwner", String.valueOf("1"));
        }
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                pageUrl, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // A parse error, or an empty chat list where the index lookups throw, is
                        // swallowed. The cursors and scroll position then keep their old values,
                        // and the refresh indicator is left as it was.
                        try {
                            JSONObject jsonObject = JSON.parseObject(responseInfo.result);
                            JSONObject chatRoomObject = jsonObject.getJSONObject("chatroom");
                            List<ChatVO> pageChats = JSON.parseArray(jsonObject.getString("chatList"), ChatVO.class);
                            // chatRoom is replaced on every successful load, so showVotePopup and
                            // addFollowExpert always use the newest room data.
                            chatRoom = JSON.parseObject(chatRoomObject.toJSONString(), ChatRoomVO.class);
                            // The room's expert is the one the follow dialog follows.
                            expertId = chatRoom.getExpertId();
                            List<MemberBasicInfoVO> pageMemberInfos = JSON.parseArray(jsonObject.getString("member"), MemberBasicInfoVO.class);

                            memberInfoMap = new HashMap<String, MemberBasicInfoVO>();
                            for (MemberBasicInfoVO item : pageMemberInfos) {
                                memberInfoMap.put(String.valueOf(item.getMemberId()), item);
                            }
                            // chats is refilled with just this page and the whole list is handed
                            // to the adapter. afterChatId then becomes the id of the adapter's last
                            // chat, the cursor for polling, and beforeChatId that of its first, the
                            // cursor for older pages.
                            chats.clear();
                            chats.addAll(pageChats);
                            chatAdapter.addAllNewClick(chats, true);
                            afterChatId = chatAdapter.getOriginDateList().get(chatAdapter.getOriginDateList().size() - 1).getChatId();
                            beforeChatId = chatAdapter.getOriginDateList().get(0).getChatId();

                            recyclerSwipe.setRefreshing(false);
                            // Jumps to the newest chat at the bottom of the list.
                            layoutManager.scrollToPosition(chatAdapter.getOriginDateList().size() - 1);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                    }
                });

    }

    /**
     * 装入聊天室公告
     */
    private void loadAnnouncements() {
        // Asks for a single announcement, with number set to 1, and shows only the first item that
        // comes back.
        final RequestParams params = ApiHelper.getRequestParams();
        params.addBodyParameter("chatroomId", chatRoomId);
        params.addBodyParameter("number", String.valueOf(1));

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://data.market-chat.example/chatroom/announcementList", params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        try {
                            JSONObject jsonObject = JSON.parseObject(responseInfo.result);
                            announcements = JSON.parseArray(jsonObject.getString("announcementList"), AnnouncementVO.class);
                            if (announcements != null && !announcements.isEmpty() && announcements.get(0) != null) {
                                mVoteResult.setText(announcements.get(0).getTitle());
                                // A vote shows the vote bar only while this room's vote hint flag
                                // is true; showVotePopup clears that flag. Any other announcement,
                                // or a vote whose flag is cleared, shows the notice bar with its
                                // content and sets lastNoticeId.
                                if ("vote".equals(announcements.get(0).getType()) && (appContext.getBooleanPref(voteHintPrefs, chatRoomId))) {
                                    mVoteLl.setVisibility(View.VISIBLE);
                                    mVoteText.setText("投票");
                                    mNoticeLl.setVisibility(View.GONE);
                                } else {
                                    mVoteLl.setVisibility(View.GONE);
                                    mNoticeLl.setVisibility(View.VISIBLE);
                                    lastNoticeId = announcements.get(0).getAnnouncementId();
                                    mNotice.setText(announcements.get(0).getContent() + "(更多)");
                                }
                            } else {
                                // An empty or missing list hides both bars. Parse errors and
                                // failed requests leave the bars as they were.
                                mVoteLl.setVisibility(View.GONE);
                                mNoticeLl.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                    }
                });

    }

    /**
     * 往前翻页加载聊天记录
     */
    final void loadOlderChats() {
        // beforeId, like the URL, is added only for chatMember rooms.
        String pageUrl = "";
        final RequestParams params = ApiHelper.getRequestParams();
        params.addBodyParameter("chatroomId", chatRoomId);
        if (viewOwnerOnly) {
            params.addBodyParameter("readOwner", String.valueOf("1"));
        }
        if (chatType.equals("chatMember")) {
            pageUrl = "https://data.market-chat.example/chatroom/chatList";
            params.addBodyParameter("beforeId", String.valueOf(beforeChatId));
        }


        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                pageUrl, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        try {
                            JSONObject jsonObject = JSON.parseObject(responseInfo.result);
                            olderChats = JSON.parseArray(jsonObject.getString("chatList"), ChatVO.class);
                            if (!olderChats.isEmpty()) {
                                // When the adapter reports olderInserted, its first entry is
                                // removed before the page is added. olderInserted is set again
                                // afterwards, so each loaded page starts by removing the entry the
                                // previous one left.
                                if (chatAdapter.getOlderInserted()) {
                                    chatAdapter.getOriginDateList().remove(0);
                                }
                                chats.clear();
                                chats.addAll(olderChats);
                                chatAdapter.addAllClick(chats);


                                chatAdapter.setOlderInserted(true);

                                // beforeChatId is read from the adapter's first entry after the
                                // page is added, so the next pull-down asks for the page before
                                // it.
                                beforeChatId = chatAdapter.getOriginDateList().get(0).getChatId();
                                // 更新位置到之前的上次浏览的index
                                layoutManager.scrollToPosition(chats.size());

                                recyclerSwipe.setRefreshing(false);

                            } else {
                                // An empty page, a parse error and a failed request all take the
                                // same cleanup: remove the first entry if olderInserted, notify
                                // the removal, clear the flag and stop the indicator.
                                if (chatAdapter.getOlderInserted()) {
                                    chatAdapter.getOriginDateList().remove(0);
                                    chatAdapter.notifyItemRemoved(0);
                                }
                                chatAdapter.setOlderInserted(false);
                                recyclerSwipe.setRefreshing(false);
                            }
                        } catch (Exception e) {
                            if (chatAdapter.getOlderInserted()) {
                                chatAdapter.getOriginDateList().remove(0);
                                chatAdapter.notifyItemRemoved(0);
                            }
                            chatAdapter.setOlderInserted(false);
                            recyclerSwipe.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        if (chatAdapter.getOlderInserted()) {
                            chatAdapter.getOriginDateList().remove(0);
                            chatAdapter.notifyItemRemoved(0);
                        }
                        chatAdapter.setOlderInserted(false);
                        recyclerSwipe.setRefreshing(false);
                    }
                });
    }

    /**
     * 轮询查询新的聊天记录
     */
    private void pollChatList() {
        logger.c("~~~pollChatList");
        // Skips this tick while the previous poll request is still out, so requests never overlap.
        if (pollIdle != 0) {
            pollIdle = 0;
        } else {
            return;
        }
        String pageUrl = "";
        final RequestParams params = ApiHelper.getRequestParams();
        params.addBodyParameter("chatroomId", chatRoomId);
        if (chatType.equals("chatMember")) {
            pageUrl = "https://data.market-chat.example/chatroom/chatList";
            // afterId asks only for chats newer than the last one shown, and is added only for
            // chatMember rooms.
            params.addBodyParameter("afterId", String.valueOf(afterChatId));
        }
        if (viewOwnerOnly) {
            params.addBodyParameter("readOwner", String.valueOf("1"));
        }
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                pageUrl, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The busy flag is released before parsing, so a parse error cannot stop
                        // later polls.
                        pollIdle = 1;
                        try {
                            JSONObject jsonObject = JSON.parseObject(responseInfo.result);
                            // The polled page replaces the shared chats list, and its size below
                            // is the count of new chats.
                            chats = JSON.parseArray(jsonObject.getString("chatList"), ChatVO.class);
                            if (chats.size() > 0) {
                                // Unlike loadChatList, this passes false, then moves afterChatId
                                // to the adapter's new last chat so the next poll starts after it.
                                chatAdapter.addAllNewClick(chats, false);
                                afterChatId = chatAdapter.getOriginDateList().get(chatAdapter.getOriginDateList().size() - 1).getChatId();

                                // 更新位置到新加进聊天信息的下面
                                if (chats.size() > 0) {
                                    chatAdapter.setNotifyPending(true);
                                }
                                // With notifyPending, jumps to the bottom and records the last
                                // visible position. Otherwise it scrolls to the new last item only
                                // when the user was at the bottom, the previous last item being
                                // visible or completely visible.
                                if (notifyPending) {
                                    chatAdapter.setLastPosition(layoutManager.findLastVisibleItemPosition());
                                    layoutManager.scrollToPosition(chatAdapter.getOriginDateList().size() - 1);
                                } else {
                                    // lastPosition is read after the new chats were added, while
                                    // the layout still shows the list from before them, so the
                                    // check is against the last chat before the new ones.
                                    final int lastPosition = chatAdapter.getOriginDateList().size() - 1;
                                    // With 10 chats before and 3 new ones, lastPosition is 12, so
                                    // the view scrolls only if position 9 was the last visible or
                                    // last completely visible row.
                                    if (layoutManager.findLastVisibleItemPosition() == lastPosition - chats.size() || layoutManager.findLastCompletelyVisibleItemPosition() == lastPosition - chats.size()) {
                                        chatAdapter.setLastPosition(lastPosition);
                                        layoutManager.scrollToPosition(lastPosition);
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        pollIdle = 1;
                    }
                });

    }

    /**
     * 发送聊天内容
     *
     * @param referenceType 引用类型
     */
    public void sendChat(final int referenceType) {

        // referenceType picks the extra payload: 0 is plain text, 1 a theme, 2 a combination, 3 a
        // stock, 5 a picture, 7 a quoted chat and 13 vote content. The URL stays empty for any
        // chat type other than chatMember.
        String pageUrl = "";
        if (chatType.equals("chatMember")) {
            pageUrl = "https://data.market-chat.example/chatroom/addChat";
        }
        // Builds its own RequestParams, adding the version parameter v and the uuid header
        // directly.
        final RequestParams params = new RequestParams();
        try {
            params.addBodyParameter("v", "2.3.0");
            params.addHeader("uuid", MyAppContext.instance.getUuid());

            params.addBodyParameter("chatroomId", chatRoomId);
            params.addBodyParameter("referenceType", String.valueOf(referenceType));

            // Content is added only when non-empty, so a picture or card can go out without text.
            if (!StringUtil.isEmpty((CharSequence) inputContent)) {
                params.addBodyParameter("content", inputContent);
            }
            if (referenceType == 5) {
                params.addBodyParameter("pic", new File(Constants.IMAGE_CACHE_DIR + "chatTempImage.jpg"));
                Map<String, Object> picParams = new HashMap<>();
                // The stored counter is sent and then stored one higher: a stored "4" sends seqId
                // 4 and stores "5". A missing or unparsable value sends 0 and stores "1".
                String sequenceId = appContext.getStringPref(picSeqPrefs, "picSeqId");
                long defaultSequenceId = 0;
                if (!StringUtil.isEmpty((CharSequence) sequenceId)) {
                    try {
                        int originalSeqId = Integer.parseInt(sequenceId);
                        defaultSequenceId = originalSeqId;
                    } catch (Exception e) {
                        defaultSequenceId = 0;
                    }
                }
                picParams.put("seqId", defaultSequenceId);
                defaultSequenceId++;
                appContext.putStringPref(picSeqPrefs, "picSeqId", String.valueOf(defaultSequenceId));
                String picParamsString = JSON.toJSONString(picParams);
                // For pictures the reference JSON, such as {"seqId":4}, goes into the URL query,
                // URL-encoded, together with the room id and type, while the file goes in the
                // body.
                pageUrl = pageUrl + "?chatroomId=" + chatRoomId + "&referenceType=5" +
                        "&reference=" + URLEncoder.encode(picParamsString);
            }
            if (referenceType == 3) {
                Map<String, Object> stockParams = new HashMap<>();
                // Each card id must parse as a long. Otherwise the catch below skips the remaining
                // parameters, and the request still goes out with the ones added so far.
                stockParams.put("stockId", Long.parseLong(stockId));
                stockParams.put("current", stockCurrent);
                String referenceStockId = JSON.toJSONString(stockParams);
                params.addBodyParameter("reference", referenceStockId);
            }
            if (referenceType == 1) {
                Map<String, Object> themeParams = new HashMap<>();
                themeParams.put("themeId", Long.parseLong(themeId));
                themeParams.put("todayIndex", themeIndex);
                String referenceTypeId = JSON.toJSONString(themeParams);
                params.addBodyParameter("reference", referenceTypeId);
            }
            if (referenceType == 2) {
                Map<String, Object> combinationParams = new HashMap<>();
                combinationParams.put("combinationId", Long.parseLong(combinationId));
                combinationParams.put("todayIndex", combinationIndex);
                String referenceTypeId = JSON.toJSONString(combinationParams);
                params.addBodyParameter("reference", referenceTypeId);
            }
            if (referenceType == 7) {
                Map<String, Object> textParams = new HashMap<>();
                if (chatType.equals("chatMember")) {
                    // The quoted chat id is put in only for chatMember rooms, so for any other
                    // type the reference is an empty JSON object.
                    textParams.put("chatId", Long.parseLong(refChatId));
                }
                String referenceTypeId = JSON.toJSONString(textParams);
                params.addBodyParameter("reference", referenceTypeId);
            }
            if (referenceType == 13) {
                Map<String, Object> voteParams = new HashMap<>();
                voteParams.put("content", pendingContent);
                String referenceTypeId = JSON.toJSONString(voteParams);
                params.addBodyParameter("reference", referenceTypeId);
            }
        } catch (Exception e) {

        }
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                pageUrl, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The draft is cleared on any answer from the server, before its body is
                        // checked.
                        appContext.setChatDraft("");
                        try {
                            JSONObject jsonObject = JSON.parseObject(responseInfo.result);
                            // A non-empty errorCode is checked only for 5001, which gets its own
                            // toast. The list is still reloaded after it.
                            final String errorCode = jsonObject.getString("errorCode");
                            if (!StringUtil.isEmpty((CharSequence) errorCode)) {
                                if (errorCode.equals("5001")) {
                                    ActivityUtil.showTextToast(appContext, "金币不足，请充值");
                                }
                            }
                            if (referenceType == 13) {
                                pendingContent = "";
                            }

                            // Reloads the newest page so the chat just sent appears, which also
                            // moves both cursors.
                            loadChatList();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        ActivityUtil.showToast(appContext, R.string.add_chat_failed);
                    }

                    @Override
                    public void onStart() {
                        // sendingFlag is set only when a picture request starts.
                        if (referenceType == 5) {
                            sendingFlag = true;
                        }
                    }
                });

    }

    /**
     * 开启轮询线程
     *
     * @param task
     * @param initialDelay
     * @param delay
     * @return
     */
    public ScheduledFuture<?> schedulePolling(Runnable task, long initialDelay, long delay) {
        // Runs the task on the application's scheduler with a fixed delay in milliseconds, timed
        // from the end of one run to the start of the next. The future is kept so that
        // startPolling and stopPolling can cancel it.
        this.pollingTask = appContext.scheduler.scheduleWithFixedDelay(task, initialDelay, delay, TimeUnit.MILLISECONDS);
        return this.pollingTask;
    }

    // 关闭轮询线程
    @Override
    public void onPause() {
        // Polling runs only while the screen is in the foreground; leaving it cancels the task and
        // drops any interval answer that is still pending.
        super.onPause();
        stopPolling();
    }

    // 打开轮询线程
    @Override
    public void onResume() {
        // Each return to the screen reloads the data and then restarts polling with a freshly
        // requested interval.
        super.onResume();
        refreshIfLoggedIn();
        startPolling();
    }

    /**
     * Called from startPolling and after a successful loginByMobile. Only the newest helper is
     * honored.
     */
    public void loadCommonInfo() {
        // The poll interval comes from the server in seconds. A value of 5 gives a first run after
        // 5000 ms and then 5000 ms between runs. pageNumber resets to 1 each time, and pollingTask
        // is set only when this callback fires. An answer that comes after stopPolling, or to a
        // request a later one replaced, schedules nothing; onResume asks again.
        final CommonAPIHelp helper = new CommonAPIHelp();
        pollingHelper = helper;
        helper.setPollingInterface(new CommonAPIHelp.MyPollingInterface() {
            @Override
            public void myPollHelp(List<AppointVO> appoints, List<AnnuncementVO> annuncements, Long serverTime, String invalidToken, int pollingInterval) {
                if (helper != pollingHelper) {
                    return;
                }
                pageNumber = 1;
                schedulePolling(new PollThread(), pollingInterval * 1000L, pollingInterval * 1000L);
            }
        });
        helper.requestPollingInterval(appContext, 2);
    }

    /**
     * Runs on the scheduler's thread. Each tick tries a chat poll, skipped while one is in flight,
     * and always requests the announcement.
     */
    class PollThread implements Runnable {

        @Override
        public void run() {
            //轮询获取新聊天记录
            pollChatList();
            loadAnnouncements();
        }
    }

    //开启轮询
    public void startPolling() {
        // Cancels any running task, interrupting it, and drops it, then requests a new interval.
        // Both branches end in loadCommonInfo, so the new schedule exists only after that answer
        // arrives.
        logger.c("~~~startPolling");
        //如果轮询已经开启，则先将其关闭，然后重新开启
        if (this.pollingTask != null) {
            if (!this.pollingTask.isCancelled()) {
                this.pollingTask.cancel(true);
            }
            this.pollingTask = null;
            loadCommonInfo();
        } else {
            loadCommonInfo();
        }
    }

    //停止轮询
    public void stopPolling() {
        logger.c("~~~stopPolling");
        // Clearing pollingHelper first makes loadCommonInfo's callback ignore any interval answer
        // that arrives after this, so a paused screen does not start polling again.
        pollingHelper = null;
        if (this.pollingTask != null) {
            if (!this.pollingTask.isCancelled()) {
                this.pollingTask.cancel(true);
            }
            this.pollingTask = null;
        }

    }

}
