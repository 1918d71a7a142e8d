/*
 * Carries a count and a list of ExpertInfo entries, and lets Android pass them between components
 * as a Parcel. writeToParcel writes total and then the typed list, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package torritec.com.easestock.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import torritec.com.easestock.model.IsLoginedModel;

/**
 * 描述： 专家列表数据传输对象
 */
public class ExpertBatchDto extends IsLoginedModel implements Parcelable{

    public int total;

    public List<ExpertInfo> expertList;

    public static final Creator<ExpertBatchDto> CREATOR = new Creator<ExpertBatchDto>() {
        @Override
        public ExpertBatchDto createFromParcel(Parcel source) {
            return new ExpertBatchDto(source);
        }

        @Override
        public ExpertBatchDto[] newArray(int size) {
            return new ExpertBatchDto[size];
        }
    };

    public ExpertBatchDto(){
    }

    protected ExpertBatchDto(Parcel in) {
        this.total = in.readInt();
        // Each element is rebuilt with ExpertInfo.CREATOR to match writeTypedList in
        // writeToParcel; a null list written there comes back null.
        this.expertList = in.createTypedArrayList(ExpertInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeTypedList(expertList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
