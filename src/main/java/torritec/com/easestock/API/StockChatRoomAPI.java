/*
 * Parses a retcode, retmsg and result envelope whose payload is a ChatRoomVO. getAPIResult returns
 * the payload on the success code and a new ChatRoomVO otherwise.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.ChatRoomVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class StockChatRoomAPI {
    private int retcode;
    private String retmsg = "";
    /**
     * The empty default stands when the reply carries no result key.
     */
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

    public static ChatRoomVO getAPIResult(String jsonStr) {
        StockChatRoomAPI api = new StockChatRoomAPI();
        try {
            // A thrown parse error is dropped, and api then stays the instance constructed above.
            api = JSON.parseObject(jsonStr, StockChatRoomAPI.class);
        } catch (Exception e) {
        }

        // Only retcode decides which object comes back.
        return api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS ? api.getResult() : new ChatRoomVO();
    }
}
