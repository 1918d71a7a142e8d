// Server stand-in: themes and daily broadcasts. "themes" rows (stock.json) name their stocks by class;
// a theme's index is computed from those stocks' quotes (1000 at the first day, the mean of each stock's price
// relative to its first close), so it moves with them. "themeFollows" rows {memberId, themeId, sort} are the
// followed themes; their order and batch deletes, and those of SocialEndpoints' "followCombinations", are here.
// "infos" rows (see StockEndpoints) and "reviews" rows link to themes (themeIds) and the market (grail 1);
// "broadcasts" rows belong to a theme, or to the market with themeId 0; recommendList names themes (value: themeId).
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

final class ThemeEndpoints {
  static final int PAGE = 10;

  static void register(StandInServer s) {
    s.route("/themeFront/themeFrontAPP", ThemeEndpoints::front);
    s.route("/theme/getThemeListAPP", c -> ChatEndpoints.obj("list", page(c.store.rows("themes"), 1, Integer.MAX_VALUE, t -> listItem(c, t))));
    s.route("/theme/getThemeDetailAPP", ThemeEndpoints::detail);
    s.route("/themeFront/todayTheme", ThemeEndpoints::detail);
    s.route("/theme/getThemeDetailClassifyStock", ThemeEndpoints::classifyStocks);
    s.route("/theme/getThemeIndexByThemeId", ThemeEndpoints::index);
    s.route("/info/getInfoListByThemeId", c -> infoPage(c, requireTheme(c).getLongValue("themeId"), c.intParam("pageNumber", 1)));
    s.route("/info/getInfoListByGrailId", c -> infoPage(c, 0, c.intParam("pageNumber", 1)));
    s.route("/resource/themeCommentList", c -> reviewPage(c, requireTheme(c).getLongValue("themeId"), c.intParam("pageNumber", 1)));
    s.route("/resource/grailCommentList", c -> reviewPage(c, 0, c.intParam("pageNumber", 1)));
    s.route("/member/addFollowTheme", c -> follow(c, true));
    s.route("/member/deleteFollowTheme", c -> follow(c, false));
    s.route("/theme/getThemeListByUserId", ThemeEndpoints::followedThemes);
    s.route("/member/setFollowThemeOrder", c -> setOrder(c, "themeFollows", "myThemeList", "themeId"));
    s.route("/member/deleteFollowThemeBatch", c -> deleteBatch(c, "themeFollows", "myThemeList", "themeId"));
    s.route("/member/setFollowCombinationOrder", c -> setOrder(c, "followCombinations", "myCombinationList", "combinationId"));
    s.route("/member/deleteFollowCombinationBatch",
        c -> deleteBatch(c, "followCombinations", "myCombinationList", "combinationId"));
    s.route("/theme/getBroadcastDetail", ThemeEndpoints::broadcastDetail);
    s.route("/theme/getGrailBroadcastList", c -> broadcasts(c, 0));
    s.route("/theme/getThemeBroadcastList", c -> broadcasts(c, requireTheme(c).getLongValue("themeId")));
  }

  static JSONObject requireTheme(Call c) {
    JSONObject t = c.store.find("themes", "themeId", c.param("themeId", ""));
    if (t == null) {
      throw StockEndpoints.notFound("主题");
    }
    return t;
  }

  static List<String> stockIds(JSONObject t) {
    LinkedHashSet<String> ids = new LinkedHashSet<>();
    for (int i = 0; i < t.getJSONArray("classes").size(); i++) {
      ids.addAll(t.getJSONArray("classes").getJSONObject(i).getJSONArray("stockIds").toJavaList(String.class));
    }
    return new ArrayList<>(ids);
  }

  /** Index candles [date, open, high, low, close, 0, 0], oldest first, to today; a stock without a day keeps its last close. */
  static List<JSONArray> indexDays(Call c, JSONObject t) {
    Map<String, double[]> sums = new TreeMap<>();
    List<List<JSONArray>> all = new ArrayList<>();
    for (String id : stockIds(t)) {
      JSONObject s = StockEndpoints.stock(c, id);
      sums.put(s.getString("quoteDateTime").substring(0, 10), new double[4]);
      List<JSONArray> days = StockEndpoints.days(s);
      all.add(days);
      for (JSONArray d : days) {
        sums.put(d.getString(0), new double[4]);
      }
    }
    for (List<JSONArray> days : all) {
      double base = days.get(0).getDoubleValue(4), last = base;
      int i = 0;
      for (Map.Entry<String, double[]> e : sums.entrySet()) {
        JSONArray d = i < days.size() && days.get(i).getString(0).equals(e.getKey()) ? days.get(i++) : null;
        for (int k = 0; k < 4; k++) {
          e.getValue()[k] += (d == null ? last : d.getDoubleValue(k + 1)) / base * 1000 / all.size();
        }
        last = d == null ? last : d.getDoubleValue(4);
      }
    }
    List<JSONArray> out = new ArrayList<>();
    for (Map.Entry<String, double[]> e : sums.entrySet()) {
      double[] v = e.getValue();
      out.add(new JSONArray(Arrays.<Object>asList(e.getKey(), v[0], v[1], v[2], v[3], 0L, 0L)));
    }
    return out;
  }

  /** The change of the last close against the close n days before (or the first). */
  static double change(List<JSONArray> days, int n) {
    int last = days.size() - 1;
    return days.get(last).getDoubleValue(4) / days.get(Math.max(0, last - n)).getDoubleValue(4) - 1;
  }

  static int trend(double range) {
    return range > 0.00005 ? 1 : range < -0.00005 ? -1 : 0;
  }

  static Long me(Call c) {
    return c.memberId();
  }

  static boolean following(Call c, JSONObject t) {
    Long me = me(c);
    return me != null && followRow(c, me, t.getLongValue("themeId")) != null;
  }

  static JSONObject followRow(Call c, long memberId, long themeId) {
    for (JSONObject f : c.store.findAll("themeFollows", "memberId", memberId)) {
      if (f.getLongValue("themeId") == themeId) {
        return f;
      }
    }
    return null;
  }

  static int followSum(Call c, JSONObject t) {
    return t.getIntValue("followBase") + c.store.findAll("themeFollows", "themeId", t.get("themeId")).size();
  }

  /** ThemeListVO of a row. */
  static JSONObject listItem(Call c, JSONObject t) {
    List<JSONArray> days = indexDays(c, t);
    double range = change(days, 1), index = days.get(days.size() - 1).getDoubleValue(4);
    JSONObject vo = new JSONObject(true);
    for (String f : new String[] {"themeId", "themeTitle", "themePic", "themeHot", "createTime", "themeBeginDateTime",
        "recommendBrief", "tag"}) {
      vo.put(f, t.get(f));
    }
    vo.put("dailyIncomeRange", StockEndpoints.f4(range));
    vo.put("todayIndex", StockEndpoints.f2(index));
    vo.put("trend", trend(range));
    vo.put("followSum", followSum(c, t));
    vo.put("isFollowing", following(c, t) ? 1 : 0);
    JSONObject brief = new JSONObject();
    brief.put("dailyIncomeRange", StockEndpoints.f4(range));
    brief.put("todayIndex", StockEndpoints.f2(index));
    vo.put("indexBrief", brief);
    JSONObject best = null;
    for (String id : stockIds(t)) {
      JSONObject s = StockEndpoints.stock(c, id);
      if (best == null || StockEndpoints.range(s) > StockEndpoints.range(best)) {
        best = s;
      }
    }
    vo.put("recommendStock", StockEndpoints.brief(best));
    vo.put("commentCount", reviews(c, t.getLongValue("themeId")).size());
    List<JSONObject> casts = broadcastRows(c, t.getLongValue("themeId"));
    vo.put("broadcastInfo", casts.isEmpty() ? "" : casts.get(0).getString("broadcastTitle"));
    return vo;
  }

  /** BestDailyRangeThemeVO: the theme that rose most today. */
  static JSONObject bestTheme(Call c) {
    JSONObject best = null;
    for (JSONObject t : c.store.rows("themes")) {
      JSONObject vo = listItem(c, t);
      if (best == null || vo.getDoubleValue("dailyIncomeRange") > best.getDoubleValue("dailyIncomeRange")) {
        best = vo;
      }
    }
    JSONObject r = new JSONObject();
    if (best != null) {
      r.put("dailyIncomeRange", StockEndpoints.f4(best.getDoubleValue("dailyIncomeRange")));
      r.put("themeTitle", best.getString("themeTitle"));
    }
    return r;
  }

  /**
   * ThemeFrontVO: every theme in orderBy order (trend, orderByIndex, orderByDailyRange, each with an "Asc" form;
   * none keeps the themes' own order), page pageNumber; with needRecommend=1 also the three best and worst today.
   */
  static Object front(Call c) {
    List<JSONObject> list = new ArrayList<>();
    for (JSONObject t : c.store.rows("themes")) {
      list.add(listItem(c, t));
    }
    String order = c.param("orderBy", "");
    Comparator<JSONObject> byRange = Comparator.comparingDouble(v -> v.getDoubleValue("dailyIncomeRange"));
    Comparator<JSONObject> cmp = order.startsWith("trend")
        ? Comparator.<JSONObject>comparingInt(v -> v.getIntValue("trend")).thenComparing(byRange)
        : order.startsWith("orderByIndex") ? Comparator.comparingDouble(v -> v.getDoubleValue("todayIndex"))
        : order.startsWith("orderByDailyRange") ? byRange : null;
    if (cmp != null) {
      list.sort(order.endsWith("Asc") ? cmp : cmp.reversed());
    }
    JSONObject r = new JSONObject(true);
    r.put("isLogined", me(c) == null ? 0 : 1);
    if ("1".equals(c.param("needRecommend"))) {
      List<JSONObject> ranked = new ArrayList<>(list);
      ranked.sort(byRange.reversed());
      r.put("topThemeList", ranked.subList(0, Math.min(3, ranked.size())));
      List<JSONObject> worst = new ArrayList<>(ranked.subList(Math.max(0, ranked.size() - 3), ranked.size()));
      java.util.Collections.reverse(worst);
      r.put("bottomThemeList", worst);
    }
    r.put("themeList", page(list, c.intParam("pageNumber", 1), c.intParam("pageSize", 20), v -> v));
    return r;
  }

  static <T> JSONArray page(List<T> rows, int page, int size, Function<T, JSONObject> map) {
    JSONArray out = new JSONArray();
    for (int i = Math.max(0, (page - 1) * size); i < rows.size() && i < page * size; i++) {
      out.add(map.apply(rows.get(i)));
    }
    return out;
  }

  /** ThemeDetailVO: the header, index ranges, its stocks (best pageSizeStock first), news, reviews, daily index. */
  static Object detail(Call c) {
    JSONObject t = requireTheme(c);
    long id = t.getLongValue("themeId");
    List<JSONArray> days = indexDays(c, t);
    JSONObject item = listItem(c, t);
    JSONObject r = new JSONObject(true);
    for (String f : new String[] {"themeTitle", "trend", "createTime", "followSum", "themeHot", "themeBeginDateTime",
        "isFollowing"}) {
      r.put(f, item.get(f));
    }
    r.put("boadcastInfo", item.get("broadcastInfo"));
    r.put("baikeUrl", t.get("baikeUrl"));
    r.put("shareUrl", t.get("shareUrl"));
    JSONObject range = new JSONObject(true);
    range.put("themeIndexToday", StockEndpoints.f2(item.getDoubleValue("todayIndex")));
    range.put("dailyIncomeRange", StockEndpoints.f4(change(days, 1)));
    range.put("lastFiveDayIncomeRange", StockEndpoints.f4(change(days, 5)));
    range.put("weeklyIncomeRange", StockEndpoints.f4(change(days, 5)));
    range.put("lastTwentyDayIncomeRange", StockEndpoints.f4(change(days, 20)));
    range.put("monthlyIncomeRange", StockEndpoints.f4(change(days, 20)));
    range.put("fromBeginIncomeRange", StockEndpoints.f4(change(days, days.size())));
    r.put("themeIndexRange", range);
    List<JSONObject> stocks = new ArrayList<>();
    for (String s : stockIds(t)) {
      stocks.add(StockEndpoints.brief(StockEndpoints.stock(c, s)));
    }
    stocks.sort(Comparator.comparingDouble((JSONObject v) -> v.getDoubleValue("range")).reversed());
    r.put("stockCount", stocks.size());
    r.put("stockList", stocks.subList(0, Math.min(stocks.size(), c.intParam("pageSizeStock", 5))));
    JSONObject infos = infoPage(c, id, 1);
    r.put("infoList", infos.get("infoList"));
    r.put("researchList", infos.get("researchList"));
    r.put("themeCommentList", reviewPage(c, id, 1).get("themeCommentList"));
    JSONArray index = new JSONArray();
    for (int i = days.size() - 1; i >= 0; i--) {
      JSONArray d = days.get(i);
      JSONObject vo = new JSONObject(true);
      vo.put("themeId", id);
      vo.put("indexDate", d.getString(0) + " 00:00:00");
      vo.put("openIndex", StockEndpoints.f2(d.getDoubleValue(1)));
      vo.put("highestIndex", StockEndpoints.f2(d.getDoubleValue(2)));
      vo.put("lowestIndex", StockEndpoints.f2(d.getDoubleValue(3)));
      vo.put("closeIndex", StockEndpoints.f2(d.getDoubleValue(4)));
      vo.put("yesterdayIndex", StockEndpoints.f2(i > 0 ? days.get(i - 1).getDoubleValue(4) : d.getDoubleValue(1)));
      index.add(vo);
    }
    r.put("dailyIndexList", index);
    return r;
  }

  /** ClassifyStockAPPVO: each class of the theme with its stocks; the best of a class is marked recommend. */
  static Object classifyStocks(Call c) {
    JSONObject t = requireTheme(c);
    JSONArray classes = new JSONArray();
    for (int i = 0; i < t.getJSONArray("classes").size(); i++) {
      JSONObject cl = t.getJSONArray("classes").getJSONObject(i);
      JSONArray stocks = new JSONArray();
      JSONObject best = null;
      for (String id : cl.getJSONArray("stockIds").toJavaList(String.class)) {
        JSONObject vo = StockEndpoints.brief(StockEndpoints.stock(c, id));
        vo.put("stockClassifyName", cl.getString("name"));
        stocks.add(vo);
        best = best == null || vo.getDoubleValue("range") > best.getDoubleValue("range") ? vo : best;
      }
      if (best != null) {
        best.put("recommend", 1);
      }
      JSONObject vo = new JSONObject(true);
      vo.put("stockClassifyName", cl.getString("name"));
      vo.put("stockList", stocks);
      classes.add(vo);
    }
    JSONObject r = new JSONObject();
    r.put("classifyStockList", classes);
    return r;
  }

  /** ThemeIndexListVO (type 1), ThemeWeeklyIndexListVO (2) or ThemeMonthlyIndexListVO (3), newest first. */
  static Object index(Call c) {
    JSONObject t = requireTheme(c);
    String type = c.param("type", "1");
    List<JSONArray> k = StockEndpoints.candles(indexDays(c, t), type);
    JSONArray list = new JSONArray();
    for (int i = k.size() - 1; i >= 0 && list.size() < c.intParam("pageSize", 160); i--) {
      JSONArray d = k.get(i);
      JSONObject vo = new JSONObject(true);
      vo.put("themeId", t.getLongValue("themeId"));
      vo.put("1".equals(type) ? "indexDate" : "indexTime", d.getString(0) + " 00:00:00");
      vo.put("openIndex", StockEndpoints.f2(d.getDoubleValue(1)));
      vo.put("highestIndex", StockEndpoints.f2(d.getDoubleValue(2)));
      vo.put("lowestIndex", StockEndpoints.f2(d.getDoubleValue(3)));
      vo.put("closeIndex", StockEndpoints.f2(d.getDoubleValue(4)));
      list.add(vo);
    }
    String name = "1".equals(type) ? "daily" : "2".equals(type) ? "weekly" : "monthly";
    JSONObject r = new JSONObject(true);
    r.put("total", k.size());
    r.put(name + "IndexList", list);
    return r;
  }

  /** Rows of "infos" or "reviews" on a theme (themeId 0: the market), newest first. */
  static List<JSONObject> linked(Call c, String table, String dateField, long themeId) {
    List<JSONObject> out = new ArrayList<>();
    for (JSONObject row : c.store.rows(table)) {
      JSONArray themes = row.getJSONArray("themeIds");
      if (themeId == 0 ? row.getIntValue("grail") == 1 : themes != null && themes.contains((int) themeId)) {
        out.add(row);
      }
    }
    out.sort(Comparator.comparing((JSONObject row) -> row.getString(dateField)).reversed());
    return out;
  }

  static List<JSONObject> reviews(Call c, long themeId) {
    return linked(c, "reviews", "commentTime", themeId);
  }

  static List<String> infoStocks(JSONObject i) {
    List<String> ids = new ArrayList<>();
    JSONArray related = i.getJSONArray("relatedStockList");
    for (int k = 0; related != null && k < related.size(); k++) {
      ids.add(related.getJSONObject(k).getString("stockId"));
    }
    return ids;
  }

  /** InfoListVO of an "infos" row; stockId and stockName are those of its first related stock. */
  static JSONObject info(Call c, JSONObject i) {
    JSONObject vo = new JSONObject(true);
    vo.put("infoId", i.get("infoId"));
    vo.put("infoTitle", i.get("title"));
    vo.put("title", i.get("title"));
    vo.put("infoBrief", i.get("contentBrief"));
    vo.put("infoDateTime", i.get("pubtime"));
    vo.put("objectDateTime", i.get("pubtime"));
    vo.put("siteName", i.get("site_name"));
    vo.put("url", i.get("url"));
    JSONArray related = i.getJSONArray("relatedStockList");
    JSONObject first = related == null || related.isEmpty() ? new JSONObject() : related.getJSONObject(0);
    vo.put("stockId", first.getString("stockId") == null ? "" : first.getString("stockId"));
    vo.put("stockName", first.getString("name") == null ? "" : first.getString("name"));
    return vo;
  }

  /** ReviewVO of a "reviews" row. */
  static JSONObject review(Call c, JSONObject v) {
    JSONObject vo = new JSONObject(true);
    for (String f : new String[] {"infoId", "type", "title", "name", "pic", "companyShortName", "commentTime"}) {
      vo.put(f, v.get(f));
    }
    JSONArray stocks = new JSONArray();
    for (String id : v.getJSONArray("stockIds").toJavaList(String.class)) {
      JSONObject s = new JSONObject(true);
      s.put("stockId", id);
      s.put("name", StockEndpoints.stock(c, id).getString("name"));
      stocks.add(s);
    }
    vo.put("stockList", stocks);
    return vo;
  }

  /** ThemeInfoListVO: one page of news (infoList) and of research (researchList). */
  static JSONObject infoPage(Call c, long themeId, int page) {
    List<JSONObject> news = new ArrayList<>(), research = new ArrayList<>();
    for (JSONObject i : linked(c, "infos", "pubtime", themeId)) {
      (i.getIntValue("objectType") == 10002 ? research : news).add(i);
    }
    JSONObject r = new JSONObject(true);
    r.put("infoList", page(news, page, PAGE, i -> info(c, i)));
    r.put("researchList", page(research, page, PAGE, i -> info(c, i)));
    return r;
  }

  /** ReviewListVO: one page of reviews. */
  static JSONObject reviewPage(Call c, long themeId, int page) {
    JSONObject r = new JSONObject();
    r.put("themeCommentList", page(reviews(c, themeId), page, PAGE, v -> review(c, v)));
    return r;
  }

  static Object follow(Call c, boolean on) {
    JSONObject m = c.member();
    long id = requireTheme(c).getLongValue("themeId");
    JSONObject row = followRow(c, m.getLongValue("memberId"), id);
    if (on && row == null) {
      row = new JSONObject(true);
      row.put("memberId", m.getLongValue("memberId"));
      row.put("themeId", id);
      row.put("sort", c.store.nextId("themeFollows", "sort"));
      c.store.table("themeFollows").add(row);
    } else if (!on && row != null) {
      c.store.table("themeFollows").remove(row);
    }
    return null;
  }

  /** The member's rows of a follow table (themeFollows, followCombinations), in their order. */
  static List<JSONObject> follows(Call c, String table) {
    List<JSONObject> rows = c.store.findAll(table, "memberId", c.member().get("memberId"));
    rows.sort(Comparator.comparingLong(r -> r.getLongValue("sort")));
    return rows;
  }

  /** The member's followed themes in their order: a bare array of ThemeListVO. */
  static Object followedThemes(Call c) {
    JSONArray list = new JSONArray();
    for (JSONObject f : follows(c, "themeFollows")) {
      list.add(listItem(c, c.store.find("themes", "themeId", f.get("themeId"))));
    }
    return list;
  }

  /** The ids in the form field param (an array of {idField}). */
  static List<Long> idList(Call c, String param, String idField) {
    List<Long> ids = new ArrayList<>();
    JSONArray a = JSON.parseArray(c.param(param, "[]"));
    for (int i = 0; i < a.size(); i++) {
      ids.add(a.getJSONObject(i).getLongValue(idField));
    }
    return ids;
  }

  /** The listed follows take the given order; any not listed follow in their old order. */
  static Object setOrder(Call c, String table, String param, String idField) {
    List<Long> ids = idList(c, param, idField);
    List<JSONObject> rows = follows(c, table);
    rows.sort(Comparator.comparingInt(r -> ids.contains(r.getLongValue(idField))
        ? ids.indexOf(r.getLongValue(idField)) : ids.size()));
    for (int i = 0; i < rows.size(); i++) {
      rows.get(i).put("sort", i + 1);
    }
    return null;
  }

  static Object deleteBatch(Call c, String table, String param, String idField) {
    List<Long> ids = idList(c, param, idField);
    for (JSONObject row : follows(c, table)) {
      if (ids.contains(row.getLongValue(idField))) {
        c.store.table(table).remove(row);
      }
    }
    return null;
  }

  static List<JSONObject> broadcastRows(Call c, long themeId) {
    List<JSONObject> rows = c.store.findAll("broadcasts", "themeId", themeId);
    rows.sort(Comparator.comparing((JSONObject b) -> b.getString("broadcastBeginDateTime")).reversed());
    return rows;
  }

  /** BroadcastInfoVO of a row. */
  static JSONObject broadcast(JSONObject b) {
    JSONObject vo = new JSONObject(true);
    for (String f : new String[] {"broadcastId", "broadcastTitle", "broadcastBeginDateTime", "content", "url",
        "themeUpComment", "recommendList"}) {
      vo.put(f, b.get(f));
    }
    return vo;
  }

  /** BroadcastInfoListVO: the theme's (0: the market's) broadcasts, newest first, one page. */
  static Object broadcasts(Call c, long themeId) {
    JSONObject r = new JSONObject();
    r.put("broadcastList", page(broadcastRows(c, themeId), c.intParam("pageNumber", 1), c.intParam("pageSize", 20),
        ThemeEndpoints::broadcast));
    return r;
  }

  /** BroadcastDetailVO: the broadcast, the three market indexes, and the first page of the market's news and reviews. */
  static Object broadcastDetail(Call c) {
    JSONObject b = c.store.find("broadcasts", "broadcastId", c.param("broadcastId", ""));
    if (b == null) {
      throw StockEndpoints.notFound("播报");
    }
    JSONArray stocks = new JSONArray();
    for (String id : StockEndpoints.INDEXES) {
      stocks.add(StockEndpoints.brief(StockEndpoints.stock(c, id)));
    }
    JSONObject infos = infoPage(c, 0, 1);
    JSONObject r = new JSONObject(true);
    r.put("broadcastInfo", broadcast(b));
    r.put("stockList", stocks);
    r.put("infoList", infos.get("infoList"));
    r.put("researchList", infos.get("researchList"));
    r.put("voteMarketTrendStatisticsList", new JSONArray());
    r.put("themeCommentList", reviewPage(c, 0, 1).get("themeCommentList"));
    return r;
  }
}
