/*
 * Envelope for a tip reply: getAPIResult parses JSON into code, message and a TipVO payload. It
 * returns that payload on the success code, or else a new empty TipVO.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.TipVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class TipAPI {
	
	private int retcode;
	private String retmsg = "";
	private TipVO result = new TipVO();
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
	public TipVO getResult() {
		return result;
	}
	public void setResult(TipVO result) {
		this.result = result;
	}
	
	public static TipVO getAPIResult(String jsonStr)
	{
		TipAPI api = new TipAPI();
		try{
			// Any exception here is discarded and the default instance, with retcode 0, is used
			// for the check.
			api = JSON.parseObject(jsonStr, TipAPI.class);
		}catch(Exception e){
			
		}
		return (api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) ? api.getResult() : new TipVO();
	}
	
}
