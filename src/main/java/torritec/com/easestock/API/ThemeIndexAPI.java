/*
 * Parses a JSON envelope whose result is a ThemeIndexListVO, but getAPIResult unwraps one level
 * further and returns that VO's daily index list. A success retcode yields the parsed list, and
 * any other code yields a new empty ArrayList.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.VO.ThemeDailyIndexVO;
import torritec.com.easestock.VO.ThemeIndexListVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class ThemeIndexAPI {
    private int retcode;
    private String retmsg = "";
    private ThemeIndexListVO result = new ThemeIndexListVO();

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

    public ThemeIndexListVO getResult() {
        return result;
    }

    public void setResult(ThemeIndexListVO result) {
        this.result = result;
    }

    public static List<ThemeDailyIndexVO> getAPIResult(String jsonStr) {
        ThemeIndexAPI api = new ThemeIndexAPI();
        try {
            // A thrown parse is swallowed, so api is still the blank instance with its empty
            // ThemeIndexListVO.
            api = JSON.parseObject(jsonStr, ThemeIndexAPI.class);
        } catch (Exception err) {
        }

        // Callers receive the list itself, not the ThemeIndexListVO that wraps it.
        return api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS ? api.getResult().getDailyIndexList() : new ArrayList<>();
    }
}
