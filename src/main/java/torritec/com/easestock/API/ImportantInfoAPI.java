/*
 * Turns an important-news reply into its ImportantInfoVO. Fastjson fills this object through the
 * setters, and getAPIResult keeps only the result when the code is SUCCESS.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.ImportantInfoVO;
import torritec.com.easestock.constants.CommonApiConstants;

/**
 * Reply of the important news.
 */
public class ImportantInfoAPI {
    private int retcode;
    private String retmsg = "";
    private ImportantInfoVO result = new ImportantInfoVO();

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

    public ImportantInfoVO getResult() {
        return result;
    }

    public void setResult(ImportantInfoVO result) {
        this.result = result;
    }

    /**
     * A reply that does not parse, or has a nonzero retcode, gives an empty ImportantInfoVO.
     */
    public static ImportantInfoVO getAPIResult(String jsonStr) {
        ImportantInfoAPI api = null;
        try {
            // Any exception is ignored, and api then remains null.
            api = JSON.parseObject(jsonStr, ImportantInfoAPI.class);
        } catch (Exception e) {
        }
        // Every failed check returns a new empty object. Callers never need a null check, but they
        // can't tell a failure from an empty reply.
        return api != null && api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS && api.getResult() != null ? api.getResult() : new ImportantInfoVO();
    }
}
