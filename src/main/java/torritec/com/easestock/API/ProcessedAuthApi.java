/*
 * Wraps each AuthApi call in the post-processing of EStockApiPostProcessing. The constructor hands
 * the server, environment, HTTP client, session objects and AuthApi.class to the base class, whose
 * apiService is the AuthApi these methods call. Every method builds the raw Observable and passes
 * it to postProcess with false. The return types show that the result comes back unwrapped, as
 * LoginDto or Void.
 */
package torritec.com.easestock.api;

import okhttp3.OkHttpClient;

import torritec.com.easestock.environment.Environment;
import torritec.com.easestock.environment.Server;
import torritec.com.easestock.helper.NetworkHelper;
import torritec.com.easestock.model.dto.LoginDto;
import torritec.com.easestock.network.EStockApiPostProcessing;
import torritec.com.easestock.session.AuthDomain;
import torritec.com.easestock.session.UserSessionDao;

import rx.Observable;

/**
 * AuthApi with the same result handling as ProcessedEStockApi.
 */
public class ProcessedAuthApi extends EStockApiPostProcessing<AuthApi> {

    /**
     * All six collaborators go straight to the base class, and this class keeps no state of its
     * own.
     */
    public ProcessedAuthApi(Server server, Environment environment, OkHttpClient okHttpClient,
                            AuthDomain authDomain, UserSessionDao sessionDao, NetworkHelper networkHelper) {
        super(server, environment, okHttpClient, authDomain, sessionDao, networkHelper, AuthApi.class);
    }

    @SuppressWarnings("unchecked")
    public Observable<LoginDto> loginByToken(String mobile, String tokenPassword) {
        // loginType is fixed to 1 here, so this path only ever sends that type.
        return super.postProcess(apiService.loginByToken(mobile, tokenPassword, 1), false);
    }

    @SuppressWarnings("unchecked")
    public Observable<Void> logout() {
        return super.postProcess(apiService.logout(), false);
    }

    @SuppressWarnings("unchecked")
    public Observable<LoginDto> changeLoginPassword(String currentPassword, String newPassword) {
        return super.postProcess(apiService.changeLoginPassword(currentPassword, newPassword), false);
    }

    @SuppressWarnings("unchecked")
    public Observable<Void> resetLoginPasswordByMobile(String mobile) {
        return super.postProcess(apiService.resetLoginPasswordByMobile(mobile), false);
    }

    @SuppressWarnings("unchecked")
    public Observable<LoginDto> resetLoginPasswordByMobileVerify(String mobile, String verifyCode, String password, int loginType) {
        // Unlike loginByToken, this method lets the caller choose loginType.
        return super.postProcess(apiService.resetLoginPasswordByMobileVerify(mobile, verifyCode, password, loginType), false);
    }
}
