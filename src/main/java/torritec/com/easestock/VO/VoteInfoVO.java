/*
 * Holds one vote: its title, the id of the voted object, whether the user has voted, and the list
 * of VoteVO options.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class VoteInfoVO {

	/**
	 * Defaults to the text "0", not an empty string, when no title is set.
	 */
	private String title="0";
    private long voteObjectId;
    private int haveVote;//0-未投票,1-已投票
    /**
     * Starts as an empty list, so getVoteOptions() returns a list before any setter call; the
     * setter replaces the list without copying it.
     */
    private List<VoteVO> voteOptions=new ArrayList<VoteVO>();
    
		public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

		public long getVoteObjectId() {
		return voteObjectId;
	}

	public void setVoteObjectId(long voteObjectId) {
		this.voteObjectId = voteObjectId;
	}

	public int getHaveVote() {
		return haveVote;
	}

	public void setHaveVote(int haveVote) {
		this.haveVote = haveVote;
	}

	public List<VoteVO> getVoteOptions() {
		return voteOptions;
	}

	public void setVoteOptions(List<VoteVO> voteOptions) {
		this.voteOptions = voteOptions;
	}

	    
}
