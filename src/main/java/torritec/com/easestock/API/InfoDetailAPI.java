/*
 * Holds retcode, retmsg and result for a news-detail reply, filled by fastjson. getAPIResult
 * parses the string and returns the InfoDetailVO alone, never null.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.InfoDetailVO;
import torritec.com.easestock.constants.CommonApiConstants;

/**
 * Reply of a news item's detail.
 */
public class InfoDetailAPI {
    /**
     * A reply without retcode leaves the int default, which is accepted only if it equals
     * ReturnCode.SUCCESS.
     */
    private int retcode;
    private String retmsg = "";
    private InfoDetailVO result = new InfoDetailVO();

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

    public InfoDetailVO getResult() {
        return result;
    }

    public void setResult(InfoDetailVO result) {
        this.result = result;
    }

    /**
     * A reply that does not parse, or has a nonzero retcode, gives an empty InfoDetailVO.
     */
    public static InfoDetailVO getAPIResult(String jsonStr) {
        InfoDetailAPI api = null;
        try {
            // Parse exceptions are dropped, and api stays null.
            api = JSON.parseObject(jsonStr, InfoDetailAPI.class);
        } catch (Exception e) {
        }
        // retmsg is never passed on, so a failure only shows up as an empty object.
        return api != null && api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS && api.getResult() != null ? api.getResult() : new InfoDetailVO();
    }
}
