/*
 * Parses a monthly theme-index reply into code, message and a ThemeMonthlyIndexListVO payload.
 * getAPIResult goes one level deeper than most wrappers and returns the list held in that payload.
 * The list is returned only when the code matches the success constant.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.VO.ThemeMonthlyIndexListVO;
import torritec.com.easestock.VO.ThemeMonthlyIndexVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class ThemeMonthlyIndexAPI {
	
	private int retcode;
	private String retmsg = "";
	private ThemeMonthlyIndexListVO result = new ThemeMonthlyIndexListVO();
	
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
	public ThemeMonthlyIndexListVO getResult() {
		return result;
	}
	public void setResult(ThemeMonthlyIndexListVO result) {
		this.result = result;
	}
	
	public static List<ThemeMonthlyIndexVO> getAPIResult(String jsonStr)
	{
		ThemeMonthlyIndexAPI api = new ThemeMonthlyIndexAPI();
		try{
			// A thrown parse error is ignored, leaving the default instance, whose retcode is 0
			// and whose result is a new empty list VO.
			api = JSON.parseObject(jsonStr, ThemeMonthlyIndexAPI.class);
		}catch(Exception e){
			
		}
		// On a non-success code a new empty ArrayList is returned, so that path never gives
		// callers null.
		return (api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) ? api.getResult().getMonthlyIndexList() : new ArrayList<ThemeMonthlyIndexVO>();
	}
}
