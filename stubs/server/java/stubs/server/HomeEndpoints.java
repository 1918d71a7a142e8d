// Server stand-in: the home tab (home.json). Recommend feed (RecommendItemVO: banners, the market's latest broadcast,
// tiles, latest flash news, "recommends" joined with "topics"), global search over "stocks" (stock.json)/"experts"/"topics", news
// items (and the PDF file an item's url names), flash news, the investment calendar ("calendarEvents") and members' tips ("calendarChances"),
// and the expert and member batch lookups that feed, search and calendar lists use. Seeded "day"/
// "reportDay" offsets, "hoursAgo" and "minutesAgo" are turned into dates relative to the start.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubs.server.StandInServer.Fail;

final class HomeEndpoints {
  static final List<String> MARKED_TAGS = Arrays.asList("重磅", "突发");

  static void register(StandInServer s) {
    s.store.seed("home.json");
    datesFromOffsets(s.store);
    s.route("/themeFront/recommendItemListReAPP", HomeEndpoints::recommendItems);
    s.route("/themeFront/themeFrontSearch", HomeEndpoints::searchGlobal);
    s.route("/topic/searchTopicList", HomeEndpoints::searchTopics);
    s.route("/info/getInfoDetailByInfoId", HomeEndpoints::infoDetail);
    for (JSONObject info : s.store.rows("infos")) {
      String url = info.getString("url");
      if (url != null && url.toLowerCase(Locale.ROOT).endsWith(".pdf")) {
        s.route(url.replaceFirst("^https?://[^/]+", ""), c -> pdf(c, info));
      }
    }
    s.route("/topic/expressNewsTopicListAPP", HomeEndpoints::flashNews);
    s.route("/topic/calendarEventDateCountByEventTag", HomeEndpoints::calendarCounts);
    s.route("/topic/calendarEventListReAPP", HomeEndpoints::calendarEvents);
    s.route("/topic/latestCalendarEventListReAPP", HomeEndpoints::latestCalendarEvents);
    s.route("/member/addCalendarEventChance", HomeEndpoints::addCalendarChance);
    s.route("/member/getMyCalendarEventChanceList", HomeEndpoints::myCalendarChances);
    s.route("/expert/getExpertBatchAPP", c -> batch(c, "experts", "expertId", "expertList"));
    s.route("/member/getMemberBatchAPP", c -> batch(c, "members", "memberId", "memberList"));
  }

  static String day(int offset) {
    return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
  }

  static String minutesAgo(long minutes) {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - minutes * 60000L));
  }

  static void datesFromOffsets(Store store) {
    for (String t : new String[] {"calendarEvents", "calendarChances"}) {
      for (JSONObject e : store.rows(t)) {
        if (e.containsKey("day")) {
          e.put("beginDateTime", day(e.getIntValue("day")) + " 09:30:00");
          e.put("endDateTime", day(e.getIntValue("day")) + " 15:00:00");
          String reported = day(e.getIntValue("reportDay")) + " 20:00:00";
          e.put(t.equals("calendarEvents") ? "reportDateTime" : "createTime", reported);
          e.put("updateTime", reported);
          e.remove("day");
          e.remove("reportDay");
        }
      }
    }
    for (String t : new String[] {"topics", "recommends", "flashNews"}) {
      for (JSONObject e : store.rows(t)) {
        long minutes = e.containsKey("hoursAgo") ? 60L * e.getIntValue("hoursAgo") : e.getLongValue("minutesAgo");
        if (e.containsKey("hoursAgo") || e.containsKey("minutesAgo")) {
          String time = minutesAgo(minutes);
          e.put(t.equals("recommends") ? "updateTime" : "topicDateTime", time);
          if (!t.equals("recommends")) {
            e.put("createTime", time);
          }
          e.remove("hoursAgo");
          e.remove("minutesAgo");
        }
      }
    }
  }

  static List<JSONObject> page(List<JSONObject> rows, int pageNumber, int pageSize) {
    int from = Math.min(rows.size(), Math.max(0, (pageNumber - 1) * pageSize));
    return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
  }

  static List<JSONObject> newestFirst(List<JSONObject> rows, String field) {
    List<JSONObject> sorted = new ArrayList<>(rows);
    sorted.sort(Comparator.comparing((JSONObject r) -> r.getString(field)).reversed());
    return sorted;
  }

  static boolean contains(JSONObject row, String keyword, String... fields) {
    for (String f : fields) {
      if (row.getString(f) != null && row.getString(f).contains(keyword)) {
        return true;
      }
    }
    return false;
  }

  /** RecommendItemVO: on page 1 also the banners, the three tiles and the latest flash news. */
  static Object recommendItems(Call c) {
    int pageNumber = c.intParam("pageNumber", 1);
    JSONObject r = new JSONObject(true);
    JSONArray list = new JSONArray();
    for (JSONObject row : page(newestFirst(c.store.rows("recommends"), "updateTime"), pageNumber, c.intParam("pageSize", 20))) {
      JSONObject vo = new JSONObject(true);
      vo.put("moduleType", row.get("moduleType"));
      vo.put("recommend", row.get("recommend"));
      vo.put("hot", row.get("hot"));
      vo.put("updateTime", row.get("updateTime"));
      JSONObject topic = row.containsKey("topicId") ? c.store.find("topics", "topicId", row.get("topicId")) : null;
      vo.put("item", topic != null ? SocialEndpoints.topicVO(c, topic) : row.get("item"));
      list.add(vo);
    }
    r.put("recommendList", list);
    if (pageNumber == 1) {
      JSONObject tips = new JSONObject();
      tips.put("tipList", c.store.table("banners"));
      r.put("tipInfo", tips);
      List<JSONObject> casts = ThemeEndpoints.broadcastRows(c, 0);
      r.put("grailBroadcastInfo", casts.isEmpty() ? new JSONObject() : ThemeEndpoints.broadcast(casts.get(0)));
      JSONArray modules = new JSONArray();
      for (JSONObject m : c.store.rows("recommendModules")) {
        JSONObject vo = new JSONObject(true);
        vo.put("moduleType", m.get("moduleType"));
        vo.put("recommendTitle", m.get("recommendTitle"));
        if (m.getIntValue("moduleType") == 38) {
          JSONObject counts = new JSONObject();
          counts.put(day(0), eventsOn(c.store, day(0), false).size());
          vo.put("item", counts);
        } else {
          JSONObject stock = m.containsKey("stockId") ? c.store.find("stocks", "stockId", m.get("stockId")) : null;
          JSONObject theme = m.containsKey("themeId") ? c.store.find("themes", "themeId", m.get("themeId")) : null;
          vo.put("item", stock != null ? StockEndpoints.brief(stock) : theme != null ? ThemeEndpoints.listItem(c, theme) : m.get("item"));
        }
        modules.add(vo);
      }
      r.put("recommendModuleList", modules);
      List<JSONObject> flash = newestFirst(c.store.rows("flashNews"), "topicDateTime");
      if (!flash.isEmpty()) {
        r.put("expressNewsTopic", flash.get(0));
      }
    }
    return r;
  }

  /** SearchGlobalListAPPVO: stocks by name or code, experts by nickname, topics by title or brief. */
  static Object searchGlobal(Call c) {
    String keyword = c.param("keyword", "").trim();
    if (keyword.isEmpty()) {
      throw new Fail(1, "请输入搜索关键字");
    }
    JSONObject r = new JSONObject(true);
    JSONArray stocks = new JSONArray(), experts = new JSONArray();
    for (JSONObject s : c.store.rows("stocks")) {
      if (s.containsKey("daily") && contains(s, keyword, "name", "symbol")) {
        stocks.add(StockEndpoints.brief(s));
      }
    }
    for (JSONObject e : c.store.rows("experts")) {
      if (contains(e, keyword, "nickname")) {
        experts.add(e);
      }
    }
    r.put("stockList", stocks);
    r.put("expertList", experts);
    r.put("topicList", SocialEndpoints.topicVOs(c, topicsMatching(c.store, keyword)));
    return r;
  }

  static List<JSONObject> topicsMatching(Store store, String keyword) {
    List<JSONObject> found = new ArrayList<>();
    for (JSONObject t : newestFirst(store.rows("topics"), "topicDateTime")) {
      if (contains(t, keyword, "title", "recommendTitle", "brief")) {
        found.add(t);
      }
    }
    return found;
  }

  /** TopicListAppVO: matching topics, newest first, one page. */
  static Object searchTopics(Call c) {
    List<JSONObject> found = topicsMatching(c.store, c.param("keyword", "").trim());
    JSONObject r = new JSONObject(true);
    r.put("total", found.size());
    r.put("topicList", SocialEndpoints.topicVOs(c, page(found, c.intParam("pageNumber", 1), c.intParam("pageSize", 20))));
    return r;
  }

  static Object infoDetail(Call c) {
    JSONObject info = c.store.find("infos", "infoId", c.param("infoId"));
    if (info == null) {
      throw new Fail(1, "资讯不存在");
    }
    return info;
  }

  /** The one-page PDF that an info's url names, showing the info's id and the file's name. */
  static Object pdf(Call c, JSONObject info) {
    String text = "Info " + info.getString("infoId") + ": " + c.path.substring(c.path.lastIndexOf('/') + 1);
    String page = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
    String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length " + page.length() + " >>\nstream\n" + page + "\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
    StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
    StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
    for (int i = 0; i < objects.length; i++) {
      xref.append(String.format("%010d 00000 n \n", pdf.length()));
      pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
    }
    int start = pdf.length();
    pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
        .append(start).append("\n%%EOF\n");
    c.responseType = "application/pdf";
    return pdf.toString().getBytes(StandardCharsets.US_ASCII);
  }

  /** ExpressNewsTopicListVO: flash news, newest first. */
  static Object flashNews(Call c) {
    JSONObject r = new JSONObject();
    r.put("topicList", page(newestFirst(c.store.rows("flashNews"), "topicDateTime"),
        c.intParam("pageNumber", 1), c.intParam("pageSize", 20)));
    return r;
  }

  /** Events starting on day (yyyy-MM-dd); with markedOnly only those tagged 重磅 or 突发. */
  static List<JSONObject> eventsOn(Store store, String day, boolean markedOnly) {
    List<JSONObject> found = new ArrayList<>();
    for (JSONObject e : store.rows("calendarEvents")) {
      if (e.getString("beginDateTime").startsWith(day) && (!markedOnly || MARKED_TAGS.contains(e.getString("eventTag")))) {
        found.add(e);
      }
    }
    return found;
  }

  /** {date: count} of the marked events of each day in beginDate..endDate (or of "date"). */
  static Object calendarCounts(Call c) {
    String begin = c.param("beginDate", c.param("date", "")), end = c.param("endDate", begin);
    JSONObject r = new JSONObject(true);
    for (JSONObject e : c.store.rows("calendarEvents")) {
      String d = e.getString("beginDateTime").substring(0, 10);
      if (d.compareTo(begin) >= 0 && d.compareTo(end) <= 0 && MARKED_TAGS.contains(e.getString("eventTag"))) {
        r.put(d, r.getIntValue(d) + 1);
      }
    }
    return r;
  }

  /** CalendarEventListResult: events starting in beginDate..endDate, by start time. */
  static Object calendarEvents(Call c) {
    String begin = c.param("beginDate", ""), end = c.param("endDate", begin);
    List<JSONObject> found = new ArrayList<>();
    for (JSONObject e : c.store.rows("calendarEvents")) {
      String d = e.getString("beginDateTime").substring(0, 10);
      if (d.compareTo(begin) >= 0 && d.compareTo(end) <= 0) {
        found.add(e);
      }
    }
    found.sort(Comparator.comparing((JSONObject e) -> e.getString("beginDateTime")));
    JSONObject r = new JSONObject();
    r.put("calendarEventList", found);
    return r;
  }

  /** CalendarEventListResult: the latest reported events, page pageNo of pageSize. */
  static Object latestCalendarEvents(Call c) {
    JSONObject r = new JSONObject();
    r.put("calendarEventList", page(newestFirst(c.store.rows("calendarEvents"), "reportDateTime"),
        c.intParam("pageNo", 1), c.intParam("pageSize", 20)));
    return r;
  }

  /** A member's tip (爆料), kept for review with status 0. */
  static Object addCalendarChance(Call c) {
    JSONObject m = c.member();
    String title = c.param("title", ""), content = c.param("content", "");
    if (title.isEmpty() || title.length() > 20) {
      throw new Fail(1, "事件标题不能为空且不多于20字");
    }
    if (content.isEmpty() || content.length() > 500) {
      throw new Fail(1, "事件描述不能为空且不多于500字");
    }
    if (c.param("endDateTime", "").compareTo(c.param("beginDateTime", "")) < 0) {
      throw new Fail(1, "结束时间不能早于发生时间");
    }
    JSONObject row = new JSONObject(true);
    row.put("id", c.store.nextId("calendarChances", "id"));
    row.put("memberId", m.getLongValue("memberId"));
    row.put("title", title);
    row.put("content", content);
    row.put("beginDateTime", c.param("beginDateTime"));
    row.put("endDateTime", c.param("endDateTime"));
    row.put("status", 0);
    row.put("feedback", "");
    row.put("createTime", StandInServer.now());
    row.put("updateTime", StandInServer.now());
    c.store.table("calendarChances").add(row);
    return null;
  }

  /** CalendarEventChanceResult: the member's tips, newest first. */
  static Object myCalendarChances(Call c) {
    List<JSONObject> mine = newestFirst(c.store.findAll("calendarChances", "memberId", c.member().getLongValue("memberId")), "createTime");
    JSONObject r = new JSONObject(true);
    r.put("total", mine.size());
    r.put("calendarEventChanceList", mine);
    return r;
  }

  /** {total, listName: [{idField, nickname, avatarThumb}]} for the ids of the list parameter. */
  static Object batch(Call c, String table, String idField, String listName) {
    JSONArray list = new JSONArray();
    for (String id : c.param(idField + "List", "").split(",")) {
      JSONObject row = id.isEmpty() ? null : c.store.find(table, idField, id.trim());
      if (row != null) {
        JSONObject info = new JSONObject(true);
        info.put(idField, row.get(idField));
        info.put("nickname", row.get("nickname"));
        info.put("avatarThumb", row.get("avatarThumb"));
        list.add(info);
      }
    }
    JSONObject r = new JSONObject(true);
    r.put("total", list.size());
    r.put(listName, list);
    return r;
  }
}
