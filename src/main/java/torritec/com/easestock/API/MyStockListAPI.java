/*
 * Parses the stock list response into a MyStockListVO: fastjson populates this envelope, and
 * getAPIResult returns the VO when retcode is the success code.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.MyStockListVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class MyStockListAPI {
    private int retcode;
    private String retmsg = "";
    private MyStockListVO result = new MyStockListVO();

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
    public MyStockListVO getResult() {
        return result;
    }
    public void setResult(MyStockListVO result) {
        this.result = result;
    }
    public static MyStockListVO getAPIResult(String apiJSON) {
        MyStockListAPI objAPI = new MyStockListAPI();
        try {
            objAPI = JSON.parseObject(apiJSON,MyStockListAPI.class);
        } catch (Exception e) {
        }

        // A null parse result or any non-success retcode leads to a new MyStockListVO; retmsg from
        // the response is parsed but not returned.
        if ( objAPI != null && objAPI.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) {
            return objAPI.getResult();
        }else{
            return new MyStockListVO();
        }
    }

}
