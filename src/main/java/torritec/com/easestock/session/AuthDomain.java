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
        return Observable.defer(() -> {
            UserSession session = userSessionDao.querySession();
            if (session == null) {
                return Observable.<LoginDto>error(new UserSessionExpiredException());
            }
            return authApi.loginByToken(session.getMobile(), session.getTokenPassword());
        }).doOnNext(dto -> userSessionDao.saveSession(dto.basicInfo, dto.tokenPassword));
    }
}
