/*
 * Holds a broadcast-list reply: fastjson fills retcode, retmsg and result through the setters.
 * getAPIResult turns a reply string into the list object alone and never returns null.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.BroadcastInfoListVO;
import torritec.com.easestock.constants.CommonApiConstants;

/**
 * Reply of a list of broadcasts.
 */
public class BroadcastListAPI {
    /**
     * A reply without retcode leaves it at the int default, which passes only if that value equals
     * ReturnCode.SUCCESS.
     */
    private int retcode;
    private String retmsg = "";
    private BroadcastInfoListVO result = new BroadcastInfoListVO();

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

    public BroadcastInfoListVO getResult() {
        return result;
    }

    public void setResult(BroadcastInfoListVO result) {
        this.result = result;
    }

    /**
     * A reply that does not parse, or has a nonzero retcode, gives an empty BroadcastInfoListVO.
     */
    public static BroadcastInfoListVO getAPIResult(String jsonStr) {
        BroadcastListAPI api = null;
        try {
            api = JSON.parseObject(jsonStr, BroadcastListAPI.class);
        } catch (Exception e) {
        }
        // A failure is not reported, and the caller just sees an empty list object.
        return api != null && api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS && api.getResult() != null ? api.getResult() : new BroadcastInfoListVO();
    }
}
