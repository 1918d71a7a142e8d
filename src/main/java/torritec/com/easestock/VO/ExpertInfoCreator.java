/*
 * Creator that Android uses to rebuild ExpertInfo objects from a parcel and to allocate arrays of
 * them.
 */
package torritec.com.easestock.VO;

import android.os.Parcel;
import android.os.Parcelable;

final class ExpertInfoCreator implements Parcelable.Creator<ExpertInfo> {
	@Override
	public ExpertInfo createFromParcel(Parcel source) {
		return new ExpertInfo(source);
	}

	@Override
	public ExpertInfo[] newArray(int size) {
		return new ExpertInfo[size];
	}
}
