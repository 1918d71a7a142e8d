/*
 * Plain holder for one vote: its title, the voted object's id, a haveVote flag and the options. It
 * does not implement Parcelable.
 */
package torritec.com.easestock.model;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.VO.VoteVO;

public class VoteInfoVO {
    private String title;
    private long voteObjectId;
    private int haveVote;
    private List<VoteVO> voteOptions;


    public VoteInfoVO() {
        // The title starts as the string "0", not empty, and the option list starts empty.
        // getVoteOptions returns null only if setVoteOptions was given null.
        title = "0";
        voteOptions = new ArrayList<VoteVO>();
    }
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
