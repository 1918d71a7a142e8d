/*
 * Collects the app's shared settings as static constants: integer codes for results, errors,
 * modes, tabs and list paging, timing values in milliseconds, and the string keys under which
 * values are passed and stored. Two enums tie each numeric push code to a target screen name and
 * to the extra key that carries its id, and their lookup methods scan the declared constants in
 * order. Most plain fields are compile-time constants that other classes read directly; among them
 * only downloadDir is computed, from the external storage directory, when the class is
 * initialised.
 */
package torritec.com.easestock;

import android.os.Environment;

import java.io.File;

/**
 * 常量定义
 */

public class Constants {
	/**
	 * Three distinct outcome states; resultNone is 0, the default value of an int field, so a
	 * field never assigned reads as resultNone.
	 */
	public final static int resultNone = 0;
	public final static int resultOk = 1;
	public final static int resultFailed = 2;
	
	// 登录异常
    public final static int errorCodeLoginExpired = 90001;
    /**
     * Session errors sit in the 90000 range, apart from the 10000-range network and server codes,
     * so the two groups can be checked separately.
     */
    public final static int errorCodeTokenInvalid = 90002;
    
	/**
	 * Page indices here count from 0, while listPageStart further down counts list pages from 1;
	 * mixing the two shifts every page by one.
	 */
	public static final int pageIndexFirst = 0;
	public static final int pageIndexSecond = 1;
	//升序降序
	public static final int sortOrderAsc = 0;
	/**
	 * Ascending is 0 and descending is 1, so flipping an order is 1 minus the current value: 1 -
	 * sortOrderAsc gives sortOrderDesc.
	 */
	public static final int sortOrderDesc =1;
	
	//编辑、删除状态
	public static final int modeNormal = 0;
	/**
	 * The three modes take the values 0, 1 and 2, one apiece, so one int holds exactly one mode at
	 * a time.
	 */
	public static final int modeEdit = 1;
	public static final int modeDelete = 2;
	
	//闲忙状态
	public static final int stateIdle = 0;
	/**
	 * Busy is 1 and idle is 0, matching flagOn and flagOff value for value.
	 */
	public static final int stateBusy = 1;
	
	public static final int flagOff = 0;
	public static final int flagOn = 1;
	
	/**
	 * Request types start at 1, so 0 matches neither of them.
	 */
	public static final int requestTypeA = 1;
	public static final int requestTypeB = 2;
	//异常统一
	public final static int errorCodeNetwork = 10001;
	/**
	 * The unified error codes are 10001, 10002, 10006, 10007 and 10008, not a contiguous run, so
	 * test each code on its own rather than by range.
	 */
	public final static int errorCodeTimeout = 10002;
	public final static int errorCodeServer = 10006;
	public final static int errorCodeParse = 10007;
	public final static int errorCodeAuth = 10008;
	/**
	 * Tab ids run 1, 2 and 3 with tabMine; none of them is 0.
	 */
	public final static int tabHome=1;
	public final static int tabMessage=2;
	
	/**
	 * Differs from tabHome and tabMessage, so each tab can be told apart by value alone.
	 */
	public final static int tabMine = 3;
	//最大重连次数
	public final static int maxRetryCount = 100;
	/**
	 * Each string reads like a class simple name and is compared as plain text;
	 * stockDetailActivityName also matches a PushType name, so
	 * findCodeByTypeName(stockDetailActivityName) returns 1, and broadcastDetailActivityName
	 * returns 3.
	 */
	public final static String themeDetailWorthFragmentTag = "ThemeDetailWorthFragment";
	public final static String themeDetailBriefFragmentTag = "ThemeDetailBriefFragment";
	public final static String broadcastDetailActivityName ="BroadcastDetailActivity";
	public final static String stockDetailActivityName ="StockDetailActivity";
	
	//K线图走势
	public final static int chartTypeDay=1;
	public final static int chartTypeWeek=2;
	
	/**
	 * Java accepts "UTF8" as an alias of the UTF-8 charset, so this name can go to charset lookups
	 * as it is.
	 */
	public final static String defaultCharset = "UTF8";

	//默认页大小
	public final static int listPageStart = 1;
	/**
	 * List pages count from 1 here; listPageSizeSmall and listPageSizeLarge give 10 or 20 rows per
	 * page.
	 */
	public final static int listPageSizeSmall = 10;
	public final static int listPageSizeLarge = 20;
	
	public final static int retryFirst = 1;
	
	/**
	 * Caps on input length (64), cache entries (1000) and image count (5).
	 */
	public final static int maxInputLength =64;
	
	public final static int maxCacheEntries =1000;
	
	public final static int maxImageCount =5;
	
	public final static int pageSizeFour = 4;
	
	public final static int pageSizeNine = 9;
	
	public final static int gridColumnNine = 9;
	
	/**
	 * Both network timeouts are 5000 ms, that is 5 seconds each.
	 */
	public final static int connectTimeoutMs = 5000;
	
	public final static int readTimeoutMs = 5000;
	
	/**
	 * Refresh and poll intervals are each 1000 ms, one second.
	 */
	public final static int refreshIntervalMs = 1000;
	
	public final static int pollIntervalMs = 1000;
	
	/**
	 * A progress value measured out of progressMax is already a percentage: 37 of 100 reads as 37
	 * percent.
	 */
	public final static int progressMax = 100;
	
	/**
	 * 3300 ms is 3.3 seconds; toastDurationMs below is a tenth of a second.
	 */
	public final static int splashDelayMs = 3300;
	
	public final static int toastDurationMs=100;
	
	/**
	 * The value of advIdTimeKey ends in capitals as "advIdTIME"; string keys match case exactly,
	 * so "advIdTime" would be a different key.
	 */
	public final static String advIdTimeKey = "advIdTIME";
	public final static String stockMessageKey = "stock_m";
	
	/**
	 * Values here do not follow the names: pageOne and pageThree are both 2 and pageTwo is 1, so
	 * pageOne and pageThree cannot be told apart by value.
	 */
	public final static int pageOne= 2;
	
	public final static int pageTwo= 1;
	
	public final static int pageThree= 2;
	
	public final static int pageFour= 3;
	
	public final static int pageFive= 4;
	
	public final static int levelOne = 1;
	
	public final static int levelTwo= 2;
	
	public final static int batchSizeSmall= 20;
	
	public final static int batchSizeLarge= 30;
	
	/**
	 * Small code sets that reuse the same low values 0 to 3; a value only has meaning together
	 * with the group it came from.
	 */
	public final static int typeZero= 0;	
	public final static int typeOne= 1;	
	public final static int styleZero= 0;
	public final static int styleOne= 1;
	public final static int styleTwo= 2;
	public final static int stepOne = 1;
	public final static int stepThree = 3;
	
	public final static int phaseZero= 0;
	public final static int phaseOne= 1; 
	public final static int kindZero= 0;
	public final static int kindOne= 1;
	public final static int kindTwo= 2;
	public final static int kindThree= 3;
	
	public final static int sideZero= 0;
	public final static int sideOne= 1;
	
	public final static int tabEight= 8;
	
	public final static int tabTen= 10;
	
	/**
	 * The httpPort constants spread over this class hold 108 here, 200 for httpPortPrimary and
	 * small values from 1 to 4 with repeats for the rest, so none can be identified by value
	 * alone.
	 */
	public final static int httpPortAlt= 108;
	public final static int levelThree= 3;
	
	/**
	 * levelOneAlt has the same value as levelOne, so the two cannot be told apart by value.
	 */
	public final static int levelOneAlt= 1;
	
	public final static int levelFour= 4;
	
	public final static String encryptionKey = "REPLACE_WITH_KEY";
	
	/**
	 * The APK address sits under the same host as serverBaseUrl, so moving the server means
	 * editing both strings.
	 */
	public final static String latestApkUrl = "http://www.vendor.example/android/app_latest.apk";
	public final static String serverBaseUrl = "http://www.vendor.example";
	
	/**
	 * Source codes run 1 to 3.
	 */
	public final static int sourceOne= 1;
	
	public final static int sourceTwo= 2;
	
	public final static int sourceThree= 3;
	
	/**
	 * Channel codes run 0 to 5 without gaps.
	 */
	public final static int channelZero= 0;
	public final static int channelOne= 1;
	public final static int channelTwo= 2;
	public final static int channelThree= 3;
	
	public final static int channelFour= 4;
	
	public final static int channelFive= 5;
	
	/**
	 * Declared out of order, but each value matches its name: one is 1, two is 2, three is 3.
	 */
	public final static int orderOne= 1;
	
	public final static int orderThree= 3;
	
	public final static int orderTwo= 2;
	
	public final static int scopeOne= 1;
	
	public final static int scopeTwo= 2;
	
	public final static int scopeThree= 3;
	
	/**
	 * scopeOneAlt repeats scopeOne's value 1, and scopeZero adds 0 to the set.
	 */
	public final static int scopeZero= 0;
	
	public final static int scopeOneAlt= 1;

	public final static int categoryOne= 1;
	public final static int categoryTwo= 2;
	
    /**
     * pushDeviceIdKey and pushDeviceIdMiKey differ only by the "_mi" suffix, so the two ids are
     * kept under separate entries.
     */
    public final static String pushDeviceIdKey = "push_device_id";        
    public final static String pushDeviceIdMiKey = "push_device_id_mi";
    public final static String deviceUidKey = "device_uid";
    public final static String chatroomOrderKey = "chatroom_order";    
    public final static String readInfoIdKey = "readInfoId";
    public final static String pushIdKey = "pushIdKey";
    public final static String copyEmojiFlagKey = "copy_emoji_flag";
    
    /**
     * Maps each push code to the name of the screen it opens. Codes are unique, but names repeat:
     * LiveroomDetailActivity is shared by codes 11 and 12, TopicDetailActivity by 9 and 14, and
     * ChatroomActivity by 8, 30 and 33. Declaration order matters because the name lookup returns
     * the first match; codes 7 and 10 are not listed.
     */
    public enum PushType {
        ThemeDetailActivity(0, "ThemeDetailActivity"),
        StockDetailActivity(1, "StockDetailActivity"),
        InfoDetailActivity(2, "InfoDetailActivity"),
        BroadcastDetailActivity(3, "BroadcastDetailActivity"),
        APPLICATION(4, "MainActivity"),
        CombinationDetailActivity(5, "CombinationDetailActivity"),
        URLDetailActivity(6, "URLDetailActivity"),
        TopicDetailActivity(9, "TopicDetailActivity"),
        LiveroomDetailActivity(11, "LiveroomDetailActivity"),
        PKroomDetailActivity(12, "LiveroomDetailActivity"),
        ExpertDetailActivity(13, "ExpertDetailActivity"),
        ChatroomActivity(8, "ChatroomActivity"),
        InvestDetailActivity(14, "TopicDetailActivity"),
        SubjectActivity(30, "ChatroomActivity"),
        ChatroomMsgActivity(33, "ChatroomActivity");
        
        /**
         * Set once by the constructor; no method here changes them.
         */
        private int code;
        private String typeName;

        PushType(int code, String typeName) {
            this.code = code;
            this.typeName = typeName;
        }

        public int getCode() {
            return code;
        }

        public String getTypeName() {
            return typeName;
        }
        
        /**
         * Scans values() in declaration order and returns the code of the first constant whose
         * name equals the argument, or -1 when none does. Shared names resolve to the earliest
         * entry: "ChatroomActivity" gives 8, never 30 or 33, and "LiveroomDetailActivity" gives
         * 11. A null argument matches nothing and yields -1, since equals(null) is false.
         */
        public static int findCodeByTypeName(String typeName) {
            for (PushType t : PushType.values()) {
                if (t.getTypeName().equals(typeName)) {
                    return t.code;
                }
            }
            return -1;
        }
        
        /**
         * Returns the name of the constant with this code, or an empty string when no constant has
         * it, as for 7 or 10; since codes are unique, at most one constant can match.
         */
        public static String findTypeNameByCode(int code) {
            for (PushType t : PushType.values()) {
                if (t.getCode() == code) {
                    return t.typeName;
                }
            }
            return "";
        }
        
    }

    /**
     * Pairs each push code with the key under which its target id travels, using the same codes as
     * PushType, so code 1 gives screen StockDetailActivity and key "stockId". Keys repeat as the
     * names do: "liveroomId" for 11 and 12, "topicId" for 9 and 14, "chatRoomId" for 8, 30 and 33.
     */
    public enum PushExtraMessage{
        ThemeDetailActivity(0, "themeId"),
        StockDetailActivity(1, "stockId"),
        InfoDetailActivity(2, "infoId"),
        BroadcastDetailActivity(3, "broadcastId"),
        APPLICATION(4, ""),
        CombinationDetailActivity(5, "combinationId"),
        URLDetailActivity(6, "url"),
        TopicDetailActivity(9, "topicId"),
        LiveroomDetailActivity(11,"liveroomId"),
        PKroomDetailActivity(12,"liveroomId"),
        ExpertDetailActivity(13, "expertId"),
        ChatroomActivity(8, "chatRoomId"),
        InvestDetailActivity(14, "topicId"),
        SubjectActivity(30, "chatRoomId"),
        ChatroomMsgActivity(33, "chatRoomId");
        
        /**
         * Like PushType's fields, fixed at construction with no setters.
         */
        private int code;
        private String extraKey;
        
        PushExtraMessage(int code, String extraKey) {
            this.code = code;
            this.extraKey = extraKey;
        }

        public int getCode() {
            return code;
        }

        public String getExtraKey() {
            return extraKey;
        }
        
        /**
         * Returns the code of the first constant, in declaration order, whose key equals the
         * argument, else -1; "topicId" gives 9 and "chatRoomId" gives 8.
         */
        public static int findCodeByExtraKey(String extraKey) {
            for (PushExtraMessage ma : PushExtraMessage.values()) {
                if (ma.getExtraKey().equals(extraKey)) {
                    return ma.code;
                }
            }
            return -1;
        }
        
        /**
         * Finds the key by code, returning an empty string when the code is not listed, as for 7.
         */
        public static String findExtraKeyByCode(int code) {
            for (PushExtraMessage ma : PushExtraMessage.values()) {
                if (ma.getCode() == code) {
                    return ma.extraKey;
                }
            }
            return "";
        }
    }
    
    /**
     * Lookups by these keys are case sensitive, so "retcode" must match in exactly this form.
     */
    public final static String retCodeKey = "retcode";
    public final static String retMsgKey = "retmsg";
    public final static String resultKey = "result";
    /**
     * errorCodeCaptcha and errorCodeRate (10011) extend the 10000-range codes above, while
     * errorCodeQuota sits far apart at 300001.
     */
    public final static int errorCodeCaptcha = 10010;
    
    /**
     * Status values held as text, so compare them with equals: the string "1" and the int 1 are
     * different types and never equal.
     */
    public final static String statusOneText = "1";
    public final static String statusTwoText = "2";
    
    public final static int codeSuccess= 0;
    public final static int errorCodeRate = 10011;
    public final static int errorCodeQuota = 300001;
    /**
     * These codes are digit strings, not numbers; their length and digits are the value, and they
     * must be compared as text.
     */
    public final static String loginTypeSms = "11000001";
    
    public final static String serviceCodeA = "12399001";
    public final static String serviceCodeB = "12399006";
    
    /**
     * versionOne and versionOneAlt are both 1, as is flagOneAlt, so value alone cannot show which
     * name produced it.
     */
    public final static int versionOne=1;
    
    public final static int versionOneAlt=1;
    
    public final static int flagZero=0;
    
    public final static int flagOneAlt=1;
    /**
     * Same text as BuildConfig.APPLICATION_ID but typed out separately, so a change to one is not
     * carried over to the other.
     */
    public static final String packageNameValue = "torritec.com.easestock";
    
    /**
     * Declared long, unlike the int delays above, so it passes to parameters of type long without
     * widening in the source; 250 ms is a quarter second.
     */
    public final static long animationDelayMs = 250;
    public final static int countTwo=2;
    
    public final static int countOne=1;
    
    public final static int httpPortPrimary= 200;
    
    /**
     * Indicator numbers 9 to 15, joined by indicatorEight further down, form the run 8 to 15.
     */
    public final static int indicatorNine=9;
    
    public final static int indicatorTen=10;
    
    public final static int indicatorEleven=11;
    
    public final static int indicatorTwelve=12;
    
    public final static int indicatorThirteen=13;
    
    public final static int indicatorFourteen=14;
    
    public final static int indicatorFifteen=15;
    //周期
    public final static String periodOne="1";
    
    /**
     * Like periodOne, the periods are the strings "1" to "4", not ints, so match them with equals.
     */
    public final static String periodTwo="2";
    
    public final static String periodThree="3";
    
    public final static String periodFour="4";
    /**
     * dataWindowLarge and dataWindowMax are both 80, twice dataWindowSmall, so the large window
     * already is the maximum.
     */
    public final static int dataWindowSmall=40;
    public final static int dataWindowLarge=80;
    public final static int dataWindowMax=80;
    /**
     * Indicator keys are short lowercase names; lookups must match case.
     */
    public static final String indicatorVolKey="vol";

    public static final String indicatorMacdKey="macd";

    public static final String indicatorKdjKey="kdj";

    public static final String indicatorRsiKey="rsi";

    public static final String indicatorBollKey="boll";

    public static final String indicatorWrKey="wr";
    
    public final static String minAndroidVersionKey = "minAndroidVersion";
    public final static String picSeqIdKey = "picSeqId";
    public final static String myStockListKey = "myStockList";
    
    public final static String myStockListJsonKey = "my_stock_list_json";
    
    //第一次打开Hint栏提示key
    public final static String chatRoomHintFirstKey = "chatRoomhintFirst";
    //第一次打开vote栏提示key
    public final static String chatRoomVoteFirstKey = "chatRoomvoteFirst";
    
    public static final int modeOne=1;
    
    /**
     * errorNone is -1, below every error code in this class, all of which are 10001 or higher, so
     * it cannot clash with a real code.
     */
    public static final int errorNone = -1;
    
    /**
     * The Alt codes repeat errorCodeNetwork, errorCodeTimeout and errorCodeServer value for value,
     * so either name tests the same code.
     */
    public static final int errorCodeNetworkAlt = 10001;
    
    public static final int errorCodeTimeoutAlt = 10002;
    
    public static final int errorCodeServerAlt = 10006;
    
    /**
     * General (20000), business (100000 to 100002) and account (200001 to 200005) codes occupy
     * ranges separate from the 10000-range ones.
     */
    public static final int errorCodeGeneral = 20000;
    
    public static final int errorCodeBizOne = 100000;
    
    public static final int errorCodeBizTwo = 100001;
    
    public static final int errorCodeBizThree = 100002;
    
    public static final int errorCodeAccountOne = 200001;	
    public static final int errorCodeAccountTwo = 200002;	
    public static final int errorCodeAccountThree = 200003;	
    public static final int errorCodeAccountFour = 200004;	
    public static final int errorCodeAccountFive = 200005;	
    /**
     * Level codes run 1 to 3.
     */
    public static final int levelCodeOne=1;
    
    public static final int levelCodeTwo=2;
    
    public static final int levelCodeThree=3;
    /**
     * Type codes run 0 to 7 without gaps.
     */
    public static final int typeCodeZero=0;
    
    public static final int typeCodeOne=1;
    
    public static final int typeCodeTwo= 2;
    
    public static final int typeCodeThree=3;
    
    public static final int typeCodeFour=4;
    
    public static final int typeCodeFive=5;
    
    public static final int typeCodeSix=6;
    
    public static final int typeCodeSeven=7;
    
    /**
     * Fills 8 just below indicatorNine.
     */
    public static final int indicatorEight=8;
    
    public static final int httpPortTertiary=1;
    /**
     * For these keys the string, not the field name, is what sender and reader must agree on; each
     * is matched exactly.
     */
    public final static String pendingIntentCodeKey = "pendingIntentCode";
    //判断从消息通知进入的key
    public final static String notifyCodeKey = "notifyCode";
    //此消息来自于推送key
    public final static String fromPushKey = "fromPush";
    //题材key
    public final static String themeIdKey = "themeId";
    //搜索栏带回的Return
    public final static String searchThemeReturnKey = "searchThemeReturn";
    //组合key
    public final static String combinationIdKey = "combinationId";
    //搜索栏带回的Return
    public final static String searchCombinationReturnKey = "searchCombinationReturn";
    //聊天室idkey
    public final static String chatRoomIdKey = "chatRoomId";
    //聊天室typekey
    public final static String chatTypeKey = "chatType";
    public final static String isFollowedKey = "isFollowed";
    //聊天室-聊天室名称-key
    public final static String chatroomNameKey = "chatroomName";
    public final static String urlKey = "url";
    public final static String fromAdvKey = "fromAdv";
    public final static String titleKey = "title";
    public final static String shareTitleKey = "share_title";   
    public final static String fileListKey = "file_list";
    public final static String urlTypeKey = "url_type";
    //股票id
    public final static String stockIdKey = "stockId";
    // 股票名称 
    public final static String stockNameKey = "stockName";
    /**
     * Key for the value a stock search hands back, alongside the theme and combination search keys
     * above.
     */
    public final static String searchStockReturnKey = "searchStockReturn";
    
    //类型列表 key
    public final static String typeListKey = "typeList";
    public final static String chatSearchTypeKey = "chatSearchType";
    //全局搜索
    public final static String globalSearchTypeKey = "globalSearchType";
    //搜索的内容
    public final static String globalSearchStringKey = "globalSearchString";
    //广播 id
    public final static String broadcastIdKey = "broadcastId";
    //信息列表 key
    public final static String infoListKey = "infoList";
    public final static String remindBackChatFollowKey = "remindBackChatFollow";
    public final static String remindFollowExpertKey = "remindFollowExpert";
    //周报key
    public final static String showWeeklyReportKey = "showWeeklyReport";
    //记录版本的key  
    public final static String appLastVersionNameKey = "appLastVersionName";
    
    //公告id最大值key
    public final static String lastAnnouncementIdKey = "lastAnnouncementId";
    //chatId最大值key
    public final static String lastChatIdKey = "lastChatId";
    /**
     * The text is "lastchatNotice" with a lowercase c, differing from the field name; code that
     * looks it up goes by this exact string.
     */
    public final static String popChatRemindKey = "popChatRemind";
    public final static String chatViewOwnerFlagKey = "chatViewOwnerFlag";
    public final static String lastChatNoticeKey = "lastchatNotice";
    //自选股搜索历史key
    public final static String stockSearchHistoryKey = "stockSearchHistory";    
    public final static String obfuscatedSaltKey = "SALT_PLACEHOLDER";
    //最近下拉时间key
    public final static String lastPullTimeKey = "lashPullTime";
    //最近下拉id key
    public final static String lastPullIdKey = "lashPullId";
    
    /**
     * Key for a count of how often a tip has been shown.
     */
    public final static String tipShowCountKey = "tipShowCount";
    
    public final static String mineNewMessageKey = "mineNewMessage";
    
    public final static String mineNewMessageMsgKey = "mineNewMessage_MSG";
    
    public final static String mineNewMessageChatroomKey = "mineNewMessageChatroom";
    
    /**
     * The strings spell "lastest" and, for announcements, "annoucement"; these exact spellings are
     * the keys, so changing the spelling changes the key itself.
     */
    public final static String lastestStockInfoMsgKey = "lastest_stock_info_msg";
    public final static String lastestCombinationMsgKey = "lastest_combination_msg";
    public final static String lastestStockPriceMsgKey = "lastest_stock_price_msg";
    public final static String lastestMyPushMsgKey = "lastest_my_push_msg";
    public final static String lastestExpertDynamicMsgKey = "lastest_expert_dynamic_msg";
    
    public final static String lastestChatMsgKey = "lastest_chat_msg";
    public final static String lastestAnnouncementMsgKey = "lastest_annoucement_msg";
    
    public final static String minePageFragmentLoginKey = "mine_page_fragment_login";
    
    public final static String tipControllerTypeKey = "tipControllerType";
    
    public final static int httpPortQuaternary = 2;
    
    public final static String themeKLineKey = "themeKLine";
    
    public final static String chatMemberKey = "chatMember";
    
    public final static String portfolioTransKey = "portfolioTransKey";
    public final static String shareToChatTypeKey = "shareToChatType";
    public final static String havePostChatKey = "havePostChat";
    /**
     * chatroomNameAltKey has the same text as chatroomNameKey, so a value put under one is found
     * under the other.
     */
    public final static String chatroomNameAltKey = "chatroomName";

    //分享失败提示
    public final static String shareErrorMsgKey = "shareErrorMsg";
    
    public final static String activityFromKey = "activityFrom";
    
    public final static String chooseGroupOwnerKey = "chooseGroupOwner";
    
    /**
     * The key starts with a capital I; "isOwner" would be a different key.
     */
    public final static String isOwnerKey = "IsOwner";
    public final static String topicIdKey = "topicId";
  //添加评论
    public final static String toAddCommentKey = "toAddComment";
  //评论id
    public final static String commentIdKey = "commentId";
  //评论content
    public final static String commentContentKey = "commentContent";
    public final static String expertIdKey = "expertId";
    public final static String liveroomIdKey = "liveroomId";
    public final static String topicTypeKey = "topicType";
    public final static String recordTypeKey = "recordType";
    public final static String beginnerTaskKey = "beginner_task";
    public final static String beginnerTaskDoneKey = "beginner_task_done";
    public final static String combinationListViewTypeKey = "combinationListViewType";
    /**
     * Expert types run 1 to 4; expertTypeKey names the key one travels under.
     */
    public final static int expertTypeOne = 1;
    public final static int expertTypeTwo = 2;
    public final static int expertTypeThree = 3;
    public final static int expertTypeFour = 4;
    public final static String expertTypeKey = "expertType";
    public final static String reviewListKey = "reviewList";
    //题材list
    public final static String themeListKey = "themeList";
    public final static String stockDetailAppKey = "stockdetailAPP";
  //评论的列表
    public final static String commentListKey = "commentList";
  //评论的type
    public final static String commentTypeKey = "commentType";
    public final static String infoIdKey = "infoId";
    //个股简称
    public final static String companyShortNameKey = "companyShortName";
    //分时价格key
    public final static String minutePriceKey = "minutePrice";
    public final static String compareRangeListKey = "compareRangeList";
    public final static String dailyRangeListKey = "dailyRangeList";
    public final static String kLineIndKey = "kLineInd";
    //个股k线是否是已经退市的key
    public final static String kLineIsDelistKey = "kLIsDelist";
    public final static String kLineIndTypeKey = "kLineIndType";
    public final static String stockIsIndexKey = "stockIsIndex";
    //走势数据的key
    public final static String kLineDataKey = "kLineData";
    /**
     * "PageType", "ActionType", "ActionName" and "ActionValue" are capitalised, unlike most keys
     * here, and must be matched in that form.
     */
    public final static String pageTypeKey = "PageType";
    public final static String mobileKey = "mobile";
    public final static String actionTypeKey = "ActionType";
    public final static String actionNameKey = "ActionName";
    public final static String actionValueKey = "ActionValue";

    public final static String jsonStockMixedListKey = "jsonStockMixedList";
    //判断当前登录情况
    public final static String isLoginedKey = "isLogined";
    //广播type
    public final static String broadcastListTypeKey = "broatcastListType";
    /**
     * Variants of broadcastListTypeKey, made by prefixing "grail_" and "theme_" to its
     * "broatcastListType" text.
     */
    public final static String grailBroadcastListTypeKey = "grail_broatcastListType";
    public final static String themeBroadcastListTypeKey = "theme_broatcastListType";
    
    public final static String stockKLineKey="stockKLine";
    
    /**
     * sortThree extends the sort values; merge and filter codes each start at 0.
     */
    public final static int sortThree= 3;
    public final static int mergeZero= 0;
    public final static int mergeOne= 1;
    public final static int filterZero= 0;
    public final static int filterOne= 1;
    public final static int filterTwo= 2;
    
    
    /**
     * A stock id held as the string "-999", so it is compared as text, not as a negative number.
     */
    public final static String invalidStockIdValue = "-999";
    /**
     * Menu indices run 0 to 14 without gaps.
     */
    public final static int menuZero = 0;
    public final static int menuOne = 1;
    public final static int menuTwo = 2;
    public final static int menuThree = 3;
    public final static int menuFour = 4;
    public final static int menuFive = 5;
    public final static int menuSix = 6;
    public final static int menuSeven = 7;
    public final static int menuEight = 8;

    public final static int menuNine = 9;
    public final static int menuTen = 10;
    public final static int menuEleven = 11;
    public final static int menuTwelve= 12;
    public final static int menuThirteen= 13;
    public final static int menuFourteen= 14;
    /**
     * Limits of 30, 33 and 38.
     */
    public final static int limitThirty= 30;
    public final static int limitThirtyThree= 33;
    public final static int limitThirtyEight= 38;

 //数据库名称
    public final static  String cacheDbName = "CACHE.db";
    
    /**
     * Codes 1 to 3.
     */
    public final static  int codeOne = 1;
    public final static  int codeTwo = 2;
    public final static int codeThree = 3;
    /**
     * Role values run 1 to 19, then jump to 21 and 22; no role here has the value 20.
     */
    public final static  int roleOne = 1;
    public final static  int roleTwo = 2;
    public final static  int roleThree = 3;
    public final static  int roleFour = 4;
    public final static  int roleFive = 5;
    public final static  int roleSix = 6;
    public final static  int roleSeven = 7;

    public final static  int roleEight = 8;
    public final static  int roleNine = 9;
    public final static  int roleTen = 10;
    public final static  int roleEleven = 11;
    public final static  int roleTwelve = 12;
    public final static  int roleThirteen = 13;
    public final static  int roleFourteen = 14;
    public final static  int roleFifteen= 15;
    public final static  int roleSixteen = 16;
    public final static  int roleSeventeen= 17;
    public final static  int roleEighteen= 18;
    public final static  int roleNineteen = 19;
    public final static  int roleTwentyOne = 21;
    public final static  int roleTwentyTwo = 22;
    
    public final static int sizeOne = 1;
    public final static int sizeTwo = 2;
    public final static int httpPortQuinary= 3;
  public final static  int httpPortSenary= 4;
    
    public final static  int extraOne = 1;
    public final static int httpPortSeptenary = 1;
    
    public final static int httpPortOctonary = 2;
    
    /**
     * Codes in two hundreds: 100 to 102 and 200 to 203.
     */
    public final static int codeOneHundred= 100;
    public final static int codeOneHundredOne= 101;
    public final static int codeOneHundredTwo= 102;
    
    public final static int codeTwoHundred= 200;
    public final static int codeTwoHundredOne= 201;
    
    public final static int codeTwoHundredTwo= 202;
    
    public final static int codeTwoHundredThree= 203;
    /**
     * Small 0, 1 and 2 codes in lettered sets; equal values across sets, such as zeroCodeA and
     * zeroCodeB, cannot be told apart.
     */
    public final static int zeroCodeA= 0;
    
    public final static int oneCodeA= 1;
    
    public final static int zeroCodeB= 0;
    public final static int oneCodeB= 1;
    
    public final static int twoCodeA= 2;
    public final static int oneCodeC= 1;
    public final static int twoCodeB= 2;
    //给网页中的图片加上点击事件，调用 imagelistner.openImage
    public final static String openImageScript =  "javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {          window.imagelistner.openImage(this.src);      }  }})()";
    
    public final static int zeroCodeC= 0;
    
    /**
     * Built once, when the class is first initialised, by appending "/DownLoad/estock" and a
     * trailing separator to the external storage path, so a file name can be added directly.
     * Unlike the literal constants, which the compiler copies into callers, reading this field
     * triggers that initialisation.
     */
    public static final String downloadDir = Environment
   		 .getExternalStorageDirectory() + "/DownLoad/estock"+File.separator;
}
