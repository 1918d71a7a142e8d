/*
 * Maps the reference list response envelope onto this class and reduces it to its
 * MyReferenceListVO in getAPIResult, gated on retcode equal to
 * CommonApiConstants.ReturnCode.SUCCESS.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.MyReferenceListVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class MyReferenceListAPI {
    private int retcode;
    private String retmsg = "";
    private MyReferenceListVO result = new MyReferenceListVO();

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
    public MyReferenceListVO getResult() {
        return result;
    }
    public void setResult(MyReferenceListVO result) {
        this.result = result;
    }
    public static MyReferenceListVO getAPIResult(String apiJSON) {
        // This instance only matters when parseObject throws: objAPI then keeps it, with retcode 0
        // and an empty MyReferenceListVO as result, and it meets the same retcode check.
        MyReferenceListAPI objAPI = new MyReferenceListAPI();
        try {
            objAPI = JSON.parseObject(apiJSON,MyReferenceListAPI.class);
        } catch (Exception e) {
        }

        if ( objAPI != null && objAPI.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) {
            return objAPI.getResult();
        }else{
            return new MyReferenceListVO();
        }
    }
}
