/*
 * Carries three integer settings, isPush, textStyle and textColor, and parcels them as three ints
 * in that order. The fields have no initializers, so a no-arg instance holds 0 for each until the
 * Parcel constructor overwrites them in the order they were written.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpressNewsTopicExtraInfo implements Parcelable{
    public int isPush;
    public int textStyle;
    public int textColor;

    public ExpressNewsTopicExtraInfo() {

    }

    protected ExpressNewsTopicExtraInfo(Parcel in) {
        isPush = in.readInt();
        textStyle = in.readInt();
        textColor = in.readInt();
    }

    public static final Creator<ExpressNewsTopicExtraInfo> CREATOR = new Creator<ExpressNewsTopicExtraInfo>() {
        @Override
        public ExpressNewsTopicExtraInfo createFromParcel(Parcel in) {
            return new ExpressNewsTopicExtraInfo(in);
        }

        @Override
        public ExpressNewsTopicExtraInfo[] newArray(int size) {
            return new ExpressNewsTopicExtraInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags) {
        dest.writeInt(isPush);
        dest.writeInt(textStyle);
        dest.writeInt(textColor);
    }
}
