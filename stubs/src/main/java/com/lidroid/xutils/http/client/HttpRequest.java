// Stand-in for xUtils 2's com.lidroid.xutils.http.client.HttpRequest: one request sent through HttpURLConnection,
// with the params' query string, headers and form body and the cookie store's cookies.
package com.lidroid.xutils.http.client;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.util.LocalServer;

import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.HttpVersion;
import org.apache.http.client.CookieStore;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.message.BasicHttpResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class HttpRequest {
  /**
   * Only GET and POST exist here; xUtils' HttpMethod also has PUT, DELETE, HEAD and others.
   */
  public enum HttpMethod { GET, POST }

  private final HttpMethod method;
  private final String url;
  private RequestParams params;

  public HttpRequest(HttpMethod method, String url) {
    this.method = method;
    this.url = url;
  }

  public void setRequestParams(RequestParams params) {
    this.params = params;
  }

  /**
   * Sends the request. Cookies of the reply go into cookieStore (if any) under the host it reached; a status of 300
   * or more throws HttpException with that code.
   */
  public ResponseStream execute(int timeout, String userAgent, CookieStore cookieStore, String charset)
      throws IOException, HttpException {
    String address = url;
    if (params != null && params.getQueryStringParams() != null) {
      address += (address.contains("?") ? "&" : "?") + URLEncodedUtils.format(params.getQueryStringParams(), Consts.UTF_8);
    }
    URL target = new URL(LocalServer.rewrite(address));
    HttpURLConnection connection = (HttpURLConnection) target.openConnection();
    connection.setRequestMethod(method.name());
    connection.setConnectTimeout(timeout);
    connection.setReadTimeout(timeout);
    if (userAgent != null) connection.setRequestProperty("User-Agent", userAgent);
    String cookies = cookieStore == null ? "" : cookieHeader(cookieStore, target);
    if (!cookies.isEmpty()) connection.setRequestProperty("Cookie", cookies);
    if (params != null && params.getHeaders() != null) {
      for (RequestParams.HeaderItem item : params.getHeaders()) {
        connection.addRequestProperty(item.header.getName(), item.header.getValue());
      }
    }
    HttpEntity entity = params == null || method == HttpMethod.GET ? null : params.getEntity();
    if (entity != null) {
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", entity.getContentType().getValue());
      try (OutputStream out = connection.getOutputStream()) {
        entity.writeTo(out);
      }
    }

    int code = connection.getResponseCode();
    BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, code, connection.getResponseMessage());
    for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
      if (field.getKey() == null) continue;
      for (String value : field.getValue()) {
        response.addHeader(field.getKey(), value);
        if (cookieStore != null && field.getKey().equalsIgnoreCase("Set-Cookie")) store(cookieStore, target, value);
      }
    }
    InputStream body = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
    ResponseStream stream = new ResponseStream(response, connection, body, charset);
    if (code >= 300) {
      stream.close();
      throw new HttpException(code, connection.getResponseMessage());
    }
    return stream;
  }

  private static String cookieHeader(CookieStore store, URL target) {
    StringBuilder sb = new StringBuilder();
    Date now = new Date();
    String path = target.getPath().isEmpty() ? "/" : target.getPath();
    for (Cookie cookie : store.getCookies()) {
      if (cookie.isExpired(now) || !domainMatches(target.getHost(), cookie.getDomain())) continue;
      if (cookie.getPath() != null && !path.startsWith(cookie.getPath())) continue;
      if (cookie.isSecure() && !"https".equals(target.getProtocol())) continue;
      if (sb.length() > 0) sb.append("; ");
      sb.append(cookie.getName()).append('=').append(cookie.getValue());
    }
    return sb.toString();
  }

  private static boolean domainMatches(String host, String domain) {
    if (domain == null) return false;
    host = host.toLowerCase();
    domain = domain.toLowerCase();
    String bare = domain.startsWith(".") ? domain.substring(1) : domain;
    return host.equals(bare) || host.endsWith("." + bare);
  }

  private static void store(CookieStore store, URL target, String header) {
    List<HttpCookie> parsed;
    try {
      parsed = HttpCookie.parse(header);
    } catch (IllegalArgumentException e) {
      return;
    }
    for (HttpCookie c : parsed) {
      BasicClientCookie cookie = new BasicClientCookie(c.getName(), c.getValue());
      cookie.setDomain(c.getDomain() != null ? c.getDomain().toLowerCase() : target.getHost().toLowerCase());
      cookie.setPath(c.getPath() != null ? c.getPath() : "/");
      cookie.setSecure(c.getSecure());
      cookie.setVersion(c.getVersion());
      if (c.getMaxAge() >= 0) cookie.setExpiryDate(new Date(System.currentTimeMillis() + c.getMaxAge() * 1000L));
      store.addCookie(cookie);
    }
  }
}
