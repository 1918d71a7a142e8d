// Server stand-in: one HTTP request as the endpoints see it (query and form params, headers,
// session member) and what they add to the reply (cookies, raw content type).
package stubs.server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Call {
  public final StandInServer server;
  public final Store store;
  public final String path;
  public final Map<String, String> params;
  public final Headers headers;
  public final byte[] body;
  /** Session id from the "stock_m" cookie (or its "uid" twin), or null. */
  public final String session;
  final List<String> cookiesOut = new ArrayList<>();
  /** Content type of a byte[] result. */
  public String responseType = "application/octet-stream";

  Call(StandInServer server, String path, Map<String, String> params, Headers headers, byte[] body) {
    this.server = server;
    this.store = server.store;
    this.path = path;
    this.params = params;
    this.headers = headers;
    this.body = body;
    String cookies = headers.getFirst("Cookie");
    this.session = cookie(cookies, "stock_m") != null ? cookie(cookies, "stock_m") : cookie(cookies, "uid");
  }

  static String cookie(String header, String name) {
    if (header != null) {
      for (String part : header.split(";")) {
        int eq = part.indexOf('=');
        if (eq > 0 && part.substring(0, eq).trim().equals(name)) {
          return part.substring(eq + 1).trim();
        }
      }
    }
    return null;
  }

  public String param(String name) {
    return params.get(name);
  }

  public String param(String name, String otherwise) {
    String v = params.get(name);
    return v == null || v.isEmpty() ? otherwise : v;
  }

  public long longParam(String name, long otherwise) {
    return Long.parseLong(param(name, String.valueOf(otherwise)));
  }

  public int intParam(String name, int otherwise) {
    return Integer.parseInt(param(name, String.valueOf(otherwise)));
  }

  /** The logged-in member's id, or null. */
  public Long memberId() {
    Long id = server.sessionMember(session);
    return id != null && store.find("members", "memberId", id) != null ? id : null;
  }

  /** The logged-in member's row; without one the call ends with 10011. */
  public JSONObject member() {
    Long id = memberId();
    if (id == null) {
      throw new StandInServer.Fail(StandInServer.NOT_LOGGED_IN, "请先登录");
    }
    return store.find("members", "memberId", id);
  }

  /** For the host the client reached (this stand-in, whatever *.example name the app gave it). */
  public void setCookie(String name, String value) {
    cookiesOut.add(name + "=" + value + "; Path=/");
  }
}
