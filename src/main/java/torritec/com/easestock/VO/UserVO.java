/*
 * Holds a single user id, which is 0 until setUserID is called.
 */
package torritec.com.easestock.VO;

/**
 * The user a plain result names.
 */
public class UserVO {
    private long userID = 0;

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }
}
