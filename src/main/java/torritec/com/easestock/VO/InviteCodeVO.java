/*
 * Holds an invite code with its share address, invite count, reward score and a task record list;
 * all of them start non-empty, so reading them never meets null.
 */
package torritec.com.easestock.VO;

public class InviteCodeVO
{
    private int inviteCount = 0;
    private String shareUrl = "";
    private String inviteCode = "";
    /**
     * Package-private and created eagerly, so getRewardScore returns an object even when no value
     * was set.
     */
    ScoreVO rewardScore = new ScoreVO();
    /**
     * Same default as rewardScore: an empty TaskRecordListVO until setTaskRecordInfo replaces it.
     */
    TaskRecordListVO taskRecordInfo = new TaskRecordListVO();

    public int getInviteCount() {
        return inviteCount;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public ScoreVO getRewardScore() {
        return rewardScore;
    }

    public void setRewardScore(ScoreVO rewardScore) {
        this.rewardScore = rewardScore;
    }

    public TaskRecordListVO getTaskRecordInfo() {
        return taskRecordInfo;
    }

    public void setTaskRecordInfo(TaskRecordListVO taskRecordInfo) {
        this.taskRecordInfo = taskRecordInfo;
    }
}
