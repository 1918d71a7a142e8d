// Server stand-in: account endpoints (network/AuthService, network/Service, the screens' inline /member/*
// calls). Login answers LoginMobileVO {tokenPassword, basicInfo: MemberBasicInfoVO, rewardScore} and sets the
// "stock_m" session cookie (both UserSessionDaos read it) and its "uid" twin (EStockSocket sends it as
// "uniqueid"). SMS codes (register, reset) are kept by StandInServer; refusals carry retcode 20000.
package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import stubs.server.StandInServer.Fail;

final class MemberEndpoints {
  private static final String[] BASIC_INFO = {"memberId", "mobile", "nickname", "hasSetNickname", "introduction",
      "avatar", "avatarThumb", "score", "scoreFlag", "createTime"};

  static void register(StandInServer s) {
    s.route("/member/loginMobile", MemberEndpoints::loginMobile);
    // ExpertDynamicAdapter reads the login by hand: "code" 100 and result.userID, or 200 (go to the login screen).
    s.topFields("/member/loginMobile", e -> e.put("code", e.getIntValue("retcode") == StandInServer.OK ? 100 : 200));
    s.route("/member/fastLoginRequestCode", MemberEndpoints::fastLoginRequestCode);
    s.route("/member/fastLogin", MemberEndpoints::fastLogin);
    s.route("/member/logout", MemberEndpoints::logout);
    s.route("/member/setDeviceId", MemberEndpoints::setDeviceId);
    s.route("/member/registerMobile", MemberEndpoints::registerMobile);
    s.route("/member/registerMobileVerifySetPassword", MemberEndpoints::registerMobileVerifySetPassword);
    s.route("/member/resetLoginPasswordByMobile", MemberEndpoints::resetLoginPasswordByMobile);
    s.route("/member/resetLoginPasswordByMobileVerify", MemberEndpoints::resetLoginPasswordByMobileVerify);
    s.route("/member/changeLoginPassword", MemberEndpoints::changeLoginPassword);
    s.route("/member/getBasicInfo", c -> basicInfo(c.member()));
    s.route("/member/setNickname", MemberEndpoints::setNickname);
    s.route("/member/setBasicInfo", MemberEndpoints::setBasicInfo);
    s.route("/member/setAvatar", MemberEndpoints::setAvatar);
    s.route("/member/getInviteCode", MemberEndpoints::getInviteCode);
    s.route("/member/setInviter", MemberEndpoints::setInviter);
    s.route("/member/beforeAddInvestChance", c -> AccountEndpoints.taskRecords(c, c.member(), "addInvest"));
  }

  static final int REFUSED = 20000;
  private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

  static Fail refuse(String message) {
    return new Fail(REFUSED, message);
  }

  /** Sends the SMS code that registers a new mobile. */
  static Object registerMobile(Call c) {
    String mobile = c.param("mobile", "");
    if (!MOBILE.matcher(mobile).matches()) {
      throw refuse("手机号格式不正确");
    }
    if (c.store.find("members", "mobile", mobile) != null) {
      throw refuse("该手机号已注册");
    }
    c.server.issueSmsCode(mobile);
    return null;
  }

  /** Creates the member (the code sent by registerMobile, an optional inviter's code) and logs in. */
  static Object registerMobileVerifySetPassword(Call c) {
    String mobile = c.param("mobile", "");
    if (c.store.find("members", "mobile", mobile) != null) {
      throw refuse("该手机号已注册");
    }
    String password = checkPassword(c.param("password", ""));
    JSONObject inviter = c.param("inviteCode", "").isEmpty() ? null : inviterOf(c, c.param("inviteCode"));
    if (!c.server.useSmsCode(mobile, c.param("verifyCode"))) {
      throw refuse("验证码错误");
    }
    long id = c.store.nextId("members", "memberId");
    JSONObject m = new JSONObject(true);
    m.put("memberId", id);
    m.put("mobile", mobile);
    m.put("password", password);
    m.put("nickname", c.param("nickname", "用户" + id));
    m.put("hasSetNickname", c.param("nickname", "").isEmpty() ? 0 : 1);
    m.put("introduction", "");
    m.put("avatar", "");
    m.put("avatarThumb", "");
    m.put("score", 0);
    m.put("scoreFlag", 1);
    m.put("createTime", StandInServer.now());
    c.store.table("members").add(m);
    if (inviter != null) {
      setInviter(c, m, inviter);
    }
    return login(c, m);
  }

  static Object resetLoginPasswordByMobile(Call c) {
    if (c.store.find("members", "mobile", c.param("mobile", "")) == null) {
      throw refuse("该手机号尚未注册");
    }
    c.server.issueSmsCode(c.param("mobile"));
    return null;
  }

  static Object resetLoginPasswordByMobileVerify(Call c) {
    JSONObject m = c.store.find("members", "mobile", c.param("mobile", ""));
    if (m == null) {
      throw refuse("该手机号尚未注册");
    }
    String password = checkPassword(c.param("password", ""));
    if (!c.server.useSmsCode(c.param("mobile"), c.param("verifyCode"))) {
      throw refuse("验证码错误");
    }
    m.put("password", password);
    return login(c, m);
  }

  /** Answers the new tokenPassword, which the app stores for re-login. */
  static Object changeLoginPassword(Call c) {
    JSONObject m = c.member();
    if (!m.getString("password").equals(c.param("currentPassword"))) {
      throw refuse("原密码错误");
    }
    m.put("password", checkPassword(c.param("newPassword", "")));
    JSONObject r = new JSONObject(true);
    r.put("tokenPassword", tokenPassword(m));
    r.put("basicInfo", basicInfo(m));
    return r;
  }

  static String checkPassword(String password) {
    if (password.length() < 6) {
      throw refuse("密码长度不能少于6位");
    }
    return password;
  }

  static Object setNickname(Call c) {
    JSONObject m = c.member();
    String nickname = c.param("nickname", "").trim();
    if (nickname.isEmpty()) {
      throw refuse("昵称不能为空");
    }
    if (nickname.length() > 16) {
      throw refuse("昵称不能超过16个字");
    }
    JSONObject holder = c.store.find("members", "nickname", nickname);
    if (holder != null && holder != m) {
      throw refuse("该昵称已被使用");
    }
    m.put("nickname", nickname);
    m.put("hasSetNickname", 1);
    return reward(AccountEndpoints.complete(c.store, m, "setNickname", null));
  }

  static Object setBasicInfo(Call c) {
    JSONObject m = c.member();
    String introduction = c.param("introduction", "").trim();
    if (introduction.length() > 100) {
      throw refuse("简介不能超过100个字");
    }
    m.put("introduction", introduction);
    return introduction.isEmpty() ? null : reward(AccountEndpoints.complete(c.store, m, "setIntroduction", null));
  }

  /** Multipart "file": kept in the "avatarFiles" section and served under /avatar/; answers AvatarVO. */
  static Object setAvatar(Call c) {
    JSONObject m = c.member();
    byte[] image = filePart(c, "file");
    if (image == null || image.length == 0) {
      throw refuse("请选择头像图片");
    }
    JSONObject files = c.store.section("avatarFiles");
    String name = m.get("memberId") + "_" + (files.size() + 1) + ".jpg";
    files.put(name, image);
    String url = "https://img.market.example/avatar/" + name;
    m.put("avatar", url);
    m.put("avatarThumb", url);
    AccountEndpoints.complete(c.store, m, "setAvatar", null);
    JSONObject r = new JSONObject(true);
    r.put("originalPhotoURL", url);
    r.put("thumbPhotoURL", url);
    r.put("normalPhotoURL", url);
    return r;
  }

  static byte[] filePart(Call c, String name) {
    String type = c.headers.getFirst("Content-Type");
    int b = type == null ? -1 : type.indexOf("boundary=");
    String body = new String(c.body, StandardCharsets.ISO_8859_1);
    int at = b < 0 ? -1 : body.indexOf("name=\"" + name + "\"");
    int start = at < 0 ? -1 : body.indexOf("\r\n\r\n", at);
    int end = start < 0 ? -1 : body.indexOf("\r\n--" + type.substring(b + 9), start);
    return end < 0 ? null : body.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
  }

  /** InviteCodeVO: the member's code and share link, the invite task's terms and payments. */
  static Object getInviteCode(Call c) {
    JSONObject m = c.member();
    JSONObject r = AccountEndpoints.taskRecords(c, m, "invite");
    r.put("inviteCode", inviteCode(m));
    r.put("shareUrl", "https://www.market.example/invite?inviteCode=" + inviteCode(m));
    return r;
  }

  static Object setInviter(Call c) {
    JSONObject m = c.member();
    String code = c.param("inviteCode", "").trim();
    if (code.isEmpty()) {
      throw refuse("请输入邀请码");
    }
    if (m.containsKey("inviterId")) {
      throw refuse("您已填写过邀请码");
    }
    JSONObject inviter = inviterOf(c, code);
    if (inviter == m) {
      throw refuse("不能填写自己的邀请码");
    }
    return reward(setInviter(c, m, inviter));
  }

  /** Links the member to the inviter and pays both: setInviter to the member, invite to the inviter. */
  static JSONObject setInviter(Call c, JSONObject m, JSONObject inviter) {
    m.put("inviterId", inviter.get("memberId"));
    JSONObject invitee = new JSONObject();
    invitee.put("nickname", m.getString("nickname"));
    AccountEndpoints.complete(c.store, inviter, "invite", invitee);
    JSONObject by = new JSONObject();
    by.put("nickname", inviter.getString("nickname"));
    return AccountEndpoints.complete(c.store, m, "setInviter", by);
  }

  static JSONObject inviterOf(Call c, String code) {
    for (JSONObject m : c.store.rows("members")) {
      if (inviteCode(m).equalsIgnoreCase(code.trim())) {
        return m;
      }
    }
    throw refuse("邀请码不存在");
  }

  /** A member's invite code: derived from the member id. */
  static String inviteCode(JSONObject m) {
    return Long.toString(m.getLongValue("memberId") * 37 + 1000, 36).toUpperCase();
  }

  /** A BaseVO carrying the rewardScore of a payment, or no result. */
  static JSONObject reward(JSONObject rewardScore) {
    if (rewardScore == null) {
      return null;
    }
    JSONObject r = new JSONObject();
    r.put("rewardScore", rewardScore);
    return r;
  }

  /** The typed password (first login) or the tokenPassword a login returned (re-login). */
  static Object loginMobile(Call c) {
    JSONObject m = c.store.find("members", "mobile", c.param("mobile"));
    String password = c.param("password");
    String token = c.param("tokenPassword");
    boolean ok = m != null && (password != null ? password.equals(m.getString("password"))
        : token != null && token.equals(tokenPassword(m)));
    if (!ok) {
      throw new Fail(StandInServer.BAD_CREDENTIALS, "手机号或密码错误");
    }
    JSONObject r = login(c, m);
    r.put("userID", m.get("memberId"));
    return r;
  }

  static Object fastLoginRequestCode(Call c) {
    String mobile = c.param("mobile", "");
    if (c.store.find("members", "mobile", mobile) == null) {
      throw new Fail(StandInServer.BAD_CREDENTIALS, "该手机号尚未注册");
    }
    c.server.issueSmsCode(mobile);
    return null;
  }

  static Object fastLogin(Call c) {
    JSONObject m = c.store.find("members", "mobile", c.param("mobile"));
    if (m == null || !c.server.useSmsCode(c.param("mobile"), c.param("verifyCode"))) {
      throw new Fail(StandInServer.BAD_CREDENTIALS, "验证码错误");
    }
    return login(c, m);
  }

  static Object logout(Call c) {
    c.server.closeSession(c.session);
    return null;
  }

  /** Registers a push device (deviceType 3 Getui, 4 MiPush) for the member, or as a guest's. */
  static Object setDeviceId(Call c) {
    String deviceId = c.param("deviceId", "");
    if (!deviceId.isEmpty()) {
      JSONObject row = null;
      for (JSONObject d : c.store.findAll("devices", "deviceId", deviceId)) {
        if (d.getString("deviceType").equals(c.param("deviceType"))) {
          row = d;
        }
      }
      if (row == null) {
        c.store.table("devices").add(row = new JSONObject());
      }
      Long member = c.memberId();
      row.put("deviceId", deviceId);
      row.put("deviceType", c.param("deviceType"));
      row.put("memberId", member == null ? 0 : member);
      row.put("uniqueid", c.headers.getFirst("uniqueid"));
      row.put("src", c.param("src", ""));
      row.put("time", StandInServer.now());
    }
    return null;
  }

  static JSONObject login(Call c, JSONObject m) {
    String session = c.server.openSession(m.getLongValue("memberId"));
    c.setCookie("stock_m", session);
    c.setCookie("uid", session);
    JSONObject reward = AccountEndpoints.complete(c.store, m, "login", null);
    JSONObject r = new JSONObject(true);
    r.put("tokenPassword", tokenPassword(m));
    r.put("basicInfo", basicInfo(m));
    if (reward != null) {
      r.put("rewardScore", reward);
    }
    return r;
  }

  /** MemberBasicInfoVO of a member row. */
  static JSONObject basicInfo(JSONObject m) {
    JSONObject b = new JSONObject(true);
    for (String field : BASIC_INFO) {
      b.put(field, m.get(field));
    }
    return b;
  }

  /** The server's login token: derived from the member and the password, so a new password gives a new one. */
  static String tokenPassword(JSONObject m) {
    try {
      byte[] hash = MessageDigest.getInstance("SHA-256").digest(("easestock-stand-in:" + m.get("memberId") + ":"
          + m.getString("password")).getBytes(StandardCharsets.UTF_8));
      StringBuilder hex = new StringBuilder();
      for (byte b : hash) {
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
