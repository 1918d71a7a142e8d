/*
 * One rule hit for a stock: its importance level, emotion code, rule name and id, and a dated
 * report title, passed through a Parcel field by field.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StockHitRulesItem implements Parcelable {
    /**
     * The default of 0 lies outside the 1–5 scale, so it marks an item whose level was never set.
     */
    public int important = 0;// 重要程度1:普通;2:次重要;3:重要,影响短期走势;4:非常重要，影响中长期走势;5.战略方向
    /**
     * 情绪,影响走势,正负面因子
     * 1:利多; 2:利空; 3:中性
     */
    public String emotion = "";
    public String rulesName = "";// 规则名称
    /**
     * Held as a long and parceled with writeLong, so both sides must use the 8-byte long calls.
     */
    public long rulesId = 0;// 规则名称id
    public String quoteDate = "";// 发研报日期
    public String introduction = "";// 研报名称

    public StockHitRulesItem() {
    }

    /**
     * Reads int, string, string, long, string, string, the same sequence writeToParcel writes. An
     * unset emotion travels as the empty string.
     */
    protected StockHitRulesItem(Parcel in) {
        important = in.readInt();
        emotion = in.readString();
        rulesName = in.readString();
        rulesId = in.readLong();
        quoteDate = in.readString();
        introduction = in.readString();
    }

    public static final Creator<StockHitRulesItem> CREATOR = new Creator<StockHitRulesItem>() {
        @Override
        public StockHitRulesItem createFromParcel(Parcel in) {
            return new StockHitRulesItem(in);
        }

        @Override
        public StockHitRulesItem[] newArray(int size) {
            return new StockHitRulesItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(important);
        dest.writeString(emotion);
        dest.writeString(rulesName);
        dest.writeLong(rulesId);
        dest.writeString(quoteDate);
        dest.writeString(introduction);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
