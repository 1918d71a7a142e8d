/*
 * Turns a chat-room reply into its ChatRoomVO. Fastjson fills the retcode, retmsg and result
 * fields, then getAPIResult keeps only the result, so the caller gets no error text and no null.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.ChatRoomVO;
import torritec.com.easestock.constants.CommonApiConstants;

/**
 * Reply of a chat room's info.
 */
public class ChatRoomAPI {
    private int retcode;
    private String retmsg = "";
    private ChatRoomVO result = new ChatRoomVO();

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

    public ChatRoomVO getResult() {
        return result;
    }

    public void setResult(ChatRoomVO result) {
        this.result = result;
    }

    /**
     * A reply that does not parse, or has a nonzero retcode, gives an empty ChatRoomVO.
     */
    public static ChatRoomVO getAPIResult(String jsonStr) {
        ChatRoomAPI api = null;
        try {
            // Any exception from parsing is swallowed, which leaves api null.
            api = JSON.parseObject(jsonStr, ChatRoomAPI.class);
        } catch (Exception e) {
        }
        // A null result, such as one set from a JSON null, also falls back to a new object.
        return api != null && api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS && api.getResult() != null ? api.getResult() : new ChatRoomVO();
    }
}
