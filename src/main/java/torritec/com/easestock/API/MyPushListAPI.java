/*
 * Parses the push list response into a MyPushListVO via fastjson and returns it from getAPIResult
 * only when retcode equals CommonApiConstants.ReturnCode.SUCCESS.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.MyPushListVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class MyPushListAPI {
    private int retcode;
    private String retmsg = "";
    /**
     * Defaults to an empty VO; the field keeps it when the JSON omits result, and getAPIResult
     * also returns a fresh one on failure, so both paths give an empty VO rather than null.
     */
    private MyPushListVO result = new MyPushListVO();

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
    public MyPushListVO getResult() {
        return result;
    }
    public void setResult(MyPushListVO result) {
        this.result = result;
    }
    public static MyPushListVO getAPIResult(String apiJSON) {
        MyPushListAPI objAPI = new MyPushListAPI();
        try {
            objAPI = JSON.parseObject(apiJSON,MyPushListAPI.class);
        } catch (Exception e) {
        }

        if ( objAPI != null && objAPI.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) {
            return objAPI.getResult();
        }else{
            return new MyPushListVO();
        }
    }
}
