/*
 * Builds the full request URLs the app calls, as string constants made by appending a path segment
 * to a section prefix, which is itself appended to one of two host roots: BASE_URL for most
 * sections and PASSPORT_URL for the passport member endpoints. Each prefix is declared above the
 * endpoints that use it, because Java rejects a simple-name forward reference to a static field in
 * another static field's initializer. Every operand is a constant, so each value is fixed at
 * compile time and copied into the classes that read it. Those classes must be recompiled after
 * any change here. The forum section also holds short code strings that are not URLs.
 */
package torritec.com.easestock.network;

/**
 * Holds only public static constants and declares no constructor, so Java supplies a public
 * no-argument one; callers read the fields through the class name, as in API.LOGIN_MOBILE.
 */
public class API {

    //URL
    public static final String BASE_URL = "https://data.quotes.example";
    /**
     * Second host root; PASSPORT_MEMBER is its only user, so just the endpoints built on
     * PASSPORT_MEMBER go to this host, while everything else goes to BASE_URL.
     */
    public static final String PASSPORT_URL = "https://passport.quotes.example";

    //Member pusher
    public static final String MEMBER_PUSHER = BASE_URL + "/memberPusher";
    /**
     * Each endpoint is its section prefix plus one segment, so this value is BASE_URL +
     * "/memberPusher" + "/generalPushSwitchList"; changing BASE_URL or MEMBER_PUSHER moves every
     * endpoint built on it at once.
     */
    public static final String GENERAL_PUSH_SWITCH_LIST = MEMBER_PUSHER + "/generalPushSwitchList";
    public static final String PUSH_SWITCH_LIST = MEMBER_PUSHER + "/switchList";
    public static final String UPDATE_SWITCH = MEMBER_PUSHER + "/updateSwitch";
    /**
     * UPDATE_SWITCH and UPDATE_PUSH_SWITCH differ only in their final segment, "/updateSwitch"
     * versus "/updatePushSwitch", and are separate routes under the same prefix.
     */
    public static final String UPDATE_PUSH_SWITCH = MEMBER_PUSHER + "/updatePushSwitch";

    //Order
    public static final String ORDER = BASE_URL + "/order";
    /**
     * Only endpoint built on ORDER; the ORDER prefix itself is also public and can be read
     * directly.
     */
    public static final String ADD_ORDER = ORDER + "/addOrder";

    //UserScore
    public static final String USER_SCORE = BASE_URL + "/userScore";
    public static final String GET_RECORD_LIST = USER_SCORE + "/getRecordList";
    public static final String GET_USER_SCORE = USER_SCORE + "/getUserScore";
    public static final String GET_USER_TASK_INFO = USER_SCORE + "/getUserTaskInfo";
    public static final String SHARE_TO_WECHAT_CALLBACK = USER_SCORE + "/shareToWechatCallback";

    //StockQuote
    public static final String STOCK_QUOTE = BASE_URL + "/stockQuote";
    public static final String STOCK_BRIEF_LIST = STOCK_QUOTE + "/stockBriefList";
    /**
     * Each POLLING_ constant pairs with a plain list constant whose segment is the same name with
     * "polling" in front and the first letter capitalised, for example "/stockBriefList" and
     * "/pollingStockBriefList"; the same pattern repeats in the combination and chatroom sections.
     */
    public static final String POLLING_STOCK_BRIEF_LIST = STOCK_QUOTE + "/pollingStockBriefList";
    public static final String MEMBER_STOCK_LIST = STOCK_QUOTE + "/memberStockList";//自选股列表
    public static final String POLLING_MEMBER_STOCK_LIST = STOCK_QUOTE + "/pollingMemberStockList";
    public static final String TODAY_QUOTE = STOCK_QUOTE + "/todayQuote";
    public static final String GET_SUGGEST = STOCK_QUOTE + "/getSuggest";
    /**
     * Segments may carry suffixes such as "APP" or "ReAPP" that the constant names leave out, so
     * GET_QUOTE_DETAIL resolves to STOCK_QUOTE + "/getQuoteDetailAPP"; match server routes by the
     * string, not the name.
     */
    public static final String GET_QUOTE_DETAIL = STOCK_QUOTE + "/getQuoteDetailAPP";
    public static final String QUOTE_LIST = STOCK_QUOTE + "/quoteListAPP";
    public static final String STOCK_QUOTATION_INFO = STOCK_QUOTE + "/stockQuotationInfoAPP";

    //Common
    public static final String COMMON = BASE_URL + "/common";
    /**
     * Only endpoint built on COMMON, resolving to BASE_URL + "/common" + "/getAndroidVersion".
     */
    public static final String GET_ANDROID_VERSION = COMMON + "/getAndroidVersion";

    //Information
    public static final String INFO = BASE_URL + "/info";
    /**
     * GET_MIXED_INFO_LIST_BY_STOCK_ID and GET_INFO_LIST_BY_STOCK_ID are distinct routes under
     * INFO, differing only in the "Mixed" part of the segment.
     */
    public static final String GET_MIXED_INFO_LIST_BY_STOCK_ID = INFO + "/getMixedInfoListByStockId";
    public static final String GET_INFO_DETAIL_BY_INFO_ID = INFO + "/getInfoDetailByInfoId";//资讯详情
    public static final String GET_INFO_LIST_BY_THEME_ID = INFO + "/getInfoListByThemeId";//获取某个题材概念的相关资讯-概念资讯
    public static final String GET_INFO_LIST_BY_STOCK_ID = INFO + "/getInfoListByStockId";//获取某只股票的相关资讯——个股资讯
    public static final String GET_INFO_LIST_BY_GRAIL_ID = INFO + "/getInfoListByGrailId";//投资秘笈资讯模块

    //Member
    public static final String MEMBER = BASE_URL + "/member";
    /**
     * PASSPORT_MEMBER and MEMBER both end in "/member" but sit on different hosts; LOGOUT through
     * CHANGE_LOGIN_PASSWORD append to PASSPORT_MEMBER, so they resolve under PASSPORT_URL.
     */
    public static final String PASSPORT_MEMBER = PASSPORT_URL + "/member";
    public static final String LOGOUT = PASSPORT_MEMBER + "/logout";
    public static final String REGISTER_MOBILE = PASSPORT_MEMBER + "/registerMobile";
    public static final String REGISTER_MOBILE_VERIFY_SET_PASSWORD = PASSPORT_MEMBER + "/registerMobileVerifySetPassword";
    public static final String LOGIN_MOBILE = PASSPORT_MEMBER + "/loginMobile";
    public static final String IS_LOGINED = PASSPORT_MEMBER + "/isLogined";
    public static final String RESET_LOGIN_PASSWORD_BY_MOBILE = PASSPORT_MEMBER + "/resetLoginPasswordByMobile";
    public static final String RESET_LOGIN_PASSWORD_BY_MOBILE_VERIFY = PASSPORT_MEMBER + "/resetLoginPasswordByMobileVerify";
    public static final String CHANGE_LOGIN_PASSWORD = PASSPORT_MEMBER + "/changeLoginPassword";
    /**
     * From GET_BASIC_INFO on, member endpoints append to MEMBER, so they resolve under BASE_URL
     * even though the segment before them is the same "/member".
     */
    public static final String GET_BASIC_INFO = MEMBER + "/getBasicInfo";
    public static final String GET_MY_PUSH_LIST = MEMBER + "/getMyPushList";
    public static final String GET_MY_INFO_BRIEF = MEMBER + "/getMyInfoBrief";
    public static final String SET_NICKNAME = MEMBER + "/setNickname";
    public static final String SET_BASIC_INFO = MEMBER + "/setBasicInfo";
    public static final String SET_AVATAR = MEMBER + "/setAvatar";//更改头像
    public static final String GET_MY_STOCK_LIST = MEMBER + "/getMyStockList";
    public static final String DELETE_MY_STOCK = MEMBER + "/deleteMyStock";
    public static final String ADD_MY_STOCK = MEMBER + "/addMyStock";//增加自选股
    public static final String ADD_MY_STOCK_BATCH = MEMBER + "/addMyStockBatch";
    public static final String DELETE_MY_STOCK_BATCH = MEMBER + "/deleteMyStockBatch";
    public static final String DELETE_FOLLOW_COMBINATION_BATCH = MEMBER + "/deleteFollowCombinationBatch";
    public static final String DELETE_FOLLOW_THEME_BATCH = MEMBER + "/deleteFollowThemeBatch";
    public static final String ADD_FOLLOW_THEME = MEMBER + "/addFollowTheme";//关注概念股
    public static final String DELETE_FOLLOW_THEME = MEMBER + "/deleteFollowTheme";//删除概念关注
    public static final String SET_DEVICE_ID = MEMBER + "/setDeviceId";
    public static final String ADD_FOLLOW_COMBINATION = MEMBER + "/addFollowCombination";//关注组合计划
    public static final String DELETE_FOLLOW_COMBINATION = MEMBER + "/deleteFollowCombination";//删除组合计划
    public static final String GET_INVITE_CODE = MEMBER + "/getInviteCode";//获取用户邀请码
    public static final String CHECK_INVITE_CODE = MEMBER + "/checkInviteCode";//验证邀请码
    public static final String SET_INVITER = MEMBER + "/setInviter";//设置邀请人
    public static final String GET_MY_PUSH_SWITCH = MEMBER + "/getMyPushSwitch";
    public static final String SET_MY_PUSH_SWITCH = MEMBER + "/setMyPushSwitch";
    public static final String UPDATE_MY_STOCK_ALARM = MEMBER + "/updateMyStockAlarm";//修改自选股的提醒设置
    public static final String SET_MY_STOCK_ORDER = MEMBER + "/setMyStockOrder";
    public static final String SET_FOLLOW_COMBINATION_ORDER = MEMBER + "/setFollowCombinationOrder";
    public static final String SET_FOLLOW_THEME_ORDER = MEMBER + "/setFollowThemeOrder";//题材,概念顺序
    public static final String ADD_FOLLOW_EXPERT = MEMBER + "/addFollowExpert";//关注牛人
    public static final String DELETE_FOLLOW_EXPERT = MEMBER + "/deleteFollowExpert";//取消关注牛人
    public static final String GET_FOLLOW_EXPERT_INFO_LIST = MEMBER + "/getFollowExpertInfoList";
    public static final String GET_MY_REFERENCE_LIST = MEMBER + "/getMyReferenceListAPP";
    public static final String ADD_INVEST_CHANCE = MEMBER + "/addInvestChance";//机会关注
    public static final String GET_MY_INVEST_CHANCE_LIST = MEMBER + "/getMyInvestChanceList";//获取机会关注的列表
    /**
     * FAST_LOGIN_REQUEST_CODE and FAST_LOGIN are built on MEMBER rather than PASSPORT_MEMBER, so
     * unlike LOGIN_MOBILE they resolve to BASE_URL + "/member" + "/fastLogin" and the like.
     */
    public static final String FAST_LOGIN_REQUEST_CODE = MEMBER + "/fastLoginRequestCode";
    public static final String FAST_LOGIN = MEMBER + "/fastLogin";
    public static final String BEFORE_ADD_INVEST_CHANCE = MEMBER + "/beforeAddInvestChance";

    //Favorites 关注表
    public static final String ADD_MY_FAVORITES = MEMBER + "/addMyFavorites";//添加关注
    /**
     * The favorites endpoints have no prefix of their own; they and GET_WEEKLY_REPORT_LIST append
     * to MEMBER and so live under BASE_URL + "/member".
     */
    public static final String DELETE_MY_FAVORITES = MEMBER + "/deleteMyFavorites";//取消关注
    public static final String GET_WEEKLY_REPORT_LIST = MEMBER + "/getWeeklyReportList";

    //Forum
    public static final String FORUM = BASE_URL + "/forum";
    /**
     * Forum endpoints append to FORUM; the two vote routes differ only in their final segment.
     */
    public static final String VOTE_MARKET_TREND = FORUM + "/voteMarketTrend";
    public static final String VOTE_OBJECT_WITH_OWNER = FORUM + "/voteObjectWithOwner";
    /**
     * The VOTE_TYPE_ constants, like the VOTE_ action constants below, are bare strings joined to
     * no host or prefix; they are kept as text, so compare them with equals rather than by number.
     */
    public static final String VOTE_TYPE_THEME = "2";
    public static final String VOTE_TYPE_COMBINATION = "3";
    public static final String VOTE_TYPE_EXPERT = "6";
    /**
     * The three action codes are distinct strings from each other and from the VOTE_TYPE_ values.
     */
    public static final String VOTE_LIKE = "10001";
    public static final String VOTE_DISLIKE = "10002";
    public static final String VOTE_CANCEL = "10003";
    /**
     * URL constants resume here, built on FORUM again.
     */
    public static final String GET_EXPERT_DYNAMIC_LIST = FORUM + "/getExpertDynamicListAPP";//获取关注牛人的动态列表
    public static final String GET_MY_NOTIFICATION = FORUM + "/getMyNotificationAPP";//获取我的消息列表

    //Theme
    public static final String THEME = BASE_URL + "/theme";
    /**
     * Theme endpoints append to THEME; GET_THEME_LIST maps to "/getThemeListAPP" and
     * GET_THEME_DETAIL to "/getThemeDetailAPP", while the others carry no suffix.
     */
    public static final String GET_THEME_LIST_BY_USER_ID = THEME + "/getThemeListByUserId";
    public static final String GET_THEME_LIST = THEME + "/getThemeListAPP";
    public static final String GET_THEME_DETAIL = THEME + "/getThemeDetailAPP";
    public static final String GET_BROADCAST_DETAIL = THEME + "/getBroadcastDetail";//直播详情
    public static final String GET_THEME_DETAIL_CLASSIFY_STOCK = THEME + "/getThemeDetailClassifyStock";
    public static final String GET_THEME_WORTH = THEME + "/getThemeWorth";//获取题材概念价值分析
    public static final String GET_THEME_INDEX_BY_THEME_ID = THEME + "/getThemeIndexByThemeId";
    public static final String GET_THEME_BROADCAST_LIST = THEME + "/getThemeBroadcastList";//题材下的直播列表
    public static final String GET_GRAIL_BROADCAST_LIST = THEME + "/getGrailBroadcastList";//投资秘笈直播模块

    //Resource
    public static final String RESOURCE = BASE_URL + "/resource";
    public static final String STOCK_COMMENT_LIST = RESOURCE + "/stockCommentList";//股票评论列表
    public static final String THEME_COMMENT_LIST = RESOURCE + "/themeCommentList";//题材评论列表
    public static final String GRAIL_COMMENT_LIST = RESOURCE + "/grailCommentList";
    public static final String COMBINATION_RESOURCE_LIST = RESOURCE + "/combinationResourceList";
    public static final String SERVICE_AGREEMENT = RESOURCE + "/serviceAgreement";//服务协议内容
    public static final String GET_TIP = RESOURCE + "/getTip";

    //Theme front
    public static final String THEME_FRONT = BASE_URL + "/themeFront";
    /**
     * THEME_FRONT_POLLING_INTERVAL and CHATROOM_POLLING_INTERVAL share the segment
     * "/pollingInterval" but differ by prefix, so they are two separate routes, one under
     * "/themeFront" and one under "/chatroom".
     */
    public static final String THEME_FRONT_POLLING_INTERVAL = THEME_FRONT + "/pollingInterval";
    public static final String TODAY_THEME = THEME_FRONT + "/todayTheme";
    public static final String RECOMMEND_FRONT = THEME_FRONT + "/recommendFrontAPP";
    public static final String RECOMMEND_ITEM_LIST_RE = THEME_FRONT + "/recommendItemListReAPP";
    public static final String THEME_FRONT_LIST = THEME_FRONT + "/themeFrontAPP";//首页题材列表
    public static final String POLLING_THEME_FRONT = THEME_FRONT + "/pollingThemeFrontAPP";
    public static final String INFORMATION_FRONT = THEME_FRONT + "/informationFrontAPP";
    public static final String THEME_FRONT_SEARCH = THEME_FRONT + "/themeFrontSearch";
    /**
     * RECOMMEND_ITEM_LIST and RECOMMEND_ITEM_LIST_RE are separate routes; the RE variant's segment
     * is "/recommendItemListReAPP".
     */
    public static final String RECOMMEND_ITEM_LIST = THEME_FRONT + "/recommendItemList";

    //Combination
    public static final String COMBINATION = BASE_URL + "/combination";
    /**
     * Most combination segments end in "ReAPP"; MEMBER_COMBINATION_LIST and its polling twin end
     * with no suffix, and TRANSFER_HISTORY_LIST ends in "APP" only.
     */
    public static final String COMBINATION_LIST = COMBINATION + "/combinationListReAPP";
    public static final String POLLING_COMBINATION_LIST = COMBINATION + "/pollingCombinationListReAPP";
    public static final String COMBINATION_OFFICIAL_LIST = COMBINATION + "/combinationOfficialListReAPP";
    public static final String POLLING_COMBINATION_OFFICIAL_LIST = COMBINATION + "/pollingCombinationOfficialListReAPP";
    public static final String COMBINATION_LIST_ORDER_BY = COMBINATION + "/combinationListOrderByReAPP";
    public static final String POLLING_COMBINATION_LIST_ORDER_BY = COMBINATION + "/pollingCombinationListOrderByReAPP";
    public static final String COMBINATION_RECOMMEND_LIST = COMBINATION + "/combinationRecommendListReAPP";
    public static final String POLLING_COMBINATION_RECOMMEND_LIST = COMBINATION + "/pollingCombinationRecommendListReAPP";
    public static final String MEMBER_COMBINATION_LIST = COMBINATION + "/memberCombinationList";
    public static final String POLLING_MEMBER_COMBINATION_LIST = COMBINATION + "/pollingMemberCombinationList";
    public static final String COMBINATION_DETAIL = COMBINATION + "/combinationDetailReAPP";
    public static final String POLLING_COMBINATION_DETAIL = COMBINATION + "/pollingCombinationDetailReAPP";
    public static final String TRANSFER_HISTORY_LIST = COMBINATION + "/transferHistoryListAPP";
    /**
     * EXPERT_COMBINATION_LIST has no POLLING_ counterpart in this section.
     */
    public static final String EXPERT_COMBINATION_LIST = COMBINATION + "/expertCombinationListReAPP";

    //Chatroom
    public static final String CHATROOM = BASE_URL + "/chatroom";
    /**
     * Chatroom endpoints append to CHATROOM; CHAT_LIST and POLLING_CHAT_LIST follow the same plain
     * and polling pairing, as do MEMBER_CHATROOM_LIST and POLLING_MEMBER_CHATROOM_LIST.
     */
    public static final String ANNOUNCEMENT_LIST = CHATROOM + "/announcementList";
    public static final String CHAT_LIST = CHATROOM + "/chatListAPP";
    public static final String POLLING_CHAT_LIST = CHATROOM + "/pollingChatListAPP";
    public static final String ADD_CHAT = CHATROOM + "/addChat";
    public static final String ADD_ANNOUNCEMENT = CHATROOM + "/addAnnouncement";
    public static final String CHATROOM_POLLING_INTERVAL = CHATROOM + "/pollingInterval";
    public static final String CHATROOM_INFO = CHATROOM + "/chatroomInfo";
    public static final String STOCK_CHATROOM_INFO = CHATROOM + "/stockChatroomInfo";
    /**
     * CHATROOM_SEARCH resolves to CHATROOM + "/search", a different route from SEARCH_EXPERT and
     * SEARCH_TOPIC_LIST.
     */
    public static final String CHATROOM_SEARCH = CHATROOM + "/search";
    public static final String OWNER_CHATROOM_LIST = CHATROOM + "/ownerChatroomList";
    public static final String ADD_TO_BLACK_LIST = CHATROOM + "/addToBlackList";
    public static final String DELETE_CHAT = CHATROOM + "/deleteChat";
    public static final String DELETE_ANNOUNCEMENT = CHATROOM + "/deleteAnnouncement";
    public static final String MEMBER_CHATROOM_LIST = CHATROOM + "/memberChatroomList";
    public static final String POLLING_MEMBER_CHATROOM_LIST = CHATROOM + "/pollingMemberChatroomList";
    public static final String RECOMMEND_CHATROOM_LIST = CHATROOM + "/recommendChatroomListAPP";
    public static final String SHARE_CHATROOM_LIST = CHATROOM + "/shareChatroomList";

    //Expert
    public static final String EXPERT = BASE_URL + "/expert";
    /**
     * Expert endpoints append to EXPERT; GET_EXPERT_BATCH near the end of the class also uses this
     * prefix.
     */
    public static final String GET_EXPERT_LIST = EXPERT + "/getExpertList";
    public static final String GET_EXPERT = EXPERT + "/getExpert";
    public static final String GET_EXPERT_LIST_WITH_RECOMMEND_TAG = EXPERT + "/getExpertListWithRecommendTag";

    public static final String SEARCH_EXPERT = EXPERT + "/searchExpert";
    /**
     * TOPIC is declared here, directly above the first constant that appends to it, as the
     * declaration order requires.
     */
    public static final String TOPIC = BASE_URL + "/topic";
    public static final String EXPERT_LIVEROOM_LIST = TOPIC + "/expertLiveroomList";
    public static final String EXPERT_TOPIC_LIST = TOPIC + "/expertTopicList";
    public static final String TOPIC_LIST = TOPIC + "/topicListAPP";
    public static final String HOTSPOT_TOPIC_LIST = TOPIC + "/hotspotTopicListAPP";
    public static final String RECOMMEND_TOPIC_LIST = TOPIC + "/recommendTopicListReAPP";
    public static final String MEMBER_TOPIC_LIST = TOPIC + "/memberTopicListAPP";
    /**
     * Though placed among the topic endpoints, GET_MY_FAVORITES_LIST is built on MEMBER, resolving
     * to BASE_URL + "/member" + "/getMyFavoritesList", next to ADD_MY_FAVORITES and
     * DELETE_MY_FAVORITES rather than under TOPIC.
     */
    public static final String GET_MY_FAVORITES_LIST = MEMBER + "/getMyFavoritesList";
    public static final String TOPIC_DETAIL = TOPIC + "/topicDetailReAPP";
    public static final String EXPRESS_NEWS_TOPIC_LIST = TOPIC + "/expressNewsTopicListAPP";
    public static final String TOPIC_COMMENT_LIST = TOPIC + "/topicCommentListReAPP";
    public static final String ADD_COMMENT = TOPIC + "/addComment";
    public static final String LIVEROOM_LIST = TOPIC + "/liveroomListAPP";
    public static final String LIVEROOM_DETAIL = TOPIC + "/liveroomDetailReAPP";
    public static final String LIVEROOM_TOPIC_LIST = TOPIC + "/liveroomTopicListReAPP";
    public static final String SEARCH_TOPIC_LIST = TOPIC + "/searchTopicList";
    public static final String COMBINATION_TOPIC_LIST = TOPIC + "/combinationTopicListReAPP";
    public static final String INVEST_LIST = TOPIC + "/investListReAPP";
    /**
     * Calendar event queries append to TOPIC, while the two "chance" endpoints just below append
     * to MEMBER, so the calendar feature spans two prefixes.
     */
    public static final String CALENDAR_EVENT_DATE_COUNT_BY_EVENT_TAG = TOPIC + "/calendarEventDateCountByEventTag";
    public static final String CALENDAR_EVENT_LIST = TOPIC + "/calendarEventListReAPP";
    public static final String LATEST_CALENDAR_EVENT_LIST = TOPIC + "/latestCalendarEventListReAPP";
    /**
     * Built on MEMBER, like ADD_INVEST_CHANCE and GET_MY_INVEST_CHANCE_LIST, so it resolves under
     * BASE_URL + "/member".
     */
    public static final String ADD_CALENDAR_EVENT_CHANCE = MEMBER + "/addCalendarEventChance";
    public static final String GET_MY_CALENDAR_EVENT_CHANCE_LIST = MEMBER + "/getMyCalendarEventChanceList";


    /**
     * The two batch lookups sit on different prefixes: GET_MEMBER_BATCH on MEMBER and
     * GET_EXPERT_BATCH on EXPERT; both segments end in "APP".
     */
    public static final String GET_MEMBER_BATCH = MEMBER + "/getMemberBatchAPP";
    public static final String GET_EXPERT_BATCH = EXPERT + "/getExpertBatchAPP";
}
