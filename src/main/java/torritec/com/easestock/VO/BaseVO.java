/*
 * Holds a reward score object that starts as a new ScoreVO, so getRewardScore returns non-null
 * unless null is set.
 */
package torritec.com.easestock.VO;

public class BaseVO {
	
	private ScoreVO rewardScore = new ScoreVO();

	public ScoreVO getRewardScore() {
		return rewardScore;
	}

	public void setRewardScore(ScoreVO rewardScore) {
		this.rewardScore = rewardScore;
	}
	

}
