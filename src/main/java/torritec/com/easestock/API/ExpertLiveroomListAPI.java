/*
 * Parses a live-room-list reply with fastjson into this retcode, retmsg and result object.
 * getAPIResult returns only the LiveroomListVO and never returns null.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.LiveroomListVO;
import torritec.com.easestock.constants.CommonApiConstants;

/**
 * Reply of an expert's live rooms.
 */
public class ExpertLiveroomListAPI {
    /**
     * Stays at the int default when the reply leaves it out, and is then accepted only if that
     * value equals ReturnCode.SUCCESS.
     */
    private int retcode;
    private String retmsg = "";
    private LiveroomListVO result = new LiveroomListVO();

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

    public LiveroomListVO getResult() {
        return result;
    }

    public void setResult(LiveroomListVO result) {
        this.result = result;
    }

    /**
     * A reply that does not parse, or has a nonzero retcode, gives an empty LiveroomListVO.
     */
    public static LiveroomListVO getAPIResult(String jsonStr) {
        ExpertLiveroomListAPI api = null;
        try {
            // Exceptions from parsing are swallowed.
            api = JSON.parseObject(jsonStr, ExpertLiveroomListAPI.class);
        } catch (Exception e) {
        }
        // Nothing signals failure to the caller, which only sees an empty list object.
        return api != null && api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS && api.getResult() != null ? api.getResult() : new LiveroomListVO();
    }
}
