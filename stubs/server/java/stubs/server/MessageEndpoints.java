// Server stand-in: a member's messages ("myPushes" push history, "myReferences" likes and replies), what
// experts ("expertFollows" with SocialEndpoints' ExpertVO, and their "topics" and "combinations") and push
// switches (the "pushSwitches" section's general switches and per-room chat
// switch, the member's choices in "memberPushSwitches"). Registered by ChatEndpoints, seeded from chat.json.
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import stubs.server.StandInServer.Fail;

final class MessageEndpoints {
  static void register(StandInServer s) {
    s.route("/member/getMyPushList", MessageEndpoints::myPushList);
    s.route("/member/getMyReferenceListAPP", MessageEndpoints::myReferenceList);
    s.route("/member/getFollowExpertInfoList", MessageEndpoints::followExperts);
    s.route("/forum/getExpertDynamicListAPP", MessageEndpoints::expertDynamics);
    s.route("/memberPusher/generalPushSwitchList", MessageEndpoints::generalSwitches);
    s.route("/memberPusher/updatePushSwitch", MessageEndpoints::updateSwitch);
  }

  /** Page pageNumber (from 1) of rows, pageSize rows a page. */
  static <T> List<T> page(Call c, List<T> rows, int defaultSize) {
    int size = c.intParam("pageSize", defaultSize);
    int from = Math.max(0, (c.intParam("pageNumber", 1) - 1) * size);
    return from >= rows.size() ? new ArrayList<T>() : rows.subList(from, Math.min(rows.size(), from + size));
  }

  static List<JSONObject> newestFirst(List<JSONObject> rows, String timeField) {
    List<JSONObject> sorted = new ArrayList<>(rows);
    sorted.sort(Comparator.comparing((JSONObject r) -> String.valueOf(r.get(timeField))).reversed());
    return sorted;
  }

  /** MyPushListVO: the member's pushes of the types in typeList, newest first; pusherItem and extra as JSON text. */
  static Object myPushList(Call c) {
    long me = c.member().getLongValue("memberId");
    List<String> types = Arrays.asList(c.param("typeList", "").split(","));
    List<JSONObject> mine = new ArrayList<>();
    for (JSONObject p : c.store.findAll("myPushes", "memberId", me)) {
      if (types.contains(p.getString("type"))) {
        mine.add(p);
      }
    }
    JSONArray list = new JSONArray();
    for (JSONObject p : page(c, newestFirst(mine, "createTime"), 20)) {
      JSONObject vo = new JSONObject(true);
      vo.put("message", p.getString("message"));
      vo.put("createTime", p.getString("createTime"));
      vo.put("type", p.getIntValue("type"));
      vo.put("pusherItem", JSON.toJSONString(p.get("pusherItem")));
      vo.put("extra", JSON.toJSONString(p.get("extra")));
      list.add(vo);
    }
    return ChatEndpoints.list("myPushList", list);
  }

  /** MyReferenceListVO: likes (type 1 member, 3 expert) and replies (2, 4) to the member, with who made them. */
  static Object myReferenceList(Call c) {
    long me = c.member().getLongValue("memberId");
    JSONArray list = new JSONArray();
    JSONObject members = new JSONObject(true);
    JSONObject experts = new JSONObject(true);
    for (JSONObject r : page(c, newestFirst(c.store.findAll("myReferences", "memberId", me), "createTime"), 20)) {
      JSONObject vo = (JSONObject) r.clone();
      vo.remove("memberId");
      String who = r.getString("referrerId");
      if (r.getIntValue("type") <= 2) {
        JSONObject m = c.store.find("members", "memberId", who);
        if (m != null) {
          members.put(who, MemberEndpoints.basicInfo(m));
        }
      } else {
        JSONObject e = c.store.find("experts", "expertId", who);
        if (e != null) {
          experts.put(who, SocialEndpoints.expertVO(c, e));
        }
      }
      list.add(vo);
    }
    JSONObject r = ChatEndpoints.list("myReferenceList", list);
    r.put("memberMap", members);
    r.put("expertMap", experts);
    return r;
  }

  /** The experts the member follows. */
  static List<JSONObject> followed(Call c) {
    List<JSONObject> experts = new ArrayList<>();
    for (JSONObject f : c.store.findAll("expertFollows", "memberId", c.member().get("memberId"))) {
      JSONObject e = c.store.find("experts", "expertId", f.get("expertId"));
      if (e != null) {
        experts.add(e);
      }
    }
    return experts;
  }

  /** MyExpertListVO: a page of the experts the member follows, and their number. */
  static Object followExperts(Call c) {
    List<JSONObject> experts = followed(c);
    JSONArray list = new JSONArray();
    for (JSONObject e : page(c, experts, 20)) {
      list.add(SocialEndpoints.expertVO(c, e));
    }
    JSONObject r = ChatEndpoints.list("followExpertList", list);
    r.put("total", experts.size());
    return r;
  }

  /** MyExpertTopicListAppVO: the followed experts' topics (type 1, investment chances 2) and portfolios (20), newest first. */
  static Object expertDynamics(Call c) {
    JSONObject experts = new JSONObject(true);
    List<JSONObject> rows = new ArrayList<>();
    for (JSONObject e : followed(c)) {
      experts.put(e.getString("expertId"), SocialEndpoints.expertVO(c, e));
      for (JSONObject t : c.store.findAll("topics", "expertId", e.get("expertId"))) {
        rows.add(dynamic(t.getLongValue("investId") > 0 ? 2 : 1, SocialEndpoints.topicVO(c, t)));
      }
      for (JSONObject p : c.store.findAll("combinations", "expertId", e.get("expertId"))) {
        JSONObject vo = SocialEndpoints.combinationVO(c, p);
        vo.put("createTime", p.containsKey("transferDateTime") ? p.get("transferDateTime") : p.get("beginDate"));
        rows.add(dynamic(20, vo));
      }
    }
    rows.sort(Comparator.comparing((JSONObject r) -> r.getJSONObject("detail").getString("createTime")).reversed());
    JSONArray list = new JSONArray();
    list.addAll(page(c, rows, 10));
    JSONObject r = ChatEndpoints.list("expertDynamicList", list);
    r.put("expertMap", experts);
    return r;
  }

  static JSONObject dynamic(int type, JSONObject detail) {
    JSONObject vo = new JSONObject(true);
    vo.put("type", type);
    vo.put("detail", detail);
    return vo;
  }

  // ---- push switches

  static JSONObject choice(Store st, long me, Object switchId, Object moduleId) {
    for (JSONObject r : st.findAll("memberPushSwitches", "memberId", me)) {
      if (r.getString("pushSwitchId").equals(String.valueOf(switchId)) && r.getString("moduleId").equals(String.valueOf(moduleId))) {
        return r;
      }
    }
    return null;
  }

  /** PushSwitchVO of a switch with the member's value. */
  static JSONObject switchVO(Store st, long me, JSONObject def, Object moduleId) {
    JSONObject vo = (JSONObject) def.clone();
    JSONObject mine = choice(st, me, def.get("pushSwitchId"), moduleId);
    vo.put("moduleId", moduleId);
    vo.put("value", mine == null ? def.getIntValue("value") : mine.getIntValue("value"));
    return vo;
  }

  static JSONArray general(Store st) {
    return st.section("pushSwitches").getJSONArray("general");
  }

  static JSONObject definition(Store st, Object switchId) {
    for (Object o : general(st)) {
      if (((JSONObject) o).getString("pushSwitchId").equals(String.valueOf(switchId))) {
        return (JSONObject) o;
      }
    }
    return null;
  }

  /** A room's own chat switch (the chat switch with the room as moduleId). */
  static JSONObject roomSwitch(Store st, long me, Object roomId) {
    JSONObject vo = switchVO(st, me, definition(st, st.section("pushSwitches").get("chatroom")), roomId);
    vo.put("needCheck", 0);
    return vo;
  }

  /** The general switches with the member's values; the app checks those with needCheck 1 before a room's. */
  static JSONArray parentSwitches(Store st, long me) {
    JSONArray parents = new JSONArray();
    for (Object o : general(st)) {
      parents.add(switchVO(st, me, (JSONObject) o, 0));
    }
    return parents;
  }

  static Object generalSwitches(Call c) {
    long me = c.member().getLongValue("memberId");
    JSONArray list = new JSONArray();
    for (Object o : general(c.store)) {
      list.add(switchVO(c.store, me, (JSONObject) o, 0));
    }
    return ChatEndpoints.list("myPushSwitchList", list);
  }

  /** Saves value (0 or 1) of a general switch, or of a room's chat switch when moduleId names a room. */
  static Object updateSwitch(Call c) {
    long me = c.member().getLongValue("memberId");
    JSONObject def = definition(c.store, c.param("pushSwitchId"));
    String value = c.param("value", "");
    long moduleId = c.longParam("moduleId", 0);
    if (def == null || !(value.equals("0") || value.equals("1"))) {
      throw new Fail(ChatEndpoints.BAD, "推送开关参数错误");
    }
    if (moduleId != 0 && (!def.get("pushSwitchId").equals(c.store.section("pushSwitches").get("chatroom"))
        || c.store.find("chatrooms", "chatroomId", moduleId) == null)) {
      throw new Fail(ChatEndpoints.BAD, "推送开关参数错误");
    }
    JSONObject mine = choice(c.store, me, def.get("pushSwitchId"), moduleId);
    if (mine == null) {
      c.store.table("memberPushSwitches").add(mine = new JSONObject(true));
    }
    mine.put("memberId", me);
    mine.put("pushSwitchId", def.get("pushSwitchId"));
    mine.put("moduleId", moduleId);
    mine.put("value", Integer.parseInt(value));
    return null;
  }
}
