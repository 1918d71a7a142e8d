/*
 * Parses a retcode, retmsg and result JSON envelope into this bean. getAPIResult returns its
 * StockMixedInfoListVO when retcode matches the shared success code, and a new empty
 * StockMixedInfoListVO for other codes.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.StockMixedInfoListVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class StockMixedInfoListAPI {
    private int retcode;
    private String retmsg = "";
    /**
     * The initial empty VO covers an envelope without a result key.
     */
    private StockMixedInfoListVO result = new StockMixedInfoListVO();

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

    public StockMixedInfoListVO getResult() {
        return result;
    }

    public void setResult(StockMixedInfoListVO result) {
        this.result = result;
    }

    public static StockMixedInfoListVO getAPIResult(String jsonStr) {
        StockMixedInfoListAPI api = new StockMixedInfoListAPI();
        try {
            // A fastjson exception is ignored, so api remains the blank instance with retcode 0
            // and the default result.
            api = JSON.parseObject(jsonStr, StockMixedInfoListAPI.class);
        } catch (Exception e) {
        }

        return api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS ? api.getResult() : new StockMixedInfoListVO();
    }
}
