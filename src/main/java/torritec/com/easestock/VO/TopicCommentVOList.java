/*
 * Holds a list of topic comments along with the member and expert lookup maps it inherits. The two
 * map setters assign the inherited fields and return this, typed as this class, so calls can be
 * chained.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TopicCommentVOList extends MemberMapAndExpertMapResult{
	
	private List<TopicCommentVO> commentList = new ArrayList<>();

	public List<TopicCommentVO> getCommentList() {
		return commentList;
	}

	public void setCommentList(List<TopicCommentVO> commentList) {
		this.commentList = commentList;
	}

	public TopicCommentVOList setMemberInfoMap(Map<Long, MemberInfo> memberInfoMap) {
		this.memberInfoMap = memberInfoMap;
		return this;
	}

	public TopicCommentVOList setExpertInfoMap(Map<Long, ExpertInfo> expertInfoMap) {
		this.expertInfoMap = expertInfoMap;
		return this;
	}
}
