/*
 * Maps a JSON response envelope of retcode, retmsg and result onto this bean with fastjson and
 * pulls out the RecommendFrontVO payload. getAPIResult parses the text, replaces a null parse,
 * then returns the payload only when retcode matches the shared success code.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.RecommendFrontVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class RecommendFrontAPI {
    private int retcode;
    private String retmsg = "";
    private RecommendFrontVO result = new RecommendFrontVO();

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

    public RecommendFrontVO getResult() {
        return result;
    }

    public void setResult(RecommendFrontVO result) {
        this.result = result;
    }

    public static RecommendFrontVO getAPIResult(String jsonStr) {
        RecommendFrontAPI api = new RecommendFrontAPI();
        try {
            api = JSON.parseObject(jsonStr, RecommendFrontAPI.class);
        } catch (Exception e) {
        }
        // fastjson gives null for null or empty text, and the blank instance keeps the retcode
        // read below from throwing.
        if (api == null) {
            api = new RecommendFrontAPI();
        }

        return api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS ? api.getResult() : new RecommendFrontVO();
    }
}
