/*
 * Parses a topic-comment list reply into return code, message and a TopicCommentVOList payload.
 * getAPIResult returns that payload when the code equals the success constant, and otherwise a new
 * empty TopicCommentVOList.
 */
package torritec.com.easestock.API;

import com.alibaba.fastjson.JSON;

import torritec.com.easestock.VO.TopicCommentVOList;
import torritec.com.easestock.constants.CommonApiConstants;

public class TopicCommentListAPI {
	private int retcode;
	private String retmsg = "";
	private TopicCommentVOList result = new TopicCommentVOList();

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
	public TopicCommentVOList getResult() {
		return result;
	}
	public void setResult(TopicCommentVOList result) {
		this.result = result;
	}
	
	public static TopicCommentVOList getAPIResult(String jsonStr)
	{
		TopicCommentListAPI api = new TopicCommentListAPI();
		try{
			// If fastjson throws, the error is silently dropped and api keeps the instance created
			// just above.
			api = JSON.parseObject(jsonStr, TopicCommentListAPI.class);
		}catch(Exception e){
			
		}
		return (api.getRetcode() == CommonApiConstants.ReturnCode.SUCCESS) ? api.getResult() : new TopicCommentVOList();
	}
}
