/*
 * Parses a retcode, retmsg and result JSON envelope into this bean. getAPIResult yields the
 * SearchGlobalListAPPVO payload when retcode equals the shared success code, and a new empty
 * SearchGlobalListAPPVO for any other code.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.SearchGlobalListAPPVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class SearchGlobalListAPI {
    private int retcode;
    private String retmsg = "";
    /**
     * This is pre-filled so that an envelope lacking result still returns an object.
     */
    private SearchGlobalListAPPVO result = new SearchGlobalListAPPVO();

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

    public SearchGlobalListAPPVO getResult() {
        return result;
    }

    public void setResult(SearchGlobalListAPPVO result) {
        this.result = result;
    }

    public static SearchGlobalListAPPVO getAPIResult(String jsonStr) {
        SearchGlobalListAPI api = new SearchGlobalListAPI();
        try {
            // An exception from fastjson is discarded, so api remains the blank instance created
            // just above.
            api = JSON.parseObject(jsonStr, SearchGlobalListAPI.class);
        } catch (Exception e) {
        }

        return api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS ? api.getResult() : new SearchGlobalListAPPVO();
    }
}
