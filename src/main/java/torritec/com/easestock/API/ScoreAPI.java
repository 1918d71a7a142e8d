/*
 * Wraps a retcode, retmsg and result JSON envelope. getAPIResult parses it with fastjson and
 * returns the ScoreVO only on the success retcode.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.ScoreVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class ScoreAPI {
    private int retcode;
    private String retmsg = "";
    private ScoreVO result = new ScoreVO();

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

    public ScoreVO getResult() {
        return result;
    }

    public void setResult(ScoreVO result) {
        this.result = result;
    }

    public static ScoreVO getAPIResult(String jsonStr) {
        ScoreAPI api = new ScoreAPI();
        try {
            api = JSON.parseObject(jsonStr, ScoreAPI.class);
        } catch (Exception e) {
        }
        // A null from fastjson, as for empty input, is replaced here, so the retcode comparison
        // below always runs on an object.
        if (api == null) {
            api = new ScoreAPI();
        }

        // A failure gives a new empty ScoreVO.
        return api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS ? api.getResult() : new ScoreVO();
    }
}
