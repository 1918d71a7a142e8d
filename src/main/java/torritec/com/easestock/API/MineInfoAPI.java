/*
 * Unwraps a JSON envelope carrying a MineInfoVO: getAPIResult parses the string into this class
 * and returns its result when retcode is the success code.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.MineInfoVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class MineInfoAPI {
    private int retcode;
    private String retmsg ="";
    /**
     * Initialised to an empty VO so the field is non-null before fastjson runs and stays so when
     * the JSON has no result key.
     */
    private MineInfoVO result = new MineInfoVO();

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
    public MineInfoVO getResult() {
        return result;
    }
    public void setResult(MineInfoVO result) {
        this.result = result;
    }
    public static MineInfoVO getAPIResult(String apiJSON) {
        MineInfoAPI objAPI = new MineInfoAPI();
        try {
            objAPI = JSON.parseObject(apiJSON,MineInfoAPI.class);
        } catch (Exception e) {
        }

        if ( objAPI != null && objAPI.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) {
            return objAPI.getResult();
        }else{
            return new MineInfoVO();
        }
    }
}
