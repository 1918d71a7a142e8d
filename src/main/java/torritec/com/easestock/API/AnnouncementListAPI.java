/*
 * Gives fastjson a reply of retcode, retmsg and result to fill through the setters from an
 * announcement-list reply. getAPIResult parses the string and returns only the result, so retmsg
 * never reaches the caller.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.AnnouncementListVO;
import torritec.com.easestock.constants.CommonApiConstants;

/**
 * Reply of a chat room's announcement list.
 */
public class AnnouncementListAPI {
    private int retcode;
    private String retmsg = "";
    /**
     * Starts filled, so a reply without a result key still has one. A JSON null can replace it
     * through setResult, which is why getAPIResult checks for null.
     */
    private AnnouncementListVO result = new AnnouncementListVO();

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

    public AnnouncementListVO getResult() {
        return result;
    }

    public void setResult(AnnouncementListVO result) {
        this.result = result;
    }

    /**
     * A reply that does not parse, or has a nonzero retcode, gives an empty AnnouncementListVO.
     */
    public static AnnouncementListVO getAPIResult(String jsonStr) {
        AnnouncementListAPI api = null;
        try {
            // Parse errors are swallowed, which leaves api null.
            api = JSON.parseObject(jsonStr, AnnouncementListAPI.class);
        } catch (Exception e) {
        }
        return api != null && api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS && api.getResult() != null ? api.getResult() : new AnnouncementListVO();
    }
}
