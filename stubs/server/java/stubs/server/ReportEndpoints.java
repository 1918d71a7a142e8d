// Server stand-in: weekly reports. "weeklyReports" rows (report.json, oldest first; StockEndpoints shows the last
// as reportInfo) hold ReportInfoVO and InfoListVO fields: reportId, infoId, title, url, objectDateTime, stockName.
package stubs.server;

import com.alibaba.fastjson.JSONObject;

final class ReportEndpoints {
  static void register(StandInServer s) {
    s.store.seed("report.json");
    s.route("/member/getWeeklyReportList", ReportEndpoints::weeklyReports);
  }

  /** WeeklyReportListVO for a member: page pageNumber (default 1) of pageSize (default 20) reports, newest first. */
  static Object weeklyReports(Call c) {
    c.member();
    JSONObject r = new JSONObject(true);
    r.put("weeklyReportList", HomeEndpoints.page(HomeEndpoints.newestFirst(c.store.rows("weeklyReports"), "objectDateTime"),
        c.intParam("pageNumber", 1), c.intParam("pageSize", 20)));
    r.put("total", c.store.rows("weeklyReports").size());
    return r;
  }
}
