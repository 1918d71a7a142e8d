/*
 * Holds one market-overview payload and moves it through an Android Parcel so it can travel
 * between components. The payload has two fixed groups: single nested objects, which are eight
 * trade and flow counters, a linked-stock block and two IndustryEntity boards, and several typed
 * lists of index quotes, rise ranges, rule hits and four StockBasicInfo rankings. Each nested
 * class repeats the same pattern: a Parcel constructor, a matching writeToParcel and a CREATOR.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them, because
 * a Parcel carries no field names. Two of the nested classes add an isEmpty check so callers can
 * tell a blank block from real data.
 */
package torritec.com.easestock.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import torritec.com.easestock.model.IsLoginedModel;

public class MarketDto extends IsLoginedModel implements Parcelable {

    public MarketMonitorCountEntity marketMonitorCount;//首页大盘环境实体
    public HardenRelatedStockListEntity hardenRelatedStockList;//连板股涨停数量
    public IndustryEntity theme;//题材板块
    public IndustryEntity industry;//行业板块
    public List<IndexListEntity> indexList;//指数信息
    public List<RiseRange> riseRangeList;
    public List<ImportantStockRulesEntity> importantStockRules;//重点股票
    public List<StockBasicInfo> changeRiseRank; //涨速排行
    public List<StockBasicInfo> changeFallRank;//跌速排行
    public List<StockBasicInfo> amountRank;//成交额排行
    public List<StockBasicInfo> turnoverRank; //换手率

    public MarketDto() {
    }

    /**
     * Rebuilds the object from a parcel written by writeToParcel below; reachable only through
     * CREATOR, which the Parcel machinery calls by reflection.
     */
    protected MarketDto(Parcel in) {
        // Each readParcelable passes the nested class's own loader so the class name recorded in
        // the stream can be resolved; a null written on the other side comes back as null here.
        this.marketMonitorCount = in.readParcelable(MarketMonitorCountEntity.class.getClassLoader());
        this.hardenRelatedStockList = in.readParcelable(HardenRelatedStockListEntity.class.getClassLoader());
        // theme and industry share the IndustryEntity type, so swapping their order here or in
        // writeToParcel would raise no error and would silently exchange the two boards.
        this.theme = in.readParcelable(IndustryEntity.class.getClassLoader());
        this.industry = in.readParcelable(IndustryEntity.class.getClassLoader());
        // createTypedArrayList returns null when the writer stored a null list and otherwise
        // builds a fresh ArrayList through the element CREATOR, so a null list and an empty list
        // survive the round trip as different values.
        this.indexList = in.createTypedArrayList(IndexListEntity.CREATOR);
        this.riseRangeList = in.createTypedArrayList(RiseRange.CREATOR);
        this.importantStockRules = in.createTypedArrayList(ImportantStockRulesEntity.CREATOR);
        // The four ranking lists all use StockBasicInfo.CREATOR, so only their position in the
        // stream keeps changeRiseRank, changeFallRank, amountRank and turnoverRank apart.
        this.changeRiseRank = in.createTypedArrayList(StockBasicInfo.CREATOR);
        this.changeFallRank = in.createTypedArrayList(StockBasicInfo.CREATOR);
        this.amountRank = in.createTypedArrayList(StockBasicInfo.CREATOR);
        this.turnoverRank = in.createTypedArrayList(StockBasicInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the concrete class name before the fields, or a null marker,
        // which lets the reader handle any of these objects being absent.
        dest.writeParcelable(this.marketMonitorCount, flags);
        dest.writeParcelable(this.hardenRelatedStockList, flags);
        dest.writeParcelable(this.theme, flags);
        dest.writeParcelable(this.industry, flags);
        // writeTypedList writes the element count and then each element without its class name,
        // which is why the reader must name the CREATOR explicitly.
        dest.writeTypedList(this.indexList);
        dest.writeTypedList(this.riseRangeList);
        dest.writeTypedList(this.importantStockRules);
        dest.writeTypedList(this.changeRiseRank);
        dest.writeTypedList(this.changeFallRank);
        dest.writeTypedList(this.amountRank);
        dest.writeTypedList(this.turnoverRank);
    }

    @Override
    public int describeContents() {
        // Zero means none of the nested content carries file descriptors.
        return 0;
    }

    /**
     * Parcel code finds this static field by name, so it must stay public static final and be
     * called CREATOR.
     */
    public static final Parcelable.Creator<MarketDto> CREATOR = new Parcelable.Creator<MarketDto>() {
        @Override
        public MarketDto createFromParcel(Parcel source) {
            return new MarketDto(source);
        }

        @Override
        public MarketDto[] newArray(int size) {
            return new MarketDto[size];
        }
    };

    /**
     * Eight int counters for small and medium stocks; four count trades in two size classes and
     * four count inflow and outflow.
     */
    public static class MarketMonitorCountEntity implements Parcelable {
        public int smallStockTradeXLTotal;
        public int smallStockTradeLTotal;
        public int mediumStockTradeXLTotal;
        public int mediumStockTradeLTotal;
        public int smallStockInFlowTotal;
        public int smallStockOutFlowTotal;
        public int mediumStockInFlowTotal;
        public int mediumStockOutFlowTotal;

        public MarketMonitorCountEntity() {
        }

        /**
         * Reads the eight ints in declaration order, which must match writeToParcel one to one.
         */
        protected MarketMonitorCountEntity(Parcel in) {
            this.smallStockTradeXLTotal = in.readInt();
            this.smallStockTradeLTotal = in.readInt();
            this.mediumStockTradeXLTotal = in.readInt();
            this.mediumStockTradeLTotal = in.readInt();
            this.smallStockInFlowTotal = in.readInt();
            this.smallStockOutFlowTotal = in.readInt();
            this.mediumStockInFlowTotal = in.readInt();
            this.mediumStockOutFlowTotal = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.smallStockTradeXLTotal);
            dest.writeInt(this.smallStockTradeLTotal);
            dest.writeInt(this.mediumStockTradeXLTotal);
            dest.writeInt(this.mediumStockTradeLTotal);
            dest.writeInt(this.smallStockInFlowTotal);
            dest.writeInt(this.smallStockOutFlowTotal);
            dest.writeInt(this.mediumStockInFlowTotal);
            dest.writeInt(this.mediumStockOutFlowTotal);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<MarketMonitorCountEntity> CREATOR = new Parcelable.Creator<MarketMonitorCountEntity>() {
            @Override
            public MarketMonitorCountEntity createFromParcel(Parcel source) {
                return new MarketMonitorCountEntity(source);
            }

            @Override
            public MarketMonitorCountEntity[] newArray(int size) {
                return new MarketMonitorCountEntity[size];
            }
        };


        /**
         * Returns true only when all eight counters are zero; for example, a block whose only
         * non-zero value is mediumStockOutFlowTotal = 1 returns false.
         */
        public boolean isEmpty() {
            return smallStockTradeXLTotal == 0 &&
                    smallStockTradeLTotal == 0 &&
                    mediumStockTradeXLTotal == 0 &&
                    mediumStockTradeLTotal == 0 &&
                    smallStockInFlowTotal == 0 &&
                    smallStockOutFlowTotal == 0 &&
                    mediumStockInFlowTotal == 0 &&
                    mediumStockOutFlowTotal == 0;
        }
    }

    /**
     * One board summary made of a rise count, a drop count and a list of items read with
     * ItemRiseListEntity.CREATOR.
     */
    public static class IndustryEntity implements Parcelable {
        public int riseCount;
        public int dropCount;
        public List<ItemRiseListEntity> itemRiseList;

        public IndustryEntity() {
        }

        /**
         * The two counts come before the list in the stream, so the order in writeToParcel must
         * stay the same.
         */
        protected IndustryEntity(Parcel in) {
            this.riseCount = in.readInt();
            this.dropCount = in.readInt();
            this.itemRiseList = in.createTypedArrayList(ItemRiseListEntity.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.riseCount);
            dest.writeInt(this.dropCount);
            dest.writeTypedList(this.itemRiseList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<IndustryEntity> CREATOR = new Parcelable.Creator<IndustryEntity>() {
            @Override
            public IndustryEntity createFromParcel(Parcel source) {
                return new IndustryEntity(source);
            }

            @Override
            public IndustryEntity[] newArray(int size) {
                return new IndustryEntity[size];
            }
        };

        /**
         * Looks only at the list reference: it returns true when itemRiseList is null, and a
         * non-null list with zero items counts as not empty whatever riseCount and dropCount hold.
         */
        public boolean isEmpty() {
            return itemRiseList == null;
        }

    }

    /**
     * Quote row for one index; amount and volume are longs, while prices, range and the date stay
     * as strings, and suspensionInd and isDelist are ints.
     */
    public static class IndexListEntity implements Parcelable {
        public long amount;
        public String closeYesterday;
        public String range;
        public long volume;
        public String current;
        public String high;
        public String entityNodeId;
        public String stockName;
        public String low;
        public String rangeAmount;
        public int suspensionInd;
        public String stockId;
        public int isDelist;
        public String close;
        public String quoteDate;
        public String open;

        public IndexListEntity() {
        }

        /**
         * Types alternate between long, String and int in this sequence, so reading any field with
         * the wrong method or in the wrong slot shifts every field after it.
         */
        protected IndexListEntity(Parcel in) {
            this.amount = in.readLong();
            this.closeYesterday = in.readString();
            this.range = in.readString();
            this.volume = in.readLong();
            this.current = in.readString();
            this.high = in.readString();
            this.entityNodeId = in.readString();
            this.stockName = in.readString();
            this.low = in.readString();
            this.rangeAmount = in.readString();
            this.suspensionInd = in.readInt();
            this.stockId = in.readString();
            this.isDelist = in.readInt();
            this.close = in.readString();
            this.quoteDate = in.readString();
            this.open = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.amount);
            dest.writeString(this.closeYesterday);
            dest.writeString(this.range);
            dest.writeLong(this.volume);
            dest.writeString(this.current);
            dest.writeString(this.high);
            dest.writeString(this.entityNodeId);
            dest.writeString(this.stockName);
            dest.writeString(this.low);
            dest.writeString(this.rangeAmount);
            dest.writeInt(this.suspensionInd);
            dest.writeString(this.stockId);
            dest.writeInt(this.isDelist);
            dest.writeString(this.close);
            dest.writeString(this.quoteDate);
            dest.writeString(this.open);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<IndexListEntity> CREATOR = new Parcelable.Creator<IndexListEntity>() {
            @Override
            public IndexListEntity createFromParcel(Parcel source) {
                return new IndexListEntity(source);
            }

            @Override
            public IndexListEntity[] newArray(int size) {
                return new IndexListEntity[size];
            }
        };
    }

    /**
     * One rule result, holding its id, name, hit count, date, two status values and a single
     * StockBasicInfo for mostRiseStock.
     */
    public static class ImportantStockRulesEntity implements Parcelable {
        public int important;
        public String emotion;
        public StockBasicInfo mostRiseStock;
        public String rulesName;
        public int hitNum;
        public int rulesId;
        public String quoteDate;

        public ImportantStockRulesEntity() {
        }

        protected ImportantStockRulesEntity(Parcel in) {
            this.important = in.readInt();
            this.emotion = in.readString();
            // mostRiseStock is stored with writeParcelable, so it may be null and is read back
            // with the StockBasicInfo class loader.
            this.mostRiseStock = in.readParcelable(StockBasicInfo.class.getClassLoader());
            this.rulesName = in.readString();
            this.hitNum = in.readInt();
            this.rulesId = in.readInt();
            this.quoteDate = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.important);
            dest.writeString(this.emotion);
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

        public static final Parcelable.Creator<ImportantStockRulesEntity> CREATOR = new Parcelable.Creator<ImportantStockRulesEntity>() {
            @Override
            public ImportantStockRulesEntity createFromParcel(Parcel source) {
                return new ImportantStockRulesEntity(source);
            }

            @Override
            public ImportantStockRulesEntity[] newArray(int size) {
                return new ImportantStockRulesEntity[size];
            }
        };
    }



}
