// Stand-in for xUtils 2's com.lidroid.xutils.HttpUtils: real HTTP through HttpURLConnection (see HttpRequest),
// async requests on a background pool with callbacks on the main looper. Keeps no response cache.
package com.lidroid.xutils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.client.CookieStore;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {
  private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
    Thread thread = new Thread(r, "HttpUtils");
    thread.setDaemon(true);
    return thread;
  });

  private final int timeout;
  private final String userAgent;
  private CookieStore cookieStore;
  private String responseTextCharset = "UTF-8";

  public HttpUtils() {
    this(15000, null);
  }

  public HttpUtils(int connTimeout, String userAgent) {
    this.timeout = connTimeout;
    this.userAgent = userAgent;
  }

  public HttpUtils configCookieStore(CookieStore cookieStore) {
    this.cookieStore = cookieStore;
    return this;
  }

  public HttpUtils configResponseTextCharset(String charSet) {
    this.responseTextCharset = charSet;
    return this;
  }

  /** Nothing is cached here, so every request goes to the server whatever the expiry. */
  public HttpUtils configCurrentHttpCacheExpiry(long currRequestExpiry) {
    return this;
  }

  public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params,
                                 RequestCallBack<T> callBack) {
    return start(request(method, url, params), callBack, null);
  }

  public ResponseStream sendSync(HttpRequest.HttpMethod method, String url, RequestParams params) throws HttpException {
    try {
      return request(method, url, params).execute(timeout, userAgent, cookieStore, responseTextCharset);
    } catch (IOException e) {
      throw new HttpException(e);
    }
  }

  public HttpHandler<File> download(String url, String target, RequestCallBack<File> callback) {
    return start(request(HttpRequest.HttpMethod.GET, url, null), callback, target);
  }

  private HttpRequest request(HttpRequest.HttpMethod method, String url, RequestParams params) {
    HttpRequest request = new HttpRequest(method, url);
    request.setRequestParams(params);
    return request;
  }

  private <T> HttpHandler<T> start(HttpRequest request, RequestCallBack<T> callBack, String target) {
    HttpHandler<T> handler = new HttpHandler<>(
        () -> request.execute(timeout, userAgent, cookieStore, responseTextCharset), callBack, target, responseTextCharset);
    EXECUTOR.execute(handler);
    return handler;
  }
}
