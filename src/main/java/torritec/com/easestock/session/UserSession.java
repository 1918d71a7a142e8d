/*
 * Holds the locally stored logged-in user: the inherited basic profile fields plus a password
 * token. The copy constructor pairs a UserBasicInfo profile with a token. equals and hashCode use
 * only the member id and the token, so two sessions with different nicknames but the same member
 * id and token compare equal.
 */
package torritec.com.easestock.session;

import android.annotation.SuppressLint;

import torritec.com.easestock.model.UserBasicInfo;

@SuppressLint("ParcelCreator")
public class UserSession extends UserBasicInfo {

    //用户密码的token
    private String tokenPassword;

    public UserSession() {
    }

    /**
     * Copies each profile field through the getters into the parent constructor, so basicInfo must
     * not be null.
     */
    public UserSession(UserBasicInfo basicInfo, String tokenPassword) {
        super(basicInfo.getScoreFlag(),
                basicInfo.getMobile(),
                basicInfo.getHasSetNickname(),
                basicInfo.getAvatar(),
                basicInfo.getAvatarThumb(),
                basicInfo.getScore(),
                basicInfo.getCreateTime(),
                basicInfo.getNickname(),
                basicInfo.getIntroduction(),
                basicInfo.getMemberId());
        this.tokenPassword = tokenPassword;
    }

    public String getTokenPassword() {
        return tokenPassword;
    }

    public void setTokenPassword(String tokenPassword) {
        this.tokenPassword = tokenPassword;
    }

    @Override
    public boolean equals(Object object) {
        boolean equals = false;
        if (this == object) equals = true;
        else if (object != null && getClass() == object.getClass()) {
            UserSession that = (UserSession) object;

            // memberId is compared as a primitive with !=, then the tokens are compared
            // null-safely: both null counts as equal, one null as unequal.
            if (this.memberId != that.memberId) equals = false;
            else if (tokenPassword != null) equals = tokenPassword.equals(that.tokenPassword);
            else if (that.tokenPassword != null) equals = false;
            else equals = true;
        }
        return equals;
    }

    @Override
    public int hashCode() {
        int result = tokenPassword != null ? tokenPassword.hashCode() : 0;
        // Folds the 64-bit memberId into 32 bits by XORing its high and low halves, the same mix
        // Long.hashCode uses, so the hash stays consistent with equals.
        result = 31 * result + (int) (memberId ^ (memberId >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "UserSession{" +
                "tokenPassword='" + tokenPassword + '\'' +
                "} " + super.toString();
    }
}
