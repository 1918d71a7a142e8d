/*
 * Holds a username, a password token and an expiry value as plain fields with getters and setters;
 * nothing here checks or compares the expiry.
 */
package torritec.com.easestock.VO;

public class UserSession {

	private String mUsername;
	private String mPasswordToken;
	private long mExpired;

	public UserSession() {

	}

	/**
	 * Stores the three values as given, without null checks.
	 */
	public UserSession(String username, String passwordToken, long expired) {

		this.mUsername = username;
		this.mPasswordToken = passwordToken;
		this.mExpired = expired;
	}

	public String getUsername() {
		return mUsername;
	}

	public void setUsername(String username) {
		this.mUsername = username;
	}

	public String getPasswordToken() {
		return mPasswordToken;
	}

	public void setPasswordToken(String passwordToken) {
		this.mPasswordToken = passwordToken;
	}

	public long getExpired() {
		return mExpired;
	}

	public void setExpired(long expired) {
		this.mExpired = expired;
	}
}
