/*
 * Parses a brief user info response into a MyInfoBriefVO, keeping retcode and retmsg as read from
 * the JSON; getAPIResult returns the VO only on the success code.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.MyInfoBriefVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class MyInfoBriefAPI {
    private int retcode;
    private String retmsg ="";
    private MyInfoBriefVO result = new MyInfoBriefVO();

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
    public MyInfoBriefVO getResult() {
        return result;
    }
    public void setResult(MyInfoBriefVO result) {
        this.result = result;
    }
    public static MyInfoBriefVO getAPIResult(String apiJSON) {
        MyInfoBriefAPI objAPI = new MyInfoBriefAPI();
        try {
            objAPI = JSON.parseObject(apiJSON,MyInfoBriefAPI.class);
        } catch (Exception e) {
        }

        if ( objAPI != null && objAPI.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) {
            return objAPI.getResult();
        }else{
            // Unlike the empty-VO fallback in most sibling envelope classes, failure here returns
            // null, so every caller must null-check the value.
            return null;
        }
    }
}
