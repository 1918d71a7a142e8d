/*
 * Wraps a retcode, retmsg and result JSON envelope that carries a StockQuotationListVO.
 * getAPIResult parses the text with fastjson and yields the payload for the success code,
 * otherwise an empty StockQuotationListVO.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.StockQuotationListVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class StockQuotationInfoAPI {
    private int retcode;
    private String retmsg = "";
    /**
     * The empty default keeps a missing result key from surfacing as null.
     */
    private StockQuotationListVO result = new StockQuotationListVO();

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

    public StockQuotationListVO getResult() {
        return result;
    }

    public void setResult(StockQuotationListVO result) {
        this.result = result;
    }

    public static StockQuotationListVO getAPIResult(String jsonStr) {
        StockQuotationInfoAPI api = new StockQuotationInfoAPI();
        try {
            // On a parse exception the catch does nothing, so api is still the blank instance made
            // just above.
            api = JSON.parseObject(jsonStr, StockQuotationInfoAPI.class);
        } catch (Exception e) {
        }

        return api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS ? api.getResult() : new StockQuotationListVO();
    }
}
