/*
 * Holds one named object with an id, a name and two int codes, and moves it by Parcel. Two strings
 * are written and then two ints, and the protected constructor reads them back in the same
 * sequence.
 */
package torritec.com.easestock.VO;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One stock, theme or portfolio an investment chance names. Parcelable, as InvestVO carries a typed list.
 */
public class InvestObjectVO implements Parcelable {
    private String objectId = "";
    private String objectName = "";
    /**
     * type and objectType are separate codes that both default to 0. What their values mean is
     * decided by the code that reads them.
     */
    private int type = 0;
    private int objectType = 0;

    public InvestObjectVO() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected InvestObjectVO(Parcel in) {
        objectId = in.readString();
        objectName = in.readString();
        // readInt must follow the two readString calls exactly. Swapping type and objectType here
        // or in writeToParcel would silently exchange their values.
        type = in.readInt();
        objectType = in.readInt();
    }

    public static final Creator<InvestObjectVO> CREATOR = new Creator<InvestObjectVO>() {
        @Override
        public InvestObjectVO createFromParcel(Parcel in) {
            return new InvestObjectVO(in);
        }

        @Override
        public InvestObjectVO[] newArray(int size) {
            return new InvestObjectVO[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(objectId);
        dest.writeString(objectName);
        dest.writeInt(type);
        dest.writeInt(objectType);
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }
}
