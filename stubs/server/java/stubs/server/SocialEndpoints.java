// Server stand-in: portfolios, experts, topics, comments, votes, favourites, paid topics, investment chances and
// live rooms (social.json). Tables: combinations (+ followCombinations, transfers), experts (+ expertTags,
// followExperts), topics (an investment chance is a topic with investId = topicId; liveroomId / combinationId link
// it), comments, votes, favorites, orders, liverooms, investTags. Counts (follows, votes, comments) are computed;
// the topic detail also serves the flash news (HomeEndpoints' "flashNews").
// A topic with a price shows its content only to its author or a member who bought it with coins (/order/addOrder).
// Hand-read replies: ChatroomActivity reads addFollowExpert's "code" (0 = followed); ExpertDynamicAdapter reads the
// vote's "code" (100 = answered, result "false" = refused, any other result counted; 200 = log in first).
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SocialEndpoints {
  private static final String[] COMBINATION_LIST = {"combinationId", "title", "recommendTitle", "dailyIncomeRange",
      "fromBeginIncomeRange", "transferFlag", "transferDateTime", "todayIndex", "tag", "lastFiveDayIncomeRange",
      "lastTwentyDayIncomeRange", "moneyRate", "status", "expertId"};
  private static final String[] TOPIC = {"topicId", "investId", "expertId", "memberId", "supportMemberId", "type",
      "title", "limitedTitle", "brief", "reference", "referenceType", "investStockList", "topicDateTime",
      "recommendTitle", "highestRange", "objectDateTime", "tagList", "status", "price", "readCount"};
  private static final String[] LIVEROOM = {"liveroomId", "expertId", "title", "brief", "beginTime", "endTime", "status",
      "liveUserNum"};
  private static final Pattern TOKEN = Pattern.compile("\\$\\s*([^$(]+)\\(([^)$]+)\\)\\s*\\$");

  static void register(StandInServer s) {
    s.store.seed("social.json");
    for (String poll : new String[] {"", "polling"}) {
      String p = poll.isEmpty() ? "/combination/c" : "/combination/pollingC";
      s.route(p + "ombinationRecommendListReAPP", c -> combinationList(c, r -> r.getIntValue("recommend") == 1, null));
      s.route(p + "ombinationOfficialListReAPP", c -> combinationList(c, r -> r.getIntValue("official") == 1, null));
      s.route(p + "ombinationListOrderByReAPP", c -> combinationList(c, r -> true, c.param("orderBy")));
      s.route(p + "ombinationListReAPP", c -> combinationList(c, r -> true, c.param("orderBy", "orderByDailyRange")));
    }
    s.route("/combination/expertCombinationListReAPP",
        c -> combinationList(c, r -> r.getLongValue("expertId") == c.longParam("expertId", 0), null));
    s.route("/combination/combinationDetailReAPP", c -> combinationDetail(c, c.intParam("pageSize", 20)));
    s.route("/combination/pollingCombinationDetailReAPP", c -> combinationDetail(c, 20));
    s.route("/combination/transferHistoryListAPP", SocialEndpoints::transferHistory);
    s.route("/combination/memberCombinationList", SocialEndpoints::memberCombinations);
    s.route("/member/addFollowCombination", c -> follow(c, "followCombinations", "combinationId", "combinations", true));
    s.route("/member/deleteFollowCombination", c -> follow(c, "followCombinations", "combinationId", "combinations", false));
    s.route("/topic/combinationTopicListReAPP",
        c -> topicList(c, t -> t.getLongValue("combinationId") == c.longParam("combinationId", 0), "topicList"));

    s.route("/expert/getExpertList", c -> expertList(c, new JSONObject()));
    s.route("/expert/getExpertListWithRecommendTag", SocialEndpoints::expertListWithTag);
    s.route("/expert/getExpert", SocialEndpoints::expertDetail);
    s.route("/member/addFollowExpert", c -> follow(c, "expertFollows", "expertId", "experts", true));
    s.route("/member/deleteFollowExpert", c -> follow(c, "expertFollows", "expertId", "experts", false));
    s.topFields("/member/addFollowExpert", e -> e.put("code", e.get("retcode")));
    s.route("/topic/expertTopicList", c -> topicList(c, t -> isExpertTopic(t, c.longParam("expertId", 0)), "topicList"));
    s.route("/topic/expertLiveroomList", SocialEndpoints::expertLiverooms);

    s.route("/topic/recommendTopicListReAPP",
        c -> topicList(c, t -> t.getIntValue("recommend") == 1 && t.getLongValue("investId") == 0, "topicList"));
    s.route("/topic/topicDetailReAPP", SocialEndpoints::topicDetail);
    s.route("/topic/topicCommentListReAPP", SocialEndpoints::commentList);
    s.route("/topic/addComment", SocialEndpoints::addComment);
    s.route("/forum/voteObjectWithOwner", SocialEndpoints::vote);
    s.topFields("/forum/voteObjectWithOwner", e -> {
      int retcode = e.getIntValue("retcode");
      e.put("code", retcode == StandInServer.NOT_LOGGED_IN ? 200 : 100);
      if (retcode != StandInServer.OK) {
        e.put("result", "false");
      }
    });
    s.route("/member/addMyFavorites", c -> favorite(c, true));
    s.route("/member/deleteMyFavorites", c -> favorite(c, false));
    s.route("/member/getMyFavoritesList", SocialEndpoints::favorites);
    s.route("/order/addOrder", SocialEndpoints::addOrder);

    s.route("/topic/investListReAPP", SocialEndpoints::investList);
    s.route("/member/addInvestChance", SocialEndpoints::addInvestChance);
    s.route("/member/getMyInvestChanceList", SocialEndpoints::myInvestChances);

    s.route("/topic/liveroomListAPP", SocialEndpoints::liveroomList);
    s.route("/topic/liveroomDetailReAPP", SocialEndpoints::liveroomDetail);
    s.route("/topic/liveroomTopicListReAPP", SocialEndpoints::liveroomTopics);
  }

  // ---- common ----

  static StandInServer.Fail refuse(String message) {
    return MemberEndpoints.refuse(message);
  }

  /** The page pageNumber (default 1) of pageSize (default 20) rows. */
  static <T> List<T> page(Call c, List<T> rows) {
    int size = Math.max(1, c.intParam("pageSize", 20)), from = Math.max(0, (c.intParam("pageNumber", 1) - 1) * size);
    return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
  }

  static List<JSONObject> where(Call c, String table, Predicate<JSONObject> filter) {
    List<JSONObject> found = new ArrayList<>();
    for (JSONObject row : c.store.rows(table)) {
      if (filter.test(row)) {
        found.add(row);
      }
    }
    return found;
  }

  static JSONObject row(Call c, String table, String idField, Object id) {
    JSONObject r = c.store.find(table, idField, id);
    if (r == null) {
      throw refuse("内容不存在或已删除");
    }
    return r;
  }

  static JSONObject copy(JSONObject from, String... fields) {
    JSONObject to = new JSONObject(true);
    for (String f : fields) {
      if (from.containsKey(f)) {
        to.put(f, from.get(f));
      }
    }
    return to;
  }

  static long me(Call c) {
    Long id = c.memberId();
    return id == null ? 0 : id;
  }

  static boolean follows(Call c, String table, String idField, Object id) {
    for (JSONObject f : c.store.findAll(table, "memberId", me(c))) {
      if (String.valueOf(id).equals(f.getString(idField))) {
        return true;
      }
    }
    return false;
  }

  static JSONObject findFollow(Call c, String table, String idField, long memberId, String id) {
    for (JSONObject f : c.store.findAll(table, "memberId", memberId)) {
      if (id.equals(f.getString(idField))) {
        return f;
      }
    }
    return null;
  }

  /** Follows (or, with add false, unfollows) the row of target named by the idField parameter. */
  static Object follow(Call c, String table, String idField, String target, boolean add) {
    long memberId = c.member().getLongValue("memberId");
    String id = c.param(idField, "");
    row(c, target, idField, id);
    JSONObject f = findFollow(c, table, idField, memberId, id);
    if (add == (f != null)) {
      throw refuse(add ? "已经关注过了" : "尚未关注");
    }
    if (add) {
      JSONObject r = new JSONObject(true);
      r.put("memberId", memberId);
      r.put(idField, Long.parseLong(id));
      r.put("sort", c.store.findAll(table, "memberId", memberId).size() + 1);
      c.store.table(table).add(r);
    } else {
      c.store.table(table).remove(f);
    }
    // A follow answers a BaseVO: A's follow screens read its rewardScore.
    return add ? new JSONObject() : null;
  }

  // ---- portfolios ----

  static int followCount(Call c, String table, String idField, Object id) {
    return c.store.findAll(table, idField, id).size();
  }

  /** CombinationListVO of a row, for the logged-in member. */
  static JSONObject combinationVO(Call c, JSONObject r) {
    JSONObject vo = copy(r, COMBINATION_LIST);
    vo.put("followSum", followCount(c, "followCombinations", "combinationId", r.get("combinationId")));
    vo.put("isFollowing", follows(c, "followCombinations", "combinationId", r.get("combinationId")) ? 1 : 0);
    JSONObject e = c.store.find("experts", "expertId", r.get("expertId"));
    if (e != null) {
      vo.put("expertInfo", expertVO(c, e));
    }
    JSONObject top = new JSONObject(true);
    top.put("proportion", "0.0000");
    for (JSONObject s : rowsOf(r.getJSONArray("stockList"))) {
      if (s.getDoubleValue("proportion") > top.getDoubleValue("proportion")) {
        top = copy(s, "symbol", "name", "stockId", "suspensionInd", "current", "range", "proportion", "isDelist");
      }
    }
    vo.put("recommendedStock", top);
    return vo;
  }

  static List<JSONObject> rowsOf(JSONArray a) {
    List<JSONObject> rows = new ArrayList<>();
    for (int i = 0; a != null && i < a.size(); i++) {
      rows.add(a.getJSONObject(i));
    }
    return rows;
  }

  /** The sort of an orderBy value (orderByDailyRange, ...Asc, orderByTransferDateTime), or null. */
  static Comparator<JSONObject> order(String orderBy) {
    if (orderBy == null || orderBy.isEmpty()) {
      return null;
    }
    boolean asc = orderBy.endsWith("Asc");
    String key = orderBy.replace("Asc", "");
    String field = key.equals("orderByFiveRange") ? "lastFiveDayIncomeRange"
        : key.equals("orderByTwentyRange") ? "lastTwentyDayIncomeRange" : key.equals("orderByIndex") ? "todayIndex"
        : key.equals("orderByTransferDateTime") ? "transferDateTime" : "dailyIncomeRange";
    Comparator<JSONObject> cmp = field.equals("transferDateTime")
        ? Comparator.comparing((JSONObject r) -> r.getString(field)) : Comparator.comparingDouble(r -> r.getDoubleValue(field));
    return asc ? cmp : cmp.reversed();
  }

  /** CombinationListAPPVO: the rows passing filter (by orderBy when given), and the three featured ones. */
  static Object combinationList(Call c, Predicate<JSONObject> filter, String orderBy) {
    List<JSONObject> rows = where(c, "combinations", filter);
    Comparator<JSONObject> cmp = order(orderBy);
    if (cmp != null) {
      if ("orderByTransferDateTime".equals(orderBy)) {
        rows.removeIf(r -> r.getString("transferDateTime").isEmpty());
      }
      rows.sort(cmp);
    }
    JSONArray list = new JSONArray();
    for (JSONObject r : page(c, rows)) {
      list.add(combinationVO(c, r));
    }
    JSONObject result = new JSONObject(true);
    result.put("showType", "index");
    result.put("combinationList", list);
    Comparator<JSONObject> income = Comparator.comparingDouble(r -> r.getDoubleValue("fromBeginIncomeRange"));
    putBest(c, result, "bestCombination", where(c, "combinations", r -> true), income);
    putBest(c, result, "bestOfficialCombination", where(c, "combinations", r -> r.getIntValue("official") == 1), income);
    putBest(c, result, "recentTransferCombination",
        where(c, "combinations", r -> !r.getString("transferDateTime").isEmpty()), order("orderByTransferDateTimeAsc"));
    return result;
  }

  static void putBest(Call c, JSONObject result, String name, List<JSONObject> rows, Comparator<JSONObject> cmp) {
    rows.stream().max(cmp).ifPresent(r -> result.put(name, combinationVO(c, r)));
  }

  /** CombinationVO, with the newest topicCount topics about it. */
  static Object combinationDetail(Call c, int topicCount) {
    JSONObject r = row(c, "combinations", "combinationId", c.param("combinationId", ""));
    JSONObject vo = combinationVO(c, r);
    vo.putAll(copy(r, "weeklyIncomeRange", "monthlyIncomeRange", "beginDate", "brief", "stockList", "dailyRangeList",
        "compareRangeList", "chatroomId"));
    vo.put("latestChatId", ChatEndpoints.latestId(c.store, "chats", "chatId", r.get("chatroomId")));
    for (String f : new String[] {"dailyIncomeRange", "fromBeginIncomeRange"}) {
      vo.put(f, String.format("%.4f", r.getDoubleValue(f)));
    }
    vo.put("shareUrl", "https://www.market.example/combination/" + r.get("combinationId"));
    vo.put("disclaimer", "组合收益为模拟计算，不构成投资建议。");
    List<JSONObject> transfers = transfers(c, r.get("combinationId"));
    vo.put("recentTransferTimes", transfers.size());
    vo.put("transferReason", transfers.isEmpty() ? "" : transfers.get(0).getString("transferReason"));
    if (!vo.containsKey("expertInfo")) {
      JSONObject none = new JSONObject();
      none.put("expertId", 0);
      vo.put("expertInfo", none);
    }
    List<JSONObject> topics = newest(where(c, "topics", t -> t.getLongValue("combinationId") == r.getLongValue("combinationId")));
    JSONObject info = new JSONObject(true);
    info.put("total", topics.size());
    info.put("topicList", topicVOs(c, topics.subList(0, Math.min(topicCount, topics.size()))));
    vo.put("topicListInfo", info);
    return vo;
  }

  static List<JSONObject> transfers(Call c, Object combinationId) {
    List<JSONObject> rows = c.store.findAll("transfers", "combinationId", combinationId);
    rows.sort(Comparator.comparing((JSONObject t) -> t.getString("transferDateTime")).reversed());
    return rows;
  }

  static Object transferHistory(Call c) {
    JSONObject r = row(c, "combinations", "combinationId", c.param("combinationId", ""));
    JSONObject result = new JSONObject();
    result.put("transferHistoryList", transfers(c, r.get("combinationId")));
    return result;
  }

  /** The member's followed portfolios in the member's order. */
  static Object memberCombinations(Call c) {
    long memberId = c.member().getLongValue("memberId");
    List<JSONObject> mine = c.store.findAll("followCombinations", "memberId", memberId);
    mine.sort(Comparator.comparingInt(f -> f.getIntValue("sort")));
    JSONArray list = new JSONArray();
    for (JSONObject f : page(c, mine)) {
      JSONObject r = c.store.find("combinations", "combinationId", f.get("combinationId"));
      if (r != null) {
        list.add(combinationVO(c, r));
      }
    }
    JSONObject result = new JSONObject(true);
    result.put("combinationList", list);
    return result;
  }

  // ---- experts ----

  static boolean isExpertTopic(JSONObject t, long expertId) {
    return t.getLongValue("expertId") == expertId && t.getLongValue("liveroomId") == 0 && t.getLongValue("investId") == 0;
  }

  /** ExpertVO; topic and vote counts come from the topics unless the row holds them, followers from expertFollows. */
  static JSONObject expertVO(Call c, JSONObject e) {
    JSONObject vo = copy(e, "expertId", "nickname", "avatarThumb", "introduction", "tagList", "topicNum", "voteSum");
    List<JSONObject> topics = c.store.findAll("topics", "expertId", e.get("expertId"));
    long votes = 0;
    for (JSONObject t : topics) {
      votes += voteSum(c, t);
    }
    vo.putIfAbsent("topicNum", topics.size());
    vo.putIfAbsent("voteSum", votes);
    vo.put("followSum", followCount(c, "expertFollows", "expertId", e.get("expertId")));
    return vo;
  }

  /** sortType 1 recommended, 2 most followed, 3 by tagId (0 = all); extra gets expertList. */
  static Object expertList(Call c, JSONObject extra) {
    int sortType = c.intParam("sortType", 0);
    long tagId = c.longParam("tagId", 0);
    List<JSONObject> rows = where(c, "experts", e -> sortType != 1 || e.getIntValue("recommendRank") > 0);
    JSONObject tag = c.store.find("expertTags", "id", tagId);
    if (tag != null) {
      rows.removeIf(e -> e.getJSONArray("tagList") == null || !e.getJSONArray("tagList").contains(tag.getString("tag")));
    }
    if (sortType == 1) {
      rows.sort(Comparator.comparingInt(e -> e.getIntValue("recommendRank")));
    } else {
      rows.sort(Comparator.comparingInt((JSONObject e) -> followCount(c, "expertFollows", "expertId", e.get("expertId"))).reversed());
    }
    JSONArray list = new JSONArray();
    for (JSONObject e : page(c, rows)) {
      list.add(expertVO(c, e));
    }
    extra.put("expertList", list);
    return extra;
  }

  static Object expertListWithTag(Call c) {
    JSONArray tags = new JSONArray();
    JSONObject all = new JSONObject(true);
    all.put("id", 0);
    all.put("tag", "全部");
    tags.add(all);
    tags.addAll(c.store.rows("expertTags"));
    JSONObject result = new JSONObject(true);
    result.put("tagList", tags);
    JSONObject highlight = c.store.find("expertTags", "id", c.longParam("tagId", 0));
    result.put("highlightTag", highlight == null ? all : highlight);
    return expertList(c, result);
  }

  /** ExpertDetailVO: profile, follow state, topics (page), live rooms, portfolios and chat room. */
  static Object expertDetail(Call c) {
    JSONObject e = row(c, "experts", "expertId", c.param("expertId", ""));
    JSONObject vo = expertVO(c, e);
    vo.put("avatar", e.containsKey("avatar") ? e.get("avatar") : e.get("avatarThumb"));
    vo.put("isFollowing", follows(c, "expertFollows", "expertId", e.get("expertId")) ? 1 : 0);
    JSONObject topics = new JSONObject();
    topics.put("topicList", topicVOs(c, page(c, newest(where(c, "topics", t -> isExpertTopic(t, e.getLongValue("expertId")))))));
    vo.put("topicInfo", topics);
    JSONObject rooms = new JSONObject();
    rooms.put("liveroomList", liverooms(c.store.findAll("liverooms", "expertId", e.get("expertId"))));
    vo.put("liveroomInfo", rooms);
    JSONArray combos = new JSONArray();
    for (JSONObject r : c.store.findAll("combinations", "expertId", e.get("expertId"))) {
      combos.add(combinationVO(c, r));
    }
    JSONObject comboInfo = new JSONObject();
    comboInfo.put("combinationList", combos);
    vo.put("combinationInfo", comboInfo);
    JSONObject room = c.store.find("chatrooms", "expertId", e.get("expertId"));
    if (room != null) {
      vo.put("chatroomInfo", copy(room, "chatroomId", "name", "type"));
    }
    return vo;
  }

  static Object expertLiverooms(Call c) {
    JSONObject result = new JSONObject();
    result.put("liveroomList", liverooms(page(c, c.store.findAll("liverooms", "expertId", c.longParam("expertId", 0)))));
    return result;
  }

  // ---- topics ----

  static List<JSONObject> newest(List<JSONObject> rows) {
    rows.sort(Comparator.comparing((JSONObject t) -> String.valueOf(t.getString("topicDateTime"))).reversed());
    return rows;
  }

  static int voteSum(Call c, JSONObject t) {
    return t.getIntValue("voteSum") + votes(c, "2", t.get("topicId"), 0).size();
  }

  static List<JSONObject> votes(Call c, String voteType, Object objectId, long memberId) {
    List<JSONObject> found = new ArrayList<>();
    for (JSONObject v : c.store.findAll("votes", "voteObjectId", objectId)) {
      if (voteType.equals(v.getString("voteType")) && (memberId == 0 || v.getLongValue("memberId") == memberId)) {
        found.add(v);
      }
    }
    return found;
  }

  /** Whether the logged-in member may read the topic: free, own, or bought. */
  static boolean visible(Call c, JSONObject t) {
    long me = me(c);
    if (t.getLongValue("price") <= 0 || me != 0 && t.getLongValue("memberId") == me) {
      return true;
    }
    for (JSONObject o : c.store.findAll("orders", "memberId", me)) {
      if (o.getLongValue("topicId") == t.getLongValue("topicId")) {
        return true;
      }
    }
    return false;
  }

  static List<JSONObject> comments(Call c, Object topicId) {
    List<JSONObject> rows = c.store.findAll("comments", "topicId", topicId);
    rows.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("commentId")).reversed());
    return rows;
  }

  /** Nickname of a row's author: its expert where it names one, else its member ("" if neither is found). */
  static String authorNickname(Call c, JSONObject row) {
    JSONObject author = row.getLongValue("expertId") > 0 ? c.store.find("experts", "expertId", row.get("expertId"))
        : c.store.find("members", "memberId", row.get("memberId"));
    return author == null ? "" : author.getString("nickname");
  }

  /** TopicVO / InvestVO of a row; a locked topic carries no content. */
  static JSONObject topicVO(Call c, JSONObject t) {
    JSONObject vo = copy(t, TOPIC);
    boolean visible = visible(c, t);
    vo.put("content", visible ? t.getString("content") : "");
    vo.put("visitFlag", visible ? 1 : 0);
    if (t.getLongValue("price") > 0) {
      vo.put("payInfo", JSON.parseObject("{\"defaultType\": 2}")); // paid with coins: lists show limitedTitle and the coin
    }
    vo.put("authorType", t.getLongValue("expertId") > 0 ? 3 : 1);
    int commentTotal = c.store.findAll("comments", "topicId", t.get("topicId")).size();
    vo.put("commentTotal", commentTotal);
    vo.put("commentSum", commentTotal);
    vo.put("voteSum", voteSum(c, t));
    vo.put("haveVote", me(c) != 0 && !votes(c, "2", t.get("topicId"), me(c)).isEmpty() ? 1 : 0);
    vo.put("createTime", t.get("topicDateTime"));
    JSONArray objects = t.getJSONArray("investStockList");
    if (objects != null) { // version B's rows show each stock's price and change beside its name
      JSONArray quoted = new JSONArray();
      for (int i = 0; i < objects.size(); i++) {
        JSONObject o = (JSONObject) objects.getJSONObject(i).clone();
        JSONObject s = StockEndpoints.stock(c, o.getString("objectId"));
        o.put("price", StockEndpoints.f2(s == null ? 0 : s.getDoubleValue("current")));
        o.put("range", StockEndpoints.f4(s == null ? 0 : StockEndpoints.range(s)));
        quoted.add(o);
      }
      vo.put("investStockList", quoted);
    }
    return vo;
  }

  static JSONArray topicVOs(Call c, List<JSONObject> rows) {
    JSONArray list = new JSONArray();
    for (JSONObject t : rows) {
      list.add(topicVO(c, t));
    }
    return list;
  }

  /** TopicListAppVO-shaped: total and the page (newest first) under listName. */
  static Object topicList(Call c, Predicate<JSONObject> filter, String listName) {
    List<JSONObject> rows = newest(where(c, "topics", filter));
    JSONObject result = new JSONObject(true);
    result.put("total", rows.size());
    result.put(listName, topicVOs(c, page(c, rows)));
    return result;
  }

  /** TopicDetailVO with a page of comments; counts one more reading. */
  static Object topicDetail(Call c) {
    JSONObject t = c.store.find("flashNews", "topicId", c.param("topicId", ""));
    t = t != null ? t : row(c, "topics", "topicId", c.param("topicId", ""));
    t.put("readCount", t.getIntValue("readCount") + 1);
    JSONObject vo = topicVO(c, t);
    vo.put("shareUrl", "https://www.market.example/topic/" + t.get("topicId"));
    vo.put("commentList", commentVOs(c, page(c, comments(c, t.get("topicId")))));
    vo.put("isMyFavorites", me(c) != 0 && findFavorite(c, me(c), t.getString("topicId")) != null ? 1 : 0);
    vo.put("visit", vo.get("visitFlag"));
    return vo;
  }

  static JSONArray commentVOs(Call c, List<JSONObject> rows) {
    JSONArray list = new JSONArray();
    for (JSONObject r : rows) {
      JSONObject vo = copy(r, "commentId", "authorType", "memberId", "expertId", "content", "createTime", "referenceType");
      vo.put("linkList", new JSONArray());
      vo.put("voteSum", votes(c, "3", r.get("commentId"), 0).size());
      vo.put("haveVote", me(c) != 0 && !votes(c, "3", r.get("commentId"), me(c)).isEmpty() ? 1 : 0);
      JSONObject to = r.containsKey("replyTo") ? c.store.find("comments", "commentId", r.get("replyTo")) : null;
      if (to != null) {
        JSONObject ref = new JSONObject(true);
        ref.put("content", to.getString("content"));
        ref.put("nickname", authorNickname(c, to));
        ref.put("linkList", new JSONArray());
        vo.put("reference", ref);
      }
      list.add(vo);
    }
    return list;
  }

  static Object commentList(Call c) {
    JSONObject t = row(c, "topics", "topicId", c.param("topicId", ""));
    JSONObject result = new JSONObject();
    result.put("commentList", commentVOs(c, page(c, comments(c, t.get("topicId")))));
    return result;
  }

  /** A comment (content required), or a reply when reference names a commentId; pays the daily comment task. */
  static Object addComment(Call c) {
    JSONObject m = c.member();
    JSONObject t = row(c, "topics", "topicId", c.param("topicId", ""));
    String content = c.param("content", "").trim();
    if (content.isEmpty()) {
      throw refuse("评论内容不能为空");
    }
    JSONObject r = new JSONObject(true);
    r.put("commentId", Math.max(c.store.nextId("comments", "commentId"), 60001));
    r.put("topicId", t.get("topicId"));
    r.put("memberId", m.get("memberId"));
    r.put("expertId", 0);
    r.put("authorType", 1);
    r.put("content", content);
    r.put("createTime", StandInServer.now());
    r.put("referenceType", c.intParam("referenceType", 0));
    JSONObject ref = c.param("reference", "").startsWith("{") ? JSON.parseObject(c.param("reference")) : new JSONObject();
    if (ref.getLongValue("commentId") > 0) {
      row(c, "comments", "commentId", ref.get("commentId"));
      r.put("replyTo", ref.getLongValue("commentId"));
      r.put("referenceType", 8);
    }
    c.store.table("comments").add(r);
    return MemberEndpoints.reward(AccountEndpoints.complete(c.store, m, "comment", null));
  }

  /** One vote per member and object (voteType 2 topic, 3 comment, others as given). */
  static Object vote(Call c) {
    JSONObject m = c.member();
    String type = c.param("voteType", "");
    String objectId = c.param("voteObjectId", "");
    if ("2".equals(type)) {
      row(c, "topics", "topicId", objectId);
    } else if ("3".equals(type)) {
      row(c, "comments", "commentId", objectId);
    }
    if (!votes(c, type, objectId, m.getLongValue("memberId")).isEmpty()) {
      throw refuse("您已经投过票了");
    }
    JSONObject v = new JSONObject(true);
    v.put("voteType", type);
    v.put("voteObjectId", objectId);
    v.put("ownerType", c.param("ownerType", ""));
    v.put("ownerId", c.param("ownerId", ""));
    v.put("voteValue", c.param("voteValue", ""));
    v.put("memberId", m.get("memberId"));
    v.put("time", StandInServer.now());
    c.store.table("votes").add(v);
    // A BaseVO: TopicDetailActivity (through Service, which binds it) reads its rewardScore.
    return new JSONObject();
  }

  static JSONObject findFavorite(Call c, long memberId, String objectId) {
    for (JSONObject f : c.store.findAll("favorites", "memberId", memberId)) {
      if (objectId.equals(f.getString("objectId"))) {
        return f;
      }
    }
    return null;
  }

  static Object favorite(Call c, boolean add) {
    long memberId = c.member().getLongValue("memberId");
    String objectId = c.param("objectId", "");
    row(c, "topics", "topicId", objectId);
    JSONObject f = findFavorite(c, memberId, objectId);
    if (add == (f != null)) {
      throw refuse(add ? "已经收藏过了" : "尚未收藏");
    }
    if (add) {
      f = new JSONObject(true);
      f.put("memberId", memberId);
      f.put("objectId", objectId);
      f.put("objectType", c.intParam("objectType", 1));
      f.put("time", StandInServer.now());
      c.store.table("favorites").add(f);
    } else {
      c.store.table("favorites").remove(f);
    }
    return null;
  }

  /** The member's favourites of the types in objectTypeList, newest first, as TopicListAppVO.myFavoritesList. */
  static Object favorites(Call c) {
    long memberId = c.member().getLongValue("memberId");
    List<String> types = java.util.Arrays.asList(c.param("objectTypeList", "1,2").split(","));
    List<JSONObject> mine = where(c, "favorites", f -> f.getLongValue("memberId") == memberId
        && types.contains(f.getString("objectType")));
    mine.sort(Comparator.comparing((JSONObject f) -> f.getString("time")).reversed());
    JSONArray list = new JSONArray();
    for (JSONObject f : page(c, mine)) {
      JSONObject t = c.store.find("topics", "topicId", f.get("objectId"));
      if (t != null) {
        list.add(topicVO(c, t));
      }
    }
    JSONObject result = new JSONObject(true);
    result.put("total", mine.size());
    result.put("myFavoritesList", list);
    return result;
  }

  /** Buys a paid topic with the member's coins at the topic's own price; refused when the balance is short. */
  static Object addOrder(Call c) {
    JSONObject m = c.member();
    JSONObject t = row(c, "topics", "topicId", c.param("topicId", ""));
    long price = t.getLongValue("price");
    if (price <= 0 || visible(c, t)) {
      throw refuse(price <= 0 ? "该内容无需购买" : "您已购买过该内容");
    }
    if (m.getLongValue("score") < price) {
      throw refuse("金币不足，需要" + price + "金币，当前" + m.getLongValue("score") + "金币");
    }
    m.put("score", m.getLongValue("score") - price);
    JSONObject o = new JSONObject(true);
    o.put("orderId", Math.max(c.store.nextId("orders", "orderId"), 3002));
    o.put("memberId", m.get("memberId"));
    o.put("topicId", t.get("topicId"));
    o.put("goodsType", t.getLongValue("investId") > 0 ? 4 : 3);
    o.put("price", price);
    o.put("createTime", StandInServer.now());
    c.store.table("orders").add(o);
    JSONObject rec = new JSONObject(true);
    rec.put("recordId", c.store.nextId("scoreRecords", "recordId"));
    rec.put("memberId", m.get("memberId"));
    rec.put("recordType", 2);
    rec.put("title", t.getLongValue("investId") > 0 ? "购买投资机会" : "购买付费文章");
    rec.put("createTime", o.get("createTime"));
    rec.put("scoreDiff", price);
    rec.put("orderId", o.get("orderId"));
    JSONObject module = new JSONObject();
    module.put("type", t.getLongValue("investId") > 0 ? 14 : 9);
    module.put("value", t.getString("topicId"));
    rec.put("moduleItem", module);
    JSONObject extra = new JSONObject();
    extra.put("score", price);
    rec.put("extra", extra);
    c.store.table("scoreRecords").add(rec);
    return o;
  }

  // ---- investment chances ----

  static boolean isInvest(JSONObject t) {
    return t.getLongValue("investId") > 0;
  }

  /** Approved chances, of tag when given; needRecommend adds the recommended tags. */
  static Object investList(Call c) {
    String tag = c.param("tag", "");
    List<JSONObject> rows = newest(where(c, "topics", t -> isInvest(t) && t.getIntValue("status") == 1
        && (tag.isEmpty() || t.getJSONArray("tagList") != null && t.getJSONArray("tagList").contains(tag))));
    JSONObject result = new JSONObject(true);
    result.put("investList", topicVOs(c, page(c, rows)));
    if (Boolean.parseBoolean(c.param("needRecommend", "false"))) {
      result.put("recommendInvestTag", c.store.rows("investTags"));
      JSONObject highlight = c.store.find("investTags", "tag", tag);
      if (highlight != null) {
        result.put("highlightTag", highlight);
      }
    }
    return result;
  }

  /** A member's chance (title up to 20, content up to 500); it waits for review (status 0). Pays addInvest. */
  static Object addInvestChance(Call c) {
    JSONObject m = c.member();
    String title = c.param("title", "").trim();
    String content = c.param("content", "").trim();
    if (title.isEmpty() || content.isEmpty()) {
      throw refuse(title.isEmpty() ? "标题不能为空" : "内容不能为空");
    }
    if (title.length() > 20 || content.length() > 500) {
      throw refuse(title.length() > 20 ? "标题不能超过20个字" : "内容不能超过500个字");
    }
    long id = Math.max(c.store.nextId("topics", "topicId"), 31001);
    JSONObject t = new JSONObject(true);
    t.put("topicId", id);
    t.put("investId", id);
    t.put("memberId", m.get("memberId"));
    t.put("supportMemberId", m.get("memberId"));
    t.put("expertId", 0);
    t.put("type", 3);
    t.put("title", title);
    t.put("brief", content.length() > 60 ? content.substring(0, 60) : content);
    t.put("content", content);
    t.put("topicDateTime", StandInServer.now());
    t.put("objectDateTime", StandInServer.now().substring(0, 10));
    t.put("status", 0);
    t.put("price", 0);
    t.put("tagList", new JSONArray());
    JSONArray objects = new JSONArray();
    for (Matcher k = TOKEN.matcher(content); k.find(); ) {
      String code = k.group(2).trim();
      if (code.startsWith("ZH")) {
        continue; // the chance's objects are stocks (type 0) and themes (type 1) only
      }
      int type = code.startsWith("ZT") ? 1 : 0;
      JSONObject stock = null;
      for (JSONObject st : c.store.findAll("stocks", "symbol", code.toLowerCase(Locale.ROOT))) {
        stock = stock == null || st.getIntValue("isIndex") == 0 ? st : stock;
      }
      JSONObject o = new JSONObject(true);
      o.put("objectId", type == 1 ? code.substring(2) : stock != null ? stock.getString("stockId") : code);
      o.put("objectName", k.group(1).trim());
      o.put("type", type);
      o.put("objectType", type);
      objects.add(o);
    }
    t.put("investStockList", objects);
    c.store.table("topics").add(t);
    JSONObject on = new JSONObject();
    on.put("title", title);
    return MemberEndpoints.reward(AccountEndpoints.complete(c.store, m, "addInvest", on));
  }

  /** The member's own chances, newest first, under both names the app reads (MyInvestListVO, InvestListVO). */
  static Object myInvestChances(Call c) {
    long memberId = c.member().getLongValue("memberId");
    JSONArray list = topicVOs(c, page(c, newest(where(c, "topics", t -> isInvest(t) && t.getLongValue("memberId") == memberId))));
    JSONObject result = new JSONObject(true);
    result.put("investChanceList", list);
    result.put("investList", list);
    return result;
  }

  // ---- live rooms ----

  static Object liveroomList(Call c) {
    List<JSONObject> rows = new ArrayList<>(c.store.rows("liverooms"));
    rows.sort(Comparator.comparing((JSONObject r) -> r.getString("beginTime")).reversed());
    Map<String, Object> experts = new LinkedHashMap<>();
    List<JSONObject> pageRows = page(c, rows);
    for (JSONObject r : pageRows) {
      JSONObject e = c.store.find("experts", "expertId", r.get("expertId"));
      if (e != null) {
        experts.put(r.getString("expertId"), expertVO(c, e));
      }
    }
    JSONObject result = new JSONObject(true);
    result.put("expertMap", experts);
    result.put("liveroomList", liverooms(pageRows));
    return result;
  }

  static JSONArray liverooms(List<JSONObject> rows) {
    JSONArray list = new JSONArray();
    for (JSONObject r : rows) {
      list.add(copy(r, LIVEROOM));
    }
    return list;
  }

  static List<JSONObject> liveTopics(Call c, JSONObject room) {
    return newest(c.store.findAll("topics", "liveroomId", room.get("liveroomId")));
  }

  /** LiveroomDetailVO; a logged-in member entering for the first time counts as one more viewer. */
  static Object liveroomDetail(Call c) {
    JSONObject room = row(c, "liverooms", "liveroomId", c.param("liveroomId", ""));
    long me = me(c);
    JSONArray viewers = room.getJSONArray("viewers");
    if (viewers == null) {
      room.put("viewers", viewers = new JSONArray());
    }
    if (me != 0 && !viewers.contains(me)) {
      viewers.add(me);
      room.put("liveUserNum", room.getIntValue("liveUserNum") + 1);
    }
    JSONObject vo = copy(room, "title", "status", "liveUserNum", "type", "pic");
    vo.put("topicList", topicVOs(c, page(c, liveTopics(c, room))));
    return vo;
  }

  static Object liveroomTopics(Call c) {
    JSONObject room = row(c, "liverooms", "liveroomId", c.param("liveroomId", ""));
    List<JSONObject> topics = liveTopics(c, room);
    JSONObject vo = new JSONObject(true);
    vo.put("topicList", topicVOs(c, page(c, topics)));
    vo.put("isLogined", me(c) != 0 ? 1 : 0);
    vo.put("topicCount", topics.size());
    return vo;
  }
}
