/*
 * Decodes the live room list response into a LiveroomListAppVO; retcode and retmsg come from the
 * same JSON, and callers only need getAPIResult, since it parses and checks the code in one step.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.LiveroomListAppVO;
import torritec.com.easestock.constants.CommonApiConstants;

// 直播列表
public class LiveroomListAPI {
    private int retcode;
    private String retmsg = "";
    /**
     * Preset to an empty VO, so a response that carries no result key still leaves a non-null
     * value here.
     */
    private LiveroomListAppVO result = new LiveroomListAppVO();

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
    public LiveroomListAppVO getResult() {
        return result;
    }
    public void setResult(LiveroomListAppVO result) {
        this.result = result;
    }
    public static LiveroomListAppVO getAPIResult(String apiJSON) {
        LiveroomListAPI objAPI = new LiveroomListAPI();
        try {
            objAPI = JSON.parseObject(apiJSON,LiveroomListAPI.class);
        } catch (Exception e) {
        }

        if ( objAPI != null && objAPI.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) {
            return objAPI.getResult();
        }else{
            return new LiveroomListAppVO();
        }
    }

}
