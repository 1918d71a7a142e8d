/*
 * Parses the stock polling response, whose result is an array, into a List of PollStockListVO;
 * getAPIResult returns the list for the success retcode and a new empty ArrayList otherwise.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.VO.PollStockListVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class PollStockListAPI {
    private int retcode;
    private String retmsg = "";
    private List<PollStockListVO> result = new ArrayList<>();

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
    public List<PollStockListVO> getResult() {
        return result;
    }
    public void setResult(List<PollStockListVO> result) {
        this.result = result;
    }
    public static List<PollStockListVO> getAPIResult(String apiJSON) {
        PollStockListAPI objAPI = new PollStockListAPI();
        try {
            objAPI = JSON.parseObject(apiJSON,PollStockListAPI.class);
        } catch (Exception e) {
        }

        // An empty list can therefore mean either a successful response with no stocks or a failed
        // call; the return value alone does not separate the two.
        if ( objAPI != null && objAPI.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) {
            return objAPI.getResult();
        }else{
            return new ArrayList<PollStockListVO>();
        }
    }


}
