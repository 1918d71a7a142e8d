/*
 * Adds caching to the data calls inherited from EStockDomain. Each override first gets the
 * superclass observable for the same arguments. It then builds a params string, either with
 * JSONProcessor.Builder or as the literal text "null", and hands that string, a fixed apiName, a
 * span in milliseconds and the observable to CacheUtils. Most methods go through cacheSingle,
 * which also receives one int that is a user id, a type or 0 depending on the method. The member
 * and expert lookups go through cacheListByKeys with a per-item key function instead. The only
 * state the class holds and uses is the CacheRepository given to the constructor, which every call
 * passes along; no override depends on another having run first.
 */
package torritec.com.easestock.domain;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.api.ProcessedEStockApi;
import torritec.com.easestock.cache.CacheRepository;
import torritec.com.easestock.cache.CacheUtils;
import torritec.com.easestock.cache.JSONProcessor;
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
import rx.functions.Func2;

/**
 * Every override follows the same three steps: take the uncached observable from super, describe
 * the request as apiName plus params, and return whatever CacheUtils gives back. Each apiName
 * string in this class differs from all the others, including for methods that return the same
 * type or take identical arguments.
 */
public class ProcessedDomain extends EStockDomain {

    /**
     * Assigned once in the constructor and passed unchanged as the first argument of every
     * CacheUtils call below; being protected, subclasses use the same repository.
     */
    protected CacheRepository cacheRepository;
    protected Domain delegate;


    /**
     * The api parameter is typed as ProcessedEStockApi but is passed only to the EStockDomain
     * constructor, so the inherited methods that produce the uncached observables work from it.
     */
    public ProcessedDomain(UserSessionDao userSessionDao,
                           ProcessedEStockApi eStockApi,
                           CacheRepository cacheRepository) {
        super(userSessionDao, eStockApi);
        this.cacheRepository = cacheRepository;
    }

    /**
     * There are no request arguments besides userId, so params is the literal "null" and userId
     * goes into the int argument of cacheSingle. The span 600_000 ms is 600 × 1,000 ms.
     */
    @Override
    public Observable<RiseRangeDto> getRiseRanges(final int userId) {
        Observable<RiseRangeDto> rangesObservable = super.getRiseRanges(userId);
        String apiName = "rise_ranges";
        // This is the four-letter text "null", not a null reference, so the params value is
        // identical on every call; the other no-argument methods in this class use the same text.
        String params = "null";

        // use 10 minutes as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 600_000, userId, rangesObservable);
    }

    /**
     * userId goes into the int argument and stays out of params, while the other two arguments are
     * put into the builder.
     */
    @Override
    public Observable<RiseRangeDetailDto> getRiseRangeDetail(final int userId, final long indexId, final int size) {
        Observable<RiseRangeDetailDto> rangeDetailDtoObservable = super.getRiseRangeDetail(userId, indexId, size);

        String apiName = "rise_range_detail";
        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        // indexId is stored under the key "rangeId", not "indexId"; renaming the key changes the
        // params string this method passes for every request.
        builder.put("rangeId", indexId);
        builder.put("size", size);
        String params = builder.build();

        // use 10 minutes as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 600_000, userId, rangeDetailDtoObservable);
    }

    /**
     * No arguments besides userId, so params is "null". The literal 172800_000 ms is 172,800 s, or
     * 48 hours; getMyStocks computes the same number as 2 * 24 * 3600_000.
     */
    @Override
    public Observable<MainPagerOverview> getMainPagerOverview(final int userId) {
        Observable<MainPagerOverview> mainPagerOverviewObservable = super.getMainPagerOverview(userId);
        String apiName = "main_pager";
        String params = "null";

        // use 2 days as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 172800_000, userId, mainPagerOverviewObservable);
    }

    /**
     * userId goes into the int argument and params is "null", so requests differ only by user.
     */
    @Override
    public Observable<MarketMonitorHugeDto> getMarketMonitorHuge(final int userId) {
        Observable<MarketMonitorHugeDto> dtoObservable = super.getMarketMonitorHuge(userId);
        String apiName = "market_monitor_huge";
        String params = "null";

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, userId, dtoObservable);
    }

    /**
     * There is no user argument here, so 0 is passed as the int and every caller's request differs
     * only by the expertId put into params.
     */
    @Override
    public Observable<ExpertDetailInfo> getExpertDetail(long expertId) {
        Observable<ExpertDetailInfo> expertDetailInfo = super.getExpertDetail(expertId);
        String apiName = "expert_detail";
        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("expertId", expertId);
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, 0, expertDetailInfo);
    }

    /**
     * userId stays out of params and goes into the int argument; stockDate is put under the key
     * "date", together with type and size.
     */
    @Override
    public Observable<MonitorHugeDto> getMonitorHuge(final int userId,
                                                     final String stockDate,
                                                     final int type,
                                                     final int size) {
        Observable<MonitorHugeDto> dtoObservable = super.getMonitorHuge(userId, stockDate, type, size);
        String apiName = "monitor_huge";
        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("date", stockDate);
        builder.put("type", type);
        builder.put("size", size);
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, userId, dtoObservable);
    }

    /**
     * Same shape as getMarketMonitorHuge; the apiName "market_monitor_funds" is what sets the two
     * apart when the rest is equal.
     */
    @Override
    public Observable<MarketMonitorFundsDto> getMarketMonitorFunds(final int userId) {
        Observable<MarketMonitorFundsDto> dtoObservable = super.getMarketMonitorFunds(userId);
        String apiName = "market_monitor_funds";
        String params = "null";

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, userId, dtoObservable);
    }

    /**
     * Uses the same three keys as getMonitorHuge ("date", "type", "size"), so for identical
     * arguments only the apiName "monitor_funds" versus "monitor_huge" separates the two requests.
     */
    @Override
    public Observable<MonitorFundsDto> getMonitorFunds(final int userId,
                                                       final String date,
                                                       final int type,
                                                       final int size) {
        Observable<MonitorFundsDto> dtoObservable = super.getMonitorFunds(userId, date, type, size);
        String apiName = "monitor_funds";
        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("date", date);
        builder.put("type", type);
        builder.put("size", size);
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, userId, dtoObservable);
    }

    /**
     * The apiName does not echo the method name; it is used as it stands. Each page gives its own
     * params: pageNo 2 with pageSize 20 differs from pageNo 1 with pageSize 20. With no user
     * argument, the int is 0.
     */
    @Override
    public Observable<ExpressNewsTopicInfo> getExpressNewsTopics(final int pageNo, final int pageSize) {
        Observable<ExpressNewsTopicInfo> dtoObservable = super.getExpressNewsTopics(pageNo, pageSize);
        String apiName = "flash_new";
        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("pageNo", pageNo);
        builder.put("pageSize", pageSize);
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, 0, dtoObservable);
    }

    /**
     * All four arguments, the boolean and the tag string included, go into params. The int passed
     * is 0 because no user or type argument exists.
     */
    @Override
    public Observable<InvestListInfo> getInvestList(final boolean needRecommend,
                                                    final String tag,
                                                    final int pageNo,
                                                    final int pageSize) {
        Observable<InvestListInfo> dtoObservable = super.getInvestList(needRecommend, tag, pageNo, pageSize);
        String apiName = "invest_list";
        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("needRecommend", needRecommend);
        builder.put("tag", tag);
        builder.put("pageNo", pageNo);
        builder.put("pageSize", pageSize);
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, 0, dtoObservable);
    }

    /**
     * Unlike the single-object methods, this one passes the id list and a key function to
     * CacheUtils.cacheListByKeys, so a key is formed for each MemberInfo from its memberId rather
     * than once for the whole request.
     */
    @Override
    public Observable<List<MemberInfo>> getMemberInfos(List<Long> memberIds) {
        // The builder starts empty and is handed to cacheListByKeys together with builderFunc2,
        // which puts a memberId into whatever builder it receives and returns the built string.
        JSONProcessor.Builder builder = JSONProcessor.newBuilder();

        // new ArrayList copies every element in order, duplicates included, so nothing is removed
        // despite the name; a null memberIds throws NullPointerException here. Later changes to
        // the caller's list do not reach this copy.
        final List<Long> dedupIds = new ArrayList<>(memberIds);

        // super receives the same copied list that cacheListByKeys gets below, so both work from
        // identical ids.
        Observable<List<MemberInfo>> dtoObservable = super.getMemberInfos(dedupIds);
        String apiName = "member_info";

        // Called with one MemberInfo and a builder: for a member whose memberId is 42, it puts 42
        // under "memberId" and returns the built string. It reads memberInfo.memberId directly, so
        // a null MemberInfo throws NullPointerException.
        Func2<MemberInfo, JSONProcessor.Builder, String> builderFunc2 = new Func2<MemberInfo, JSONProcessor.Builder, String>() {
            @Override
            public String call(MemberInfo memberInfo, JSONProcessor.Builder b) {
                b.put("memberId", memberInfo.memberId);
                return b.build();
            }
        };

        // Matches the key name put inside builderFunc2, so the identifier passed to
        // cacheListByKeys and the per-item key use one name.
        String identifierName = "memberId";

        // 24 * 3600_000 is 86,400,000 ms, computed in int. Unlike cacheSingle calls, no user or
        // type int is passed here; both the builder and builderFunc2 are handed over.
        return CacheUtils.cacheListByKeys(cacheRepository, apiName, builder, identifierName, builderFunc2, dedupIds, 24 * 3600_000, dtoObservable);
    }

    /**
     * Same pattern as getMemberInfos, with expertId in place of memberId and apiName
     * "expert_info".
     */
    @Override
    public Observable<List<ExpertInfo>> getExpertInfos(List<Long> expertIds) {

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();

        // A copy of expertIds in the original order, duplicates kept; a null expertIds throws
        // NullPointerException.
        final List<Long> dedupIds = new ArrayList<>(expertIds);

        Observable<List<ExpertInfo>> dtoObservable = super.getExpertInfos(dedupIds);
        String apiName = "expert_info";

        // For an ExpertInfo whose expertId is 7, this puts 7 under "expertId" and returns the
        // built string; identifierName below names the same key.
        Func2<ExpertInfo, JSONProcessor.Builder, String> builderFunc2 = new Func2<ExpertInfo, JSONProcessor.Builder, String>() {
            @Override
            public String call(ExpertInfo expertInfo, JSONProcessor.Builder b) {
                b.put("expertId", expertInfo.expertId);
                return b.build();
            }
        };

        String identifierName = "expertId";

        // One day, 86,400,000 ms, the same span as getMemberInfos.
        return CacheUtils.cacheListByKeys(cacheRepository, apiName, builder, identifierName, builderFunc2, dedupIds, 24 * 3600_000, dtoObservable);

    }

    /**
     * userId goes into the int argument and params is "null". Spans here are int products: 24 *
     * 3600_000 is 86,400,000, and a span of 25 days (2,160,000,000) would exceed Integer.MAX_VALUE
     * (2,147,483,647) and overflow before it is passed.
     */
    @Override
    public Observable<MarketDto> getMarketOverview(final int userId) {
        Observable<MarketDto> marketDtoObservable = super.getMarketOverview(userId);
        String apiName = "stock_market_overview";
        String params = "null";

        // use one day as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 24 * 3600_000, userId, marketDtoObservable);
    }

    /**
     * type is not put into params; it goes into the int argument where other methods pass userId,
     * and only pageNumber and pageSize form params. Two different types with the same page
     * therefore share params and differ only in that int.
     */
    @Override
    public Observable<MymessageInfo> getMyMessages(final int type,
                                                   final int pageNumber,
                                                   final int pageSize) {
        Observable<MymessageInfo> mymessage = super.getMyMessages(type, pageNumber, pageSize);
        String apiName = "my_message";
        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("pageNumber", pageNumber);
        builder.put("pageSize", pageSize);
        String params = builder.build();

        // use one day as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 24 * 3600_000, type, mymessage);
    }

    /**
     * pageNo and pageSize form params and the int is 0; getLatestCalendarEventList uses the same
     * two keys, with its own apiName.
     */
    @Override
    public Observable<TopicListInfo> getTopicList(final int pageNo, final int pageSize) {
        Observable<TopicListInfo> dtoObservable = super.getTopicList(pageNo, pageSize);
        String apiName = "topic_list";
        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("pageNo", pageNo);
        builder.put("pageSize", pageSize);
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, 0, dtoObservable);
    }

    /**
     * The order string and both paging values all go into params, so a different ordering yields
     * different params for the same page.
     */
    @Override
    public Observable<CombinationInfo> getCombinationList(final String order,
                                                          final int pageNo,
                                                          final int pageSize) {
        Observable<CombinationInfo> dtoObservable = super.getCombinationList(order, pageNo, pageSize);
        String apiName = "combination_list";
        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("order", order);
        builder.put("pageNo", pageNo);
        builder.put("pageSize", pageSize);
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, 0, dtoObservable);
    }

    /**
     * beginDate and endDate are put as given; getCalendarEventCount puts the same two keys, and
     * only the apiName keeps the list and the count apart.
     */
    @Override
    public Observable<CalendarEventListResultInfo> getCalendarEventList(final String beginDate,
                                                                        final String endDate) {
        Observable<CalendarEventListResultInfo> dtoObservable = super.getCalendarEventList(beginDate, endDate);
        String apiName = "calendar_event_list";
        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("beginDate", beginDate);
        builder.put("endDate", endDate);
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, 0, dtoObservable);
    }

    /**
     * Same keys as getTopicList ("pageNo", "pageSize"); the apiName alone separates the two.
     */
    @Override
    public Observable<CalendarEventListResultInfo> getLatestCalendarEventList(final int pageNo, final int pageSize) {
        Observable<CalendarEventListResultInfo> dtoObservable = super.getLatestCalendarEventList(pageNo, pageSize);
        String apiName = "latest_calendar_event_list";
        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("pageNo", pageNo);
        builder.put("pageSize", pageSize);
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, 0, dtoObservable);
    }

    /**
     * Here type goes into params and userId into the int, which is the reverse of getMyMessages,
     * where type itself is the int.
     */
    @Override
    public Observable<MonitorHistory> getMonitorHugeHistory(final int userId, final int type) {

        Observable<MonitorHistory> dtoObservable = super.getMonitorHugeHistory(userId, type);
        String apiName = "monitor_huge_history";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("type", type);
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, userId, dtoObservable);
    }

    /**
     * Same shape as getMonitorHugeHistory; only the apiName "monitor_funds_history" differs.
     */
    @Override
    public Observable<MonitorHistory> getMonitorFundsHistory(final int userId, final int type) {

        Observable<MonitorHistory> dtoObservable = super.getMonitorFundsHistory(userId, type);
        String apiName = "monitor_funds_history";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("type", type);
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, userId, dtoObservable);
    }

    /**
     * Same params keys as getCalendarEventList for the same dates; the apiName
     * "calendar_event_count" keeps the count apart from the list.
     */
    @Override
    public Observable<CalendarEventCountInfo> getCalendarEventCount(final String beginDate,
                                                                    final String endDate) {
        Observable<CalendarEventCountInfo> dtoObservable = super.getCalendarEventCount(beginDate, endDate);
        String apiName = "calendar_event_count";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("beginDate", beginDate);
        builder.put("endDate", endDate);
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, 0, dtoObservable);
    }

    /**
     * userId goes into the int; date and size go into params, so asking for 10 versus 20 items on
     * one date gives two different params strings.
     */
    @Override
    public Observable<HardenRelatedStockList> getHardenRelatedStockList(final int userId,
                                                                        final String date,
                                                                        final int size) {
        Observable<HardenRelatedStockList> dtoObservable = super.getHardenRelatedStockList(userId, date, size);
        String apiName = "harden_related_stock_list";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("date", date);
        builder.put("size", size);
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, userId, dtoObservable);
    }

    /**
     * Only size is put into params; userId goes into the int argument.
     */
    @Override
    public Observable<HardenStockHistory> getHardenStockHistory(final int userId,
                                                                final int size) {
        Observable<HardenStockHistory> dtoObservable = super.getHardenStockHistory(userId, size);
        String apiName = "harden_stock_history";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("size", size);
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, userId, dtoObservable);
    }


    /**
     * combinationId is the only param, and the int is 0 since no user argument exists.
     */
    @Override
    public Observable<CombinationDetail> getCombinationDetail(long combinationId) {
        Observable<CombinationDetail> dtoObservable = super.getCombinationDetail(combinationId);
        String apiName = "combination_detail_re_app";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("combinationId", combinationId);
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, 0, dtoObservable);
    }

    /**
     * type goes into the int argument, not into params; pageNo and pageSize form params, and the
     * span is one day.
     */
    @Override
    public Observable<RecommendItemListInfo> getRecommendItemList(final int type, final int pageNo, final int pageSize) {
        Observable<RecommendItemListInfo> dtoObservable = super.getRecommendItemList(type, pageNo, pageSize);
        String apiName = "recommend_item_list";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("pageNo", pageNo);
        builder.put("pageSize", pageSize);
        String params = builder.build();

        // use one day as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 24 * 3600_000, type, dtoObservable);
    }

    /**
     * All three arguments go into params, including combinationId, so each combination's history
     * pages are described separately.
     */
    @Override
    public Observable<TransferHistoryVO> getTransferHistory(final int pageNumber, final int pageSize, final long combinationId) {
        Observable<TransferHistoryVO> dtoObservable = super.getTransferHistory(pageNumber, pageSize, combinationId);
        String apiName = "transfer_history_list_app";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("pageNumber", pageNumber);
        builder.put("pageSize", pageSize);
        builder.put("combinationId", combinationId);
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, 0, dtoObservable);
    }

    /**
     * channelId is the only param; the int is 0.
     */
    @Override
    public Observable<ChannelDetailInfo> getChannelDetail(final long channelId) {
        Observable<ChannelDetailInfo> dtoObservable = super.getChannelDetail(channelId);
        String apiName = "channel_detail_app";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("channelId", channelId);
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, 0, dtoObservable);
    }

    /**
     * The search text q is put as given, so "abc" and "ABC" produce different params here; the int
     * is 0 and the span is 10 s.
     */
    @Override
    public Observable<SearchStockListAPPInfo> searchStockList(final String q) {
        Observable<SearchStockListAPPInfo> dtoObservable = super.searchStockList(q);
        String apiName = "stock_list_search";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("q", q);
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, 0, dtoObservable);
    }

    /**
     * type goes into the int argument; pageNo, pageSize and stockIdList form params. 2 * 24 *
     * 3600_000 evaluates in int to 172,800,000 ms, the same value as the literal in
     * getMainPagerOverview.
     */
    @Override
    public Observable<MyStockInfo> getMyStocks(final int type, final int pageNo, final int pageSize, final String stockIdList) {
        Observable<MyStockInfo> dtoObservable = super.getMyStocks(type, pageNo, pageSize, stockIdList);
        String apiName = "my_stock";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("pageNo", pageNo);
        builder.put("pageSize", pageSize);
        builder.put("stockIdList", stockIdList);
        String params = builder.build();

        // use 2 days as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 2 * 24 * 3600_000, type, dtoObservable);
    }

    /**
     * Arguments and span match getMyStocks, but the apiName "my_stock_logined" is separate, so
     * identical arguments to the two methods are still passed as different requests.
     */
    @Override
    public Observable<MyStockInfo> getMyStocksLogined(final int type, final int pageNo, final int pageSize, final String stockIdList) {
        Observable<MyStockInfo> dtoObservable = super.getMyStocksLogined(type, pageNo, pageSize, stockIdList);
        String apiName = "my_stock_logined";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("pageNo", pageNo);
        builder.put("pageSize", pageSize);
        builder.put("stockIdList", stockIdList);
        String params = builder.build();

        // use 2 days as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 2 * 24 * 3600_000, type, dtoObservable);
    }

    /**
     * All four arguments go into params, and the int is 0; the span is one day.
     */
    @Override
    public Observable<MixedInfoListInfo> getMixedInfoList(final String stockId, final int pageNumber,
                                                          final int pageSize, final String objectTypeList) {
        Observable<MixedInfoListInfo> dtoObservable = super.getMixedInfoList(stockId, pageNumber, pageSize, objectTypeList);
        String apiName = "get_mixed_info_list_by_stock_id";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("stockId", stockId);
        builder.put("pageNumber", pageNumber);
        builder.put("pageSize", pageSize);
        builder.put("objectTypeList", objectTypeList);
        String params = builder.build();

        // use one day as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 24 * 3600_000, 0, dtoObservable);
    }

    /**
     * stockId is the only param; the int is 0.
     */
    @Override
    public Observable<StockQuotationInfo> getStockQuotation(final String stockId) {
        Observable<StockQuotationInfo> dtoObservable = super.getStockQuotation(stockId);
        String apiName = "stock_quotation_info_app";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("stockId", stockId);
        String params = builder.build();

        // use one day as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 24 * 3600_000, 0, dtoObservable);
    }

    /**
     * type is left out of params and passed as the int; the other five arguments go into params.
     */
    @Override
    public Observable<StockKLineListInfo> getDailyKLines(final int type, final String stockId, final int adjust, final int pageNo, final int pageSize, final int needTech) {
        Observable<StockKLineListInfo> dtoObservable = super.getDailyKLines(type, stockId, adjust, pageNo, pageSize, needTech);
        String apiName = "quote_daily_list";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("stockId", stockId);
        builder.put("adjust", adjust);
        builder.put("pageNo", pageNo);
        builder.put("pageSize", pageSize);
        builder.put("needTech", needTech);
        String params = builder.build();

        // use 30 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 30_000, type, dtoObservable);
    }

    /**
     * Same keys as getDailyKLines; only the apiName "quote_weekly_list" distinguishes weekly from
     * daily requests with equal arguments.
     */
    @Override
    public Observable<StockKLineListInfo> getWeeklyKLines(final int type, final String stockId, final int adjust, final int pageNo, final int pageSize, final int needTech) {
        Observable<StockKLineListInfo> dtoObservable = super.getWeeklyKLines(type, stockId, adjust, pageNo, pageSize, needTech);
        String apiName = "quote_weekly_list";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("stockId", stockId);
        builder.put("adjust", adjust);
        builder.put("pageNo", pageNo);
        builder.put("pageSize", pageSize);
        builder.put("needTech", needTech);
        String params = builder.build();

        // use 30 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 30_000, type, dtoObservable);
    }

    /**
     * Same keys as the daily and weekly methods; the apiName "quote_monthly_list" is the only
     * difference.
     */
    @Override
    public Observable<StockKLineListInfo> getMonthlyKLines(final int type, final String stockId, final int adjust, final int pageNo, final int pageSize, final int needTech) {
        Observable<StockKLineListInfo> dtoObservable = super.getMonthlyKLines(type, stockId, adjust, pageNo, pageSize, needTech);
        String apiName = "quote_monthly_list";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("stockId", stockId);
        builder.put("adjust", adjust);
        builder.put("pageNo", pageNo);
        builder.put("pageSize", pageSize);
        builder.put("needTech", needTech);
        String params = builder.build();

        // use 30 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 30_000, type, dtoObservable);
    }

    /**
     * infoId is the only param; the int is 0 and the span is one day.
     */
    @Override
    public Observable<InfoDetailItem> getInfoDetail(final String infoId) {
        Observable<InfoDetailItem> dtoObservable = super.getInfoDetail(infoId);
        String apiName = "get_info_detail_by_info_id";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("infoId", infoId);
        String params = builder.build();

        // use one day as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 24 * 3600_000, 0, dtoObservable);
    }

    /**
     * Returns the same type as getFollowExpertList and getExpertList, but each of the three uses
     * its own apiName.
     */
    @Override
    public Observable<ExpertListInfo> searchExperts(final String keyWord) {
        Observable<ExpertListInfo> dtoObservable = super.searchExperts(keyWord);
        String apiName = "expert_list_search";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("keyWord", keyWord);
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, 0, dtoObservable);
    }

    /**
     * 24 * 3_600_000 equals 24 * 3600_000 = 86,400,000; underscores in Java literals do not change
     * the value.
     */
    @Override
    public Observable<StockDetailRelateInfo> getStockDetailRelate(final int pageNo, final int pageSize, final String stockId) {
        Observable<StockDetailRelateInfo> dtoObservable = super.getStockDetailRelate(pageNo, pageSize, stockId);
        String apiName = "stock_detail_relate";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("pageNo", pageNo);
        builder.put("pageSize", pageSize);
        builder.put("stockId", stockId);
        String params = builder.build();

        // use one day as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 24 * 3_600_000, 0, dtoObservable);
    }

    /**
     * type goes into the int argument, and the paging values form params.
     */
    @Override
    public Observable<MemberFollowChannelTopicListInfo> getMemberFollowChannelTopics(final int type, final int pageNo, final int pageSize) {
        Observable<MemberFollowChannelTopicListInfo> dtoObservable = super.getMemberFollowChannelTopics(type, pageNo, pageSize);
        String apiName = "member_follow_channel_topic_list";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("pageNo", pageNo);
        builder.put("pageSize", pageSize);
        String params = builder.build();

        // use one day as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 24 * 3_600_000, type, dtoObservable);
    }

    /**
     * Same arguments and span as getMemberFollowChannelTopics, with its own apiName and return
     * type.
     */
    @Override
    public Observable<MemberFollowChannelListInfo> getMemberFollowChannels(final int type, final int pageNo, final int pageSize) {
        Observable<MemberFollowChannelListInfo> dtoObservable = super.getMemberFollowChannels(type, pageNo, pageSize);
        String apiName = "member_follow_channel_list";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("pageNo", pageNo);
        builder.put("pageSize", pageSize);
        String params = builder.build();

        // use one day as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 24 * 3_600_000, type, dtoObservable);
    }

    /**
     * Returns the same type and puts the same two keys as getMemberFollowChannels; the apiName
     * "channel_list_app" is what tells them apart.
     */
    @Override
    public Observable<MemberFollowChannelListInfo> getChannelList(final int type, final int pageNo, final int pageSize) {
        Observable<MemberFollowChannelListInfo> dtoObservable = super.getChannelList(type, pageNo, pageSize);
        String apiName = "channel_list_app";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("pageNo", pageNo);
        builder.put("pageSize", pageSize);
        String params = builder.build();

        // use one day as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 24 * 3_600_000, type, dtoObservable);
    }

    /**
     * channelId is the only param; the int is 0.
     */
    @Override
    public Observable<MemberChannelStockListInfo> getMemberChannelStockList(final long channelId) {
        Observable<MemberChannelStockListInfo> dtoObservable = super.getMemberChannelStockList(channelId);
        String apiName = "member_channel_stock_list";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("channelId", channelId);
        String params = builder.build();

        // use one day as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 24 * 3_600_000, 0, dtoObservable);
    }

    /**
     * type goes into the int; pageNumber and pageSize form params.
     */
    @Override
    public Observable<ExpertListInfo> getFollowExpertList(final int type, final int pageNumber, final int pageSize) {
        Observable<ExpertListInfo> dtoObservable = super.getFollowExpertList(type, pageNumber, pageSize);
        String apiName = "get_follow_expert_info_list";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("pageNumber", pageNumber);
        builder.put("pageSize", pageSize);
        String params = builder.build();

        // use one day as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 24 * 3_600_000, type, dtoObservable);
    }

    /**
     * sortType joins the paging values in params, so the same page under two sort orders yields
     * two different params strings; type is the int.
     */
    @Override
    public Observable<ExpertListInfo> getExpertList(final int type, final int pageNumber, final int pageSize,
                                                    final int sortType) {
        Observable<ExpertListInfo> dtoObservable = super.getExpertList(type, pageNumber, pageSize, sortType);
        String apiName = "get_expert_list";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("pageNumber", pageNumber);
        builder.put("pageSize", pageSize);
        builder.put("sortType", sortType);
        String params = builder.build();

        // use one day as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 24 * 3600_000, type, dtoObservable);
    }

    /**
     * With no user or type argument, the int is 0 and only the paging values form params.
     */
    @Override
    public Observable<CalendarEventChanceListInfo> getMyCalendarEventChances(final int pageNumber, final int pageSize) {
        Observable<CalendarEventChanceListInfo> dtoObservable = super.getMyCalendarEventChances(pageNumber, pageSize);
        String apiName = "get_my_calendar_event_chance_list";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("pageNumber", pageNumber);
        builder.put("pageSize", pageSize);
        String params = builder.build();

        // use one day as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 24 * 3600_000, 0, dtoObservable);
    }

    /**
     * The paging keys here are "page_no" and "page_size", unlike "pageNo" and "pageSize" in
     * getTopicList; the apiName already keeps the two apart.
     */
    @Override
    public Observable<TopicListInfo> searchTopics(final String keyWord, final int pageNo, final int pageSize) {
        Observable<TopicListInfo> dtoObservable = super.searchTopics(keyWord, pageNo, pageSize);
        String apiName = "topic_list_search";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("keyWord", keyWord);
        builder.put("page_no", pageNo);
        builder.put("page_size", pageSize);
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, 0, dtoObservable);
    }

    /**
     * Returns the same type as getCombinationList; the apiName differs, and the int is 0.
     */
    @Override
    public Observable<CombinationInfo> getMemberCombinations(final int pageNumber, final int pageSize) {
        Observable<CombinationInfo> dtoObservable = super.getMemberCombinations(pageNumber, pageSize);
        String apiName = "member_combination_list";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("pageNumber", pageNumber);
        builder.put("pageSize", pageSize);
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, 0, dtoObservable);
    }

    /**
     * keyWord is put as given; the int is 0 and the span is 10 s.
     */
    @Override
    public Observable<SearchGlobalListAPPInfo> searchGlobal(final String keyWord) {
        Observable<SearchGlobalListAPPInfo> dtoObservable = super.searchGlobal(keyWord);
        String apiName = "search_global_list";

        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("keyWord", keyWord);
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, 0, dtoObservable);
    }

    /**
     * There are no arguments at all: params is "null" and the int is 0, so every call passes
     * cacheSingle identical values apart from the observable.
     */
    @Override
    public Observable<ChatroomListInfo> getChatRoomList() {
        Observable<ChatroomListInfo> dtoObservable = super.getChatRoomList();
        String apiName = "chat_room_list";
        String params = "null";

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, 0, dtoObservable);
    }

    /**
     * userId goes into the int and params is "null"; getSellStockRules differs only in its
     * apiName.
     */
    @Override
    public Observable<StockRules> getBuyStockRules(final int userId) {
        Observable<StockRules> dtoObservable = super.getBuyStockRules(userId);
        String apiName = "stock_rules_buy";
        String params = "null";

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, userId, dtoObservable);
    }

    /**
     * Mirrors getBuyStockRules under the apiName "stock_rules_sell".
     */
    @Override
    public Observable<StockRules> getSellStockRules(final int userId) {
        Observable<StockRules> dtoObservable = super.getSellStockRules(userId);
        String apiName = "stock_rules_sell";
        String params = "null";

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, userId, dtoObservable);
    }

    /**
     * The builder is filled after super has already returned its observable; the order is harmless
     * because the params string only reaches CacheUtils.
     */
    @Override
    public Observable<HitRulesStockList> getHitRulesStockList(final int userId, final int ruleId,
                                                              final String date, final int size) {
        Observable<HitRulesStockList> dtoObservable = super.getHitRulesStockList(userId, ruleId, date, size);
        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("ruleId", ruleId);
        builder.put("date", date);
        builder.put("size", size);

        String apiName = "getHitRulesStockList";
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, userId, dtoObservable);
    }

    /**
     * ruleId and size go into params; userId goes into the int.
     */
    @Override
    public Observable<HitRulesHistory> getHitRuleHistory(final int userId,
                                                         final int ruleId,
                                                         final int size) {
        Observable<HitRulesHistory> dtoObservable = super.getHitRuleHistory(userId, ruleId, size);
        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("ruleId", ruleId);
        builder.put("size", size);

        String apiName = "getHitRuleHistory";
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, userId, dtoObservable);
    }

    /**
     * isBuy is put under the key "buy", so a buy request and a sell request for the same date and
     * size produce different params.
     */
    @Override
    public Observable<HitMostRulesStockList> getHitMostRulesStockList(final int userId,
                                                                      final boolean isBuy,
                                                                      final String date,
                                                                      final int size) {
        Observable<HitMostRulesStockList> dtoObservable = super.getHitMostRulesStockList(userId, isBuy, date, size);
        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("buy", isBuy);
        builder.put("date", date);
        builder.put("size", size);

        String apiName = "getHitMostRulesStockList";
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, userId, dtoObservable);
    }

    /**
     * Same "buy" key as getHitMostRulesStockList, with size but no date.
     */
    @Override
    public Observable<HitRulesHistory> getHitMostRulesStockHistory(final int userId,
                                                                   final boolean isBuy,
                                                                   final int size) {
        Observable<HitRulesHistory> dtoObservable = super.getHitMostRulesStockHistory(userId, isBuy, size);
        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("buy", isBuy);
        builder.put("size", size);

        String apiName = "getHitMostRulesStockHistory";
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, userId, dtoObservable);
    }

    /**
     * Only size goes into params; userId goes into the int.
     */
    @Override
    public Observable<IndexRiseRankingList> getThemeList(final int userId, final int size) {
        Observable<IndexRiseRankingList> dtoObservable = super.getThemeList(userId, size);
        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("size", size);

        String apiName = "getThemeList";
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, userId, dtoObservable);
    }

    /**
     * themeId and size form params; the result type is shared with getIndustryDetail, but the two
     * use different apiNames.
     */
    @Override
    public Observable<IndexRiseDetail> getThemeDetail(final int userId, final long themeId, final int size) {
        Observable<IndexRiseDetail> dtoObservable = super.getThemeDetail(userId, themeId, size);
        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("themeId", themeId);
        builder.put("size", size);

        String apiName = "getThemeDetail";
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, userId, dtoObservable);
    }

    /**
     * Same params shape as getThemeList ("size"); the apiName alone separates them.
     */
    @Override
    public Observable<IndexRiseRankingList> getIndustryList(final int userId, final int size) {
        Observable<IndexRiseRankingList> dtoObservable = super.getIndustryList(userId, size);
        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("size", size);

        String apiName = "getIndustryList";
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, userId, dtoObservable);
    }

    /**
     * industryId is put under its own key, and size alongside it; userId goes into the int.
     */
    @Override
    public Observable<IndexRiseDetail> getIndustryDetail(final int userId, final long industryId, final int size) {
        Observable<IndexRiseDetail> dtoObservable = super.getIndustryDetail(userId, industryId, size);
        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("industryId", industryId);
        builder.put("size", size);

        String apiName = "getIndustryDetail";
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, userId, dtoObservable);
    }

    /**
     * upRank goes into params, so the rise and fall rankings of the same size produce different
     * params.
     */
    @Override
    public Observable<RiseRankingList> getStockPriceChangeRank(final int userId, final boolean upRank, final int size) {
        Observable<RiseRankingList> dtoObservable = super.getStockPriceChangeRank(userId, upRank, size);
        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("upRank", upRank);
        builder.put("size", size);

        String apiName = "getStockPriceChangeRank";
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, userId, dtoObservable);
    }

    /**
     * desc and size form params; getStockTurnoverRateRank uses the same two keys under a different
     * apiName.
     */
    @Override
    public Observable<RiseRankingList> getStockTurnoverRank(final int userId, final boolean desc, final int size) {
        Observable<RiseRankingList> dtoObservable = super.getStockTurnoverRank(userId, desc, size);
        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("desc", desc);
        builder.put("size", size);

        String apiName = "getStockTurnoverRank";
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, userId, dtoObservable);
    }

    /**
     * Same keys as getStockTurnoverRank; only the apiName "getStockTurnoverRateRank" distinguishes
     * the two.
     */
    @Override
    public Observable<RiseRankingList> getStockTurnoverRateRank(final int userId, final boolean desc, final int size) {
        Observable<RiseRankingList> dtoObservable = super.getStockTurnoverRateRank(userId, desc, size);
        JSONProcessor.Builder builder = JSONProcessor.newBuilder();
        builder.put("desc", desc);
        builder.put("size", size);

        String apiName = "getStockTurnoverRateRank";
        String params = builder.build();

        // use 10 seconds as cache time span
        return CacheUtils.cacheSingle(cacheRepository, apiName, params, 10_000, userId, dtoObservable);
    }
}
