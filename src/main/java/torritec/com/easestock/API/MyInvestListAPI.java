/*
 * Decodes the invest list response: fastjson sets retcode, retmsg and a MyInvestListVO through the
 * setters, and getAPIResult passes the VO on when retcode matches the success constant.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.MyInvestListVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class MyInvestListAPI {
    private int retcode;
    private String retmsg = "";
    private MyInvestListVO result = new MyInvestListVO();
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
    public MyInvestListVO getResult() {
        return result;
    }
    public void setResult(MyInvestListVO result) {
        this.result = result;
    }
    public static MyInvestListVO getAPIResult(String apiJSON) {
        MyInvestListAPI objAPI = new MyInvestListAPI();
        try {
            // When parseObject throws on a malformed string, the exception is dropped and objAPI
            // stays the default instance with retcode 0, which then goes through the same check.
            objAPI = JSON.parseObject(apiJSON,MyInvestListAPI.class);
        } catch (Exception e) {
        }

        if ( objAPI != null && objAPI.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) {
            return objAPI.getResult();
        }else{
            return new MyInvestListVO();
        }
    }
}
