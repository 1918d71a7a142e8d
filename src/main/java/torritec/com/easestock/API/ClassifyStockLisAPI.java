/*
 * Holds retcode, retmsg and result for the classified-stock reply, filled by fastjson through the
 * setters. getAPIResult parses a string and returns the ClassifyStockAPPVO alone.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.ClassifyStockAPPVO;
import torritec.com.easestock.constants.CommonApiConstants;

/**
 * Reply of a theme's classified stock lists.
 */
public class ClassifyStockLisAPI {
    private int retcode;
    private String retmsg = "";
    /**
     * Starts as a new object, so the field is non-null when the reply lacks a result, though
     * setResult can still store null.
     */
    private ClassifyStockAPPVO result = new ClassifyStockAPPVO();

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

    public ClassifyStockAPPVO getResult() {
        return result;
    }

    public void setResult(ClassifyStockAPPVO result) {
        this.result = result;
    }

    /**
     * A reply that does not parse, or has a nonzero retcode, gives an empty ClassifyStockAPPVO.
     */
    public static ClassifyStockAPPVO getAPIResult(String jsonStr) {
        ClassifyStockLisAPI api = null;
        try {
            api = JSON.parseObject(jsonStr, ClassifyStockLisAPI.class);
        } catch (Exception e) {
        }
        // Every failed check gives a new empty object, so a failed call and an empty reply look
        // alike.
        return api != null && api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS && api.getResult() != null ? api.getResult() : new ClassifyStockAPPVO();
    }
}
