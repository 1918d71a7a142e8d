/*
 * Holds the decoded retcode, retmsg and SearchStockListAPPVO result of a JSON reply. getAPIResult
 * runs fastjson over the text and returns the payload for a success retcode, otherwise a fresh
 * empty SearchStockListAPPVO.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.SearchStockListAPPVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class SearchStockListAPI {
    private int retcode;
    private String retmsg = "";
    private SearchStockListAPPVO result = new SearchStockListAPPVO();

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

    public SearchStockListAPPVO getResult() {
        return result;
    }

    public void setResult(SearchStockListAPPVO result) {
        this.result = result;
    }

    public static SearchStockListAPPVO getAPIResult(String jsonStr) {
        SearchStockListAPI api = new SearchStockListAPI();
        try {
            // Malformed text throws inside fastjson and is ignored, which leaves the blank
            // instance with retcode 0 and an empty result.
            api = JSON.parseObject(jsonStr, SearchStockListAPI.class);
        } catch (Exception e) {
        }

        return api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS ? api.getResult() : new SearchStockListAPPVO();
    }
}
