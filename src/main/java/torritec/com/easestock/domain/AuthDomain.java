/*
 * Runs sign-in, registration, logout and push-device binding against AuthService and exposes each
 * one as an RxJava Observable. Each public method only wraps Observable.create around a do*
 * method, so nothing happens until subscription, and every subscription repeats the work on the
 * subscribing thread. On a successful sign-in or registration the do* method stores the session
 * token through userSessionDao, then the basic info, then emits the server result. Push-device ids
 * come from MyAppContext, and the outcome of each binding is written back there as a bound flag.
 */
package torritec.com.easestock.domain;

import android.support.annotation.Nullable;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.VO.LoginMobileVO;
import torritec.com.easestock.VO.UserBasicInfo;
import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.network.AuthService;
import torritec.com.easestock.network.EStockSocket;
import torritec.com.easestock.network.exception.NoConnectedNetworkException;
import torritec.com.easestock.system.SystemState;
import torritec.com.easestock.util.StringUtil;

import rx.Observable;
import rx.Subscriber;

public class AuthDomain {

    private final Logger logger = LoggerFactory.f();

    private MyAppContext appContext;

    private AuthService authService;

    private UserSessionDao userSessionDao;

    private SystemState systemState;

    public AuthDomain(MyAppContext appContext, AuthService authService, UserSessionDao userSessionDao, SystemState systemState) {
        this.appContext = appContext;
        this.authService = authService;
        this.userSessionDao = userSessionDao;
        this.systemState = systemState;
    }

    public Observable<LoginMobileVO> loginByPassword(final String username, final String password) {
        return Observable.create(new Observable.OnSubscribe<LoginMobileVO>() {
            @Override
            public void call(Subscriber<? super LoginMobileVO> subscriber) {
                doLoginByPassword(username, password, subscriber);
            }
        });
    }

    /**
     * Checks run in order: unsubscribed, empty username, empty password, then connectivity. So
     * with an empty username and no network the subscriber gets the username error, not
     * NoConnectedNetworkException.
     */
    final void doLoginByPassword(String username, String password, Subscriber<? super LoginMobileVO> subscriber) {
        if (subscriber.isUnsubscribed()) {
            return;
        }
        if (StringUtil.isNullOrEmpty(username)) {
            subscriber.onError(new IllegalArgumentException("用户名不能为空"));
            return;
        }
        if (StringUtil.isNullOrEmpty(password)) {
            subscriber.onError(new IllegalArgumentException("密码不能为空"));
            return;
        }
        if (!systemState.isConnected()) {
            subscriber.onError(new NoConnectedNetworkException());
            return;
        }
        try {
            LoginMobileVO loginResult = authService.login(username, password);
            // The token is stored before the basic info is saved. If a later step in this block
            // throws, onError fires but the stored session remains.
            userSessionDao.login(username, loginResult.getTokenPassword());
            UserBasicInfo basicInfo = UserBasicInfo.from(loginResult.getBasicInfo());
            userSessionDao.saveBasicInfo(basicInfo);
            EStockSocket.getInstance().close();
            subscriber.onNext(loginResult);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
            // Returning here skips push binding whenever the login call or the session writes
            // failed.
            return;
        }
        // Push registration runs after onCompleted, so the subscriber never sees its outcome. A
        // failure only clears the flag. getuiDeviceBound tracks the call with 3, miPushDeviceBound
        // the call with 4, and each is tried independently.
        if (userSessionDao.getSession() != null) {
            try {
                authService.setDeviceId(appContext.getPushDeviceId(), "loginByPassword", 3);
                appContext.setGetuiDeviceBound(true);
            } catch (Exception e) {
                appContext.setGetuiDeviceBound(false);
            }
            try {
                authService.setDeviceId(appContext.getPushDeviceIdMi(), "loginByPassword", 4);
                appContext.setMiPushDeviceBound(true);
            } catch (Exception e) {
                appContext.setMiPushDeviceBound(false);
            }
        }
    }

    public Observable<LoginMobileVO> loginByToken(final String username, final String token) {
        return Observable.create(new Observable.OnSubscribe<LoginMobileVO>() {
            @Override
            public void call(Subscriber<? super LoginMobileVO> subscriber) {
                doLoginByToken(username, token, subscriber);
            }
        });
    }

    /**
     * Uses the same checks and session steps as the password path, but with the token call. No
     * push-device binding follows.
     */
    final void doLoginByToken(String username, String token, Subscriber<? super LoginMobileVO> subscriber) {
        if (subscriber.isUnsubscribed()) {
            return;
        }
        if (StringUtil.isNullOrEmpty(username)) {
            subscriber.onError(new IllegalArgumentException("用户名不能为空"));
            return;
        }
        if (StringUtil.isNullOrEmpty(token)) {
            subscriber.onError(new IllegalArgumentException("令牌不能为空"));
            return;
        }
        if (!systemState.isConnected()) {
            subscriber.onError(new NoConnectedNetworkException());
            return;
        }
        try {
            logger.c("login ok");

            LoginMobileVO registerResult = authService.loginWithToken(username, token);
            userSessionDao.login(username, registerResult.getTokenPassword());
            UserBasicInfo basicInfo = UserBasicInfo.from(registerResult.getBasicInfo());
            userSessionDao.saveBasicInfo(basicInfo);
            EStockSocket.getInstance().close();
            subscriber.onNext(registerResult);
            subscriber.onCompleted();
        } catch (Exception e) {
            logger.c("login not ok");
            subscriber.onError(e);
        }
    }

    public Observable<Void> logout() {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                doLogout(subscriber);
            }
        });
    }

    /**
     * The local logout and the onNext happen first, and the server step cannot undo them, so the
     * subscriber always gets one null item and completion and never onError. The server logout and
     * socket close run only when connected, and a throw from authService.logout skips the close.
     */
    private void doLogout(Subscriber<? super Void> subscriber) {
        if (subscriber.isUnsubscribed()) {
            return;
        }
        userSessionDao.logout();
        subscriber.onNext(null);
        try {
            if (systemState.isConnected()) {
                authService.logout();
                EStockSocket.getInstance().close();
            }
        } catch (Exception e) {
            // don't care about exception since local has already cleared the user's info
            logger.d(e, "Logout from server failed.");
        }
        subscriber.onCompleted();
    }

    public Observable<LoginMobileVO> register(final String name, final String verificationCode, final String password, @Nullable final String tcode, @Nullable final String m) {
        return Observable.create(new Observable.OnSubscribe<LoginMobileVO>() {
            @Override
            public void call(Subscriber<? super LoginMobileVO> subscriber) {
                doRegister(name, verificationCode, password, tcode, m, subscriber);
            }
        });
    }

    /**
     * Validates name, verification code and password only; no connectivity check comes before the
     * call. tcode and m go to registerMobile as given, null included. Unlike the login paths, the
     * socket is not closed here.
     */
    final void doRegister(String name, String verificationCode, String password, String tcode, String m, Subscriber<? super LoginMobileVO> subscriber) {
        if (subscriber.isUnsubscribed()) {
            return;
        }
        if (StringUtil.isNullOrEmpty(name)) {
            subscriber.onError(new IllegalArgumentException("手机号不能为空"));
            return;
        }
        if (StringUtil.isNullOrEmpty(verificationCode)) {
            subscriber.onError(new IllegalArgumentException("验证码不能为空"));
            return;
        }
        if (StringUtil.isNullOrEmpty(password)) {
            subscriber.onError(new IllegalArgumentException("密码不能为空"));
            return;
        }
        try {
            LoginMobileVO registerResult = authService.registerMobile(name, verificationCode, password, tcode, m);
            userSessionDao.login(name, registerResult.getTokenPassword());
            UserBasicInfo basicInfo = UserBasicInfo.from(registerResult.getBasicInfo());
            userSessionDao.saveBasicInfo(basicInfo);
            subscriber.onNext(registerResult);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
            return;
        }
        // Same post-completion push binding as loginByPassword, with the literal "register" in the
        // argument slot where doSyncLoginState passes the token.
        if (userSessionDao.getSession() != null) {
            try {
                authService.setDeviceId(appContext.getPushDeviceId(), "register", 3);
                appContext.setGetuiDeviceBound(true);
            } catch (Exception e) {
                appContext.setGetuiDeviceBound(false);
            }
            try {
                authService.setDeviceId(appContext.getPushDeviceIdMi(), "register", 4);
                appContext.setMiPushDeviceBound(true);
            } catch (Exception e) {
                appContext.setMiPushDeviceBound(false);
            }
        }
    }

    /**
     * The public arguments come as loginType, token, action, but doSyncLoginState takes action
     * first; keep that order when calling it.
     */
    public Observable<Void> syncLoginState(final int loginType, final String token, final int action) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                doSyncLoginState(action, loginType, token, subscriber);
            }
        });
    }

    /**
     * Completes the subscriber before doing any work, so the caller sees success at once. The
     * binding then runs on the subscribing thread, and its result shows only in the bound flags.
     * action picks the device id and flag: 3 the getPushDeviceId pair, 4 the getPushDeviceIdMi
     * pair. loginType 1 calls setDeviceId and 2 calls setDeviceIdWithExpert.
     */
    final void doSyncLoginState(int action, int loginType, String token, Subscriber<? super Void> subscriber) {
        if (subscriber.isUnsubscribed()) {
            return;
        }
        subscriber.onNext(null);
        subscriber.onCompleted();
        try {
            if (systemState.isConnected()) {
                if (action == 3) {
                    if (loginType == 1) {
                        authService.setDeviceId(appContext.getPushDeviceId(), token, action);
                    } else if (loginType == 2) {
                        authService.setDeviceIdWithExpert(appContext.getPushDeviceId(), token, action);
                    }
                    // The flag is set even when loginType is neither 1 nor 2 and no request was
                    // sent: action 3 with loginType 0 just sets getuiDeviceBound to true. When
                    // offline, or for any other action value, no flag changes.
                    appContext.setGetuiDeviceBound(true);
                } else if (action == 4) {
                    if (loginType == 1) {
                        authService.setDeviceId(appContext.getPushDeviceIdMi(), token, action);
                    } else if (loginType == 2) {
                        authService.setDeviceIdWithExpert(appContext.getPushDeviceIdMi(), token, action);
                    }
                    appContext.setMiPushDeviceBound(true);
                }
            }
        } catch (Exception e) {
            // A failure clears only the flag that belongs to the given action.
            if (action == 3) {
                appContext.setGetuiDeviceBound(false);
            } else if (action == 4) {
                appContext.setMiPushDeviceBound(false);
            }
        }
    }

    public Observable<Object> sendVerificationCode(final String phone) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                doSendVerificationCode(phone, subscriber);
            }
        });
    }

    /**
     * Throws instead of calling onError and does not check unsubscription; in RxJava 1, subscribe
     * passes a throw from OnSubscribe.call to the subscriber's onError. Connectivity is checked
     * before the phone, so an empty phone while offline reports NoConnectedNetworkException.
     */
    private void doSendVerificationCode(String phone, Subscriber<? super Object> subscriber) {
        if (!systemState.isConnected()) {
            throw new NoConnectedNetworkException();
        }
        if (StringUtil.isNullOrEmpty(phone)) {
            throw new IllegalArgumentException("手机号不能为空");
        }
        authService.requestFastLoginCode(phone);
        // Emits a single null item once the request returns.
        subscriber.onNext(null);
        subscriber.onCompleted();
    }

    public Observable<LoginMobileVO> loginByVerificationCode(final String phone, final String verificationCode) {
        return Observable.create(new Observable.OnSubscribe<LoginMobileVO>() {
            @Override
            public void call(Subscriber<? super LoginMobileVO> subscriber) {
                doLoginByVerificationCode(phone, verificationCode, subscriber);
            }
        });
    }

    /**
     * Uses the same throw-based validation as doSendVerificationCode, connectivity first. The
     * phone is stored as the session's username. No socket close or push binding follows, and if
     * saveBasicInfo throws, the earlier userSessionDao.login stays in place.
     */
    private void doLoginByVerificationCode(String phone, String verificationCode, Subscriber<? super LoginMobileVO> subscriber) {
        if (!systemState.isConnected()) {
            throw new NoConnectedNetworkException();
        }
        if (StringUtil.isNullOrEmpty(phone)) {
            throw new IllegalArgumentException("手机号不能为空");
        }
        if (StringUtil.isNullOrEmpty(verificationCode)) {
            throw new IllegalArgumentException("验证码不能为空");
        }
        LoginMobileVO loginResult = authService.fastLogin(phone, verificationCode);
        userSessionDao.login(phone, loginResult.getTokenPassword());
        UserBasicInfo basicInfo = UserBasicInfo.from(loginResult.getBasicInfo());
        userSessionDao.saveBasicInfo(basicInfo);
        subscriber.onNext(loginResult);
        subscriber.onCompleted();
    }
}
