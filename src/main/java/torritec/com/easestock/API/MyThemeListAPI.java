/*
 * Parses the theme list response, whose result is a JSON array, into a List of ThemeListVO;
 * getAPIResult returns the list on the success retcode and an empty ArrayList otherwise.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.VO.ThemeListVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class MyThemeListAPI {
    private int retcode;
    private String retmsg = "";
    /**
     * fastjson builds the list elements as ThemeListVO from the generic field type; the preset
     * empty ArrayList stays when the JSON has no result key.
     */
    private List<ThemeListVO> result = new ArrayList<>();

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
    public List<ThemeListVO> getResult() {
        return result;
    }
    public void setResult(List<ThemeListVO> result) {
        this.result = result;
    }
    public static List<ThemeListVO> getAPIResult(String apiJSON) {
        MyThemeListAPI objAPI = new MyThemeListAPI();
        try {
            objAPI = JSON.parseObject(apiJSON,MyThemeListAPI.class);
        } catch (Exception e) {
        }

        if ( objAPI != null && objAPI.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) {
            return objAPI.getResult();
        }else{
            return new ArrayList<ThemeListVO>();
        }
    }

}
