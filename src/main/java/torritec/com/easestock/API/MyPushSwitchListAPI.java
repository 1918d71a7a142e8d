/*
 * Decodes the push switch list response: fastjson fills retcode, retmsg and a MyPushSwitchListVO,
 * and getAPIResult returns that VO only for the success retcode.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.MyPushSwitchListVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class MyPushSwitchListAPI {
    private int retcode;
    private String retmsg = "";
    private MyPushSwitchListVO result = new MyPushSwitchListVO();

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
    public MyPushSwitchListVO getResult() {
        return result;
    }
    public void setResult(MyPushSwitchListVO result) {
        this.result = result;
    }
    public static MyPushSwitchListVO getAPIResult(String apiJSON) {
        MyPushSwitchListAPI objAPI = new MyPushSwitchListAPI();
        try {
            objAPI = JSON.parseObject(apiJSON,MyPushSwitchListAPI.class);
        } catch (Exception e) {
        }

        // For example, a response whose retcode differs from SUCCESS still parses fully, but its
        // result is discarded and a new MyPushSwitchListVO is returned instead.
        if ( objAPI != null && objAPI.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) {
            return objAPI.getResult();
        }else{
            return new MyPushSwitchListVO();
        }
    }
}
