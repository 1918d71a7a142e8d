/*
 * Turns a JSON reply of retcode, retmsg and result into this bean. getAPIResult then hands back
 * the ReviewListVO only for a success retcode, and an empty ReviewListVO otherwise.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.ReviewListVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class ReviewListAPI {
    private int retcode;
    private String retmsg = "";
    private ReviewListVO result = new ReviewListVO();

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

    public ReviewListVO getResult() {
        return result;
    }

    public void setResult(ReviewListVO result) {
        this.result = result;
    }

    public static ReviewListVO getAPIResult(String jsonStr) {
        ReviewListAPI api = new ReviewListAPI();
        try {
            api = JSON.parseObject(jsonStr, ReviewListAPI.class);
            // The null swap sits inside the try. If parsing throws instead, api still holds the
            // blank instance made before it.
            if (api == null) api = new ReviewListAPI();
        } catch (Exception e) {
        }

        // retmsg is not consulted, and only retcode picks the branch.
        return api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS ? api.getResult() : new ReviewListVO();
    }
}
