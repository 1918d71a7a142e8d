/*
 * Wraps the live room detail response envelope: fastjson maps retcode, retmsg and result onto this
 * class through its setters, and getAPIResult unwraps it, handing back the result only when
 * retcode matches CommonApiConstants.ReturnCode.SUCCESS.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.LiveroomDetailVO;
import torritec.com.easestock.constants.CommonApiConstants;

// 直播详细
public class LiveroomDetailAPI {
    private int retcode;
    private String retmsg = "";
    private LiveroomDetailVO result = new LiveroomDetailVO();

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
    public LiveroomDetailVO getResult() {
        return result;
    }
    public void setResult(LiveroomDetailVO result) {
        this.result = result;
    }
    public static LiveroomDetailVO getAPIResult(String apiJSON) {
        LiveroomDetailAPI objAPI = new LiveroomDetailAPI();
        try {
            // If parsing throws, objAPI keeps the instance built just above, whose retcode is the
            // int default 0.
            objAPI = JSON.parseObject(apiJSON,LiveroomDetailAPI.class);
        } catch (Exception e) {
        }

        // The null check covers a parse that returns no object; any non-success retcode falls
        // through to a fresh empty VO.
        if ( objAPI != null && objAPI.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) {
            return objAPI.getResult();
        }else{
            return new LiveroomDetailVO();
        }
    }

}
