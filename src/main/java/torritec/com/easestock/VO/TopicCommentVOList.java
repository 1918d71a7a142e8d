package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of comments plus the member and expert maps inherited from MemberMapAndExpertMapResult.
 * The list starts empty.
 */
public class TopicCommentVOList extends MemberMapAndExpertMapResult{
	
	private List<TopicCommentVO> commentList = new ArrayList<>();

	public List<TopicCommentVO> getCommentList() {
		return commentList;
	}

	public void setCommentList(List<TopicCommentVO> commentList) {
		this.commentList = commentList;
	}
}
