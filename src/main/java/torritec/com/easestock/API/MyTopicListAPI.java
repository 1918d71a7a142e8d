/*
 * Parses the expert topic list response into a MyExpertTopicListAppVO, returning it from
 * getAPIResult only when retcode equals the success constant. Unlike the other envelope classes,
 * this one hands a parse exception to a static logger instead of dropping it.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.VO.MyExpertTopicListAppVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class MyTopicListAPI {
    private static final Logger LOGGER = LoggerFactory.f();
    private int retcode;
    private String retmsg = "";
    private MyExpertTopicListAppVO result = new MyExpertTopicListAppVO();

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
    public MyExpertTopicListAppVO getResult() {
        return result;
    }
    public void setResult(MyExpertTopicListAppVO result) {
        this.result = result;
    }
    public static MyExpertTopicListAppVO getAPIResult(String apiJSON) {
        MyTopicListAPI objAPI = new MyTopicListAPI();
        try {
            objAPI = JSON.parseObject(apiJSON,MyTopicListAPI.class);
        } catch (Exception e) {
            // After LOGGER.e receives the exception, control still falls through to the check
            // below, where objAPI is the default instance with retcode 0.
            LOGGER.e(e);
        }

        if ( objAPI != null && objAPI.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) {
            return objAPI.getResult();
        }else{
            return new MyExpertTopicListAppVO();
        }
    }

}
