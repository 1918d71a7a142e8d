/*
 * Carries one calendar event and its nested event payload between Android components by flattening
 * them into a Parcel and rebuilding them from it. CalendarEventInfo writes its own scalar fields
 * and hands its EventJsonBean to writeParcelable. That bean in turn writes the nested
 * ReferenceBean, ExtraBean and PayInfoBean the same way, plus a typed list of
 * CalendarEventStockEntityInfo and a list of strings. Each class reads its values back in a
 * protected Parcel constructor, reached through a separate package-private creator held in its
 * CREATOR field. Reading is purely positional, so every constructor must consume exactly the types
 * and order its writeToParcel produced.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * writeToParcel writes only the fields declared in this class, so any state held by IsLoginedModel
 * is not carried through the parcel by this class.
 */
public class CalendarEventInfo extends IsLoginedModel implements Parcelable {

    public int calendarEventId;
    /**
     * Stored as a long and moved with writeLong/readLong, unlike the int expertId inside
     * EventJsonBean; changing either type means changing both its write call and its read call.
     */
    public long expertId;
    public int moduleType;
    public String updateTime;
    public String endDateTime;
    public String reportDateTime;
    public String title;
    public String eventTag;
    public String createTime;
    /**
     * May be null: writeParcelable records a null marker in that case, and readParcelable then
     * returns null.
     */
    public EventJsonBean eventJson;
    public String beginDateTime;
    public int moduleId;
    public int status;
    public int memberId;

    public CalendarEventInfo() {
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format. The Parcel constructor below reads in exactly
        // this sequence, so adding, removing or retyping a field means editing both places in
        // step, or every later value is read from the wrong position.
        dest.writeInt(this.calendarEventId);
        dest.writeLong(this.expertId);
        dest.writeInt(this.moduleType);
        dest.writeString(this.updateTime);
        dest.writeString(this.endDateTime);
        dest.writeString(this.reportDateTime);
        dest.writeString(this.title);
        dest.writeString(this.eventTag);
        dest.writeString(this.createTime);
        // Passing flags on lets the nested bean write with the same flags as this object.
        dest.writeParcelable(this.eventJson, flags);
        dest.writeString(this.beginDateTime);
        dest.writeInt(this.moduleId);
        dest.writeInt(this.status);
        dest.writeInt(this.memberId);
    }

    /**
     * Reached only through CREATOR. Each read mirrors one write above; for example, the fourth
     * value is read as a String because the fourth write is the String updateTime.
     */
    protected CalendarEventInfo(Parcel in) {
        this.calendarEventId = in.readInt();
        this.expertId = in.readLong();
        this.moduleType = in.readInt();
        this.updateTime = in.readString();
        this.endDateTime = in.readString();
        this.reportDateTime = in.readString();
        this.title = in.readString();
        this.eventTag = in.readString();
        this.createTime = in.readString();
        // The EventJsonBean class loader resolves the class name that writeParcelable stored ahead
        // of the nested data.
        this.eventJson = in.readParcelable(EventJsonBean.class.getClassLoader());
        this.beginDateTime = in.readString();
        this.moduleId = in.readInt();
        this.status = in.readInt();
        this.memberId = in.readInt();
    }

    /**
     * Android looks up this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<CalendarEventInfo> CREATOR = new CalendarEventInfoCreator();

    /**
     * Follows the same write-then-read-in-order contract as the outer class, and nests three
     * further parcelable beans, a stock list and a string list.
     */
    public static class EventJsonBean implements Parcelable {

        public String highestRange;
        public String expires;
        public int isPush;
        public int expertId;
        public int liveroomId;
        public int uploadId;
        public String recommendTitle;
        public int referenceType;
        public int recommend;
        public String recommendDesc;
        public String title;
        public int type;
        public String content;
        public ReferenceBean reference;
        public int visitFlag;
        public int partake;
        public String topicDateTime;
        public int price;
        public ExtraBean extra;
        public int limit;
        public int investId;
        public int channelId;
        public int memberId;
        public String brief;
        public int combinationId;
        public int authorType;
        public String updateTime;
        public int textColor;
        public String picture;
        public String url;
        public long topicId;
        public String createTime;
        public int investmentId;
        public String limitedTitle;
        public int supportMemberId;
        public int visit;
        public int textStyle;
        public int projectId;
        public PayInfoBean payInfo;
        public int status;
        public List<CalendarEventStockEntityInfo> investStockList;
        public List<String> linkList;

        public EventJsonBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order differs from the declaration order above: investStockList goes right
         * after price and before extra, and linkList comes last. The constructor follows this
         * written order, not the declarations.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.highestRange);
            dest.writeString(this.expires);
            dest.writeInt(this.isPush);
            dest.writeInt(this.expertId);
            dest.writeInt(this.liveroomId);
            dest.writeInt(this.uploadId);
            dest.writeString(this.recommendTitle);
            dest.writeInt(this.referenceType);
            dest.writeInt(this.recommend);
            dest.writeString(this.recommendDesc);
            dest.writeString(this.title);
            dest.writeInt(this.type);
            dest.writeString(this.content);
            dest.writeParcelable(this.reference, flags);
            dest.writeInt(this.visitFlag);
            dest.writeInt(this.partake);
            dest.writeString(this.topicDateTime);
            dest.writeInt(this.price);
            // writeTypedList stores the element count followed by each element's own writeToParcel
            // output; a null list is stored as a count of -1 and comes back as null.
            dest.writeTypedList(this.investStockList);
            dest.writeParcelable(this.extra, flags);
            dest.writeInt(this.limit);
            dest.writeInt(this.investId);
            dest.writeInt(this.channelId);
            dest.writeInt(this.memberId);
            dest.writeString(this.brief);
            dest.writeInt(this.combinationId);
            dest.writeInt(this.authorType);
            dest.writeString(this.updateTime);
            dest.writeInt(this.textColor);
            dest.writeString(this.picture);
            dest.writeString(this.url);
            dest.writeLong(this.topicId);
            dest.writeString(this.createTime);
            dest.writeInt(this.investmentId);
            dest.writeString(this.limitedTitle);
            dest.writeInt(this.supportMemberId);
            dest.writeInt(this.visit);
            dest.writeInt(this.textStyle);
            dest.writeInt(this.projectId);
            dest.writeParcelable(this.payInfo, flags);
            dest.writeInt(this.status);
            // writeStringList records the size and then each string; createStringArrayList at the
            // end of the constructor rebuilds a new ArrayList from them.
            dest.writeStringList(this.linkList);
        }

        /**
         * Must read in the same order as writeToParcel above. For example, counting highestRange
         * as the first value, the typed stock list is the nineteenth, straight after the int
         * price.
         */
        protected EventJsonBean(Parcel in) {
            this.highestRange = in.readString();
            this.expires = in.readString();
            this.isPush = in.readInt();
            this.expertId = in.readInt();
            this.liveroomId = in.readInt();
            this.uploadId = in.readInt();
            this.recommendTitle = in.readString();
            this.referenceType = in.readInt();
            this.recommend = in.readInt();
            this.recommendDesc = in.readString();
            this.title = in.readString();
            this.type = in.readInt();
            this.content = in.readString();
            this.reference = in.readParcelable(ReferenceBean.class.getClassLoader());
            this.visitFlag = in.readInt();
            this.partake = in.readInt();
            this.topicDateTime = in.readString();
            this.price = in.readInt();
            // Each element is rebuilt with the stock entity's CREATOR; the result is a fresh
            // ArrayList, or null if a null list was written.
            this.investStockList = in.createTypedArrayList(CalendarEventStockEntityInfo.CREATOR);
            this.extra = in.readParcelable(ExtraBean.class.getClassLoader());
            this.limit = in.readInt();
            this.investId = in.readInt();
            this.channelId = in.readInt();
            this.memberId = in.readInt();
            this.brief = in.readString();
            this.combinationId = in.readInt();
            this.authorType = in.readInt();
            this.updateTime = in.readString();
            this.textColor = in.readInt();
            this.picture = in.readString();
            this.url = in.readString();
            this.topicId = in.readLong();
            this.createTime = in.readString();
            this.investmentId = in.readInt();
            this.limitedTitle = in.readString();
            this.supportMemberId = in.readInt();
            this.visit = in.readInt();
            this.textStyle = in.readInt();
            this.projectId = in.readInt();
            this.payInfo = in.readParcelable(PayInfoBean.class.getClassLoader());
            this.status = in.readInt();
            this.linkList = in.createStringArrayList();
        }

        public static final Creator<EventJsonBean> CREATOR = new EventJsonBeanCreator();

        /**
         * Has no fields, so its writeToParcel writes nothing and its Parcel constructor reads
         * nothing. When it is nested through writeParcelable, the stream holds only the class-name
         * or null marker that writeParcelable itself writes.
         */
        public static class ReferenceBean implements Parcelable {

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }

            public ReferenceBean() {
            }

            protected ReferenceBean(Parcel in) {
            }

            public static final Creator<ReferenceBean> CREATOR = new ReferenceBeanCreator();
        }

        /**
         * Three ints, written and read in the order isPush, articleId, supportMemberId.
         */
        public static class ExtraBean implements Parcelable {

            public int isPush;
            public int articleId;
            public int supportMemberId;

            public ExtraBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.isPush);
                dest.writeInt(this.articleId);
                dest.writeInt(this.supportMemberId);
            }

            protected ExtraBean(Parcel in) {
                this.isPush = in.readInt();
                this.articleId = in.readInt();
                this.supportMemberId = in.readInt();
            }

            public static final Creator<ExtraBean> CREATOR = new ExtraBeanCreator();
        }

        /**
         * Parcelled as a String followed by an int; a null notSupport is carried through by
         * writeString and readString.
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

            public static final Creator<PayInfoBean> CREATOR = new PayInfoBeanCreator();
        }
    }
}
