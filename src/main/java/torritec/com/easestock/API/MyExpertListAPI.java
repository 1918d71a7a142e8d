/*
 * Converts the expert list response into a MyExpertListVO by letting fastjson populate this
 * envelope, then checking retcode against CommonApiConstants.ReturnCode.SUCCESS in getAPIResult.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.MyExpertListVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class MyExpertListAPI {
    private int retcode;
    private String retmsg = "";
    private MyExpertListVO result = new MyExpertListVO();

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
    public MyExpertListVO getResult() {
        return result;
    }
    public void setResult(MyExpertListVO result) {
        this.result = result;
    }
    public static MyExpertListVO getAPIResult(String apiJSON) {
        MyExpertListAPI objAPI = new MyExpertListAPI();
        try {
            objAPI = JSON.parseObject(apiJSON,MyExpertListAPI.class);
        } catch (Exception e) {
        }

        // Order matters here: the null test runs first, so getRetcode is never called on a null
        // parse result; a failed check yields a new MyExpertListVO.
        if ( objAPI != null && objAPI.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) {
            return objAPI.getResult();
        }else{
            return new MyExpertListVO();
        }
    }
}
