/*
 * Holds one topic entry with its reference, extra flags, payment info, link strings and two stock
 * lists, and carries it through Android Parcels. writeToParcel and the Parcel constructor walk the
 * same fields in the same order at matching widths. The nested ExtraBean and PayInfoBean follow
 * the same pairing through their own CREATORs. A field changed on one side without the other
 * misreads every field after it.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike TopicDetailInfo this class has no parent type, and it adds fields such as recommendTitle,
 * recommendDesc, commentSum, highestRange and objectType to the parcel.
 */
public class TopicItemInfo implements Parcelable {

    public String expires;
    public int isPush;
    public long expertId;
    public int liveroomId;
    public int uploadId;
    public String recommendTitle;
    public int referenceType;
    public int recommend;
    public String recommendDesc;
    public String title;
    public int type;
    public String content;
    public TopicReferenceSubItem reference;
    public int visitFlag;
    public int partake;
    public String topicDateTime;
    public int price;
    public ExtraBean extra;
    public int limit;
    /**
     * Parcelled with writeInt and readInt here, unlike the long investId in TopicDetailInfo; the
     * two widths must not be mixed.
     */
    public int investId = 0;
    public int voteSum;
    public int channelId;
    public int memberId;
    public String brief;
    public int combinationId = 0;
    public int authorType;
    public String updateTime;
    public int textColor;
    public String picture;
    public String url;
    public int topicId;
    public String createTime;
    public int investmentId;
    public String limitedTitle;
    public int haveVote;
    public int supportMemberId;
    public int visit;
    public int textStyle;
    public int commentSum;
    public String highestRange;
    public int projectId;
    public int objectType = 0;
    public PayInfoBean payInfo;
    public int status;
    /**
     * Plain strings, so it uses writeStringList and createStringArrayList rather than typed lists;
     * a null list reads back as null.
     */
    public List<String> linkList;
    /**
     * Empty only for objects made with the no-arg constructor; the Parcel constructor replaces
     * both lists with what was written, null included.
     */
    public List<StockListVO> stockList = new ArrayList<>();
    public List<InvestStockListItem> investStockList = new ArrayList<>();

    public TopicItemInfo() {
    }

    /**
     * A different ExtraBean from TopicDetailInfo's: an int, an int, a string and an int, parcelled
     * in that order.
     */
    public static class ExtraBean implements Parcelable {

        public int organizationId;
        public int mainPage;
        public String recommendTitle;
        public int hot;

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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.organizationId);
            dest.writeInt(this.mainPage);
            dest.writeString(this.recommendTitle);
            dest.writeInt(this.hot);
        }

        public ExtraBean() {
        }

        protected ExtraBean(Parcel in) {
            this.organizationId = in.readInt();
            this.mainPage = in.readInt();
            this.recommendTitle = in.readString();
            this.hot = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;       //默认
        }
    }

    /**
     * Same shape as TopicDetailInfo.PayInfoBean but a separate class; since writeParcelable
     * records the class name, one cannot be read back as the other.
     */
    public static class PayInfoBean implements Parcelable {

        public String notSupport;
        public int defaultType;

        public static final Creator<PayInfoBean> CREATOR = new Creator<PayInfoBean>() {
            @Override
            public PayInfoBean createFromParcel(Parcel in) {
                return new PayInfoBean(in);
            }

            @Override
            public PayInfoBean[] newArray(int size) {
                return new PayInfoBean[size];
            }
        };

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

        @Override
        public int describeContents() {
            return 0;       //默认
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * reference, extra and payInfo go in as nested parcelables at their positions and the three
     * lists come last; the Parcel constructor below reads the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.expires);
        dest.writeInt(this.isPush);
        dest.writeLong(this.expertId);
        dest.writeInt(this.liveroomId);
        dest.writeInt(this.uploadId);
        dest.writeString(this.recommendTitle);
        dest.writeInt(this.referenceType);
        dest.writeInt(this.recommend);
        dest.writeString(this.recommendDesc);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeString(this.content);
        // TopicReferenceSubItem is written with its class name, so reading it needs that class's
        // loader, and a null reference round-trips as null.
        dest.writeParcelable(this.reference, flags);
        dest.writeInt(this.visitFlag);
        dest.writeInt(this.partake);
        dest.writeString(this.topicDateTime);
        dest.writeInt(this.price);
        dest.writeParcelable(this.extra, flags);
        dest.writeInt(this.limit);
        dest.writeInt(this.investId);
        dest.writeInt(this.voteSum);
        dest.writeInt(this.channelId);
        dest.writeInt(this.memberId);
        dest.writeString(this.brief);
        dest.writeInt(this.combinationId);
        dest.writeInt(this.authorType);
        dest.writeString(this.updateTime);
        dest.writeInt(this.textColor);
        dest.writeString(this.picture);
        dest.writeString(this.url);
        dest.writeInt(this.topicId);
        dest.writeString(this.createTime);
        dest.writeInt(this.investmentId);
        dest.writeString(this.limitedTitle);
        dest.writeInt(this.haveVote);
        dest.writeInt(this.supportMemberId);
        dest.writeInt(this.visit);
        dest.writeInt(this.textStyle);
        dest.writeInt(this.commentSum);
        dest.writeString(this.highestRange);
        dest.writeInt(this.projectId);
        dest.writeInt(this.objectType);
        dest.writeParcelable(this.payInfo, flags);
        dest.writeInt(this.status);
        dest.writeStringList(this.linkList);
        dest.writeTypedList(this.stockList);
        dest.writeTypedList(this.investStockList);
    }

    /**
     * Every field is taken from the parcel, so initial values such as investId, combinationId,
     * objectType and the empty lists are overwritten.
     */
    protected TopicItemInfo(Parcel in) {
        this.expires = in.readString();
        this.isPush = in.readInt();
        this.expertId = in.readLong();
        this.liveroomId = in.readInt();
        this.uploadId = in.readInt();
        this.recommendTitle = in.readString();
        this.referenceType = in.readInt();
        this.recommend = in.readInt();
        this.recommendDesc = in.readString();
        this.title = in.readString();
        this.type = in.readInt();
        this.content = in.readString();
        this.reference = in.readParcelable(TopicReferenceSubItem.class.getClassLoader());
        this.visitFlag = in.readInt();
        this.partake = in.readInt();
        this.topicDateTime = in.readString();
        this.price = in.readInt();
        this.extra = in.readParcelable(ExtraBean.class.getClassLoader());
        this.limit = in.readInt();
        this.investId = in.readInt();
        this.voteSum = in.readInt();
        this.channelId = in.readInt();
        this.memberId = in.readInt();
        this.brief = in.readString();
        this.combinationId = in.readInt();
        this.authorType = in.readInt();
        this.updateTime = in.readString();
        this.textColor = in.readInt();
        this.picture = in.readString();
        this.url = in.readString();
        this.topicId = in.readInt();
        this.createTime = in.readString();
        this.investmentId = in.readInt();
        this.limitedTitle = in.readString();
        this.haveVote = in.readInt();
        this.supportMemberId = in.readInt();
        this.visit = in.readInt();
        this.textStyle = in.readInt();
        this.commentSum = in.readInt();
        this.highestRange = in.readString();
        this.projectId = in.readInt();
        this.objectType = in.readInt();
        this.payInfo = in.readParcelable(PayInfoBean.class.getClassLoader());
        this.status = in.readInt();
        // Read in the writer's order: the strings, then StockListVO, then InvestStockListItem; any
        // list written as null comes back null.
        this.linkList = in.createStringArrayList();
        this.stockList = in.createTypedArrayList(StockListVO.CREATOR);
        this.investStockList = in.createTypedArrayList(InvestStockListItem.CREATOR);
    }

    /**
     * Android calls createFromParcel to rebuild a TopicItemInfo from a parcel; newArray returns an
     * array of the requested size with every slot null.
     */
    public static final Creator<TopicItemInfo> CREATOR = new Creator<TopicItemInfo>() {
        @Override
        public TopicItemInfo createFromParcel(Parcel source) {
            return new TopicItemInfo(source);
        }

        @Override
        public TopicItemInfo[] newArray(int size) {
            return new TopicItemInfo[size];
        }
    };
}
