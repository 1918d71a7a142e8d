/*
 * Parses the mobile login response: getAPIResult lets fastjson fill this class from the JSON
 * string, then returns the LoginMobileVO only when retcode equals the shared success constant.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.LoginMobileVO;
import torritec.com.easestock.constants.CommonApiConstants;

// 用户登录
public class LoginMobileAPI {
    private int retcode;
    private String retmsg ="";
    private LoginMobileVO result = new LoginMobileVO();

    public int getRetcode() {
        return retcode;
    }
    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }
    public String getRetmsg() {
        return retmsg;
    }
    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }
    public LoginMobileVO getResult() {
        return result;
    }
    public void setResult(LoginMobileVO result) {
        this.result = result;
    }
    public static LoginMobileVO getAPIResult(String apiJSON) {
        LoginMobileAPI objAPI = new LoginMobileAPI();
        try {
            objAPI = JSON.parseObject(apiJSON,LoginMobileAPI.class);
        } catch (Exception e) {
        }

        // A failure retcode and unparseable text both end here with a new empty LoginMobileVO, so
        // the caller cannot tell them apart from the return value alone.
        if ( objAPI != null && objAPI.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) {
            return objAPI.getResult();
        }else{
            return new LoginMobileVO();
        }
    }
}
