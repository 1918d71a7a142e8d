/*
 * Holds a member's profile data: mobile, nickname, introduction, avatar addresses and score
 * values. Objects are built empty and filled through setters, or built in one step by from().
 * from() copies a MemberBasicInfoVO and turns its numeric nickname flag into a boolean. Each
 * avatar and thumbnail has both a URL field and a local field, and the full constructor seeds both
 * with the same URL.
 */
package torritec.com.easestock.VO;

public class UserBasicInfo {

	/**
	 * Public and without a getter or setter, unlike the other fields, so callers read and write it
	 * directly.
	 */
	public long memberId;
	private String mMobile;
	private String mNickname;
	private String mAvatarUrl;
	private String mAvatarLocal;
	private String mAvatarThumbUrl;
	private String mAvatarThumbLocal;
	private String mIntroduction;

	private boolean mNicknameModified;

	private long mScore = 0;
	private int mScoreFlag = 0;


	public UserBasicInfo() {

	}

	/**
	 * Each local avatar field starts equal to its URL and can later be changed through its own
	 * setter without touching the URL.
	 */
	public UserBasicInfo(long memberId, String mobile, String nickname, boolean isNicknameModified, String introduction,
						 String avatarUrl, String avatarThumbUrl, long score, int scoreFlag) {

		this.memberId = memberId;
		this.mMobile = mobile;
		this.mNickname = nickname;
		this.mNicknameModified = isNicknameModified;
		this.mIntroduction = introduction;
		this.mAvatarUrl = avatarUrl;
		this.mAvatarLocal = avatarUrl;
		this.mAvatarThumbUrl = avatarThumbUrl;
		this.mAvatarThumbLocal = avatarThumbUrl;
		mScore = score;
		mScoreFlag = scoreFlag;
	}

	public String getMobile() {
		return mMobile;
	}

	public void setMobile(String mobile) {
		this.mMobile = mobile;
	}

	public String getNickname() {
		return mNickname;
	}

	public void setNickname(String nickname) {
		this.mNickname = nickname;
	}

	public boolean isNicknameModified() {
		return mNicknameModified;
	}

	public void setNicknameModified(boolean isModified) {
		this.mNicknameModified = isModified;
	}

	public String getIntroduction() {
		return mIntroduction;
	}

	public void setIntroduction(String introduction) {
		this.mIntroduction = introduction;
	}

	public String getAvatarUrl() {
		return mAvatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.mAvatarUrl = avatarUrl;
	}

	public String getAvatarThumbUrl() {
		return mAvatarThumbUrl;
	}

	public void setAvatarThumbUrl(String avatarThumbUrl) {
		this.mAvatarThumbUrl = avatarThumbUrl;
	}

	public String getAvatarLocal() {
		return mAvatarLocal;
	}

	public void setAvatarLocal(String avatarLocal) {
		this.mAvatarLocal = avatarLocal;
	}

	public String getAvatarThumbLocal() {
		return mAvatarThumbLocal;
	}

	public void setAvatarThumbLocal(String avatarThumbLocal) {
		this.mAvatarThumbLocal = avatarThumbLocal;
	}

	public long getScore() {
		return mScore;
	}

	public void setScore(long mScore) {
		this.mScore = mScore;
	}

	public int getmScoreFlag() {
		return mScoreFlag;
	}

	public void setmScoreFlag(int mScoreFlag) {
		this.mScoreFlag = mScoreFlag;
	}

	/**
	 * Only a hasSetNickname value of exactly 1 gives true; 0, 2 or any other value gives false. A
	 * null info throws NullPointerException at the first getter call.
	 */
	public static UserBasicInfo from(final MemberBasicInfoVO info) {
		return new UserBasicInfo(info.getMemberId(), info.getMobile(), info.getNickname(),
				info.getHasSetNickname() == 1 ? true : false, info.getIntroduction(), info.getAvatar(),
				info.getAvatarThumb(), info.getScore(), info.getScoreFlag());
	}
}
