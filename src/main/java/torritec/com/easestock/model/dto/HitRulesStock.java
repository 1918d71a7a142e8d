/*
 * Carries one stock matched by hit rules, with quote fields and the rules it hit, and lets
 * instances sort and travel through an Android Parcel. compareTo orders stocks by the numeric
 * range string, largest first, and getRise prefers range over the private rise field.
 * writeToParcel and the Parcel constructor share a field sequence that differs from declaration
 * order, and the nested rules go through HitRulesEntity.CREATOR.
 */
package torritec.com.easestock.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import torritec.com.easestock.utils.StringUtil;

public class HitRulesStock implements Parcelable,Comparable<HitRulesStock> {

    /**
     * Starts at "0" so compareTo can parse it even when no range is ever set.
     */
    public String range = "0";
    public String path;
    public String emotion;
    public String entityNodeId;
    public String stockName;
    public int hitNum;
    public String clusterName;
    public String stockId;
    private String rise;
    public String close;
    public String quoteDate;
    public boolean expanded;
    public List<HitRulesEntity> hitRules;


    /**
     * Sorts descending by range: for this "1.5" and another "3.2", Double.compare(3.2, 1.5)
     * returns 1, so the 3.2 stock sorts first. If either range is empty the strings are compared
     * instead, which puts an empty range before numbers. Any other non-numeric text makes
     * parseDouble throw NumberFormatException.
     */
    @Override
    public int compareTo(HitRulesStock another) {

        if("".equals(range) || "".equals(another.range)) {
            return this.range.compareTo(another.range);
        }

        return Double.compare(Double.parseDouble(another.range), Double.parseDouble(this.range));
    }

    /**
     * One rule a stock hit, parceled as its name and then its id.
     */
    public static class HitRulesEntity implements Parcelable {

        public String rulesName;
        public int rulesId;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.rulesName);
            dest.writeInt(this.rulesId);
        }

        public HitRulesEntity() {
        }

        protected HitRulesEntity(Parcel in) {
            this.rulesName = in.readString();
            this.rulesId = in.readInt();
        }

        public static final Creator<HitRulesEntity> CREATOR = new Creator<HitRulesEntity>() {
            @Override
            public HitRulesEntity createFromParcel(Parcel source) {
                return new HitRulesEntity(source);
            }

            @Override
            public HitRulesEntity[] newArray(int size) {
                return new HitRulesEntity[size];
            }
        };
    }

    public HitRulesStock() {

    }

    /**
     * Mirrors writeToParcel step by step: rise comes before range, and expanded is a byte where
     * nonzero means true. Changing one side alone misaligns every later field.
     */
    protected HitRulesStock(Parcel in) {
        this.path = in.readString();
        this.emotion = in.readString();
        this.entityNodeId = in.readString();
        this.stockName = in.readString();
        this.hitNum = in.readInt();
        this.clusterName = in.readString();
        this.stockId = in.readString();
        this.rise = in.readString();
        this.range = in.readString();
        this.close = in.readString();
        this.quoteDate = in.readString();
        this.expanded = in.readByte() != 0;
        this.hitRules = in.createTypedArrayList(HitRulesEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeString(this.emotion);
        dest.writeString(this.entityNodeId);
        dest.writeString(this.stockName);
        dest.writeInt(this.hitNum);
        dest.writeString(this.clusterName);
        dest.writeString(this.stockId);
        dest.writeString(this.rise);
        dest.writeString(this.range);
        dest.writeString(this.close);
        dest.writeString(this.quoteDate);
        dest.writeByte(this.expanded ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.hitRules);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HitRulesStock> CREATOR = new Creator<HitRulesStock>() {
        @Override
        public HitRulesStock createFromParcel(Parcel source) {
            return new HitRulesStock(source);
        }

        @Override
        public HitRulesStock[] newArray(int size) {
            return new HitRulesStock[size];
        }
    };

    public String getRise() {
        // 如果range字段字符串不为空，则用range字段；否则用rise字段
        return StringUtil.isEmptyString(range) ? rise : range;
    }

    /**
     * Changes only rise, so getRise still returns range while range is non-empty.
     */
    public void setRise(String rise) {
        this.rise = rise;
    }
}
