/*
 * Exposes the remote calls of EStockApi as public methods that return RxJava Observables. Each
 * method takes the raw Observable from the inherited apiService and hands it to the base class's
 * postProcess, so every result goes through that shared step before callers see it. The
 * constructor gives the base the server, environment, HTTP client, auth domain, session store,
 * network helper and EStockApi.class, and postProcess and apiService come from that base. Methods
 * hold no state and only forward their arguments in the order received. Their one choice is the
 * boolean passed to postProcess: true for the notification fetch and six chatroom write calls,
 * false for every other call.
 */
package torritec.com.easestock.api;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import torritec.com.easestock.session.AuthDomain;
import torritec.com.easestock.environment.Environment;
import torritec.com.easestock.environment.Server;
import torritec.com.easestock.helper.NetworkHelper;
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
import torritec.com.easestock.network.EStockApiPostProcessing;
import torritec.com.easestock.session.UserSessionDao;

import rx.Observable;

/**
 * Binds the generic post-processing base to EStockApi, so apiService has the EStockApi methods
 * that each wrapper below calls by name.
 */
public class ProcessedEStockApi extends EStockApiPostProcessing<EStockApi> {

    /**
     * All six collaborators go straight to the base class, and nothing is kept here, so any change
     * to how requests are built or sessions are read belongs in the base.
     */
    public ProcessedEStockApi(Server server, Environment environment, OkHttpClient okHttpClient,
                              AuthDomain authDomain, UserSessionDao sessionDao, NetworkHelper networkHelper) {
        // Passing EStockApi.class is what gives the base the interface type to work with; it has
        // to match the generic argument in the extends clause.
        super(server, environment, okHttpClient, authDomain, sessionDao, networkHelper, EStockApi.class);
    }

    /**
     * Despite its name, this only fetches the recommended chatroom list and checks no local
     * session itself.
     */
    public Observable<ChatroomListInfo> hasLocalSession() {
        return super.postProcess(apiService.getRecommendChatroomList(), false);
    }

    /**
     * lastId, page and size go to getMyFavoritesList unchanged and in that order; paging rules are
     * left to the server.
     */
    public Observable<MyFavoritesListInfo> getMyFavorites(String lastId, int page, int size) {
        return super.postProcess(apiService.getMyFavoritesList(lastId, page, size), false);
    }

    public Observable<ExpertDetailInfo> getExpertDetail(long expertId) {
        return super.postProcess(apiService.getExpert(expertId), false);
    }

    /**
     * Takes no arguments and returns the whole rise-range summary; use getRiseRangeDetail for one
     * range type paged by page and size.
     */
    public Observable<RiseRangeDto> getRiseRangeSummary() {
        return super.postProcess(apiService.getRiseRangeSummary(), false);
    }

    public Observable<RiseRangeDetailDto> getRiseRangeDetail(long type, int page, int size) {
        return super.postProcess(apiService.getRiseRangeDetail(type, page, size), false);
    }

    public Observable<MainPagerOverview> getMainPageOverview() {
        return super.postProcess(apiService.getMainPageOverview(), false);
    }

    public Observable<MarketMonitorHugeDto> getMarketMonitorHuge() {
        return super.postProcess(apiService.getMarketMonitorHuge(), false);
    }

    /**
     * start, type, page and size reach getMonitorHugeList in the same order; getMonitorFunds below
     * has the same signature but calls the funds list instead.
     */
    public Observable<MonitorHugeDto> getMonitorHuge(String start, int type, int page, int size) {
        return super.postProcess(apiService.getMonitorHugeList(start, type, page, size), false);
    }

    public Observable<MarketMonitorFundsDto> getMarketMonitorFunds() {
        return super.postProcess(apiService.getMarketMonitorFunds(), false);
    }

    public Observable<MonitorFundsDto> getMonitorFunds(String start, int type, int page, int size) {
        return super.postProcess(apiService.getMonitorFundsList(start, type, page, size), false);
    }

    public Observable<ExpressNewsTopicInfo> getExpressNewsTopic(int type, int page) {
        return super.postProcess(apiService.getExpressNewsTopicList(type, page), false);
    }

    /**
     * The ByTag request takes a String page argument plus two ints, unlike getInvestList below,
     * where the second argument is an int.
     */
    public Observable<InvestListInfo> getInvestListByFilter(boolean tag, String pageArg, int pageNum, int totalPages) {
        return super.postProcess(apiService.getInvestListByTag(tag, pageArg, pageNum, totalPages), false);
    }

    public Observable<InvestListInfo> getInvestList(boolean tag, int pageArg, int pageNum) {
        return super.postProcess(apiService.getInvestList(tag, pageArg, pageNum), false);
    }

    /**
     * type and pageArg are passed as strings to getCalendarEventList; getCalendarEvents below
     * calls the latest-events list with numeric paging instead.
     */
    public Observable<CalendarEventListResultInfo> getCalendarEventsByRange(String type, String pageArg) {
        return super.postProcess(apiService.getCalendarEventList(type, pageArg), false);
    }

    public Observable<CalendarEventListResultInfo> getCalendarEvents(int pageNum, int pageSize) {
        return super.postProcess(apiService.getLatestCalendarEventList(pageNum, pageSize), false);
    }

    /**
     * Arguments reach getTopicDetail in declaration order (topicId, sortType, pageNum, tag,
     * pageSize), so callers must keep the boolean between pageNum and pageSize.
     */
    public Observable<TopicDetailInfo> getTopicDetail(long topicId, int sortType, int pageNum, boolean tag, int pageSize) {
        return super.postProcess(apiService.getTopicDetail(topicId, sortType, pageNum, tag, pageSize), false);
    }

    /**
     * itemList is passed as a single String, so any joining of several ids into it has to happen
     * before the call.
     */
    public Observable<MemberBatchDto> getMemberBatch(String itemList) {
        return super.postProcess(apiService.getMemberBatch(itemList), false);
    }

    public Observable<ExpertBatchDto> getExpertBatch(String itemList) {
        return super.postProcess(apiService.getExpertBatch(itemList), false);
    }

    public Observable<MarketDto> getMarket() {
        return super.postProcess(apiService.getMarket(), false);
    }

    /**
     * Fetches the recommended expert topic list, not a general topic list; the name hides which
     * endpoint is used.
     */
    public Observable<TopicListInfo> getTopicList(int pageNum, int pageSize) {
        return super.postProcess(apiService.getRecommendExpertTopicList(pageNum, pageSize), false);
    }

    /**
     * context and refCount are boxed Integers, so callers can pass null, and that null is
     * forwarded to getCombinationList without change.
     */
    public Observable<CombinationInfo> getCombinationInfo(String lastId, Integer context, Integer refCount) {
        return super.postProcess(apiService.getCombinationList(lastId, context, refCount), false);
    }

    public Observable<CombinationTopicListInfo> getCombinationTopics(long combinationId, int pageNum, int pageSize) {
        return super.postProcess(apiService.getCombinationTopicList(combinationId, pageNum, pageSize), false);
    }

    /**
     * Calls getLiveroomDetail, so this PK room view is built from the live-room detail endpoint,
     * paged by lastId and afterId.
     */
    public Observable<PKroomDetailInfo> getPkRoomDetail(long roomId, int lastId, int afterId) {
        return super.postProcess(apiService.getLiveroomDetail(roomId, lastId, afterId), false);
    }

    /**
     * Returns the huge-order monitor history, while getMonitorHistoryByType below returns the
     * funds monitor history; both take the same int and give the same type.
     */
    public Observable<MonitorHistory> getMonitorHistory(int monitorType) {
        return super.postProcess(apiService.getMonitorHugeHistory(monitorType), false);
    }

    public Observable<MonitorHistory> getMonitorHistoryByType(int monitorType) {
        return super.postProcess(apiService.getMonitorFundsHistory(monitorType), false);
    }

    /**
     * Returns a map from tag to count, built from getCalendarEventCountByTag, with eventType and
     * timeRange passed in that order.
     */
    public Observable<Map<String, Integer>> getStatusCounts(String eventType, String timeRange) {
        return super.postProcess(apiService.getCalendarEventCountByTag(eventType, timeRange), false);
    }

    public Observable<HardenRelatedStockList> getHardenRelatedStocks(String code, int page, int size) {
        return super.postProcess(apiService.getHardenRelatedStockList(code, page, size), false);
    }

    /**
     * status comes before historyId here, matching the order getHardenStockHistory expects.
     */
    public Observable<HardenStockHistory> getHardenStockHistory(int status, int historyId) {
        return super.postProcess(apiService.getHardenStockHistory(status, historyId), false);
    }

    /**
     * Pages the member's own combinations via getMemberCombinationList and returns the same
     * CombinationInfo type as getCombinationInfo.
     */
    public Observable<CombinationInfo> getCombinationInfoPage(int pageNumber, int pageSize) {
        return super.postProcess(apiService.getMemberCombinationList(pageNumber, pageSize), false);
    }

    public Observable<ExpertTopicListReAPPInfo> getExpertTopicList(long expertId, int pageNum, int pageSize) {
        return super.postProcess(apiService.getExpertTopicList(expertId, pageNum, pageSize), false);
    }

    /**
     * query is sent as is; no trimming or empty-string check happens here, so an empty query still
     * makes a request.
     */
    public Observable<SearchGlobalListAPPInfo> searchGlobal(String query) {
        return super.postProcess(apiService.searchGlobal(query), false);
    }

    public Observable<CombinationDetail> getCombinationDetail(long combinationId) {
        return super.postProcess(apiService.getCombinationDetail(combinationId), false);
    }

    /**
     * startIndex and endIndex come before the combination id, matching getTransferHistory's
     * parameter order.
     */
    public Observable<TransferHistoryVO> getTransferHistory(int startIndex, int endIndex, long id) {
        return super.postProcess(apiService.getTransferHistory(startIndex, endIndex, id), false);
    }

    public Observable<ChannelDetailInfo> getChannelDetail(long channelId) {
        return super.postProcess(apiService.getChannelDetail(channelId), false);
    }

    /**
     * Uses getSuggestStock, so the result is the stock suggestion list for the query.
     */
    public Observable<SearchStockListAPPInfo> searchStocks(String query) {
        return super.postProcess(apiService.getSuggestStock(query), false);
    }

    /**
     * Runs the expert search for query; getExpertListPaged below returns the same type from the
     * paged expert list.
     */
    public Observable<ExpertListInfo> getExpertList(String query) {
        return super.postProcess(apiService.searchExpert(query), false);
    }

    public Observable<TopicListInfo> getTopicListByKeyword(String keyword, int page, int size) {
        return super.postProcess(apiService.searchTopicList(keyword, page, size), false);
    }

    public Observable<StockDetailInfo> getStockDetail(String code) {
        return super.postProcess(apiService.getStockDetail(code), false);
    }

    /**
     * code is the last argument here, unlike most stock calls in this class, which take it first;
     * it must not be swapped with page or size.
     */
    public Observable<StockDetailRelateInfo> getStockDetailRelate(int page, int size, String code) {
        return super.postProcess(apiService.getStockDetailRelate(page, size, code), false);
    }

    /**
     * Returns the buy-side rule set from getStockRulesBuy; getStockRulesSummary below returns the
     * sell-side set in the same StockRules type.
     */
    public Observable<StockRules> getStockRules() {
        return super.postProcess(apiService.getStockRulesBuy(), false);
    }

    public Observable<StockRules> getStockRulesSummary() {
        return super.postProcess(apiService.getStockRulesSell(), false);
    }

    public Observable<StockQuotationInfo> getStockQuotation(String itemList) {
        return super.postProcess(apiService.getStockQuotationInfo(itemList), false);
    }

    /**
     * getMyStocks and getMyStocksByStatus share a signature, but the second calls the logged-in
     * stock list, so pick by whether the member session applies.
     */
    public Observable<MyStockInfo> getMyStocks(int page, int size, String type) {
        return super.postProcess(apiService.getMyStockList(page, size, type), false);
    }

    public Observable<MyStockInfo> getMyStocksByStatus(int page, int size, String status) {
        return super.postProcess(apiService.getMyStockListLoggedIn(page, size, status), false);
    }

    public Observable<StockDetailResearchInfo> getStockResearch(String code) {
        return super.postProcess(apiService.getStockDetailResearch(code), false);
    }

    /**
     * code, page, size and category go to getMixedInfoByStock in that order, with category as a
     * String filter.
     */
    public Observable<MixedInfoListInfo> getMixedInfoList(String code, int page, int size, String category) {
        return super.postProcess(apiService.getMixedInfoByStock(code, page, size, category), false);
    }

    public Observable<InfoDetailItem> getInfoDetail(String infoId) {
        return super.postProcess(apiService.getInfoDetail(infoId), false);
    }

    /**
     * Requests daily quotes; the ByPeriod and ByRange variants below take the same five ints and
     * code but call the weekly and monthly quote lists.
     */
    public Observable<StockKLineListInfo> getStockKLine(String code, int count, int chartType, int period, int intervalSec) {
        return super.postProcess(apiService.getDailyQuoteList(code, count, chartType, period, intervalSec), false);
    }

    /**
     * Same arguments as getStockKLine, forwarded in the same order to getWeeklyQuoteList.
     */
    public Observable<StockKLineListInfo> getStockKLineByPeriod(String code, int count, int chartType, int period, int intervalSec) {
        return super.postProcess(apiService.getWeeklyQuoteList(code, count, chartType, period, intervalSec), false);
    }

    /**
     * Same arguments again, forwarded to getMonthlyQuoteList.
     */
    public Observable<StockKLineListInfo> getStockKLineByRange(String code, int count, int chartType, int period, int intervalSec) {
        return super.postProcess(apiService.getMonthlyQuoteList(code, count, chartType, period, intervalSec), false);
    }

    public Observable<MemberFollowChannelTopicListInfo> getFollowChannelTopics(int page, int size) {
        return super.postProcess(apiService.getFollowExpertChannelTopicList(page, size), false);
    }

    /**
     * getFollowChannels and getFollowChannelsPage take the same (channelId, mode) pair, but call
     * getFollowChannelList and getChannelList respectively.
     */
    public Observable<MemberFollowChannelListInfo> getFollowChannels(int channelId, int mode) {
        return super.postProcess(apiService.getFollowChannelList(channelId, mode), false);
    }

    public Observable<MemberFollowChannelListInfo> getFollowChannelsPage(int channelId, int mode) {
        return super.postProcess(apiService.getChannelList(channelId, mode), false);
    }

    public Observable<MemberChannelStockListInfo> getChannelStocks(long channelId) {
        return super.postProcess(apiService.getMemberChannelStockList(channelId), false);
    }

    public Observable<GetTipInfo> getTip(int sectionId) {
        return super.postProcess(apiService.getTip(sectionId), false);
    }

    public Observable<RecommendItemListInfo> getRecommendItems(int categoryId, int tagId) {
        return super.postProcess(apiService.getRecommendItemList(categoryId, tagId), false);
    }

    /**
     * Calls getFollowExpertInfoList with first and last, so the result is the followed-expert
     * list, not a ranking.
     */
    public Observable<ExpertListInfo> getRecommendedExperts(int first, int last) {
        return super.postProcess(apiService.getFollowExpertInfoList(first, last), false);
    }

    /**
     * first, count and offset are forwarded in that order to getExpertList.
     */
    public Observable<ExpertListInfo> getExpertListPaged(int first, int count, int offset) {
        return super.postProcess(apiService.getExpertList(first, count, offset), false);
    }

    public Observable<CalendarEventChanceListInfo> getCalendarEventChances(int first, int last) {
        return super.postProcess(apiService.getMyCalendarEventChanceList(first, last), false);
    }

    public Observable<MyPushSwitchListInfo> getPushSwitches() {
        return super.postProcess(apiService.getGeneralPushSwitchList(), false);
    }

    public Observable<MyInvestChanceListInfo> getMyInvestChances(int first, int last) {
        return super.postProcess(apiService.getMyInvestChanceList(first, last), false);
    }

    /**
     * getMyMessage takes two ints and returns a single MymessageInfo; getMyMessages below pages
     * the full list by lastId, page and size.
     */
    public Observable<MymessageInfo> getMyMessage(int first, int last) {
        return super.postProcess(apiService.getMyMessage(first, last), false);
    }

    public Observable<MyMessageListInfo> getMyMessages(String lastId, int page, int size) {
        return super.postProcess(apiService.getMyMessageList(lastId, page, size), false);
    }

    public Observable<MyReferenceListInfo> getMyReferences(int page, int size) {
        return super.postProcess(apiService.getMyReferenceList(page, size), false);
    }

    public Observable<HitRulesStockList> getHitRulesStocks(String code, int page, int size, int status) {
        return super.postProcess(apiService.getHitRulesStockList(code, page, size, status), false);
    }

    /**
     * page, size and pageNum are three separate ints passed in that order; they are forwarded
     * unchecked.
     */
    public Observable<HitRulesHistory> getHitRulesHistory(int page, int size, int pageNum) {
        return super.postProcess(apiService.getHitRulesHistory(page, size, pageNum), false);
    }

    public Observable<HitMostRulesStockList> getHitMostRulesStocks(String start, String end, int page, int size) {
        return super.postProcess(apiService.getHitMostRulesStockList(start, end, page, size), false);
    }

    public Observable<WeeklyReportListInfo> getWeeklyReports(int first, int last) {
        return super.postProcess(apiService.getWeeklyReportList(first, last), false);
    }

    /**
     * Uses the emotion-based hit-rules history for one stock code, giving the same HitRulesHistory
     * type as the paged call above.
     */
    public Observable<HitRulesHistory> getHitRulesHistoryByStock(String code, int page, int size) {
        return super.postProcess(apiService.getHitRulesHistoryByEmotion(code, page, size), false);
    }

    public Observable<IndexRiseRankingList> getIndexRiseRanking(int page, int size, int type) {
        return super.postProcess(apiService.getIndexRiseRankingList(page, size, type), false);
    }

    /**
     * type comes first and id second here, unlike getIndexRiseRanking, which takes page, size,
     * type.
     */
    public Observable<IndexRiseDetail> getIndexRiseDetail(int type, long id, int page, int size) {
        return super.postProcess(apiService.getIndexRiseDetail(type, id, page, size), false);
    }

    public Observable<RiseRankingList> getRiseRanking(int page, int size, int type) {
        return super.postProcess(apiService.getRiseRankingList(page, size, type), false);
    }

    /**
     * The notification fetch is the one read call here that passes true to postProcess; every
     * other read call passes false.
     */
    public Observable<MyNotificationAppVO> getMyNotification() {
        return super.postProcess(apiService.getMyNotification(), true);
    }

    public Observable<MemberChatroomList> getMemberChatrooms() {
        return super.postProcess(apiService.getMemberChatroomList(), false);
    }

    /**
     * startIndex, filter and sort are boxed, so nulls are allowed and go to getChatList unchanged.
     */
    public Observable<ChatListVO> getChatList(long roomId, Integer startIndex, String token, Long filter, Long sort) {
        return super.postProcess(apiService.getChatList(roomId, startIndex, token, filter, sort), false);
    }

    /**
     * Calls searchChatroom with a page number and a channel id string.
     */
    public Observable<SearchResult> search(int page, String channelId) {
        return super.postProcess(apiService.searchChatroom(page, channelId), false);
    }

    public Observable<TodayQuoteInfo> getTodayQuote(String itemList) {
        return super.postProcess(apiService.getTodayQuote(itemList), false);
    }

    public Observable<ThemeList> getThemes() {
        return super.postProcess(apiService.getThemeList(), false);
    }

    /**
     * Three version calls: this one uses the Android update version, getAndroidVersion returns
     * version info, and getUpdateInfoLatest uses the remind version while reusing the UpdateInfo
     * type.
     */
    public Observable<UpdateInfo> getUpdateInfo() {
        return super.postProcess(apiService.getAndroidUpdateVersion(), false);
    }

    public Observable<AndroidVersionInfo> getAndroidVersion() {
        return super.postProcess(apiService.getAndroidVersion(), false);
    }

    public Observable<UpdateInfo> getUpdateInfoLatest() {
        return super.postProcess(apiService.getAndroidRemindVersion(), false);
    }

    public Observable<ChatRoomVO> getChatRoom(long id) {
        return super.postProcess(apiService.getChatroomInfo(id), false);
    }

    /**
     * start is a boxed Long, so a null start is forwarded to getAnnouncementList as is.
     */
    public Observable<AnnouncementListVO> getAnnouncements(long id, Long start) {
        return super.postProcess(apiService.getAnnouncementList(id, start), false);
    }

    /**
     * Adds a favorite through addMyFavorites; the Void result carries no body, so callers can only
     * watch for completion or error.
     */
    public Observable<Void> submitIdAndCode(long id, int code) {
        return super.postProcess(apiService.addMyFavorites(id, code), false);
    }

    /**
     * Inverse of submitIdAndCode, with the same (id, code) pair forwarded to deleteMyFavorites.
     */
    public Observable<Void> removeIdAndCode(long id, int code) {
        return super.postProcess(apiService.deleteMyFavorites(id, code), false);
    }

    /**
     * Registers the device with setMemberDeviceId; the four arguments keep their order of type,
     * id, push token and device type.
     */
    public Observable<Void> submitRecord(int type, long id, String pushToken, String deviceType) {
        return super.postProcess(apiService.setMemberDeviceId(type, id, pushToken, deviceType), false);
    }

    public Observable<Void> submitTextById(int id, String text) {
        return super.postProcess(apiService.setDeviceId(id, text), false);
    }

    /**
     * text is sent to setNickname as the new nickname.
     */
    public Observable<Void> submitKeyAction(String text) {
        return super.postProcess(apiService.setNickname(text), false);
    }

    /**
     * The caller must build the RequestBody, including its content type, before calling; this
     * method only forwards it to uploadAvatar.
     */
    public Observable<SetAvatarInfo> uploadAvatar(RequestBody body) {
        return super.postProcess(apiService.uploadAvatar(body), false);
    }

    /**
     * Follows a combination by id; deleteById below removes the same follow.
     */
    public Observable<Void> submitIdAction(long id) {
        return super.postProcess(apiService.addFollowCombination(id), false);
    }

    public Observable<Void> deleteById(long id) {
        return super.postProcess(apiService.deleteFollowCombination(id), false);
    }

    /**
     * The Alt and Other pair follows and unfollows an expert by id.
     */
    public Observable<Void> submitIdActionAlt(long id) {
        return super.postProcess(apiService.addFollowExpert(id), false);
    }

    public Observable<Void> submitIdActionOther(long id) {
        return super.postProcess(apiService.deleteFollowExpert(id), false);
    }

    /**
     * The Third and Fourth pair follows and unfollows a channel by id.
     */
    public Observable<Void> submitIdActionThird(long id) {
        return super.postProcess(apiService.addFollowChannel(id), false);
    }

    public Observable<Void> submitIdActionFourth(long id) {
        return super.postProcess(apiService.deleteFollowChannel(id), false);
    }

    /**
     * Adds one stock by code to the member's list; submitKeyActionOther removes it.
     */
    public Observable<Void> submitKeyActionAlt(String code) {
        return super.postProcess(apiService.addMyStock(code), false);
    }

    public Observable<Void> submitKeyActionOther(String code) {
        return super.postProcess(apiService.deleteMyStock(code), false);
    }

    /**
     * The batch add, ordering and batch delete calls each take one code string, so several codes
     * must already be packed into it by the caller.
     */
    public Observable<Void> submitKeyActionThird(String code) {
        return super.postProcess(apiService.addMyStockBatch(code), false);
    }

    public Observable<Void> submitKeyActionFourth(String code) {
        return super.postProcess(apiService.setMyStockOrder(code), false);
    }

    public Observable<Void> deleteByKey(String code) {
        return super.postProcess(apiService.deleteMyStockBatch(code), false);
    }

    /**
     * All four values, including checked, travel as strings to addCalendarEventChance in the order
     * eventId, chanceType, chanceText, checked.
     */
    public Observable<Void> submitFourStrings(String eventId, String chanceType, String chanceText, String checked) {
        return super.postProcess(apiService.addCalendarEventChance(eventId, chanceType, chanceText, checked), false);
    }

    public Observable<Void> submitTwoStrings(String code, String alarmType) {
        return super.postProcess(apiService.updateMyStockAlarm(code, alarmType), false);
    }

    /**
     * id, text and combId go to updatePushSwitch in that order.
     */
    public Observable<Void> submitIdTextId(long id, String text, long combId) {
        return super.postProcess(apiService.updatePushSwitch(id, text, combId), false);
    }

    /**
     * Casts a vote through voteObject; the next method adds a string value through
     * voteObjectWithValue but keeps the same first four arguments.
     */
    public Observable<Void> submitIntIdInts(int pageType, long id, int position, int subPosition) {
        return super.postProcess(apiService.voteObject(pageType, id, position, subPosition), false);
    }

    public Observable<Void> submitIntIdIntsText(int pageType, long id, int position, int subPosition, String text) {
        return super.postProcess(apiService.voteObjectWithValue(pageType, id, position, subPosition, text), false);
    }

    /**
     * Posts a topic comment; the four arguments reach addTopicComment in the order received.
     */
    public Observable<Void> submitIdTextIntText(long id, String roomId, int reason, String text) {
        return super.postProcess(apiService.addTopicComment(id, roomId, reason, text), false);
    }

    public Observable<Void> submitTwoStringsAlt(String instrument, String direction) {
        return super.postProcess(apiService.addInvestChance(instrument, direction), false);
    }

    /**
     * Sends a chat message and returns the updated chat list, not Void, and passes true to
     * postProcess like the other chatroom writes below.
     */
    public Observable<ChatListVO> getChatListByText(long id, int msgType, String broadcast, String text) {
        return super.postProcess(apiService.addChatMessage(id, msgType, broadcast, text), true);
    }

    /**
     * pushToken is a boxed Long here, so a null is forwarded to setDeviceIdWithMember unchanged.
     */
    public Observable<Void> submitMixedRecord(String text, int id, String subtype, Long pushToken, String validUntil) {
        return super.postProcess(apiService.setDeviceIdWithMember(text, id, subtype, pushToken, validUntil), false);
    }

    /**
     * The caller builds the MultipartBody.Part for the attachment; the result is the chat list, as
     * with a text message.
     */
    public Observable<ChatListVO> uploadChatFile(long id, int channel, String broadcast, MultipartBody.Part image) {
        return super.postProcess(apiService.addChatWithAttachment(id, channel, broadcast, image), true);
    }

    /**
     * Adds to the chatroom blacklist; the four arguments keep their order.
     */
    public Observable<Void> submitIdIdTextInt(long id, long channelId, String startTime, int phone) {
        return super.postProcess(apiService.addChatroomToBlackList(id, channelId, startTime, phone), true);
    }

    /**
     * Both longs go to deleteChatroomAnnouncement as a positional pair, so swapping them targets a
     * different record.
     */
    public Observable<Void> submitIdPair(long itemId, long stockCode) {
        return super.postProcess(apiService.deleteChatroomAnnouncement(itemId, stockCode), true);
    }

    /**
     * Adds a chatroom announcement; the arguments are forwarded in the order received.
     */
    public Observable<Void> submitIdIntText(long id, int messageId, String stockCode) {
        return super.postProcess(apiService.addChatroomAnnouncement(id, messageId, stockCode), true);
    }

    /**
     * Deletes a chat entry by the two ids in the given order, and like the other chatroom writes
     * it passes true to postProcess.
     */
    public Observable<Void> submitIdPairAlt(long eventId, long broadcastId) {
        return super.postProcess(apiService.deleteChat(eventId, broadcastId), true);
    }

}
