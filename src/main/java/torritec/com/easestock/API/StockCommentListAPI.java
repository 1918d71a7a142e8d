/*
 * Deserializes a JSON envelope of retcode, retmsg and a StockCommentVOList result. getAPIResult
 * hands out that list object when retcode is the shared success code, or an empty
 * StockCommentVOList for any other code.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.StockCommentVOList;
import torritec.com.easestock.constants.CommonApiConstants;

public class StockCommentListAPI {
    private int retcode;
    private String retmsg = "";
    private StockCommentVOList result = new StockCommentVOList();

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

    public StockCommentVOList getResult() {
        return result;
    }

    public void setResult(StockCommentVOList result) {
        this.result = result;
    }

    public static StockCommentVOList getAPIResult(String jsonStr) {
        StockCommentListAPI api = new StockCommentListAPI();
        try {
            // Exceptions from fastjson are swallowed, so on bad text api keeps the blank instance
            // with retcode 0.
            api = JSON.parseObject(jsonStr, StockCommentListAPI.class);
        } catch (Exception e) {
        }

        return api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS ? api.getResult() : new StockCommentVOList();
    }
}
