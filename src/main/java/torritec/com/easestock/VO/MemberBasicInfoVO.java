/*
 * Holds one member's profile: a long id, mobile, nickname, introduction, two avatar urls and score
 * values. All fields have zero or empty defaults, and the getters and setters do no checks.
 */
package torritec.com.easestock.VO;

/**
 * A member's basic profile. hasSetNickname is 1 once the nickname was set.
 */
public class MemberBasicInfoVO {
    private long memberId = 0;
    private String mobile = "";
    private String nickname = "";
    /**
     * This is an int flag rather than a boolean, so it takes whatever number the data holds; it
     * defaults to 0.
     */
    private int hasSetNickname = 0;
    private String introduction = "";
    private String avatar = "";
    /**
     * avatarThumb and avatar are separate url strings; nothing here derives one from the other.
     */
    private String avatarThumb = "";
    private int score = 0;
    /**
     * scoreFlag is kept beside score as an independent int; no method here ties the two together.
     */
    private int scoreFlag = 0;

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getHasSetNickname() {
        return hasSetNickname;
    }

    public void setHasSetNickname(int hasSetNickname) {
        this.hasSetNickname = hasSetNickname;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarThumb() {
        return avatarThumb;
    }

    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScoreFlag() {
        return scoreFlag;
    }

    public void setScoreFlag(int scoreFlag) {
        this.scoreFlag = scoreFlag;
    }
}
