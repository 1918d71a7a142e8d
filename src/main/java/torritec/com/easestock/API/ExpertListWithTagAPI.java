/*
 * Holds an expert-list-with-tags reply for fastjson to fill through the setters. getAPIResult
 * parses a reply string and returns only the ExpertListWithTagVO. The message in retmsg is parsed
 * but never passed on.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.ExpertListWithTagVO;
import torritec.com.easestock.constants.CommonApiConstants;

/**
 * Reply of a list of experts with their tags.
 */
public class ExpertListWithTagAPI {
    private int retcode;
    private String retmsg = "";
    private ExpertListWithTagVO result = new ExpertListWithTagVO();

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

    public ExpertListWithTagVO getResult() {
        return result;
    }

    public void setResult(ExpertListWithTagVO result) {
        this.result = result;
    }

    /**
     * A reply that does not parse, or has a nonzero retcode, gives an empty ExpertListWithTagVO.
     */
    public static ExpertListWithTagVO getAPIResult(String jsonStr) {
        ExpertListWithTagAPI api = null;
        try {
            // A parse exception is caught and dropped, which leaves api null.
            api = JSON.parseObject(jsonStr, ExpertListWithTagAPI.class);
        } catch (Exception e) {
        }
        // Each fallback is a new object, so a failure and an empty reply look the same.
        return api != null && api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS && api.getResult() != null ? api.getResult() : new ExpertListWithTagVO();
    }
}
