// Server stand-in: gold coins and tasks (/userScore/*), the service agreement, the daily-task page, uploaded
// avatars and the APK download. Coins: members.score is the balance, "scoreRecords" rows the income (recordType 1)
// and expense (2) records (ScoreRecordVO fields). Tasks ("tasks" in account.json): a daily task pays once a day,
// a beginner task once, a longTerm task every time; complete() pays one and answers the reply's rewardScore.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.server.StandInServer.Fail;

final class AccountEndpoints {
  static final int PAGE_SIZE = 20;

  static void register(StandInServer s) {
    s.store.seed("account.json");
    s.route("/userScore/getUserTaskInfo", AccountEndpoints::taskInfo);
    s.route("/userScore/getRecordList", AccountEndpoints::recordList);
    s.route("/userScore/getUserScore", c -> score(c.member(), null));
    s.route("/resource/serviceAgreement", c -> c.store.section("serviceAgreement"));
    s.route("/page/dailyTasks", AccountEndpoints::dailyTaskPage);
    s.route("/avatar/", AccountEndpoints::avatar);
    s.route("/android/", AccountEndpoints::apk);
  }

  /** TaskInfoVO: the balance, and each group's tasks with isCompleted for the member. */
  static Object taskInfo(Call c) {
    JSONObject m = c.member();
    JSONObject r = new JSONObject(true);
    r.put("dailyTaskUrl", "https://www.market.example/page/dailyTasks");
    r.put("score", score(m, null));
    for (String group : new String[] {"daily", "beginner", "longTerm"}) {
      JSONArray list = new JSONArray();
      for (JSONObject t : c.store.findAll("tasks", "group", group)) {
        JSONObject vo = new JSONObject(true);
        vo.put("name", t.get("name"));
        vo.put("description", t.get("description"));
        vo.put("isCompleted", done(c.store, m, t) ? 1 : 0);
        vo.put("score", t.get("score"));
        list.add(vo);
      }
      r.put(group + "TaskList", list);
    }
    return r;
  }

  /** ScoreRecordListVO: the member's records of recordType, newest first, page pageNumber. */
  static Object recordList(Call c) {
    JSONObject m = c.member();
    List<JSONObject> mine = new ArrayList<>();
    for (JSONObject row : records(c.store, m)) {
      if (row.getIntValue("recordType") == c.intParam("recordType", 1)) {
        mine.add(row);
      }
    }
    JSONObject r = new JSONObject();
    r.put("recordList", page(mine, c.intParam("pageNumber", 1)));
    return r;
  }

  static Object dailyTaskPage(Call c) {
    StringBuilder html = new StringBuilder("<html><body><h3>每日任务</h3><ul>");
    for (JSONObject t : c.store.findAll("tasks", "group", "daily")) {
      html.append("<li>").append(t.getString("name")).append("：").append(t.getString("description"))
          .append("，+").append(t.getIntValue("score")).append("金币</li>");
    }
    c.responseType = "text/html;charset=UTF-8";
    return html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8);
  }

  static Object avatar(Call c) {
    Object file = c.store.section("avatarFiles").get(c.path.substring("/avatar/".length()));
    if (file == null) {
      throw new Fail(404, "no avatar " + c.path);
    }
    c.responseType = "image/jpeg";
    return file;
  }

  /** The latest APK: a zip of "update".apkSize bytes naming "update".versionCode. */
  static Object apk(Call c) throws Exception {
    JSONObject update = c.store.section("update");
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try (ZipOutputStream zip = new ZipOutputStream(out)) {
      zip.putNextEntry(new ZipEntry("version.txt"));
      zip.write(update.getString("versionCode").getBytes(StandardCharsets.UTF_8));
      zip.putNextEntry(new ZipEntry("classes.dex"));
      byte[] payload = new byte[update.getIntValue("apkSize")];
      new Random(update.getLongValue("versionCode")).nextBytes(payload);
      zip.write(payload);
    }
    c.responseType = "application/vnd.android.package-archive";
    return out.toByteArray();
  }

  /** Pays task code to the member when due; the rewardScore (ScoreVO) of the payment, or null. */
  static JSONObject complete(Store store, JSONObject m, String code, JSONObject extra) {
    JSONObject t = store.find("tasks", "code", code);
    if (t == null || done(store, m, t)) {
      return null;
    }
    int score = t.getIntValue("score");
    JSONObject row = new JSONObject(true);
    row.put("recordId", store.nextId("scoreRecords", "recordId"));
    row.put("memberId", m.get("memberId"));
    row.put("recordType", 1);
    row.put("taskCode", code);
    row.put("title", t.get("name"));
    row.put("createTime", StandInServer.now());
    row.put("scoreDiff", score);
    row.put("orderId", 0);
    row.put("moduleItem", new JSONObject());
    JSONObject e = extra == null ? new JSONObject() : extra;
    e.put("score", score);
    row.put("extra", e);
    store.table("scoreRecords").add(row);
    m.put("score", m.getIntValue("score") + score);
    return score(m, t);
  }

  static boolean done(Store store, JSONObject m, JSONObject t) {
    String group = t.getString("group");
    if ("longTerm".equals(group)) {
      return false;
    }
    String today = StandInServer.now().substring(0, 10);
    for (JSONObject row : records(store, m)) {
      if (t.getString("code").equals(row.getString("taskCode"))
          && (!"daily".equals(group) || row.getString("createTime").startsWith(today))) {
        return true;
      }
    }
    return false;
  }

  /** ScoreVO: of a payment by task t (canReward 1), else the member's balance. */
  static JSONObject score(JSONObject m, JSONObject t) {
    JSONObject s = new JSONObject(true);
    if (t == null) {
      s.put("score", m.getIntValue("score"));
      s.put("canReward", 0);
      s.put("name", "金币");
      s.put("display", m.getIntValue("score") + "金币");
    } else {
      s.put("score", t.getIntValue("score"));
      s.put("canReward", 1);
      s.put("name", t.getString("name"));
      s.put("display", "+" + t.getIntValue("score") + "金币");
    }
    return s;
  }

  /** InviteCodeVO parts of a longTerm task: its terms as rewardScore and the member's payments for it. */
  static JSONObject taskRecords(Call c, JSONObject m, String code) {
    JSONObject t = c.store.find("tasks", "code", code);
    JSONObject r = new JSONObject(true);
    JSONObject terms = new JSONObject(true);
    terms.put("score", t.getIntValue("score"));
    terms.put("canReward", 0);
    terms.put("name", t.getString("name"));
    terms.put("display", t.getString("description") + "，每次+" + t.getIntValue("score") + "金币");
    r.put("rewardScore", terms);
    List<JSONObject> paid = new ArrayList<>();
    for (JSONObject row : records(c.store, m)) {
      if (code.equals(row.getString("taskCode"))) {
        paid.add(row);
      }
    }
    JSONObject info = new JSONObject();
    info.put("taskRecordList", page(paid, c.intParam("pageNumber", 1)));
    r.put("taskRecordInfo", info);
    r.put("inviteCount", paid.size());
    return r;
  }

  /** The member's records, newest first. */
  static List<JSONObject> records(Store store, JSONObject m) {
    List<JSONObject> mine = store.findAll("scoreRecords", "memberId", m.get("memberId"));
    mine.sort((a, b) -> Long.compare(b.getLongValue("recordId"), a.getLongValue("recordId")));
    return mine;
  }

  static JSONArray page(List<JSONObject> rows, int pageNumber) {
    int from = Math.max(0, (pageNumber - 1) * PAGE_SIZE);
    return new JSONArray(new ArrayList<Object>(rows.subList(Math.min(from, rows.size()),
        Math.min(from + PAGE_SIZE, rows.size()))));
  }
}
