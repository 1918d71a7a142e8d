// Stand-in for the app's servers (every *.example host of the code): HTTP endpoints answered by path
// over the JDK HttpServer, Socket.IO namespace /estock over netty-socketio (SocketHub), and a
// CONNECT proxy (Tunnel) that carries the app's https socket URL to it. Test scope only.
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public final class StandInServer {
  public static final int OK = 0, BAD_CREDENTIALS = 10010, NOT_LOGGED_IN = 10011;
  static final String TLS_STORE = "standin-tls.p12", TLS_PASSWORD = "standin";

  /** A reply other than success: becomes {"retcode": code, "retmsg": message}. */
  public static class Fail extends RuntimeException {
    final int code;

    public Fail(int code, String message) {
      super(message);
      this.code = code;
    }
  }

  /** One endpoint: returns the envelope's result (null for none), or byte[] sent as is. */
  public interface Handler {
    Object handle(Call c) throws Exception;
  }

  public final Store store = new Store();
  private final Map<String, Handler> routes = new HashMap<>();
  private final Map<String, Consumer<JSONObject>> topFields = new HashMap<>();
  private final Map<String, Long> sessions = new ConcurrentHashMap<>();
  private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
  private final SecureRandom random = new SecureRandom();
  private final HttpServer http;
  private final ExecutorService pool;
  final SocketHub hub;
  private final Tunnel tunnel;
  private static String trustStoreFile;

  /** Starts on 127.0.0.1:port (0 = a free port) and points this JVM at it (see jvmProperties). */
  public static StandInServer start(int port) throws Exception {
    return start(port, 0);
  }

  /** As start(port), with the https proxy on proxyPort (0 = a free port). */
  public static StandInServer start(int port, int proxyPort) throws Exception {
    StandInServer s = new StandInServer(port, proxyPort);
    for (Map.Entry<String, String> e : s.jvmProperties().entrySet()) {
      System.setProperty(e.getKey(), e.getValue());
    }
    return s;
  }

  private StandInServer(int port, int proxyPort) throws Exception {
    store.seed("data.json");
    CommonEndpoints.register(this);
    MemberEndpoints.register(this);
    AccountEndpoints.register(this);
    ForumEndpoints.register(this);
    ChatEndpoints.register(this);
    SocialEndpoints.register(this);
    StockEndpoints.register(this);
    HomeEndpoints.register(this);
    ReportEndpoints.register(this);
    MarketEndpoints.register(this);
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    http.createContext("/", this::serve);
    pool = Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, "stand-in http");
      t.setDaemon(true);
      return t;
    });
    http.setExecutor(pool);
    http.start();
    hub = new SocketHub(this);
    tunnel = new Tunnel(proxyPort, hub.port);
  }

  /** Adds an endpoint; a path ending in "/" answers every path under it. One area owns each path. */
  public void route(String path, Handler handler) {
    if (routes.put(path, handler) != null) {
      throw new IllegalStateException("stand-in endpoint registered twice: " + path);
    }
  }

  /** For replies the app reads by hand: adds fields beside retcode (e.g. "code"), made from the envelope. */
  public void topFields(String path, Consumer<JSONObject> add) {
    topFields.put(path, add);
  }

  public int port() {
    return http.getAddress().getPort();
  }

  public String url() {
    return "http://127.0.0.1:" + port();
  }

  public void stop() {
    tunnel.close();
    hub.stop();
    http.stop(0);
    pool.shutdownNow();
  }

  /**
   * The JVM settings that point the app at this stand-in: easestock.server for the xUtils
   * stand-in (HTTP), and for the Socket.IO client's https URL an https proxy (this stand-in's
   * CONNECT tunnel) plus a trust store holding the JDK's CA certificates and the stand-in's own.
   */
  public Map<String, String> jvmProperties() throws Exception {
    Map<String, String> p = new LinkedHashMap<>();
    p.put("easestock.server", url());
    p.put("https.proxyHost", "127.0.0.1");
    p.put("https.proxyPort", String.valueOf(tunnel.port()));
    p.put("javax.net.ssl.trustStore", trustStore());
    p.put("javax.net.ssl.trustStorePassword", "changeit");
    return p;
  }

  private static synchronized String trustStore() throws Exception {
    if (trustStoreFile == null) {
      KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
      try (InputStream in = new FileInputStream(System.getProperty("java.home") + "/lib/security/cacerts")) {
        trust.load(in, "changeit".toCharArray());
      } catch (IOException e) {
        trust.load(null, null);
      }
      KeyStore own = KeyStore.getInstance("PKCS12");
      try (InputStream in = StandInServer.class.getResourceAsStream(TLS_STORE)) {
        own.load(in, TLS_PASSWORD.toCharArray());
      }
      trust.setCertificateEntry("easestock-stand-in", own.getCertificate("standin"));
      File f = File.createTempFile("easestock-stand-in-trust", ".p12");
      f.deleteOnExit();
      try (OutputStream out = new FileOutputStream(f)) {
        trust.store(out, "changeit".toCharArray());
      }
      trustStoreFile = f.getAbsolutePath();
    }
    return trustStoreFile;
  }

  // Sessions: the "stock_m" and "uid" cookies hold the session id; EStockSocket also sends "uid" as "uniqueid".

  public String openSession(long memberId) {
    String id = UUID.randomUUID().toString().replace("-", "");
    sessions.put(id, memberId);
    return id;
  }

  public void closeSession(String id) {
    if (id != null) {
      sessions.remove(id);
    }
  }

  public Long sessionMember(String id) {
    return id == null ? null : sessions.get(id);
  }

  // SMS codes: the stand-in "sends" a code by keeping it; tests read it with smsCode.

  public String issueSmsCode(String mobile) {
    String code = String.format("%06d", random.nextInt(1000000));
    smsCodes.put(mobile, code);
    System.err.println("stand-in: SMS code for " + mobile + " is " + code);
    return code;
  }

  /** The last code sent to this mobile and not yet used, or null. */
  public String smsCode(String mobile) {
    return smsCodes.get(mobile);
  }

  public boolean useSmsCode(String mobile, String code) {
    return code != null && smsCodes.remove(mobile, code);
  }

  /** Member id of a mobile number in the store, or 0. */
  public long memberIdOf(String mobile) {
    synchronized (store) {
      JSONObject m = store.find("members", "mobile", mobile);
      return m == null ? 0 : m.getLongValue("memberId");
    }
  }

  /**
   * Stores a notification (NotificationResult fields: itemId, itemName, rootId, type, itemTime,
   * content) for the member and sends it to the member's sockets; returns how many got it.
   */
  /** How many sockets of the member are connected now. */
  public int socketsOf(long memberId) {
    return hub.socketsOf(memberId);
  }

  public int pushNotification(long memberId, JSONObject notification) {
    synchronized (store) {
      notification.put("memberId", memberId);
      if (!notification.containsKey("itemTime")) {
        notification.put("itemTime", now());
      }
      store.table("notifications").add(notification);
    }
    return hub.sendToMember(memberId, "getNotification", notification);
  }

  public static JSONObject envelope(int code, String message, Object result) {
    JSONObject e = new JSONObject(true);
    e.put("retcode", code);
    e.put("retmsg", message == null ? "" : message);
    e.put("result", result);
    return e;
  }

  public static String now() {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
  }

  private void serve(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    Handler handler = routes.get(path);
    for (int i = path.lastIndexOf('/'); handler == null && i >= 0; i = path.lastIndexOf('/', i - 1)) {
      handler = routes.get(path.substring(0, i + 1));
    }
    byte[] bodyIn = readAll(ex.getRequestBody());
    Map<String, String> params = new HashMap<>();
    parseForm(ex.getRequestURI().getRawQuery(), params);
    String type = ex.getRequestHeaders().getFirst("Content-Type");
    if (type == null || type.contains("x-www-form-urlencoded")) {
      parseForm(new String(bodyIn, StandardCharsets.UTF_8), params);
    }
    Call call = new Call(this, path, params, ex.getRequestHeaders(), bodyIn);
    Object out;
    int status = 200;
    try {
      if (handler == null) {
        System.err.println("stand-in: no endpoint for " + ex.getRequestMethod() + " " + path);
        throw new Fail(404, "no stand-in endpoint for " + path);
      }
      Object result;
      synchronized (store) {
        result = handler.handle(call);
      }
      out = result instanceof byte[] ? result : envelope(OK, "ok", result);
    } catch (Fail f) {
      status = f.code == 404 ? 404 : 200;
      out = envelope(f.code, f.getMessage(), null);
    } catch (Exception e) {
      e.printStackTrace();
      status = 500;
      out = envelope(500, String.valueOf(e), null);
    }
    if (out instanceof JSONObject && topFields.containsKey(path)) {
      topFields.get(path).accept((JSONObject) out);
    }
    byte[] bytes;
    if (out instanceof byte[]) {
      bytes = (byte[]) out;
      ex.getResponseHeaders().set("Content-Type", call.responseType);
    } else {
      // A void call answers "result": null (B's VoidResult holds nothing else; A ignores or takes null).
      bytes = (((JSONObject) out).get("result") == null
          ? JSON.toJSONString(out, SerializerFeature.DisableCircularReferenceDetect, SerializerFeature.WriteMapNullValue)
          : JSON.toJSONString(out, SerializerFeature.DisableCircularReferenceDetect)).getBytes(StandardCharsets.UTF_8);
      ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
    }
    for (String cookie : call.cookiesOut) {
      ex.getResponseHeaders().add("Set-Cookie", cookie);
    }
    ex.sendResponseHeaders(status, bytes.length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(bytes);
    }
  }

  private static void parseForm(String form, Map<String, String> into) throws IOException {
    if (form == null || form.isEmpty()) {
      return;
    }
    for (String pair : form.split("&")) {
      int eq = pair.indexOf('=');
      String key = eq < 0 ? pair : pair.substring(0, eq);
      into.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
    }
  }

  static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buf = new byte[8192];
    for (int n; (n = in.read(buf)) > 0; ) {
      out.write(buf, 0, n);
    }
    return out.toByteArray();
  }

  /** Starts the stand-in alone: args [port [proxyPort]] (0 = free); prints its URL and the app JVM's settings. */
  public static void main(String[] args) throws Exception {
    StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
        args.length > 1 ? Integer.parseInt(args[1]) : 0);
    System.out.println("EaseStock server stand-in: " + s.url());
    List<String> flags = new ArrayList<>();
    for (Map.Entry<String, String> e : s.jvmProperties().entrySet()) {
      flags.add("-D" + e.getKey() + "=" + e.getValue());
    }
    System.out.println("App JVM settings: " + String.join(" ", flags));
  }
}
