/*
 * Holds a login state: a level, a boolean login flag and a member id, with set defaults.
 */
package torritec.com.easestock.VO;

public class MemberIsLoginedVO {
	/**
	 * Starts at -1, so an instance that was never filled can be told apart from level 0.
	 */
	private int level = -1;// 登录后的用户类型
	private boolean isLogined = false;
	private long memberId =0;
	
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	
	/**
	 * Named getIsLogined rather than isLogined, so tools that rely on naming conventions see the
	 * property as "isLogined".
	 */
	public boolean getIsLogined() {
		return isLogined;
	}
	public void setIsLogined(boolean isLogined) {
		this.isLogined = isLogined;
	}
	public long getMemberId() {
		return memberId;
	}
	public void setMemberId(long memberId) {
		this.memberId = memberId;
	}
}
