/*
 * Decodes a JSON reply envelope into retcode, retmsg and a ResourceInfoVO. getAPIResult returns
 * that VO when the reply reports success, and a fresh empty one otherwise.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.ResourceInfoVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class ResourceAPI {
    private int retcode;
    private String retmsg = "";
    /**
     * This starts as an empty VO, so a reply without a result key still leaves a non-null VO here.
     */
    private ResourceInfoVO result = new ResourceInfoVO();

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

    public ResourceInfoVO getResult() {
        return result;
    }

    public void setResult(ResourceInfoVO result) {
        this.result = result;
    }

    public static ResourceInfoVO getAPIResult(String jsonStr) {
        ResourceAPI api = new ResourceAPI();
        try {
            api = JSON.parseObject(jsonStr, ResourceAPI.class);
        } catch (Exception e) {
        }

        // The inline null check covers fastjson's null result for empty text.
        return api != null && api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS ? api.getResult() : new ResourceInfoVO();
    }
}
