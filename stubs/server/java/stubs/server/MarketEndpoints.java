// Server stand-in: version B's market pages. "industries" rows (market.json) name their stocks; an industry's
// detail lists those stocks with their quotes (StockEndpoints' "stocks"), the best day's change first, and the industry
// list ranks the industries by their stocks' mean change; the stock rankings order the quoted stocks; the
// hit-most-rules lists show the "ruleHits" rows with their stocks' quotes.
package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MarketEndpoints {
  static void register(StandInServer s) {
    s.store.seed("market.json");
    s.route("/industry/getIndexRiseDetailAPP", MarketEndpoints::industryDetail);
    s.route("/industry/getIndexRiseRankingListAPP", MarketEndpoints::industryList);
    s.route("/stock/getRiseRankingListAPP", MarketEndpoints::stockRanking);
    s.route("/stock/getHitMostRulesStockListAPP", MarketEndpoints::hitMostRules);
  }

  /** HitMostRulesStockList of the "ruleHits" rows (market.json) of the emotion (B buy, S sell), most rules first, each with its stock's quote. */
  static Object hitMostRules(Call c) {
    List<JSONObject> hits = c.store.findAll("ruleHits", "emotion", c.param("emotion", "B"));
    hits.sort(Comparator.comparingInt((JSONObject h) -> h.getJSONArray("hitRules").size()).reversed());
    JSONObject result = ChatEndpoints.obj("total", hits.size());
    result.put("hitMostRulesStockList", ThemeEndpoints.page(hits, c.intParam("pageNo", 1), c.intParam("pageSize", 20), h -> {
      JSONObject s = StockEndpoints.requireStock(c, h.getString("stockId"));
      JSONObject row = new JSONObject(true);
      row.put("stockId", s.getString("stockId"));
      row.put("stockName", s.getString("name"));
      row.put("close", StockEndpoints.f2(s.getDoubleValue("current")));
      row.put("range", StockEndpoints.f4(StockEndpoints.range(s)));
      row.put("hitNum", h.getJSONArray("hitRules").size());
      row.put("hitRules", h.getJSONArray("hitRules"));
      return row;
    }));
    return result;
  }

  /**
   * RiseRankingList of the quoted stocks (indices left out), by type: 1/2 today's change down/up, 3/4 turnover amount
   * down/up, 5/6 turnover rate (volume over total shares) down/up.
   */
  static Object stockRanking(Call c) {
    int type = c.intParam("type", 1);
    List<JSONObject> stocks = new ArrayList<>();
    for (JSONObject s : c.store.rows("stocks")) {
      if (s.containsKey("daily") && s.getIntValue("isIndex") == 0) {
        stocks.add(s);
      }
    }
    Comparator<JSONObject> order = type <= 2 ? Comparator.comparingDouble(StockEndpoints::range)
        : type <= 4 ? Comparator.comparingDouble(s -> s.getDoubleValue("amount")) : Comparator.comparingDouble(MarketEndpoints::turnoverRate);
    stocks.sort(type % 2 == 1 ? order.reversed() : order);
    return ChatEndpoints.obj("rankResultList", ThemeEndpoints.page(stocks, c.intParam("pageNo", 1), c.intParam("pageSize", 20), s -> {
      JSONObject row = new JSONObject(true);
      row.put("stockId", s.getString("stockId"));
      row.put("stockName", s.getString("name"));
      row.put("current", StockEndpoints.f2(s.getDoubleValue("current")));
      row.put("closeYesterday", StockEndpoints.f2(StockEndpoints.closeYesterday(s)));
      row.put("range", StockEndpoints.f4(StockEndpoints.range(s)));
      row.put("amount", String.valueOf(s.getLongValue("amount")));
      row.put("turnover", StockEndpoints.f4(turnoverRate(s)));
      row.put("suspensionInd", s.getIntValue("suspensionInd"));
      row.put("isDelist", s.getIntValue("isDelist"));
      return row;
    }));
  }

  static double turnoverRate(JSONObject s) {
    long shares = s.getLongValue("totalShares");
    return shares == 0 ? 0 : (double) s.getLongValue("volume") / shares;
  }

  /**
   * IndexRiseRankingList of the industries (type 2): each with its stocks' mean change today, how many rose and fell, and
   * its best stock; the best industry first.
   */
  static Object industryList(Call c) {
    List<JSONObject> rows = new ArrayList<>();
    for (JSONObject industry : c.store.rows("industries")) {
      double sum = 0;
      int rise = 0;
      int drop = 0;
      JSONObject best = null;
      List<String> ids = industry.getJSONArray("stockIds").toJavaList(String.class);
      for (String id : ids) {
        JSONObject stock = StockEndpoints.requireStock(c, id);
        double range = StockEndpoints.range(stock);
        sum += range;
        rise += range > 0 ? 1 : 0;
        drop += range < 0 ? 1 : 0;
        best = best == null || range > StockEndpoints.range(best) ? stock : best;
      }
      JSONObject row = new JSONObject(true);
      row.put("itemId", industry.getLongValue("industryId"));
      row.put("itemName", industry.getString("name"));
      row.put("range", StockEndpoints.f4(ids.isEmpty() ? 0 : sum / ids.size()));
      row.put("riseCount", rise);
      row.put("dropCount", drop);
      if (best != null) {
        row.put("maxRiseStockId", best.getString("stockId"));
        row.put("maxRiseStockName", best.getString("name"));
      }
      rows.add(row);
    }
    rows.sort(Comparator.comparingDouble((JSONObject r) -> r.getDoubleValue("range")).reversed());
    return ChatEndpoints.obj("itemRiseList", ThemeEndpoints.page(rows, c.intParam("pageNo", 1), c.intParam("pageSize", 20), r -> r));
  }

  /** IndexRiseDetail of an industry (type 2): its stocks, paged, by today's change, highest first. */
  static Object industryDetail(Call c) {
    JSONObject industry = c.store.find("industries", "industryId", c.param("itemId", ""));
    if (industry == null) {
      throw StockEndpoints.notFound("行业");
    }
    List<JSONObject> stocks = new ArrayList<>();
    for (String id : industry.getJSONArray("stockIds").toJavaList(String.class)) {
      stocks.add(StockEndpoints.requireStock(c, id));
    }
    stocks.sort(Comparator.comparingDouble(StockEndpoints::range).reversed());
    return ChatEndpoints.obj("IndexRiseDetailList", ThemeEndpoints.page(stocks, c.intParam("pageNo", 1), c.intParam("pageSize", 20), s -> {
      JSONObject row = new JSONObject(true);
      row.put("stockId", s.getString("stockId"));
      row.put("stockName", s.getString("name"));
      row.put("close", StockEndpoints.f2(s.getDoubleValue("current")));
      row.put("closeYesterday", StockEndpoints.f2(StockEndpoints.closeYesterday(s)));
      row.put("range", StockEndpoints.f4(StockEndpoints.range(s)));
      row.put("suspensionInd", s.getIntValue("suspensionInd"));
      return row;
    }));
  }
}
