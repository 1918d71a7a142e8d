/*
 * Rebuilds IndexBriefVO objects from a Parcel through its Parcel constructor, and allocates typed
 * arrays of them for the CREATOR field.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

final  class IndexBriefVOCreator implements Parcelable.Creator<IndexBriefVO> {
    @Override
    public IndexBriefVO[] newArray(int size) {
        return new IndexBriefVO[size];
    }

    @Override
    public IndexBriefVO createFromParcel(Parcel source) {
        return new IndexBriefVO(source);
    }
}
