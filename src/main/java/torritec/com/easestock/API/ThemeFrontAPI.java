/*
 * Holds a decoded JSON reply of retcode, retmsg and a ThemeFrontVO result. getAPIResult parses the
 * text and returns the result for the success retcode, otherwise a fresh empty ThemeFrontVO.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.ThemeFrontVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class ThemeFrontAPI {
    private int retcode;
    private String retmsg = "";
    /**
     * The default empty VO stands when result is absent.
     */
    private ThemeFrontVO result = new ThemeFrontVO();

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

    public ThemeFrontVO getResult() {
        return result;
    }

    public void setResult(ThemeFrontVO result) {
        this.result = result;
    }

    public static ThemeFrontVO getAPIResult(String jsonStr) {
        ThemeFrontAPI api = new ThemeFrontAPI();
        try {
            // A failed parse is silent, and api stays the blank instance created above.
            api = JSON.parseObject(jsonStr, ThemeFrontAPI.class);
        } catch (Exception e) {
        }

        return api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS ? api.getResult() : new ThemeFrontVO();
    }
}
