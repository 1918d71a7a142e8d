/*
 * Parcelable holding only createTime, written and read as a single string so the two sides stay in
 * step.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Latest item of one message section (stock or portfolio push, weekly report); createTime is yyyyMMddHHmmss, "" when the section is empty.
 */
public class MyMessageReferenceItem implements Parcelable {
    /**
     * The initial value applies only to objects built with the no-arg constructor; one read from a
     * Parcel holds whatever string was written there, null included.
     */
    public String createTime = "";

    public MyMessageReferenceItem() {
    }

    protected MyMessageReferenceItem(Parcel in) {
        createTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createTime);
    }

    public static final Creator<MyMessageReferenceItem> CREATOR = new Creator<MyMessageReferenceItem>() {
        @Override
        public MyMessageReferenceItem createFromParcel(Parcel in) {
            return new MyMessageReferenceItem(in);
        }

        @Override
        public MyMessageReferenceItem[] newArray(int size) {
            return new MyMessageReferenceItem[size];
        }
    };
}
