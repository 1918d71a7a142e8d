/*
 * Unwraps a topic-detail reply: getAPIResult parses the JSON into code, message and a
 * TopicDetailVO payload. It returns the payload on the success code, or a fresh empty
 * TopicDetailVO otherwise.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.TopicDetailVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class TopicDetailAPI {
	private int retcode;
	private String retmsg = "";
	private TopicDetailVO result = new TopicDetailVO();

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
	public TopicDetailVO getResult() {
		return result;
	}
	public void setResult(TopicDetailVO result) {
		this.result = result;
	}
	
	public static TopicDetailVO getAPIResult(String jsonStr)
	{
		TopicDetailAPI api = new TopicDetailAPI();
		try{
			TopicDetailAPI parsed = JSON.parseObject(jsonStr, TopicDetailAPI.class);
			// Only a non-null parse result replaces the default, so the code check below always
			// has an object even when fastjson returns null for empty input.
			if (parsed != null) api = parsed;
		}catch(Exception e){
			
		}
		return (api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) ? api.getResult() : new TopicDetailVO();
	}
}
