/*
 * Decodes a JSON envelope whose result is a StockListAPPVO and, on a success retcode, has that VO
 * add its extra columns before returning it. A null parse is replaced inside the try and a thrown
 * parse leaves the blank instance, so the retcode check works on an object.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.StockListAPPVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class StockListAPI {
    private int retcode;
    private String retmsg = "";
    private StockListAPPVO result = new StockListAPPVO();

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

    public StockListAPPVO getResult() {
        return result;
    }

    public void setResult(StockListAPPVO result) {
        this.result = result;
    }

    public static StockListAPPVO getAPIResult(String jsonStr) {
        StockListAPI api = new StockListAPI();
        try {
            api = JSON.parseObject(jsonStr, StockListAPI.class);
            if (api == null) {
                api = new StockListAPI();
            }
        } catch (Exception e) {
        }

        if (api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) {
            // Only the success path calls addExtraColumns, and the empty VO from the else branch
            // skips it.
            api.getResult().addExtraColumns();
            return api.getResult();
        } else {
            return new StockListAPPVO();
        }
    }
}
