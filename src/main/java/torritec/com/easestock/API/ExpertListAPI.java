/*
 * Holds an expert-list reply: fastjson maps retcode, retmsg and result onto this class.
 * getAPIResult returns the ExpertListVO alone and never returns null.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.ExpertListVO;
import torritec.com.easestock.constants.CommonApiConstants;

/**
 * Reply of a list of experts.
 */
public class ExpertListAPI {
    private int retcode;
    private String retmsg = "";
    /**
     * Filled from the start, so the field is non-null for a reply with no result key. A JSON null
     * can still be set, hence the null check in getAPIResult.
     */
    private ExpertListVO result = new ExpertListVO();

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

    public ExpertListVO getResult() {
        return result;
    }

    public void setResult(ExpertListVO result) {
        this.result = result;
    }

    /**
     * A reply that does not parse, or has a nonzero retcode, gives an empty ExpertListVO.
     */
    public static ExpertListVO getAPIResult(String jsonStr) {
        ExpertListAPI api = null;
        try {
            // Parse failures are ignored, and api stays null.
            api = JSON.parseObject(jsonStr, ExpertListAPI.class);
        } catch (Exception e) {
        }
        return api != null && api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS && api.getResult() != null ? api.getResult() : new ExpertListVO();
    }
}
