/*
 * Decodes a JSON envelope whose result is a map from string keys to SearchChatListVO. getAPIResult
 * returns that map on a success retcode, or a new empty HashMap otherwise.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import torritec.com.easestock.VO.SearchChatListVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class SearchChatAPI {
    private int retcode;
    private String retmsg = "";
    /**
     * The map starts empty, so a reply without a result key leaves an empty map rather than null.
     */
    private Map<String, SearchChatListVO> result = new HashMap<String, SearchChatListVO>();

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

    public Map<String, SearchChatListVO> getResult() {
        return result;
    }

    public void setResult(Map<String, SearchChatListVO> result) {
        this.result = result;
    }

    public static Map<String, SearchChatListVO> getAPIResult(String jsonStr) {
        SearchChatAPI api = new SearchChatAPI();
        try {
            api = JSON.parseObject(jsonStr, SearchChatAPI.class);
        } catch (Exception e) {
        }

        // The inline null check covers fastjson returning null for empty text.
        return api != null && api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS ? api.getResult() : new HashMap<String, SearchChatListVO>();
    }
}
