/*
 * Models the return code, message and theme-info payload of a JSON reply and unwraps it.
 * getAPIResult parses the text into this class with fastjson, which fills the private fields
 * through the setters. It hands back the payload only when the code equals the shared success
 * constant, and otherwise a new empty ThemeInfoListVO.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.ThemeInfoListVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class ThemeInfoListAPI {
	
	private int retcode;
	private String retmsg = "";
	private ThemeInfoListVO result = new ThemeInfoListVO();
	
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
	public ThemeInfoListVO getResult() {
		return result;
	}
	public void setResult(ThemeInfoListVO result) {
		this.result = result;
	}
	
	public static ThemeInfoListVO getAPIResult(String jsonStr)
	{
		ThemeInfoListAPI api = new ThemeInfoListAPI();
		// A parse exception is swallowed, so api stays the default instance built above, with
		// retcode 0 and an empty result.
		try{
			api = JSON.parseObject(jsonStr, ThemeInfoListAPI.class);
		}catch(Exception e){
			
		}
		return (api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) ? api.getResult() : new ThemeInfoListVO();
	}
}
