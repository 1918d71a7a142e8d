/*
 * Holds one rule's hit result: the rule's name, summary fields and the stocks it matched, packed
 * for an Android Parcel. The scalars are written first and the stock list last. Each stock goes
 * through HitRulesStock's own writeToParcel and is rebuilt with HitRulesStock.CREATOR.
 */
package torritec.com.easestock.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HitRulesStockList implements Parcelable {


    public int total;
    public String emotion;
    public String rulesName;
    public String updateTime;
    public String introduction;

    public List<HitRulesStock> hitStockList;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeString(this.emotion);
        dest.writeString(this.rulesName);
        dest.writeString(this.updateTime);
        dest.writeString(this.introduction);
        dest.writeTypedList(this.hitStockList);
    }

    public HitRulesStockList() {
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them, so the two methods must be
     * changed together.
     */
    protected HitRulesStockList(Parcel in) {
        this.total = in.readInt();
        this.emotion = in.readString();
        this.rulesName = in.readString();
        this.updateTime = in.readString();
        this.introduction = in.readString();
        this.hitStockList = in.createTypedArrayList(HitRulesStock.CREATOR);
    }

    public static final Parcelable.Creator<HitRulesStockList> CREATOR = new Parcelable.Creator<HitRulesStockList>() {
        @Override
        public HitRulesStockList createFromParcel(Parcel source) {
            return new HitRulesStockList(source);
        }

        @Override
        public HitRulesStockList[] newArray(int size) {
            return new HitRulesStockList[size];
        }
    };
}
