/*
 * Parses a topic-list reply into return code, message and a TopicListAppVO payload. getAPIResult
 * returns that payload on the success code and a fresh empty VO otherwise. Unlike its sibling
 * wrappers, it logs parse failures through a static logger.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.VO.TopicListAppVO;
import torritec.com.easestock.constants.CommonApiConstants;

public class TopicListAPI {

	/**
	 * Shared by all calls; used only to record exceptions thrown while parsing.
	 */
	private static final Logger LOGGER = LoggerFactory.f();

	private int retcode;
	private String retmsg = "";
	private TopicListAppVO result = new TopicListAppVO();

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
	public TopicListAppVO getResult() {
		return result;
	}
	public void setResult(TopicListAppVO result) {
		this.result = result;
	}

	public static TopicListAppVO getAPIResult(String jsonStr)
	{
		TopicListAPI api = new TopicListAPI();
		try{
			api = JSON.parseObject(jsonStr, TopicListAPI.class);
		}catch(Exception e){
			// The exception is logged but not rethrown, so the method still returns a value below.
			LOGGER.e(e);
		}
		// The null test covers fastjson returning null instead of throwing, for example on empty
		// input; either way an empty TopicListAppVO comes back.
		return (api != null && api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) ? api.getResult() : new TopicListAppVO();
	}
}
