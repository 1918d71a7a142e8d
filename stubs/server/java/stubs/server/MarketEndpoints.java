// Server stand-in: version B's market pages. "industries" rows (market.json) name their stocks; an industry's
// detail lists those stocks with their quotes (StockEndpoints' "stocks"), the best day's change first.
package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MarketEndpoints {
  static void register(StandInServer s) {
    s.store.seed("market.json");
    s.route("/industry/getIndexRiseDetailAPP", MarketEndpoints::industryDetail);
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
