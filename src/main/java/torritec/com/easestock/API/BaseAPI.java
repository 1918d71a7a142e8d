/*
 * Gives fastjson a reply of retcode, retmsg and result to fill, and getAPIResult reduces it to the
 * BaseVO alone. Callers never receive null and never see retmsg.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.BaseVO;
import torritec.com.easestock.constants.CommonApiConstants;

/**
 * Reply of an action that may earn a reward; only rewardScore is read.
 */
public class BaseAPI {
    private int retcode;
    private String retmsg = "";
    private BaseVO result = new BaseVO();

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

    public BaseVO getResult() {
        return result;
    }

    public void setResult(BaseVO result) {
        this.result = result;
    }

    /**
     * A reply that does not parse, or has a nonzero retcode, gives an empty BaseVO.
     */
    public static BaseVO getAPIResult(String jsonStr) {
        BaseAPI api = null;
        try {
            // A parse exception is swallowed, so api stays null and the fallback below applies.
            api = JSON.parseObject(jsonStr, BaseAPI.class);
        } catch (Exception e) {
        }
        // A null result, such as one set from a JSON null, also takes the fallback.
        return api != null && api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS && api.getResult() != null ? api.getResult() : new BaseVO();
    }
}
