// Server stand-in: chat rooms (/chatroom/*), replies shaped as ChatRoomVO, ChatVO, AnnouncementVO and
// MemberChatroomList. Rooms are "chatrooms" rows: a room with an expert is joined by following him
// ("expertFollows"), rooms of other types than 0 also by posting ("chatroomMembers"); ownerMemberId
// (the expert's own account in his room) may post announcements and
// moderate. Room votes are the "votes" rows of voteType 6 (SocialEndpoints records them). A new chat or
// announcement goes to the room's sockets and, as a notification, to the other members. ChatroomActivity
// reads "code" (and "announcement") at the top of its replies, so those replies carry them beside retcode.
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.StandInServer.Fail;

/**
 * Registers the chat room routes and builds every reply by scanning Store rows on each call, so
 * member counts, latest ids and vote tallies are always recomputed, never kept. room and askedRoom
 * resolve a room or throw Fail, joined and members decide who belongs, and roomVO, listVO and
 * chatVO shape the rows for each list. Writes check ownership, membership or the blacklist first,
 * then append rows or set a deleted flag that live filters out of later reads. A posted chat or
 * announcement goes to the room hub and to every other member's notifications; pictures are kept
 * only in PICTURES.
 */
final class ChatEndpoints {
  static final int BAD = 1;
  /** Pictures sent into rooms, by chat id. */
  static final Map<Long, byte[]> PICTURES = new ConcurrentHashMap<>();

  static void register(StandInServer s) {
    s.store.seed("chat.json");
    s.route("/chatroom/memberChatroomList", ChatEndpoints::memberChatroomList);
    s.route("/chatroom/pollingMemberChatroomList", ChatEndpoints::memberChatroomList);
    s.route("/chatroom/recommendChatroomListAPP", c -> list("chatroomList", recommended(c, false)));
    s.route("/chatroom/shareChatroomList", ChatEndpoints::shareList);
    s.route("/chatroom/chatroomInfo", c -> roomVO(c, askedRoom(c)));
    s.route("/chatroom/chatListAPP", ChatEndpoints::chatList);
    s.route("/chatroom/addChat", ChatEndpoints::addChat);
    s.route("/chatpic/", ChatEndpoints::picture);
    s.route("/chatroom/announcementList", ChatEndpoints::announcementList);
    s.route("/chatroom/addAnnouncement", ChatEndpoints::addAnnouncement);
    s.route("/chatroom/deleteAnnouncement", c -> delete(c, "announcements", "announcementId"));
    s.route("/chatroom/deleteChat", c -> delete(c, "chats", "chatId"));
    s.route("/chatroom/addToBlackList", ChatEndpoints::blackList);
    s.route("/chatroom/search", ChatEndpoints::search);
    s.route("/chatroom/pollingInterval", c -> obj("interval", c.store.section("chat").getIntValue("pollingInterval")));
    s.topFields("/chatroom/addChat", e -> e.put("code", e.get("retcode")));
    s.topFields("/chatroom/announcementList", e -> {
      e.put("code", e.get("retcode"));
      JSONArray list = e.getJSONObject("result").getJSONArray("announcementList");
      e.put("announcement", list == null || list.isEmpty() ? null : list.get(0));
    });
    MessageEndpoints.register(s);
  }

  // ---- rooms

  static JSONObject room(Call c, Object id) {
    JSONObject r = id == null ? null : c.store.find("chatrooms", "chatroomId", id);
    if (r == null) {
      throw new Fail(BAD, "聊天室不存在");
    }
    return r;
  }

  /** The room of chatroomId, or (CombinationDetailActivity) of combinationId through the portfolio's chatroomId. */
  static JSONObject askedRoom(Call c) {
    String id = c.param("chatroomId", "");
    JSONObject p = id.isEmpty() ? c.store.find("combinations", "combinationId", c.param("combinationId", "")) : null;
    return room(c, p != null ? p.get("chatroomId") : id.isEmpty() ? null : id);
  }

  static boolean isOwner(JSONObject room, Long me) {
    return me != null && me == room.getLongValue("ownerMemberId");
  }

  static boolean joined(Store st, JSONObject room, Long me) {
    if (me == null) {
      return false;
    }
    if (isOwner(room, me)) {
      return true;
    }
    if (room.getLongValue("expertId") > 0) {
      for (JSONObject f : st.findAll("expertFollows", "memberId", me)) {
        if (f.getLongValue("expertId") == room.getLongValue("expertId")) {
          return true;
        }
      }
    }
    if (room.getIntValue("type") == 0) {
      return false;
    }
    return row(st, "chatroomMembers", room.get("chatroomId"), me) != null;
  }

  /** The row of table whose chatroomId and memberId match. */
  static JSONObject row(Store st, String table, Object roomId, long memberId) {
    for (JSONObject r : st.findAll(table, "chatroomId", roomId)) {
      if (r.getLongValue("memberId") == memberId) {
        return r;
      }
    }
    return null;
  }

  static List<JSONObject> live(Store st, String table, Object roomId) {
    List<JSONObject> out = new ArrayList<>();
    for (JSONObject r : st.findAll(table, "chatroomId", roomId)) {
      if (!r.getBooleanValue("deleted")) {
        out.add(r);
      }
    }
    return out;
  }

  static long latestId(Store st, String table, String idField, Object roomId) {
    long max = 0;
    for (JSONObject r : live(st, table, roomId)) {
      max = Math.max(max, r.getLongValue(idField));
    }
    return max;
  }

  /** Members of a room: its owner, joined members and, for a room with an expert, the expert's followers. */
  static LinkedHashSet<Long> members(Store st, JSONObject room) {
    LinkedHashSet<Long> ids = new LinkedHashSet<>();
    if (room.getLongValue("ownerMemberId") > 0) {
      ids.add(room.getLongValue("ownerMemberId"));
    }
    for (JSONObject r : st.findAll("chatroomMembers", "chatroomId", room.get("chatroomId"))) {
      ids.add(r.getLongValue("memberId"));
    }
    if (room.getLongValue("expertId") > 0) {
      for (JSONObject f : st.findAll("expertFollows", "expertId", room.get("expertId"))) {
        ids.add(f.getLongValue("memberId"));
      }
    }
    return ids;
  }

  /** ChatRoomVO of a room as the member (or a guest) sees it. */
  static JSONObject roomVO(Call c, JSONObject room) {
    Long me = c.memberId();
    Object id = room.get("chatroomId");
    JSONObject vo = new JSONObject(true);
    vo.put("chatroomId", id);
    vo.put("name", room.getString("name"));
    vo.put("type", room.getIntValue("type"));
    vo.put("avatar", room.getString("avatar") == null ? "" : room.getString("avatar"));
    vo.put("combinationId", room.getLongValue("combinationId"));
    vo.put("isOwner", isOwner(room, me) ? 1 : 0);
    vo.put("isLogined", me == null ? 0 : 1);
    vo.put("isFollowed", joined(c.store, room, me) ? 1 : 0);
    vo.put("liveUserNum", members(c.store, room).size());
    vo.put("latestChatId", latestId(c.store, "chats", "chatId", id));
    vo.put("latestAnnouncementId", latestId(c.store, "announcements", "announcementId", id));
    vo.put("expertId", room.getLongValue("expertId"));
    JSONObject expert = c.store.find("experts", "expertId", room.get("expertId"));
    vo.put("expertInfo", expert == null ? null : SocialEndpoints.expertVO(c, expert));
    JSONObject vote = room.getJSONObject("voteInfo");
    if (vote != null) {
      vote = (JSONObject) JSON.parseObject(vote.toJSONString());
      Object voteId = vote.get("voteObjectId");
      vote.put("haveVote", me != null && !SocialEndpoints.votes(c, "6", voteId, me).isEmpty() ? 1 : 0);
      for (JSONObject v : SocialEndpoints.votes(c, "6", voteId, 0)) {
        for (Object o : vote.getJSONArray("voteOptions")) {
          JSONObject option = (JSONObject) o;
          if (option.getString("value").equals(v.getString("voteValue"))) {
            option.put("count", option.getIntValue("count") + 1);
          }
        }
      }
      vo.put("voteType", 1);
      vo.put("voteInfo", vote);
    }
    JSONObject switches = new JSONObject(true);
    if (me != null) {
      switches.put(String.valueOf(id), MessageEndpoints.roomSwitch(c.store, me, id));
      switches.put("parentList", MessageEndpoints.parentSwitches(c.store, me));
    }
    vo.put("chatroomMyPushSwitchMap", switches);
    return vo;
  }

  /** ChatroomListVO: a room with its latest chat. */
  static JSONObject listVO(Call c, JSONObject room) {
    JSONObject vo = new JSONObject(true);
    for (String f : new String[] {"chatroomId", "name", "type", "combinationId", "createTime"}) {
      vo.put(f, room.get(f));
    }
    vo.put("isOwner", isOwner(room, c.memberId()) ? 1 : 0);
    List<JSONObject> chats = live(c.store, "chats", room.get("chatroomId"));
    JSONObject last = chats.isEmpty() ? null : chats.get(chats.size() - 1);
    vo.put("latestChatId", last == null ? 0 : last.getLongValue("chatId"));
    vo.put("latestChat", last == null ? new JSONObject() : chatVO(c, room, last));
    return vo;
  }

  /** RecommendChatroom rows of the recommended rooms (all, or those the member has not joined). */
  static JSONArray recommended(Call c, boolean notJoined) {
    JSONArray out = new JSONArray();
    Long me = c.memberId();
    for (JSONObject room : c.store.rows("chatrooms")) {
      if (room.containsKey("recommend") && room.getIntValue("recommend") == 0 || notJoined && joined(c.store, room, me)) {
        continue;
      }
      Object id = room.get("chatroomId");
      JSONObject vo = new JSONObject(true);
      for (String f : new String[] {"chatroomId", "name", "expertId", "combinationId", "createTime"}) {
        vo.put(f, room.get(f));
      }
      vo.put("memberId", room.getLongValue("ownerMemberId"));
      vo.put("isOwner", isOwner(room, me) ? 1 : 0);
      vo.put("recommend", 1);
      vo.put("status", 1);
      vo.put("liveUserNum", members(c.store, room).size());
      vo.put("latestChatId", latestId(c.store, "chats", "chatId", id));
      vo.put("latestAnnouncementId", latestId(c.store, "announcements", "announcementId", id));
      LinkedHashSet<Long> memberIds = new LinkedHashSet<>();
      LinkedHashSet<Long> expertIds = new LinkedHashSet<>();
      List<JSONObject> chats = live(c.store, "chats", id);
      for (int i = chats.size() - 1; i >= 0 && memberIds.size() + expertIds.size() < 5; i--) {
        long expertId = expertOf(room, chats.get(i).getLongValue("memberId"));
        if (expertId > 0) {
          expertIds.add(expertId);
        } else {
          memberIds.add(chats.get(i).getLongValue("memberId"));
        }
      }
      vo.put("memberIdList", memberIds);
      vo.put("expertIdList", expertIds);
      out.add(vo);
    }
    return out;
  }

  /** The room's expert when the member is the room's owner (his account), else 0. */
  static long expertOf(JSONObject room, long memberId) {
    return room.getLongValue("ownerMemberId") == memberId ? room.getLongValue("expertId") : 0;
  }

  /** MemberChatroomList: the member's rooms (latest chat first), subject rooms, rooms to recommend and room switches. */
  static Object memberChatroomList(Call c) {
    Long me = c.memberId();
    JSONArray rooms = new JSONArray();
    JSONArray subjects = new JSONArray();
    JSONObject switches = new JSONObject(true);
    for (JSONObject room : c.store.rows("chatrooms")) {
      if (joined(c.store, room, me)) {
        (room.getIntValue("type") == 2 ? subjects : rooms).add(listVO(c, room));
        switches.put(room.getString("chatroomId"), MessageEndpoints.roomSwitch(c.store, me, room.get("chatroomId")));
      }
    }
    Comparator<Object> latest = Comparator.comparing(o -> ((JSONObject) o).getJSONObject("latestChat").getString("createTime"),
        Comparator.nullsFirst(Comparator.<String>naturalOrder()));
    rooms.sort(latest.reversed());
    JSONObject r = new JSONObject(true);
    r.put("isLogined", me == null ? 0 : 1);
    r.put("chatroomList", rooms);
    r.put("subjectList", subjects);
    r.put("total", rooms.size());
    r.put("recommendChatroomList", recommended(c, true));
    r.put("chatroomMyPushSwitchMap", switches);
    return r;
  }

  /** OwnerChatroomListVO: the rooms the member owns, to share into. */
  static Object shareList(Call c) {
    long me = c.member().getLongValue("memberId");
    JSONArray rooms = new JSONArray();
    for (JSONObject room : c.store.findAll("chatrooms", "ownerMemberId", me)) {
      rooms.add(listVO(c, room));
    }
    JSONObject r = list("chatroomList", rooms);
    r.put("total", rooms.size());
    return r;
  }

  // ---- chats

  static JSONObject chatVO(Call c, JSONObject room, JSONObject chat) {
    JSONObject vo = new JSONObject(true);
    for (String f : new String[] {"chatId", "chatroomId", "memberId", "content", "referenceType", "createTime"}) {
      vo.put(f, chat.get(f));
    }
    long memberId = chat.getLongValue("memberId");
    int owner = room.getLongValue("ownerMemberId") == memberId ? 1 : 0;
    vo.put("expertId", expertOf(room, memberId));
    vo.put("isChatroomOwner", owner);
    vo.put("isOwner", owner);
    vo.put("isLogined", c.memberId() == null ? 0 : 1);
    JSONObject m = c.store.find("members", "memberId", memberId);
    vo.put("nickname", m == null ? "" : m.getString("nickname"));
    vo.put("avatar", m == null ? "" : m.getString("avatar"));
    vo.put("avatarThumb", m == null ? "" : m.getString("avatarThumb"));
    vo.put("reference", chat.containsKey("reference") ? chat.get("reference") : new JSONObject());
    return vo;
  }

  /** ChatListVO: up to pageSize chats (oldest first) before beforeId / after afterId, only the owner's with readOwner=1. */
  static Object chatList(Call c) {
    JSONObject room = room(c, c.param("chatroomId"));
    long before = c.longParam("beforeId", Long.MAX_VALUE);
    long after = c.longParam("afterId", 0);
    boolean ownerOnly = "1".equals(c.param("readOwner"));
    List<JSONObject> picked = new ArrayList<>();
    for (JSONObject chat : live(c.store, "chats", room.get("chatroomId"))) {
      long id = chat.getLongValue("chatId");
      if (id < before && id > after && (!ownerOnly || chat.getLongValue("memberId") == room.getLongValue("ownerMemberId"))) {
        picked.add(chat);
      }
    }
    int size = c.store.section("chat").getIntValue("pageSize");
    JSONArray chats = new JSONArray();
    for (JSONObject chat : picked.subList(Math.max(0, picked.size() - size), picked.size())) {
      chats.add(chatVO(c, room, chat));
    }
    JSONObject info = roomVO(c, room);
    JSONObject r = new JSONObject(true);
    r.put("chatList", chats);
    r.put("chatroomInfo", info);
    r.put("noticeMsg", room.getString("noticeMsg") == null ? "" : room.getString("noticeMsg"));
    r.put("latestChatId", info.get("latestChatId"));
    r.put("latestAnnouncementId", info.get("latestAnnouncementId"));
    r.put("isFollowed", info.get("isFollowed"));
    return r;
  }

  /** Posts a chat; text needs content, stock/theme/portfolio/topic/quote references are filled from the store. */
  static Object addChat(Call c) {
    JSONObject member = c.member();
    long me = member.getLongValue("memberId");
    JSONObject room = room(c, c.param("chatroomId"));
    Object roomId = room.get("chatroomId");
    int type = c.intParam("referenceType", 0);
    String content = c.param("content", "");
    String problem = null;
    if (row(c.store, "chatroomBlacklist", roomId, me) != null) {
      problem = "您已被禁言";
    } else if (room.getIntValue("type") == 0 && !joined(c.store, room, me)) {
      problem = "关注专家后才能发言";
    } else if ((type == 0 || type == 13) && content.trim().isEmpty()) {
      problem = "发言内容不能为空";
    }
    if (problem != null) {
      throw new Fail(BAD, problem);
    }
    if (room.getIntValue("type") != 0 && !joined(c.store, room, me)) {
      JSONObject join = new JSONObject();
      join.put("chatroomId", roomId);
      join.put("memberId", me);
      c.store.table("chatroomMembers").add(join);
    }
    JSONObject chat = new JSONObject(true);
    long chatId = c.store.nextId("chats", "chatId");
    chat.put("chatId", chatId);
    chat.put("chatroomId", roomId);
    chat.put("memberId", me);
    chat.put("referenceType", type);
    chat.put("content", content);
    chat.put("createTime", StandInServer.now());
    chat.put("reference", reference(c, type, chatId));
    c.store.table("chats").add(chat);
    JSONObject vo = chatVO(c, room, chat);
    c.server.hub.sendToRoom(room.getLongValue("chatroomId"), "getRoomChatMessage", vo);
    notifyMembers(c, room, me, "chatId", chatId, 5, vo);
    AccountEndpoints.complete(c.store, member, "chat", null);
    return vo;
  }

  static JSONObject reference(Call c, int type, long chatId) {
    JSONObject ref = c.param("reference") == null ? new JSONObject() : JSON.parseObject(c.param("reference"));
    for (String[] k : KINDS) {
      JSONObject found = String.valueOf(type).equals(k[6]) ? c.store.find(k[2], k[7], ref.get(k[7])) : null;
      JSONObject vo = found == null ? null : kindVO(c, k, found);
      if (vo != null) {
        vo.putAll(ref);
        ref = vo;
      }
    }
    JSONObject topic = type == 9 || type == 12 ? c.store.find("topics", "topicId", ref.get("topicId")) : null;
    if (topic != null) { // a topic or chance card shows its title (or author) and brief
      JSONObject vo = SocialEndpoints.copy(topic, "topicId", "type", "title", "recommendTitle", "limitedTitle", "brief");
      vo.put("nickname", SocialEndpoints.authorNickname(c, topic));
      vo.putAll(ref);
      ref = vo;
    }
    if (type == 7) {
      JSONObject quoted = c.store.find("chats", "chatId", ref.get("chatId"));
      if (quoted != null) {
        JSONObject m = c.store.find("members", "memberId", quoted.get("memberId"));
        ref.put("content", quoted.getString("content"));
        ref.put("nickname", m == null ? "" : m.getString("nickname"));
      }
    }
    if (type == 5) {
      byte[] pic = part(c, "pic");
      if (pic != null) {
        PICTURES.put(chatId, pic);
        ref.put("filePath", "/chatpic/" + chatId + ".jpg");
      }
    }
    return ref;
  }

  /** The bytes of a multipart/form-data part, or null. */
  static byte[] part(Call c, String name) {
    String type = c.headers.getFirst("Content-Type");
    int b = type == null ? -1 : type.indexOf("boundary=");
    if (b < 0) {
      return null;
    }
    String body = new String(c.body, StandardCharsets.ISO_8859_1);
    for (String p : body.split("--" + type.substring(b + 9).replace("\"", ""))) {
      int head = p.indexOf("\r\n\r\n");
      if (head > 0 && p.substring(0, head).contains("name=\"" + name + "\"")) {
        return p.substring(head + 4, p.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
      }
    }
    return null;
  }

  static Object picture(Call c) {
    byte[] pic = PICTURES.get(Long.parseLong(c.path.replaceAll("\\D", "")));
    if (pic == null) {
      throw new Fail(404, "no picture " + c.path);
    }
    c.responseType = "image/jpeg";
    return pic;
  }

  /** Sends a chat or announcement to every other member as a notification (NotificationResult). */
  static void notifyMembers(Call c, JSONObject room, long sender, String itemName, long itemId, int type, JSONObject vo) {
    for (long member : members(c.store, room)) {
      if (member != sender) {
        JSONObject n = new JSONObject(true);
        n.put("itemId", itemId);
        n.put("itemName", itemName);
        n.put("rootId", room.getString("chatroomId"));
        n.put("type", type);
        n.put("itemTime", vo.getString("createTime"));
        n.put("content", vo);
        c.server.pushNotification(member, n);
      }
    }
  }

  // ---- announcements and moderation

  static JSONObject announcementVO(Call c, JSONObject room, JSONObject a) {
    JSONObject vo = chatVO(c, room, a);
    vo.remove("chatId");
    vo.put("announcementId", a.get("announcementId"));
    return vo;
  }

  /** AnnouncementListVO, newest first: number (default pageSize) announcements before beforeId. */
  static Object announcementList(Call c) {
    JSONObject room = room(c, c.param("chatroomId"));
    long before = c.longParam("beforeId", 0);
    int number = c.intParam("number", c.store.section("chat").getIntValue("pageSize"));
    JSONArray list = new JSONArray();
    JSONObject members = new JSONObject(true);
    List<JSONObject> all = live(c.store, "announcements", room.get("chatroomId"));
    for (int i = all.size() - 1; i >= 0 && list.size() < number; i--) {
      JSONObject a = all.get(i);
      if (before <= 0 || a.getLongValue("announcementId") < before) {
        list.add(announcementVO(c, room, a));
        JSONObject m = c.store.find("members", "memberId", a.get("memberId"));
        if (m != null) {
          members.put(m.getString("memberId"), MemberEndpoints.basicInfo(m));
        }
      }
    }
    JSONObject r = new JSONObject(true);
    r.put("announcementList", list);
    r.put("memberInfoMap", members);
    r.put("latestChatId", latestId(c.store, "chats", "chatId", room.get("chatroomId")));
    r.put("latestAnnouncementId", latestId(c.store, "announcements", "announcementId", room.get("chatroomId")));
    return r;
  }

  /** The room of chatroomId, when the logged-in member owns it. */
  static JSONObject ownRoom(Call c) {
    long me = c.member().getLongValue("memberId");
    JSONObject room = room(c, c.param("chatroomId"));
    if (!isOwner(room, me)) {
      throw new Fail(BAD, "只有群主可以管理聊天室");
    }
    return room;
  }

  static Object addAnnouncement(Call c) {
    JSONObject room = ownRoom(c);
    String content = c.param("content", "");
    if (content.trim().isEmpty()) {
      throw new Fail(BAD, "公告内容不能为空");
    }
    JSONObject a = new JSONObject(true);
    long id = c.store.nextId("announcements", "announcementId");
    a.put("announcementId", id);
    a.put("chatroomId", room.get("chatroomId"));
    a.put("memberId", room.get("ownerMemberId"));
    a.put("referenceType", c.intParam("referenceType", 0));
    a.put("content", content);
    a.put("createTime", StandInServer.now());
    c.store.table("announcements").add(a);
    JSONObject vo = announcementVO(c, room, a);
    c.server.hub.sendToRoom(room.getLongValue("chatroomId"), "getRoomAnnouncementMessage", vo);
    notifyMembers(c, room, room.getLongValue("ownerMemberId"), "announcementId", id, 6, vo);
    return vo;
  }

  static Object delete(Call c, String table, String idField) {
    JSONObject room = ownRoom(c);
    for (JSONObject r : live(c.store, table, room.get("chatroomId"))) {
      if (r.getString(idField).equals(c.param(idField))) {
        r.put("deleted", true);
        return null;
      }
    }
    throw new Fail(BAD, "内容不存在或已删除");
  }

  /** type 1 blacklists, type 2 mutes the member (sent as expertId); both stop the member posting. */
  static Object blackList(Call c) {
    JSONObject room = ownRoom(c);
    long member = c.longParam("expertId", 0);
    if (member == room.getLongValue("ownerMemberId") || c.store.find("members", "memberId", member) == null) {
      throw new Fail(BAD, "不能处理该用户");
    }
    JSONObject r = row(c.store, "chatroomBlacklist", room.get("chatroomId"), member);
    if (r == null) {
      c.store.table("chatroomBlacklist").add(r = new JSONObject(true));
    }
    r.put("chatroomId", room.get("chatroomId"));
    r.put("memberId", member);
    r.put("type", c.intParam("type", 1));
    r.put("reason", c.param("nickname", ""));
    return null;
  }

  // ---- pick a stock, theme or portfolio

  /** Search type, result key, table, list field, two searched fields, chat referenceType, id field. */
  static final String[][] KINDS = {{"1", "stock", "stocks", "stockList", "name", "symbol", "3", "stockId"},
      {"2", "theme", "themes", "themeList", "themeTitle", "tag", "1", "themeId"},
      {"3", "combination", "combinations", "combinationList", "title", "tag", "2", "combinationId"}};

  /** StockListVO, ThemeListVO or CombinationListVO of a row (null for a stock row without quotes). */
  static JSONObject kindVO(Call c, String[] kind, JSONObject row) {
    try {
      JSONObject vo = kind[0].equals("1") ? StockEndpoints.brief(row) : kind[0].equals("2") ? ThemeEndpoints.listItem(c, row)
          : SocialEndpoints.combinationVO(c, row);
      if (kind[0].equals("1")) {
        vo.put("closeYesterday", StockEndpoints.f2(StockEndpoints.closeYesterday(row)));
      }
      return vo;
    } catch (RuntimeException e) {
      return null;
    }
  }

  /** {stock|theme|combination: SearchChatListVO} of the rows whose name (or code, tag) holds the keyword. */
  static Object search(Call c) {
    String key = c.param("keyword", "").trim();
    JSONObject r = new JSONObject(true);
    for (String[] k : KINDS) {
      JSONArray found = new JSONArray();
      for (JSONObject row : c.store.rows(k[2])) {
        if (!key.isEmpty() && (String.valueOf(row.get(k[4])).contains(key) || String.valueOf(row.get(k[5])).contains(key))) {
          JSONObject vo = kindVO(c, k, row);
          if (vo != null) {
            found.add(vo);
          }
        }
      }
      r.put(k[1], list(k[3], found));
    }
    return r;
  }

  // ---- helpers

  static JSONObject obj(String key, Object value) {
    JSONObject o = new JSONObject(true);
    o.put(key, value);
    return o;
  }

  static JSONObject list(String key, JSONArray rows) {
    return obj(key, rows);
  }
}
