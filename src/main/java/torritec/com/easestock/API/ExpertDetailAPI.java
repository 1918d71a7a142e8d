/*
 * Fastjson fills this retcode, retmsg and result object from an expert-detail reply through its
 * setters. getAPIResult then keeps just the ExpertDetailVO, so callers never handle the reply
 * object or null.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.ExpertDetailVO;
import torritec.com.easestock.constants.CommonApiConstants;

/**
 * Reply of an expert's detail.
 */
public class ExpertDetailAPI {
    private int retcode;
    private String retmsg = "";
    private ExpertDetailVO result = new ExpertDetailVO();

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

    public ExpertDetailVO getResult() {
        return result;
    }

    public void setResult(ExpertDetailVO result) {
        this.result = result;
    }

    /**
     * A reply that does not parse, or has a nonzero retcode, gives an empty ExpertDetailVO.
     */
    public static ExpertDetailVO getAPIResult(String jsonStr) {
        ExpertDetailAPI api = null;
        try {
            // Any exception here is swallowed, and api stays null.
            api = JSON.parseObject(jsonStr, ExpertDetailAPI.class);
        } catch (Exception e) {
        }
        // The result is used only when api, the SUCCESS code and the result all pass their checks;
        // otherwise a new empty object is returned.
        return api != null && api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS && api.getResult() != null ? api.getResult() : new ExpertDetailVO();
    }
}
