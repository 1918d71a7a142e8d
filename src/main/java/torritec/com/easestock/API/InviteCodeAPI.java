/*
 * Holds the invite-code reply: fastjson fills retcode, retmsg and result through the setters.
 * getAPIResult returns only the InviteCodeVO, so the caller never gets null or the error text.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.InviteCodeVO;
import torritec.com.easestock.constants.CommonApiConstants;

/**
 * Reply of the user's invite code.
 */
public class InviteCodeAPI {
    private int retcode;
    private String retmsg = "";
    private InviteCodeVO result = new InviteCodeVO();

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

    public InviteCodeVO getResult() {
        return result;
    }

    public void setResult(InviteCodeVO result) {
        this.result = result;
    }

    /**
     * A reply that does not parse, or has a nonzero retcode, gives an empty InviteCodeVO.
     */
    public static InviteCodeVO getAPIResult(String jsonStr) {
        InviteCodeAPI api = null;
        try {
            // Exceptions from parsing are caught and ignored, so api stays null.
            api = JSON.parseObject(jsonStr, InviteCodeAPI.class);
        } catch (Exception e) {
        }
        // A null result also takes the fallback, which is a new object on every call.
        return api != null && api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS && api.getResult() != null ? api.getResult() : new InviteCodeVO();
    }
}
