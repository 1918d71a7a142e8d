/*
 * Wraps a Retrofit service of type T and post-processes calls that emit CommonResult envelopes.
 * The constructor builds the service on the given OkHttp client, with Rx calls and fastjson
 * conversion, and subclasses use it through apiService. postProcess checks connectivity at
 * subscription and classifies each envelope in handleResult. resolveLoginOrResult then either
 * emits the unwrapped value or logs in automatically and subscribes to the original request again.
 * Login attempts are bounded by the environment's retry count, after which
 * UserSessionExpiredException ends the chain.
 */
package torritec.com.easestock.network;

import okhttp3.OkHttpClient;

import torritec.com.easestock.base.Logger;
import torritec.com.easestock.constants.CommonApiConstants;
import torritec.com.easestock.session.AuthDomain;
import torritec.com.easestock.environment.Environment;
import torritec.com.easestock.environment.Server;
import torritec.com.easestock.helper.NetworkHelper;
import torritec.com.easestock.model.CommonResult;
import torritec.com.easestock.model.IsLoginedModel;
import torritec.com.easestock.model.dto.LoginDto;
import torritec.com.easestock.network.exceptions.ApiFailureException;
import torritec.com.easestock.network.exception.NoConnectedNetworkException;
import torritec.com.easestock.session.UserSessionDao;
import torritec.com.easestock.session.UserSessionExpiredException;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

import rx.Observable;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public abstract class EStockApiPostProcessing<T> {
    private AuthDomain authDomain;
    private final UserSessionDao userSessionDao;
    private NetworkHelper networkHelper;
    protected T apiService;
    private int maxRetryCount;


    public EStockApiPostProcessing(Server theServer, Environment currentEnv,
                            OkHttpClient client, AuthDomain auth, UserSessionDao userSession,
                            NetworkHelper network, Class<T> apiClass) {
        authDomain = auth;
        userSessionDao = userSession;
        networkHelper = network;
        // Login retries are bounded by this environment value, and onLoginRetryFailed
        // compares against this same value.
        maxRetryCount = currentEnv.getMaxLoginRetryCount();

        // Each Observable the service returns is subscribed on the RxJava IO scheduler, so the
        // HTTP work runs off the caller's thread.
        RxJavaCallAdapterFactory rxAdapter = RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io());

        FastJsonConverterFactory jsonFactory = FastJsonConverterFactory.create();

        // Retrofit rejects a base URL whose path does not end in '/', so the string form of
        // theServer must meet that or build() throws.
        apiService = new Retrofit.Builder()
                .client(client)
                .baseUrl(theServer.toString())
                .addCallAdapterFactory(rxAdapter)
                .addConverterFactory(jsonFactory)
                .build()
                .create(apiClass);
    }

    private boolean hasLocalSession() {
        return userSessionDao.isLoggedIn();
    }

    /**
     * Maps the LoginDto to null, so the login chain only signals that a login succeeded.
     */
    private static Void discardLoginDto(LoginDto loginDto) {
        return null;
    }

    private Observable<Void> buildLoginObservable() {
        return authDomain.login()
                .map(EStockApiPostProcessing::discardLoginDto)
                .retryWhen(EStockApiPostProcessing.this::retryOnLoginFailure);
    }

    /**
     * Pairs each login error with the next number from 1 to maxRetryCount. An emission makes
     * retryWhen resubscribe login, and an error ends it. With maxRetryCount 3, the first failure
     * gives 1 and a retry, the second gives 2 and a retry, and the third gives 3, so
     * onLoginRetryFailed throws. Login therefore runs at most three times.
     */
    private Observable retryOnLoginFailure(Observable observable) {
        return observable.zipWith(Observable.range(1, maxRetryCount),
                (throwable, retryCount) -> onLoginRetryFailed((Throwable) throwable, (Integer) retryCount));
    }

    /**
     * Returning the count keeps the retry going. The login error itself is dropped, so the
     * subscriber sees UserSessionExpiredException instead.
     */
    private Integer onLoginRetryFailed(Throwable throwable, Integer retryCount) {
        Logger.verbose("\u7b2c%d\u6b21\u91cd\u8bd5\u767b\u5f55\u5931\u8d25", retryCount);
        if (retryCount == maxRetryCount) {
            Logger.debug("%d\u6b21\u767b\u5f55\u5931\u8d25\uff0c\u4e0d\u518d\u91cd\u8bd5", retryCount);

            throw new UserSessionExpiredException();
        }

        return retryCount;
    }

    /**
     * alreadyRetried changes only the log output in handleResult, not the outcome. The network
     * check runs on each subscription, before the wrapped observable is subscribed, and its
     * exception reaches the subscriber as onError.
     */
    @SuppressWarnings("unchecked")
    protected Observable postProcess(final Observable<? extends CommonResult> observable,
                                 final boolean alreadyRetried) {
            return observable
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        checkNetworkConnected();
                    }
                })
                .map(result -> handleResult(alreadyRetried, (CommonResult) result))
                .flatMap(value -> resolveLoginOrResult(observable, value));
    }

    private void checkNetworkConnected() {
        if (!networkHelper.isNetworkConnected()) {
            Logger.warn("\u6ca1\u6709\u627e\u5230\u53ef\u7528\u7f51\u7edc");

            throw new NoConnectedNetworkException();
        }
    }

    /**
     * Success returns the payload, or a RequireLoginResult when the server reports a login the
     * client lacks. NOT_LOGGED_IN with a local session returns RequireLoginResult. Every other
     * case, including NOT_LOGGED_IN with no local session, throws ApiFailureException with retmsg
     * and retcode.
     */
    private Object handleResult(boolean alreadyRetried, CommonResult result) {
        int retcode = result.retcode;
        String retmsg = result.retmsg;
        Object value = result.result;

        if (retcode == CommonApiConstants.ReturnCode.SUCCESS) {
            // 返回成功，判断是否有服务器和本地会话不一致
            if (value instanceof IsLoginedModel) {
                // The server says logged in but there is no local session, so the value is wrapped
                // and the caller logs in before fetching again.
                if (!hasLocalSession() && ((IsLoginedModel) value).isLogined == CommonApiConstants.IsLoginField.LOGGED_IN) {
                    Logger.warn("\u670d\u52a1\u5668\u4f1a\u8bdd\u4e8e\u672c\u5730\u4e0d\u5b58\u5728\uff0c\u5c1d\u8bd5\u81ea\u52a8\u767b\u5f55\uff0c\u91cd\u65b0\u83b7\u53d6\u7ed3\u679c");
                    value = new RequireLoginResult(value);
                } else if (hasLocalSession() && ((IsLoginedModel) value).isLogined == CommonApiConstants.IsLoginField.NOT_LOGGED_IN){
                    Logger.warn("\u672c\u5730\u4f1a\u8bdd\u4e8e\u670d\u52a1\u5668\u4e0d\u5b58\u5728\uff0c\u79fb\u9664\u672c\u5730\u4f1a\u8bdd");
                }
            }
        } else if (retcode == CommonApiConstants.ReturnCode.NOT_LOGGED_IN && hasLocalSession()) {
            if (!alreadyRetried) {
                Logger.warn("\u8bbf\u95ee\u8be5Api\u9700\u8981\u767b\u5f55\uff0c\u5c1d\u8bd5\u81ea\u52a8\u767b\u5f55");
                value = new RequireLoginResult();
            } else {
                // 不打印日志，同样返回需要登录的结果
                value = new RequireLoginResult();
            }
        } else {
            throw new ApiFailureException(retmsg, retcode);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private Observable resolveLoginOrResult(Observable observable, Object value) {
        // 需要登录后继续获取结果
        if (value instanceof EStockApiPostProcessing.RequireLoginResult) {
            // After login the original observable is used again. Its result field is emitted
            // after a retcode check, without going back through handleResult.
            return buildLoginObservable()
                .flatMap(v -> passThroughObservable(observable, v))
                .map(result -> extractResult((CommonResult) result));
        } else if (value != null && !value.getClass().equals(IsLoginedModel.class)) {
            // Api结果，附带的result非空并且不是登录提示，则返回
            return Observable.just(value);
        } else {
            // 其他情形（结果为空或为登录状态结果），返回null
            return Observable.just((Void) null);
        }
    }

    /**
     * Applies the success check to the refetched envelope, so a second NOT_LOGGED_IN ends as
     * ApiFailureException instead of another login.
     */
    private static Object extractResult(CommonResult result) {
        if (result.retcode != CommonApiConstants.ReturnCode.SUCCESS) {
            throw new ApiFailureException(result.retmsg, result.retcode);
        }
        return result.result;
    }

    /**
     * Ignores the login's null and resubscribes the original request observable, which issues the
     * call again.
     */
    private static Observable passThroughObservable(Observable observable, Void v) {
        return observable;
    }

    /**
     * Marker tested with instanceof in resolveLoginOrResult; as an inner class each instance keeps
     * a reference to the enclosing processor.
     */
    private class RequireLoginResult {
        public RequireLoginResult() {
        }

        public RequireLoginResult(Object result) {
            this.result = result;
        }

        public Object result;
    }
}
