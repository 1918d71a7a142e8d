// Server stand-in: forum endpoints. /forum/getMyNotificationAPP answers MyNotificationAppVO from the
// member's rows of the "notifications" table (NotificationResult fields, see pushNotification).
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Folds the member's notification rows into the newest row of each kind. Chat items are keyed by
 * item name and room, other rows by category, and rows matching neither are skipped.
 */
final class ForumEndpoints {
  static void register(StandInServer s) {
    s.route("/forum/getMyNotificationAPP", ForumEndpoints::myNotification);
  }

  /**
   * The latest notification of each kind: per chat room for "chatId"/"announcementId" items
   * (myChatroomList), "dynamicId" as myExpertDynamic, "id" as myReference; a row's "category"
   * names any other MyNotificationListVO field (myStockPush, myStockInfoPush, myCombinationPush).
   */
  static Object myNotification(Call c) {
    long me = c.member().getLongValue("memberId");
    Map<String, JSONObject> rooms = new LinkedHashMap<>();
    JSONObject list = new JSONObject(true);
    for (JSONObject n : c.store.findAll("notifications", "memberId", me)) {
      String name = n.getString("itemName");
      String category = "dynamicId".equals(name) ? "myExpertDynamic" : "id".equals(name) ? "myReference"
          : n.getString("category");
      JSONObject vo = new JSONObject(true);
      vo.put("itemId", n.get("itemId"));
      vo.put("itemName", name);
      vo.put("time", n.getString("itemTime"));
      if ("chatId".equals(name) || "announcementId".equals(name)) {
        vo.put("chatroomId", n.get("rootId"));
        JSONObject last = rooms.get(name + n.get("rootId"));
        if (last == null || last.getString("time").compareTo(vo.getString("time")) <= 0) {
          rooms.put(name + n.get("rootId"), vo);
        }
      } else if (category != null) {
        JSONObject last = list.getJSONObject(category);
        if (last == null || last.getString("time").compareTo(vo.getString("time")) <= 0) {
          list.put(category, vo);
        }
      }
    }
    list.put("myChatroomList", new JSONArray(new ArrayList<Object>(rooms.values())));
    JSONObject r = new JSONObject();
    r.put("myNotification", list);
    return r;
  }
}
