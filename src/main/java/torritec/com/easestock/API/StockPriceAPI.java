/*
 * Binds a JSON reply of retcode, retmsg and a StockPriceAPPVO result. getAPIResult returns that
 * result for a success retcode and a new empty StockPriceAPPVO in every other case.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.StockPriceAPPVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class StockPriceAPI {
    private int retcode;
    private String retmsg = "";
    private StockPriceAPPVO result = new StockPriceAPPVO();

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

    public StockPriceAPPVO getResult() {
        return result;
    }

    public void setResult(StockPriceAPPVO result) {
        this.result = result;
    }

    public static StockPriceAPPVO getAPIResult(String jsonStr) {
        StockPriceAPI api = new StockPriceAPI();
        try {
            // Parse errors are swallowed, which leaves the blank instance.
            api = JSON.parseObject(jsonStr, StockPriceAPI.class);
        } catch (Exception e) {
        }

        // The null guard is folded into the condition and covers fastjson's null for empty text.
        return api != null && api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS ? api.getResult() : new StockPriceAPPVO();
    }
}
