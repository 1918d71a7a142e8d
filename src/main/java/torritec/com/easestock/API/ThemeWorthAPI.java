/*
 * Holds the code, message and ThemeWorthVO payload of a theme-worth reply. getAPIResult fills an
 * instance from JSON with fastjson and returns the payload on the success code, or a fresh empty
 * ThemeWorthVO otherwise.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.ThemeWorthVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class ThemeWorthAPI {
	
	private int retcode;
	private String retmsg = "";
	private ThemeWorthVO result = new ThemeWorthVO();
	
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
	public ThemeWorthVO getResult() {
		return result;
	}
	public void setResult(ThemeWorthVO result) {
		this.result = result;
	}
	
	public static ThemeWorthVO getAPIResult(String jsonStr)
	{
		ThemeWorthAPI api = new ThemeWorthAPI();
		try{
			// A parse failure leaves api as the default instance above, because the exception is
			// caught and dropped.
			api = JSON.parseObject(jsonStr, ThemeWorthAPI.class);
		}catch(Exception e){
			
		}
		return (api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) ? api.getResult() : new ThemeWorthVO();
	}
}
