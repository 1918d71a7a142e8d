/*
 * Bundles a PushAction with two type codes, a pull time string, a long interval, an operation id,
 * a title and content, and parcels them. The PushAction goes first through writeParcelable,
 * followed by the scalar and string fields. The constructor restores them in that exact order.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GetTipInfo  implements Parcelable{

    public PushAction pusherItem = new PushAction();
    public int tipType = 0;
    public int controllerType = 0;
    public String currentPullTime = "";
    public long interval = 0;
    /**
     * operationId has no initializer, so unlike the other strings it is null on a no-arg instance.
     * writeString and readString carry that null through unchanged.
     */
    public String operationId;
    public String title = "";
    public String content = "";

    protected GetTipInfo(Parcel in) {
        pusherItem = in.readParcelable(PushAction.class.getClassLoader());
        tipType = in.readInt();
        controllerType = in.readInt();
        currentPullTime = in.readString();
        interval = in.readLong();
        operationId = in.readString();
        title = in.readString();
        content = in.readString();
    }

    public static final Creator<GetTipInfo> CREATOR = new Creator<GetTipInfo>() {
        @Override
        public GetTipInfo createFromParcel(Parcel in) {
            return new GetTipInfo(in);
        }

        @Override
        public GetTipInfo[] newArray(int size) {
            return new GetTipInfo[size];
        }
    };

    public GetTipInfo() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(pusherItem, flags);
        dest.writeInt(tipType);
        dest.writeInt(controllerType);
        dest.writeString(currentPullTime);
        dest.writeLong(interval);
        dest.writeString(operationId);
        dest.writeString(title);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
