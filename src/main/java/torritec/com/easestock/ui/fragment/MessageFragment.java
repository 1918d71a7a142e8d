/*
 * Runs the message tab by loading the user's message summary from a remote domain service and
 * showing it in a pull-to-refresh list. When the fragment is shown, it opens a loading dialog and
 * requests with action type 1; pull-to-refresh and each NotificationEvent request again with
 * action type 2. Results arrive on the binder listener, are posted to the UI thread, merged into
 * the long-lived messageInfo and handed to the adapter. After each result with content,
 * chatroomIds is rebuilt and checkBadge runs on an io thread. The RxBus subscriptions exist only
 * between onResume and onPause.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseFragment;
import torritec.com.easestock.base.DomainConnectHelper;
import torritec.com.easestock.base.DomainErrorListener;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.base.RxBus;
import torritec.com.easestock.domain.UserNotificationDao;
import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.localevent.NotificationEvent;
import torritec.com.easestock.localevent.ResetBadgeEvent;
import torritec.com.easestock.model.ChatRoomItemInfo;
import torritec.com.easestock.model.MymessageInfo;
import torritec.com.easestock.model.NotificationResult;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.service.aidl.IMyMessageListListener;
import torritec.com.easestock.ui.activity.GlobalSearchActivity;
import torritec.com.easestock.ui.adapter.MessageFragmentAdapter;
import torritec.com.easestock.utils.ActivityUtils;
import torritec.com.easestock.widget.LoadingProgressDialog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.observers.Subscribers;
import rx.schedulers.Schedulers;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.button_to_user_activity)
    ImageButton buttonToUserActivity;
    @BindView(R.id.button_back)
    ImageButton buttonBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.button_search)
    ImageButton buttonSearch;
    @BindView(R.id.title_bar)
    Toolbar titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_swipe)
    SwipeRefreshLayout mRecyclerSwipe;

    Activity activity;
    MessageFragmentAdapter adapter;
    /**
     * Long-lived model that the adapter is given; responses are merged into it, so chat room lists
     * from an earlier response survive a later response whose two lists are both empty.
     */
    MymessageInfo messageInfo = new MymessageInfo();

    private View rootView;
    private LinearLayoutManager layoutManager;
    private EStockApp app = EStockApp.instance;
    private Subscriber<ResetBadgeEvent> resetBadgeSubscriber;
    private Subscriber<NotificationEvent> notificationSubscriber;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message, container, false);
        // Fills every @BindView field from rootView; onViewCreated then relies on these fields in
        // initViews and bindListeners.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        bindListeners();
    }

    public static MessageFragment newInstance(Bundle bundle) {
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
        //加载中
        LoadingProgressDialog.showProgress(activity, null, true);
        //请求消息数据
        requestMessages(1);
    }

    private void bindListeners() {
        buttonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalSearchActivity.launch(getActivity());
                Analytics.trackEvent(activity, "search_access_3", "source", "消息");
            }
        });
    }

    private void requestMessages(int actionType) {
        connectDomain(helper -> fetchMessages(actionType, helper));
    }

    /**
     * The result is not returned; it arrives later through the shared listener field, while domain
     * errors go to the DomainErrorListener built here, and the request carries the caller's
     * actionType.
     */
    final void fetchMessages(final int actionType,
                             final DomainConnectHelper helper) {
        int sessionId = getRequestId();
        try {
            helper.getDomain().getMyMessageList(sessionId, new DomainErrorListener(getActivity()) {
                @Override
                public void onDomainException(int errCode, String message) throws RemoteException {
                    // 数据请求失败
                    runOnUiThread(() -> showLoadError(errCode, message));
                    super.onDomainException(errCode, message);
                }
                // Ends the load the same way the success path does: stops the swipe spinner and
                // closes the loading dialog.
                private void showLoadError(int errCode, String message) {
                    mRecyclerSwipe.setRefreshing(false);
                    LoadingProgressDialog.dismissProgress(getActivity());
                    Logger.debug("消息Tab信息获取失败(%d)：%s", errCode, message);
                }
            }, listener, actionType, 1, 99);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    private void initViews() {
        textTitle.setText("消息");
        textRight.setVisibility(View.GONE);
        buttonSearch.setVisibility(View.VISIBLE);
        buttonToUserActivity.setVisibility(View.GONE);
        buttonBack.setVisibility(View.GONE);
        initRecyclerView();
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mRecyclerSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh is only requested while the host activity is still valid.
                if (ActivityUtils.isActivityValid(activity)){
                    requestMessages(2);
                }
            }
        });
        // Starts without data; it receives the shared messageInfo through setMessageInfo once a
        // response with content arrives.
        adapter = new MessageFragmentAdapter(app, this);
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fresh Subscriber objects are created on each resume because RxJava 1 subscribers stay
        // unusable once onPause has unsubscribed them.
        resetBadgeSubscriber = Subscribers.create(o -> {
            onResetBadgeEvent(o);
        });
        RxBus.getInstance().subscribe(ResetBadgeEvent.class, resetBadgeSubscriber);

        notificationSubscriber = Subscribers.create(o -> {
            onNotificationEvent(o);
        });
        RxBus.getInstance().subscribe(NotificationEvent.class, notificationSubscriber);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (resetBadgeSubscriber != null) {
            resetBadgeSubscriber.unsubscribe();
        }
        if(notificationSubscriber != null){
            notificationSubscriber.unsubscribe();
        }
    }

    private void onResetBadgeEvent(ResetBadgeEvent event) {
        Logger.debug("onReceiveResetBadgeEvent");
        // Only redraws the existing rows; no new request is made.
        adapter.notifyDataSetChanged();
    }

    private void onNotificationEvent(NotificationEvent event) {
        Logger.debug("onReceiveNotificationEvent");
        // Reloads with action type 2 and no loading dialog, so only the swipe spinner, if running,
        // is cleared on success.
        requestMessages(2);

    }


    /**
     * Binder stub passed to getMyMessageList; every successful response comes through here.
     */
    private IMyMessageListListener listener = new IMyMessageListListener.Stub() {

        @Override
        public void onMyMessageList(final MymessageInfo messageInfo) throws RemoteException {
            runOnUiThread(() -> handleMessageInfo(messageInfo));
        }

        private void handleMessageInfo(final MymessageInfo msgInfo) {
            Logger.debug("消息Tab信息获取成功!");
            LoadingProgressDialog.dismissProgress(getActivity());

            // The spinner runs only for pull-to-refresh, so it is stopped only when it is showing.
            if(mRecyclerSwipe.isRefreshing()){
                mRecyclerSwipe.setRefreshing(false);
            }
            // A response counts as content if either chat room list is non-empty or any of the
            // four sections has a createTime other than "". A null createTime also passes. With
            // both lists empty and all four times "", nothing is merged and the adapter and
            // chatroomIds stay unchanged.
            if(msgInfo.myChatroomList.subjectList.size() > 0 ||
                    msgInfo.myChatroomList.chatroomList.size() > 0 ||
                    !"".equals(msgInfo.myReference.createTime) ||
                    !"".equals(msgInfo.myPushCombination.createTime) ||
                    !"".equals(msgInfo.myPushStock.createTime) ||
                    !"".equals(msgInfo.myWeeklyReport.createTime)){

                // The four sections are always replaced once the response passes the content test.
                messageInfo.myReference = msgInfo.myReference;
                messageInfo.myPushCombination = msgInfo.myPushCombination;
                messageInfo.myPushStock = msgInfo.myPushStock;
                messageInfo.myWeeklyReport = msgInfo.myWeeklyReport;
                if (msgInfo.myChatroomList.chatroomList.size() > 0) {
                    // Sorted in place by ChatRoomItemInfo's natural order before the list is
                    // stored.
                    Collections.sort(msgInfo.myChatroomList.chatroomList);
                }

                // The two lists are replaced together, and only when at least one is non-empty;
                // otherwise the previously stored lists are kept.
                if (msgInfo.myChatroomList.subjectList.size() > 0 || msgInfo.myChatroomList.chatroomList.size() > 0) {
                    messageInfo.myChatroomList.subjectList = msgInfo.myChatroomList.subjectList;
                    messageInfo.myChatroomList.chatroomList = msgInfo.myChatroomList.chatroomList;
                }
                // The ids come from the merged messageInfo, subject list first, skip ids of zero
                // or less and keep duplicates: subject ids [3, 0] and chatroom ids [5, 3] give [3,
                // 5, 3].
                ArrayList<Integer> ids = new ArrayList<Integer>();
                for (ChatRoomItemInfo info : messageInfo.myChatroomList.subjectList) {
                    if (info.chatroomId > 0) {
                        ids.add(info.chatroomId);
                    }
                }
                for (ChatRoomItemInfo info : messageInfo.myChatroomList.chatroomList) {
                    if (info.chatroomId > 0) {
                        ids.add(info.chatroomId);
                    }
                }

                // This is set before the badge check starts, because checkBadge reads the field on
                // the io thread.
                chatroomIds = ids;
                adapter.setMessageInfo(messageInfo);

                // check the badge on an io thread
                Observable.create(subscriber -> {
                    runBadgeCheck(subscriber);

                } ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> consumeValue(o),e -> ignoreError(e));
            }

        }

        // On success it emits null and completes; if checkBadge throws, the exception is caught
        // here, so nothing is emitted and onError is never called.
        private void runBadgeCheck(Subscriber subscriber){
            try{
                checkBadge();
                subscriber.onNext(null);
                subscriber.onCompleted();
            }catch(Exception ex){

            }
        }

        private void consumeValue(Object o){

        }

        private void ignoreError(Throwable err){

        }
    };

    /**
     * Written on the main thread by handleMessageInfo and read on an io thread by checkBadge.
     */
    ArrayList<Integer> chatroomIds = new ArrayList<Integer>();

    /**
     * Acts only when exactly one unclicked "chatId" notification exists for the local member; if
     * its rootId matches none of the loaded chat room ids, that notification is deleted.
     */
    final void checkBadge(){
        Logger.debug("check badge begin");
        // If the app, its components, either DAO is null or no chat room ids are loaded, the check
        // does nothing.
        if (EStockApp.getInstance()!=null && EStockApp.getInstance().getComponents()!=null &&
                EStockApp.getInstance().getComponents().getUserSessionDao()!=null && EStockApp.getInstance().getComponents().getUserNotificationDao() != null &&  chatroomIds.size() > 0) {

            long memberid = EStockApp.getInstance().getComponents().getUserSessionDao().getLocalMemberId();
            UserNotificationDao userNotificationDao = EStockApp.getInstance().getComponents().getUserNotificationDao();

            Logger.debug("check badge memberid " + memberid);

            // A count of 2 or more, or of 0, leaves every notification untouched.
            if(userNotificationDao.countUnclicked(memberid,"chatId") == 1) {
                List<NotificationResult> list = userNotificationDao.listUnclicked(memberid, "chatId");

                if(list != null && list.size() > 0) {
                    NotificationResult r = list.get(0);
                    if((r.rootId != null)){
                        Logger.debug("check badge chatId "+ r.rootId);

                        boolean validChat = false;

                        for(Integer chatId : chatroomIds) {
                            // Compared as text: chatId 42 becomes "42" and matches rootId "42";
                            // the loop continues after a match, which leaves the result unchanged.
                            if ((chatId + "").equals(r.rootId)) {
                                validChat = true;
                            }
                        }

                        // the notified chat room is not among the loaded ones
                        if(!validChat){
                            // The single unclicked notification points at a chat room missing from
                            // the loaded lists, so it is removed.
                            userNotificationDao.deleteNotification(memberid,"chatId",r.rootId);
                        }
                    }
                }
            }
        }
    }
}
