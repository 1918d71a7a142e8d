/*
 * Decodes a JSON envelope of retcode, retmsg and a SwitchListVO result. getAPIResult returns that
 * result on the success retcode and a new SwitchListVO otherwise.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.SwitchListVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class SwitchListAPI {
    private int retcode;
    private String retmsg = "";
    /**
     * The empty default covers a reply without a result key.
     */
    private SwitchListVO result = new SwitchListVO();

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

    public SwitchListVO getResult() {
        return result;
    }

    public void setResult(SwitchListVO result) {
        this.result = result;
    }

    public static SwitchListVO getAPIResult(String jsonStr) {
        SwitchListAPI api = new SwitchListAPI();
        try {
            // Any parse exception is swallowed, which leaves api as the blank instance.
            api = JSON.parseObject(jsonStr, SwitchListAPI.class);
        } catch (Exception e) {
        }

        // retmsg is ignored, and only retcode selects the branch.
        return api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS ? api.getResult() : new SwitchListVO();
    }
}
