/*
 * Maps a retcode, retmsg and result JSON envelope onto this bean. getAPIResult returns the
 * ThemeDetailVO payload when retcode matches the shared success code, or an empty ThemeDetailVO
 * for any other code.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.ThemeDetailVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class ThemeDetailAPI {
    private int retcode;
    private String retmsg = "";
    private ThemeDetailVO result = new ThemeDetailVO();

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

    public ThemeDetailVO getResult() {
        return result;
    }

    public void setResult(ThemeDetailVO result) {
        this.result = result;
    }

    public static ThemeDetailVO getAPIResult(String jsonStr) {
        ThemeDetailAPI api = new ThemeDetailAPI();
        try {
            // If fastjson throws, the exception is dropped and api keeps the blank instance with
            // retcode 0.
            api = JSON.parseObject(jsonStr, ThemeDetailAPI.class);
        } catch (Exception e) {
        }

        return api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS ? api.getResult() : new ThemeDetailVO();
    }
}
