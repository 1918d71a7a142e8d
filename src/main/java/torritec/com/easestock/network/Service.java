/*
 * Wraps each backend endpoint in one method. The method builds RequestParams from
 * ApiHelper.baseParams, pagedParams or pagedPushParams, adds query or body fields, and passes them
 * to an ApiHelper get or post helper along with a fixed endpoint address and a result class; the
 * parsed object comes back. Calls routed through the WithRelogin helpers also hand over the shared
 * UserSessionDao and AuthDomain, while the plain helpers receive only the HttpUtils client. The
 * three collaborators are set once in the constructor and reused by every call, and no method
 * writes to them, so the class holds no per-request state. Stock quote lists get addExtraColumns
 * applied before their list is returned.
 */
package torritec.com.easestock.network;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import torritec.com.easestock.VO.AvatarVO;
import torritec.com.easestock.VO.BaseVO;
import torritec.com.easestock.VO.CalendarEventChance;
import torritec.com.easestock.VO.CalendarEventChanceResult;
import torritec.com.easestock.VO.CalendarEventListResult;
import torritec.com.easestock.VO.ChatListVO;
import torritec.com.easestock.VO.CombinationListAPPVO;
import torritec.com.easestock.VO.CombinationVO;
import torritec.com.easestock.VO.ExpertInfoListResult;
import torritec.com.easestock.VO.ExpressNewsTopicListVO;
import torritec.com.easestock.VO.InvestListVO;
import torritec.com.easestock.VO.InviteCodeVO;
import torritec.com.easestock.VO.LiveroomDetailVO;
import torritec.com.easestock.VO.LiveroomTopicListResult;
import torritec.com.easestock.VO.MemberBasicInfoVO;
import torritec.com.easestock.VO.MemberChatroomList;
import torritec.com.easestock.VO.MemberInfoListResult;
import torritec.com.easestock.VO.MyExpertListVO;
import torritec.com.easestock.VO.MyExpertTopicListAppVO;
import torritec.com.easestock.VO.MyInvestListVO;
import torritec.com.easestock.VO.MyNotificationAppVO;
import torritec.com.easestock.VO.MyPushListVO;
import torritec.com.easestock.VO.MyReferenceListVO;
import torritec.com.easestock.VO.MyStockAlarmRulesVO;
import torritec.com.easestock.VO.MyStockListVO;
import torritec.com.easestock.VO.PollingIntervalResult;
import torritec.com.easestock.VO.RecommendChatroomList;
import torritec.com.easestock.VO.RecommendItemVO;
import torritec.com.easestock.VO.ScoreRecordListVO;
import torritec.com.easestock.VO.SearchGlobalListAPPVO;
import torritec.com.easestock.VO.SearchStockListAPPVO;
import torritec.com.easestock.VO.StockListAPPVO;
import torritec.com.easestock.VO.StockListVO;
import torritec.com.easestock.VO.TaskInfoVO;
import torritec.com.easestock.VO.TipVO;
import torritec.com.easestock.VO.TopicCommentVOList;
import torritec.com.easestock.VO.TopicDetailVO;
import torritec.com.easestock.VO.TopicListAppVO;
import torritec.com.easestock.VO.UserBasicInfo;
import torritec.com.easestock.VO.UserStockIdWrapper;
import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.domain.AuthDomain;
import torritec.com.easestock.network.exception.NetworkAccessException;
import torritec.com.easestock.network.exception.ResponseFailureException;
import torritec.com.easestock.network.exception.UserSessionExpiredException;
import torritec.com.easestock.util.StringUtil;

/**
 * APIs for communicating with backend.
 */
public class Service {
    /**
     * HTTP client passed to every ApiHelper call; it is the only collaborator the plain get and
     * post helpers receive.
     */
    private HttpUtils httpUtils;
    /**
     * Session store passed only to the WithRelogin helpers, never read directly in this class.
     */
    private UserSessionDao userSessionDao;
    /**
     * Passed alongside the session store to every WithRelogin helper and used nowhere else here.
     */
    private AuthDomain authDomain;

    /**
     * Stores the three references as given, with no null checks; every request method reads them,
     * so they must be set before any call.
     */
    public Service(HttpUtils httpUtils, UserSessionDao userSessionDao, AuthDomain authDomain) {
        this.httpUtils = httpUtils;
        this.userSessionDao = userSessionDao;
        this.authDomain = authDomain;
    }

    /**
     * Builds the query from the optional arguments and reads quotes through the plain getJson
     * helper, so no session objects are involved; the list returned is the one inside the parsed
     * StockListAPPVO after its extra columns are added.
     */
    public List<StockListVO> fetchStockBriefList(@Nullable Set<String> tsCodeSet, @Nullable Integer pageNumber, @Nullable Integer pageSize) throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        params.addQueryStringParameter("isApp", String.valueOf(1));
        // A null set is still added as a parameter with a null value rather than being skipped.
        // Codes are joined in the set's iteration order, so a set iterating as "A", "B" is sent as
        // stockIdList=A,B.
        params.addQueryStringParameter("stockIdList", tsCodeSet == null ? null : TextUtils.join(",", tsCodeSet));
        // Paging fields are added only when non-null; with both null the request carries just
        // isApp and stockIdList.
        if (pageNumber != null) {
            params.addQueryStringParameter("pageNumber", pageNumber.toString());
        }
        if (pageSize != null) {
            params.addQueryStringParameter("pageSize", pageSize.toString());
        }

        StockListAPPVO vo = ApiHelper.getJson(httpUtils, "https://data.market.example/stockQuote/stockBriefList", params, StockListAPPVO.class);
        // Must run before getStockList so the returned list already carries the extra columns;
        // both calls work on the same vo.
        vo.addExtraColumns();
        return vo.getStockList();
    }

    /**
     * Same query shape and post-processing as fetchStockBriefList, differing only in endpoint;
     * keep the two in step when changing parameters.
     */
    public List<StockListVO> pollStockBriefList(@Nullable Set<String> tsCodeSet, @Nullable Integer pageNumber, @Nullable Integer pageSize) throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        params.addQueryStringParameter("isApp", String.valueOf(1));
        params.addQueryStringParameter("stockIdList", tsCodeSet == null ? null : TextUtils.join(",", tsCodeSet));
        if (pageNumber != null) {
            params.addQueryStringParameter("pageNumber", pageNumber.toString());
        }
        if (pageSize != null) {
            params.addQueryStringParameter("pageSize", pageSize.toString());
        }

        StockListAPPVO vo = ApiHelper.getJson(httpUtils, "https://data.market.example/stockQuote/pollingStockBriefList", params, StockListAPPVO.class);
        vo.addExtraColumns();
        return vo.getStockList();
    }

    /**
     * Member variant of the quote list: no stock set is sent, and the request goes through the
     * relogin helper with the session store and auth domain.
     */
    public List<StockListVO> fetchMemberStockList(@Nullable Integer pageNumber, @Nullable Integer pageSize) throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        params.addQueryStringParameter("isApp", String.valueOf(1));
        if (pageNumber != null) {
            params.addQueryStringParameter("pageNumber", pageNumber.toString());
        }
        if (pageSize != null) {
            params.addQueryStringParameter("pageSize", pageSize.toString());
        }

        // Relogin helper is used here, unlike fetchStockBriefList, so the session objects travel
        // with the request; the result is post-processed the same way.
        StockListAPPVO vo = ApiHelper.getJsonWithRelogin(httpUtils, "https://data.market.example/stockQuote/memberStockList", params, StockListAPPVO.class, userSessionDao, authDomain);
        vo.addExtraColumns();
        return vo.getStockList();
    }

    /**
     * Polling counterpart of fetchMemberStockList with identical parameters and post-processing,
     * differing only in endpoint.
     */
    public List<StockListVO> pollMemberStockList(@Nullable Integer pageNumber, @Nullable Integer pageSize) throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        params.addQueryStringParameter("isApp", String.valueOf(1));
        if (pageNumber != null) {
            params.addQueryStringParameter("pageNumber", pageNumber.toString());
        }
        if (pageSize != null) {
            params.addQueryStringParameter("pageSize", pageSize.toString());
        }

        StockListAPPVO vo = ApiHelper.getJsonWithRelogin(httpUtils, "https://data.market.example/stockQuote/pollingMemberStockList", params, StockListAPPVO.class, userSessionDao, authDomain);
        vo.addExtraColumns();
        return vo.getStockList();
    }

    /**
     * Adds several stocks in one POST; the whole set travels as one JSON body field rather than as
     * repeated parameters.
     */
    public BaseVO addMyStockBatch(Set<String> tsCodeSet) throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        // Null or empty input is rejected with IllegalArgumentException before any params are
        // built or any request is made.
        if (tsCodeSet == null || tsCodeSet.isEmpty()) {
            throw new IllegalArgumentException("stockIdSet should not be empty.");
        }
        RequestParams params = ApiHelper.baseParams();
        // Each code is wrapped in a UserStockIdWrapper so fastjson serialises a JSON array of
        // objects; a set of two codes yields a two-element array in iteration order.
        List<UserStockIdWrapper> myStocksList = new ArrayList<>();
        for (String tsCode : tsCodeSet) {
            myStocksList.add(new UserStockIdWrapper(tsCode));
        }
        params.addBodyParameter("myStockList", JSON.toJSONString(myStocksList));
        return ApiHelper.postJsonWithRelogin(httpUtils, "https://data.market.example/member/addMyStockBatch", params, BaseVO.class, userSessionDao, authDomain);
    }

    /**
     * Returns the parsed MyStockListVO as-is; unlike the quote-list methods, no addExtraColumns
     * step is applied.
     */
    public MyStockListVO getMyStockList(@Nullable Integer pageNumber, @Nullable Integer pageSize) throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        if (pageNumber != null) {
            params.addQueryStringParameter("pageNumber", pageNumber.toString());
        }
        if (pageSize != null) {
            params.addQueryStringParameter("pageSize", pageSize.toString());
        }
        return ApiHelper.getJsonWithRelogin(httpUtils, "https://data.market.example/member/getMyStockList", params, MyStockListVO.class, userSessionDao, authDomain);
    }

    /**
     * Posts the mobile number through postVoid with only the HTTP client, so no session objects
     * are passed and the throws clause omits UserSessionExpiredException.
     */
    public void registerMobile(String mobileNo) throws NetworkAccessException, ResponseFailureException {
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("mobile", mobileNo);
        ApiHelper.postVoid(httpUtils, "https://passport.market.example/member/registerMobile", params);
    }

    /**
     * Fetches MemberBasicInfoVO through the relogin helper and converts it with UserBasicInfo.from
     * before returning, so callers never see the raw VO.
     */
    public UserBasicInfo getBasicInfo() throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        return UserBasicInfo.from(ApiHelper.getJsonWithRelogin(
                httpUtils, "https://data.market.example/member/getBasicInfo", params, MemberBasicInfoVO.class, userSessionDao, authDomain));
    }

    /**
     * Sends the code as the stockId body field through the void relogin helper; nothing from the
     * response is returned.
     */
    public void deleteMyStock(String tsCode) throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("stockId", tsCode);
        ApiHelper.postVoidWithRelogin(httpUtils, "https://data.market.example/member/deleteMyStock", params, userSessionDao, authDomain);
    }
    /**
     * Sends only the nickname field; the response body is not returned.
     */
    public void setNickname(String nickname) throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("nickname", nickname);
        ApiHelper.postVoidWithRelogin(httpUtils, "https://data.market.example/member/setNickname", params, userSessionDao, authDomain);
    }
    /**
     * Only the introduction field is sent, and it goes to the setBasicInfo endpoint rather than
     * one named after introduction.
     */
    public void setIntroduction(String introduction) throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("introduction", introduction);
        ApiHelper.postVoidWithRelogin(httpUtils, "https://data.market.example/member/setBasicInfo", params, userSessionDao, authDomain);
    }
    /**
     * Attaches the File object itself as the body parameter "file" and returns the parsed AvatarVO
     * from the relogin POST.
     */
    public AvatarVO setAvatar(File file) throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("file", file);
        return ApiHelper.postJsonWithRelogin(httpUtils, "https://data.market.example/member/setAvatar", params, AvatarVO.class, userSessionDao, authDomain);
    }

    /**
     * The rules object is serialised with fastjson into one string, which then travels as the
     * alarmRules form field next to stockId.
     */
    public void updateMyStockAlarm(String tsCode, MyStockAlarmRulesVO editMyStockAlarmRulesResultVO) throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        String alarmRulesJsonString = JSON.toJSONString(editMyStockAlarmRulesResultVO);
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("stockId", tsCode);
        params.addBodyParameter("alarmRules", alarmRulesJsonString);
        ApiHelper.postVoidWithRelogin(httpUtils, "https://data.market.example/member/updateMyStockAlarm", params, userSessionDao, authDomain);
    }

    /**
     * Whatever string is passed is sent as the combinationId body field.
     */
    public BaseVO addFollowCombination(String tsCode) throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("combinationId", tsCode);
        return ApiHelper.postJsonWithRelogin(httpUtils, "https://data.market.example/member/addFollowCombination", params, BaseVO.class, userSessionDao, authDomain);
    }

    /**
     * Only voteObjectId and ownerId vary per call; voteType and ownerType are fixed literals sent
     * with every request.
     */
    public BaseVO voteObjectWithOwner(String voteObjectId, String ownerId) throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("voteType", "2");
        params.addBodyParameter("voteObjectId", voteObjectId);
        params.addBodyParameter("ownerType", "10002");
        params.addBodyParameter("ownerId", ownerId);
        return ApiHelper.postJsonWithRelogin(httpUtils, "https://data.market.example/forum/voteObjectWithOwner", params, BaseVO.class, userSessionDao, authDomain);
    }

    /**
     * Adds and deleteMyFavorites build the same two body fields and differ only in endpoint, so
     * both must change together.
     */
    public BaseVO addMyFavorites(String objectId, String objectType) throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("objectId", objectId);
        params.addBodyParameter("objectType", objectType);
        return ApiHelper.postJsonWithRelogin(httpUtils, "https://data.market.example/member/addMyFavorites", params, BaseVO.class, userSessionDao, authDomain);
    }

    /**
     * Mirror of addMyFavorites with the same objectId and objectType fields.
     */
    public BaseVO deleteMyFavorites(String objectId, String objectType) throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("objectId", objectId);
        params.addBodyParameter("objectType", objectType);
        return ApiHelper.postJsonWithRelogin(httpUtils, "https://data.market.example/member/deleteMyFavorites", params, BaseVO.class, userSessionDao, authDomain);
    }

    /**
     * Void counterpart of addFollowCombination with the same combinationId field; no result is
     * returned.
     */
    public void deleteFollowCombination(String combinationId) throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("combinationId", combinationId);
        ApiHelper.postVoidWithRelogin(httpUtils, "https://data.market.example/member/deleteFollowCombination", params, userSessionDao, authDomain);
    }

    /**
     * Uses the plain getJson helper with base params only, so it passes no session objects.
     */
    public PollingIntervalResult getPollingInterval() throws NetworkAccessException, ResponseFailureException {
        RequestParams params = ApiHelper.baseParams();
        return ApiHelper.getJson(httpUtils, "https://data.market.example/themeFront/pollingInterval", params, PollingIntervalResult.class);
    }

    /**
     * Full chatroom list through the relogin helper with base params only;
     * getPollingMemberChatroomList differs only in endpoint.
     */
    public MemberChatroomList getMemberChatroomList() throws NetworkAccessException, ResponseFailureException {
        RequestParams params = ApiHelper.baseParams();
        return ApiHelper.getJsonWithRelogin(httpUtils, "https://data.market.example/chatroom/memberChatroomList", params, MemberChatroomList.class, userSessionDao, authDomain);
    }

    public MemberChatroomList getPollingMemberChatroomList() throws NetworkAccessException, ResponseFailureException {
        RequestParams params = ApiHelper.baseParams();
        return ApiHelper.getJsonWithRelogin(httpUtils, "https://data.market.example/chatroom/pollingMemberChatroomList", params, MemberChatroomList.class, userSessionDao, authDomain);
    }

    /**
     * Plain getJson with no session objects, unlike the member chatroom calls above.
     */
    public RecommendChatroomList getRecommendChatroomList() throws NetworkAccessException, ResponseFailureException {
        RequestParams params = ApiHelper.baseParams();
        return ApiHelper.getJson(httpUtils, "https://data.market.example/chatroom/recommendChatroomListAPP", params, RecommendChatroomList.class);
    }

    /**
     * The int id is converted to its decimal text, so 42 is sent as expertId=42.
     */
    public BaseVO addFollowExpert(int expertId) throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("expertId", String.valueOf(expertId));
        return ApiHelper.postJsonWithRelogin(httpUtils, "https://data.market.example/member/addFollowExpert", params, BaseVO.class, userSessionDao, authDomain);
    }

    /**
     * Sends only recordType, so the server picks the page; getScoreRecordListByPage hits the same
     * endpoint with pageNumber added.
     */
    public ScoreRecordListVO getScoreRecordList(int recordType) throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        params.addQueryStringParameter("recordType", String.valueOf(recordType));
        return ApiHelper.getJsonWithRelogin(httpUtils, "https://data.market.example/userScore/getRecordList", params, ScoreRecordListVO.class, userSessionDao, authDomain);
    }

    /**
     * Same endpoint as getScoreRecordList; recordType 1 and pageNumber 3 are sent as recordType=1
     * and pageNumber=3.
     */
    public ScoreRecordListVO getScoreRecordListByPage(int recordType, int pageNumber) throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        params.addQueryStringParameter("recordType", String.valueOf(recordType));
        params.addQueryStringParameter("pageNumber", String.valueOf(pageNumber));
        return ApiHelper.getJsonWithRelogin(httpUtils, "https://data.market.example/userScore/getRecordList", params, ScoreRecordListVO.class, userSessionDao, authDomain);
    }
    /**
     * Base params only, read through the relogin helper.
     */
    public TaskInfoVO getUserTaskInfo() throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        return ApiHelper.getJsonWithRelogin(httpUtils, "https://data.market.example/userScore/getUserTaskInfo", params, TaskInfoVO.class, userSessionDao, authDomain);
    }
    /**
     * Page size is fixed at 20, so pageNumber 3 requests pageNumber=3 and pageSize=20; callers
     * cannot change the size.
     */
    public ExpressNewsTopicListVO getExpressNewsTopicList(int pageNumber) throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        params.addQueryStringParameter("pageNumber", String.valueOf(pageNumber));
        params.addQueryStringParameter("pageSize", String.valueOf(20));
        return ApiHelper.getJsonWithRelogin(httpUtils, "https://data.market.example/topic/expressNewsTopicListAPP", params, ExpressNewsTopicListVO.class, userSessionDao, authDomain);
    }
    /**
     * Paging comes from ApiHelper.pagedParams instead of hand-added fields, and the request goes
     * through the relogin helper.
     */
    public RecommendItemVO getRecommendItemList(int pageNumber, int pageSize) throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.pagedParams(pageNumber, pageSize);
        return ApiHelper.getJsonWithRelogin(httpUtils, "https://data.market.example/themeFront/recommendItemListReAPP", params, RecommendItemVO.class, userSessionDao, authDomain);
    }

    /**
     * The caller supplies the whole endpoint address, so this one method serves any endpoint whose
     * response parses as InviteCodeVO.
     */
    public InviteCodeVO getInviteCode(String url) throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        return ApiHelper.getJsonWithRelogin(httpUtils, url, params, InviteCodeVO.class, userSessionDao, authDomain);
    }

    /**
     * Same as getInviteCode with pageNumber added as a query field on the caller-supplied address.
     */
    public InviteCodeVO getInviteCodeByPage(String url, int pageNumber) throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        params.addQueryStringParameter("pageNumber", String.valueOf(pageNumber));
        return ApiHelper.getJsonWithRelogin(httpUtils, url, params, InviteCodeVO.class, userSessionDao, authDomain);
    }

    /**
     * The int is sent as text through the plain getJson helper; no session objects are passed.
     */
    public TipVO getTip(int controllerType) throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        params.addQueryStringParameter("controllerType", String.valueOf(controllerType));
        return ApiHelper.getJson(httpUtils, "https://data.market.example/resource/getTip", params, TipVO.class);
    }

    /**
     * Both days are formatted with StringUtil.formatDayAsDash and sent as beginDate and endDate.
     * The response is parsed into a raw Map, so the value types are whatever the JSON parser
     * produced. There is no throws clause and nothing is caught, so anything getJson raises
     * reaches the caller unchanged.
     */
    public Map<String, Integer> countCalendarEventsByTag(CalendarDay startDate, CalendarDay endDate) {
        RequestParams params = ApiHelper.baseParams();
        params.addQueryStringParameter("beginDate", StringUtil.formatDayAsDash(startDate));
        params.addQueryStringParameter("endDate", StringUtil.formatDayAsDash(endDate));
        return ApiHelper.getJson(httpUtils, "https://data.market.example/topic/calendarEventDateCountByEventTag", params, Map.class);
    }
    /**
     * Same endpoint as countCalendarEventsByTag but sends a single date field instead of a begin
     * and end pair.
     */
    public Map<String, Integer> countCalendarEventsByTagOnDate(CalendarDay date) {
        RequestParams params = ApiHelper.baseParams();
        params.addQueryStringParameter("date", StringUtil.formatDayAsDash(date));
        return ApiHelper.getJson(httpUtils, "https://data.market.example/topic/calendarEventDateCountByEventTag", params, Map.class);
    }
    /**
     * Sends the same beginDate and endDate pair as countCalendarEventsByTag but to the list
     * endpoint, returning events instead of counts.
     */
    public CalendarEventListResult getCalendarEventList(CalendarDay startDate, CalendarDay endDate) {
        RequestParams params = ApiHelper.baseParams();
        params.addQueryStringParameter("beginDate", StringUtil.formatDayAsDash(startDate));
        params.addQueryStringParameter("endDate", StringUtil.formatDayAsDash(endDate));
        return ApiHelper.getJson(httpUtils, "https://data.market.example/topic/calendarEventListReAPP", params, CalendarEventListResult.class);
    }
    /**
     * Paging is added by hand here and the page field is named pageNo, unlike the pageNumber used
     * by the other paged calls in this class.
     */
    public CalendarEventListResult getLatestCalendarEventList(int pageNo, int pageSize) {
        RequestParams params = ApiHelper.baseParams();
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        params.addQueryStringParameter("pageSize", String.valueOf(pageSize));
        return ApiHelper.getJson(httpUtils, "https://data.market.example/topic/latestCalendarEventListReAPP", params, CalendarEventListResult.class);
    }
    /**
     * Posts a user-submitted event chance through the relogin helper; the date range and text
     * become four body fields.
     */
    public void addCalendarEventChance(CalendarDay startDate, CalendarDay endDate, String title, String info) throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        // A fixed time is appended to each day so the range runs from the first second of the
        // start day to the last second of the end day.
        params.addBodyParameter("beginDateTime", StringUtil.formatDayAsDash(startDate) + " 00:00:00");
        params.addBodyParameter("endDateTime", StringUtil.formatDayAsDash(endDate) + " 23:59:59");
        params.addBodyParameter("title", title);
        params.addBodyParameter("content", info);
        // A null result type is passed and the helper's return value is discarded, so nothing from
        // the response reaches the caller.
        ApiHelper.postJsonWithRelogin(httpUtils, "https://data.market.example/member/addCalendarEventChance", params, null, userSessionDao, authDomain);
    }
    /**
     * Parses a CalendarEventChanceResult wrapper and returns only its calendarEventChanceList
     * field, so callers get the list directly.
     */
    public List<CalendarEventChance> getMyCalendarEventChanceList() {
        RequestParams params = ApiHelper.baseParams();
        return ApiHelper.getJsonWithRelogin(httpUtils, "https://data.market.example/member/getMyCalendarEventChanceList", params, CalendarEventChanceResult.class, userSessionDao, authDomain).calendarEventChanceList;
    }
    /**
     * The typeList string is forwarded unchanged as a query field; any joining or formatting is
     * the caller's job.
     */
    public MyPushListVO getMyPushList(String typeList) throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        params.addQueryStringParameter("typeList", typeList);
        return ApiHelper.getJsonWithRelogin(httpUtils, "https://data.market.example/member/getMyPushList", params, MyPushListVO.class, userSessionDao, authDomain);
    }
    /**
     * Base params only; the parsed MyReferenceListVO is returned as-is.
     */
    public MyReferenceListVO getMyReferenceList() throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        return ApiHelper.getJsonWithRelogin(httpUtils, "https://data.market.example/member/getMyReferenceListAPP", params, MyReferenceListVO.class, userSessionDao, authDomain);
    }
    /**
     * Base params only, through the relogin helper.
     */
    public MyExpertListVO getFollowExpertInfoList() throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        return ApiHelper.getJsonWithRelogin(httpUtils, "https://data.market.example/member/getFollowExpertInfoList", params, MyExpertListVO.class, userSessionDao, authDomain);
    }
    /**
     * Base params only, through the relogin helper.
     */
    public MyExpertTopicListAppVO getExpertDynamicList() throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        return ApiHelper.getJsonWithRelogin(httpUtils, "https://data.market.example/forum/getExpertDynamicListAPP", params, MyExpertTopicListAppVO.class, userSessionDao, authDomain);
    }
    /**
     * Base params only, through the relogin helper.
     */
    public MyInvestListVO getMyInvestChanceList() throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.baseParams();
        return ApiHelper.getJsonWithRelogin(httpUtils, "https://data.market.example/member/getMyInvestChanceList", params, MyInvestListVO.class, userSessionDao, authDomain);
    }
    /**
     * Ids are joined with commas in the set's insertion order, which LinkedHashSet preserves, so
     * ids added as 7 then 3 are sent as memberIdList=7,3. The plain getJson helper is used, so no
     * session objects are passed.
     */
    public MemberInfoListResult getMemberBatch(LinkedHashSet<Long> userIdSet) throws NetworkAccessException, ResponseFailureException {
        RequestParams params = ApiHelper.baseParams();
        params.addQueryStringParameter("memberIdList", TextUtils.join(",", userIdSet));
        return ApiHelper.getJson(httpUtils, "https://data.market.example/member/getMemberBatchAPP", params, MemberInfoListResult.class);
    }
    /**
     * Same comma-joined shape as getMemberBatch, sent as expertIdList to the expert batch
     * endpoint.
     */
    public ExpertInfoListResult getExpertBatch(LinkedHashSet<Long> expertIdSet) throws NetworkAccessException, ResponseFailureException {
        RequestParams params = ApiHelper.baseParams();
        params.addQueryStringParameter("expertIdList", TextUtils.join(",", expertIdSet));
        return ApiHelper.getJson(httpUtils, "https://data.market.example/expert/getExpertBatchAPP", params, ExpertInfoListResult.class);
    }

    /**
     * Builds the chat query from the room id plus optional flags and cursors, then reads it
     * through the plain getJson helper.
     */
    public ChatListVO getChatList(long chatroomId, boolean readOwner, boolean fromPush, long beforeId, long afterId) throws NetworkAccessException, ResponseFailureException {
        RequestParams params = ApiHelper.baseParams();
        params.addQueryStringParameter("chatroomId", String.valueOf(chatroomId));
        // Each boolean flag adds its field only when true: readOwner is sent as "1" and fromPush
        // as src=push; a false flag leaves the field out.
        if (readOwner) {
            params.addQueryStringParameter("readOwner", "1");
        }
        if (fromPush) {
            params.addQueryStringParameter("src", "push");
        }
        // A negative id means "not set" and omits the field, while zero is still sent. For
        // example, beforeId -1 and afterId 120 produce only afterId=120.
        if (beforeId >= 0) {
            params.addQueryStringParameter("beforeId", String.valueOf(beforeId));
        }
        if (afterId >= 0) {
            params.addQueryStringParameter("afterId", String.valueOf(afterId));
        }

        return ApiHelper.getJson(httpUtils, "https://data.market.example/chatroom/chatListAPP", params, ChatListVO.class);
    }

    /**
     * Sends the keyword as a POST body field through the plain postJson helper, with no session
     * objects.
     */
    public SearchGlobalListAPPVO themeFrontSearch(String keyword) throws NetworkAccessException, ResponseFailureException {
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("keyword", keyword);
        return ApiHelper.postJson(httpUtils, "https://data.market.example/themeFront/themeFrontSearch", params, SearchGlobalListAPPVO.class);
    }

    /**
     * The keyword travels under the body field name q.
     */
    public SearchStockListAPPVO searchStockSuggest(String keyword) throws NetworkAccessException, ResponseFailureException {
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("q", keyword);
        return ApiHelper.postJson(httpUtils, "https://data.market.example/stockQuote/getSuggest", params, SearchStockListAPPVO.class);
    }

    /**
     * Paging comes from pagedParams and the keyword is added as a body field before the POST.
     */
    public TopicListAppVO searchTopicList(String keyword, int pageNumber, int pageSize) {
        RequestParams params = ApiHelper.pagedParams(pageNumber, pageSize);
        params.addBodyParameter("keyword", keyword);
        return ApiHelper.postJson(httpUtils, "https://data.market.example/topic/searchTopicList", params, TopicListAppVO.class);
    }

    /**
     * Paged GET with the combination id added as a query field.
     */
    public TopicListAppVO getCombinationTopicList(long combinationId, int pageNumber, int pageSize) {
        RequestParams params = ApiHelper.pagedParams(pageNumber, pageSize);
        params.addQueryStringParameter("combinationId", String.valueOf(combinationId));
        return ApiHelper.getJson( httpUtils, "https://data.market.example/topic/combinationTopicListReAPP", params, TopicListAppVO.class);
    }

    /**
     * Detail request that also carries the first page of topics, optionally tagged as coming from
     * a push.
     */
    public CombinationVO getCombinationDetail(long combinationId, int numOfLatestTopics, boolean fromPush) {
        // Page 1 sized by numOfLatestTopics, so passing 5 asks for page 1 with page size 5.
        RequestParams params = ApiHelper.pagedParams(1, numOfLatestTopics);
        params.addQueryStringParameter("combinationId", String.valueOf(combinationId));
        if (fromPush) {
            params.addQueryStringParameter("src", "push");
        }
        return ApiHelper.getJson(httpUtils, "https://data.market.example/combination/combinationDetailReAPP", params, CombinationVO.class);
    }

    /**
     * Object types are comma-joined in insertion order, so a set holding 1 then 2 is sent as
     * objectTypeList=1,2; the request uses the relogin helper.
     */
    public TopicListAppVO getMyFavoritesList(LinkedHashSet<Integer> objectTypeSet, int pageNumber, int pageSize) throws NetworkAccessException, ResponseFailureException, UserSessionExpiredException {
        RequestParams params = ApiHelper.pagedParams(pageNumber, pageSize);
        params.addQueryStringParameter("objectTypeList", TextUtils.join(",", objectTypeSet));
        return ApiHelper.getJsonWithRelogin(httpUtils, "https://data.market.example/member/getMyFavoritesList", params, TopicListAppVO.class, userSessionDao, authDomain);
    }

    /**
     * Polling counterpart of getCombinationDetail with base params only, so it sends no paging and
     * no push tag.
     */
    public CombinationVO getPollingCombinationDetail(long combinationId) {
        RequestParams params = ApiHelper.baseParams();
        params.addQueryStringParameter("combinationId", String.valueOf(combinationId));
        return ApiHelper.getJson(httpUtils, "https://data.market.example/combination/pollingCombinationDetailReAPP", params, CombinationVO.class);
    }

    /**
     * Paging only, through the plain getJson helper.
     */
    public TopicListAppVO getRecommendTopicList(int pageNumber, int pageSize) {
        RequestParams params = ApiHelper.pagedParams(pageNumber, pageSize);
        return ApiHelper.getJson( httpUtils, "https://data.market.example/topic/recommendTopicListReAPP", params, TopicListAppVO.class);
    }

    public InvestListVO getInvestList(boolean needRecommend, String tag, int pageNumber, int pageSize) {
        RequestParams params = ApiHelper.pagedParams(pageNumber, pageSize);
        // The boolean is sent as the text "true" or "false", unlike the flags elsewhere in this
        // class, which are sent as "1" or omitted.
        params.addQueryStringParameter("needRecommend", String.valueOf(needRecommend));
        // A blank tag, as judged by StringUtil.isBlank, is left out instead of being sent empty.
        if (!StringUtil.isBlank(tag)) {
            params.addQueryStringParameter("tag", tag);
        }
        return ApiHelper.getJson(httpUtils, "https://data.market.example/topic/investListReAPP", params, InvestListVO.class);
    }


    /**
     * Paged detail request that adds src=push only when fromPush is true.
     */
    public LiveroomDetailVO getLiveroomDetail(long liveroomId, boolean fromPush, int pageNumber, int pageSize) {
        RequestParams params = ApiHelper.pagedParams(pageNumber, pageSize);
        params.addQueryStringParameter("liveroomId", String.valueOf(liveroomId));
        if (fromPush) {
            params.addQueryStringParameter("src", "push");
        }
        return ApiHelper.getJson(httpUtils, "https://data.market.example/topic/liveroomDetailReAPP", params, LiveroomDetailVO.class);
    }

    /**
     * Paged topic list for one live room.
     */
    public LiveroomTopicListResult getLiveroomTopicList(long liveroomId, int pageNumber, int pageSize) {
        RequestParams params = ApiHelper.pagedParams(pageNumber, pageSize);
        params.addQueryStringParameter("liveroomId", String.valueOf(liveroomId));
        return ApiHelper.getJson(httpUtils, "https://data.market.example/topic/liveroomTopicListReAPP", params, LiveroomTopicListResult.class);
    }

    /**
     * Paged comment list for one topic.
     */
    public TopicCommentVOList getTopicCommentList(long topicId, int pageNumber, int pageSize) {
        RequestParams params = ApiHelper.pagedParams(pageNumber, pageSize);
        params.addQueryStringParameter("topicId", String.valueOf(topicId));
        return ApiHelper.getJson(httpUtils, "https://data.market.example/topic/topicCommentListReAPP", params, TopicCommentVOList.class);
    }

    /**
     * Paging and the push flag both come from pagedPushParams; isParseLink adds isParseLink=1 only
     * when true.
     */
    public TopicDetailVO getTopicDetail(long topicId, boolean isParseLink, int pageNumber, int pageSize, boolean isPush) {
        RequestParams params = ApiHelper.pagedPushParams(pageNumber, pageSize, isPush);
        params.addQueryStringParameter("topicId", String.valueOf(topicId));
        if (isParseLink) {
            params.addQueryStringParameter("isParseLink", "1");
        }
        return ApiHelper.getJson(httpUtils, "https://data.market.example/topic/topicDetailReAPP", params, TopicDetailVO.class);
    }

    /**
     * getPollingCombinationOfficialList differs from this method only in endpoint, so both must
     * change together.
     */
    public CombinationListAPPVO getCombinationOfficialList(int pageNumber, int pageSize) {
        RequestParams params = ApiHelper.pagedParams(pageNumber, pageSize);
        return ApiHelper.getJson(httpUtils, "https://data.market.example/combination/combinationOfficialListReAPP", params, CombinationListAPPVO.class);
    }

    public CombinationListAPPVO getPollingCombinationOfficialList(int pageNumber, int pageSize) {
        RequestParams params = ApiHelper.pagedParams(pageNumber, pageSize);
        return ApiHelper.getJson(httpUtils, "https://data.market.example/combination/pollingCombinationOfficialListReAPP", params, CombinationListAPPVO.class);
    }

    /**
     * orderBy is always sent, even when null or blank, unlike getCombinationList, which drops a
     * blank value.
     */
    public CombinationListAPPVO getCombinationListOrderBy(String orderBy, int pageNumber, int pageSize) {
        RequestParams params = ApiHelper.pagedParams(pageNumber, pageSize);
        params.addQueryStringParameter("orderBy", orderBy);
        return ApiHelper.getJson(httpUtils, "https://data.market.example/combination/combinationListOrderByReAPP", params, CombinationListAPPVO.class);
    }

    /**
     * Polling counterpart of getCombinationListOrderBy; it also always sends orderBy.
     */
    public CombinationListAPPVO getPollingCombinationListOrderBy(String orderBy, int pageNumber, int pageSize) {
        RequestParams params = ApiHelper.pagedParams(pageNumber, pageSize);
        params.addQueryStringParameter("orderBy", orderBy);
        return ApiHelper.getJson(httpUtils, "https://data.market.example/combination/pollingCombinationListOrderByReAPP", params, CombinationListAPPVO.class);
    }

    /**
     * A blank orderBy is omitted, so the request then carries only the paging fields.
     */
    public CombinationListAPPVO getCombinationList(String orderBy, int pageNumber, int pageSize) {
        RequestParams params = ApiHelper.pagedParams(pageNumber, pageSize);
        if (!StringUtil.isBlank(orderBy)) {
            params.addQueryStringParameter("orderBy", orderBy);
        }
        return ApiHelper.getJson(httpUtils, "https://data.market.example/combination/combinationListReAPP", params, CombinationListAPPVO.class);
    }

    /**
     * Polling counterpart of getCombinationList with the same blank-orderBy rule.
     */
    public CombinationListAPPVO getPollingCombinationList(String orderBy, int pageNumber, int pageSize) {
        RequestParams params = ApiHelper.pagedParams(pageNumber, pageSize);
        if (!StringUtil.isBlank(orderBy)) {
            params.addQueryStringParameter("orderBy", orderBy);
        }
        return ApiHelper.getJson(httpUtils, "https://data.market.example/combination/pollingCombinationListReAPP", params, CombinationListAPPVO.class);
    }

    /**
     * Paging only; the polling variant below differs only in endpoint.
     */
    public CombinationListAPPVO getCombinationRecommendList(int pageNumber, int pageSize) {
        RequestParams params = ApiHelper.pagedParams(pageNumber, pageSize);
        return ApiHelper.getJson(httpUtils, "https://data.market.example/combination/combinationRecommendListReAPP", params, CombinationListAPPVO.class);
    }

    public CombinationListAPPVO getPollingCombinationRecommendList(int pageNumber, int pageSize) {
        RequestParams params = ApiHelper.pagedParams(pageNumber, pageSize);
        return ApiHelper.getJson(httpUtils, "https://data.market.example/combination/pollingCombinationRecommendListReAPP", params, CombinationListAPPVO.class);
    }

    /**
     * Paged list filtered by expertId, read through the plain getJson helper.
     */
    public CombinationListAPPVO getExpertCombinationList(long expertId, int pageNumber, int pageSize) {
        RequestParams params = ApiHelper.pagedParams(pageNumber, pageSize);
        params.addQueryStringParameter("expertId", String.valueOf(expertId));
        return ApiHelper.getJson(httpUtils, "https://data.market.example/combination/expertCombinationListReAPP", params, CombinationListAPPVO.class);
    }

    /**
     * Base params only, through the relogin helper, with no throws clause; nothing is caught, so
     * any exception reaches the caller.
     */
    public MyNotificationAppVO getMyNotificationList() {
        RequestParams params = ApiHelper.baseParams();
        return ApiHelper.getJsonWithRelogin(httpUtils, "https://data.market.example/forum/getMyNotificationAPP", params, MyNotificationAppVO.class, userSessionDao, authDomain);
    }
}
