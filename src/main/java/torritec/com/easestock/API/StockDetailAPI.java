/*
 * Wraps a JSON reply of retcode, retmsg and a StockDetailAPPVO result. getAPIResult parses it,
 * swaps a null parse for a blank instance, and returns the payload only for the success retcode.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.StockDetailAPPVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class StockDetailAPI {
    private int retcode;
    private String retmsg = "";
    private StockDetailAPPVO result = new StockDetailAPPVO();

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

    public StockDetailAPPVO getResult() {
        return result;
    }

    public void setResult(StockDetailAPPVO result) {
        this.result = result;
    }

    public static StockDetailAPPVO getAPIResult(String jsonStr) {
        StockDetailAPI api = new StockDetailAPI();
        try {
            api = JSON.parseObject(jsonStr, StockDetailAPI.class);
        } catch (Exception e) {
        }
        // Placed after the try, this catches a null parse, while a thrown parse leaves the blank
        // instance instead.
        if (api == null) api = new StockDetailAPI();

        // Other codes get a fresh empty VO.
        return api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS ? api.getResult() : new StockDetailAPPVO();
    }
}
