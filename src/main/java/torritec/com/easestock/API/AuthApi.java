package torritec.com.easestock.api;

import torritec.com.easestock.model.CommonResult;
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
}
