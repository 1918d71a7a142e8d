/*
 * Feeds Parcel data into the protected Reference constructor and creates empty Reference arrays
 * for the platform.
 */
package torritec.com.easestock.model;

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
