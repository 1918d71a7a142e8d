/*
 * Decodes the polling interval response into a PollingIntervalVO; getAPIResult lets fastjson fill
 * this envelope, then returns the VO when retcode matches CommonApiConstants.ReturnCode.SUCCESS.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.PollingIntervalVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class PollingIntervalAPI {
    private int retcode;
    private String retmsg = "";
    private PollingIntervalVO result = new PollingIntervalVO();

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
    public PollingIntervalVO getResult() {
        return result;
    }
    public void setResult(PollingIntervalVO result) {
        this.result = result;
    }
    public static PollingIntervalVO getAPIResult(String apiJSON) {
        PollingIntervalAPI objAPI = new PollingIntervalAPI();
        try {
            objAPI = JSON.parseObject(apiJSON,PollingIntervalAPI.class);
        } catch (Exception e) {
        }

        if ( objAPI != null && objAPI.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) {
            return objAPI.getResult();
        }else{
            // On any failure a new PollingIntervalVO comes back, so callers receive that VO's
            // default field values rather than null.
            return new PollingIntervalVO();
        }
    }
}
