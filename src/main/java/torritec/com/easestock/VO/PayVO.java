/*
 * Carries a default payment type and a notSupport string, and implements Android Parcelable so
 * instances can be written to and rebuilt from a Parcel.
 */
package torritec.com.easestock.VO;

import android.os.Parcel;
import android.os.Parcelable;

public class PayVO implements Parcelable{
	private int defaultType;
	private String notSupport = "";
	
	public PayVO(){
		
	}

	public int getDefaultType() {
		return defaultType;
	}

	public void setDefaultType(int defaultType) {
		this.defaultType = defaultType;
	}

	public String getNotSupport() {
		return notSupport;
	}

	public void setNotSupport(String notSupport) {
		this.notSupport = notSupport;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	
	/**
	 * Reads the fields in the same order writeToParcel writes them, the int first and then the
	 * string. Changing either order corrupts the restored object.
	 */
	protected PayVO(Parcel in) {
		defaultType = in.readInt();
		notSupport = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.defaultType);
		dest.writeString(this.notSupport);
	}
	
	/**
	 * Android uses this static CREATOR to rebuild single instances and arrays from a Parcel.
	 */
	public static final Creator<PayVO> CREATOR = new Creator<PayVO>() {
        @Override
        public PayVO createFromParcel(Parcel in) {
            return new PayVO(in);
        }

        @Override
        public PayVO[] newArray(int size) {
            return new PayVO[size];
        }
    };
	
}
