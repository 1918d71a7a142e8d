/*
 * Binds a JSON envelope of retcode, retmsg and result to this bean with fastjson. getAPIResult
 * keeps a ServiceAgreementVO only from a successful reply and substitutes an empty one otherwise.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.ServiceAgreementVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class ServiceAgreementAPI {
    private int retcode;
    private String retmsg = "";
    /**
     * This defaults to an empty VO, which is what a parsed envelope without a result key returns
     * on success.
     */
    private ServiceAgreementVO result = new ServiceAgreementVO();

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

    public ServiceAgreementVO getResult() {
        return result;
    }

    public void setResult(ServiceAgreementVO result) {
        this.result = result;
    }

    public static ServiceAgreementVO getAPIResult(String jsonStr) {
        ServiceAgreementAPI api = new ServiceAgreementAPI();
        try {
            api = JSON.parseObject(jsonStr, ServiceAgreementAPI.class);
        } catch (Exception e) {
        }

        // retmsg plays no part in the choice.
        return api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS ? api.getResult() : new ServiceAgreementVO();
    }
}
