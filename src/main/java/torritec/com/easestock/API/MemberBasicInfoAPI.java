/*
 * Maps the member basic info response onto retcode, retmsg and a MemberBasicInfoVO, and
 * getAPIResult reduces it to that VO, keyed on retcode matching
 * CommonApiConstants.ReturnCode.SUCCESS.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.MemberBasicInfoVO;
import torritec.com.easestock.constants.CommonApiConstants;

/*
 * 会员基本信息
 */
public class MemberBasicInfoAPI {
    private int retcode;
    private String retmsg = "";
    private MemberBasicInfoVO result = new MemberBasicInfoVO();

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
    public MemberBasicInfoVO getResult() {
        return result;
    }
    public void setResult(MemberBasicInfoVO result) {
        this.result = result;
    }
    /**
     * Steps: parse into this class, drop any parse exception, then test the object for null and
     * its retcode; only a match returns the parsed result, and everything else gets a new
     * MemberBasicInfoVO.
     */
    public static MemberBasicInfoVO getAPIResult(String apiJSON) {
        MemberBasicInfoAPI objAPI = new MemberBasicInfoAPI();
        try {
            objAPI = JSON.parseObject(apiJSON,MemberBasicInfoAPI.class);
        } catch (Exception e) {
        }

        if ( objAPI != null && objAPI.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) {
            return objAPI.getResult();
        }else{
            return new MemberBasicInfoVO();
        }
    }
}
