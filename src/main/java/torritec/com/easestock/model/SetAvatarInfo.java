/*
 * Carries a pair of photo URL strings, normal and thumbnail, across a Parcel. The constructor
 * reads them in the order writeToParcel writes them.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SetAvatarInfo implements Parcelable {
	public String normalPhotoURL = "";
	public String thumbPhotoURL = "";

	public SetAvatarInfo() {
	}

	protected SetAvatarInfo(Parcel in) {
		// Both fields are strings, so swapping these two reads would silently exchange the normal
		// and thumbnail URLs.
		normalPhotoURL = in.readString();
		thumbPhotoURL = in.readString();
	}

	public static final Creator<SetAvatarInfo> CREATOR = new Creator<SetAvatarInfo>() {
		@Override
		public SetAvatarInfo createFromParcel(Parcel in) {
			return new SetAvatarInfo(in);
		}

		@Override
		public SetAvatarInfo[] newArray(int size) {
			return new SetAvatarInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(normalPhotoURL);
		dest.writeString(thumbPhotoURL);
	}
}
