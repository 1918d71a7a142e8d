/*
 * Turns the notification list response into a MyNotificationAppVO; this class only mirrors the
 * JSON envelope, and getAPIResult is the call that parses it and filters on retcode.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.MyNotificationAppVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class MyNotificationListAPI {
    private int retcode;
    private String retmsg ="";
    private MyNotificationAppVO result = new MyNotificationAppVO();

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
    public MyNotificationAppVO getResult() {
        return result;
    }
    public void setResult(MyNotificationAppVO result) {
        this.result = result;
    }
    /**
     * On success, returns the parsed MyNotificationAppVO; for a null parse or any other retcode it
     * returns a new one, so the caller gets a VO object rather than null in those cases.
     */
    public static MyNotificationAppVO getAPIResult(String apiJSON) {
        MyNotificationListAPI objAPI = new MyNotificationListAPI();
        try {
            objAPI = JSON.parseObject(apiJSON,MyNotificationListAPI.class);
        } catch (Exception e) {
        }

        if ( objAPI != null && objAPI.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) {
            return objAPI.getResult();
        }else{
            return new MyNotificationAppVO();
        }
    }
}
