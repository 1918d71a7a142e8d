/*
 * Carries a total count plus a list of MemberInfo entries through a Parcel; total is stored on its
 * own and is not derived from the list size.
 */
package torritec.com.easestock.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import torritec.com.easestock.model.IsLoginedModel;

public class MemberBatchDto extends IsLoginedModel implements Parcelable {

    public int total;
    public List<MemberInfo> memberList;

    public MemberBatchDto() {
    }

    /**
     * The int comes before the list in the stream; a list written as null is read back as null,
     * not as an empty list.
     */
    protected MemberBatchDto(Parcel in) {
        this.total = in.readInt();
        this.memberList = in.createTypedArrayList(MemberInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeTypedList(this.memberList);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<MemberBatchDto> CREATOR = new Creator<MemberBatchDto>() {
        @Override
        public MemberBatchDto createFromParcel(Parcel source) {
            return new MemberBatchDto(source);
        }

        @Override
        public MemberBatchDto[] newArray(int size) {
            return new MemberBatchDto[size];
        }
    };
}
