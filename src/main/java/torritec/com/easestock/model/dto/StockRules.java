/*
 * Groups two lists, HitRulesStock items and AllHitRulesListEntity items, and moves both through an
 * Android Parcel. The lists are written and read in the same order, hitMostRulesStockList first.
 * Each rule entry carries one StockBasicInfo as a nested Parcelable.
 */
package torritec.com.easestock.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import torritec.com.easestock.model.IsLoginedModel;

public class StockRules extends IsLoginedModel implements Parcelable {

    public List<HitRulesStock> hitMostRulesStockList;
    public List<AllHitRulesListEntity> allHitRulesList;

    public StockRules() {
    }

    protected StockRules(Parcel in) {
        // The first list is rebuilt by HitRulesStock.CREATOR. Either list is read back as null if
        // it was null when written.
        hitMostRulesStockList = in.createTypedArrayList(HitRulesStock.CREATOR);
        allHitRulesList = in.createTypedArrayList(AllHitRulesListEntity.CREATOR);
    }

    public static final Creator<StockRules> CREATOR = new Creator<StockRules>() {
        @Override
        public StockRules createFromParcel(Parcel in) {
            return new StockRules(in);
        }

        @Override
        public StockRules[] newArray(int size) {
            return new StockRules[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.hitMostRulesStockList);
        dest.writeTypedList(this.allHitRulesList);
    }

    public static class AllHitRulesListEntity implements Parcelable {

        public int important;
        public String emotion;
        public StockBasicInfo mostRiseStock;
        public String rulesName;
        public int hitNum;
        public int rulesId;
        public String quoteDate;


        public AllHitRulesListEntity() {

        }

        /**
         * Reads the values in writeToParcel's order: important, emotion, mostRiseStock, rulesName,
         * hitNum, rulesId, quoteDate.
         */
        protected AllHitRulesListEntity(Parcel in) {
            important = in.readInt();
            emotion = in.readString();
            // readParcelable uses StockBasicInfo's class loader to find the class named in the
            // Parcel by writeParcelable. It returns null when mostRiseStock was written as null.
            mostRiseStock = in.readParcelable(StockBasicInfo.class.getClassLoader());
            rulesName = in.readString();
            hitNum = in.readInt();
            rulesId = in.readInt();
            quoteDate = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.important);
            dest.writeString(this.emotion);
            // Unlike writeTypedList, writeParcelable records the class name before the contents,
            // so the read side can rebuild the object without being passed a CREATOR.
            dest.writeParcelable(this.mostRiseStock, flags);
            dest.writeString(this.rulesName);
            dest.writeInt(this.hitNum);
            dest.writeInt(this.rulesId);
            dest.writeString(this.quoteDate);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AllHitRulesListEntity> CREATOR = new Creator<AllHitRulesListEntity>() {
            @Override
            public AllHitRulesListEntity createFromParcel(Parcel in) {
                return new AllHitRulesListEntity(in);
            }

            @Override
            public AllHitRulesListEntity[] newArray(int size) {
                return new AllHitRulesListEntity[size];
            }
        };
    }

}
