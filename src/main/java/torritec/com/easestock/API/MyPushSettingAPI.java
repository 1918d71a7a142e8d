/*
 * Unwraps the push setting response into a MyPushSettingVO; in getAPIResult, retcode decides
 * whether the parsed settings or a new default MyPushSettingVO reach the caller.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.MyPushSettingVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class MyPushSettingAPI {
    private int retcode;
    private String retmsg ="";
    private MyPushSettingVO result = new MyPushSettingVO();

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
    public MyPushSettingVO getResult() {
        return result;
    }
    public void setResult(MyPushSettingVO result) {
        this.result = result;
    }
    public static MyPushSettingVO getAPIResult(String apiJSON) {
        MyPushSettingAPI objAPI = new MyPushSettingAPI();
        try {
            // parseObject maps JSON keys to the setters by name, so retcode, retmsg and result
            // must match these property names; keys with no matching setter leave the field
            // defaults in place.
            objAPI = JSON.parseObject(apiJSON,MyPushSettingAPI.class);
        } catch (Exception e) {
        }

        if ( objAPI != null && objAPI.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) {
            return objAPI.getResult();
        }else{
            return new MyPushSettingVO();
        }
    }
}
