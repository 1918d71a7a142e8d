/*
 * Turns screen-level requests into single calls on a ProcessedEStockApi, and each method mostly
 * returns that call's Observable untouched. The work done here is limited to filling fixed
 * arguments (page 1, type codes, "B" or "S"), reordering parameters into the API's order, skipping
 * the request for empty id lists, and wrapping one map result. Nothing changes after construction:
 * the session store and the API are fixed by the constructor.
 */
package torritec.com.easestock.domain;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.api.ProcessedEStockApi;
import torritec.com.easestock.model.CalendarEventChanceListInfo;
import torritec.com.easestock.model.CalendarEventCountInfo;
import torritec.com.easestock.model.CalendarEventListResultInfo;
import torritec.com.easestock.model.ChannelDetailInfo;
import torritec.com.easestock.model.ChatroomListInfo;
import torritec.com.easestock.model.CombinationDetail;
import torritec.com.easestock.model.CombinationInfo;
import torritec.com.easestock.model.ExpertDetailInfo;
import torritec.com.easestock.model.ExpertListInfo;
import torritec.com.easestock.model.ExpressNewsTopicInfo;
import torritec.com.easestock.model.InfoDetailItem;
import torritec.com.easestock.model.InvestListInfo;
import torritec.com.easestock.model.MainPagerOverview;
import torritec.com.easestock.model.MemberChannelStockListInfo;
import torritec.com.easestock.model.MemberFollowChannelListInfo;
import torritec.com.easestock.model.MemberFollowChannelTopicListInfo;
import torritec.com.easestock.model.MixedInfoListInfo;
import torritec.com.easestock.model.MyStockInfo;
import torritec.com.easestock.model.MymessageInfo;
import torritec.com.easestock.model.RecommendItemListInfo;
import torritec.com.easestock.model.SearchGlobalListAPPInfo;
import torritec.com.easestock.model.SearchStockListAPPInfo;
import torritec.com.easestock.model.StockDetailRelateInfo;
import torritec.com.easestock.model.StockDetailResearchInfo;
import torritec.com.easestock.model.StockKLineListInfo;
import torritec.com.easestock.model.StockQuotationInfo;
import torritec.com.easestock.model.TopicListInfo;
import torritec.com.easestock.model.TransferHistoryVO;
import torritec.com.easestock.model.dto.ExpertInfo;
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
import torritec.com.easestock.model.dto.MemberInfo;
import torritec.com.easestock.model.dto.MonitorFundsDto;
import torritec.com.easestock.model.dto.MonitorHistory;
import torritec.com.easestock.model.dto.MonitorHugeDto;
import torritec.com.easestock.model.dto.RiseRangeDetailDto;
import torritec.com.easestock.model.dto.RiseRangeDto;
import torritec.com.easestock.model.dto.RiseRankingList;
import torritec.com.easestock.model.dto.StockRules;
import torritec.com.easestock.session.UserSessionDao;

import rx.Observable;

/**
 * Version B's domain: each call asks ProcessedEStockApi (B's Retrofit API) for one result.
 * ProcessedDomain extends it with a cache step; the int userId of the market calls only keys that cache.
 * Paged calls that take only a size ask for the first page. Rank and index "type" codes: price change up 1,
 * down 2, turnover descending 3, ascending 4, turnover rate descending 5, ascending 6; themes 1, industries 2.
 * (A's Domain, the same simple name in this package, stays the domain of version A.)
 */
public class EStockDomain {
    /**
     * Both fields are protected and final and are set once by the constructor, so a subclass such
     * as ProcessedDomain uses the same session store and API that every call here goes through.
     */
    protected final UserSessionDao userSessionDao;
    protected final ProcessedEStockApi eStockApi;

    public EStockDomain(UserSessionDao userSessionDao, ProcessedEStockApi eStockApi) {
        this.userSessionDao = userSessionDao;
        this.eStockApi = eStockApi;
    }

    /**
     * Hands out the same API instance this class calls, so code that uses it directly goes around
     * every method here, including anything a subclass adds to them.
     */
    public ProcessedEStockApi getEStockApi() {
        return eStockApi;
    }

    /**
     * The summary request takes no arguments, so every userId produces the same request.
     */
    public Observable<RiseRangeDto> getRiseRanges(int userId) {
        return eStockApi.getRiseRangeSummary();
    }

    /**
     * Puts page 1 between the id and the size: getRiseRangeDetail(7, 42, 20) asks the API for (42,
     * 1, 20).
     */
    public Observable<RiseRangeDetailDto> getRiseRangeDetail(int userId, long indexId, int size) {
        return eStockApi.getRiseRangeDetail(indexId, 1, size);
    }

    public Observable<MainPagerOverview> getMainPagerOverview(int userId) {
        return eStockApi.getMainPageOverview();
    }

    public Observable<MarketMonitorHugeDto> getMarketMonitorHuge(int userId) {
        return eStockApi.getMarketMonitorHuge();
    }

    public Observable<ExpertDetailInfo> getExpertDetail(long expertId) {
        return eStockApi.getExpertDetail(expertId);
    }

    /**
     * The API takes the date, then page and size, then type, so type moves from the third argument
     * to the last: getMonitorHuge(7, d, 3, 50) becomes (d, 1, 50, 3).
     */
    public Observable<MonitorHugeDto> getMonitorHuge(int userId, String stockDate, int type, int size) {
        return eStockApi.getMonitorHuge(stockDate, 1, size, type);
    }

    public Observable<MarketMonitorFundsDto> getMarketMonitorFunds(int userId) {
        return eStockApi.getMarketMonitorFunds();
    }

    /**
     * Uses the same reordering as getMonitorHuge, on the funds request: date d, type 2 and size 30
     * are sent as (d, 1, 30, 2).
     */
    public Observable<MonitorFundsDto> getMonitorFunds(int userId, String date, int type, int size) {
        return eStockApi.getMonitorFunds(date, 1, size, type);
    }

    /**
     * Page number and size pass straight through, unlike the market calls, which pin the page to
     * 1.
     */
    public Observable<ExpressNewsTopicInfo> getExpressNewsTopics(int pageNo, int pageSize) {
        return eStockApi.getExpressNewsTopic(pageNo, pageSize);
    }

    public Observable<InvestListInfo> getInvestList(boolean needRecommend, String tag, int pageNo, int pageSize) {
        return eStockApi.getInvestListByFilter(needRecommend, tag, pageNo, pageSize);
    }

    /**
     * Reads the ids when subscribed: ProcessedDomain's cache takes the cached ones out of the list first.
     */
    public Observable<List<MemberInfo>> getMemberInfos(final List<Long> memberIds) {
        // An empty list short-circuits to an empty ArrayList with no request. Otherwise the ids
        // are comma-joined, so [3, 7] is sent as "3,7", and only the batch's memberList is
        // emitted. Because both steps run inside defer, an id list emptied before subscription
        // costs no network call.
        return Observable.defer(() -> memberIds.isEmpty() ? Observable.just(new ArrayList<MemberInfo>())
                : eStockApi.getMemberBatch(TextUtils.join(",", memberIds)).map(batch -> batch.memberList));
    }

    /**
     * Mirrors getMemberInfos for experts: empty ids give an empty list, and otherwise the
     * comma-joined ids go out in one batch request and only expertList is kept.
     */
    public Observable<List<ExpertInfo>> getExpertInfos(final List<Long> expertIds) {
        return Observable.defer(() -> expertIds.isEmpty() ? Observable.just(new ArrayList<ExpertInfo>())
                : eStockApi.getExpertBatch(TextUtils.join(",", expertIds)).map(batch -> batch.expertList));
    }

    public Observable<MarketDto> getMarketOverview(int userId) {
        return eStockApi.getMarket();
    }

    public Observable<MymessageInfo> getMyMessages(int type, int pageNumber, int pageSize) {
        return eStockApi.getMyMessage(pageNumber, pageSize);
    }

    public Observable<TopicListInfo> getTopicList(int pageNo, int pageSize) {
        return eStockApi.getTopicList(pageNo, pageSize);
    }

    public Observable<CombinationInfo> getCombinationList(String order, int pageNo, int pageSize) {
        return eStockApi.getCombinationInfo(order, pageNo, pageSize);
    }

    /**
     * Uses the date-range request, while getLatestCalendarEventList below pages through events
     * instead of bounding them by date.
     */
    public Observable<CalendarEventListResultInfo> getCalendarEventList(String beginDate, String endDate) {
        return eStockApi.getCalendarEventsByRange(beginDate, endDate);
    }

    public Observable<CalendarEventListResultInfo> getLatestCalendarEventList(int pageNo, int pageSize) {
        return eStockApi.getCalendarEvents(pageNo, pageSize);
    }

    /**
     * The huge-order history goes through getMonitorHistory, while getMonitorFundsHistory below
     * uses getMonitorHistoryByType. Both forward type unchanged.
     */
    public Observable<MonitorHistory> getMonitorHugeHistory(int userId, int type) {
        return eStockApi.getMonitorHistory(type);
    }

    public Observable<MonitorHistory> getMonitorFundsHistory(int userId, int type) {
        return eStockApi.getMonitorHistoryByType(type);
    }

    public Observable<CalendarEventCountInfo> getCalendarEventCount(String beginDate, String endDate) {
        // The API returns the counts on their own, so they are wrapped by setting canlandarMap on
        // a fresh CalendarEventCountInfo, and each emission gets a new wrapper.
        return eStockApi.getStatusCounts(beginDate, endDate).map(counts -> {
            CalendarEventCountInfo info = new CalendarEventCountInfo();
            info.canlandarMap = counts;
            return info;
        });
    }

    /**
     * date stays first and page 1 goes between it and size, so (7, d, 10) becomes (d, 1, 10).
     */
    public Observable<HardenRelatedStockList> getHardenRelatedStockList(int userId, String date, int size) {
        return eStockApi.getHardenRelatedStocks(date, 1, size);
    }

    /**
     * The history request takes no date, so only page 1 and size are sent.
     */
    public Observable<HardenStockHistory> getHardenStockHistory(int userId, int size) {
        return eStockApi.getHardenStockHistory(1, size);
    }

    public Observable<CombinationDetail> getCombinationDetail(long combinationId) {
        return eStockApi.getCombinationDetail(combinationId);
    }

    public Observable<RecommendItemListInfo> getRecommendItemList(int type, int pageNo, int pageSize) {
        return eStockApi.getRecommendItems(pageNo, pageSize);
    }

    public Observable<TransferHistoryVO> getTransferHistory(int pageNumber, int pageSize, long combinationId) {
        return eStockApi.getTransferHistory(pageNumber, pageSize, combinationId);
    }

    public Observable<ChannelDetailInfo> getChannelDetail(long channelId) {
        return eStockApi.getChannelDetail(channelId);
    }

    public Observable<SearchStockListAPPInfo> searchStockList(String q) {
        return eStockApi.searchStocks(q);
    }

    /**
     * The two variants use separate requests: getMyStocks calls getMyStocks, and
     * getMyStocksLogined calls getMyStocksByStatus. Each passes pageNo, pageSize and stockIdList
     * in that order.
     */
    public Observable<MyStockInfo> getMyStocks(int type, int pageNo, int pageSize, String stockIdList) {
        return eStockApi.getMyStocks(pageNo, pageSize, stockIdList);
    }

    public Observable<MyStockInfo> getMyStocksLogined(int type, int pageNo, int pageSize, String stockIdList) {
        return eStockApi.getMyStocksByStatus(pageNo, pageSize, stockIdList);
    }

    /**
     * stockId and objectTypeList are plain Strings here, passed unchanged before and after the
     * page pair.
     */
    public Observable<MixedInfoListInfo> getMixedInfoList(String stockId, int pageNumber, int pageSize, String objectTypeList) {
        return eStockApi.getMixedInfoList(stockId, pageNumber, pageSize, objectTypeList);
    }

    public Observable<StockQuotationInfo> getStockQuotation(String stockId) {
        return eStockApi.getStockQuotation(stockId);
    }

    /**
     * The API method picks the period: daily uses getStockKLine, weekly getStockKLineByPeriod and
     * monthly getStockKLineByRange. Each is given stockId, adjust, pageNo, pageSize and needTech
     * in that order.
     */
    public Observable<StockKLineListInfo> getDailyKLines(int type, String stockId, int adjust, int pageNo, int pageSize, int needTech) {
        return eStockApi.getStockKLine(stockId, adjust, pageNo, pageSize, needTech);
    }

    public Observable<StockKLineListInfo> getWeeklyKLines(int type, String stockId, int adjust, int pageNo, int pageSize, int needTech) {
        return eStockApi.getStockKLineByPeriod(stockId, adjust, pageNo, pageSize, needTech);
    }

    public Observable<StockKLineListInfo> getMonthlyKLines(int type, String stockId, int adjust, int pageNo, int pageSize, int needTech) {
        return eStockApi.getStockKLineByRange(stockId, adjust, pageNo, pageSize, needTech);
    }

    public Observable<InfoDetailItem> getInfoDetail(String infoId) {
        return eStockApi.getInfoDetail(infoId);
    }

    /**
     * This keyword search calls the API's getExpertList, while this class's own getExpertList
     * below pages with sortType through getExpertListPaged, so the shared name refers to different
     * methods on the two classes.
     */
    public Observable<ExpertListInfo> searchExperts(String keyWord) {
        return eStockApi.getExpertList(keyWord);
    }

    public Observable<StockDetailRelateInfo> getStockDetailRelate(int pageNo, int pageSize, String stockId) {
        return eStockApi.getStockDetailRelate(pageNo, pageSize, stockId);
    }

    public Observable<StockDetailResearchInfo> getStockResearch(String stockId) {
        return eStockApi.getStockResearch(stockId);
    }

    /**
     * Followed-channel topics, followed channels and the channel list go to three distinct
     * requests, each given the page number and then the size.
     */
    public Observable<MemberFollowChannelTopicListInfo> getMemberFollowChannelTopics(int type, int pageNo, int pageSize) {
        return eStockApi.getFollowChannelTopics(pageNo, pageSize);
    }

    public Observable<MemberFollowChannelListInfo> getMemberFollowChannels(int type, int pageNo, int pageSize) {
        return eStockApi.getFollowChannels(pageNo, pageSize);
    }

    public Observable<MemberFollowChannelListInfo> getChannelList(int type, int pageNo, int pageSize) {
        return eStockApi.getFollowChannelsPage(pageNo, pageSize);
    }

    public Observable<MemberChannelStockListInfo> getMemberChannelStockList(long channelId) {
        return eStockApi.getChannelStocks(channelId);
    }

    /**
     * Follow-expert lists come from getRecommendedExperts, with page number and size in that
     * order.
     */
    public Observable<ExpertListInfo> getFollowExpertList(int type, int pageNumber, int pageSize) {
        return eStockApi.getRecommendedExperts(pageNumber, pageSize);
    }

    public Observable<ExpertListInfo> getExpertList(int type, int pageNumber, int pageSize, int sortType) {
        return eStockApi.getExpertListPaged(pageNumber, pageSize, sortType);
    }

    public Observable<CalendarEventChanceListInfo> getMyCalendarEventChances(int pageNumber, int pageSize) {
        return eStockApi.getCalendarEventChances(pageNumber, pageSize);
    }

    public Observable<TopicListInfo> searchTopics(String keyWord, int pageNo, int pageSize) {
        return eStockApi.getTopicListByKeyword(keyWord, pageNo, pageSize);
    }

    public Observable<CombinationInfo> getMemberCombinations(int pageNumber, int pageSize) {
        return eStockApi.getCombinationInfoPage(pageNumber, pageSize);
    }

    public Observable<SearchGlobalListAPPInfo> searchGlobal(String keyWord) {
        return eStockApi.searchGlobal(keyWord);
    }

    public Observable<ChatroomListInfo> getChatRoomList() {
        return eStockApi.hasLocalSession();
    }

    /**
     * Buy and sell rules come from two parameterless requests, getStockRules and
     * getStockRulesSummary, so the choice of request alone separates buy from sell.
     */
    public Observable<StockRules> getBuyStockRules(int userId) {
        return eStockApi.getStockRules();
    }

    public Observable<StockRules> getSellStockRules(int userId) {
        return eStockApi.getStockRulesSummary();
    }

    /**
     * ruleId moves to the end after page 1 and size: (7, 4, d, 20) becomes (d, 1, 20, 4).
     */
    public Observable<HitRulesStockList> getHitRulesStockList(int userId, int ruleId, String date, int size) {
        return eStockApi.getHitRulesStocks(date, 1, size, ruleId);
    }

    /**
     * The history request has no date and keeps ruleId last: (7, 4, 20) becomes (1, 20, 4).
     */
    public Observable<HitRulesHistory> getHitRuleHistory(int userId, int ruleId, int size) {
        return eStockApi.getHitRulesHistory(1, size, ruleId);
    }

    /**
     * isBuy becomes the side code "B" or "S", placed after the date: true with date d and size 10
     * sends (d, "B", 1, 10).
     */
    public Observable<HitMostRulesStockList> getHitMostRulesStockList(int userId, boolean isBuy, String date, int size) {
        return eStockApi.getHitMostRulesStocks(date, isBuy ? "B" : "S", 1, size);
    }

    /**
     * Uses the same side code, sent first because the history request has no date: false with size
     * 10 sends ("S", 1, 10).
     */
    public Observable<HitRulesHistory> getHitMostRulesStockHistory(int userId, boolean isBuy, int size) {
        return eStockApi.getHitRulesHistoryByStock(isBuy ? "B" : "S", 1, size);
    }

    /**
     * The first argument is the theme or industry code and the second is the page, so
     * getThemeList(7, 30) sends (1, 1, 30) and getIndustryList(7, 30) sends (2, 1, 30).
     */
    public Observable<IndexRiseRankingList> getThemeList(int userId, int size) {
        return eStockApi.getIndexRiseRanking(1, 1, size);
    }

    /**
     * Sends the code first, then the theme id, page 1 and size: themeId 12 with size 30 sends (1,
     * 12, 1, 30), and getIndustryDetail does the same with code 2.
     */
    public Observable<IndexRiseDetail> getThemeDetail(int userId, long themeId, int size) {
        return eStockApi.getIndexRiseDetail(1, themeId, 1, size);
    }

    public Observable<IndexRiseRankingList> getIndustryList(int userId, int size) {
        return eStockApi.getIndexRiseRanking(2, 1, size);
    }

    public Observable<IndexRiseDetail> getIndustryDetail(int userId, long industryId, int size) {
        return eStockApi.getIndexRiseDetail(2, industryId, 1, size);
    }

    /**
     * upRank true sends rank type 1 and false sends 2, followed by page 1 and size. All three rank
     * methods share getRiseRanking and differ only in that code.
     */
    public Observable<RiseRankingList> getStockPriceChangeRank(int userId, boolean upRank, int size) {
        return eStockApi.getRiseRanking(upRank ? 1 : 2, 1, size);
    }

    /**
     * desc picks 3 when true and 4 when false, so (7, false, 50) sends (4, 1, 50).
     */
    public Observable<RiseRankingList> getStockTurnoverRank(int userId, boolean desc, int size) {
        return eStockApi.getRiseRanking(desc ? 3 : 4, 1, size);
    }

    /**
     * desc picks 5 when true and 6 when false, so (7, true, 50) sends (5, 1, 50).
     */
    public Observable<RiseRankingList> getStockTurnoverRateRank(int userId, boolean desc, int size) {
        return eStockApi.getRiseRanking(desc ? 5 : 6, 1, size);
    }
}
