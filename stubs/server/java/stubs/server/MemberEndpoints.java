// Server stand-in: account endpoints (network/AuthService, the screens' inline /member/loginMobile
// calls). Login answers LoginMobileVO {tokenPassword, basicInfo: MemberBasicInfoVO} and sets the
// "uid" session cookie.
package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import stubs.server.StandInServer.Fail;

final class MemberEndpoints {
  private static final String[] BASIC_INFO = {"memberId", "mobile", "nickname", "hasSetNickname", "introduction",
      "avatar", "avatarThumb", "score", "scoreFlag", "createTime"};

  static void register(StandInServer s) {
    s.route("/member/loginMobile", MemberEndpoints::loginMobile);
    s.route("/member/fastLoginRequestCode", MemberEndpoints::fastLoginRequestCode);
    s.route("/member/fastLogin", MemberEndpoints::fastLogin);
    s.route("/member/logout", MemberEndpoints::logout);
    s.route("/member/setDeviceId", MemberEndpoints::setDeviceId);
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
    return login(c, m);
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
    c.setCookie("uid", c.server.openSession(m.getLongValue("memberId")));
    JSONObject r = new JSONObject(true);
    r.put("tokenPassword", tokenPassword(m));
    r.put("basicInfo", basicInfo(m));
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
