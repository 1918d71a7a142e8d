/*
 * Small Parcelable carrying an expert's id, nickname and thumbnail, with value equality over all
 * three fields. writeToParcel writes a long and two strings, the protected Parcel constructor
 * reads them back in that order, and ExpertInfoCreator calls that constructor.
 */
package torritec.com.easestock.VO;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpertInfo implements Parcelable {
	public static final Creator<ExpertInfo> CREATOR = new ExpertInfoCreator();
	public long expertId;
	public String nickname;
	public String avatarThumb;

	public ExpertInfo() {
	}

	public ExpertInfo(long expertId,String nickname,String avatarThumb){
		this.expertId = expertId;
		this.nickname = nickname;
		this.avatarThumb = avatarThumb;
	}

	protected ExpertInfo(Parcel in) {
		this.expertId = in.readLong();
		this.nickname = in.readString();
		this.avatarThumb = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.expertId);
		dest.writeString(this.nickname);
		dest.writeString(this.avatarThumb);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ExpertInfo that = (ExpertInfo) o;

		if (expertId != that.expertId) return false;
		if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) return false;
		return avatarThumb != null ? avatarThumb.equals(that.avatarThumb) : that.avatarThumb == null;

	}

	@Override
	public int hashCode() {
		// Folds the 64-bit id into an int. For example, expertId 2^32+1 shifted right by 32 gives
		// 1, the XOR gives 2^32, and its low 32 bits give 0. Null strings contribute 0. The fields
		// are public and mutable, so changing one after storing the object in a hash set breaks
		// lookup.
		int result = (int) (expertId ^ (expertId >>> 32));
		result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
		result = 31 * result + (avatarThumb != null ? avatarThumb.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "ExpertInfo{" +
				"expertId=" + expertId +
				", nickname='" + nickname + '\'' +
				", avatarThumb='" + avatarThumb + '\'' +
				'}';
	}
}
