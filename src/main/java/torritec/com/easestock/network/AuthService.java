/*
 * Wraps the account endpoints as blocking calls: password or token login, logout, registration,
 * quick login by code, and device registration. Each call builds its params from
 * ApiHelper.baseParams and sends them through ApiHelper's plain post helpers using the HttpUtils
 * given at construction. None of them uses the WithRelogin variants, so a not-logged-in reply
 * reaches the caller as ResponseFailureException. Replies that carry a result are bound to
 * LoginMobileVO; the other calls discard any result.
 */
package torritec.com.easestock.network;

import android.support.annotation.Nullable;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.PreferencesCookieStore;

import torritec.com.easestock.VO.LoginMobileVO;
import torritec.com.easestock.network.exception.NetworkAccessException;
import torritec.com.easestock.network.exception.ResponseFailureException;
import torritec.com.easestock.util.StringUtil;

public class AuthService {
  private HttpUtils httpUtils;

  /**
   * Null is rejected up front so every call has a client; this instance sends all requests,
   * loginWithToken included.
   */
  public AuthService(HttpUtils httpUtils) {
    if (httpUtils == null) {
      throw new IllegalArgumentException("An instance of HttpUtils is necessary.");
    }
    this.httpUtils = httpUtils;
  }

  /**
   * The password is sent as a body field named password, which describeRequest masks in the log;
   * loginType is always 1 here, as in the token login, registration and fast login calls.
   */
  public LoginMobileVO login(String username, String password)
      throws NetworkAccessException, ResponseFailureException {
    RequestParams params = ApiHelper.baseParams();
    params.addBodyParameter("mobile", username);
    params.addBodyParameter("password", password);
    params.addBodyParameter("loginType", String.valueOf(1));
    return ApiHelper.postJson(httpUtils, "https://login.backend.example" + "/member/loginMobile", params,
        LoginMobileVO.class);
  }

  /**
   * Empties the shared cookie store and reattaches it to the shared client before posting. The
   * tokenPassword field name contains "password", so its value is masked in the log too.
   */
  public LoginMobileVO loginWithToken(String username, String tokenPassword)
      throws NetworkAccessException, ResponseFailureException {
    RequestParams params = ApiHelper.baseParams();
    params.addBodyParameter("mobile", username);
    params.addBodyParameter("tokenPassword", tokenPassword);
    params.addBodyParameter("loginType", String.valueOf(1));

    HttpUtils httpUtils = ApiHelper.getHttpUtils();
    PreferencesCookieStore cookieStore = ApiHelper.getCookieStore();
    cookieStore.clear();
    httpUtils.configCookieStore(cookieStore);

    // this.httpUtils is named explicitly because the local variable above shadows the field.
    return ApiHelper.postJson(
        this.httpUtils,
        "https://login.backend.example" + "/member/loginMobile",
        params,
        LoginMobileVO.class
    );
  }

  /**
   * Sends only the base params and discards any result.
   */
  public void logout() throws NetworkAccessException, ResponseFailureException {
    RequestParams requestParams = ApiHelper.baseParams();
    ApiHelper.postVoid(httpUtils, "https://login.backend.example" + "/member/logout", requestParams);
  }

  /**
   * With a blank src, the id and type go in the body. Otherwise they and src are appended as given
   * to the URL's query string, with the base params still attached; for example deviceId abc, type
   * 3 and src push post to /member/setDeviceId?deviceId=abc&deviceType=3&src=push.
   */
  public void setDeviceId(String deviceId, String src, int deviceType)
      throws NetworkAccessException, ResponseFailureException {
    RequestParams requestParams = ApiHelper.baseParams();
    if (StringUtil.isBlank((CharSequence) src)) {
      requestParams.addBodyParameter("deviceId", deviceId);
      requestParams.addBodyParameter("deviceType", String.valueOf(deviceType));
      ApiHelper.postVoid(httpUtils, "https://api.backend.example" + "/member/setDeviceId", requestParams);
    } else {
      String url = "https://api.backend.example"
          + "/member/setDeviceId"
          + "?deviceId=" + deviceId
          + "&deviceType=" + deviceType
          + "&src=" + src;
      ApiHelper.postVoid(httpUtils, url, requestParams);
    }
  }

  /**
   * Takes the same two paths as setDeviceId, with a fixed expertId of 0 and a sign field added to
   * the body or to the query string alike.
   */
  public void setDeviceIdWithExpert(String deviceId, String src, int deviceType)
      throws NetworkAccessException, ResponseFailureException {
    RequestParams requestParams = ApiHelper.baseParams();
    if (StringUtil.isBlank((CharSequence) src)) {
      requestParams.addBodyParameter("deviceId", deviceId);
      requestParams.addBodyParameter("expertId", "0");
      requestParams.addBodyParameter("sign", "YOUR_SIGN_KEY");
      requestParams.addBodyParameter("deviceType", String.valueOf(deviceType));
      ApiHelper.postVoid(httpUtils, "https://api.backend.example" + "/member/setDeviceId", requestParams);
    } else {
      String url = "https://api.backend.example"
          + "/member/setDeviceId"
          + "?deviceId=" + deviceId
          + "&expertId=0"
          + "&sign=YOUR_SIGN_KEY"
          + "&deviceType=" + deviceType
          + "&src=" + src;
      ApiHelper.postVoid(httpUtils, url, requestParams);
    }
  }

  /**
   * nickName and inviteCode are sent only when non-null and non-empty; the nickname goes under the
   * lowercase key nickname.
   */
  public LoginMobileVO registerMobile(String mobile, String verifyCode, String password,
                                      @Nullable String nickName, @Nullable String inviteCode)
      throws NetworkAccessException, ResponseFailureException {
    RequestParams params = ApiHelper.baseParams();
    params.addBodyParameter("loginType", String.valueOf(1));
    params.addBodyParameter("mobile", mobile);
    params.addBodyParameter("password", password);
    params.addBodyParameter("verifyCode", verifyCode);
    if (!StringUtil.isNullOrEmpty(nickName)) {
      params.addBodyParameter("nickname", nickName);
    }
    if (!StringUtil.isNullOrEmpty(inviteCode)) {
      params.addBodyParameter("inviteCode", inviteCode);
    }

    return ApiHelper.postJson(
        httpUtils,
        "https://login.backend.example" + "/member/registerMobileVerifySetPassword",
        params,
        LoginMobileVO.class
    );
  }

  /**
   * Posts only the mobile; fastLogin sends the same mobile field together with a verifyCode and
   * loginType 1.
   */
  public void requestFastLoginCode(String mobile)
      throws NetworkAccessException, ResponseFailureException {
    RequestParams requestParams = ApiHelper.baseParams();
    requestParams.addBodyParameter("mobile", mobile);
    ApiHelper.postVoid(httpUtils, "https://api.backend.example" + "/member/fastLoginRequestCode", requestParams);
  }

  public LoginMobileVO fastLogin(String mobile, String verifyCode)
      throws NetworkAccessException, ResponseFailureException {
    RequestParams params = ApiHelper.baseParams();
    params.addBodyParameter("mobile", mobile);
    params.addBodyParameter("verifyCode", verifyCode);
    params.addBodyParameter("loginType", String.valueOf(1));

    return ApiHelper.postJson(httpUtils, "https://api.backend.example" + "/member/fastLogin", params,
        LoginMobileVO.class);
  }
}
