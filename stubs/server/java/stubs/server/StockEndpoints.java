// Server stand-in: stocks. "stocks" rows (stock.json) hold today's quote (current, openToday, high, low,
// volume, amount, quoteDateTime) and the daily history ("daily": [date, open, high, low, close, volume, amount]);
// yesterday's close, ranges, the order book, minute line and week/month candles are computed from them, so a
// change to a row shows in the next poll. Rows 11000001, 12399001, 12399006 are the three indexes every stock
// watchlist starts with. A "symbol" carries the lower-case market prefix the app upper-cases in a "$name(SH600519)$"
// token (stockId 11...: sh, 12...: sz). "memberStocks" rows {memberId, stockId, sort, alarmRules} are the members' favourites;
// A stock's news are "infos" rows (InfoDetailVO fields, as /info/getInfoDetailByInfoId answers them, plus
// objectType, themeIds and grail) whose relatedStockList names it. Rows of "stocks" without "daily" are not quotes.
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.server.StandInServer.Fail;

final class StockEndpoints {
  static final List<String> INDEXES = Arrays.asList("11000001", "12399001", "12399006");
  static final List<Integer> STOCK_PUSH_SWITCHES = Arrays.asList(1, 5);

  static void register(StandInServer s) {
    s.store.seed("stock.json");
    for (String p : new String[] {"/stockQuote/memberStockList", "/stockQuote/pollingMemberStockList"}) {
      s.route(p, c -> stockList(c, favourites(c, c.member())));
    }
    for (String p : new String[] {"/stockQuote/stockBriefList", "/stockQuote/pollingStockBriefList"}) {
      s.route(p, c -> stockList(c, Arrays.asList(c.param("stockIdList", "").split(","))));
    }
    s.route("/member/addMyStockBatch", StockEndpoints::addBatch);
    s.route("/member/deleteMyStock", c -> delete(c, Arrays.asList(c.param("stockId", ""))));
    s.route("/member/deleteMyStockBatch", c -> delete(c, idList(c)));
    s.route("/member/setMyStockOrder", StockEndpoints::setOrder);
    s.route("/member/getMyStockList", StockEndpoints::myStockList);
    s.route("/member/updateMyStockAlarm", StockEndpoints::updateAlarm);
    s.route("/themeFront/pollingInterval", c -> c.store.section("polling"));
    s.route("/stockQuote/getSuggest", StockEndpoints::suggest);
    s.route("/stockQuote/getQuoteDetailAPP", StockEndpoints::quoteDetail);
    s.route("/stockQuote/todayQuote", StockEndpoints::todayQuote);
    s.route("/stockQuote/stockQuotationInfoAPP", StockEndpoints::quotationInfo);
    s.route("/stockQuote/quoteListAPP", StockEndpoints::quoteList);
    s.route("/info/getMixedInfoListByStockId", StockEndpoints::mixedInfoList);
    s.route("/chatroom/stockChatroomInfo", StockEndpoints::chatroom);
    ThemeEndpoints.register(s);
  }

  // ---- quotes

  static JSONObject stock(Call c, String id) {
    for (JSONObject s : c.store.findAll("stocks", "stockId", id)) {
      if (s.containsKey("daily")) {
        return s;
      }
    }
    return null;
  }

  static JSONObject requireStock(Call c, String id) {
    JSONObject s = stock(c, id);
    if (s == null) {
      throw MemberEndpoints.refuse("股票不存在");
    }
    return s;
  }

  static String f2(double d) {
    return String.format(Locale.ROOT, "%.2f", d);
  }

  static String f4(double d) {
    return String.format(Locale.ROOT, "%.4f", d);
  }

  static JSONArray daily(JSONObject s) {
    return s.getJSONArray("daily");
  }

  static double closeYesterday(JSONObject s) {
    JSONArray d = daily(s);
    return d.isEmpty() ? s.getDoubleValue("current") : d.getJSONArray(d.size() - 1).getDoubleValue(4);
  }

  /** Today's change as a fraction of yesterday's close (0.0123 = 1.23 %). */
  static double range(JSONObject s) {
    double y = closeYesterday(s);
    return y == 0 ? 0 : s.getDoubleValue("current") / y - 1;
  }

  static boolean trading(JSONObject s) {
    return s.getIntValue("suspensionInd") == 0 && s.getIntValue("isDelist") == 0;
  }

  /** StockListVO (also SearchStockListVO) of a row. */
  static JSONObject brief(JSONObject s) {
    JSONObject vo = new JSONObject(true);
    vo.put("stockId", s.getString("stockId"));
    vo.put("symbol", s.getString("symbol"));
    vo.put("name", s.getString("name"));
    vo.put("stockName", s.getString("name"));
    vo.put("current", f2(s.getDoubleValue("current")));
    vo.put("range", f4(range(s)));
    vo.put("rangeAmount", f2(s.getDoubleValue("current") - closeYesterday(s)));
    vo.put("suspensionInd", s.getIntValue("suspensionInd"));
    vo.put("isDelist", s.getIntValue("isDelist"));
    return vo;
  }

  /** StockDetailVO: the brief plus today's prices, the five-level order book and the ratios. */
  static JSONObject detail(JSONObject s) {
    JSONObject vo = brief(s);
    double cur = s.getDoubleValue("current");
    double step = cur >= 1000 ? 1 : 0.01;
    long seed = Math.abs(s.getString("stockId").hashCode()) + s.getLongValue("volume");
    vo.put("openToday", f2(s.getDoubleValue("openToday")));
    vo.put("closeYesterday", f2(closeYesterday(s)));
    vo.put("high", f2(s.getDoubleValue("high")));
    vo.put("low", f2(s.getDoubleValue("low")));
    for (int i = 1; i <= 5; i++) {
      boolean book = trading(s) && s.getIntValue("isIndex") == 0;
      vo.put("buy" + i + "price", f2(book ? cur - step * i : 0));
      vo.put("sell" + i + "price", f2(book ? cur + step * (i - 1) : 0));
      vo.put("buy" + i + "amount", String.valueOf(book ? (seed * (7 + i)) % 900 + 10 : 0));
      vo.put("sell" + i + "amount", String.valueOf(book ? (seed * (3 + i)) % 900 + 10 : 0));
    }
    long shares = s.getLongValue("totalShares");
    vo.put("turnoverRate", String.format(Locale.ROOT, "%.4f", shares == 0 ? 0 : (double) s.getLongValue("volume") / shares));
    vo.put("marketValue", cur * shares);
    vo.put("pe", f2(s.getDoubleValue("pe")));
    vo.put("pb", f2(s.getDoubleValue("pb")));
    vo.put("volume", String.valueOf(s.getLongValue("volume")));
    vo.put("amount", String.valueOf(s.getLongValue("amount")));
    vo.put("quoteDateTime", s.getString("quoteDateTime"));
    vo.put("isIndex", s.getIntValue("isIndex"));
    vo.put("shareUrl", "https://www.market.example/stock/" + s.getString("stockId"));
    return vo;
  }

  /** "交易中" inside the trading hours of quoteDateTime, else "收市" (as MinutesChart reads it). */
  static String quoteType(JSONObject s) {
    String t = s.getString("quoteDateTime").substring(11, 16);
    boolean open = t.compareTo("09:30") >= 0 && t.compareTo("11:30") < 0
        || t.compareTo("13:00") >= 0 && t.compareTo("15:00") < 0;
    return open ? "交易中" : "收市";
  }

  /**
   * Today's minute line up to quoteDateTime: from the open to the current price, swinging between the day's low
   * and high; avgPrice is the running mean, volume (in shares, as the chart reads it) the day's volume spread over
   * the minutes, growing towards the close.
   */
  static JSONArray minutes(JSONObject s) {
    JSONArray list = new JSONArray();
    if (!trading(s)) {
      return list;
    }
    String end = s.getString("quoteDateTime").substring(11, 16);
    List<String> times = new ArrayList<>();
    for (int m = 9 * 60 + 30; m <= 15 * 60; m++) {
      String t = String.format(Locale.ROOT, "%02d:%02d", m / 60, m % 60);
      if ((m <= 11 * 60 + 30 || m >= 13 * 60) && t.compareTo(end) <= 0) {
        times.add(t);
      }
    }
    double open = s.getDoubleValue("openToday"), cur = s.getDoubleValue("current");
    double hi = s.getDoubleValue("high"), lo = s.getDoubleValue("low"), sum = 0;
    int n = times.size();
    for (int i = 0; i < n; i++) {
      double x = n == 1 ? 1 : (double) i / (n - 1);
      double p = open + (cur - open) * x + (hi - lo) / 2 * Math.sin(Math.PI * x * 3) * (1 - x);
      p = Math.max(lo, Math.min(hi, p));
      sum += p;
      JSONObject q = new JSONObject(true);
      q.put("time", times.get(i));
      q.put("price", f2(p));
      q.put("avgPrice", f2(sum / (i + 1)));
      q.put("volume", String.valueOf(Math.round(s.getLongValue("volume") / n * (0.5 + x))));
      list.add(q);
    }
    return list;
  }

  /** Daily rows, then today's unless suspended: [date, open, high, low, close, volume, amount]. */
  static List<JSONArray> days(JSONObject s) {
    List<JSONArray> days = new ArrayList<>();
    for (int i = 0; i < daily(s).size(); i++) {
      days.add(daily(s).getJSONArray(i));
    }
    if (trading(s)) {
      days.add(new JSONArray(Arrays.<Object>asList(s.getString("quoteDateTime").substring(0, 10),
          s.getDoubleValue("openToday"), s.getDoubleValue("high"), s.getDoubleValue("low"),
          s.getDoubleValue("current"), s.getLongValue("volume"), s.getLongValue("amount"))));
    }
    return days;
  }

  /** Candles of type 1 (day), 2 (week) or 3 (month), oldest first: days grouped by week or month. */
  static List<JSONArray> candles(List<JSONArray> days, String type) {
    List<JSONArray> out = new ArrayList<>();
    String lastKey = null;
    for (JSONArray d : days) {
      String key = "2".equals(type) ? weekKey(d.getString(0)) : "3".equals(type) ? d.getString(0).substring(0, 7)
          : d.getString(0);
      if (!key.equals(lastKey)) {
        out.add((JSONArray) d.clone());
        lastKey = key;
      } else {
        JSONArray k = out.get(out.size() - 1);
        k.set(0, d.get(0));
        k.set(2, Math.max(k.getDoubleValue(2), d.getDoubleValue(2)));
        k.set(3, Math.min(k.getDoubleValue(3), d.getDoubleValue(3)));
        k.set(4, d.get(4));
        k.set(5, k.getLongValue(5) + d.getLongValue(5));
        k.set(6, k.getLongValue(6) + d.getLongValue(6));
      }
    }
    return out;
  }

  static String weekKey(String date) {
    java.time.LocalDate d = java.time.LocalDate.parse(date);
    return d.minusDays(d.getDayOfWeek().getValue() - 1).toString();
  }

  // ---- favourites

  static List<JSONObject> memberStocks(Call c, JSONObject m) {
    List<JSONObject> rows = c.store.findAll("memberStocks", "memberId", m.get("memberId"));
    rows.sort(Comparator.comparingLong(r -> r.getLongValue("sort")));
    return rows;
  }

  static List<String> favourites(Call c, JSONObject m) {
    List<String> ids = new ArrayList<>();
    for (JSONObject r : memberStocks(c, m)) {
      ids.add(r.getString("stockId"));
    }
    return ids;
  }

  /**
   * StockListAPPVO: the listed stocks found, after the three indexes when isApp=1 (the watchlist); the best theme
   * and the latest report.
   */
  static Object stockList(Call c, List<String> ids) {
    JSONArray list = new JSONArray();
    for (String id : "1".equals(c.param("isApp")) ? INDEXES : new ArrayList<String>()) {
      list.add(brief(stock(c, id)));
    }
    for (String id : ids) {
      JSONObject s = stock(c, id.trim());
      if (s != null && !INDEXES.contains(id.trim())) {
        list.add(brief(s));
      }
    }
    JSONObject r = new JSONObject(true);
    r.put("stockList", list);
    r.put("bestDailyRangeTheme", ThemeEndpoints.bestTheme(c));
    List<JSONObject> reports = c.store.rows("weeklyReports");
    r.put("reportInfo", reports.isEmpty() ? new JSONObject() : reports.get(reports.size() - 1));
    return r;
  }

  /** The stockId fields of the "myStockList" form field (UserStockIdWrapper array). */
  static List<String> idList(Call c) {
    List<String> ids = new ArrayList<>();
    JSONArray a = JSON.parseArray(c.param("myStockList", "[]"));
    for (int i = 0; i < a.size(); i++) {
      ids.add(a.getJSONObject(i).getString("stockId"));
    }
    return ids;
  }

  static Object addBatch(Call c) {
    JSONObject m = c.member();
    List<String> ids = idList(c);
    if (ids.isEmpty()) {
      throw MemberEndpoints.refuse("请选择股票");
    }
    List<String> mine = favourites(c, m);
    long sort = c.store.nextId("memberStocks", "sort");
    for (String id : ids) {
      requireStock(c, id);
    }
    for (String id : ids) {
      if (!mine.contains(id) && !INDEXES.contains(id)) {
        JSONObject row = new JSONObject(true);
        row.put("memberId", m.get("memberId"));
        row.put("stockId", id);
        row.put("sort", sort++);
        row.put("alarmRules", "");
        c.store.table("memberStocks").add(row);
        mine.add(id);
      }
    }
    return null;
  }

  static Object delete(Call c, List<String> ids) {
    JSONObject m = c.member();
    c.store.table("memberStocks").removeIf(r -> String.valueOf(((JSONObject) r).get("memberId"))
        .equals(String.valueOf(m.get("memberId"))) && ids.contains(((JSONObject) r).getString("stockId")));
    return null;
  }

  /** The listed favourites take the given order; any not listed follow in their old order. */
  static Object setOrder(Call c) {
    JSONObject m = c.member();
    List<String> ids = idList(c);
    List<JSONObject> rows = memberStocks(c, m);
    rows.sort(Comparator.comparingInt(r -> ids.contains(r.getString("stockId"))
        ? ids.indexOf(r.getString("stockId")) : ids.size()));
    for (int i = 0; i < rows.size(); i++) {
      rows.get(i).put("sort", i + 1);
    }
    return null;
  }

  /**
   * MyStockListVO: each favourite's alarmRules, and in "parentList" the push switches a stock reminder needs
   * (receiving pushes, stock reminders), which StockPriceReminderPresenter checks.
   */
  static Object myStockList(Call c) {
    JSONObject m = c.member();
    JSONArray list = new JSONArray();
    for (JSONObject row : memberStocks(c, m)) {
      JSONObject vo = new JSONObject(true);
      vo.put("stockId", row.getString("stockId"));
      vo.put("alarmRules", row.getString("alarmRules"));
      list.add(vo);
    }
    JSONArray parents = new JSONArray();
    for (int id : STOCK_PUSH_SWITCHES) {
      JSONObject sw = MessageEndpoints.switchVO(c.store, m.getLongValue("memberId"),
          MessageEndpoints.definition(c.store, id), 0);
      sw.put("needCheck", 1);
      parents.add(sw);
    }
    JSONObject map = new JSONObject();
    map.put("parentList", parents);
    JSONObject r = new JSONObject(true);
    r.put("myStockList", list);
    r.put("stockMyPushSwitchMap", map);
    return r;
  }

  /** MyStockAlarmRulesVO in "alarmRules" for one favourite; a change ratio beyond 0..10 is refused. */
  static Object updateAlarm(Call c) {
    JSONObject m = c.member();
    JSONObject row = null;
    for (JSONObject r : memberStocks(c, m)) {
      if (r.getString("stockId").equals(c.param("stockId"))) {
        row = r;
      }
    }
    if (row == null) {
      throw MemberEndpoints.refuse("请先将该股加入自选");
    }
    JSONObject rules = JSON.parseObject(c.param("alarmRules", "{}"));
    String ratio = rules.getString("percentageTo");
    if (ratio != null && !ratio.isEmpty() && (Double.parseDouble(ratio) < 0 || Double.parseDouble(ratio) > 10)) {
      throw MemberEndpoints.refuse("涨跌幅不能超过10%");
    }
    row.put("alarmRules", rules.toJSONString());
    return null;
  }

  /** SearchStockListAPPVO: stocks whose symbol or name contains q. */
  static Object suggest(Call c) {
    String q = c.param("q", "").trim().toLowerCase(Locale.ROOT);
    JSONArray list = new JSONArray();
    for (JSONObject s : c.store.rows("stocks")) {
      if (!q.isEmpty() && s.containsKey("daily")
          && (s.getString("symbol").contains(q) || s.getString("name").toLowerCase(Locale.ROOT).contains(q))) {
        list.add(brief(s));
      }
    }
    JSONObject r = new JSONObject();
    r.put("stockList", list);
    return r;
  }

  // ---- detail

  /** StockDetailAPPVO with the quote, minute line, themes, news, reviews and the mixed info of objectTypeList. */
  static Object quoteDetail(Call c) {
    JSONObject s = requireStock(c, c.param("stockId"));
    JSONObject r = (JSONObject) todayQuote(c);
    String id = s.getString("stockId");
    JSONArray themes = new JSONArray();
    for (JSONObject t : c.store.rows("themes")) {
      if (ThemeEndpoints.stockIds(t).contains(id)) {
        themes.add(ThemeEndpoints.listItem(c, t));
      }
    }
    r.put("themeList", themes);
    r.put("infoList", ThemeEndpoints.page(infos(c, id, "10001"), 1, 10, i -> ThemeEndpoints.info(c, i)));
    JSONArray reviews = new JSONArray();
    for (JSONObject v : c.store.rows("reviews")) {
      if (v.getJSONArray("stockIds").contains(id)) {
        reviews.add(ThemeEndpoints.review(c, v));
      }
    }
    r.put("stockCommentList", reviews);
    Long me = c.memberId();
    r.put("isFollowing", me != null && favourites(c, c.store.find("members", "memberId", me)).contains(id) ? 1 : 0);
    r.putAll((JSONObject) mixedInfo(c, id, c.param("objectTypeList", "10001"), 1, 20));
    return r;
  }

  static Object todayQuote(Call c) {
    JSONObject s = requireStock(c, c.param("stockId"));
    JSONObject r = new JSONObject(true);
    r.put("quoteInfo", detail(s));
    r.put("minutePrice", new JSONObject());
    r.put("minutesQuote", minutes(s));
    r.put("quoteType", quoteType(s));
    return r;
  }

  /** StockQuotationListVO: labelled figures of today's quote, coloured against yesterday's close. */
  static Object quotationInfo(Call c) {
    JSONObject s = requireStock(c, c.param("stockId"));
    JSONObject d = detail(s);
    double y = closeYesterday(s);
    Map<String, String> rows = new LinkedHashMap<>();
    rows.put("今开", d.getString("openToday"));
    rows.put("昨收", d.getString("closeYesterday"));
    rows.put("最高", d.getString("high"));
    rows.put("最低", d.getString("low"));
    rows.put("涨停", f2(y * 1.1));
    rows.put("跌停", f2(y * 0.9));
    rows.put("成交量", d.getString("volume"));
    rows.put("成交额", d.getString("amount"));
    rows.put("换手率", f2(100 * d.getDoubleValue("turnoverRate")) + "%");
    rows.put("市盈率", d.getString("pe"));
    rows.put("市净率", d.getString("pb"));
    rows.put("总市值", f2(d.getDoubleValue("marketValue") / 1e8) + "亿");
    JSONArray list = new JSONArray();
    for (Map.Entry<String, String> e : rows.entrySet()) {
      JSONObject item = new JSONObject(true);
      item.put("text", e.getKey());
      item.put("value", e.getValue());
      boolean price = Arrays.asList("今开", "最高", "最低", "涨停", "跌停").contains(e.getKey());
      double v = price ? Double.parseDouble(e.getValue()) : y;
      item.put("color", v > y ? "#fa6060" : v < y ? "#a3d388" : "#5c6165");
      list.add(item);
    }
    JSONObject r = new JSONObject(true);
    r.put("stockId", Long.parseLong(s.getString("stockId")));
    r.put("quotationList", list);
    return r;
  }

  /** StockPriceAPPVO: candles of "type", newest first, page pageNumber of pageSize. */
  static Object quoteList(Call c) {
    JSONObject s = requireStock(c, c.param("stockId"));
    List<JSONArray> k = candles(days(s), c.param("type", "1"));
    int size = c.intParam("pageSize", 160), page = c.intParam("pageNumber", 1);
    List<String> ti = technicalIndex(k);
    JSONArray list = new JSONArray();
    for (int i = k.size() - 1 - (page - 1) * size; i >= 0 && list.size() < size; i--) {
      JSONArray d = k.get(i);
      JSONObject q = new JSONObject(true);
      q.put("stockId", s.getString("stockId"));
      q.put("quoteDate", d.getString(0));
      q.put("open", f2(d.getDoubleValue(1)));
      q.put("high", f2(d.getDoubleValue(2)));
      q.put("low", f2(d.getDoubleValue(3)));
      q.put("close", f2(d.getDoubleValue(4)));
      q.put("volume", String.valueOf(d.getLongValue(5)));
      q.put("amount", String.valueOf(d.getLongValue(6)));
      q.put("technicalIndex", ti.get(i));
      q.put("lastQuoteDatePrice", f2(i > 0 ? k.get(i - 1).getDoubleValue(4) : d.getDoubleValue(1)));
      list.add(q);
    }
    JSONObject r = new JSONObject();
    r.put("quoteList", list);
    return r;
  }

  /**
   * Each candle's technicalIndex (candles oldest first), the fields MACDEntity, KDJEntity, RSIEntity, BOLLEntity and
   * WREntity read: 0-4 EMA12, EMA26, DIF, DEA, MACD; 5-7 K, D, J (9 candles); 8-10 RSI6, RSI12, RSI24; 11-13 BOLL
   * middle, upper, lower (20 closes); 14, 15 WR10, WR6; 16-21 the smoothed rise and absolute change of RSI6, 12, 24.
   * A window longer than the candles so far is the candles there are; a flat range gives RSV, WR or RSI 50.
   */
  static List<String> technicalIndex(List<JSONArray> k) {
    List<String> out = new ArrayList<>();
    double[] v = new double[22];
    for (int i = 0; i < k.size(); i++) {
      double c = k.get(i).getDoubleValue(4), ch = i == 0 ? 0 : c - k.get(i - 1).getDoubleValue(4);
      v[0] = i == 0 ? c : v[0] * 11 / 13 + c * 2 / 13;
      v[1] = i == 0 ? c : v[1] * 25 / 27 + c * 2 / 27;
      v[2] = v[0] - v[1];
      v[3] = v[3] * 8 / 10 + v[2] * 2 / 10;
      v[4] = 2 * (v[2] - v[3]);
      double[] wr = new double[3];
      int[] n = {9, 10, 6};
      for (int w = 0; w < 3; w++) {
        double hi = -Double.MAX_VALUE, lo = Double.MAX_VALUE;
        for (int j = Math.max(0, i - n[w] + 1); j <= i; j++) {
          hi = Math.max(hi, k.get(j).getDoubleValue(2));
          lo = Math.min(lo, k.get(j).getDoubleValue(3));
        }
        wr[w] = hi == lo ? 50 : (hi - c) / (hi - lo) * 100;
      }
      v[5] = (i == 0 ? 50 : v[5]) * 2 / 3 + (100 - wr[0]) / 3;
      v[6] = (i == 0 ? 50 : v[6]) * 2 / 3 + v[5] / 3;
      v[7] = 3 * v[5] - 2 * v[6];
      for (int r = 0, m; r < 3; r++) {
        if ((m = Math.min(6 << r, i)) > 0) {
          v[16 + 2 * r] = (v[16 + 2 * r] * (m - 1) + Math.max(ch, 0)) / m;
          v[17 + 2 * r] = (v[17 + 2 * r] * (m - 1) + Math.abs(ch)) / m;
        }
        v[8 + r] = v[17 + 2 * r] == 0 ? 50 : v[16 + 2 * r] / v[17 + 2 * r] * 100;
      }
      double sum = 0, sq = 0;
      int b = Math.min(20, i + 1);
      for (int j = i - b + 1; j <= i; j++) {
        sum += k.get(j).getDoubleValue(4);
      }
      for (int j = i - b + 1; j <= i; j++) {
        sq += Math.pow(k.get(j).getDoubleValue(4) - sum / b, 2);
      }
      v[11] = sum / b;
      v[12] = v[11] + 2 * Math.sqrt(sq / b);
      v[13] = v[11] - 2 * Math.sqrt(sq / b);
      v[14] = wr[1];
      v[15] = wr[2];
      StringBuilder t = new StringBuilder();
      for (double x : v) {
        t.append(t.length() == 0 ? "" : ",").append(f4(x));
      }
      out.add(t.toString());
    }
    return out;
  }

  /** "infos" rows on a stock whose objectType (10001 if none) is in types (a comma list), newest first. */
  static List<JSONObject> infos(Call c, String stockId, String types) {
    List<JSONObject> found = new ArrayList<>();
    List<String> wanted = Arrays.asList(types.split(","));
    for (JSONObject i : c.store.rows("infos")) {
      if (ThemeEndpoints.infoStocks(i).contains(stockId) && wanted.contains(i.getString("objectType") == null
          ? "10001" : i.getString("objectType"))) {
        found.add(i);
      }
    }
    found.sort(Comparator.comparing((JSONObject i) -> i.getString("pubtime")).reversed());
    return found;
  }

  static Object mixedInfoList(Call c) {
    return mixedInfo(c, requireStock(c, c.param("stockId")).getString("stockId"), c.param("objectTypeList", "10001"),
        c.intParam("pageNumber", 1), c.intParam("pageSize", 20));
  }

  /** StockMixedInfoListVO: each item an InfoListVO map with its objectType. */
  static Object mixedInfo(Call c, String stockId, String types, int page, int size) {
    JSONArray items = ThemeEndpoints.page(infos(c, stockId, types), page, size, i -> {
      JSONObject vo = ThemeEndpoints.info(c, i);
      vo.put("objectType", i.containsKey("objectType") ? i.getIntValue("objectType") : 10001);
      return vo;
    });
    JSONObject r = new JSONObject(true);
    r.put("mixedInfoList", items);
    r.put("expertMap", new JSONObject());
    r.put("memberMap", new JSONObject());
    return r;
  }

  /** ChatRoomVO of the stock's chat room; the first visit opens one in "chatrooms". */
  static Object chatroom(Call c) {
    JSONObject s = requireStock(c, c.param("stockId"));
    JSONObject room = c.store.find("chatrooms", "stockId", s.getString("stockId"));
    if (room == null) {
      room = new JSONObject(true);
      room.put("chatroomId", c.store.nextId("chatrooms", "chatroomId"));
      room.put("name", s.getString("name") + "股吧");
      room.put("type", 1);
      room.put("expertId", 0);
      room.put("stockId", s.getString("stockId"));
      c.store.table("chatrooms").add(room);
    }
    JSONObject r = new JSONObject(true);
    r.put("chatroomId", room.getLongValue("chatroomId"));
    r.put("name", room.getString("name"));
    r.put("type", room.getIntValue("type"));
    r.put("expertId", room.getLongValue("expertId"));
    r.put("isLogined", c.memberId() == null ? 0 : 1);
    return r;
  }

  static Fail notFound(String what) {
    return MemberEndpoints.refuse(what + "不存在");
  }
}
