package torritec.com.easestock.api;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import torritec.com.easestock.annotations.RequireLogin;
import torritec.com.easestock.model.AndroidVersionInfo;
import torritec.com.easestock.model.AnnouncementListVO;
import torritec.com.easestock.model.CalendarEventChanceListInfo;
import torritec.com.easestock.model.CalendarEventListResultInfo;
import torritec.com.easestock.model.ChannelDetailInfo;
import torritec.com.easestock.model.ChatListVO;
import torritec.com.easestock.model.ChatRoomVO;
import torritec.com.easestock.model.ChatroomListInfo;
import torritec.com.easestock.model.CombinationDetail;
import torritec.com.easestock.model.CombinationInfo;
import torritec.com.easestock.model.CombinationTopicListInfo;
import torritec.com.easestock.model.CommonResult;
import torritec.com.easestock.model.ExpertDetailInfo;
import torritec.com.easestock.model.ExpertListInfo;
import torritec.com.easestock.model.ExpertTopicListReAPPInfo;
import torritec.com.easestock.model.ExpressNewsTopicInfo;
import torritec.com.easestock.model.GetTipInfo;
import torritec.com.easestock.model.InfoDetailItem;
import torritec.com.easestock.model.InvestListInfo;
import torritec.com.easestock.model.MainPagerOverview;
import torritec.com.easestock.model.MemberChannelStockListInfo;
import torritec.com.easestock.model.MemberChatroomList;
import torritec.com.easestock.model.MemberFollowChannelListInfo;
import torritec.com.easestock.model.MemberFollowChannelTopicListInfo;
import torritec.com.easestock.model.MixedInfoListInfo;
import torritec.com.easestock.model.MyFavoritesListInfo;
import torritec.com.easestock.model.MyInvestChanceListInfo;
import torritec.com.easestock.model.MyMessageListInfo;
import torritec.com.easestock.model.MyNotificationAppVO;
import torritec.com.easestock.model.MyPushSwitchListInfo;
import torritec.com.easestock.model.MyReferenceListInfo;
import torritec.com.easestock.model.MyStockInfo;
import torritec.com.easestock.model.MymessageInfo;
import torritec.com.easestock.model.PKroomDetailInfo;
import torritec.com.easestock.model.RecommendItemListInfo;
import torritec.com.easestock.model.SearchGlobalListAPPInfo;
import torritec.com.easestock.model.SearchResult;
import torritec.com.easestock.model.SearchStockListAPPInfo;
import torritec.com.easestock.model.SetAvatarInfo;
import torritec.com.easestock.model.StockDetailInfo;
import torritec.com.easestock.model.StockDetailRelateInfo;
import torritec.com.easestock.model.StockDetailResearchInfo;
import torritec.com.easestock.model.StockKLineListInfo;
import torritec.com.easestock.model.StockQuotationInfo;
import torritec.com.easestock.model.ThemeList;
import torritec.com.easestock.model.TodayQuoteInfo;
import torritec.com.easestock.model.TopicDetailInfo;
import torritec.com.easestock.model.TopicListInfo;
import torritec.com.easestock.model.TransferHistoryVO;
import torritec.com.easestock.model.UpdateInfo;
import torritec.com.easestock.model.VoidResult;
import torritec.com.easestock.model.WeeklyReportListInfo;
import torritec.com.easestock.model.dto.ExpertBatchDto;
import torritec.com.easestock.model.dto.HardenRelatedStockList;
import torritec.com.easestock.model.dto.HardenStockHistory;
import torritec.com.easestock.model.dto.HitMostRulesStockList;
import torritec.com.easestock.model.dto.HitRulesHistory;
import torritec.com.easestock.model.dto.HitRulesStockList;
import torritec.com.easestock.model.dto.IndexRiseDetail;
import torritec.com.easestock.model.dto.IndexRiseRankingList;
import torritec.com.easestock.model.dto.MarketDto;
import torritec.com.easestock.model.dto.MarketMonitorFundsDto;
import torritec.com.easestock.model.dto.MarketMonitorHugeDto;
import torritec.com.easestock.model.dto.MemberBatchDto;
import torritec.com.easestock.model.dto.MonitorFundsDto;
import torritec.com.easestock.model.dto.MonitorHistory;
import torritec.com.easestock.model.dto.MonitorHugeDto;
import torritec.com.easestock.model.dto.RiseRangeDetailDto;
import torritec.com.easestock.model.dto.RiseRangeDto;
import torritec.com.easestock.model.dto.RiseRankingList;
import torritec.com.easestock.model.dto.StockRules;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface EStockApi {
    /**
     * 设置头像
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("/member/setAvatar")
    Observable<CommonResult<SetAvatarInfo>> uploadAvatar(@Part("file\"; filename=\"avatar.jpg\"") RequestBody file);

    /**
     * 专家列表
     *
     * @param pageNumber
     * @param pageSize
     * @param sortType
     * @return
     */
    @GET("/expert/getExpertList")
    Observable<CommonResult<ExpertListInfo>> getExpertList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize,
                                                           @Query("sortType") int sortType);

    /**
     * 获取调仓历史
     *
     * @param pageNumber
     * @param pageSize
     * @param combinationId
     * @return
     */
    @GET("/combination/transferHistoryListAPP")
    Observable<CommonResult<TransferHistoryVO>> getTransferHistory(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize,
                                                                   @Query("combinationId") long combinationId);


    /**
     * 投票接口
     *
     * @param voteType
     * @param voteObjectId
     * @param ownerType    被投票的父节点id类型(通常为专家id)
     * @param ownerId      被投票的父节点id
     * @return
     */
    @FormUrlEncoded
    @POST("/forum/voteObjectWithOwner")
    Observable<VoidResult> voteObject(@Field("voteType") int voteType, @Field("voteObjectId") long voteObjectId,
                                      @Field("ownerType") int ownerType, @Field("ownerId") int ownerId);

    /**
     * 投票接口
     *
     * @param voteType
     * @param voteObjectId
     * @param ownerType    被投票的父节点id类型(通常为专家id)
     * @param ownerId      被投票的父节点id
     * @param voteValue
     * @return
     */
    @FormUrlEncoded
    @POST("/forum/voteObjectWithOwner")
    Observable<VoidResult> voteObjectWithValue(@Field("voteType") int voteType, @Field("voteObjectId") long voteObjectId,
                                               @Field("ownerType") int ownerType, @Field("ownerId") int ownerId,
                                               @Field("voteValue") String voteValue);

    /**
     * 根据股票id获取混合资讯列表
     *
     * @param stockId
     * @param pageNumber
     * @param pageSize
     * @param objectTypeList
     * @return
     */
    @GET("/info/getMixedInfoListByStockId")
    Observable<CommonResult<MixedInfoListInfo>> getMixedInfoByStock(@Query("stockId") String stockId, @Query("pageNumber") int pageNumber,
                                                                    @Query("pageSize") int pageSize, @Query("objectTypeList") String objectTypeList);

    /**
     * 上传设备platform和id
     *
     * @param deviceType
     * @param memberId
     * @param deviceId
     * @param sign
     */
    @FormUrlEncoded
    @POST("/member/setDeviceId")
    Observable<VoidResult> setMemberDeviceId(@Field("deviceType") int deviceType, @Field("memberId") long memberId,
                                             @Field("deviceId") String deviceId, @Field("sign") String sign);

    /**
     * 上传设备platform和id
     *
     * @param deviceType
     * @param deviceId
     */
    @FormUrlEncoded
    @POST("/member/setDeviceId")
    Observable<VoidResult> setDeviceId(@Field("deviceType") int deviceType, @Field("deviceId") String deviceId);

    /**
     * 设置推送
     *
     * @param pushSwitchId
     * @param moduleId
     * @param value
     */
    @FormUrlEncoded
    @POST("/memberPusher/updatePushSwitch")
    Observable<VoidResult> updatePushSwitch(@Field("pushSwitchId") long pushSwitchId, @Field("moduleId") String moduleId,
                                            @Field("value") long value);

    /**
     * 获取我的关注
     *
     * @param objectTypeList
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("/member/getMyFavoritesList")
    Observable<CommonResult<MyFavoritesListInfo>> getMyFavoritesList(@Query("objectTypeList") String objectTypeList, @Query("pageNumber") int pageNumber,
                                                                     @Query("pageSize") int pageSize);

    /**
     * 股票行情（日）
     *
     * @param stockId
     * @param adjust
     * @param pageNo
     * @param pageSize
     * @param needTech 是否获取日线指标 0-不获取,1-获取
     * @return
     */
    @GET("/stock/quoteDailyList")
    Observable<CommonResult<StockKLineListInfo>> getDailyQuoteList(@Query("stockId") String stockId, @Query("adjust") int adjust,
                                                                   @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("needTech") int needTech);


    /**
     * 行情（周）
     *
     * @param stockId
     * @param adjust
     * @param pageNo
     * @param pageSize
     * @param needTech 是否获取日线指标 0-不获取,1-获取
     * @return
     */
    @GET("/stock/quoteWeeklyList")
    Observable<CommonResult<StockKLineListInfo>> getWeeklyQuoteList(@Query("stockId") String stockId, @Query("adjust") int adjust,
                                                                    @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("needTech") int needTech);

    /**
     * 行情（月）
     *
     * @param stockId
     * @param adjust
     * @param pageNo
     * @param pageSize
     * @param needTech 是否获取日线指标 0-不获取,1-获取
     * @return
     */
    @GET("/stock/quoteMonthlyList")
    Observable<CommonResult<StockKLineListInfo>> getMonthlyQuoteList(@Query("stockId") String stockId, @Query("adjust") int adjust,
                                                                     @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("needTech") int needTech);

    /**
     * 设置用户昵称
     *
     * @param nickname
     * @return
     */
    @FormUrlEncoded
    @POST("/member/setNickname")
    Observable<VoidResult> setNickname(@Field("nickname") String nickname);


    /**
     * 获取大额异动
     *
     * @param type 0:购入（24）；1:卖出（25）；2:高开（15）；3:竞价拉升（21）；4:低开（16）；5:迅速跳水（22）；7:跌停封单（27）
     * @param date
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("/stock/getMonitorHugeAPP")
    Observable<CommonResult<MonitorHugeDto>> getMonitorHugeList(@Query("date") String date, @Query("pageNo") int pageNo,
                                                                @Query("pageSize") int pageSize, @Query("type") int type);

    /**
     * 获取大额异动的更新历史
     *
     * @param type
     * @return
     */
    @GET("/stock/getMonitorHugeHistoryAPP")
    Observable<CommonResult<MonitorHistory>> getMonitorHugeHistory(@Query("type") int type);

    /**
     * 获取大额资金明细接口
     *
     * @param date
     * @param pageNo
     * @param pageSize
     * @param type
     * @return
     */
    @GET("/stock/getMonitorFundsAPP")
    Observable<CommonResult<MonitorFundsDto>> getMonitorFundsList(@Query("date") String date, @Query("pageNo") int pageNo,
                                                                  @Query("pageSize") int pageSize, @Query("type") int type);

    /**
     * 获取大额资金的更新历史
     *
     * @param type
     * @return
     */
    @GET("/stock/getMonitorFundsHistoryAPP")
    Observable<CommonResult<MonitorHistory>> getMonitorFundsHistory(@Query("type") int type);

    /**
     * 获取我的自选股列表(游客调用)
     *
     * @param pageNo
     * @param pageSize
     * @param stockIdList
     * @return
     */
    @GET("/estockFront/myStock")
    Observable<CommonResult<MyStockInfo>> getMyStockList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("stockIdList") String stockIdList);

    /**
     * 获取我的自选股列表（登录用户用）
     *
     * @param pageNo
     * @param pageSize
     * @param stockIdList
     * @return
     */
    @GET("/estockFront/myStockLogined")
    Observable<CommonResult<MyStockInfo>> getMyStockListLoggedIn(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("stockIdList") String stockIdList);

    /**
     * 添加我的自选股
     *
     * @param stockId
     * @return
     */
    @FormUrlEncoded
    @POST("/member/addMyStock")
    Observable<VoidResult> addMyStock(@Field("stockId") String stockId);

    /**
     * 删除我的自选股
     *
     * @param stockId
     * @return
     */
    @FormUrlEncoded
    @POST("/member/deleteMyStock")
    Observable<VoidResult> deleteMyStock(@Field("stockId") String stockId);

    /**
     * 更新我的提醒
     *
     * @param stockId
     * @param alarmRules
     * @return
     */
    @FormUrlEncoded
    @POST("/member/updateMyStockAlarm")
    Observable<VoidResult> updateMyStockAlarm(@Field("stockId") String stockId, @Field("alarmRules") String alarmRules);

    /**
     * 获取我的消息
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("/estockFront/myMessage")
    Observable<CommonResult<MymessageInfo>> getMyMessage(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 首页
     *
     * @return
     */
    @GET("/estockFront/mainPage")
    Observable<CommonResult<MainPagerOverview>> getMainPageOverview();

    /**
     * 主题
     *
     * @return
     */
    @GET("/theme/getThemeListAPP")
    Observable<CommonResult<ThemeList>> getThemeList();

    /**
     * 资讯详情
     * @param infoId
     * @return
     */
    @GET("/info/getInfoDetailByInfoId")
    Observable<CommonResult<InfoDetailItem>> getInfoDetail(@Query("infoId") String infoId);

    /**
     * 获取推荐衍生topic和funds并集key接口
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("/themeFront/recommendItemList")
    Observable<CommonResult<RecommendItemListInfo>> getRecommendItemList(@Query("pageNo") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 我的参考列表
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("/member/getMyReferenceListAPP")
    Observable<CommonResult<MyReferenceListInfo>> getMyReferenceList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 获取大盘行情
     *
     * @return
     */
    @GET("/estockFront/market")
    Observable<CommonResult<MarketDto>> getMarket();

    /**
     * 获取大额资金流向
     *
     * @return
     */
    @GET("/estockFront/marketMonitorFunds")
    Observable<CommonResult<MarketMonitorFundsDto>> getMarketMonitorFunds();

    /**
     * 获取大额异动
     *
     * @return
     */
    @GET("/estockFront/marketMonitorHuge")
    Observable<CommonResult<MarketMonitorHugeDto>> getMarketMonitorHuge();

    /**
     * 焦点提示(查询焦点提示)
     *
     * @param controllerType 类型 (101:首页; 102:主题; 103:资讯; 104:行业)
     * @return
     */
    @GET("/resource/getTip")
    Observable<CommonResult<GetTipInfo>> getTip(@Query("controllerType") int controllerType);

    /**
     * 获取股票详情接口
     *
     * @param stockId 股票id
     * @return
     */
    @GET("/estockFront/stockDetail")
    Observable<CommonResult<StockDetailInfo>> getStockDetail(@Query("stockId") String stockId);

    /**
     * 获取股票详情衍生-题材
     *
     * @param stockId
     * @return
     */
    @GET("/estockFront/stockDetailResearch")
    Observable<CommonResult<StockDetailResearchInfo>> getStockDetailResearch(@Query("stockId") String stockId);

    /**
     * 获取热点题材
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("/topic/expressNewsTopicListAPP")
    Observable<CommonResult<ExpressNewsTopicInfo>> getExpressNewsTopicList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 获取股票详情衍生-个股
     *
     * @param pageNo
     * @param pageSize
     * @param stockId
     * @return
     */
    @GET("/estockFront/stockDetailRelate")
    Observable<CommonResult<StockDetailRelateInfo>> getStockDetailRelate(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                                         @Query("stockId") String stockId);

    /**
     * 获取我的消息（固定type）
     *
     * @param type
     * @param pageNumber
     * @param topicId
     * @return
     */
    @GET("/forum/getMyMessageListAPP")
    Observable<CommonResult<MyMessageListInfo>> getMyMessageList(@Query("type") String type, @Query("pageNumber") int pageNumber,
                                                                 @Query("pageSize") int topicId);

    /**
     * 大盘提醒
     *
     * @return
     */
    @GET("/estockFront/stockRulesBuy")
    Observable<CommonResult<StockRules>> getStockRulesBuy();

    /**
     * Sell-side companion of getStockRulesBuy. It hits /estockFront/stockRulesSell instead of
     * stockRulesBuy, takes no parameters and parses into the same StockRules type. Each
     * subscription therefore returns whatever rule list the server holds at that moment.
     */
    @GET("/estockFront/stockRulesSell")
    Observable<CommonResult<StockRules>> getStockRulesSell();

    /**
     * 获取设备id
     *
     * @param deviceId   设备id
     * @param deviceType Android buyer(android 买家版) = 501;Android seller（android卖家版）=502;Android estock（益股）=503;
     * @param src
     * @param memberId
     * @param sign
     */
    @FormUrlEncoded
    @POST("/member/setDeviceId")
    Observable<VoidResult> setDeviceIdWithMember(@Field("deviceId") String deviceId, @Field("deviceType") int deviceType, @Field("src") String src,
                                                 @Field("memberId") Long memberId, @Field("sign") String sign);

    /**
     * 首页大盘指数
     *
     * @param stockId
     * @return
     */
    @GET("/stockQuote/todayQuote")
    Observable<CommonResult<TodayQuoteInfo>> getTodayQuote(@Query("stockId") String stockId);

    /**
     * 首页大盘指数
     *
     * @param stockId
     * @return
     */
    @GET("/stock/stockQuotationInfoAPP")
    Observable<CommonResult<StockQuotationInfo>> getStockQuotationInfo(@Query("stockId") String stockId);

    /**
     * 获取推送开关列表
     *
     * @return
     */
    @GET("/memberPusher/generalPushSwitchList")
    Observable<CommonResult<MyPushSwitchListInfo>> getGeneralPushSwitchList();


    /**
     * 大盘监测列表
     *
     * @param type
     * @param itemId
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("/industry/getIndexRiseDetailAPP")
    Observable<CommonResult<IndexRiseDetail>> getIndexRiseDetail(@Query("type") int type, @Query("itemId") long itemId,
                                                                 @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 大盘强势排行
     *
     * @param type
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("/industry/getIndexRiseRankingListAPP")
    Observable<CommonResult<IndexRiseRankingList>> getIndexRiseRankingList(@Query("type") int type, @Query("pageNo") int pageNo,
                                                                           @Query("pageSize") int pageSize);

    /**
     * 个股强势排行
     *
     * @param type
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("/stock/getRiseRankingListAPP")
    Observable<CommonResult<RiseRankingList>> getRiseRankingList(@Query("type") int type, @Query("pageNo") int pageNo,
                                                                 @Query("pageSize") int pageSize);

    /**
     * 半日检测点个股强势排行
     *
     * @param date
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("/stock/getHardenRelatedStockListAPP")
    Observable<CommonResult<HardenRelatedStockList>> getHardenRelatedStockList(@Query("date") String date, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 半日检测点历史数据接口
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("/stock/getHardenStockHistory")
    Observable<CommonResult<HardenStockHistory>> getHardenStockHistory(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 个股飙升榜
     *
     * @return
     */
    @GET("/stock/getRiseRangeAPP")
    Observable<CommonResult<RiseRangeDto>> getRiseRangeSummary();

    /**
     * 更多强势
     *
     * @param rangeId
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("/stock/getRiseRangeAPP")
    Observable<CommonResult<RiseRangeDetailDto>> getRiseRangeDetail(@Query("rangeId") long rangeId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 规则触发历史
     *
     * @param pageNo
     * @param pageSize
     * @param rulesId
     * @return
     */
    @GET("/stock/getHitRulesHistoryAPP")
    Observable<CommonResult<HitRulesHistory>> getHitRulesHistory(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("rulesId") int rulesId);

    /**
     * 根据规则id，获取触发规则的个股列表
     *
     * @return
     */
    @GET("/stock/getHitRulesStockListAPP")
    Observable<CommonResult<HitRulesStockList>> getHitRulesStockList(@Query("date") String date, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("rulesId") int rulesId);

    /**
     * 获取一段时间内被触发提醒次数最多的股票
     *
     * @param date
     * @param emotion
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("/stock/getHitMostRulesStockListAPP")
    Observable<CommonResult<HitMostRulesStockList>> getHitMostRulesStockList(@Query("date") String date, @Query("emotion") String emotion,
                                                                             @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 根据情绪获取规则触发历史
     *
     * @param emotion
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("/stock/getHitRulesHistoryAPP")
    Observable<CommonResult<HitRulesHistory>> getHitRulesHistoryByEmotion(@Query("emotion") String emotion, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 热门公众号
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("/topic/channelListApp")
    Observable<CommonResult<MemberFollowChannelListInfo>> getChannelList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * 成分股
     *
     * @param channelId
     * @return
     */
    @GET("/topic/memberChannelStockList")
    Observable<CommonResult<MemberChannelStockListInfo>> getMemberChannelStockList(@Query("channelId") long channelId);

    /**
     * 添加我关注的公众号
     *
     * @param channelId
     * @return
     */
    @FormUrlEncoded
    @POST("/member/addFollowChannel")
    Observable<VoidResult> addFollowChannel(@Field("channelId") long channelId);

    /**
     * 删除我关注的公众号
     *
     * @param channelId
     * @return
     */
    @FormUrlEncoded
    @POST("/member/deleteFollowChannel")
    Observable<VoidResult> deleteFollowChannel(@Field("channelId") long channelId);

    /**
     * 我关注的公众号列表
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("/topic/memberFollowChannelList")
    Observable<CommonResult<MemberFollowChannelListInfo>> getFollowChannelList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 关注专家列表
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("/member/getFollowExpertInfoList")
    Observable<CommonResult<ExpertListInfo>> getFollowExpertInfoList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 关注专家的公众号列表
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("/topic/memberFollowExpertChannelTopicListAPP")
    Observable<CommonResult<MemberFollowChannelTopicListInfo>> getFollowExpertChannelTopicList(@Query("pageNo") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 公众号资讯详情
     *
     * @param channelId
     * @return
     */
    @GET("/topic/channelDetailApp")
    Observable<CommonResult<ChannelDetailInfo>> getChannelDetail(@Query("channelId") long channelId);

    /**
     * 添加自选股
     *
     * @param stockIdList
     * @return
     */
    @FormUrlEncoded
    @POST("/member/addMyStockBatch")
    Observable<VoidResult> addMyStockBatch(@Field("myStockList") String stockIdList);

    /**
     * 删除自选股
     *
     * @param stockIdList
     * @return
     */
    @FormUrlEncoded
    @POST("/member/deleteMyStockBatch")
    Observable<VoidResult> deleteMyStockBatch(@Field("myStockList") String stockIdList);

    /**
     * 自选股调整排序
     *
     * @param myStockList
     * @return
     */
    @FormUrlEncoded
    @POST("/member/setMyStockOrder")
    Observable<VoidResult> setMyStockOrder(@Field("myStockList") String myStockList);

    /**
     * 获取周报列表
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("/member/getWeeklyReportList")
    Observable<CommonResult<WeeklyReportListInfo>> getWeeklyReportList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 我的入场提交列表
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("/member/getMyCalendarEventChanceList")
    Observable<CommonResult<CalendarEventChanceListInfo>> getMyCalendarEventChanceList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 我的关注添加入场
     *
     * @param beginDate 交易日
     * @param endDate
     * @param title     事件标题
     * @param content   内容
     * @return
     */
    @FormUrlEncoded
    @POST("/member/addCalendarEventChance")
    Observable<VoidResult> addCalendarEventChance(@Field("beginDate") String beginDate, @Field("endDate") String endDate,
                                                  @Field("title") String title, @Field("content") String content);

    /**
     * 关注专家
     *
     * @param expertId
     * @return
     */
    @FormUrlEncoded
    @POST("/member/addFollowExpert")
    Observable<VoidResult> addFollowExpert(@Field("expertId") long expertId);

    /**
     * 关注公众号
     *
     * @param combinationId
     * @return
     */
    @FormUrlEncoded
    @POST("/member/addFollowCombination")
    Observable<VoidResult> addFollowCombination(@Field("combinationId") long combinationId);


    /**
     * 获取我关注的入场提交列表
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("/member/getMyInvestChanceList")
    Observable<CommonResult<MyInvestChanceListInfo>> getMyInvestChanceList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 添加我关注的入场的邮件
     *
     * @param title   事件标题
     * @param content 内容
     * @return
     */
    @FormUrlEncoded
    @POST("/member/addInvestChance")
    Observable<VoidResult> addInvestChance(@Field("title") String title, @Field("content") String content);

    /**
     * 获取公众号自选股
     *
     * @param combinationId
     * @return
     */
    @GET("/combination/combinationDetailReAPP")
    Observable<CommonResult<CombinationDetail>> getCombinationDetail(@Query("combinationId") long combinationId);


    /**
     * 获取公众号内容
     *
     * @param combinationId
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("/topic/combinationTopicListReAPP")
    Observable<CommonResult<CombinationTopicListInfo>> getCombinationTopicList(@Query("combinationId") long combinationId, @Query("pageNumber") int pageNumber,
                                                                               @Query("pageSize") int pageSize);

    /**
     * 公众号列表
     *
     * @param orderBy
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("/combination/combinationListReAPP")
    Observable<CommonResult<CombinationInfo>> getCombinationList(@Query("orderBy") String orderBy, @Query("pageNo") Integer pageNo,
                                                                 @Query("pageSize") Integer pageSize);

    /**
     * 公众号列表
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("/combination/memberCombinationList")
    Observable<CommonResult<CombinationInfo>> getMemberCombinationList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 删除我的关注
     *
     * @param combinationId
     * @return
     */
    @FormUrlEncoded
    @POST("/member/deleteFollowCombination")
    Observable<VoidResult> deleteFollowCombination(@Field("combinationId") long combinationId);

    /**
     * 删除我的关注
     *
     * @param expertId
     * @return
     */
    @FormUrlEncoded
    @POST("/member/deleteFollowExpert")
    Observable<VoidResult> deleteFollowExpert(@Field("expertId") long expertId);

    /**
     * 添加我的关注
     *
     * @param objectId
     * @param objectType
     * @return
     */
    @FormUrlEncoded
    @POST("/member/addMyFavorites")
    Observable<VoidResult> addMyFavorites(@Field("objectId") long objectId, @Field("objectType") int objectType);

    /**
     * 删除我关注的
     *
     * @param objectId
     * @param objectType
     * @return
     */
    @FormUrlEncoded
    @POST("/member/deleteMyFavorites")
    Observable<VoidResult> deleteMyFavorites(@Field("objectId") long objectId, @Field("objectType") int objectType);

    /**
     * 获取分享的主题详情
     *
     * @param topicId
     * @param pageNo
     * @param pageSize
     * @param fromPush
     * @param isParseLink
     * @return
     */
    @GET("/topic/topicDetailReAPP")
    Observable<CommonResult<TopicDetailInfo>> getTopicDetail(@Query("topicId") long topicId, @Query("pageNo") int pageNo,
                                                             @Query("pageSize") int pageSize, @Query("fromPush") boolean fromPush,
                                                             @Query("isParseLink") int isParseLink);

    /**
     * 添加话题评论
     *
     * @param topicId
     * @param content
     * @param referenceType
     * @param reference
     * @return
     */
    @FormUrlEncoded
    @POST("/topic/addComment")
    Observable<VoidResult> addTopicComment(@Field("topicId") long topicId, @Field("content") String content, @Field("referenceType") int referenceType,
                                           @Field("reference") String reference);

    /**
     * 最新入场
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("/topic/latestCalendarEventListReAPP")
    Observable<CommonResult<CalendarEventListResultInfo>> getLatestCalendarEventList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 专家观点(专家列表)
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("/topic/recommendExpertTopicList")
    Observable<CommonResult<TopicListInfo>> getRecommendExpertTopicList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 投资列表
     *
     * @param needRecommend
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("/topic/investListReAPP")
    Observable<CommonResult<InvestListInfo>> getInvestList(@Query("needRecommend") boolean needRecommend, @Query("pageNo") int pageNo,
                                                           @Query("pageSize") int pageSize);

    /**
     * 按标签获取投资列表
     *
     * @param needRecommend
     * @param tag
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("/topic/investListReAPP")
    Observable<CommonResult<InvestListInfo>> getInvestListByTag(@Query("needRecommend") boolean needRecommend, @Query("tag") String tag,
                                                                @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取公告列表（分页）
     *
     * @param chatroomId
     * @param beforeId
     * @return
     */
    @GET("/chatroom/announcementList")
    Observable<CommonResult<AnnouncementListVO>> getAnnouncementList(@Query("chatroomId") long chatroomId, @Query("beforeId") Long beforeId);

    /**
     * 添加公告
     *
     * @param chatroomId
     * @param referenceType
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("/chatroom/addAnnouncement")
    @RequireLogin
    Observable<VoidResult> addChatroomAnnouncement(@Field("chatroomId") long chatroomId, @Field("referenceType") int referenceType, @Field("content") String content);

    /**
     * 删除公告
     *
     * @param chatroomId
     * @param announcementId
     * @return
     */
    @FormUrlEncoded
    @POST("/chatroom/deleteAnnouncement")
    @RequireLogin
    Observable<VoidResult> deleteChatroomAnnouncement(@Field("chatroomId") long chatroomId, @Field("announcementId") long announcementId);

    /**
     * 加入聊天室黑名单
     *
     * @param chatroomId
     * @param expertId
     * @param nickname
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/chatroom/addToBlackList")
    @RequireLogin
    Observable<VoidResult> addChatroomToBlackList(@Field("chatroomId") long chatroomId, @Field("expertId") long expertId,
                                                  @Field("nickname") String nickname, @Field("type") int type);

    /**
     * 聊天室简单信息
     *
     * @param chatroomId
     * @return
     */
    @GET("/chatroom/chatroomInfo")
    Observable<CommonResult<ChatRoomVO>> getChatroomInfo(@Query("chatroomId") long chatroomId);

    /**
     * 聊天列表（分页）
     *
     * @param chatroomId
     * @param readOwner
     * @param src
     * @param beforeId
     * @param afterId
     * @return
     */
    @GET("/chatroom/chatListAPP")
    Observable<CommonResult<ChatListVO>> getChatList(@Query("chatroomId") long chatroomId, @Query("readOwner") Integer readOwner,
                                                     @Query("src") String src, @Query("beforeId") Long beforeId, @Query("afterId") Long afterId);

    /**
     * 我的聊天室
     *
     * @return
     */
    @GET("/chatroom/memberChatroomList")
    Observable<CommonResult<MemberChatroomList>> getMemberChatroomList();

    /**
     * 推荐聊天室
     *
     * @return
     */
    @GET("/chatroom/recommendChatroomListAPP")
    Observable<CommonResult<ChatroomListInfo>> getRecommendChatroomList();

    /**
     * 添加聊天记录
     *
     * @param chatroomId
     * @param referenceType
     * @param content
     * @param reference
     * @return
     */
    @FormUrlEncoded
    @POST("/chatroom/addChat")
    @RequireLogin
    Observable<CommonResult<ChatListVO>> addChatMessage(@Field("chatroomId") long chatroomId, @Field("referenceType") int referenceType,
                                                        @Field("content") String content, @Field("reference") String reference);

    /**
     * 上传图片聊天记录
     *
     * @param chatroomId
     * @param referenceType
     * @param reference
     * @param picture
     * @return
     */
    @Multipart
    @POST("/chatroom/addChat")
    @RequireLogin
    Observable<CommonResult<ChatListVO>> addChatWithAttachment(@Query("chatroomId") long chatroomId, @Query("referenceType") int referenceType,
                                                               @Query("reference") String reference, @Part MultipartBody.Part picture);

    /**
     * 删除聊天记录
     *
     * @param chatroomId
     * @param chatId
     * @return
     */
    @FormUrlEncoded
    @POST("/chatroom/deleteChat")
    @RequireLogin
    Observable<VoidResult> deleteChat(@Field("chatroomId") long chatroomId, @Field("chatId") long chatId);

    /**
     * 获取我的通知
     *
     * @return
     */
    @GET("/forum/getMyNotificationAPP")
    @RequireLogin
    Observable<CommonResult<MyNotificationAppVO>> getMyNotification();

    /**
     * 日历查询详细接口
     *
     * @param beginDate
     * @param endDate
     * @return
     */
    @GET("/topic/calendarEventListReAPP")
    Observable<CommonResult<CalendarEventListResultInfo>> getCalendarEventList(@Query("beginDate") String beginDate, @Query("endDate") String endDate);

    /**
     * 日历查询接口
     *
     * @param beginDate
     * @param endDate
     * @return
     */
    @GET("/topic/calendarEventDateCountByEventTag")
    Observable<CommonResult<Map<String, Integer>>> getCalendarEventCountByTag(@Query("beginDate") String beginDate, @Query("endDate") String endDate);

    /**
     * 专家观点列表
     *
     * @param expertId
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("/topic/expertTopicListReAPP")
    Observable<CommonResult<ExpertTopicListReAPPInfo>> getExpertTopicList(@Query("expertId") long expertId, @Query("pageNumber") int pageNumber,
                                                                          @Query("pageSize") int pageSize);

    /**
     * 获取专家详情
     *
     * @param combinationId
     * @return
     */
    @GET("/expert/getExpert")
    Observable<CommonResult<ExpertDetailInfo>> getExpert(@Query("expertId") long combinationId);

    /**
     * 根据专家id获取专家信息
     *
     * @param expertIdList
     * @return
     */
    @GET("/expert/getExpertBatchAPP")
    Observable<CommonResult<ExpertBatchDto>> getExpertBatch(@Query("expertIdList") String expertIdList);

    /**
     * 根据用户id获取用户信息
     *
     * @param memberIdList
     * @return
     */
    @GET("/member/getMemberBatchAPP")
    Observable<CommonResult<MemberBatchDto>> getMemberBatch(@Query("memberIdList") String memberIdList);

    /**
     * 直播间PK详情
     *
     * @param liveroomId
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("/topic/liveroomDetailReAPP")
    Observable<CommonResult<PKroomDetailInfo>> getLiveroomDetail(@Query("liveroomId") long liveroomId, @Query("pageNumber") int pageNumber,
                                                                 @Query("pageSize") int pageSize);

    /**
     * 获取最新版本
     *
     * @return
     */
    @GET("/common/getAndroidVersion")
    Observable<CommonResult<AndroidVersionInfo>> getAndroidVersion();

    /**
     * 获取最新版本
     *
     * @return
     */
    @GET("/common/getAndroidUpdateVersion")
    Observable<CommonResult<UpdateInfo>> getAndroidUpdateVersion();

    /**
     * 提醒更新版本
     *
     * @return
     */
    @GET("/common/getAndroidRemindVersion")
    Observable<CommonResult<UpdateInfo>> getAndroidRemindVersion();

    /**
     * 搜索个股
     *
     * @param q
     * @return
     */
    @GET("/stock/getSuggest")
    Observable<CommonResult<SearchStockListAPPInfo>> getSuggestStock(@Query("q") String q);


    /**
     * 搜索多类型
     *
     * @param keyword
     * @return
     */
    @GET("/themeFront/themeFrontSearch")
    Observable<CommonResult<SearchGlobalListAPPInfo>> searchGlobal(@Query("keyword") String keyword);

    /**
     * 搜索公开话题
     *
     * @param keyword
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @GET("/topic/searchTopicList")
    Observable<CommonResult<TopicListInfo>> searchTopicList(@Query("keyword") String keyword, @Query("pageNumber") int pageNumber,
                                                            @Query("pageSize") int pageSize);

    /**
     * 搜索专家
     *
     * @param keyword
     * @return
     */
    @GET("/expert/searchExpert")
    Observable<CommonResult<ExpertListInfo>> searchExpert(@Query("keyword") String keyword);

    /**
     * 搜索名称
     *
     * @param type    类型（1-专家；2-公开群）
     * @param keyword
     * @return
     */
    @GET("/chatroom/search")
    Observable<CommonResult<SearchResult>> searchChatroom(@Query("type") int type, @Query("keyword") String keyword);
}
