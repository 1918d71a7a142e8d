/*
 * Shows the user's chat rooms in a vertical list (pinned rooms and others) and recommended rooms
 * in a horizontal strip, reloading them each time the screen resumes. onResume starts a refresh
 * and subscribes to bus events for chat notifications and refresh requests, and onPause drops both
 * subscriptions. While a refresh runs, the volatile refreshing flag is set and incoming chat
 * notifications are queued in pendingNotifications. The favourite list's layout manager calls
 * refreshFinish after a layout that rebuilt the list, and refreshFinish replays the queue through
 * onNewMessage. Each new message resolves the sender's nickname, builds a one-line preview and
 * writes it into the matching room. A finished load also syncs the stored per-room notification
 * trackers with the returned room ids.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.BaseVO;
import torritec.com.easestock.VO.ChatReferenceVO;
import torritec.com.easestock.VO.ChatVO;
import torritec.com.easestock.VO.ChatroomListVO;
import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.MemberChatroomList;
import torritec.com.easestock.VO.MemberInfo;
import torritec.com.easestock.VO.NotificationResult;
import torritec.com.easestock.VO.RecommendChatroom;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.VO.event.NotificationEvent;
import torritec.com.easestock.VO.event.RefreshChatroomListEvent;
import torritec.com.easestock.base.base2.BaseActivity2;
import torritec.com.easestock.base.base3.RxBus;
import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.dao.impl.UserNotificationDao;
import torritec.com.easestock.ioc.component.AppComponent;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.adapter.MessageAdapter;
import torritec.com.easestock.ui.adapter.MessageRecommendChatroomListAdapter;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.util.TimeUtils;
import torritec.com.easestock.widget.LoginAlertDialog;

import rx.Subscriber;
import rx.observers.Subscribers;

/**
 * 消息界面类
 */
public class MessageActivity extends BaseActivity2 {

    public static final String ACTION_GET_CHATROOM_LIST = "get_chatroom_list";
    /**
     * Used as the subscription key when following an expert.
     */
    public static final String ACTION_FOLLOW_EXPERT = "follow_expert";
    private static final Logger logger = LoggerFactory.f();

    @InjectView(R.id.recycler_view)
    RecyclerView mListFavoriteChatroom;
    @InjectView(R.id.list_recommend_chatroom)
    RecyclerView mListRecommendChatroom;
    @InjectView(R.id.text_title)
    TextView mTextTitle;
    @InjectView(R.id.button_back)
    ImageView mButtonBack;
    @InjectView(R.id.layout_recommend_chatroom_list)
    LinearLayout mLayoutRecommendChatroomList;
    @InjectView(R.id.button_title_bar_right_text)
    TextView mButtonTitleBarRightText;

    private MyAppContext appContext = MyAppContext.instance;
    AppComponent appComponent;
    UserSessionDao userSessionDao;
    UserSession userSession;
    Activity activityContext = this;
    private MessageAdapter favoriteChatroomAdapter;
    private MessageRecommendChatroomListAdapter recommendChatroomAdapter;
    private Subscriber<NotificationResult> notificationSubscriber;
    private Subscriber<Void> chatroomRefreshSubscriber;
    /**
     * Set by refreshChatroomList and cleared by refreshFinish or showError. onNotification reads
     * it to choose between queueing and applying at once, and refreshChatroomListIfIdle reads it
     * to skip overlapping refreshes.
     */
    private volatile boolean refreshing;
    /**
     * Guarded by synchronized(this) in both onNotification and refreshFinish. It is created in
     * onCreate, before onResume can deliver any notification.
     */
    private List<NotificationResult> pendingNotifications;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.inject(this);

        this.appComponent = ((MyAppContext) getApplication()).getAppComponent();
        this.userSessionDao = appComponent.getUserSessionDao();


        mTextTitle.setText("聊天");

        // The right title-bar text records an analytics click, then opens ChatroomListActivity for
        // a result with request code 1.
        mButtonTitleBarRightText.setVisibility(View.VISIBLE);
        mButtonTitleBarRightText.setText("更多");
        mButtonTitleBarRightText.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Analytics.trackChatClickMore(analyticsContext);

                Intent intent = new Intent();
                intent.setClass(activityContext, ChatroomListActivity.class);
                startActivityForResult(intent, 1);
            }
        });

        // INVISIBLE rather than GONE, so the hidden back button still takes up its space in the
        // title bar.
        mButtonBack.setVisibility(View.INVISIBLE);

        // After each layout pass that meets the checks below, refreshFinish ends the refresh cycle, so
        // queued notifications are applied to the list already filled from the new data.
        mListFavoriteChatroom.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);
                if (state.getItemCount() > 0) {
                    // All checks must hold: the list has items, this is the real pass rather than
                    // the pre-layout, the adapter data changed structurally, and at least one row
                    // is visible. If a load returns no rooms, refreshFinish is not called from
                    // here, so refreshing stays true and notifications keep queueing.
                    if (!state.isPreLayout() && state.didStructureChange() && findFirstVisibleItemPosition() != RecyclerView.NO_POSITION) {
                        MessageActivity.this.refreshFinish();
                    }
                }
            }
        });
        favoriteChatroomAdapter = new MessageAdapter((MyAppContext)getApplicationContext(),this);
        mListFavoriteChatroom.setAdapter(favoriteChatroomAdapter);

        mListRecommendChatroom.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);
                // initialLayoutPending makes this run at most once per activity instance. It is
                // cleared even when there are two or fewer items, so a later reload with more
                // items is not animated.
                if (state.didStructureChange() && initialLayoutPending) {
                    initialLayoutPending = false;
                    // With more than two recommended rooms, the strip scrolls toward position 2
                    // after 500 ms and back to position 0 at 1500 ms.
                    if (state.getItemCount() > 2) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(() -> nudgeRecommendList(), 500);
                        handler.postDelayed(() -> resetRecommendList(), 1500);
                    }
                }
            }

            final void nudgeRecommendList() {
                mListRecommendChatroom.smoothScrollToPosition(2);
            }

            final void resetRecommendList() {
                mListRecommendChatroom.smoothScrollToPosition(0);
            }

            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                // The layout manager is captured so that the inner scroller can read the positions
                // of attached children.
                RecyclerView.LayoutManager manager = this;
                LinearSmoothScroller linearSmoothScroller =
                        new LinearSmoothScroller(recyclerView.getContext()) {
                            @Override
                            public PointF computeScrollVectorForPosition(int targetPosition) {
                                if (getChildCount() == 0) {
                                    return null;
                                }
                                final int firstChildPos = manager.getPosition(manager.getChildAt(0));
                                // Only the direction matters; for example, with the first attached
                                // child at position 3 and a target of 0 this gives -1 (leftward),
                                // and a target of 2 from position 0 gives 1.
                                final int direction = targetPosition < firstChildPos ? -1 : 1;
                                return new PointF(direction, 0);
                            }


                            @Override
                            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                // This gives milliseconds per pixel; for example, 100 / 480 dpi ≈
                                // 0.208 ms, so 1000 pixels take about 208 ms, the same physical
                                // speed on any screen density.
                                return MILLISECONDS_PER_INCH/displayMetrics.densityDpi;
                            }
                        };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }

        });


        recommendChatroomAdapter = new MessageRecommendChatroomListAdapter(this);
        mListRecommendChatroom.setAdapter(recommendChatroomAdapter);

        pendingNotifications = new ArrayList<>();
    }

    private static final float MILLISECONDS_PER_INCH = 100f;

    /**
     * Instance initializers run before onCreate, so this is true for the first layout of the
     * recommend strip.
     */
    boolean initialLayoutPending = true;
    Activity analyticsContext = this;
    private int lastPosition;


    /**
     * The flag is cleared before the lock is taken, so a notification arriving from then on goes
     * straight to onNewMessage instead of the queue. Queued items are replayed in arrival order,
     * and the badge reset is posted after every finished refresh, even when nothing was queued.
     */
    final void refreshFinish() {
        logger.c("refreshFinish");
        this.refreshing = false;
        synchronized (this) {
            if (!pendingNotifications.isEmpty()) {
                for (NotificationResult result : pendingNotifications) {
                    // The cast holds because onNotification only queues notifications whose
                    // itemName is "chatId".
                    ChatVO chat = (ChatVO) result.content;
                    onNewMessage(chat);
                }
                pendingNotifications.clear();
            }
        }
        appContext.postResetBadge();
    }

    private void refreshChatroomList() {
        logger.c("refreshChatroomList");
        this.refreshing = true;
        // Each refresh gets a new random tag, and its result goes to onChatroomListLoaded. On
        // failure showError clears the flag, so later refreshes are not blocked, but queued
        // notifications wait for the next refreshFinish.
        subscribe(domain.fetchChatroomList(), UUID.randomUUID().toString(), (MemberChatroomList result) -> this.onChatroomListLoaded(result), this::showError);
    }

    private void showError(Throwable throwable) {
        refreshing = false;
        defaultErrorAction().call(throwable);
    }

    private void onNewMessage(ChatVO message) {
        logger.c("onNewMessage");
        // A positive expertId means the sender is looked up as an expert; otherwise the memberId
        // is looked up as a member. Either way only the nickname is used, passed on to
        // updateChatroomList.
        if (message.getExpertId() > 0) {
            subscribe(this.getAppComponent().getExpertInfoRepository().getExpertInfo(message.getExpertId()), "onNewMessage",
                    (ExpertInfo expertInfo) -> appendExpertMessage(message, expertInfo)
            );
        } else {
            subscribe(this.getAppComponent().getMemberInfoRepository().getMemberInfo(message.getMemberId()), "onNewMessage",
                    (MemberInfo memberInfo) -> appendMemberMessage(message, memberInfo)
            );
        }
    }

    private void appendExpertMessage(ChatVO message, ExpertInfo expertInfo) {
        updateChatroomList(expertInfo.nickname, message);
    }

    private void appendMemberMessage(ChatVO message, MemberInfo memberInfo) {
        updateChatroomList(memberInfo.nickname, message);
    }

    /**
     * Stores a copy of the message, its content rewritten into a preview line, as the room's latest
     * chat (the chat room reads the message itself from the bus). Pinned rooms are checked first and keep their order. Only the first matching room is
     * updated, and a room in neither list leaves the adapter unchanged.
     */
    private void updateChatroomList(String nickname, ChatVO message) {
        logger.c("updateChatroomList");
        message = JSON.parseObject(JSON.toJSONString(message), ChatVO.class);
        // The preview is built from the copy's original content (used for reference types 0, 4, 6,
        // 7 and 13) before that content is replaced by the preview.
        message.setContent(buildPreviewText(nickname, message));

        if (favoriteChatroomAdapter.pinnedChatrooms != null) {
            for (ChatroomListVO chatroom : favoriteChatroomAdapter.pinnedChatrooms) {
                if (chatroom.getChatroomId() == message.getChatroomId()) {
                    chatroom.setLatestChat(message);
                    chatroom.setLatestChatId(message.getChatId());
                    favoriteChatroomAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
        if (favoriteChatroomAdapter.chatrooms != null) {
            for (ChatroomListVO chatroom : favoriteChatroomAdapter.chatrooms) {
                if (chatroom.getChatroomId() == message.getChatroomId()) {
                    chatroom.setLatestChat(message);
                    chatroom.setLatestChatId(message.getChatId());
                    // Only non-pinned rooms are re-sorted after their latest chat changes.
                    favoriteChatroomAdapter.sortDisplayList();
                    favoriteChatroomAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @NonNull
    private String buildPreviewText(String nickname, ChatVO message) {
        String result;
        String startTag = nickname + "：";
        ChatReferenceVO reference = message.getReference();
        switch (message.getReferenceType()) {
            case 9: {
                // 观点
                startTag += "[观点]";
                // The title falls back in this order: limitedTitle if not blank, then title if not
                // blank, otherwise brief. Type 12 below uses the same order.
                if (!StringUtil.isBlank((CharSequence) reference.getLimitedTitle())) startTag += reference.getLimitedTitle();
                else if (!StringUtil.isBlank((CharSequence) reference.getTitle())) startTag += reference.getTitle();
                else startTag += reference.getBrief();
                result = startTag;
                break;
            }
            case 6: {
                // 资讯
                result = startTag + "[资讯]" + message.getContent();
                break;
            }
            case 12: {
                // 机会
                startTag += "[机会]";
                if (!StringUtil.isBlank((CharSequence) reference.getLimitedTitle())) startTag += reference.getLimitedTitle();
                else if (!StringUtil.isBlank((CharSequence) reference.getTitle())) startTag += reference.getTitle();
                else startTag += reference.getBrief();
                result = startTag;
                break;
            }
            case 1: {
                // 主题
                result = startTag + "[主题ZT" + reference.getThemeId() + "]" + reference.getThemeTitle();
                break;
            }
            case 2: {
                // 组合
                result = startTag + "[组合ZH" + reference.getCombinationId() + "]" + reference.getTitle();
                break;
            }
            case 3: {
                // 股票
                result = startTag + "[股票" + reference.getSymbol() + "]" + reference.getName();
                break;
            }
            case 4: {
                // 链接
                result = startTag + "[链接]" + message.getContent();
                break;
            }
            case 5: {
                // 图片
                result = startTag + "[图片]";
                break;
            }
            case 7:
            case 13:
            // Types 0, 7 and 13 show the raw message content after the nickname.
            case 0: {
                result = startTag + message.getContent();
                break;
            }
            default: {
                // Any type not listed shows the reference's not-supported text.
                result = startTag + reference.getNotSupport();
                break;
            }
        }
        return result;
    }

    /**
     * Reconciles the stored "chatId" trackers with the returned rooms, then fills both lists. For
     * example, rooms {1,2,3} with stored trackers for 2 and 7 delete the tracker for 7 and create
     * trackers for 1 and 3.
     */
    private void onChatroomListLoaded(MemberChatroomList result) {
        userSession = this.userSessionDao.getSession();
        boolean loggedIn = this.getAppComponent().getUserSessionDao().isLoggedIn();

        // Update notifications to be in sync with recent chatrooms
        UserNotificationDao userNotificationDao = this.getAppComponent().getUserNotificationDao();
        List<ChatroomListVO> chatroomList = result.getChatroomList();
        List<ChatroomListVO> subjectList = result.getSubjectList();
        Map<String,Object> chatroomMyPushSwitchMap = result.getChatroomMyPushSwitchMap();
        long memberId = userSessionDao.getMemberId();
        List<NotificationResult> notifications = userNotificationDao.listNotifications(memberId, "chatId");
        Set<String> missing = new HashSet<>();

        // Convert chatroom id to set for fast lookup
        Set<Long> chatroomIds = new HashSet<>();
        // Both room lists must be non-null, since isEmpty is called on them directly.
        if (!chatroomList.isEmpty()) {
            for (ChatroomListVO c : chatroomList) {
                chatroomIds.add(c.getChatroomId());
            }
        }
        if (!subjectList.isEmpty()) {
            for (ChatroomListVO c : subjectList) {
                chatroomIds.add(c.getChatroomId());
            }
        }

        // Collect invalid notifications
        for (NotificationResult notification : notifications) {
            // Each tracker's rootId must parse as a long, or Long.parseLong throws. A matched id
            // is removed from the set, so after the loop the set holds only rooms that have no
            // tracker.
            long chatroomId = Long.parseLong(notification.rootId);
            if (!chatroomIds.contains(chatroomId)) {
                missing.add(notification.rootId);
            } else {
                chatroomIds.remove(chatroomId);
            }
        }
        // Delete invalid notifications
        if (!missing.isEmpty()) {
            for (String  chatroomId : missing) {
                userNotificationDao.deleteNotification(memberId, "chatId", chatroomId);
            }
        }

        // Create notification tracker for any new chatroom
        if (!chatroomIds.isEmpty()) {
            for (Long id : chatroomIds) {
                NotificationResult notification = new NotificationResult();
                notification.itemName = "chatId";
                notification.rootId = String.valueOf(id);
                // A new tracker starts unclicked, with no content, an item time at the epoch, and
                // a last-read chat id of 0 for its room.
                notification.type = 5;
                notification.itemTime = TimeUtils.formatDateTime(new Date(0L));
                notification.content = null;
                notification.clicked = false;
                userNotificationDao.saveNotification(memberId, notification);
                userNotificationDao.saveLastReadChatId(memberId, id.longValue(), 0L);
            }
        }


        // The list rebuild triggered here leads to the layout pass that calls refreshFinish.
        favoriteChatroomAdapter.refresh(loggedIn, chatroomList, subjectList,chatroomMyPushSwitchMap);


        List<RecommendChatroom> recommendChatroomList = result.getRecommendChatroomList();
        // The strip is hidden when the list is null or empty, but the adapter receives the list in
        // every case.
        if (recommendChatroomList==null||recommendChatroomList.isEmpty()) {
            mLayoutRecommendChatroomList.setVisibility(View.GONE);
        } else {
            mLayoutRecommendChatroomList.setVisibility(View.VISIBLE);
        }
        recommendChatroomAdapter.setChatrooms(recommendChatroomList);
    }

    public void followExpert(String name, int expertId) {
        // Logged-out users get a login prompt instead of a request; otherwise the result goes to
        // onFollowResult.
        if (!this.userSessionDao.isLoggedIn()) {
            LoginAlertDialog.showLoginAlertForFeature(MessageActivity.this, "加入聊天室");
        } else {
            subscribe(
                    domain.fetchRecordDetail(expertId),
                    ACTION_FOLLOW_EXPERT,
                    (BaseVO vo) ->
                            onFollowResult(vo)
            );
        }
    }

    private void onFollowResult(BaseVO vo) {
        ActivityUtil.showRewardPopup(vo.getRewardScore());

        // Reloads the room list after showing the reward popup.
        refreshChatroomList();
    }

    @Override
    public void onResume() {
        super.onResume();

        logger.c("onResume");
        // The refresh starts before the bus subscriptions, so any notification delivered by them
        // during the load finds refreshing set and is queued.
        refreshChatroomList();
        // New subscribers are made on every resume and released in onPause, so events are handled
        // only while the screen is in the foreground.
        notificationSubscriber = Subscribers.create(
                this::onNotification
        );
        RxBus.getInstance().subscribe(NotificationEvent.class, notificationSubscriber);

        chatroomRefreshSubscriber = Subscribers.create(this::onRefreshEvent);
        RxBus.getInstance().subscribe(RefreshChatroomListEvent.class, chatroomRefreshSubscriber);
    }

    private void onRefreshEvent(Void event) {
        refreshChatroomListIfIdle();
    }


    /**
     * Refresh-request events that arrive during a running refresh are dropped rather than queued.
     */
    private void refreshChatroomListIfIdle() {
        if (!refreshing) {
            logger.c("onReceiveRefreshChatroomListEvent");
            refreshChatroomList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        logger.c("onPause");
        notificationSubscriber.unsubscribe();
        notificationSubscriber = null;

        chatroomRefreshSubscriber.unsubscribe();
        chatroomRefreshSubscriber = null;
    }

    /**
     * Only notifications with itemName "chatId" are handled, and itemName must not be null. During
     * a refresh they are queued under the same lock that refreshFinish uses to drain the queue.
     */
    private void onNotification(NotificationResult notification) {
        if (notification.itemName.equals("chatId")) {
            if (refreshing) {
                synchronized (this) {
                    pendingNotifications.add(notification);
                }
            } else {
                onNewMessage((ChatVO) notification.content);
            }
        }
    }
}
