/*
 * Holds the action part of a push message (name, value, type, style and id) and passes it through
 * a Parcel in that field order. The Parcel constructor must read the fields back in the same
 * order.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PushAction implements Parcelable {

        public String name = "";

        public String value = "";

        public int type = 0;

        public int style = 0;

        /**
         * id is the only long and must stay paired with writeLong and readLong. Every field starts
         * as an empty string or zero, so a new PushAction has no null fields.
         */
        public long id = 0;

    protected PushAction(Parcel in) {
        name = in.readString();
        value = in.readString();
        type = in.readInt();
        style = in.readInt();
        id = in.readLong();
    }

    public PushAction() {
    }

    public static final Creator<PushAction> CREATOR = new Creator<PushAction>() {
        @Override
        public PushAction createFromParcel(Parcel in) {
            return new PushAction(in);
        }

        @Override
        public PushAction[] newArray(int size) {
            return new PushAction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeInt(type);
        dest.writeInt(style);
        dest.writeLong(id);
    }
}
