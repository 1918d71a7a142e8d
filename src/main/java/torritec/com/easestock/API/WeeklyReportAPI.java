/*
 * Unwraps a weekly-report reply into code, message and a WeeklyReportListVO payload. getAPIResult
 * keeps a default instance unless parsing yields a non-null object. It returns the payload on the
 * success code, or a new empty WeeklyReportListVO.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.WeeklyReportListVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class WeeklyReportAPI {
	
	private int retcode;
	private String retmsg = "";
	private WeeklyReportListVO result = new WeeklyReportListVO();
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
	public WeeklyReportListVO getResult() {
		return result;
	}
	public void setResult(WeeklyReportListVO result) {
		this.result = result;
	}
	
	public static WeeklyReportListVO getAPIResult(String jsonStr)
	{
		WeeklyReportAPI api = new WeeklyReportAPI();
		try{
			WeeklyReportAPI parsed = JSON.parseObject(jsonStr, WeeklyReportAPI.class);
			// The null check keeps the default instance when the parser returns null, so
			// getRetcode below is always called on an object.
			if (parsed != null) {
				api = parsed;
			}
		}catch(Exception e){
			
		}
		return (api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) ? api.getResult() : new WeeklyReportListVO();
	}
	
}
