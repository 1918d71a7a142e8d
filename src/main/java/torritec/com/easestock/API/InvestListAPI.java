/*
 * Parses an investment-list reply with fastjson into this retcode, retmsg and result object.
 * getAPIResult returns just the InvestListVO and never returns null.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.InvestListVO;
import torritec.com.easestock.constants.CommonApiConstants;

/**
 * Reply of a list of investment chances.
 */
public class InvestListAPI {
    private int retcode;
    private String retmsg = "";
    /**
     * Starts as a new object, so a reply lacking a result still has one. setResult can store a
     * JSON null, which getAPIResult checks for.
     */
    private InvestListVO result = new InvestListVO();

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

    public InvestListVO getResult() {
        return result;
    }

    public void setResult(InvestListVO result) {
        this.result = result;
    }

    /**
     * A reply that does not parse, or has a nonzero retcode, gives an empty InvestListVO.
     */
    public static InvestListVO getAPIResult(String jsonStr) {
        InvestListAPI api = null;
        try {
            // Parse errors are swallowed, which leaves api null.
            api = JSON.parseObject(jsonStr, InvestListAPI.class);
        } catch (Exception e) {
        }
        // A failure comes back as a new empty object that can't be told apart from an empty reply.
        return api != null && api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS && api.getResult() != null ? api.getResult() : new InvestListVO();
    }
}
