/*
 * Parses the owner chat room list response into an OwnerChatroomListVO; getAPIResult returns the
 * VO for the success retcode and null for anything else.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.OwnerChatroomListVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class OwnerChatroomListAPI {
    private int retcode;
    private String retmsg = "";
    private OwnerChatroomListVO result = new OwnerChatroomListVO();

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
    public OwnerChatroomListVO getResult() {
        return result;
    }
    public void setResult(OwnerChatroomListVO result) {
        this.result = result;
    }
    public static OwnerChatroomListVO getAPIResult(String apiJSON) {
        OwnerChatroomListAPI objAPI = new OwnerChatroomListAPI();
        try {
            objAPI = JSON.parseObject(apiJSON,OwnerChatroomListAPI.class);
        } catch (Exception e) {
        }

        if ( objAPI != null && objAPI.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) {
            return objAPI.getResult();
        }else{
            // Here null, not an empty VO, signals failure, covering both a null parse and every
            // non-success retcode, so callers must check before using the value.
            return null;
        }
    }
}
