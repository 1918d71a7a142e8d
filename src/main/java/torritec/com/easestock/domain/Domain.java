/*
 * Acts as the app's data layer between screens and the network: each public method returns a cold
 * RxJava Observable whose OnSubscribe runs an emit method on subscription, so nothing happens
 * before subscribe and every subscription repeats the work. The emit methods check SystemState for
 * connectivity, call Service synchronously, and often emit a copy cached by JsonCacheDao before
 * the fresh result, which they then write back under a fixed key. While the user is logged out,
 * favorite stocks live in Dao; once logged in they live on the server, and refreshFavoriteStocks
 * uploads the local codes and then clears them. Many list results then pass through attach helpers
 * that collect member and expert ids and zip lookups from the two repositories onto the result.
 * The earlier methods report failures through subscriber.onError, while most later ones throw from
 * inside the OnSubscribe instead.
 */
package torritec.com.easestock.domain;

import com.alibaba.fastjson.JSON;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.VO.AvatarVO;
import torritec.com.easestock.VO.BaseVO;
import torritec.com.easestock.VO.CalendarEvent;
import torritec.com.easestock.VO.CalendarEventChance;
import torritec.com.easestock.VO.CalendarEventListResult;
import torritec.com.easestock.VO.ChatList;
import torritec.com.easestock.VO.ChatListVO;
import torritec.com.easestock.VO.ChatVO;
import torritec.com.easestock.VO.CombinationListAPPVO;
import torritec.com.easestock.VO.CombinationListVO;
import torritec.com.easestock.VO.CombinationVO;
import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.ExpressNewsTopicListVO;
import torritec.com.easestock.VO.InvestListVO;
import torritec.com.easestock.VO.InvestVO;
import torritec.com.easestock.VO.InviteCodeVO;
import torritec.com.easestock.VO.LiveroomDetailVO;
import torritec.com.easestock.VO.LiveroomTopicListResult;
import torritec.com.easestock.VO.MemberChatroomList;
import torritec.com.easestock.VO.MyExpertListVO;
import torritec.com.easestock.VO.MyExpertTopicListAppVO;
import torritec.com.easestock.VO.MyInvestListVO;
import torritec.com.easestock.VO.MyNotificationAppVO;
import torritec.com.easestock.VO.MyPushListVO;
import torritec.com.easestock.VO.MyReferenceListVO;
import torritec.com.easestock.VO.MyStockAlarmRulesVO;
import torritec.com.easestock.VO.MyStockVO;
import torritec.com.easestock.VO.PushSwitchVO;
import torritec.com.easestock.VO.RecommendChatroom;
import torritec.com.easestock.VO.RecommendChatroomList;
import torritec.com.easestock.VO.RecommendItemVO;
import torritec.com.easestock.VO.RecommendVO;
import torritec.com.easestock.VO.ScoreRecordListVO;
import torritec.com.easestock.VO.SearchGlobalListAPPVO;
import torritec.com.easestock.VO.SearchStockListAPPVO;
import torritec.com.easestock.VO.StockListVO;
import torritec.com.easestock.VO.TaskInfoVO;
import torritec.com.easestock.VO.TipVO;
import torritec.com.easestock.VO.TopicCommentVO;
import torritec.com.easestock.VO.TopicCommentVOList;
import torritec.com.easestock.VO.TopicDetailVO;
import torritec.com.easestock.VO.TopicListAppVO;
import torritec.com.easestock.VO.TopicVO;
import torritec.com.easestock.VO.UserBasicInfo;
import torritec.com.easestock.VO.UserFavoriteStockListWrapper;
import torritec.com.easestock.dao.Dao;
import torritec.com.easestock.dao.JsonCacheDao;
import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.dao.impl.ExpertInfoRepository;
import torritec.com.easestock.dao.impl.MemberInfoRepository;
import torritec.com.easestock.network.Service;
import torritec.com.easestock.network.exception.NoConnectedNetworkException;
import torritec.com.easestock.system.SystemState;
import torritec.com.easestock.util.StringUtil;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

public class Domain {
    /**
     * JSON list of StockListVO for the logged-in user's favorites. saveStockListCache writes it,
     * and so do the add, unfollow, check and id-set paths; emitCachedStockList,
     * emitCheckStockFavorite and emitFavoriteStockIds read it.
     */
    public static final String stockInfoListCacheKey = "stock_info_list";
    /**
     * Holds the reminder list that goes with the cached stock list. It is written only when a
     * wrapper carries a non-null reminder list, and emitSaveStockAlarmRules deletes it so the next
     * reminder lookup has to go back to the server.
     */
    public static final String stockReminderSettingsCacheKey = "stock_reminder_settings";
    public static final String recommendChatroomListCacheKey = "recommend_chatroom_list";
    public static final String memberChatroomListCacheKey = "member_chatroom_list";
    public static final String scoreIncomeListCacheKey = "score_income_list";
    public static final String taskInfoListCacheKey = "task_info_list";
    public static final String calendarEventListCacheKey = "get_calendar_event_list";
    /**
     * Used as a prefix: emitMyPushList appends the cursor, so each cursor gets its own entry. For
     * example, cursor "20" gives "cache_my_push_list20", and a null cursor gives the suffix "null"
     * through Java string concatenation.
     */
    public static final String myPushListCacheKey = "cache_my_push_list";
    public static final String taskInviteListCacheKey = "task_invite_list";
    public static final String topicListCacheKey = "cache_topic_list";
    public static final String myExpertListCacheKey = "cache_MyExpertList";
    public static final String expertDynamicListCacheKey = "cache_Expert_DynamicList";
    /**
     * Read and written only on the type 0 path of emitFlashNews; the type 1 path neither reads nor
     * writes it.
     */
    public static final String flashNewsListCacheKey = "key_get_flash_new_list";
    /**
     * Holds the first page (page 1, size 20) that emitRecommendItems fetches;
     * emitRecommendItemsPage does not touch it.
     */
    public static final String recommendFrontCacheKey = "key_get_recommend_fornt";
    /**
     * Within this class only emitSearchHistory reads this key, and nothing here writes it.
     */
    public static final String searchResultHistoryCacheKey = "key_get_search_result_history";
    private final Logger logger = LoggerFactory.f();
    /**
     * Local store of favorite stock codes used while logged out. emitRefreshedFavoriteStocks
     * uploads these codes and then clears them.
     */
    private Dao dao;
    /**
     * Every remote call goes through this object. Its methods return results directly, so each
     * request blocks the thread that subscribes to the returned Observable.
     */
    private Service service;
    /**
     * Checked through isConnected before each request; a false value turns into a
     * NoConnectedNetworkException.
     */
    private SystemState systemState;
    /**
     * JSON cache keyed by string. Reads return null when nothing is stored, which every caller
     * here tests for before emitting.
     */
    private JsonCacheDao jsonCacheDao;
    /**
     * Holds the stored UserBasicInfo and the login flag, which decides between the local Dao path
     * and the server path for favorites.
     */
    private UserSessionDao userSessionDao;
    /**
     * Turns a set of member ids into an Observable of an info map. The attach helpers use it
     * through flatMap.
     */
    private MemberInfoRepository memberInfoRepository;
    /**
     * Counterpart of memberInfoRepository for expert ids. Its getExpertInfos result is zipped with
     * the member map or assigned alone, depending on the result type.
     */
    private ExpertInfoRepository expertInfoRepository;

    /**
     * Only stores its collaborators. None of them may be null, because the methods dereference
     * them without checks.
     */
    public Domain(Dao dao, Service service, SystemState systemState, JsonCacheDao jsonCacheDao,
                  UserSessionDao userSessionDao, MemberInfoRepository memberInfoRepository,
                  ExpertInfoRepository expertInfoRepository) {
        this.dao = dao;
        this.service = service;
        this.systemState = systemState;
        this.jsonCacheDao = jsonCacheDao;
        this.userSessionDao = userSessionDao;
        this.memberInfoRepository = memberInfoRepository;
        this.expertInfoRepository = expertInfoRepository;
    }

    /**
     * 获取用户收藏的股票列表
     */
    public Observable<UserFavoriteStockListWrapper> fetchFavoriteStocks(final boolean useCache) {
        // The useCache flag is captured by the lambda, so each subscription decides again whether
        // to emit the cached list first.
        return Observable.create(subscriber -> emitFavoriteStocks(useCache, subscriber));
    }

    /**
     * The flow is: optional cached emission, connectivity check, brief-list request for the
     * locally stored codes, cache write, then a single fresh emission. With useCache true and no
     * network, the subscriber can receive the cached wrapper followed by onError instead of
     * onCompleted.
     */
    private void emitFavoriteStocks(final boolean useCache, final Subscriber<? super UserFavoriteStockListWrapper> subscriber) {
        if (subscriber.isUnsubscribed()) {
            return;
        }
        if (useCache) {
            // 先尝试使用缓存
            emitCachedStockList(subscriber);
        }
        // 再尝试访问服务器
        if (!systemState.isConnected()) {
            // If the cache was emitted just above, this error arrives after that onNext, so
            // callers must treat an error as possibly following valid data.
            subscriber.onError(new NoConnectedNetworkException());
            return;
        }
        // 至此应当有收藏的股票集合（哪怕是空集合）
        final Set<String> stockIdSet = dao.getStockCodes();
        try {
            // >>> SEND REQUEST
            final List<StockListVO> stockInfoList = service.fetchStockBriefList(stockIdSet, 1, Integer.MAX_VALUE);
            // >>> SAVE CACHE
            final UserFavoriteStockListWrapper stockListWrapper = new UserFavoriteStockListWrapper(stockInfoList, null);
            saveStockListCache(stockListWrapper);
            subscriber.onNext(stockListWrapper);
            subscriber.onCompleted();
        } catch (Exception e) {
            // Catches failures from the request and from the cache write alike; in both cases no
            // onNext was sent from this block.
            subscriber.onError(e);
        }
    }

    /**
     * 同步收藏的股票列表
     */
    public Observable<UserFavoriteStockListWrapper> syncFavoriteStocks() {
        return Observable.<UserFavoriteStockListWrapper>create(this::emitSyncedFavoriteStocks);
    }

    /**
     * Same flow as emitFavoriteStocks without the cached emission, using pollStockBriefList
     * instead of fetchStockBriefList.
     */
    final void emitSyncedFavoriteStocks(final Subscriber<? super UserFavoriteStockListWrapper> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        if (!systemState.isConnected()) {
            subscriber.onError(new NoConnectedNetworkException());
            return;
        }
        // 至此应当有收藏的股票集合（哪怕是空集合）
        final Set<String> stockIdSet = dao.getStockCodes();
        try {
            final List<StockListVO> stockInfoList = service.pollStockBriefList(stockIdSet, 1, Integer.MAX_VALUE);
            // >>> SAVE CACHE
            final UserFavoriteStockListWrapper stockListWrapper = new UserFavoriteStockListWrapper(stockInfoList, null);
            saveStockListCache(stockListWrapper);
            subscriber.onNext(stockListWrapper);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    /**
     * 刷新收藏的股票列表，先发出缓存，再上传本地收藏的股票并获取服务器上的列表及个股提醒
     */
    public Observable<UserFavoriteStockListWrapper> refreshFavoriteStocks() {
        return Observable.<UserFavoriteStockListWrapper>create(this::emitRefreshedFavoriteStocks);
    }

    /**
     * Emits the cached wrapper unconditionally, then merges local codes into the server list. For
     * example, with local {A, B, C} and a server list of [A, X], A is dropped as already present,
     * {B, C} is uploaded, and the list is fetched again before the local codes are cleared.
     */
    final void emitRefreshedFavoriteStocks(final Subscriber<? super UserFavoriteStockListWrapper> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        // Unlike the useCache variants, the cache is always offered here, so an offline refresh
        // still shows the last known list before the error.
        emitCachedStockList(subscriber);
        // 再尝试访问服务器
        if (!systemState.isConnected()) {
            subscriber.onError(new NoConnectedNetworkException());
            return;
        }
        // 至此应当有收藏的股票集合（哪怕是空集合）
        final Set<String> stockIdSet = dao.getStockCodes();
        try {
            // >>> SEND REQUEST
            List<StockListVO> stockInfoList = service.fetchMemberStockList(1, Integer.MAX_VALUE);
            // With no local codes the whole merge is skipped, and the first server response is
            // emitted as is.
            if (!stockIdSet.isEmpty()) {
                // 找出本地收藏但尚未上传的股票
                for (StockListVO listVO : stockInfoList) {
                    final String id = listVO.getStockId();
                    if (stockIdSet.contains(id)) {
                        // 已被收藏
                        stockIdSet.remove(id);
                    }
                }
                // The set becomes empty when every local code already exists on the server; then
                // no upload or second fetch happens, but the local codes are still cleared.
                if (!stockIdSet.isEmpty()) {
                    // 上传未上传的股票列表
                    service.addMyStockBatch(stockIdSet);
                    stockInfoList = service.fetchMemberStockList(1, Integer.MAX_VALUE);
                }
                // 清除本地收藏的股票缓存
                dao.clearStocks();
            }
            // 刷新个股提醒列表
            final List<UserFavoriteStockListWrapper.Reminder> reminderList = stockInfoList.size() > 3 ? buildReminderList() : null;
            final UserFavoriteStockListWrapper stockListWrapper = new UserFavoriteStockListWrapper(stockInfoList, reminderList);
            // >>> SAVE CACHE
            saveStockListCache(stockListWrapper);
            subscriber.onNext(stockListWrapper);
            subscriber.onCompleted();
        } catch (Exception e) {
            // A failure inside buildReminderList's getMyStockList call also ends up here, because
            // that method does not catch it.
            subscriber.onError(e);
        }
    }

    /**
     * 获取用户收藏的股票列表。不刷新股票的个股提醒设置。
     * 接口：{@link Service#fetchMemberStockList(Integer, Integer)}
     */
    public Observable<UserFavoriteStockListWrapper> fetchStockListOnly(final boolean useCache) {
        return Observable.create(subscriber -> emitStockListOnly(useCache, subscriber));
    }

    /**
     * Same shape as emitFavoriteStocks, but the request is fetchMemberStockList for the
     * server-side list, with no local codes and no reminder rebuild.
     */
    private void emitStockListOnly(final boolean useCache, final Subscriber<? super UserFavoriteStockListWrapper> subscriber) {
        if (subscriber.isUnsubscribed()) {
            return;
        }
        if (useCache) {
            // 先尝试使用缓存
            emitCachedStockList(subscriber);
        }
        // 再尝试访问服务器
        if (!systemState.isConnected()) {
            subscriber.onError(new NoConnectedNetworkException());
            return;
        }
        // Declared outside the try, but it is only used inside it.
        UserFavoriteStockListWrapper stockListWrapper;
        try {
            final List<StockListVO> stockInfoList = service.fetchMemberStockList(1, Integer.MAX_VALUE);
            // >>> SAVE CACHE
            stockListWrapper = new UserFavoriteStockListWrapper(stockInfoList, null);
            saveStockListCache(stockListWrapper);
            subscriber.onNext(stockListWrapper);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    /**
     * 不使用缓存获取用户收藏的股票列表
     * 接口：{@link Service#pollMemberStockList(Integer, Integer)}
     */
    public Observable<UserFavoriteStockListWrapper> fetchStockListUncached() {
        return Observable.<UserFavoriteStockListWrapper>create(this::emitStockListUncached);
    }

    /**
     * Always goes to the server through pollMemberStockList and never emits the cache, although it
     * still writes the result into the cache.
     */
    final void emitStockListUncached(final Subscriber<? super UserFavoriteStockListWrapper> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        if (!systemState.isConnected()) {
            subscriber.onError(new NoConnectedNetworkException());
            return;
        }
        try {
            final List<StockListVO> stockInfoList = service.pollMemberStockList(1, Integer.MAX_VALUE);
            // >>> SAVE CACHE
            final UserFavoriteStockListWrapper stockListWrapper = new UserFavoriteStockListWrapper(stockInfoList, null);
            saveStockListCache(stockListWrapper);
            subscriber.onNext(stockListWrapper);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    /**
     * Reads both cache entries and emits only when the stock list exists; the reminder list may be
     * null in that emission. Read failures are logged and swallowed, and the method never
     * completes the subscriber, so its caller can continue to the network step.
     */
    private void emitCachedStockList(final Subscriber<? super UserFavoriteStockListWrapper> subscriber) {
        try {
            final List<StockListVO> stockInfoList = jsonCacheDao.readList(stockInfoListCacheKey, StockListVO.class);
            final List<UserFavoriteStockListWrapper.Reminder> reminderList = jsonCacheDao.readList(stockReminderSettingsCacheKey, UserFavoriteStockListWrapper.Reminder.class);
            if (stockInfoList != null) {
                subscriber.onNext(new UserFavoriteStockListWrapper(stockInfoList, reminderList));
            }
        } catch (Exception e) {
            logger.d(e);
        }
    }

    /**
     * The stock list is written every time. The reminder entry is written only when non-null, so a
     * wrapper built with null reminders leaves older reminder settings cached.
     */
    private void saveStockListCache(final UserFavoriteStockListWrapper stockListWrapper) {
        jsonCacheDao.write(stockInfoListCacheKey, stockListWrapper.getStockInfoList());
        if (stockListWrapper.getIsStockReminderList() != null) {
            jsonCacheDao.write(stockReminderSettingsCacheKey, stockListWrapper.getIsStockReminderList());
        }
    }

    /**
     * Fetches every stored stock with its alarm rules JSON and keeps only the enabled ones. A
     * failure of getMyStockList itself is not caught here and propagates to the caller.
     */
    private List<UserFavoriteStockListWrapper.Reminder> buildReminderList() {
        final List<MyStockVO> stockVOList = service.getMyStockList(1, Integer.MAX_VALUE).getMyStockList();
        final List<UserFavoriteStockListWrapper.Reminder> reminderList = new ArrayList<>();
        // The try is per stock: a malformed JSON string, or a null parse result that fails on
        // rules.enabled, skips just that stock and keeps the loop going.
        for (MyStockVO stockVO : stockVOList) try {
            final MyStockAlarmRulesVO rules = JSON.parseObject(stockVO.getAlarmRules(), MyStockAlarmRulesVO.class);
            // Only the string "1" counts as enabled, so "true", "0" or a missing value all leave
            // the stock out of the list.
            if ("1".equals(rules.enabled)) {
                reminderList.add(new UserFavoriteStockListWrapper.Reminder(stockVO.getStockId(), true, rules));
            }
        } catch (Exception ignored) {
        }
        return reminderList;
    }

    public Observable<UserFavoriteStockListWrapper.Reminder> fetchStockReminder(final String stockId) {
        return Observable.create(subscriber -> emitStockReminder(stockId, subscriber));
    }

    /**
     * Resolves a single stock's reminder from the cache when present, otherwise from the server.
     * It always finishes with one onNext and onCompleted, except on validation, network or request
     * failure.
     */
    private void emitStockReminder(final String stockId, final Subscriber<? super UserFavoriteStockListWrapper.Reminder> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        if (StringUtil.isNullOrEmpty(stockId)) {
            subscriber.onError(new IllegalArgumentException("股票Id不能为空"));
        } else {
            // 从缓存读取个股提醒设置
            List<UserFavoriteStockListWrapper.Reminder> reminderList = jsonCacheDao.readList(stockReminderSettingsCacheKey, UserFavoriteStockListWrapper.Reminder.class);
            // Only a missing entry triggers the network path; a cached empty list counts as
            // present and leads straight to the default reminder.
            if (reminderList == null) {
                // 并无缓存的个股提醒设置
                if (!systemState.isConnected()) {
                    subscriber.onError(new NoConnectedNetworkException());
                    return;
                }
                // Capacity 1, because at most the matching stock is added before the loop breaks.
                reminderList = new ArrayList<>(1);
                // 重新读取个股提醒设置
                List<MyStockVO> stockVOList;
                try {
                    stockVOList = service.getMyStockList(1, Integer.MAX_VALUE).getMyStockList();
                } catch (Exception e) {
                    subscriber.onError(e);
                    return;
                }
                // 构造个股提醒对象
                try {
                    for (MyStockVO stockVO : stockVOList) {
                        if (stockId.equals(stockVO.getStockId())) {
                            final MyStockAlarmRulesVO rules = JSON.parseObject(stockVO.getAlarmRules(), MyStockAlarmRulesVO.class);
                            // Unlike buildReminderList, this adds the stock even when it is
                            // disabled and records the enabled flag, so the caller gets its stored
                            // rules either way.
                            reminderList.add(new UserFavoriteStockListWrapper.Reminder(stockVO.getStockId(), "1".equals(rules.enabled), rules));
                            break;
                        }
                    }
                } catch (Exception e) {
                    // 忽略AlarmRules的解析异常
                }
            }
            // 查找对应的个股提醒
            UserFavoriteStockListWrapper.Reminder reminder = null;
            for (UserFavoriteStockListWrapper.Reminder r : reminderList) {
                if (stockId.equals(r.getStockId())) {
                    reminder = r;
                    break;
                }
            }
            // No match, or a match without rules, yields a disabled reminder with a fresh
            // MyStockAlarmRulesVO, so subscribers never receive null here.
            subscriber.onNext(reminder == null || reminder.getRules() == null ?
                    new UserFavoriteStockListWrapper.Reminder(stockId, false, new MyStockAlarmRulesVO())
                    : reminder);
            subscriber.onCompleted();
        }
    }

    public Observable<Map<String, List<PushSwitchVO>>> fetchPushSwitches() {
        return Observable.<Map<String, List<PushSwitchVO>>>create(this::emitPushSwitches);
    }

    /**
     * Issues the same getMyStockList request as buildReminderList but returns only its push-switch
     * map, without caching it.
     */
    final void emitPushSwitches(final Subscriber<? super Map<String, List<PushSwitchVO>>> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        if (!systemState.isConnected()) {
            subscriber.onError(new NoConnectedNetworkException());
        } else {
            try {
                final Map<String, List<PushSwitchVO>> stockMyPushSwitchMap = service.getMyStockList(1, Integer.MAX_VALUE).getStockMyPushSwitchMap();
                subscriber.onNext(stockMyPushSwitchMap);
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }
    }

    public Observable<Void> saveStockAlarmRules(final String stockId, final MyStockAlarmRulesVO alarmRules) {
        return Observable.create(subscriber -> emitSaveStockAlarmRules(stockId, alarmRules, subscriber));
    }

    /**
     * Checks run in order: stock id, then rules, then network, so an empty id is reported even
     * when offline.
     */
    private void emitSaveStockAlarmRules(final String stockId, final MyStockAlarmRulesVO alarmRules, final Subscriber<? super Void> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        if (StringUtil.isNullOrEmpty(stockId)) {
            subscriber.onError(new IllegalArgumentException("股票Id不能为空"));
        } else if (alarmRules == null) {
            subscriber.onError(new IllegalArgumentException("股价提醒规则不能为空"));
        } else if (!systemState.isConnected()) {
            subscriber.onError(new NoConnectedNetworkException());
        } else try {
            service.updateMyStockAlarm(stockId, alarmRules);
            // 清除已缓存的个股提醒设置
            jsonCacheDao.delete(stockReminderSettingsCacheKey);
            // Emits a single null as the completion signal; subscribers should not dereference the
            // value.
            subscriber.onNext((Void) null);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    public Observable<Object> submitPhoneNumber(final String phone) {
        return Observable.create(subscriber -> emitSubmitPhoneNumber(phone, subscriber));
    }

    /**
     * Validates the number only for null or empty and then passes it to registerMobile unchanged;
     * format checking, if any, is left to the server.
     */
    private void emitSubmitPhoneNumber(final String phone, final Subscriber<? super Object> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        if (StringUtil.isNullOrEmpty(phone)) {
            subscriber.onError(new IllegalArgumentException("手机号不能为空"));
        } else if (!systemState.isConnected()) {
            subscriber.onError(new NoConnectedNetworkException());
        } else try {
            service.registerMobile(phone);
            subscriber.onNext((Object) null);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    /**
     * 获取用户基本信息<br>
     * 先发出本地缓存的信息，网络可用时再从服务器获取
     */
    public Observable<UserBasicInfo> fetchUserInfo() {
        return Observable.<UserBasicInfo>create(this::emitUserInfo);
    }

    /**
     * With stored info it emits that first and then tries the server; offline it completes with
     * only the stored copy. Without stored info it needs the network and emits just the server
     * copy.
     */
    final void emitUserInfo(final Subscriber<? super UserBasicInfo> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        final UserBasicInfo basicInfo = userSessionDao.getBasicInfo();
        if (basicInfo != null) {
            subscriber.onNext(basicInfo);
            // 本地有缓存，再尝试访问服务器
            if (systemState.isConnected()) {
                try {
                    final UserBasicInfo remoteInfo = service.getBasicInfo();
                    // The server copy replaces the stored one before it is emitted, so a later
                    // call offline starts from this newer data.
                    userSessionDao.saveBasicInfo(remoteInfo);
                    subscriber.onNext(remoteInfo);
                } catch (Exception e) {
                    // The stored copy has already been emitted, so the subscriber sees onNext
                    // followed by onError.
                    subscriber.onError(e);
                    return;
                }
            }
            subscriber.onCompleted();
        } else if (!systemState.isConnected()) {
            // With neither stored info nor network there is nothing to emit, so the error is the
            // only event.
            subscriber.onError(new NoConnectedNetworkException());
        } else {
            try {
                final UserBasicInfo remoteInfo = service.getBasicInfo();
                userSessionDao.saveBasicInfo(remoteInfo);
                subscriber.onNext(remoteInfo);
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }
    }

    /**
     * 从用户收藏的股票列表中删除指定的股票
     *
     * @param stockId 股票代码
     * @return 操作结果
     */
    public Observable<Void> removeFavoriteStock(String stockId) {
        return Observable.create(subscriber -> emitRemoveFavoriteStock(stockId, subscriber));
    }

    /**
     * Edits the local Dao set only, with no network or login check, so it works offline and never
     * touches the server list.
     */
    private void emitRemoveFavoriteStock(String stockId, final Subscriber<? super Void> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        if (StringUtil.isNullOrEmpty(stockId)) {
            subscriber.onError(new IllegalArgumentException("股票Id不能为空"));
        } else {
            final Set<String> temp = dao.getStockCodes();
            // Removing an id that is absent leaves the set unchanged, but it is still saved back.
            temp.remove(stockId);
            dao.saveStocks(temp);
            subscriber.onNext((Void) null);
            subscriber.onCompleted();
        }
    }

    /**
     * 请求服务器删除指定的股票
     *
     * @param stockId 股票Id
     * @return 删除结果
     */
    public Observable<Void> deleteStockAlarm(final String stockId) {
        return Observable.create(subscriber -> emitDeleteStockAlarm(stockId, subscriber));
    }

    /**
     * Calls deleteMyStock on the server only and does not refresh the cached stock list, unlike
     * emitUnfollowStock.
     */
    private void emitDeleteStockAlarm(final String stockId, final Subscriber<? super Void> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        if (StringUtil.isNullOrEmpty(stockId)) {
            subscriber.onError(new IllegalArgumentException("股票Id不能为空"));
        } else if (!systemState.isConnected()) {
            subscriber.onError(new NoConnectedNetworkException());
        } else try {
            service.deleteMyStock(stockId);
            subscriber.onNext((Void) null);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    /**
     * 更新用户昵称
     *
     * @param nickname 昵称
     * @return 更新后的用户基本信息
     */
    public Observable<UserBasicInfo> updateNickname(String nickname) {
        return Observable.create(subscriber -> emitUpdateNickname(nickname, subscriber));
    }

    /**
     * The server is updated first and the stored profile afterwards, so local data changes only
     * after the server accepts the nickname.
     */
    private void emitUpdateNickname(final String nickname, final Subscriber<? super UserBasicInfo> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        if (StringUtil.isNullOrEmpty(nickname)) {
            subscriber.onError(new IllegalArgumentException("昵称不能为空"));
        } else if (!systemState.isConnected()) {
            subscriber.onError(new NoConnectedNetworkException());
        } else try {
            service.setNickname(nickname);
            // 更新dao层的用户昵称
            final UserBasicInfo basicInfo = userSessionDao.getBasicInfo();
            basicInfo.setNickname(nickname);
            userSessionDao.saveBasicInfo(basicInfo);
            subscriber.onNext(basicInfo);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    public Observable<UserBasicInfo> updateIntroduction(String introduction) {
        return Observable.create(subscriber -> emitUpdateIntroduction(introduction, subscriber));
    }

    /**
     * Unlike the nickname path there is no empty check, so a null or empty introduction goes
     * straight to the service.
     */
    private void emitUpdateIntroduction(final String introduction, final Subscriber<? super UserBasicInfo> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        if (!systemState.isConnected()) {
            subscriber.onError(new NoConnectedNetworkException());
        } else try {
            service.setIntroduction(introduction);
            // 更新dao层的用户介绍
            final UserBasicInfo basicInfo = userSessionDao.getBasicInfo();
            basicInfo.setIntroduction(introduction);
            userSessionDao.saveBasicInfo(basicInfo);
            subscriber.onNext(basicInfo);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    public Observable<UserBasicInfo> uploadAvatar(File file) {
        return Observable.create(subscriber -> emitUploadAvatar(file, subscriber));
    }

    /**
     * A null file, a missing file or a zero-length file is rejected before any network check.
     */
    private void emitUploadAvatar(final File file, final Subscriber<? super UserBasicInfo> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        if (file == null || !file.exists() || file.length() == 0) {
            subscriber.onError(new IllegalArgumentException("头像文件不存在"));
        } else if (!systemState.isConnected()) {
            subscriber.onError(new NoConnectedNetworkException());
        } else try {
            final AvatarVO avatarVO = service.setAvatar(file);
            // 更新dao层的用户头像URL
            final UserBasicInfo basicInfo = userSessionDao.getBasicInfo();
            // Both the normal and thumbnail URLs returned by the upload replace the stored ones
            // before the profile is saved and emitted.
            basicInfo.setAvatarUrl(avatarVO.getNormalPhotoURL());
            basicInfo.setAvatarThumbUrl(avatarVO.getThumbPhotoURL());
            userSessionDao.saveBasicInfo(basicInfo);
            subscriber.onNext(basicInfo);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    /**
     * 检查股票是否已被收藏
     *
     * @param stockId  股票Id
     * @param useCache 是否使用缓存
     * @return true 如果股票已被收藏；否则 false.
     */
    public Observable<Boolean> checkStockFavorite(String stockId, boolean useCache) {
        return Observable.create(subscriber -> emitCheckStockFavorite(stockId, useCache, subscriber));
    }

    /**
     * Logged out, answers from the local Dao set without network. Logged in, uses the cached or
     * freshly fetched server list and searches only from index 3 onward.
     */
    private void emitCheckStockFavorite(final String stockId, final boolean useCache, final Subscriber<? super Boolean> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        if (StringUtil.isNullOrEmpty(stockId)) {
            subscriber.onError(new IllegalArgumentException("股票Id不能为空"));
        } else {
            // 未登录时使用本地收藏的股票集合
            if (!userSessionDao.isLoggedIn()) {
                final Set<String> stockIdSet = dao.getStockCodes();
                subscriber.onNext(stockIdSet.contains(stockId));
                subscriber.onCompleted();
                return;
            }
            // 尝试读取已缓存的股票列表
            List<StockListVO> stockInfoList = null;
            if (useCache) {
                stockInfoList = jsonCacheDao.readList(stockInfoListCacheKey, StockListVO.class);
            }
            // The request runs when no cache entry exists or caching is off; its result also
            // refreshes the cache for later calls.
            if (stockInfoList == null || !useCache) {
                // 获取收藏的股票列表
                if (!systemState.isConnected()) {
                    subscriber.onError(new NoConnectedNetworkException());
                    return;
                }
                try {
                    // >>> SEND REQUEST
                    stockInfoList = service.fetchMemberStockList(1, Integer.MAX_VALUE);
                    jsonCacheDao.write(stockInfoListCacheKey, stockInfoList);
                } catch (Exception e) {
                    subscriber.onError(e);
                    return;
                }
            }
            // 搜索各个股票，跳过前3只
            final int size = stockInfoList.size();
            if (size > 3) {
                for (int i = 3; i < size; i++)
                    if (stockId.equals(stockInfoList.get(i).getStockId())) {
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                        return;
                    }
                // 未找到收藏的股票
                subscriber.onNext(false);
                subscriber.onCompleted();
            } else {
                // 股票列表不多于3只
                subscriber.onNext(false);
                subscriber.onCompleted();
            }
        }
    }

    /**
     * 收藏股票
     *
     * @param stockId 股票Id
     * @return 等待监听
     */
    public Observable<BaseVO> addFavoriteStock(String stockId) {
        return Observable.create(subscriber -> emitAddFavoriteStock(stockId, subscriber));
    }

    /**
     * Logged out, adds the id to the local Dao set. Logged in, uploads it as a one-element batch,
     * refetches the list and caches it.
     */
    private void emitAddFavoriteStock(final String stockId, final Subscriber<? super BaseVO> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        if (StringUtil.isNullOrEmpty(stockId)) {
            subscriber.onError(new IllegalArgumentException("股票Id不能为空"));
        } else {
            // 未登录时保存到本地收藏的股票集合
            if (!userSessionDao.isLoggedIn()) {
                final Set<String> stockIdSet = dao.getStockCodes();
                stockIdSet.add(stockId);
                dao.saveStocks(stockIdSet);
                // The local path has no server response, so it emits null instead of a BaseVO.
                subscriber.onNext((BaseVO) null);
                subscriber.onCompleted();
                return;
            }
            // addMyStockBatch takes a set, so the single id is wrapped in a one-element TreeSet.
            Set<String> stockIdSet = new TreeSet<>();
            stockIdSet.add(stockId);
            try {
                // >>> SEND REQUEST
                final BaseVO vo = service.addMyStockBatch(stockIdSet);
                // The refetch keeps stockInfoListCacheKey in step with the server after the add,
                // for later checkStockFavorite and fetchFavoriteStockIds calls.
                final List<StockListVO> stockInfoList = service.fetchMemberStockList(1, Integer.MAX_VALUE);
                // 缓存最新的股票列表
                jsonCacheDao.write(stockInfoListCacheKey, stockInfoList);
                subscriber.onNext(vo);
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }
    }

    /**
     * 取消股票关注
     *
     * @param stockId 股票Id
     * @return 等待监听
     */
    public Observable<Void> unfollowStock(String stockId) {
        return Observable.create(subscriber -> emitUnfollowStock(stockId, subscriber));
    }

    /**
     * Mirrors emitAddFavoriteStock: the local set is edited while logged out; otherwise the server
     * entry is deleted and the list is refetched into the cache.
     */
    private void emitUnfollowStock(final String stockId, final Subscriber<? super Void> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        if (StringUtil.isNullOrEmpty(stockId)) {
            subscriber.onError(new IllegalArgumentException("股票Id不能为空"));
        } else {
            // 未登录时从本地收藏的股票集合中删除
            if (!userSessionDao.isLoggedIn()) {
                final Set<String> temp = dao.getStockCodes();
                // The set is saved only when it actually changed; an unknown id still gets onNext
                // and onCompleted.
                if (temp.contains(stockId)) {
                    temp.remove(stockId);
                    dao.saveStocks(temp);
                }
                subscriber.onNext((Void) null);
                subscriber.onCompleted();
                return;
            }
            try {
                // >>> SEND REQUEST
                service.deleteMyStock(stockId);
                final List<StockListVO> stockInfoList = service.fetchMemberStockList(1, Integer.MAX_VALUE);
                // 缓存最新的股票列表
                jsonCacheDao.write(stockInfoListCacheKey, stockInfoList);
                subscriber.onNext((Void) null);
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }
    }

    /**
     * 获取已收藏的股票ID的集合
     *
     * @param useCache true 使用股票列表的缓存；否则 false.
     * @return 股票ID集合
     */
    public Observable<Set<String>> fetchFavoriteStockIds(boolean useCache) {
        return Observable.create(subscriber -> emitFavoriteStockIds(useCache, subscriber));
    }

    /**
     * Returns the local Dao set while logged out. Otherwise it builds an id set from the cached or
     * fetched server list, using the same skip-first-3 rule as emitCheckStockFavorite.
     */
    private void emitFavoriteStockIds(final boolean useCache, final Subscriber<? super Set<String>> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        // 未登录时使用本地收藏的股票集合
        if (!userSessionDao.isLoggedIn()) {
            final Set<String> stockIdSet = dao.getStockCodes();
            subscriber.onNext(stockIdSet);
            subscriber.onCompleted();
            return;
        }
        // 尝试读取已缓存的股票列表
        List<StockListVO> stockInfoList = null;
        if (useCache) {
            stockInfoList = jsonCacheDao.readList(stockInfoListCacheKey, StockListVO.class);
        }
        if (stockInfoList == null || !useCache) {
            // 获取收藏的股票列表
            if (!systemState.isConnected()) {
                subscriber.onError(new NoConnectedNetworkException());
                return;
            }
            try {
                // >>> SEND REQUEST
                stockInfoList = service.fetchMemberStockList(1, Integer.MAX_VALUE);
                jsonCacheDao.write(stockInfoListCacheKey, stockInfoList);
            } catch (Exception e) {
                subscriber.onError(e);
                return;
            }
        }
        // 获取各个股票的StockId
        final Set<String> stockIdSet = new TreeSet<>();
        final int size = stockInfoList.size();
        // Example: a 5-item list yields the ids at indexes 3 and 4, and a list of 3 or fewer
        // yields an empty set.
        if (size > 3)
            // 忽略掉前3只股票
            for (int i = 3; i < size; i++)
                stockIdSet.add(stockInfoList.get(i).getStockId());
        subscriber.onNext(stockIdSet);
        subscriber.onCompleted();
    }

    /**
     * 关注组合
     *
     * @param combinationId 组合ID
     */
    public Observable<BaseVO> fetchCombinationDetail(final String combinationId) {
        return Observable.create(subscriber -> emitCombinationDetail(combinationId, subscriber));
    }

    /**
     * Sends addFollowCombination for the id and emits the server's BaseVO; nothing is cached.
     */
    private void emitCombinationDetail(final String combinationId, final Subscriber<? super BaseVO> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        if (StringUtil.isNullOrEmpty(combinationId)) {
            subscriber.onError(new IllegalArgumentException("组合Id不能为空"));
        } else if (!systemState.isConnected()) {
            subscriber.onError(new NoConnectedNetworkException());
        } else try {
            // >>> SEND REQUEST
            final BaseVO vo = service.addFollowCombination(combinationId);
            subscriber.onNext(vo);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    /**
     * 取消关注组合
     *
     * @param combinationId 组合ID
     * @return 等待监听
     */
    public Observable<Void> cancelCombinationFollow(final String combinationId) {
        return Observable.create(subscriber -> emitCancelCombinationFollow(combinationId, subscriber));
    }

    /**
     * Calls deleteFollowCombination and emits null on success; nothing is cached or refetched.
     */
    private void emitCancelCombinationFollow(final String combinationId, final Subscriber<? super Void> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        if (StringUtil.isNullOrEmpty(combinationId)) {
            subscriber.onError(new IllegalArgumentException("组合Id不能为空"));
        } else if (!systemState.isConnected()) {
            subscriber.onError(new NoConnectedNetworkException());
        } else try {
            // >>> SEND REQUEST
            service.deleteFollowCombination(combinationId);
            subscriber.onNext((Void) null);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    /**
     * 获取高频刷新数据接口的刷新间隔时长
     *
     * @return 刷新间隔时长
     */
    public Observable<Integer> fetchRefreshInterval() {
        return Observable.<Integer>create(this::emitRefreshInterval);
    }

    /**
     * Emits the interval field of the polling response; exceptions from the service call also
     * leave this method uncaught.
     */
    final void emitRefreshInterval(final Subscriber<? super Integer> subscriber) {
        // Reports a missing network by throwing, not by passing the exception to the subscriber as
        // the methods above do. There is no subscriber.isUnsubscribed() check here either.
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        subscriber.onNext(service.getPollingInterval().getInterval());
        subscriber.onCompleted();
    }

    /**
     * 获取会员可见的所有直播间
     */
    public Observable<MemberChatroomList> fetchChatroomList() {
        return Observable.<MemberChatroomList>create(this::emitChatroomList);
    }

    /**
     * Returns the member chatroom list without reading or writing the cache.
     */
    final void emitChatroomList(final Subscriber<? super MemberChatroomList> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        subscriber.onNext(service.getMemberChatroomList());
        subscriber.onCompleted();
    }

    /**
     * 获取会员可见的所有直播间，并缓存结果
     */
    public Observable<MemberChatroomList> fetchMemberChatroomList() {
        return Observable.<MemberChatroomList>create(this::emitMemberChatroomList);
    }

    /**
     * Fetches through the polling variant and stores the result under memberChatroomListCacheKey,
     * but this method never reads that cache back.
     */
    private void emitMemberChatroomList(final Subscriber<? super MemberChatroomList> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final MemberChatroomList stockInfoList = service.getPollingMemberChatroomList();
        jsonCacheDao.write(memberChatroomListCacheKey, stockInfoList);
        subscriber.onNext(stockInfoList);
        subscriber.onCompleted();
    }

    /**
     * 关注某位专家
     *
     * @param expertId 专家的ID
     * @return 等待监听
     */
    public Observable<BaseVO> fetchRecordDetail(final int expertId) {
        return Observable.create(subscriber -> emitRecordDetail(expertId, subscriber));
    }

    /**
     * Sends addFollowExpert for the id and emits the returned BaseVO; the int id is passed without
     * any range check.
     */
    private void emitRecordDetail(final int expertId, final Subscriber<? super BaseVO> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final BaseVO detailDao = service.addFollowExpert(expertId);
        subscriber.onNext(detailDao);
        subscriber.onCompleted();
    }

    /**
     * 获取积分收益记录，并缓存结果
     *
     * @param month 查询范围
     * @return 数据
     */
    public Observable<ScoreRecordListVO> fetchScoreIncomeList(final int month) {
        return Observable.create(subscriber -> emitScoreIncomeList(month, subscriber));
    }

    /**
     * Each call overwrites the single scoreIncomeListCacheKey entry whatever month is requested,
     * and the cache is never emitted here.
     */
    private void emitScoreIncomeList(final int month, final Subscriber<? super ScoreRecordListVO> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final ScoreRecordListVO scoreIncomeListVO = service.getScoreRecordList(month);
        jsonCacheDao.write(scoreIncomeListCacheKey, scoreIncomeListVO);
        subscriber.onNext(scoreIncomeListVO);
        subscriber.onCompleted();
    }

    /**
     * 分页获取积分收益记录
     *
     * @param start    起始位置
     * @param pageSize 每页数量
     * @return 数据
     */
    public Observable<ScoreRecordListVO> fetchScoreRecords(final int start, final int pageSize) {
        return Observable.create(subscriber -> emitScoreRecords(start, pageSize, subscriber));
    }

    /**
     * Paged variant of the score records; it neither reads nor writes the cache.
     */
    final void emitScoreRecords(final int start, final int pageSize, final Subscriber<? super ScoreRecordListVO> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final ScoreRecordListVO scoreRecord = service.getScoreRecordListByPage(start, pageSize);
        subscriber.onNext(scoreRecord);
        subscriber.onCompleted();
    }

    /**
     * 获取用户任务信息
     *
     * @return 等待监听
     */
    public Observable<TaskInfoVO> fetchTaskInfo() {
        return Observable.<TaskInfoVO>create(this::emitTaskInfo);
    }

    /**
     * Connectivity is checked before the cache is read, so offline nothing is emitted at all,
     * unlike the methods that emit the cache before checking.
     */
    private void emitTaskInfo(final Subscriber<? super TaskInfoVO> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        TaskInfoVO taskInfo = jsonCacheDao.read(taskInfoListCacheKey, TaskInfoVO.class);
        if (taskInfo != null) {
            subscriber.onNext(taskInfo);
        }
        taskInfo = service.getUserTaskInfo();
        jsonCacheDao.write(taskInfoListCacheKey, taskInfo);
        subscriber.onNext(taskInfo);
        subscriber.onCompleted();
    }

    /**
     * 查询分享的邀请码
     *
     * @param inviteCode 输入的邀请码
     * @return 邀请码
     */
    public Observable<InviteCodeVO> fetchInviteCode(final String inviteCode) {
        return Observable.create(subscriber -> emitInviteCode(inviteCode, subscriber));
    }

    /**
     * The invite code result is cached under taskInviteListCacheKey, but this method never emits
     * the cached copy.
     */
    private void emitInviteCode(final String inviteCode, final Subscriber<? super InviteCodeVO> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final InviteCodeVO inviteVo = service.getInviteCode(inviteCode);
        jsonCacheDao.write(taskInviteListCacheKey, inviteVo);
        subscriber.onNext(inviteVo);
        subscriber.onCompleted();
    }

    /**
     * 获取我的邀请记录
     *
     * @param inviteCode 输入的邀请码
     * @param page       页码
     */
    public Observable<InviteCodeVO> fetchInviteRecords(final String inviteCode, final int page) {
        return Observable.create(subscriber -> emitInviteRecords(inviteCode, page, subscriber));
    }

    /**
     * Paged invite records for a given code; no caching and no argument checks.
     */
    private void emitInviteRecords(final String inviteCode, final int page, final Subscriber<? super InviteCodeVO> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final InviteCodeVO inviteCodeVO = service.getInviteCodeByPage(inviteCode, page);
        subscriber.onNext(inviteCodeVO);
        subscriber.onCompleted();
    }

    public Observable<BaseVO> bindAccount(final String accountType, final String accountValue) {
        return Observable.create(subscriber -> emitBindAccount(accountType, accountValue, subscriber));
    }

    /**
     * Passes both strings unchanged to service.voteObjectWithOwner and emits its BaseVO; null or
     * empty values reach the service.
     */
    private void emitBindAccount(final String accountType, final String accountValue, final Subscriber<? super BaseVO> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        if (!systemState.isConnected()) {
            subscriber.onError(new NoConnectedNetworkException());
            return;
        }
        try {
            final BaseVO vo = service.voteObjectWithOwner(accountType, accountValue);
            subscriber.onNext(vo);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    public Observable<BaseVO> unbindAccount(final String accountType, final String accountValue) {
        return Observable.create(subscriber -> emitUnbindAccount(accountType, accountValue, subscriber));
    }

    /**
     * Passes both strings unchanged to service.addMyFavorites and emits its BaseVO; no argument
     * validation.
     */
    private void emitUnbindAccount(final String accountType, final String accountValue, final Subscriber<? super BaseVO> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        if (!systemState.isConnected()) {
            subscriber.onError(new NoConnectedNetworkException());
            return;
        }
        try {
            final BaseVO baseVO = service.addMyFavorites(accountType, accountValue);
            subscriber.onNext(baseVO);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    public Observable<BaseVO> updateAccountBinding(final String accountType, final String accountValue) {
        return Observable.create(subscriber -> emitUpdateAccountBinding(accountType, accountValue, subscriber));
    }

    /**
     * Passes both strings unchanged to service.deleteMyFavorites and emits its BaseVO; no argument
     * validation.
     */
    private void emitUpdateAccountBinding(final String accountType, final String accountValue, final Subscriber<? super BaseVO> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        if (!systemState.isConnected()) {
            subscriber.onError(new NoConnectedNetworkException());
            return;
        }
        try {
            final BaseVO baseVO = service.deleteMyFavorites(accountType, accountValue);
            subscriber.onNext(baseVO);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    /**
     * 获取提示
     *
     * @param tipId 提示ID
     */
    public Observable<TipVO> fetchTip(final int tipId) {
        return Observable.create(subscriber -> emitTip(tipId, subscriber));
    }

    /**
     * Fetches a tip by id with the onError-style error reporting; the id is not validated.
     */
    private void emitTip(final int tipId, final Subscriber<? super TipVO> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        if (!systemState.isConnected()) {
            subscriber.onError(new NoConnectedNetworkException());
            return;
        }
        try {
            final TipVO tipVO = service.getTip(tipId);
            subscriber.onNext(tipVO);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    public Observable<Map<String, Integer>> fetchCalendarEventCounts(final CalendarDay startDate, final CalendarDay endDate) {
        return Observable.create(subscriber -> emitCalendarEventCounts(startDate, endDate, subscriber));
    }

    /**
     * Checks isUnsubscribed first but then throws when offline, instead of calling onError; the
     * service returns the map of counts keyed by string.
     */
    private void emitCalendarEventCounts(final CalendarDay startDate, final CalendarDay endDate, final Subscriber<? super Map<String, Integer>> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        subscriber.onNext(service.countCalendarEventsByTag(startDate, endDate));
        subscriber.onCompleted();
    }

    /**
     * 查询指定日期范围内的所有事件
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     * @return 事件集合
     */
    public Observable<List<CalendarEvent>> fetchCalendarEvents(final CalendarDay startDate, final CalendarDay endDate) {
        return Observable.create(subscriber -> emitCalendarEvents(startDate, endDate, subscriber));
    }

    /**
     * Emits only the calendarEventList field of the service result and drops the rest of the
     * response.
     */
    private void emitCalendarEvents(final CalendarDay startDate, final CalendarDay endDate, final Subscriber<? super List<CalendarEvent>> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        subscriber.onNext(service.getCalendarEventList(startDate, endDate).calendarEventList);
        subscriber.onCompleted();
    }

    /**
     * 获取日历事件列表
     *
     * @param page 页码
     */
    public Observable<CalendarEventListResult> fetchCalendarEventList(final int page) {
        // flatMap applies attachEventMemberInfo to every emission, so the cached result and the
        // fresh result each get their own member lookup.
        return Observable.<CalendarEventListResult>create(subscriber -> emitCalendarEventList(page, subscriber)).flatMap(this::attachEventMemberInfo);
    }

    /**
     * Emits the cached result before the connectivity check, so offline users see the last fetched
     * page before the error.
     */
    private void emitCalendarEventList(final int page, final Subscriber<? super CalendarEventListResult> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        CalendarEventListResult calendarEventListResult = jsonCacheDao.read(calendarEventListCacheKey, CalendarEventListResult.class);
        if (calendarEventListResult != null) {
            subscriber.onNext(calendarEventListResult);
        }
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        // The page size is fixed at 20, and the cache key does not include the page, so the cache
        // holds whichever page was fetched last and may be emitted first for a different page.
        calendarEventListResult = service.getLatestCalendarEventList(page, 20);
        jsonCacheDao.write(calendarEventListCacheKey, calendarEventListResult);
        subscriber.onNext(calendarEventListResult);
        subscriber.onCompleted();
    }

    /**
     * Collects event member ids in first-seen order without duplicates, looks them up, and
     * attaches the map to the same result object. For example, member ids 5, 7, 5 become {5, 7}.
     */
    private Observable<CalendarEventListResult> attachEventMemberInfo(CalendarEventListResult result) {
        final Observable<LinkedHashSet<Long>> memberIds = Observable.from(result.calendarEventList).collect(LinkedHashSet::new, Domain::collectEventMemberId);
        return memberIds.flatMap(memberInfoRepository::getMemberInfos).map(memberMap -> setEventMemberInfoMap(result, memberMap));
    }

    /**
     * Unlike the other collectors, there is no greater-than-zero filter, so a zero member id is
     * included in the lookup.
     */
    private static void collectEventMemberId(LinkedHashSet<Long> set, CalendarEvent val) {
        set.add(val.memberId);
    }

    /**
     * Mutates the result in place and returns the same instance, so the cached object is not
     * copied.
     */
    private static CalendarEventListResult setEventMemberInfoMap(CalendarEventListResult result, Map memberMap) {
        result.memberInfoMap = memberMap;
        return result;
    }

    /**
     * 创建一个事件。
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     * @param title     事件标题，不多于20字
     * @param desc      事件描述，不多于500字
     * @return 等待监听
     */
    public Observable<Void> createCalendarEvent(final CalendarDay startDate, final CalendarDay endDate,
                                                final String title, final String desc) {
        return Observable.create(subscriber -> emitCreateCalendarEvent(startDate, endDate, title, desc, subscriber));
    }

    private void emitCreateCalendarEvent(final CalendarDay startDate, final CalendarDay endDate,
                                         final String title, final String desc, final Subscriber<? super Void> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        // Validation follows the network check: the end-date comparison, then the title must be
        // non-empty and at most 20 chars, then the description non-empty and at most 500.
        // String.length counts UTF-16 units, so a 21-character title is rejected.
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        else if (endDate.a(startDate)) throw new IllegalArgumentException("结束时间不能早于发生时间");
        else if (StringUtil.isNullOrEmpty(title)) throw new IllegalArgumentException("事件标题不能为空");
        else if (title.length() > 20) throw new IllegalArgumentException("事件标题不能多于20字");
        else if (StringUtil.isNullOrEmpty(desc)) throw new IllegalArgumentException("事件描述不能为空");
        else if (desc.length() > 500) throw new IllegalArgumentException("事件描述不能多于500字");
        // Reached only when every check passes; the service result is discarded and a null Void is
        // emitted.
        service.addCalendarEventChance(startDate, endDate, title, desc);
        subscriber.onNext((Void) null);
        subscriber.onCompleted();
    }

    /**
     * 查询用户创建的所有事件
     */
    public Observable<List<CalendarEventChance>> fetchCalendarEventChances() {
        return Observable.<List<CalendarEventChance>>create(this::emitCalendarEventChances);
    }

    /**
     * Returns the user's own created events, with no caching.
     */
    private void emitCalendarEventChances(final Subscriber<? super List<CalendarEventChance>> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        subscriber.onNext(service.getMyCalendarEventChanceList());
        subscriber.onCompleted();
    }

    /**
     * 获取快讯列表
     *
     * @param page 页码
     * @param type 0：先发出缓存并缓存结果，1：不使用缓存
     */
    public Observable<ExpressNewsTopicListVO> fetchFlashNews(final int page, final int type) {
        // The public signature is (page, type) while emitFlashNews takes (type, page); the lambda
        // swaps them, so keep that order if either signature changes.
        return Observable.create(subscriber -> emitFlashNews(type, page, subscriber));
    }

    /**
     * Type 0 emits the cache, fetches and re-caches; type 1 fetches without touching the cache.
     * Any other type emits nothing and never completes the subscriber.
     */
    final void emitFlashNews(final int type, final int page, final Subscriber<? super ExpressNewsTopicListVO> subscriber) {
        if (subscriber.isUnsubscribed()) return;
        if (type == 0) {
            ExpressNewsTopicListVO expressNewsTopicList = jsonCacheDao.read(flashNewsListCacheKey, ExpressNewsTopicListVO.class);
            if (expressNewsTopicList != null) {
                subscriber.onNext(expressNewsTopicList);
            }
            if (!systemState.isConnected()) throw new NoConnectedNetworkException();
            expressNewsTopicList = service.getExpressNewsTopicList(page);
            jsonCacheDao.write(flashNewsListCacheKey, expressNewsTopicList);
            subscriber.onNext(expressNewsTopicList);
            subscriber.onCompleted();
        } else if (type == 1) {
            if (!systemState.isConnected()) throw new NoConnectedNetworkException();
            final ExpressNewsTopicListVO newsTopicList = service.getExpressNewsTopicList(page);
            subscriber.onNext(newsTopicList);
            subscriber.onCompleted();
        }
    }

    /**
     * 获取我的消息列表
     *
     * @param cursor 查询参照点游标
     * @return 数据
     */
    public Observable<MyPushListVO> fetchMyPushList(final String cursor) {
        return Observable.create(subscriber -> emitMyPushList(cursor, subscriber));
    }

    /**
     * Has no isUnsubscribed check; the cached page for this cursor is emitted before the network
     * check, and the fresh page replaces only that cursor's entry.
     */
    private void emitMyPushList(final String cursor, final Subscriber<? super MyPushListVO> subscriber) {
        MyPushListVO pushListVO = jsonCacheDao.read(myPushListCacheKey + cursor, MyPushListVO.class);
        if (pushListVO != null) {
            subscriber.onNext(pushListVO);
        }
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        pushListVO = service.getMyPushList(cursor);
        jsonCacheDao.write(myPushListCacheKey + cursor, pushListVO);
        subscriber.onNext(pushListVO);
        subscriber.onCompleted();
    }

    /**
     * 获取我的引用列表
     */
    public Observable<MyReferenceListVO> fetchMyReferenceList() {
        return Observable.<MyReferenceListVO>create(this::emitMyReferenceList);
    }

    /**
     * Plain network fetch with no cache.
     */
    private void emitMyReferenceList(final Subscriber<? super MyReferenceListVO> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final MyReferenceListVO referenceList = service.getMyReferenceList();
        subscriber.onNext(referenceList);
        subscriber.onCompleted();
    }

    /**
     * 获取我关注的专家列表
     *
     * @return 数据
     */
    public Observable<MyExpertListVO> fetchMyExpertList() {
        return Observable.<MyExpertListVO>create(this::emitMyExpertList);
    }

    /**
     * Emits the cached followed-expert list before the network check, then refreshes the cache
     * from getFollowExpertInfoList.
     */
    private void emitMyExpertList(final Subscriber<? super MyExpertListVO> subscriber) {
        MyExpertListVO myExpertListVO = jsonCacheDao.read(myExpertListCacheKey, MyExpertListVO.class);
        if (myExpertListVO != null) {
            subscriber.onNext(myExpertListVO);
        }
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        myExpertListVO = service.getFollowExpertInfoList();
        jsonCacheDao.write(myExpertListCacheKey, myExpertListVO);
        subscriber.onNext(myExpertListVO);
        subscriber.onCompleted();
    }

    /**
     * 获取关注的专家动态
     *
     * @return 数据
     */
    public Observable<MyExpertTopicListAppVO> fetchMyExpertTopicList() {
        return Observable.<MyExpertTopicListAppVO>create(this::emitMyExpertTopicList);
    }

    /**
     * Same cache-then-network pattern as the followed experts, using expertDynamicListCacheKey.
     */
    private void emitMyExpertTopicList(final Subscriber<? super MyExpertTopicListAppVO> subscriber) {
        MyExpertTopicListAppVO myExpertListVO = jsonCacheDao.read(expertDynamicListCacheKey, MyExpertTopicListAppVO.class);
        if (myExpertListVO != null) {
            subscriber.onNext(myExpertListVO);
        }
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        myExpertListVO = service.getExpertDynamicList();
        jsonCacheDao.write(expertDynamicListCacheKey, myExpertListVO);
        subscriber.onNext(myExpertListVO);
        subscriber.onCompleted();
    }

    /**
     * 获取我的投资记录
     */
    public Observable<MyInvestListVO> fetchMyInvestList() {
        return Observable.<MyInvestListVO>create(this::emitMyInvestList);
    }

    /**
     * Plain network fetch of the invest chance list, with no cache.
     */
    private void emitMyInvestList(final Subscriber<? super MyInvestListVO> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final MyInvestListVO myInvestList = service.getMyInvestChanceList();
        subscriber.onNext(myInvestList);
        subscriber.onCompleted();
    }

    /**
     * 请求聊天室的聊天列表
     *
     * @param expertId 专家ID
     * @param newFlag  是否只显示最新群聊消息列表
     * @param action   请求方式标志
     */
    public Observable<ChatList> fetchChatList(final long expertId, final boolean newFlag, final boolean action) {
        // Fetches the latest chat list, then enriches it through attachChatUserInfo with member
        // and expert maps.
        return requestChatList(expertId, newFlag, action).flatMap(this::attachChatUserInfo);
    }

    private Observable<ChatList> requestChatList(final long expertId, final boolean newFlag, final boolean action) {
        return Observable.create(subscriber -> emitChatList(expertId, newFlag, action, subscriber));
    }

    private void emitChatList(final long expertId, final boolean newFlag, final boolean action,
                              final Subscriber<? super ChatList> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        // The two -1L arguments are passed as fixed values in this path, whereas the cursor
        // variant supplies its own start value in the first of them.
        final ChatListVO chatListVO = service.getChatList(expertId, newFlag, action, -1L, -1L);
        subscriber.onNext(new ChatList(chatListVO));
        subscriber.onCompleted();
    }

    /**
     * 游标获取历史聊天记录
     *
     * @param expertId  专家ID
     * @param moreFlag  是否是拉取更多数据
     * @param startChat 游标
     */
    public Observable<ChatList> fetchChatListFromCursor(final long expertId, final boolean moreFlag, final long startChat) {
        return requestChatListFromCursor(expertId, moreFlag, startChat).flatMap(this::attachChatUserInfo);
    }

    private Observable<ChatList> requestChatListFromCursor(final long expertId, final boolean moreFlag, final long startChat) {
        return Observable.create(subscriber -> emitChatListFromCursor(expertId, moreFlag, startChat, subscriber));
    }

    private void emitChatListFromCursor(final long expertId, final boolean moreFlag, final long startChat,
                                        final Subscriber<? super ChatList> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        // The third argument is fixed to false, and the cursor startChat replaces the first -1L
        // used by emitChatList.
        final ChatListVO chatListVO = service.getChatList(expertId, moreFlag, false, startChat, -1L);
        subscriber.onNext(new ChatList(chatListVO));
        subscriber.onCompleted();
    }

    /**
     * Builds two id sets from the chats, looks up members and experts in parallel, and zips both
     * maps onto the ChatList. collect emits exactly once even for an empty list, so the zip fires
     * once if each repository emits once.
     */
    private Observable<ChatList> attachChatUserInfo(ChatList chatList) {
        final List<ChatVO> chatVOList = chatList.chatListVO.getChatList();
        // Only ids greater than zero are kept, deduplicated in first-seen order. For example,
        // member ids 3, 0, 3, 9 become {3, 9}.
        final Observable<LinkedHashSet<Long>> memberUserInfos =
                Observable.from(chatVOList)
                          .filter(Domain::hasChatMemberId)
                          .collect(LinkedHashSet::new, Domain::collectChatMemberId);
        final Observable memberInfoMap =
                memberUserInfos.flatMap(memberInfoRepository::getMemberInfos);

        final Observable<LinkedHashSet<Long>> expertUserInfos =
                Observable.from(chatVOList)
                          .filter(Domain::hasChatExpertId)
                          .collect(LinkedHashSet::new, Domain::collectChatExpertId);
        final Observable expertInfoMap =
                expertUserInfos.flatMap(expertInfoRepository::getExpertInfos);
        // zip pairs the first member map with the first expert map; both setters return the
        // ChatList, so the same instance comes out.
        return Observable.zip(memberInfoMap, expertInfoMap, new Func2<Map, Map, ChatList>(){
            @Override
            public ChatList call(Map memberInfoMap, Map expertInfoMap) {
                return chatList.setMemberInfoMap(memberInfoMap)
                               .setExpertInfoMap(expertInfoMap);
            }
        });
    }

    /**
     * Chats without a member have an id of 0 or less and are skipped here.
     */
    private static Boolean hasChatMemberId(ChatVO chat) {
        return chat.getMemberId() > 0;
    }

    private static void collectChatMemberId(LinkedHashSet<Long> set, ChatVO chat) {
        set.add(chat.getMemberId());
    }

    private static Boolean hasChatExpertId(ChatVO chat) {
        return chat.getExpertId() > 0;
    }

    private static void collectChatExpertId(LinkedHashSet<Long> set, ChatVO chat) {
        set.add(chat.getExpertId());
    }

    /**
     * 获取推荐的聊天室列表
     *
     * @return 数据
     */
    public Observable<RecommendChatroomList> fetchRecommendChatrooms() {
        return requestRecommendChatrooms()
                .flatMap(this::attachRecommendChatroomInfo);
    }

    private Observable<RecommendChatroomList> requestRecommendChatrooms() {
        return Observable.<RecommendChatroomList>create(this::emitRecommendChatrooms);
    }

    /**
     * Connectivity is checked before the cache read, so offline the cached chatrooms are not
     * emitted, unlike most cache-first methods.
     */
    private void emitRecommendChatrooms(final Subscriber<? super RecommendChatroomList> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        RecommendChatroomList listVO = jsonCacheDao.read(recommendChatroomListCacheKey, RecommendChatroomList.class);
        if (listVO != null) {
            subscriber.onNext(listVO);
        }
        listVO = service.getRecommendChatroomList();
        jsonCacheDao.write(recommendChatroomListCacheKey, listVO);
        subscriber.onNext(listVO);
        subscriber.onCompleted();
    }

    /**
     * Flattens each chatroom's memberIdList and expertIdList into two deduplicated sets, with no
     * greater-than-zero filter, and zips both lookups onto the list object.
     */
    private Observable<RecommendChatroomList> attachRecommendChatroomInfo(final RecommendChatroomList listVO) {
        final List<RecommendChatroom> chatroomList = listVO.getChatroomList();
        final Observable<LinkedHashSet<Long>> memberUserInfos =
                Observable.from(chatroomList)
                          .flatMap(Domain::getChatroomMemberIds)
                          .collect(LinkedHashSet::new, LinkedHashSet::add);
        final Observable memberInfoMap =
                memberUserInfos.flatMap(memberInfoRepository::getMemberInfos);

        final Observable<LinkedHashSet<Long>> expertUserInfos =
                Observable.from(chatroomList)
                          .flatMap(Domain::getChatroomExpertIds)
                          .collect(LinkedHashSet::new, LinkedHashSet::add);
        final Observable expertInfoMap =
                expertUserInfos.flatMap(expertInfoRepository::getExpertInfos);
        return Observable.zip(memberInfoMap, expertInfoMap, new Func2<Map, Map, RecommendChatroomList>(){
            @Override
            public RecommendChatroomList call(Map memberInfoMap, Map expertInfoMap) {
                return listVO.setMemberInfoMap(memberInfoMap)
                             .setExpertInfoMap(expertInfoMap);
            }
        });
    }

    /**
     * Observable.from needs a non-null memberIdList; each chatroom contributes all of its ids.
     */
    private static Observable<Long> getChatroomMemberIds(RecommendChatroom chatroom) {
        return Observable.from(chatroom.memberIdList);
    }

    private static Observable<Long> getChatroomExpertIds(RecommendChatroom chatroom) {
        return Observable.from(chatroom.expertIdList);
    }

    /**
     * 获取前台推荐内容
     */
    public Observable<RecommendItemVO> fetchRecommendItems() {
        return Observable.<RecommendItemVO>create(this::emitRecommendItems).flatMap(this::attachRecommendItemInfo);
    }

    /**
     * Emits the cached page 1 before the network check and replaces it with a fresh page 1 of size
     * 20.
     */
    private void emitRecommendItems(final Subscriber<? super RecommendItemVO> subscriber) {
        RecommendItemVO itemVO = jsonCacheDao.read(recommendFrontCacheKey, RecommendItemVO.class);
        if (itemVO != null) {
            subscriber.onNext(itemVO);
        }
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        itemVO = service.getRecommendItemList(1, 20);
        jsonCacheDao.write(recommendFrontCacheKey, itemVO);
        subscriber.onNext(itemVO);
        subscriber.onCompleted();
    }

    /**
     * 获取前台推荐数据
     *
     * @param page     页码
     * @param pageSize 每页数量
     */
    public Observable<RecommendItemVO> fetchRecommendItemsPage(final int page, final int pageSize) {
        return Observable.<RecommendItemVO>create(subscriber -> emitRecommendItemsPage(page, pageSize, subscriber)).flatMap(this::attachRecommendItemInfo);
    }

    /**
     * Any page and page size, with no cache involvement; the result still goes through
     * attachRecommendItemInfo.
     */
    final void emitRecommendItemsPage(final int page, final int pageSize, final Subscriber<? super RecommendItemVO> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final RecommendItemVO recommendItem = service.getRecommendItemList(page, pageSize);
        subscriber.onNext(recommendItem);
        subscriber.onCompleted();
    }

    /**
     * Member ids come from the item's supportMemberId and expert ids from the item's expertId;
     * both are filtered to items that exist and have an id greater than zero.
     */
    private Observable<RecommendItemVO> attachRecommendItemInfo(final RecommendItemVO itemVO) {
        final List<RecommendVO> recommendVOList = itemVO.getRecommendList();
        final Observable<LinkedHashSet<Long>> memberUserInfos =
                Observable.from(recommendVOList)
                          .filter(Domain::hasSupportMemberId)
                          .collect(LinkedHashSet::new, Domain::collectSupportMemberId);
        final Observable memberInfoMap =
                memberUserInfos.flatMap(memberInfoRepository::getMemberInfos);

        final Observable<LinkedHashSet<Long>> expertUserInfos =
                Observable.from(recommendVOList)
                          .filter(Domain::hasRecommendExpertId)
                          .collect(LinkedHashSet::new, Domain::collectRecommendExpertId);
        final Observable expertInfoMap =
                expertUserInfos.flatMap(expertInfoRepository::getExpertInfos);
        return Observable.zip(memberInfoMap, expertInfoMap, new Func2<Map, Map, RecommendItemVO>(){
            @Override
            public RecommendItemVO call(Map memberInfoMap, Map expertInfoMap) {
                return itemVO.setMemberInfoMap(memberInfoMap)
                             .setExpertInfoMap(expertInfoMap);
            }
        });
    }

    /**
     * The null item guard keeps collectSupportMemberId from dereferencing a null item, since it
     * only receives entries that passed this filter.
     */
    private static Boolean hasSupportMemberId(RecommendVO recommend) {
        return recommend.getItem() != null &&
                recommend.getItem().getSupportMemberId() > 0;
    }

    private static void collectSupportMemberId(LinkedHashSet<Long> set, RecommendVO recommend) {
        set.add(recommend.getItem().getSupportMemberId());
    }

    private static Boolean hasRecommendExpertId(RecommendVO recommend) {
        return recommend.getItem() != null &&
                recommend.getItem().getExpertId() > 0;
    }

    private static void collectRecommendExpertId(LinkedHashSet<Long> set, RecommendVO recommend) {
        set.add(recommend.getItem().getExpertId());
    }

    /**
     * 前台获取全局搜索列表
     *
     * @param searchKey 搜索关键字
     */
    public Observable<SearchGlobalListAPPVO> searchGlobal(final String searchKey) {
        return Observable.<SearchGlobalListAPPVO>create(subscriber -> emitSearchGlobal(searchKey, subscriber)).flatMap(this::attachSearchExpertInfo);
    }

    /**
     * The blank-keyword check comes before the network check, so an empty search fails the same
     * way online and offline.
     */
    private void emitSearchGlobal(final String searchKey, final Subscriber<? super SearchGlobalListAPPVO> subscriber) {
        if (StringUtil.isBlank(searchKey)) throw new IllegalArgumentException("请输入搜索关键字");
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final SearchGlobalListAPPVO searchResult = service.themeFrontSearch(searchKey);
        subscriber.onNext(searchResult);
        subscriber.onCompleted();
    }

    /**
     * 前台获取搜索关键词查询联想
     *
     * @param searchKey 搜索关键字
     */
    public Observable<SearchStockListAPPVO> searchStock(final String searchKey) {
        return Observable.create(subscriber -> emitSearchStock(searchKey, subscriber));
    }

    /**
     * Keyword suggestion lookup, without expert enrichment or caching.
     */
    private void emitSearchStock(final String searchKey, final Subscriber<? super SearchStockListAPPVO> subscriber) {
        if (StringUtil.isBlank(searchKey)) throw new IllegalArgumentException("请输入搜索关键字");
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final SearchStockListAPPVO stockList = service.searchStockSuggest(searchKey);
        subscriber.onNext(stockList);
        subscriber.onCompleted();
    }

    /**
     * 前台获取缓存的搜索历史数据
     */
    public Observable<SearchGlobalListAPPVO> fetchSearchHistory() {
        return Observable.<SearchGlobalListAPPVO>create(this::emitSearchHistory);
    }

    /**
     * Emits whatever the cache holds, null included, then completes; no network is involved.
     */
    private void emitSearchHistory(final Subscriber<? super SearchGlobalListAPPVO> subscriber) {
        SearchGlobalListAPPVO searchGlobalListAPPVO = jsonCacheDao.read(searchResultHistoryCacheKey, SearchGlobalListAPPVO.class);
        subscriber.onNext(searchGlobalListAPPVO);
        subscriber.onCompleted();
    }

    /**
     * Adds expert info for the topic list of a global search result.
     */
    private Observable<SearchGlobalListAPPVO> attachSearchExpertInfo(final SearchGlobalListAPPVO listAPPVO) {
        return fetchExpertInfoMap(listAPPVO.getTopicList()).map(expertInfoMap -> setSearchExpertInfoMap(listAPPVO, expertInfoMap));
    }

    private static SearchGlobalListAPPVO setSearchExpertInfoMap(SearchGlobalListAPPVO listAPPVO, Map expertInfoMap) {
        listAPPVO.expertInfoMap = expertInfoMap;
        return listAPPVO;
    }

    /**
     * Shared lookup for topic lists: it keeps expert ids greater than zero, deduplicates them in
     * order, and asks expertInfoRepository for the map. Several attach helpers rely on it.
     */
    private Observable<Map<Long, ExpertInfo>> fetchExpertInfoMap(List<TopicVO> topicList) {
        return Observable.from(topicList)
                         .filter(Domain::hasTopicExpertId)
                         .collect(LinkedHashSet::new, Domain::collectTopicExpertId)
                         .flatMap(expertInfoRepository::getExpertInfos);
    }

    private static Boolean hasTopicExpertId(TopicVO topicVO) {
        return topicVO.getExpertId() > 0;
    }

    private static void collectTopicExpertId(LinkedHashSet<Long> set, TopicVO topicVO) {
        set.add(topicVO.getExpertId());
    }

    /**
     * 前台搜索话题
     *
     * @param searchKey 搜索关键字
     * @param type      类型
     * @param page      页码
     */
    public Observable<TopicListAppVO> searchTopics(final String searchKey, final int type, final int page) {
        return Observable.<TopicListAppVO>create(subscriber -> emitSearchTopics(searchKey, type, page, subscriber)).flatMap(this::attachTopicExpertInfo);
    }

    /**
     * Rejects a blank keyword before checking the network; type and page pass to the service
     * unchanged.
     */
    private void emitSearchTopics(final String searchKey, final int type, final int page,
                                  final Subscriber<? super TopicListAppVO> subscriber) {
        if (StringUtil.isBlank(searchKey)) throw new IllegalArgumentException("请输入搜索关键字");
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final TopicListAppVO topicListAppVO = service.searchTopicList(searchKey, type, page);
        subscriber.onNext(topicListAppVO);
        subscriber.onCompleted();
    }

    /**
     * Expert info is attached from getTopicList. The favorites path uses getMyFavoritesList
     * instead, through attachMyFavoriteExpertInfo.
     */
    private Observable<TopicListAppVO> attachTopicExpertInfo(final TopicListAppVO listAppVO) {
        return fetchExpertInfoMap(listAppVO.getTopicList()).map(expertInfoMap -> setTopicExpertInfoMap(listAppVO, expertInfoMap));
    }

    private static TopicListAppVO setTopicExpertInfoMap(TopicListAppVO listAppVO, Map expertInfoMap) {
        listAppVO.expertInfoMap = expertInfoMap;
        return listAppVO;
    }

    /**
     * 前台获取组合的话题列表
     *
     * @param combinationId 组合ID
     * @param scope         话题范围
     * @param startChat     起始的话题游标
     */
    public Observable<TopicListAppVO> fetchTopicList(final long combinationId, final int scope, final int startChat) {
        return Observable.<TopicListAppVO>create(subscriber -> emitTopicList(combinationId, scope, startChat, subscriber)).flatMap(this::attachTopicExpertInfo);
    }

    /**
     * Fetches one page of a combination's topics by scope and cursor, with no cache.
     */
    private void emitTopicList(final long combinationId, final int scope, final int startChat,
                               final Subscriber<? super TopicListAppVO> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final TopicListAppVO listAppVO = service.getCombinationTopicList(combinationId, scope, startChat);
        subscriber.onNext(listAppVO);
        subscriber.onCompleted();
    }

    /**
     * 获取组合
     *
     * @param combinationId 组合ID
     * @param maxId         查询参照点游标
     * @param total         是否获取全部
     */
    public Observable<CombinationVO> fetchCombination(final long combinationId, final int maxId, final boolean total) {
        return Observable.<CombinationVO>create(subscriber -> emitCombination(combinationId, maxId, total, subscriber)).flatMap(this::attachCombinationExpertInfo);
    }

    /**
     * Fetches combination detail with the cursor and total flag; the expert map is added by
     * attachCombinationExpertInfo.
     */
    private void emitCombination(final long combinationId, final int maxId, final boolean total,
                                 final Subscriber<? super CombinationVO> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final CombinationVO combinationVO = service.getCombinationDetail(combinationId, maxId, total);
        subscriber.onNext(combinationVO);
        subscriber.onCompleted();
    }

    /**
     * Collects topic expert ids, then adds the combination's own expert id in doOnNext before the
     * lookup, so the map covers both the topics and the owner.
     */
    private Observable<CombinationVO> attachCombinationExpertInfo(CombinationVO combinationVO) {
        return Observable.from(combinationVO.getTopicListInfo().getTopicList())
                         .filter(Domain::hasTopicExpertIdValue)
                         .collect(LinkedHashSet::new, Domain::collectTopicExpertIdValue)
                         .doOnNext(set -> collectCombinationExpertId(combinationVO, set))
                         .flatMap(expertInfoRepository::getExpertInfos)
                         .map(expertInfoMap -> setCombinationExpertInfoMap(combinationVO, expertInfoMap));
    }

    private static Boolean hasTopicExpertIdValue(TopicVO topicVO) {
        return topicVO.getExpertId() > 0;
    }

    private static void collectTopicExpertIdValue(LinkedHashSet<Long> set, TopicVO topicVO) {
        set.add(topicVO.getExpertId());
    }

    /**
     * The owner's id is added only when it is greater than zero, matching the topic filter.
     */
    private static void collectCombinationExpertId(CombinationVO combinationVO, LinkedHashSet<Long> set) {
        if (combinationVO.getExpertInfo().getExpertId() > 0) {
            set.add(combinationVO.getExpertInfo().getExpertId());
        }
    }

    private static CombinationVO setCombinationExpertInfoMap(CombinationVO combinationVO, Map expertInfoMap) {
        combinationVO.expertInfoMap = expertInfoMap;
        return combinationVO;
    }

    /**
     * 前台查看组合详情
     *
     * @param combinationId 组合ID
     */
    public Observable<CombinationVO> fetchCombinationById(final long combinationId) {
        return Observable.<CombinationVO>create(subscriber -> emitCombinationById(combinationId, subscriber)).flatMap(this::attachCombinationExpertInfo);
    }

    /**
     * Uses the polling detail request with just the id; its enrichment is the same as
     * fetchCombination's.
     */
    private void emitCombinationById(final long combinationId,
                                     final Subscriber<? super CombinationVO> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final CombinationVO combinationVO = service.getPollingCombinationDetail(combinationId);
        subscriber.onNext(combinationVO);
        subscriber.onCompleted();
    }

    /**
     * 获取我的收藏列表（类型1和2）
     */
    public Observable<TopicListAppVO> fetchTopicListWithCategories() {
        return Observable.<TopicListAppVO>create(this::emitTopicListWithCategories).flatMap(this::attachMyFavoriteExpertInfo);
    }

    /**
     * The cache key "cache_topic_list4" is a literal, not topicListCacheKey. It stores page 1 with
     * size 20 of favorites of types 1 and 2, emitted before the network check.
     */
    private void emitTopicListWithCategories(final Subscriber<? super TopicListAppVO> subscriber) {
        TopicListAppVO myFavoritesList = jsonCacheDao.read("cache_topic_list4", TopicListAppVO.class);
        if (myFavoritesList != null) {
            subscriber.onNext(myFavoritesList);
        }
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final LinkedHashSet<Integer> setType = new LinkedHashSet<>();
        setType.add(1);
        setType.add(2);
        myFavoritesList = service.getMyFavoritesList(setType, 1, 20);
        jsonCacheDao.write("cache_topic_list4", myFavoritesList);
        subscriber.onNext(myFavoritesList);
        subscriber.onCompleted();
    }

    /**
     * Expert ids come from getMyFavoritesList, not getTopicList, since the favorites response
     * carries its topics there.
     */
    private Observable<TopicListAppVO> attachMyFavoriteExpertInfo(final TopicListAppVO listAppVO) {
        return fetchExpertInfoMap(listAppVO.getMyFavoritesList()).map(expertInfoMap -> setMyFavoriteExpertInfoMap(listAppVO, expertInfoMap));
    }

    private static TopicListAppVO setMyFavoriteExpertInfoMap(TopicListAppVO listAppVO, Map expertInfoMap) {
        listAppVO.expertInfoMap = expertInfoMap;
        return listAppVO;
    }

    public Observable<TopicListAppVO> fetchFavoriteTopics(final int page, final int pageSize) {
        return Observable.<TopicListAppVO>create(subscriber -> emitFavoriteTopics(page, pageSize, subscriber)).flatMap(this::attachMyFavoriteExpertInfo);
    }

    /**
     * Same type set {1, 2} as the cached first page, with a caller-chosen page and page size; the
     * cache is untouched.
     */
    final void emitFavoriteTopics(final int page, final int pageSize, final Subscriber<? super TopicListAppVO> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final LinkedHashSet<Integer> setType = new LinkedHashSet<>();
        setType.add(1);
        setType.add(2);
        final TopicListAppVO favoritesList = service.getMyFavoritesList(setType, page, pageSize);
        subscriber.onNext(favoritesList);
        subscriber.onCompleted();
    }

    /**
     * 获取推荐内容
     */
    public Observable<TopicListAppVO> fetchRecommendTopics() {
        return Observable.<TopicListAppVO>create(this::emitRecommendTopics).flatMap(this::attachTopicExpertInfo);
    }

    /**
     * Cache-then-network for recommended topics, page 1 of size 20, under the literal key
     * "getRecommendTopicListFirstTime".
     */
    private void emitRecommendTopics(final Subscriber<? super TopicListAppVO> subscriber) {
        TopicListAppVO recommendTopicListFirstTime = jsonCacheDao.read("getRecommendTopicListFirstTime", TopicListAppVO.class);
        if (recommendTopicListFirstTime != null) {
            subscriber.onNext(recommendTopicListFirstTime);
        }
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        recommendTopicListFirstTime = service.getRecommendTopicList(1, 20);
        jsonCacheDao.write("getRecommendTopicListFirstTime", recommendTopicListFirstTime);
        subscriber.onNext(recommendTopicListFirstTime);
        subscriber.onCompleted();
    }

    public Observable<TopicListAppVO> fetchTopicPage(final int page, final int pageSize) {
        return Observable.<TopicListAppVO>create(subscriber -> emitTopicPage(page, pageSize, subscriber)).flatMap(this::attachTopicExpertInfo);
    }

    /**
     * Any page of recommended topics, without cache; each page still gets expert enrichment.
     */
    final void emitTopicPage(final int page, final int pageSize, final Subscriber<? super TopicListAppVO> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final TopicListAppVO recommendTopicList = service.getRecommendTopicList(page, pageSize);
        subscriber.onNext(recommendTopicList);
        subscriber.onCompleted();
    }

    /**
     * 获取投资列表
     *
     * @param isExpert 是否专家
     * @param nextPage 分页
     */
    public Observable<InvestListVO> fetchInvestList(final boolean isExpert, final String nextPage) {
        return Observable.<InvestListVO>create(subscriber -> emitInvestList(isExpert, nextPage, subscriber)).flatMap(this::attachInvestExpertInfo);
    }

    /**
     * The cache key ignores isExpert and nextPage, so the emitted cached list may come from a call
     * with other arguments before the fresh page 1 arrives.
     */
    private void emitInvestList(final boolean isExpert, final String nextPage,
                                final Subscriber<? super InvestListVO> subscriber) {
        InvestListVO investListFirstTime = jsonCacheDao.read("getInvestListFirstTime", InvestListVO.class);
        if (investListFirstTime != null) {
            subscriber.onNext(investListFirstTime);
        }
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        investListFirstTime = service.getInvestList(isExpert, nextPage, 1, 20);
        jsonCacheDao.write("getInvestListFirstTime", investListFirstTime);
        subscriber.onNext(investListFirstTime);
        subscriber.onCompleted();
    }

    /**
     * Member ids come from supportMemberId and expert ids from expertId, each filtered to values
     * greater than zero, and are zipped onto the InvestListVO.
     */
    private Observable<InvestListVO> attachInvestExpertInfo(final InvestListVO listVO) {
        final List<InvestVO> investList = listVO.getInvestList();
        final Observable<LinkedHashSet<Long>> memberUserInfos =
                Observable.from(investList)
                          .filter(Domain::hasInvestSupportMember)
                          .collect(LinkedHashSet::new, Domain::collectInvestSupportMemberId);
        final Observable memberInfoMap =
                memberUserInfos.flatMap(memberInfoRepository::getMemberInfos);

        final Observable<LinkedHashSet<Long>> expertUserInfos =
                Observable.from(investList)
                          .filter(Domain::hasInvestExpertId)
                          .collect(LinkedHashSet::new, Domain::collectInvestExpertId);
        final Observable expertInfoMap =
                expertUserInfos.flatMap(expertInfoRepository::getExpertInfos);
        return Observable.zip(memberInfoMap, expertInfoMap, new Func2<Map, Map, InvestListVO>(){
            @Override
            public InvestListVO call(Map memberInfoMap, Map expertInfoMap) {
                return listVO.setMemberInfoMap(memberInfoMap)
                             .setExpertInfoMap(expertInfoMap);
            }
        });
    }

    /**
     * Both invest filters read plain numeric getters with no null guard, unlike the recommend item
     * filters.
     */
    private static Boolean hasInvestSupportMember(InvestVO invest) {
        return invest.getSupportMemberId() > 0;
    }

    private static void collectInvestSupportMemberId(LinkedHashSet<Long> set, InvestVO invest) {
        set.add(invest.getSupportMemberId());
    }

    private static Boolean hasInvestExpertId(InvestVO invest) {
        return invest.getExpertId() > 0;
    }

    private static void collectInvestExpertId(LinkedHashSet<Long> set, InvestVO invest) {
        set.add(invest.getExpertId());
    }

    /**
     * 分页获取投资列表
     *
     * @param isExpert 是否专家
     * @param nextPage 分页
     * @param page     页码
     * @param pageSize 每页数量
     */
    public Observable<InvestListVO> fetchInvestListPage(final boolean isExpert, final String nextPage, final int page, final int pageSize) {
        return Observable.<InvestListVO>create(subscriber -> emitInvestListPage(isExpert, nextPage, page, pageSize, subscriber)).flatMap(this::attachInvestExpertInfo);
    }

    /**
     * Paged invest list with no cache; the result passes through attachInvestExpertInfo.
     */
    private void emitInvestListPage(final boolean isExpert, final String nextPage, final int page, final int pageSize,
                                    final Subscriber<? super InvestListVO> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final InvestListVO investList = service.getInvestList(isExpert, nextPage, page, pageSize);
        subscriber.onNext(investList);
        subscriber.onCompleted();
    }

    /**
     * 获取会员组详情及话题
     *
     * @param id          会员组id
     * @param newestFlag  是否获取最新的
     * @param startTopic  起始话题游标id
     * @param onceMaxSize 单次拉取最大数量
     */
    public Observable<LiveroomDetailVO> fetchLiveroomDetail(final long id, final boolean newestFlag,
                                                            final int startTopic, final int onceMaxSize) {
        return Observable.<LiveroomDetailVO>create(subscriber -> emitLiveroomDetail(id, newestFlag, startTopic, onceMaxSize, subscriber)).flatMap(this::attachLiveroomExpertInfo);
    }

    /**
     * Fetches the live-room detail with its topic cursor; no cache.
     */
    private void emitLiveroomDetail(final long id, final boolean newestFlag,
                                    final int startTopic, final int onceMaxSize,
                                    final Subscriber<? super LiveroomDetailVO> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final LiveroomDetailVO liveroomDetail = service.getLiveroomDetail(id, newestFlag, startTopic, onceMaxSize);
        subscriber.onNext(liveroomDetail);
        subscriber.onCompleted();
    }

    /**
     * Only expert info is attached, taken from the detail's topic list; member info is not looked
     * up here.
     */
    private Observable<LiveroomDetailVO> attachLiveroomExpertInfo(final LiveroomDetailVO liveroomDetailVO) {
        return fetchExpertInfoMap(liveroomDetailVO.getTopicList()).map(expertInfoMap -> setLiveroomExpertInfoMap(liveroomDetailVO, expertInfoMap));
    }

    private static LiveroomDetailVO setLiveroomExpertInfoMap(LiveroomDetailVO liveroomDetailVO, Map expertInfoMap) {
        liveroomDetailVO.expertInfoMap = expertInfoMap;
        return liveroomDetailVO;
    }

    /**
     * 拉取会员组话题列表
     *
     * @param id       会员组id
     * @param page     页码
     * @param pageSize 每页数量
     */
    public Observable<LiveroomTopicListResult> fetchLiveroomTopics(final long id, final int page, final int pageSize) {
        return Observable.<LiveroomTopicListResult>create(subscriber -> emitLiveroomTopics(id, page, pageSize, subscriber)).flatMap(this::attachLiveroomTopicExpertInfo);
    }

    /**
     * Paged live-room topics with no cache.
     */
    private void emitLiveroomTopics(final long id, final int page, final int pageSize,
                                    final Subscriber<? super LiveroomTopicListResult> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final LiveroomTopicListResult topicList = service.getLiveroomTopicList(id, page, pageSize);
        subscriber.onNext(topicList);
        subscriber.onCompleted();
    }

    /**
     * Reads the public topicList field instead of a getter, and passes it through the shared
     * fetchExpertInfoMap.
     */
    private Observable<LiveroomTopicListResult> attachLiveroomTopicExpertInfo(final LiveroomTopicListResult topicListResult) {
        return fetchExpertInfoMap(topicListResult.topicList).map(expertInfoMap -> setLiveroomTopicExpertInfoMap(topicListResult, expertInfoMap));
    }

    private static LiveroomTopicListResult setLiveroomTopicExpertInfoMap(LiveroomTopicListResult topicListResult, Map expertInfoMap) {
        topicListResult.expertInfoMap = expertInfoMap;
        return topicListResult;
    }

    /**
     * 获取单个话题评论
     *
     * @param topicId     话题id
     * @param startCommit 起始评论游标
     * @param onceMaxSize 单次最大拉取数量
     */
    public Observable<TopicCommentVOList> fetchTopicComments(final long topicId, final int startCommit,
                                                             final int onceMaxSize) {
        return Observable.<TopicCommentVOList>create(subscriber -> emitTopicComments(topicId, startCommit, onceMaxSize, subscriber)).flatMap(this::attachTopicCommentInfo);
    }

    /**
     * Fetches comments from a cursor with a maximum count; no cache.
     */
    private void emitTopicComments(final long topicId, final int startCommit, final int onceMaxSize,
                                   final Subscriber<? super TopicCommentVOList> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final TopicCommentVOList commentList = service.getTopicCommentList(topicId, startCommit, onceMaxSize);
        subscriber.onNext(commentList);
        subscriber.onCompleted();
    }

    /**
     * Comment member and expert ids greater than zero are collected separately and zipped onto the
     * comment list as two maps.
     */
    private Observable<TopicCommentVOList> attachTopicCommentInfo(TopicCommentVOList listVO) {
        final List<TopicCommentVO> commentList = listVO.getCommentList();
        final Observable<LinkedHashSet<Long>> memberUserInfos =
                Observable.from(commentList)
                          .filter(Domain::hasCommentMemberId)
                          .collect(LinkedHashSet::new, Domain::collectCommentMemberId);
        final Observable memberInfoMap =
                memberUserInfos.flatMap(memberInfoRepository::getMemberInfos);

        final Observable<LinkedHashSet<Long>> expertUserInfos =
                Observable.from(commentList)
                          .filter(Domain::hasCommentExpertId)
                          .collect(LinkedHashSet::new, Domain::collectCommentExpertId);
        final Observable expertInfoMap =
                expertUserInfos.flatMap(expertInfoRepository::getExpertInfos);
        return Observable.zip(memberInfoMap, expertInfoMap, new Func2<Map, Map, TopicCommentVOList>(){
            @Override
            public TopicCommentVOList call(Map memberInfoMap, Map expertInfoMap) {
                return listVO.setMemberInfoMap(memberInfoMap)
                             .setExpertInfoMap(expertInfoMap);
            }
        });
    }

    private static Boolean hasCommentMemberId(TopicCommentVO comment) {
        return comment.getMemberId() > 0;
    }

    private static void collectCommentMemberId(LinkedHashSet<Long> set, TopicCommentVO comment) {
        set.add(comment.getMemberId());
    }

    private static Boolean hasCommentExpertId(TopicCommentVO comment) {
        return comment.getExpertId() > 0;
    }

    private static void collectCommentExpertId(LinkedHashSet<Long> set, TopicCommentVO comment) {
        set.add(comment.getExpertId());
    }

    /**
     * 获取话题详情
     *
     * @param topicId     话题id
     * @param startCommit 起始评论游标
     * @param onceMaxSize 单次拉取最大数量
     * @param newestFlag  是否获取最新的
     */
    public Observable<TopicDetailVO> fetchTopicDetail(final long topicId, final int startCommit, final int onceMaxSize,
                                                      final boolean newestFlag) {
        return Observable.<TopicDetailVO>create(subscriber -> emitTopicDetail(topicId, startCommit, onceMaxSize, newestFlag, subscriber)).flatMap(this::attachTopicDetailInfo);
    }

    /**
     * The second argument is fixed to true in this path; only the cursor, count and newest flag
     * come from the caller.
     */
    private void emitTopicDetail(final long topicId, final int startCommit, final int onceMaxSize,
                                 final boolean newestFlag, final Subscriber<? super TopicDetailVO> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final TopicDetailVO topicDetail = service.getTopicDetail(topicId, true, startCommit, onceMaxSize, newestFlag);
        subscriber.onNext(topicDetail);
        subscriber.onCompleted();
    }

    /**
     * Like attachTopicCommentInfo, but doOnNext adds the topic's own support member and expert to
     * the two id sets before the lookups, so the maps also cover the topic itself.
     */
    private Observable<TopicDetailVO> attachTopicDetailInfo(TopicDetailVO topicDetailVO) {
        final List<TopicCommentVO> commentList = topicDetailVO.getCommentList();
        final Observable<LinkedHashSet<Long>> memberUserInfos =
                Observable.from(commentList)
                          .filter(Domain::hasDetailCommentMemberId)
                          .collect(LinkedHashSet::new, Domain::collectDetailCommentMemberId)
                          .doOnNext(set->collectTopicSupportMemberId(topicDetailVO, set));
        final Observable memberInfoMap =
                memberUserInfos.flatMap(memberInfoRepository::getMemberInfos);

        final Observable<LinkedHashSet<Long>> expertUserInfos =
                Observable.from(commentList)
                          .filter(Domain::hasDetailCommentExpertId)
                          .collect(LinkedHashSet::new, Domain::collectDetailCommentExpertId)
                          .doOnNext(set->collectTopicDetailExpertId(topicDetailVO, set));
        final Observable expertInfoMap =
                expertUserInfos.flatMap(expertInfoRepository::getExpertInfos);
        return Observable.zip(memberInfoMap, expertInfoMap, new Func2<Map, Map, TopicDetailVO>(){
            @Override
            public TopicDetailVO call(Map memberInfoMap, Map expertInfoMap) {
                return topicDetailVO.setMemberInfoMap(memberInfoMap)
                                    .setExpertInfoMap(expertInfoMap);
            }
        });
    }

    private static Boolean hasDetailCommentMemberId(TopicCommentVO comment) {
        return comment.getMemberId() > 0;
    }

    private static void collectDetailCommentMemberId(LinkedHashSet<Long> set, TopicCommentVO comment) {
        set.add(comment.getMemberId());
    }

    /**
     * The topic's support member is added only when greater than zero; it is skipped otherwise.
     */
    private static void collectTopicSupportMemberId(TopicDetailVO topic, LinkedHashSet<Long> set) {
        if (topic.getSupportMemberId() > 0) {
            set.add(topic.getSupportMemberId());
        }
    }

    private static Boolean hasDetailCommentExpertId(TopicCommentVO comment) {
        return comment.getExpertId() > 0;
    }

    private static void collectDetailCommentExpertId(LinkedHashSet<Long> set, TopicCommentVO comment) {
        set.add(comment.getExpertId());
    }

    /**
     * The topic's own expert is added only when greater than zero, and the set removes duplicates
     * with comment experts.
     */
    private static void collectTopicDetailExpertId(TopicDetailVO topic, LinkedHashSet<Long> set) {
        if (topic.getExpertId() > 0) {
            set.add(topic.getExpertId());
        }
    }

    /**
     * 获取官方组合列表
     *
     * @param page     页码
     * @param pageSize 每页数量
     */
    public Observable<CombinationListAPPVO> fetchCombinationList(final int page, final int pageSize) {
        return Observable.<CombinationListAPPVO>create(subscriber -> emitCombinationList(page, pageSize, subscriber)).flatMap(this::attachCombinationListExpertInfo);
    }

    /**
     * The cache key is fixed regardless of page and pageSize, so the cached value is whichever
     * page was fetched last through this method.
     */
    final void emitCombinationList(final int page, final int pageSize, final Subscriber<? super CombinationListAPPVO> subscriber) {
        CombinationListAPPVO combinationAppVO = jsonCacheDao.read("getOfficialCombinationListFirstTime", CombinationListAPPVO.class);
        if (combinationAppVO != null) {
            subscriber.onNext(combinationAppVO);
        }
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        combinationAppVO = service.getCombinationOfficialList(page, pageSize);
        jsonCacheDao.write("getOfficialCombinationListFirstTime", combinationAppVO);
        subscriber.onNext(combinationAppVO);
        subscriber.onCompleted();
    }

    /**
     * Collects every combination's expertId with no greater-than-zero filter, so a zero id is
     * passed to the repository too.
     */
    private Observable<CombinationListAPPVO> attachCombinationListExpertInfo(final CombinationListAPPVO combinationAPP) {
        return Observable.from(combinationAPP.getCombinationList())
                         .collect(LinkedHashSet::new, Domain::collectCombinationListExpertId)
                         .flatMap(expertInfoRepository::getExpertInfos)
                         .map(expertInfoMap -> setCombinationListExpertInfoMap(combinationAPP, expertInfoMap));
    }

    private static void collectCombinationListExpertId(LinkedHashSet<Long> set, CombinationListVO comb) {
        set.add(comb.expertId);
    }

    private static CombinationListAPPVO setCombinationListExpertInfoMap(CombinationListAPPVO combinationAPP, Map expertInfoMap) {
        combinationAPP.expertInfoMap = expertInfoMap;
        return combinationAPP;
    }

    public Observable<CombinationListAPPVO> fetchOfficialCombinations(final int page, final int pageSize) {
        return Observable.<CombinationListAPPVO>create(subscriber -> emitOfficialCombinations(page, pageSize, subscriber)).flatMap(this::attachCombinationListExpertInfo);
    }

    /**
     * Same request as emitCombinationList but with no cache read or write.
     */
    final void emitOfficialCombinations(final int page, final int pageSize, final Subscriber<? super CombinationListAPPVO> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final CombinationListAPPVO combinationListAPPVO = service.getCombinationOfficialList(page, pageSize);
        subscriber.onNext(combinationListAPPVO);
        subscriber.onCompleted();
    }

    /**
     * 获取官方组合列表
     *
     * @param page     页码
     * @param pageSize 每页数量
     */
    public Observable<CombinationListAPPVO> fetchCombinationsByRank(final int page, final int pageSize) {
        return Observable.<CombinationListAPPVO>create(subscriber -> emitCombinationsByRank(page, pageSize, subscriber)).flatMap(this::attachCombinationListExpertInfo);
    }

    /**
     * The polling variant of the official list request, with no cache.
     */
    final void emitCombinationsByRank(final int page, final int pageSize, final Subscriber<? super CombinationListAPPVO> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final CombinationListAPPVO combinationListAPPVO = service.getPollingCombinationOfficialList(page, pageSize);
        subscriber.onNext(combinationListAPPVO);
        subscriber.onCompleted();
    }

    /**
     * 排序获取组合列表
     *
     * @param page     页码
     * @param pageSize 每页数量
     */
    public Observable<CombinationListAPPVO> fetchCombinationsByOrder(final int page, final int pageSize) {
        return Observable.<CombinationListAPPVO>create(subscriber -> emitCombinationsByOrder(page, pageSize, subscriber)).flatMap(this::attachCombinationListExpertInfo);
    }

    /**
     * Cache-then-network ordering by the fixed "orderByTransferDateTime" value; page and size are
     * not part of the cache key.
     */
    final void emitCombinationsByOrder(final int page, final int pageSize, final Subscriber<? super CombinationListAPPVO> subscriber) {
        CombinationListAPPVO combinationAPP = jsonCacheDao.read("getCombinationListByOrderFirstTime", CombinationListAPPVO.class);
        if (combinationAPP != null) {
            subscriber.onNext(combinationAPP);
        }
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        combinationAPP = service.getCombinationListOrderBy("orderByTransferDateTime", page, pageSize);
        jsonCacheDao.write("getCombinationListByOrderFirstTime", combinationAPP);
        subscriber.onNext(combinationAPP);
        subscriber.onCompleted();
    }

    /**
     * 排序获取组合列表
     *
     * @param page     页码
     * @param pageSize 每页数量
     */
    public Observable<CombinationListAPPVO> fetchCombinationsByTransferDate(final int page, final int pageSize) {
        return Observable.<CombinationListAPPVO>create(subscriber -> emitCombinationsByTransferDate(page, pageSize, subscriber)).flatMap(this::attachCombinationListExpertInfo);
    }

    /**
     * Same service call and ordering as emitCombinationsByOrder, without the cache.
     */
    final void emitCombinationsByTransferDate(final int page, final int pageSize, final Subscriber<? super CombinationListAPPVO> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final CombinationListAPPVO combinationListOrderBy = service.getCombinationListOrderBy("orderByTransferDateTime", page, pageSize);
        subscriber.onNext(combinationListOrderBy);
        subscriber.onCompleted();
    }

    /**
     * 排序获取组合列表
     *
     * @param page     页码
     * @param pageSize 每页数量
     */
    public Observable<CombinationListAPPVO> fetchCombinationsByTransferTime(final int page, final int pageSize) {
        return Observable.<CombinationListAPPVO>create(subscriber -> emitCombinationsByTransferTime(page, pageSize, subscriber)).flatMap(this::attachCombinationListExpertInfo);
    }

    /**
     * The polling request with the same fixed ordering value; no cache.
     */
    private void emitCombinationsByTransferTime(final int page, final int pageSize, final Subscriber<? super CombinationListAPPVO> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final CombinationListAPPVO polling = service.getPollingCombinationListOrderBy("orderByTransferDateTime", page, pageSize);
        subscriber.onNext(polling);
        subscriber.onCompleted();
    }

    /**
     * 按分类查看组合
     *
     * @param orderBy  排序方式
     * @param page     页码
     * @param pageSize 每页数量
     */
    public Observable<CombinationListAPPVO> fetchCombinationsOfCategory(final String orderBy, final int page, final int pageSize) {
        return Observable.<CombinationListAPPVO>create(subscriber -> emitCombinationsOfCategory(orderBy, page, pageSize, subscriber)).flatMap(this::attachCombinationListExpertInfo);
    }

    /**
     * The caller's orderBy is sent, but the cache key ignores it, so a list cached under another
     * ordering may be emitted first.
     */
    private void emitCombinationsOfCategory(final String orderBy, final int page, final int pageSize, final Subscriber<? super CombinationListAPPVO> subscriber) {
        CombinationListAPPVO combinationAPP = jsonCacheDao.read("getCombinationListFirstTime", CombinationListAPPVO.class);
        if (combinationAPP != null) {
            subscriber.onNext(combinationAPP);
        }
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        combinationAPP = service.getCombinationList(orderBy, page, pageSize);
        jsonCacheDao.write("getCombinationListFirstTime", combinationAPP);
        subscriber.onNext(combinationAPP);
        subscriber.onCompleted();
    }

    /**
     * 按分类查看组合
     *
     * @param order    排序方式
     * @param page     页码
     * @param pageSize 每页数量
     */
    public Observable<CombinationListAPPVO> fetchCombinationsPage(final String order, final int page, final int pageSize) {
        return Observable.<CombinationListAPPVO>create(subscriber -> emitCombinationsPage(order, page, pageSize, subscriber)).flatMap(this::attachCombinationListExpertInfo);
    }

    /**
     * Uncached request with the caller's order string.
     */
    private void emitCombinationsPage(final String order, final int page, final int pageSize, final Subscriber<? super CombinationListAPPVO> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final CombinationListAPPVO combinationList = service.getCombinationList(order, page, pageSize);
        subscriber.onNext(combinationList);
        subscriber.onCompleted();
    }

    /**
     * 排序获取组合列表
     *
     * @param order    排序方式
     * @param page     页码
     * @param pageSize 每页数量
     */
    public Observable<CombinationListAPPVO> fetchCombinationsSorted(final String order, final int page, final int pageSize) {
        return Observable.<CombinationListAPPVO>create(subscriber -> emitCombinationsSorted(order, page, pageSize, subscriber)).flatMap(this::attachCombinationListExpertInfo);
    }

    /**
     * Polling request with the caller's order string; no cache.
     */
    private void emitCombinationsSorted(final String order, final int page, final int pageSize, final Subscriber<? super CombinationListAPPVO> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final CombinationListAPPVO polling = service.getPollingCombinationList(order, page, pageSize);
        subscriber.onNext(polling);
        subscriber.onCompleted();
    }

    /**
     * 获取组合推荐列表
     *
     * @param type 组合类型
     * @param page 页码
     */
    public Observable<CombinationListAPPVO> fetchRecommendCombinations(final int type, final int page) {
        return Observable.<CombinationListAPPVO>create(subscriber -> emitRecommendCombinations(type, page, subscriber)).flatMap(this::attachCombinationListExpertInfo);
    }

    /**
     * The cache key ignores type and page, so the cached value may belong to a different type
     * before the fresh result arrives.
     */
    private void emitRecommendCombinations(final int type, final int page, final Subscriber<? super CombinationListAPPVO> subscriber) {
        CombinationListAPPVO combinationAPP = jsonCacheDao.read("getRecommendCombinationListFirstTime", CombinationListAPPVO.class);
        if (combinationAPP != null) {
            subscriber.onNext(combinationAPP);
        }
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        combinationAPP = service.getCombinationRecommendList(type, page);
        jsonCacheDao.write("getRecommendCombinationListFirstTime", combinationAPP);
        subscriber.onNext(combinationAPP);
        subscriber.onCompleted();
    }

    /**
     * 获取组合推荐列表
     *
     * @param type 组合类型
     * @param page 页码
     */
    public Observable<CombinationListAPPVO> fetchRecommendCombinationsPage(final int type, final int page) {
        return Observable.<CombinationListAPPVO>create(subscriber -> emitRecommendCombinationsPage(type, page, subscriber)).flatMap(this::attachCombinationListExpertInfo);
    }

    /**
     * Uncached recommendation request for the given type and page.
     */
    private void emitRecommendCombinationsPage(final int type, final int page, final Subscriber<? super CombinationListAPPVO> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final CombinationListAPPVO polling = service.getCombinationRecommendList(type, page);
        subscriber.onNext(polling);
        subscriber.onCompleted();
    }

    /**
     * 获取组合推荐列表
     *
     * @param type 组合类型
     * @param page 页码
     */
    public Observable<CombinationListAPPVO> fetchCombinationsWithStatus(final int type, final int page) {
        return Observable.<CombinationListAPPVO>create(subscriber -> emitCombinationsWithStatus(type, page, subscriber)).flatMap(this::attachCombinationListExpertInfo);
    }

    /**
     * Polling recommendation request; no cache.
     */
    private void emitCombinationsWithStatus(final int type, final int page, final Subscriber<? super CombinationListAPPVO> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final CombinationListAPPVO combinationListAPP = service.getPollingCombinationRecommendList(type, page);
        subscriber.onNext(combinationListAPP);
        subscriber.onCompleted();
    }

    /**
     * 获取用户组合
     *
     * @param memberId 用户ID
     * @param page     页码
     * @param pageSize 每页数量
     */
    public Observable<CombinationListAPPVO> fetchUserCombinations(final long memberId, final int page, final int pageSize) {
        return Observable.<CombinationListAPPVO>create(subscriber -> emitUserCombinations(memberId, page, pageSize, subscriber)).flatMap(this::attachCombinationListExpertInfo);
    }

    /**
     * The memberId is passed to getExpertCombinationList along with page and size; the result is
     * enriched with expert info like the other lists.
     */
    private void emitUserCombinations(final long memberId, final int page, final int pageSize, final Subscriber<? super CombinationListAPPVO> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final CombinationListAPPVO combinationPatternAPPVO = service.getExpertCombinationList(memberId, page, pageSize);
        subscriber.onNext(combinationPatternAPPVO);
        subscriber.onCompleted();
    }

    /**
     * 获取我的通知信息
     *
     * @return 数据
     */
    public Observable<MyNotificationAppVO> fetchMyNotifications() {
        return Observable.<MyNotificationAppVO>create(this::emitMyNotifications);
    }

    /**
     * Plain network fetch of notifications with no cache or enrichment.
     */
    private void emitMyNotifications(final Subscriber<? super MyNotificationAppVO> subscriber) {
        if (!systemState.isConnected()) throw new NoConnectedNetworkException();
        final MyNotificationAppVO notificationAppVO = service.getMyNotificationList();
        subscriber.onNext(notificationAppVO);
        subscriber.onCompleted();
    }
}
