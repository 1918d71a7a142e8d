/*
 * Sits between the auth API and UserSessionDao: each call that answers a LoginDto stores the
 * member's basic info and token password through saveSession, and logout clears the store. login
 * depends on that store, reading the saved mobile and token password, so one of the saving calls
 * must have succeeded before it can work.
 */
package torritec.com.easestock.session;

import torritec.com.easestock.api.ProcessedAuthApi;
import torritec.com.easestock.model.dto.LoginDto;

import rx.Observable;

/**
 * Version B's login, kept in B's own session (UserSessionDao) and cookie store; A's
 * domain.AuthDomain logs version A in.
 */
public class AuthDomain {
    private final ProcessedAuthApi authApi;
    private final UserSessionDao userSessionDao;

    public AuthDomain(ProcessedAuthApi authApi, UserSessionDao userSessionDao) {
        this.authApi = authApi;
        this.userSessionDao = userSessionDao;
    }

    /**
     * Logs the member of the saved session in again with its token and saves the new session;
     * fails with UserSessionExpiredException when no session is saved.
     */
    public Observable<LoginDto> login() {
        // defer reads the session when the Observable is subscribed, not when login() is called,
        // so a re-subscription picks up the latest saved token.
        return Observable.defer(() -> {
            UserSession session = userSessionDao.querySession();
            if (session == null) {
                return Observable.<LoginDto>error(new UserSessionExpiredException());
            }
            return authApi.loginByToken(session.getMobile(), session.getTokenPassword());
        }).doOnNext(this::saveSession);
    }

    /**
     * Logs out at the server, then forgets the saved session (and its cookie).
     */
    public Observable<Void> logout() {
        // The session is cleared only when the server call completes; if logout fails, the saved
        // session stays.
        return authApi.logout().doOnCompleted(userSessionDao::clearSession);
    }

    /**
     * The server answers the new token, which replaces the saved one.
     */
    public Observable<LoginDto> changeLoginPassword(String currentPassword, String newPassword) {
        return authApi.changeLoginPassword(currentPassword, newPassword).doOnNext(this::saveSession);
    }

    /**
     * Asks for a verification code to be sent to the mobile number.
     */
    public Observable<Void> resetLoginPasswordByMobile(String mobile) {
        return authApi.resetLoginPasswordByMobile(mobile);
    }

    /**
     * Sets the new password with the code, which also logs the member in (the session is saved).
     */
    public Observable<LoginDto> resetLoginPasswordByMobileVerify(String mobile, String verifyCode, String password, int loginType) {
        return authApi.resetLoginPasswordByMobileVerify(mobile, verifyCode, password, loginType).doOnNext(this::saveSession);
    }

    /**
     * Overwrites the stored session with the answer's basic info and token password.
     */
    private void saveSession(LoginDto dto) {
        userSessionDao.saveSession(dto.basicInfo, dto.tokenPassword);
    }
}
