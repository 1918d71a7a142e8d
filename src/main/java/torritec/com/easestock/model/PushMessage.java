/*
 * Pairs an alert string with a nested PushAction and parcels them. The alert goes first, then the
 * action as a nested Parcelable.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PushMessage implements Parcelable {

    public String alert = "";

    public PushAction action = new PushAction();

    protected PushMessage(Parcel in) {
        alert = in.readString();
        // readParcelable needs PushAction's class loader to find its CREATOR. If a null action was
        // written, action is null here despite the default.
        action = in.readParcelable(PushAction.class.getClassLoader());
    }

    public PushMessage() {
    }

    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {
        @Override
        public PushMessage createFromParcel(Parcel in) {
            return new PushMessage(in);
        }

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(alert);
        dest.writeParcelable(action,flags);
    }
}
