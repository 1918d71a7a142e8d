/*
 * Parses a JSON envelope holding retcode, retmsg and a RecommendItemVO result, and exposes only
 * the payload of a successful reply through the static getAPIResult.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.RecommendItemVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class RecommendItemAPI {
    private int retcode;
    private String retmsg = "";
    private RecommendItemVO result = new RecommendItemVO();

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

    public RecommendItemVO getResult() {
        return result;
    }

    public void setResult(RecommendItemVO result) {
        this.result = result;
    }

    public static RecommendItemVO getAPIResult(String jsonStr) {
        RecommendItemAPI api = new RecommendItemAPI();
        try {
            // A parse exception is swallowed, which leaves api as the blank instance built above,
            // with retcode 0 and an empty result.
            api = JSON.parseObject(jsonStr, RecommendItemAPI.class);
        } catch (Exception e) {
        }
        if (api == null) {
            api = new RecommendItemAPI();
        }

        // A non-success retcode gives a new empty VO instead.
        return api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS ? api.getResult() : new RecommendItemVO();
    }
}
