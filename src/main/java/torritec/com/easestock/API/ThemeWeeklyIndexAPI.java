/*
 * Parses a weekly theme-index reply into code, message and a ThemeWeeklyIndexListVO payload.
 * getAPIResult then returns the weekly list inside that payload. The list is returned only when
 * the code equals the success constant.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.VO.ThemeWeeklyIndexListVO;
import torritec.com.easestock.VO.ThemeWeeklyIndexVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class ThemeWeeklyIndexAPI {
	
	private int retcode;
	private String retmsg = "";
	private ThemeWeeklyIndexListVO result = new ThemeWeeklyIndexListVO();
	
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
	public ThemeWeeklyIndexListVO getResult() {
		return result;
	}
	public void setResult(ThemeWeeklyIndexListVO result) {
		this.result = result;
	}
	
	public static List<ThemeWeeklyIndexVO> getAPIResult(String jsonStr)
	{
		ThemeWeeklyIndexAPI api = new ThemeWeeklyIndexAPI();
		try{
			// Exceptions from fastjson are swallowed, so the default instance with retcode 0 is
			// checked instead.
			api = JSON.parseObject(jsonStr, ThemeWeeklyIndexAPI.class);
		}catch(Exception e){
			
		}
		// Any other code yields a brand-new empty ArrayList rather than whatever list the payload
		// held.
		return (api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) ? api.getResult().getWeeklyIndexList() : new ArrayList<ThemeWeeklyIndexVO>();
	}

}
