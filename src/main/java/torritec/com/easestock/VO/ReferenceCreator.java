/*
 * Rebuilds Reference objects through Reference's protected Parcel constructor and makes Reference
 * arrays of the requested size.
 */
package torritec.com.easestock.VO;

import android.os.Parcel;
import android.os.Parcelable;

final class ReferenceCreator implements Parcelable.Creator<Reference> {

    @Override
    public Reference createFromParcel(Parcel source) {
        return new Reference(source);
    }

    @Override
    public Reference[] newArray(int size) {
        return new Reference[size];
    }
}
