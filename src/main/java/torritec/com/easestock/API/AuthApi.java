/*
 * Declares the auth server's member endpoints for Retrofit. Each call POSTs its arguments as form
 * fields and returns an rx Observable of either a CommonResult holding a LoginDto or a VoidResult.
 * ProcessedAuthApi calls each of these methods and unwraps the result.
 */
package torritec.com.easestock.api;

import torritec.com.easestock.model.CommonResult;
import torritec.com.easestock.model.VoidResult;
import torritec.com.easestock.model.dto.LoginDto;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Version B's Retrofit API of the auth server (Environment.getAuthServer()).
 */
public interface AuthApi {

    /**
     * Logs a member in again with the token of an earlier login (loginType 1: mobile).
     */
    @FormUrlEncoded
    @POST("/member/loginMobile")
    Observable<CommonResult<LoginDto>> loginByToken(@Field("mobile") String mobile, @Field("tokenPassword") String tokenPassword,
                                                    @Field("loginType") int loginType);

    @POST("/member/logout")
    Observable<VoidResult> logout();

    @FormUrlEncoded
    @POST("/member/changeLoginPassword")
    Observable<CommonResult<LoginDto>> changeLoginPassword(@Field("currentPassword") String currentPassword,
                                                           @Field("newPassword") String newPassword);

    /**
     * Sends a verification code to the mobile number.
     */
    @FormUrlEncoded
    @POST("/member/resetLoginPasswordByMobile")
    Observable<VoidResult> resetLoginPasswordByMobile(@Field("mobile") String mobile);

    /**
     * Second step of a password reset: verifyCode is the code sent by resetLoginPasswordByMobile,
     * and the new password goes in the same request.
     */
    @FormUrlEncoded
    @POST("/member/resetLoginPasswordByMobileVerify")
    Observable<CommonResult<LoginDto>> resetLoginPasswordByMobileVerify(@Field("mobile") String mobile, @Field("verifyCode") String verifyCode,
                                                                        @Field("password") String password, @Field("loginType") int loginType);
}
