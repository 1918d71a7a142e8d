/*
 * Gives fastjson a retcode, retmsg and result object for a topic-list reply, and getAPIResult
 * reduces a reply string to the TopicListVO alone. Callers see neither retmsg nor null.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.TopicListVO;
import torritec.com.easestock.constants.CommonApiConstants;

/**
 * Reply of an expert's topics.
 */
public class ExpertTopicListAPI {
    private int retcode;
    private String retmsg = "";
    /**
     * Non-null from the start, so a reply without a result still yields an object.
     */
    private TopicListVO result = new TopicListVO();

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

    public TopicListVO getResult() {
        return result;
    }

    public void setResult(TopicListVO result) {
        this.result = result;
    }

    /**
     * A reply that does not parse, or has a nonzero retcode, gives an empty TopicListVO.
     */
    public static TopicListVO getAPIResult(String jsonStr) {
        ExpertTopicListAPI api = null;
        try {
            // Parse errors are swallowed, and api stays null.
            api = JSON.parseObject(jsonStr, ExpertTopicListAPI.class);
        } catch (Exception e) {
        }
        // A null result also falls back, each time to a new object.
        return api != null && api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS && api.getResult() != null ? api.getResult() : new TopicListVO();
    }
}
