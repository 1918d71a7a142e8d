/*
 * Describes one entry in a combination list: identifiers, index and income-range strings, counters
 * and flags, plus two nested Parcelable beans, one for the recommended stock and one for a page
 * flag. All fields are public, and unset ones keep Java defaults (null or 0). The class makes a
 * round trip through a Parcel by writing and reading all 46 fields in one fixed sequence.
 * writeToParcel and the Parcel constructor must therefore list the fields in the same order, and
 * with the same primitive type for each.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @file CombinationItemInfo.java
 * <pre>
 * 说明： 组合列表每个组合的基本数据
 *  
 * </pre>
 */
public class CombinationItemInfo implements Parcelable {
    public int transferFlag;
    public String expires;
    public long expertId;
    public String lastMonthIndex;
    public String todayIndex;
    public String holdingRate;
    public int recommend;
    public String title;
    /**
     * This nested bean is parcelled with writeParcelable, so a null value comes back as null after
     * the round trip.
     */
    public RecommendedStockBean recommendedStock;
    public int visitFlag;
    public int partake;
    public int price;
    public ExtraBean extra;
    public int limit;
    public String tag;
    public String moneyRate;
    public String lastWeekIndex;
    public String lastTwentyDayIndex;
    /**
     * srcHoldingRate is the only double in this class and goes through writeDouble/readDouble,
     * while holdingRate next to it is a string.
     */
    public double srcHoldingRate;
    public String disclaimer;
    public String transferDateTime;
    public int transferHistoryId;
    /**
     * chatroomId is an int, while expertId, memberId and combinationId are longs. Each read must
     * use the matching readInt or readLong, or every later field shifts.
     */
    public int chatroomId;
    public long memberId;
    public String brief;
    public String monthlyIncomeRange;
    public int isFollowing;
    public long combinationId;
    public String weeklyIncomeRange;
    public int authorType;
    public String updateTime;
    public String lastTwentyDayIncomeRange;
    public String fromBeginIncomeRange;
    public int isOfficial;
    public String beginDate;
    public String createTime;
    public String indexDate;
    public String lastFiveDayIndex;
    public String transferReason;
    public String detail;
    public String yesterdayIndex;
    public String lastFiveDayIncomeRange;
    public int visit;
    public int followSum;
    public int status;
    public String dailyIncomeRange;

    public CombinationItemInfo() {
    }

    /**
     * Parcel data carries no field names, so these reads must follow writeToParcel line for line.
     * A swapped or skipped line misaligns every read after it. For example, reading price before
     * partake would silently swap those two ints.
     */
    protected CombinationItemInfo(Parcel in) {
        transferFlag = in.readInt();
        expires = in.readString();
        expertId = in.readLong();
        lastMonthIndex = in.readString();
        todayIndex = in.readString();
        holdingRate = in.readString();
        recommend = in.readInt();
        title = in.readString();
        // The class loader lets the Parcel find RecommendedStockBean.CREATOR for the nested
        // object.
        recommendedStock = in.readParcelable(RecommendedStockBean.class.getClassLoader());
        visitFlag = in.readInt();
        partake = in.readInt();
        price = in.readInt();
        extra = in.readParcelable(ExtraBean.class.getClassLoader());
        limit = in.readInt();
        tag = in.readString();
        moneyRate = in.readString();
        lastWeekIndex = in.readString();
        lastTwentyDayIndex = in.readString();
        srcHoldingRate = in.readDouble();
        disclaimer = in.readString();
        transferDateTime = in.readString();
        transferHistoryId = in.readInt();
        chatroomId = in.readInt();
        memberId = in.readLong();
        brief = in.readString();
        monthlyIncomeRange = in.readString();
        isFollowing = in.readInt();
        combinationId = in.readLong();
        weeklyIncomeRange = in.readString();
        authorType = in.readInt();
        updateTime = in.readString();
        lastTwentyDayIncomeRange = in.readString();
        fromBeginIncomeRange = in.readString();
        isOfficial = in.readInt();
        beginDate = in.readString();
        createTime = in.readString();
        indexDate = in.readString();
        lastFiveDayIndex = in.readString();
        transferReason = in.readString();
        detail = in.readString();
        yesterdayIndex = in.readString();
        lastFiveDayIncomeRange = in.readString();
        visit = in.readInt();
        followSum = in.readInt();
        status = in.readInt();
        dailyIncomeRange = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the sequence the Parcel constructor reads them. Adding a field means
     * adding a write here and a read there at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(transferFlag);
        dest.writeString(expires);
        dest.writeLong(expertId);
        dest.writeString(lastMonthIndex);
        dest.writeString(todayIndex);
        dest.writeString(holdingRate);
        dest.writeInt(recommend);
        dest.writeString(title);
        dest.writeParcelable(recommendedStock, flags);
        dest.writeInt(visitFlag);
        dest.writeInt(partake);
        dest.writeInt(price);
        dest.writeParcelable(extra, flags);
        dest.writeInt(limit);
        dest.writeString(tag);
        dest.writeString(moneyRate);
        dest.writeString(lastWeekIndex);
        dest.writeString(lastTwentyDayIndex);
        dest.writeDouble(srcHoldingRate);
        dest.writeString(disclaimer);
        dest.writeString(transferDateTime);
        dest.writeInt(transferHistoryId);
        dest.writeInt(chatroomId);
        dest.writeLong(memberId);
        dest.writeString(brief);
        dest.writeString(monthlyIncomeRange);
        dest.writeInt(isFollowing);
        dest.writeLong(combinationId);
        dest.writeString(weeklyIncomeRange);
        dest.writeInt(authorType);
        dest.writeString(updateTime);
        dest.writeString(lastTwentyDayIncomeRange);
        dest.writeString(fromBeginIncomeRange);
        dest.writeInt(isOfficial);
        dest.writeString(beginDate);
        dest.writeString(createTime);
        dest.writeString(indexDate);
        dest.writeString(lastFiveDayIndex);
        dest.writeString(transferReason);
        dest.writeString(detail);
        dest.writeString(yesterdayIndex);
        dest.writeString(lastFiveDayIncomeRange);
        dest.writeInt(visit);
        dest.writeInt(followSum);
        dest.writeInt(status);
        dest.writeString(dailyIncomeRange);
    }

    /**
     * Snapshot of the recommended stock attached to an entry. name defaults to an empty string,
     * while the other strings start as null. The six fields are parcelled in the order they are
     * declared.
     */
    public static class RecommendedStockBean implements Parcelable {
        public String current;
        public String proportion;
        /**
         * suspensionInd is the bean's only long, parcelled with writeLong/readLong between
         * proportion and stockId.
         */
        public long suspensionInd;
        public String stockId;
        public String name = "";
        public String range;

        public RecommendedStockBean() {
        }

        /**
         * The read replaces the empty-string default of name, so a name written as null reads back
         * as null.
         */
        protected RecommendedStockBean(Parcel in) {
            current = in.readString();
            proportion = in.readString();
            suspensionInd = in.readLong();
            stockId = in.readString();
            name = in.readString();
            range = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(current);
            dest.writeString(proportion);
            dest.writeLong(suspensionInd);
            dest.writeString(stockId);
            dest.writeString(name);
            dest.writeString(range);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RecommendedStockBean> CREATOR = new Creator<RecommendedStockBean>() {
            @Override
            public RecommendedStockBean createFromParcel(Parcel in) {
                return new RecommendedStockBean(in);
            }

            @Override
            public RecommendedStockBean[] newArray(int size) {
                return new RecommendedStockBean[size];
            }
        };
    }

    /**
     * Holds a single int, mainPage, which is parcelled as one writeInt/readInt pair.
     */
    public static class ExtraBean implements Parcelable {
        public int mainPage;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mainPage);
        }

        public ExtraBean() {
        }

        protected ExtraBean(Parcel in) {
            mainPage = in.readInt();
        }

        public static final Creator<ExtraBean> CREATOR = new Creator<ExtraBean>() {
            @Override
            public ExtraBean createFromParcel(Parcel in) {
                return new ExtraBean(in);
            }

            @Override
            public ExtraBean[] newArray(int size) {
                return new ExtraBean[size];
            }
        };
    }

    /**
     * readParcelable and createTypedArrayList use this hook to rebuild entries, for example when
     * CombinationInfo reads its combinationList.
     */
    public static final Creator<CombinationItemInfo> CREATOR = new Creator<CombinationItemInfo>() {
        @Override
        public CombinationItemInfo createFromParcel(Parcel in) {
            return new CombinationItemInfo(in);
        }

        @Override
        public CombinationItemInfo[] newArray(int size) {
            return new CombinationItemInfo[size];
        }
    };
}
