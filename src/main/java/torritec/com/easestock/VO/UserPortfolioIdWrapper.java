/*
 * Wraps a single public, mutable combinationId, with a toString() that prints it in a readable
 * form.
 */
package torritec.com.easestock.VO;

public class UserPortfolioIdWrapper {
	
	public long combinationId;
	
	public UserPortfolioIdWrapper() { }
	
	public UserPortfolioIdWrapper(long combinationId) {
		this.combinationId = combinationId;
	}
	
	@Override
	public String toString() {
		return "UserPortfolioIdWrapper{combinationId=" + combinationId + "}";
	}

}
