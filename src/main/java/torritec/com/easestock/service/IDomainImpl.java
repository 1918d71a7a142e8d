/*
 * Every IDomain method reduces to one request call that pairs an observable with a RemoteAction.
 * The action is a cast-and-forward lambda, a notify helper for calls whose value is ignored, or
 * one of the Callback classes. request subscribes and tracks the subscription in requests, the
 * only shared state. That table is locked on itself because binder threads add and cancel entries
 * while io threads end them through ReleaseAction, DomainExceptionCallback and release. Results
 * pass through deliver and failures through reportDomainException, both off the main thread.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;
import android.util.SparseArray;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

import torritec.com.easestock.api.ProcessedEStockApi;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.domain.ProcessedDomain;
import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.model.ChannelDetailInfo;
import torritec.com.easestock.model.ExpertListInfo;
import torritec.com.easestock.model.MemberChannelStockListInfo;
import torritec.com.easestock.model.MemberFollowChannelListInfo;
import torritec.com.easestock.model.MemberFollowChannelTopicListInfo;
import torritec.com.easestock.model.MyFavoritesListInfo;
import torritec.com.easestock.model.MyInvestChanceListInfo;
import torritec.com.easestock.model.MyMessageListInfo;
import torritec.com.easestock.model.MyPushSwitchListInfo;
import torritec.com.easestock.model.MyReferenceListInfo;
import torritec.com.easestock.model.MyMessageListInfo;
import torritec.com.easestock.model.MymessageInfo;
import torritec.com.easestock.model.PKroomDetailInfo;
import torritec.com.easestock.model.RecommendItemListInfo;
import torritec.com.easestock.model.TopicDetailInfo;
import torritec.com.easestock.model.WeeklyReportListInfo;
import torritec.com.easestock.model.dto.HitMostRulesStockList;
import torritec.com.easestock.model.dto.HitRulesHistory;
import torritec.com.easestock.model.dto.HitRulesStockList;
import torritec.com.easestock.model.dto.IndexRiseDetail;
import torritec.com.easestock.model.dto.IndexRiseRankingList;
import torritec.com.easestock.model.dto.LoginDto;
import torritec.com.easestock.model.dto.MarketMonitorHugeDto;
import torritec.com.easestock.model.dto.MonitorHugeDto;
import torritec.com.easestock.model.dto.RiseRankingList;
import torritec.com.easestock.model.dto.StockRules;
import torritec.com.easestock.network.exception.ResponseFailureException;
import torritec.com.easestock.service.aidl.IAddComment;
import torritec.com.easestock.service.aidl.IAddFollowChannelListener;
import torritec.com.easestock.service.aidl.IAddFollowCombinationListener;
import torritec.com.easestock.service.aidl.IAddFollowExpertListener;
import torritec.com.easestock.service.aidl.IChangeLoginPasswordListener;
import torritec.com.easestock.service.aidl.IChannelDetailAppListener;
import torritec.com.easestock.service.aidl.IChannelListAppListener;
import torritec.com.easestock.service.aidl.ICombinationListListener;
import torritec.com.easestock.service.aidl.IDeleteFollowChannelListener;
import torritec.com.easestock.service.aidl.IDeleteFollowExpertListener;
import torritec.com.easestock.service.aidl.IDomain;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IExpertListListener;
import torritec.com.easestock.service.aidl.IFollowExpertInfoListListener;
import torritec.com.easestock.service.aidl.IGeneralPushSwitchListListener;
import torritec.com.easestock.service.aidl.IGetMyFavoritesListListener;
import torritec.com.easestock.service.aidl.IHardenRelatedStockListListener;
import torritec.com.easestock.service.aidl.IHardenStockHistoryListener;
import torritec.com.easestock.service.aidl.IHitMostRulesStockListListener;
import torritec.com.easestock.service.aidl.IHitRulesHistoryListener;
import torritec.com.easestock.service.aidl.IHitRulesStockListListener;
import torritec.com.easestock.service.aidl.IIndexRiseDetailListener;
import torritec.com.easestock.service.aidl.IIndexRiseRankingListListener;
import torritec.com.easestock.service.aidl.ILiveroomDetailReAPPListener;
import torritec.com.easestock.service.aidl.ILogoutListener;
import torritec.com.easestock.service.aidl.IMarketListener;
import torritec.com.easestock.service.aidl.IMarketMonitorFundsListener;
import torritec.com.easestock.service.aidl.IMarketMonitorHugeListener;
import torritec.com.easestock.service.aidl.IMemberChannelStockListListener;
import torritec.com.easestock.service.aidl.IMemberCombinationListListener;
import torritec.com.easestock.service.aidl.IMemberFollowChannelListListener;
import torritec.com.easestock.service.aidl.IMemberFollowChannelTopicListListener;
import torritec.com.easestock.service.aidl.IMonitorFundsListener;
import torritec.com.easestock.service.aidl.IMonitorHistoryListener;
import torritec.com.easestock.service.aidl.IMonitorHugeListener;
import torritec.com.easestock.service.aidl.IMyInvestChanceListListener;
import torritec.com.easestock.service.aidl.IMyMessageListAPPListener;
import torritec.com.easestock.service.aidl.IMyMessageListListener;
import torritec.com.easestock.service.aidl.IMyReferenceListAPPListener;
import torritec.com.easestock.service.aidl.IRecommendItemListListener;
import torritec.com.easestock.service.aidl.IResetLoginPasswordByMobileListener;
import torritec.com.easestock.service.aidl.IResetLoginPasswordByMobileVerifyListener;
import torritec.com.easestock.service.aidl.IRiseRangeDetailListener;
import torritec.com.easestock.service.aidl.IRiseRangesListener;
import torritec.com.easestock.service.aidl.IRiseRankingListListener;
import torritec.com.easestock.service.aidl.ISetNicknameListener;
import torritec.com.easestock.service.aidl.IStockRulesListener;
import torritec.com.easestock.service.aidl.ITopicDetailListener;
import torritec.com.easestock.service.aidl.ITopicListListener;
import torritec.com.easestock.service.aidl.IUpdatePushSwitchListener;
import torritec.com.easestock.service.aidl.IVoteObjectWithOwnerListener;
import torritec.com.easestock.service.aidl.IWeeklyReportListListener;
import torritec.com.easestock.service.aidl.InvestListListener;
import torritec.com.easestock.session.AuthDomain;
import torritec.com.easestock.session.UserSessionExpiredException;

/**
 * The domain that PushService hands to its clients (IDomain over AIDL). Each call runs its request
 * through version B's ProcessedDomain (or its API) on the io scheduler; the result goes to the
 * caller's listener through a RemoteAction, a failure to the caller's IDomainExceptionListener.
 * Running requests are kept under the caller's request id until they end or cancelRequests drops them.
 */
public class IDomainImpl extends IDomain.Stub {
    /** Error code of a call that needs a logged-in member (DomainErrorListener then opens login). */
    public static final int ERROR_NOT_LOGGED_IN = 2;
    /** Error code of a call that failed without an answer from the server. */
    public static final int ERROR_NETWORK = 1;

    /** Hands one result to the caller's listener. */
    public interface RemoteAction {
        /**
         * Receives the raw item as an Object; each lambda casts it to its listener's type, so the
         * cast must match what the chosen observable emits.
         */
        void run(Object result) throws RemoteException;
    }

    /**
     * Running subscriptions keyed by the caller's request id, read and written only inside
     * synchronized (requests).
     */
    private final SparseArray<Subscription> requests = new SparseArray<>();

    /**
     * These lookups go to the EStockApp singleton on every call and nothing is cached here, so the
     * app's components must exist before the first request arrives.
     */
    private static EStockApp app() {
        return EStockApp.getInstance();
    }

    private static ProcessedDomain domain() {
        return app().getComponents().getProcessedDomain();
    }

    private static ProcessedEStockApi api() {
        return domain().getEStockApi();
    }

    private static AuthDomain authDomain() {
        return app().getComponents().getAuthDomain();
    }

    /**
     * Subscribes first and records after. subscribeOn moves the work to an io thread, so the
     * request may already be over when subscribe returns. doAfterTerminate runs the ReleaseAction
     * after completion or error, but never after an unsubscribe.
     */
    private void request(int requestId, IDomainExceptionListener errorListener, Observable<?> observable, RemoteAction action) {
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .doAfterTerminate(ReleaseAction.create(this, requestId))
                .subscribe(result -> deliver(requestId, action, result),
                        DomainExceptionCallback.create(this, requestId, errorListener));
        synchronized (requests) {
            // An ended subscription reports itself as unsubscribed, so a request that already
            // finished is not stored. A reused request id overwrites the earlier entry, and
            // cancelRequests then reaches only the newer subscription.
            if (!subscription.isUnsubscribed()) {
                requests.put(requestId, subscription);
            }
        }
    }

    /**
     * Runs on the io thread that produced the result, because nothing moves delivery to another
     * scheduler. A RemoteException, for example when the calling process is gone, is only logged,
     * and the caller gets no error callback for it.
     */
    private static void deliver(int requestId, RemoteAction action, Object result) {
        try {
            action.run(result);
        } catch (RemoteException e) {
            Logger.error(e, "请求%d的结果无法送达", requestId);
        }
    }

    /** A finished request leaves the table; its subscription has already ended. */
    void release(int requestId) {
        synchronized (requests) {
            requests.remove(requestId);
        }
    }

    /**
     * Tells the caller why its request failed: error 2 when the session is gone, the server's
     * code for a refused call, error 1 when no answer came.
     */
    static void reportDomainException(IDomainImpl impl, int requestId, IDomainExceptionListener listener, Throwable e) {
        // The entry is released before the listener is called, so the table is cleared even if
        // reporting fails.
        impl.release(requestId);
        int error;
        // Session expiry is checked first, so it maps to ERROR_NOT_LOGGED_IN even if it is also
        // another kind of failure. An ApiFailureException is a ResponseFailureException, so a
        // retcode of 5 reaches the listener as 5. Any other throwable becomes ERROR_NETWORK.
        if (e instanceof UserSessionExpiredException) {
            error = ERROR_NOT_LOGGED_IN;
        } else if (e instanceof ResponseFailureException) {
            error = ((ResponseFailureException) e).getErrorCode();
        } else {
            error = ERROR_NETWORK;
        }
        Logger.warn(e, "请求%d失败(%d)", requestId, error);
        try {
            // e.getMessage() goes over as it is and may be null; if the listener is dead, the
            // RemoteException is logged and dropped.
            listener.onDomainException(error, e.getMessage());
        } catch (RemoteException re) {
            Logger.error(re);
        }
    }

    @Override
    public void cancelRequests(int[] requestIds) {
        // Unsubscribing stops delivery without a terminal event, so doAfterTerminate never fires
        // and the entry has to be removed here. The cancelled caller then gets neither a result
        // nor an error. Ids missing from the table, whether finished or never used, are skipped.
        synchronized (requests) {
            for (int requestId : requestIds) {
                Subscription subscription = requests.get(requestId);
                if (subscription != null) {
                    subscription.unsubscribe();
                    requests.remove(requestId);
                }
            }
        }
    }

    @Override
    public void logout(int requestId, IDomainExceptionListener errorListener, ILogoutListener listener) {
        // lastOrDefault(null) waits for completion and then emits once, null if nothing came. So
        // onLogout fires exactly once on success, however many items logout() produced.
        request(requestId, errorListener, authDomain().logout().lastOrDefault(null), result -> notifyLogout(listener));
    }

    @Override
    public void changeLoginPassword(int requestId, IDomainExceptionListener errorListener, IChangeLoginPasswordListener listener, String originalPassword, String newPassword) {
        // Without lastOrDefault, every emitted item is forwarded, here each cast to LoginDto. The
        // same holds for all the cast-and-forward calls below, so a source that emits twice calls
        // its listener twice.
        request(requestId, errorListener, authDomain().changeLoginPassword(originalPassword, newPassword), result -> listener.onChangeLoginPassword((LoginDto) result));
    }

    @Override
    public void resetLoginPasswordByMobile(int requestId, IDomainExceptionListener errorListener, IResetLoginPasswordByMobileListener listener, String mobile) {
        // Only completion of the mobile reset matters, and the listener receives no value.
        request(requestId, errorListener, authDomain().resetLoginPasswordByMobile(mobile).lastOrDefault(null), result -> notifyResetLoginPasswordByMobile(listener));
    }

    @Override
    public void resetLoginPasswordByMobileVerify(int requestId, IDomainExceptionListener errorListener, IResetLoginPasswordByMobileVerifyListener listener, String mobile, String code, String password, int type) {
        // The verify step's result is handled by ResetLoginPasswordCallback instead of a lambda;
        // mobile, code, password and type go to AuthDomain unchanged.
        request(requestId, errorListener, authDomain().resetLoginPasswordByMobileVerify(mobile, code, password, type), ResetLoginPasswordCallback.create(listener));
    }

    @Override
    public void setNickname(int requestId, IDomainExceptionListener errorListener, ISetNicknameListener listener, String nickname) {
        // The nickname goes straight to the API's submitKeyAction, bypassing ProcessedDomain, and
        // success is reported once the submit completes.
        request(requestId, errorListener, api().submitKeyAction(nickname).lastOrDefault(null), result -> notifySetNickname(listener));
    }

    @Override
    public void getGeneralPushSwitchList(int requestId, IDomainExceptionListener errorListener, IGeneralPushSwitchListListener listener) {
        // The push switch list comes straight from the API and must arrive as a
        // MyPushSwitchListInfo for the cast to hold.
        request(requestId, errorListener, api().getPushSwitches(), result -> listener.onGeneralPushSwitchList((MyPushSwitchListInfo) result));
    }

    @Override
    public void updatePushSwitch(int requestId, IDomainExceptionListener errorListener, IUpdatePushSwitchListener listener, long pushSwitchId, String moduleId, long value) {
        // pushSwitchId, moduleId and value reach submitIdTextId in that order, and the listener
        // fires once the submit completes.
        request(requestId, errorListener, api().submitIdTextId(pushSwitchId, moduleId, value).lastOrDefault(null), result -> notifyUpdatePushSwitch(listener));
    }

    @Override
    public void getMyFavoritesList(int requestId, IDomainExceptionListener errorListener, IGetMyFavoritesListListener listener, String favoriteTypes, int pageNo, int pageSize) {
        // favoriteTypes is passed as the caller's string and pageNo and pageSize are forwarded as
        // they are; no paging check is done here.
        request(requestId, errorListener, api().getMyFavorites(favoriteTypes, pageNo, pageSize), result -> listener.onMyFavoritesListReceived((MyFavoritesListInfo) result));
    }

    @Override
    public void getMyInvestChanceList(int requestId, IDomainExceptionListener errorListener, IMyInvestChanceListListener listener, int pageNo, int pageSize) {
        // Invest chances are paged by the API itself and delivered as a MyInvestChanceListInfo.
        request(requestId, errorListener, api().getMyInvestChances(pageNo, pageSize), result -> listener.onMyInvestChanceList((MyInvestChanceListInfo) result));
    }

    @Override
    public void getMyMessageList(int requestId, IDomainExceptionListener errorListener, IMyMessageListListener listener, int type, int pageNo, int pageSize) {
        // The int-typed message list comes from ProcessedDomain as a MymessageInfo.
        // getMyMessageListAPP below asks the API with a string type for a MyMessageListInfo, and
        // each uses its own listener type.
        request(requestId, errorListener, domain().getMyMessages(type, pageNo, pageSize), result -> listener.onMyMessageList((MymessageInfo) result));
    }

    @Override
    public void getMyMessageListAPP(int requestId, IDomainExceptionListener errorListener, IMyMessageListAPPListener listener, String type, int pageNo, int pageSize) {
        request(requestId, errorListener, api().getMyMessages(type, pageNo, pageSize), result -> listener.onMyMessageListAPP((MyMessageListInfo) result));
    }

    @Override
    public void getMyReferenceList(int requestId, IDomainExceptionListener errorListener, IMyReferenceListAPPListener listener, int pageNo, int pageSize) {
        // The reference list is delivered through its listener's onResult method.
        request(requestId, errorListener, api().getMyReferences(pageNo, pageSize), result -> listener.onResult((MyReferenceListInfo) result));
    }

    @Override
    public void getWeeklyReportList(int requestId, IDomainExceptionListener errorListener, IWeeklyReportListListener listener, int pageNo, int pageSize) {
        // Weekly reports are paged by the API and cast to WeeklyReportListInfo.
        request(requestId, errorListener, api().getWeeklyReports(pageNo, pageSize), result -> listener.onWeeklyReportList((WeeklyReportListInfo) result));
    }

    @Override
    public void getTopicList(int requestId, IDomainExceptionListener errorListener, ITopicListListener listener, int pageNo, int pageSize) {
        // The topic list is handed to TopicListCallback, which receives the raw item and does its
        // own delivery.
        request(requestId, errorListener, domain().getTopicList(pageNo, pageSize), TopicListCallback.create(listener));
    }

    @Override
    public void getTopicDetail(int requestId, IDomainExceptionListener errorListener, ITopicDetailListener listener, long topicId, int pageNo, int pageSize, boolean fromPush, int isParseLink, boolean hasFeedbackTask) {
        // topicId, the paging arguments, fromPush and isParseLink go to the API's getTopicDetail
        // in that order.
        request(requestId, errorListener, api().getTopicDetail(topicId, pageNo, pageSize, fromPush, isParseLink), result -> listener.onTopicDetail((TopicDetailInfo) result));
    }

    @Override
    public void addComment(int requestId, IDomainExceptionListener errorListener, IAddComment listener, long topicId, String content, int referenceType, String reference) {
        // content and reference are sent with their int referenceType through submitIdTextIntText,
        // and completion reports success.
        request(requestId, errorListener, api().submitIdTextIntText(topicId, content, referenceType, reference).lastOrDefault(null), result -> notifyAddComment(listener));
    }

    @Override
    public void voteObjectWithOwner(int requestId, IDomainExceptionListener errorListener, IVoteObjectWithOwnerListener listener, int voteType, long voteObjectId, int ownerType, int ownerId) {
        // All four vote arguments are forwarded in order, and onVoteSuccess runs once the submit
        // completes.
        request(requestId, errorListener, api().submitIntIdInts(voteType, voteObjectId, ownerType, ownerId).lastOrDefault(null), result -> notifyVoteObjectWithOwner(listener));
    }

    @Override
    public void getInvestList(int requestId, IDomainExceptionListener errorListener, InvestListListener listener, boolean needRecommend, String keyword, int pageNo, int pageSize) {
        // needRecommend and keyword go to ProcessedDomain with the paging arguments, and
        // InvestListCallback handles the result.
        request(requestId, errorListener, domain().getInvestList(needRecommend, keyword, pageNo, pageSize), InvestListCallback.create(listener));
    }

    @Override
    public void recommendItemList(int requestId, IDomainExceptionListener errorListener, IRecommendItemListListener listener, int type, int pageNo, int pageSize) {
        // The recommend list is chosen by type and paged by ProcessedDomain.
        request(requestId, errorListener, domain().getRecommendItemList(type, pageNo, pageSize), result -> listener.onRecommendItemList((RecommendItemListInfo) result));
    }

    @Override
    public void getPKroomDetail(int requestId, IDomainExceptionListener errorListener, ILiveroomDetailReAPPListener listener, long liveroomId, int pageNo, int pageSize) {
        // The room id goes with the paging arguments to the API's getPkRoomDetail, and the result
        // reaches onPKroomDetail.
        request(requestId, errorListener, api().getPkRoomDetail(liveroomId, pageNo, pageSize), result -> listener.onPKroomDetail((PKroomDetailInfo) result));
    }

    @Override
    public void getExpertList(int requestId, IDomainExceptionListener errorListener, IExpertListListener listener, int type, int pageNo, int pageSize, int orderBy) {
        // orderBy is passed after the paging arguments, matching the order of
        // ProcessedDomain.getExpertList's parameters.
        request(requestId, errorListener, domain().getExpertList(type, pageNo, pageSize, orderBy), result -> listener.onExpertList((ExpertListInfo) result));
    }

    @Override
    public void getFollowExpertInfoList(int requestId, IDomainExceptionListener errorListener, IFollowExpertInfoListListener listener, int type, int pageNo, int pageSize) {
        // Followed experts arrive as the same ExpertListInfo type as the full expert list.
        request(requestId, errorListener, domain().getFollowExpertList(type, pageNo, pageSize), result -> listener.onFollowExpertInfoList((ExpertListInfo) result));
    }

    @Override
    public void addFollowExpert(int requestId, IDomainExceptionListener errorListener, IAddFollowExpertListener listener, long expertId) {
        // Following and unfollowing an expert use two different submit actions on the API, and
        // both report only completion.
        request(requestId, errorListener, api().submitIdActionAlt(expertId).lastOrDefault(null), result -> notifyFollowExpertAdded(listener));
    }

    @Override
    public void deleteFollowExpert(int requestId, IDomainExceptionListener errorListener, IDeleteFollowExpertListener listener, long expertId) {
        request(requestId, errorListener, api().submitIdActionOther(expertId).lastOrDefault(null), result -> notifyFollowExpertDeleted(listener));
    }

    @Override
    public void getChannelList(int requestId, IDomainExceptionListener errorListener, IChannelListAppListener listener, int type, int pageNo, int pageSize) {
        // getChannelList and getMemberFollowChannelList both yield a MemberFollowChannelListInfo,
        // but they come from different ProcessedDomain queries.
        request(requestId, errorListener, domain().getChannelList(type, pageNo, pageSize), result -> listener.onChannelList((MemberFollowChannelListInfo) result));
    }

    @Override
    public void getMemberFollowChannelList(int requestId, IDomainExceptionListener errorListener, IMemberFollowChannelListListener listener, int type, int pageNo, int pageSize) {
        request(requestId, errorListener, domain().getMemberFollowChannels(type, pageNo, pageSize), result -> listener.onMemberFollowChannelListUpdated((MemberFollowChannelListInfo) result));
    }

    @Override
    public void getMemberFollowChannelTopicList(int requestId, IDomainExceptionListener errorListener, IMemberFollowChannelTopicListListener listener, int type, int pageNo, int pageSize) {
        // Topics of followed channels are paged by ProcessedDomain and delivered as a
        // MemberFollowChannelTopicListInfo.
        request(requestId, errorListener, domain().getMemberFollowChannelTopics(type, pageNo, pageSize), result -> listener.onMemberFollowChannelTopicListUpdated((MemberFollowChannelTopicListInfo) result));
    }

    @Override
    public void getChannelDetail(int requestId, IDomainExceptionListener errorListener, IChannelDetailAppListener listener, long channelId) {
        // The channel detail is looked up by channelId alone and cast to ChannelDetailInfo.
        request(requestId, errorListener, domain().getChannelDetail(channelId), result -> listener.onChannelDetail((ChannelDetailInfo) result));
    }

    @Override
    public void addFollowChannel(int requestId, IDomainExceptionListener errorListener, IAddFollowChannelListener listener, long channelId) {
        // Following and unfollowing a channel mirror the expert pair, each with its own submit
        // action, and both report only completion.
        request(requestId, errorListener, api().submitIdActionThird(channelId).lastOrDefault(null), result -> notifyFollowChannelAdded(listener));
    }

    @Override
    public void deleteFollowChannel(int requestId, IDomainExceptionListener errorListener, IDeleteFollowChannelListener listener, long channelId) {
        request(requestId, errorListener, api().submitIdActionFourth(channelId).lastOrDefault(null), result -> notifyFollowChannelDeleted(listener));
    }

    @Override
    public void memberChannelStockList(int requestId, IDomainExceptionListener errorListener, IMemberChannelStockListListener listener, long channelId) {
        // Stocks of a member's channel are looked up by channelId alone, without paging.
        request(requestId, errorListener, domain().getMemberChannelStockList(channelId), result -> listener.onChannelStockList((MemberChannelStockListInfo) result));
    }

    @Override
    public void getCombinationList(int requestId, IDomainExceptionListener errorListener, ICombinationListListener listener, String orderBy, int pageNo, int pageSize) {
        // Both combination lists go through their own Callback classes instead of a
        // cast-and-forward lambda.
        request(requestId, errorListener, domain().getCombinationList(orderBy, pageNo, pageSize), CombinationListCallback.create(listener));
    }

    @Override
    public void getMemberCombinationList(int requestId, IDomainExceptionListener errorListener, IMemberCombinationListListener listener, int pageNo, int pageSize) {
        request(requestId, errorListener, domain().getMemberCombinations(pageNo, pageSize), MemberCombinationListCallback.create(listener));
    }

    @Override
    public void market(int requestId, IDomainExceptionListener errorListener, IMarketListener listener, int cacheStrategy, boolean unregister) {
        // cacheStrategy is forwarded unchanged to ProcessedDomain here and in every market query
        // below.
        request(requestId, errorListener, domain().getMarketOverview(cacheStrategy), MarketCallback.create(listener));
    }

    @Override
    public void stockRules(int requestId, IDomainExceptionListener errorListener, IStockRulesListener listener, int cacheStrategy) {
        // Buy rules here and sell rules in subscribeStockRules both arrive at onRules. The
        // listener can tell them apart only by which call it was passed to.
        request(requestId, errorListener, domain().getBuyStockRules(cacheStrategy), result -> listener.onRules((StockRules) result));
    }

    @Override
    public void subscribeStockRules(int requestId, IDomainExceptionListener errorListener, IStockRulesListener listener, int cacheStrategy) {
        request(requestId, errorListener, domain().getSellStockRules(cacheStrategy), result -> listener.onRules((StockRules) result));
    }

    @Override
    public void hitRulesStockList(int requestId, IDomainExceptionListener errorListener, IHitRulesStockListListener listener, int cacheStrategy, int ruleId, String day, int size) {
        // ruleId, day and size select the stocks that matched one rule, delivered as a
        // HitRulesStockList.
        request(requestId, errorListener, domain().getHitRulesStockList(cacheStrategy, ruleId, day, size), result -> listener.onHitRulesStockList((HitRulesStockList) result));
    }

    @Override
    public void hitRulesHistory(int requestId, IDomainExceptionListener errorListener, IHitRulesHistoryListener listener, int cacheStrategy, int ruleId, int size) {
        request(requestId, errorListener, domain().getHitRuleHistory(cacheStrategy, ruleId, size), result -> listener.onHitRulesHistory((HitRulesHistory) result));
    }

    @Override
    public void hitMostRulesStockList(int requestId, IDomainExceptionListener errorListener, IHitMostRulesStockListListener listener, int cacheStrategy, boolean buy, String day, int size) {
        // buy chooses between ProcessedDomain's buy-side and sell-side most-hit lists.
        request(requestId, errorListener, domain().getHitMostRulesStockList(cacheStrategy, buy, day, size), result -> listener.onHitMostRulesStockListReceived((HitMostRulesStockList) result));
    }

    @Override
    public void hitRulesHistoryByFlag(int requestId, IDomainExceptionListener errorListener, IHitRulesHistoryListener listener, int cacheStrategy, boolean buy, int size) {
        // This call shares IHitRulesHistoryListener with hitRulesHistory but fetches the history
        // by the buy flag instead of a rule id.
        request(requestId, errorListener, domain().getHitMostRulesStockHistory(cacheStrategy, buy, size), result -> listener.onHitRulesHistory((HitRulesHistory) result));
    }

    @Override
    public void marketMonitorFunds(int requestId, IDomainExceptionListener errorListener, IMarketMonitorFundsListener listener, int cacheStrategy) {
        // Both fund monitor results are handled by their own Callback classes instead of being
        // cast here.
        request(requestId, errorListener, domain().getMarketMonitorFunds(cacheStrategy), MarketMonitorFundsCallback.create(listener));
    }

    @Override
    public void monitorFunds(int requestId, IDomainExceptionListener errorListener, IMonitorFundsListener listener, int cacheStrategy, String day, int type, int size) {
        request(requestId, errorListener, domain().getMonitorFunds(cacheStrategy, day, type, size), MonitorFundsCallback.create(listener));
    }

    @Override
    public void subscribeMonitorHistory(int requestId, IDomainExceptionListener errorListener, IMonitorHistoryListener listener, int cacheStrategy, int type) {
        // The funds history uses MonitorHistoryRefreshCallback, while monitorHistory below uses
        // MonitorHistoryCallback for the same listener type.
        request(requestId, errorListener, domain().getMonitorFundsHistory(cacheStrategy, type), MonitorHistoryRefreshCallback.create(listener));
    }

    @Override
    public void marketMonitorHuge(int requestId, IDomainExceptionListener errorListener, IMarketMonitorHugeListener listener, int cacheStrategy) {
        request(requestId, errorListener, domain().getMarketMonitorHuge(cacheStrategy), result -> listener.onMarketMonitorHuge((MarketMonitorHugeDto) result));
    }

    @Override
    public void monitorHuge(int requestId, IDomainExceptionListener errorListener, IMonitorHugeListener listener, int cacheStrategy, String day, int type, int size) {
        // day, type and size are passed to getMonitorHuge, and the result is cast to
        // MonitorHugeDto.
        request(requestId, errorListener, domain().getMonitorHuge(cacheStrategy, day, type, size), result -> listener.onMonitorHugeUpdated((MonitorHugeDto) result));
    }

    @Override
    public void monitorHistory(int requestId, IDomainExceptionListener errorListener, IMonitorHistoryListener listener, int cacheStrategy, int type) {
        request(requestId, errorListener, domain().getMonitorHugeHistory(cacheStrategy, type), MonitorHistoryCallback.create(listener));
    }

    @Override
    public void hardenRelatedStockList(int requestId, IDomainExceptionListener errorListener, IHardenRelatedStockListListener listener, int cacheStrategy, String day, int size) {
        // The related stock list and its history are handled by their own Callback classes.
        request(requestId, errorListener, domain().getHardenRelatedStockList(cacheStrategy, day, size), HardenRelatedStockListCallback.create(listener));
    }

    @Override
    public void hardenStockHistory(int requestId, IDomainExceptionListener errorListener, IHardenStockHistoryListener listener, int cacheStrategy, int size) {
        request(requestId, errorListener, domain().getHardenStockHistory(cacheStrategy, size), HardenStockHistoryCallback.create(listener));
    }

    @Override
    public void subscribeIndexRiseRankingList(int requestId, IDomainExceptionListener errorListener, IIndexRiseRankingListListener listener, int cacheStrategy, int size) {
        // The index ranking comes from ProcessedDomain.getIndustryList, and the detail below is
        // fetched by industryId.
        request(requestId, errorListener, domain().getIndustryList(cacheStrategy, size), result -> listener.onIndexRiseRankingList((IndexRiseRankingList) result));
    }

    @Override
    public void subscribeIndexRiseDetail(int requestId, IDomainExceptionListener errorListener, IIndexRiseDetailListener listener, int cacheStrategy, long industryId, int size) {
        request(requestId, errorListener, domain().getIndustryDetail(cacheStrategy, industryId, size), result -> listener.onIndexRiseDetail((IndexRiseDetail) result));
    }

    @Override
    public void riseRanges(int requestId, IDomainExceptionListener errorListener, IRiseRangesListener listener, int cacheStrategy) {
        // Rise ranges and a range's detail, chosen by rangeId, are handed to their own Callback
        // classes.
        request(requestId, errorListener, domain().getRiseRanges(cacheStrategy), RiseRangesCallback.create(listener));
    }

    @Override
    public void riseRangeDetail(int requestId, IDomainExceptionListener errorListener, IRiseRangeDetailListener listener, int cacheStrategy, long rangeId, int size) {
        request(requestId, errorListener, domain().getRiseRangeDetail(cacheStrategy, rangeId, size), RiseRangeDetailCallback.create(listener));
    }

    @Override
    public void riseRankingList(int requestId, IDomainExceptionListener errorListener, IRiseRankingListListener listener, int cacheStrategy, boolean up, int size) {
        // up sets the direction of the price change rank. All three ranking calls reuse
        // IRiseRankingListListener with a RiseRankingList.
        request(requestId, errorListener, domain().getStockPriceChangeRank(cacheStrategy, up, size), result -> listener.onRiseRankingList((RiseRankingList) result));
    }

    @Override
    public void subscribeRiseRankingList(int requestId, IDomainExceptionListener errorListener, IRiseRankingListListener listener, int cacheStrategy, boolean desc, int size) {
        // This call fetches the turnover rank and the next one the turnover rate rank; each is a
        // single request like every other call here.
        request(requestId, errorListener, domain().getStockTurnoverRank(cacheStrategy, desc, size), result -> listener.onRiseRankingList((RiseRankingList) result));
    }

    @Override
    public void unsubscribeRiseRankingList(int requestId, IDomainExceptionListener errorListener, IRiseRankingListListener listener, int cacheStrategy, boolean desc, int size) {
        request(requestId, errorListener, domain().getStockTurnoverRateRank(cacheStrategy, desc, size), result -> listener.onRiseRankingList((RiseRankingList) result));
    }

    /**
     * These helpers serve calls whose value is ignored; deliver catches and logs the
     * RemoteException they throw.
     */
    static void notifyLogout(ILogoutListener listener) throws RemoteException {
        listener.onLogout();
    }

    static void notifyResetLoginPasswordByMobile(IResetLoginPasswordByMobileListener listener) throws RemoteException {
        listener.onResetLoginPasswordByMobile();
    }

    static void notifySetNickname(ISetNicknameListener listener) throws RemoteException {
        listener.onSetNickname();
    }

    static void notifyUpdatePushSwitch(IUpdatePushSwitchListener listener) throws RemoteException {
        listener.onUpdatePushSwitch();
    }

    static void notifyAddComment(IAddComment listener) throws RemoteException {
        listener.onAddCommentSuccess();
    }

    static void notifyVoteObjectWithOwner(IVoteObjectWithOwnerListener listener) throws RemoteException {
        listener.onVoteSuccess();
    }

    static void notifyFollowExpertAdded(IAddFollowExpertListener listener) throws RemoteException {
        listener.onFollowExpertAdded();
    }

    static void notifyFollowExpertDeleted(IDeleteFollowExpertListener listener) throws RemoteException {
        listener.onFollowExpertDeleted();
    }

    static void notifyFollowChannelAdded(IAddFollowChannelListener listener) throws RemoteException {
        listener.onFollowChannelAdded();
    }

    static void notifyFollowChannelDeleted(IDeleteFollowChannelListener listener) throws RemoteException {
        listener.onFollowChannelDeleted();
    }

    /**
     * Unlike the helpers above, it catches RemoteException itself, so it can be used where a
     * checked exception can't be thrown. The Void argument is ignored.
     */
    static void notifyFollowCombinationAdded(IAddFollowCombinationListener listener, Void result) {
        try {
            listener.onFollowCombinationAdded();
        } catch (RemoteException e) {
            Logger.error(e);
        }
    }
}
