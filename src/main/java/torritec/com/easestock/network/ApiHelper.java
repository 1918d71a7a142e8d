/*
 * Builds request parameters and runs blocking HTTP calls through xUtils, turning each JSON reply
 * envelope of retcode, retmsg and result into a typed value or an exception. The public get and
 * post helpers all funnel into execute, which sends synchronously, times the call, hands
 * descriptions of the request and response to the logger, and then passes the stream to
 * parseResponse. The WithRelogin variants wrap execute so that a not-logged-in reply triggers a
 * token login from the stored session and one retry. A single HttpUtils client and a
 * preferences-backed cookie store are created lazily and shared through static volatile fields.
 */
package torritec.com.easestock.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.PreferencesCookieStore;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.constants.CommonApiConstants;
import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.domain.AuthDomain;
import torritec.com.easestock.network.exception.NetworkAccessException;
import torritec.com.easestock.network.exception.ResponseFailureException;
import torritec.com.easestock.network.exception.UserSessionExpiredException;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.ReflectionUtils;
import torritec.com.easestock.util.StringUtil;

import rx.schedulers.Schedulers;

/**
 * Each request helper takes the HttpUtils to send with as an argument rather than reading the
 * shared field, so callers choose the client.
 */
public class ApiHelper {
  private static final Logger logger = LoggerFactory.f();
  /**
   * Both fields are written once under a lock in their getters; volatile lets threads that skip
   * the lock on the fast path see the fully built instance.
   */
  private static volatile PreferencesCookieStore cookieStore;
  private static volatile HttpUtils httpUtils;

  /**
   * Gives each new RequestParams a fixed v=2.8.0 query parameter plus the push device id and
   * device uid headers from MyAppContext.instance, so that singleton must be set up before any
   * call.
   */
  public static RequestParams baseParams() {
    RequestParams params = new RequestParams();
    params.addQueryStringParameter("v", "2.8.0");
    params.addHeader("uuid", MyAppContext.instance.getPushDeviceId());
    params.addHeader("uniqueid", MyAppContext.instance.getDeviceUid());
    return params;
  }

  /**
   * Non-positive values fall back to defaults: pagedParams(0, -5) yields pageNumber=1 and
   * pageSize=20, while pagedParams(3, 50) passes both values through unchanged.
   */
  public static RequestParams pagedParams(int pageNumber, int pageSize) {
    RequestParams requestParams = baseParams();

    if (pageNumber > 0) {
      requestParams.addQueryStringParameter("pageNumber", String.valueOf(pageNumber));
    } else {
      requestParams.addQueryStringParameter("pageNumber", String.valueOf(1));
    }

    if (pageSize > 0) {
      requestParams.addQueryStringParameter("pageSize", String.valueOf(pageSize));
    } else {
      requestParams.addQueryStringParameter("pageSize", String.valueOf(20));
    }

    return requestParams;
  }

  /**
   * Adds src=push only when isFromPush is true; otherwise the result is the same as pagedParams.
   */
  public static RequestParams pagedPushParams(int pageNumber, int pageSize, boolean isFromPush) {
    RequestParams params = ApiHelper.pagedParams(pageNumber, pageSize);
    if (isFromPush) {
      params.addQueryStringParameter("src", "push");
    }
    return params;
  }

  /**
   * The plain helpers differ only in HTTP method and in whether valueType is null; a null type
   * makes parseResponse ignore any result field and return null, which is how the postVoid forms
   * discard the reply.
   */
  public static <T> T getJson(HttpUtils httpUtils, String url, RequestParams requestParams,
                              Class<T> valueType) throws ResponseFailureException, NetworkAccessException {
    return execute(httpUtils, HttpRequest.HttpMethod.GET, url, requestParams, valueType);
  }

  /**
   * Besides the plain errors, the WithRelogin forms throw UserSessionExpiredException when no
   * stored session exists or the token login is refused with code 10010.
   */
  public static <T> T getJsonWithRelogin(HttpUtils httpUtils, String url, RequestParams requestParams,
                                         Class<T> valueType, UserSessionDao userSessionDao, AuthDomain authDomain)
      throws ResponseFailureException, NetworkAccessException, UserSessionExpiredException {
    return executeWithRelogin(httpUtils, HttpRequest.HttpMethod.GET, url, requestParams, valueType,
        userSessionDao, authDomain);
  }

  public static void postVoid(HttpUtils httpUtils, String url, RequestParams requestParams)
      throws ResponseFailureException, NetworkAccessException {
    execute(httpUtils, HttpRequest.HttpMethod.POST, url, requestParams, null);
  }

  public static void postVoidWithRelogin(HttpUtils httpUtils, String url, RequestParams requestParams,
                                         UserSessionDao userSessionDao, AuthDomain authDomain)
      throws ResponseFailureException, NetworkAccessException, UserSessionExpiredException {
    executeWithRelogin(httpUtils, HttpRequest.HttpMethod.POST, url, requestParams, null,
        userSessionDao, authDomain);
  }

  public static <T> T postJson(HttpUtils httpUtils, String url, RequestParams requestParams,
                               Class<T> valueType) throws ResponseFailureException, NetworkAccessException {
    return execute(httpUtils, HttpRequest.HttpMethod.POST, url, requestParams, valueType);
  }

  public static <T> T postJsonWithRelogin(HttpUtils httpUtils, String url, RequestParams requestParams,
                                          Class<T> valueType, UserSessionDao userSessionDao, AuthDomain authDomain)
      throws ResponseFailureException, NetworkAccessException, UserSessionExpiredException {
    return executeWithRelogin(httpUtils, HttpRequest.HttpMethod.POST, url, requestParams, valueType,
        userSessionDao, authDomain);
  }

  /**
   * Only the not-logged-in code leads to a retry. Any other ResponseFailureException and every
   * NetworkAccessException pass straight out, so a request is sent at most twice with the same
   * requestParams.
   */
  private static <T> T executeWithRelogin(HttpUtils httpUtils, HttpRequest.HttpMethod method, String url,
                                          RequestParams requestParams, Class<T> valueType,
                                          UserSessionDao userSessionDao, AuthDomain authDomain)
      throws ResponseFailureException, NetworkAccessException, UserSessionExpiredException {
    T result;
    try {
      result = execute(httpUtils, method, url, requestParams, valueType);
    } catch (ResponseFailureException ex) {
      // Error 10011 triggers a re-login with the stored token, then the request is retried once.
      if (ex.getErrorCode() != CommonApiConstants.ReturnCode.NOT_LOGGED_IN) {
        throw ex;
      }

      // Without a stored session there is nothing to log in with, so the caller gets
      // UserSessionExpiredException instead of the original error.
      UserSession userSession = userSessionDao.getSession();
      if (userSession == null) {
        throw new UserSessionExpiredException();
      }

      try {
        // Both schedulers are immediate and the Observable is awaited with toBlocking().single(),
        // so the token login completes on the calling thread before the retry is sent.
        authDomain.loginByToken(userSession.getUsername(), userSession.getPasswordToken())
            .subscribeOn(Schedulers.immediate())
            .observeOn(Schedulers.immediate())
            .toBlocking()
            .single();
      } catch (Exception e) {
        // Only a ResponseFailureException with code 10010 clears the stored session. Any other
        // login failure rethrows the original not-logged-in exception rather than the login error.
        if (e instanceof ResponseFailureException
            && ((ResponseFailureException) e).getErrorCode() == 10010) {
          userSessionDao.clearSession();
          throw new UserSessionExpiredException();
        }
        throw ex;
      }

      // The retry is not wrapped, so a second not-logged-in reply or a network error reaches the
      // caller unchanged.
      result = execute(httpUtils, method, url, requestParams, valueType);
    }

    return result;
  }

  /**
   * Any exception from sendSync becomes a NetworkAccessException with the cause attached, after
   * the elapsed milliseconds are logged. Problems with the reply itself come later from
   * parseResponse as ResponseFailureException.
   */
  private static <T> T execute(HttpUtils httpUtils, HttpRequest.HttpMethod method, String url,
                               RequestParams requestParams, Class<T> valueType)
      throws ResponseFailureException, NetworkAccessException {
    logger.c("ExecuteRequest:");
    logger.b("Url: %s", url);
    logger.b("Method: %s", method);
    logger.c(describeRequest(requestParams));

    ResponseStream stream;
    long startTime = System.currentTimeMillis();
    try {
      // The body is not read here; parseResponse reads it from the returned stream.
      stream = httpUtils.sendSync(method, url, requestParams);
    } catch (Exception ex) {
      long endTime = System.currentTimeMillis();
      logger.d(ex, "Access %s failed after %dms", url, endTime - startTime);
      throw new NetworkAccessException("\u7f51\u7edc\u9519\u8bef", ex);
    }

    long endTime = System.currentTimeMillis();
    logger.b("Response in %dms", endTime - startTime);
    logger.c(describeResponse(stream));

    return parseResponse(stream, valueType);
  }

  /**
   * Expects a JSON object with retcode, retmsg and an optional result. An unreadable body, an
   * empty body, non-JSON text, or a missing or non-integer retcode or retmsg each give a
   * ResponseFailureException with its own message and no code. A retcode other than success gives
   * one carrying that code and retmsg, which executeWithRelogin inspects.
   */
  private static <T> T parseResponse(ResponseStream responseStream, Class<T> valueType)
      throws ResponseFailureException {
    String body;
    try {
      body = responseStream.readString();
    } catch (IOException ex) {
      throw new ResponseFailureException("Read response body failed.", ex);
    }
    logger.b("Response: %s", body);

    if (StringUtil.isNullOrEmpty(body)) {
      throw new ResponseFailureException("Response body is null.");
    }

    Map dictionary;
    int errorCode;
    String errorMsg;
    try {
      dictionary = JSON.parseObject(body, Map.class);
      // retcode goes through toString and parseInt, so 7 and "7" both give 7. A value such as 7.5,
      // or an absent key where get returns null, falls into the generic catch below.
      errorCode = Integer.parseInt(dictionary.get("retcode").toString());
      errorMsg = dictionary.get("retmsg").toString();
    } catch (JSONException ex) {
      throw new ResponseFailureException("Parse response body to json failed.", ex);
    } catch (Exception ex) {
      throw new ResponseFailureException("Attribute 'retcode' or 'retmsg' isn't found in response json.", ex);
    }

    if (errorCode != CommonApiConstants.ReturnCode.SUCCESS) {
      throw new ResponseFailureException(errorCode, errorMsg);
    }

    T result;
    // With result present and valueType null the value is null; with result present and a type it
    // is converted; with result absent and a type it is an error; with result absent and valueType
    // null it is null. So postVoid accepts replies with or without a result field.
    if (dictionary.containsKey("result")) {
      if (valueType == null) {
        result = null;
      } else {
        Object resultElement = dictionary.get("result");
        // JSON objects and arrays are bound with toJavaObject. Scalars such as a string or a
        // number are returned through an unchecked cast, so result 42 with valueType String.class
        // only fails with ClassCastException where the caller uses the value as a String.
        if (resultElement instanceof JSON) {
          result = JSON.toJavaObject((JSON) resultElement, valueType);
        } else {
          result = (T) resultElement;
        }
      }
    } else if (valueType != null) {
      throw new ResponseFailureException("Attribute 'result' isn't found in response json.");
    } else {
      result = null;
    }

    return result;
  }

  /**
   * Returns null when the response has no headers. Otherwise it lists headers as name=value joined
   * by two spaces, followed by a separate list of Set-Cookie values when any exist.
   */
  private static String describeResponse(ResponseStream stream) {
    String responseDescription = null;

    Header[] headers = stream.getBaseResponse().getAllHeaders();
    Header[] cookies = stream.getBaseResponse().getHeaders("Set-Cookie");
    if (headers != null && headers.length > 0) {
      StringBuilder sb = new StringBuilder();
      int count = headers.length;
      sb.append("Response Headers:[");
      for (int i = 0; i < count; i++) {
        Header header = headers[i];
        if (!"Response Set-Cookie".equals(header.getName())) {
          sb.append(header.getName()).append("=").append(header.getValue());
        }
        if (i < count - 1) {
          sb.append("  ");
        }
      }
      sb.append("]");
      if (cookies != null && cookies.length > 0) {
        count = cookies.length;
        sb.append(", Response Cookies:[");
        for (int i = 0; i < count; i++) {
          sb.append(cookies[i].getValue());
          if (i < count - 1) {
            sb.append("  ");
          }
        }
        sb.append("]");
      }
      responseDescription = sb.toString();
    }

    return responseDescription;
  }

  /**
   * Builds up to three bracketed sections, for headers, query params and body params, each present
   * only when non-empty and separated by commas; an empty RequestParams gives an empty string.
   * Headers and body params are joined by two spaces, query params by one.
   */
  private static String describeRequest(RequestParams requestParams) {
    StringBuilder sb = new StringBuilder();

    final List<RequestParams.HeaderItem> headerItems = requestParams.getHeaders();
    boolean flagOfHeaders = (headerItems != null) && headerItems.size() > 0;
    if (flagOfHeaders) {
      int count = headerItems.size();
      sb.append("Request Headers:[");
      for (int i = 0; i < count; i++) {
        RequestParams.HeaderItem headerItem = headerItems.get(i);
        sb.append(headerItem.header.getName()).append("=").append(headerItem.header.getValue());
        if (i < count - 1) {
          sb.append("  ");
        }
      }
      sb.append("]");
    }

    final List<NameValuePair> queryStringParams = requestParams.getQueryStringParams();
    boolean flagOfQueryString = (queryStringParams != null) && queryStringParams.size() > 0;
    if (flagOfQueryString) {
      if (flagOfHeaders) {
        sb.append(",");
      }
      int count = queryStringParams.size();
      sb.append("Request QueryParams:[");
      for (int i = 0; i < count; i++) {
        NameValuePair bodyParam = queryStringParams.get(i);
        sb.append(bodyParam.getName()).append("=").append(bodyParam.getValue());
        if (i < count - 1) {
          sb.append(" ");
        }
      }
      sb.append("]");
    }

    // Body params are read by reflection from the RequestParams field named bodyParams, so this
    // section depends on that field name inside the xUtils class.
    final List<NameValuePair> bodyParams = ReflectionUtils.getFieldValue(RequestParams.class,
        requestParams, "bodyParams", null);
    if (bodyParams != null && bodyParams.size() > 0) {
      if (flagOfHeaders || flagOfQueryString) {
        sb.append(",");
      }
      int count = bodyParams.size();
      sb.append("Request BodyParams:[");
      for (int i = 0; i < count; i++) {
        NameValuePair bodyParam = bodyParams.get(i);
        // Password values are masked so they never reach the log.
        String value = bodyParam.getName() != null && bodyParam.getName().toLowerCase().contains("password")
            ? "***" : bodyParam.getValue();
        sb.append(bodyParam.getName()).append("=").append(value);
        if (i < count - 1) {
          sb.append("  ");
        }
      }
      sb.append("]");
    }

    return sb.toString();
  }

  /**
   * Uses double-checked locking: the client is configured fully in a local variable and only then
   * published to the volatile field, so no thread sees a half-configured client. Settings are a
   * 10000 timeout, the app user agent, UTF-8 reply text, the shared cookie store and a cache
   * expiry of 0. The lock is HttpUtil.class, the same monitor getCookieStore takes, so the nested
   * call re-enters it.
   */
  public static HttpUtils getHttpUtils() {
    final MyAppContext myAppContext = MyAppContext.instance;

    if (httpUtils == null) {
      synchronized (HttpUtil.class) {
        if (httpUtils == null) {
          HttpUtils client = new HttpUtils(10000, myAppContext.getUserAgent());
          client.configResponseTextCharset("UTF-8");
          client.configCookieStore(getCookieStore());
          client.configCurrentHttpCacheExpiry(0);
          httpUtils = client;
        }
      }
    }

    return httpUtils;
  }

  /**
   * Uses the same double-checked pattern as getHttpUtils; the store is built from
   * MyAppContext.instance, which must already be set.
   */
  public static PreferencesCookieStore getCookieStore() {
    if (cookieStore == null) {
      synchronized (HttpUtil.class) {
        if (cookieStore == null) {
          cookieStore = new PreferencesCookieStore(MyAppContext.instance);
        }
      }
    }

    return cookieStore;
  }

  /**
   * Copies each cookie from the given store into the shared store through the static field
   * directly, so getCookieStore or getHttpUtils must have run first.
   */
  public static void saveCookies(CookieStore cookieStore) {
    for (Cookie cookie : cookieStore.getCookies()) {
      ApiHelper.cookieStore.addCookie(cookie);
    }
  }
}
