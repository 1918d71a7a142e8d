/*
 * Models the server's JSON reply as retcode, retmsg and result so that fastjson can fill it
 * through the setters. The static getAPIResult parses a reply string and returns only the version
 * result, never null.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.AndroidVersionVO;
import torritec.com.easestock.constants.CommonApiConstants;

/**
 * Reply of getAndroidVersion: the lowest accepted app version.
 */
public class AndroidVersionAPI {
    private int retcode;
    private String retmsg = "";
    private AndroidVersionVO result = new AndroidVersionVO();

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

    public AndroidVersionVO getResult() {
        return result;
    }

    public void setResult(AndroidVersionVO result) {
        this.result = result;
    }

    /**
     * A reply that does not parse, or has a nonzero retcode, gives an empty AndroidVersionVO.
     */
    public static AndroidVersionVO getAPIResult(String jsonStr) {
        AndroidVersionAPI api = null;
        try {
            // Any parse exception is dropped here, which leaves api null for the check below.
            api = JSON.parseObject(jsonStr, AndroidVersionAPI.class);
        } catch (Exception e) {
        }
        // A null result also falls back to the default. Each fallback is a new object, so a failed
        // call looks the same as an empty reply.
        return api != null && api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS && api.getResult() != null ? api.getResult() : new AndroidVersionVO();
    }
}
