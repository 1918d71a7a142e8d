/*
 * Parses a retcode, retmsg and StockReviewListVO result envelope. getAPIResult adopts the parsed
 * bean only when fastjson returns one, so the retcode check always runs on an object.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.StockReviewListVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class StockReviewListAPI {
    private int retcode;
    private String retmsg = "";
    private StockReviewListVO result = new StockReviewListVO();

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

    public StockReviewListVO getResult() {
        return result;
    }

    public void setResult(StockReviewListVO result) {
        this.result = result;
    }

    public static StockReviewListVO getAPIResult(String jsonStr) {
        StockReviewListAPI api = new StockReviewListAPI();
        try {
            // Parsing into a separate local means neither a null return nor an exception can
            // overwrite the blank instance held in api.
            StockReviewListAPI parsed = JSON.parseObject(jsonStr, StockReviewListAPI.class);
            if (parsed != null) {
                api = parsed;
            }
        } catch (Exception e) {
        }

        // Non-success codes give a fresh empty VO, and retmsg is ignored.
        return api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS ? api.getResult() : new StockReviewListVO();
    }
}
