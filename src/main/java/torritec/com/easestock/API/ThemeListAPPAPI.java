/*
 * Wraps a theme-list reply as return code, message and ThemeListAPPVO payload, filled by fastjson
 * through the setters. getAPIResult parses the JSON and returns the payload on the success code,
 * or a fresh empty ThemeListAPPVO for any other code.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.ThemeListAPPVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class ThemeListAPPAPI {
	private int retcode;
	private String retmsg = "";
	private ThemeListAPPVO result = new ThemeListAPPVO();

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
	public ThemeListAPPVO getResult() {
		return result;
	}
	public void setResult(ThemeListAPPVO result) {
		this.result = result;
	}
	
	public static ThemeListAPPVO getAPIResult(String jsonStr)
	{
		ThemeListAPPAPI api = new ThemeListAPPAPI();
		// When parsing throws, the exception is dropped and the default instance created above is
		// what the code check reads.
		try{
			api = JSON.parseObject(jsonStr, ThemeListAPPAPI.class);
		}catch(Exception e){
			
		}
		return (api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) ? api.getResult() : new ThemeListAPPVO();
	}
}
