/*
 * Reads the is-logged-in check response into a MemberIsLoginedVO; the class is only a fastjson
 * target for the envelope, and getAPIResult is the single entry that parses it and filters by
 * retcode.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.MemberIsLoginedVO;
import torritec.com.easestock.constants.CommonApiConstants;

/*
 * 判断是否登录
 */
public class MemberIsLoginedAPI {
    private int retcode;
    private String retmsg = "";
    private MemberIsLoginedVO result = new MemberIsLoginedVO();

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
    public MemberIsLoginedVO getResult() {
        return result;
    }
    public void setResult(MemberIsLoginedVO result) {
        this.result = result;
    }
    public static MemberIsLoginedVO getAPIResult(String apiJSON) {
        MemberIsLoginedAPI objAPI = new MemberIsLoginedAPI();
        try {
            objAPI = JSON.parseObject(apiJSON,MemberIsLoginedAPI.class);
        } catch (Exception e) {
        }

        // Any retcode other than SUCCESS gives a new MemberIsLoginedVO; retmsg is read but not
        // handed back, so the caller sees only the empty VO.
        if ( objAPI != null && objAPI.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) {
            return objAPI.getResult();
        }else{
            return new MemberIsLoginedVO();
        }
    }

}
