/*
 * Parses the ProtfolioHistory response envelope into a ProtfolioHistoryListVO; getAPIResult is the
 * entry point, parsing the JSON string and returning the VO only when retcode equals the shared
 * success code.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.ProtfolioHistoryListVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class ProtfolioHistoryAPI {
    private int retcode;
    private String retmsg = "";
    private ProtfolioHistoryListVO result = new ProtfolioHistoryListVO();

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
    public ProtfolioHistoryListVO getResult() {
        return result;
    }
    public void setResult(ProtfolioHistoryListVO result) {
        this.result = result;
    }
    public static ProtfolioHistoryListVO getAPIResult(String apiJSON) {
        ProtfolioHistoryAPI objAPI = new ProtfolioHistoryAPI();
        try {
            objAPI = JSON.parseObject(apiJSON,ProtfolioHistoryAPI.class);
        } catch (Exception e) {
        }

        // Both operands are needed, in this order: objAPI may be null after parsing, and only a
        // non-null object with the success retcode yields its result; anything else gets a new
        // ProtfolioHistoryListVO.
        if ( objAPI != null && objAPI.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) {
            return objAPI.getResult();
        }else{
            return new ProtfolioHistoryListVO();
        }
    }
}
