/*
 * Parses a broadcast-detail reply with fastjson into this retcode, retmsg and result object, and
 * getAPIResult returns only the result. The reply object is dropped after the call, so the message
 * text is lost.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.BroadcastDetailVO;
import torritec.com.easestock.constants.CommonApiConstants;

/**
 * Reply of a broadcast's detail.
 */
public class BroadcastDetailAPI {
    private int retcode;
    private String retmsg = "";
    private BroadcastDetailVO result = new BroadcastDetailVO();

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

    public BroadcastDetailVO getResult() {
        return result;
    }

    public void setResult(BroadcastDetailVO result) {
        this.result = result;
    }

    /**
     * A reply that does not parse, or has a nonzero retcode, gives an empty BroadcastDetailVO.
     */
    public static BroadcastDetailVO getAPIResult(String jsonStr) {
        BroadcastDetailAPI api = null;
        try {
            // Exceptions from parsing are ignored, and api then stays null.
            api = JSON.parseObject(jsonStr, BroadcastDetailAPI.class);
        } catch (Exception e) {
        }
        // All three checks must hold. Otherwise a new empty object comes back, so callers need no
        // null check on what they receive.
        return api != null && api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS && api.getResult() != null ? api.getResult() : new BroadcastDetailVO();
    }
}
