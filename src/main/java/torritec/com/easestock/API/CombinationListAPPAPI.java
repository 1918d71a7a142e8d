/*
 * Parses a portfolio-list reply into this object with fastjson, and getAPIResult returns only its
 * result. retcode decides whether the result is used, while retmsg is read but never returned.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.CombinationListAPPVO;
import torritec.com.easestock.constants.CommonApiConstants;

/**
 * Reply of a list of portfolios.
 */
public class CombinationListAPPAPI {
    /**
     * If the reply leaves it out, it stays at the int default and counts as success only if that
     * value equals ReturnCode.SUCCESS.
     */
    private int retcode;
    private String retmsg = "";
    private CombinationListAPPVO result = new CombinationListAPPVO();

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

    public CombinationListAPPVO getResult() {
        return result;
    }

    public void setResult(CombinationListAPPVO result) {
        this.result = result;
    }

    /**
     * A reply that does not parse, or has a nonzero retcode, gives an empty CombinationListAPPVO.
     */
    public static CombinationListAPPVO getAPIResult(String jsonStr) {
        CombinationListAPPAPI api = null;
        try {
            // Parse errors are dropped, so api stays null and the fallback applies.
            api = JSON.parseObject(jsonStr, CombinationListAPPAPI.class);
        } catch (Exception e) {
        }
        return api != null && api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS && api.getResult() != null ? api.getResult() : new CombinationListAPPVO();
    }
}
