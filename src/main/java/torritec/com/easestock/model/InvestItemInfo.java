/*
 * Models one investment item: many scalar fields, nested ExtraBean and PayInfoBean objects, a list
 * of InvestStockListBean stock entries and a list of tag strings. Each nested class is Parcelable
 * with its own creator, so the outer object writes them as nested Parcelables or typed lists
 * rather than field by field. The Parcel constructor and writeToParcel walk the 29 fields in one
 * fixed order and must change together. Fields have no initial values, so objects, lists and
 * strings stay null until assigned.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InvestItemInfo implements Parcelable {

    public String highestRange;
    public String expires;
    /**
     * The only long field, read and written with readLong and writeLong unlike the int fields
     * around it.
     */
    public long expertId;
    public String recommendTitle;
    public int recommend;
    public String title;
    public int visitFlag;
    public int partake;
    public int price;
    /**
     * May be null: writeParcelable accepts null and readParcelable then returns null, so an item
     * without extra survives a round trip.
     */
    public ExtraBean extra;
    public int limit;
    public int investId;
    public int voteSum;
    public int investChanceId;
    public int memberId;
    public String brief;
    public int authorType;
    public String updateTime;
    public int topicId;
    public String createTime;
    public String limitedTitle;
    public int haveVote;
    public int supportMemberId;
    public int visit;
    public int commentSum;
    public PayInfoBean payInfo;
    public int status;
    /**
     * writeTypedList writes a length and then each element; a null list is written as -1 and comes
     * back null from createTypedArrayList.
     */
    public List<InvestStockListBean> investStockList;
    /**
     * Written with writeStringList and rebuilt with createStringArrayList, so after unparceling it
     * is an ArrayList.
     */
    public List<String> tagList;


    /**
     * Wraps a single organizationId that is parcelled as one int.
     */
    public static class ExtraBean implements Parcelable {
        public int organizationId;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.organizationId);
        }

        public ExtraBean() {
        }

        protected ExtraBean(Parcel in) {
            this.organizationId = in.readInt();
        }

        /**
         * Points to a separate creator class in the same package, which calls the protected
         * ExtraBean(Parcel) constructor.
         */
        public static final Parcelable.Creator<ExtraBean> CREATOR = new InvestItemInfoExtraBeanCreator();
    }

    /**
     * Payment settings: the string notSupport and the int defaultType, written and read in that
     * order.
     */
    public static class PayInfoBean implements Parcelable {
        public String notSupport;
        public int defaultType;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.notSupport);
            dest.writeInt(this.defaultType);
        }

        public PayInfoBean() {
        }

        protected PayInfoBean(Parcel in) {
            this.notSupport = in.readString();
            this.defaultType = in.readInt();
        }

        public static final Parcelable.Creator<PayInfoBean> CREATOR = new InvestItemInfoPayInfoBeanCreator();
    }

    /**
     * One stock inside an investment item. Its fields match InvestStockListItem, but it writes
     * highestRange first while InvestStockListItem writes it near the end, so parcels of the two
     * classes cannot be swapped.
     */
    public static class InvestStockListBean implements Parcelable {

        public String highestRange;
        public String symbol;
        public String range;
        public String originPrice;
        public int type;
        public String highest;
        public String price;
        public int suspensionInd;
        public int investId;
        public String objectName;
        public int isDelist;
        public String objectId;
        public String open;
        public String quoteDate;
        public int status;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.highestRange);
            dest.writeString(this.symbol);
            dest.writeString(this.range);
            dest.writeString(this.originPrice);
            dest.writeInt(this.type);
            dest.writeString(this.highest);
            dest.writeString(this.price);
            dest.writeInt(this.suspensionInd);
            dest.writeInt(this.investId);
            dest.writeString(this.objectName);
            dest.writeInt(this.isDelist);
            dest.writeString(this.objectId);
            dest.writeString(this.open);
            dest.writeString(this.quoteDate);
            dest.writeInt(this.status);
        }

        public InvestStockListBean() {
        }

        /**
         * Reads the fifteen fields in the order writeToParcel writes them, from highestRange
         * through status.
         */
        protected InvestStockListBean(Parcel in) {
            this.highestRange = in.readString();
            this.symbol = in.readString();
            this.range = in.readString();
            this.originPrice = in.readString();
            this.type = in.readInt();
            this.highest = in.readString();
            this.price = in.readString();
            this.suspensionInd = in.readInt();
            this.investId = in.readInt();
            this.objectName = in.readString();
            this.isDelist = in.readInt();
            this.objectId = in.readString();
            this.open = in.readString();
            this.quoteDate = in.readString();
            this.status = in.readInt();
        }

        public static final Parcelable.Creator<InvestStockListBean> CREATOR = new InvestItemInfoInvestStockListBeanCreator();
    }

    public InvestItemInfo() {
    }

    /**
     * Mirrors writeToParcel line for line; the nested objects need the ExtraBean and PayInfoBean
     * class loaders, and the stock list is rebuilt through InvestStockListBean.CREATOR.
     */
    protected InvestItemInfo(Parcel in) {
        this.highestRange = in.readString();
        this.expires = in.readString();
        this.expertId = in.readLong();
        this.recommendTitle = in.readString();
        this.recommend = in.readInt();
        this.title = in.readString();
        this.visitFlag = in.readInt();
        this.partake = in.readInt();
        this.price = in.readInt();
        this.extra = in.readParcelable(ExtraBean.class.getClassLoader());
        this.limit = in.readInt();
        this.investId = in.readInt();
        this.voteSum = in.readInt();
        this.investChanceId = in.readInt();
        this.memberId = in.readInt();
        this.brief = in.readString();
        this.authorType = in.readInt();
        this.updateTime = in.readString();
        this.topicId = in.readInt();
        this.createTime = in.readString();
        this.limitedTitle = in.readString();
        this.haveVote = in.readInt();
        this.supportMemberId = in.readInt();
        this.visit = in.readInt();
        this.commentSum = in.readInt();
        this.payInfo = in.readParcelable(PayInfoBean.class.getClassLoader());
        this.status = in.readInt();
        this.investStockList = in.createTypedArrayList(InvestStockListBean.CREATOR);
        this.tagList = in.createStringArrayList();
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them, and passes flags on to the
     * nested ExtraBean and PayInfoBean writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.highestRange);
        dest.writeString(this.expires);
        dest.writeLong(this.expertId);
        dest.writeString(this.recommendTitle);
        dest.writeInt(this.recommend);
        dest.writeString(this.title);
        dest.writeInt(this.visitFlag);
        dest.writeInt(this.partake);
        dest.writeInt(this.price);
        dest.writeParcelable(this.extra, flags);
        dest.writeInt(this.limit);
        dest.writeInt(this.investId);
        dest.writeInt(this.voteSum);
        dest.writeInt(this.investChanceId);
        dest.writeInt(this.memberId);
        dest.writeString(this.brief);
        dest.writeInt(this.authorType);
        dest.writeString(this.updateTime);
        dest.writeInt(this.topicId);
        dest.writeString(this.createTime);
        dest.writeString(this.limitedTitle);
        dest.writeInt(this.haveVote);
        dest.writeInt(this.supportMemberId);
        dest.writeInt(this.visit);
        dest.writeInt(this.commentSum);
        dest.writeParcelable(this.payInfo, flags);
        dest.writeInt(this.status);
        dest.writeTypedList(this.investStockList);
        dest.writeStringList(this.tagList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by its exact name when unparceling, so it must stay public static
     * final; InvestItemInfoCreator delegates to the protected constructor.
     */
    public static final Parcelable.Creator<InvestItemInfo> CREATOR = new InvestItemInfoCreator();

}
