/*
 * Holds one topic's detail data, with its comments, experts, members, stocks and channels, and
 * carries it through Android Parcels between components. Each Parcelable type pairs a
 * writeToParcel with a Parcel constructor that reads the same fields in the same order and at the
 * same widths. Each type's static CREATOR calls that constructor, and the outer writer nests the
 * inner types through writeParcelable and writeTypedList. A field added, removed or retyped on one
 * side only makes every later field read from the wrong offset.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.model.dto.ExpertInfo;
import torritec.com.easestock.model.dto.MemberInfo;

/**
 * writeToParcel here covers only the fields declared in this class and does not call into
 * IsLoginedModel, so nothing the parent holds is carried across the parcel by this code.
 */
public class TopicDetailInfo extends IsLoginedModel implements Parcelable {

    public String expires;
    public int isPush;
    /**
     * A long, so it is written with writeLong and read with readLong; changing either side to int
     * would shift every following field by four bytes.
     */
    public long expertId = 0;
    public int liveroomId;
    public int uploadId;
    public int referenceType;
    public int recommend;
    public String title;
    public int type;
    public int readCount;
    public String content;
    public int visitFlag;
    public int partake;
    public String topicDateTime;
    public int favoritesSum;
    public int isMyFavorites;
    public int price;
    public ExtraBean extra;
    public int limit;
    public long investId;
    public int voteSum;
    public int channelId = 0;
    /**
     * An int here, while CommentListBean.memberId is a long; each is parcelled with its own width
     * and the two must not be swapped.
     */
    public int memberId = 0;
    public String brief;
    public int combinationId;
    public int authorType;
    public String updateTime;
    public int commentTotal;
    public int textColor;
    public String picture;
    public String url;
    public int topicId;
    public String createTime;
    public int investmentId;
    public String limitedTitle;
    public int haveVote;
    public int supportMemberId;
    public String shareUrl;
    public int visit;
    public int textStyle;
    public int projectId;
    public PayInfoBean payInfo;
    public int status;
    public List<CommentListBean> commentList;
    public List<ExpertInfo> expertInfoList;
    public List<MemberInfo> memberInfoList;
    /**
     * These start as empty lists only for objects built with the no-arg constructor; the Parcel
     * constructor replaces them with whatever was written, which is null if a null list was
     * parcelled.
     */
    public List<StockListVO> stockList = new ArrayList<>();
    public List<ChannelItemInfo> channelList = new ArrayList<>();

    public TopicDetailInfo() {
    }

    /**
     * Five int flags carried as a nested Parcelable; the outer extra field resolves to this type,
     * not to the field-less CommentListBean.ExtraBean with the same simple name.
     */
    public static class ExtraBean implements Parcelable {

        public int isPush;
        public int mainPage;
        public int textStyle;
        public int hot;
        public int textColor;

        /**
         * readParcelable and createTypedArrayList find this static CREATOR from the class, so it
         * has to stay public, static and final.
         */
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

        /**
         * The five ints go out in declaration order, and the Parcel constructor below must take
         * them back in exactly this order: isPush first, textColor fifth.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.isPush);
            dest.writeInt(this.mainPage);
            dest.writeInt(this.textStyle);
            dest.writeInt(this.hot);
            dest.writeInt(this.textColor);
        }

        public ExtraBean() {
        }

        protected ExtraBean(Parcel in) {
            this.isPush = in.readInt();
            this.mainPage = in.readInt();
            this.textStyle = in.readInt();
            this.hot = in.readInt();
            this.textColor = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;       //默认
        }
    }

    /**
     * A string followed by an int; readString returns null when a null string was written, so
     * notSupport can come back null.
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

    /**
     * One comment under the topic. Its own nested ExtraBean shadows the outer one, so both the
     * extra field here and the class loader used to read it refer to the empty
     * CommentListBean.ExtraBean.
     */
    public static class CommentListBean implements Parcelable {

        /**
         * Declared first but parcelled between voteSum and memberId; parcel order follows
         * writeToParcel, not declaration order.
         */
        public int haveVote = 0;
        public long expertId;
        public int authorType;
        public int referenceType;
        public int recommend;
        public String content;
        public ReferenceBean reference;
        public int topicId;
        public String createTime;
        public ExtraBean extra;
        public int commentId;
        public int voteSum;
        public long memberId;
        public int status;
        public List<LinkInfo> linkList;

        public static final Creator<CommentListBean> CREATOR = new Creator<CommentListBean>() {
            @Override
            public CommentListBean createFromParcel(Parcel in) {
                return new CommentListBean(in);
            }

            @Override
            public CommentListBean[] newArray(int size) {
                return new CommentListBean[size];
            }
        };

        /**
         * Wire order is expertId as a long, then ints and strings, reference and extra as nested
         * parcelables, memberId as a long, and linkList last; the constructor below must match it
         * step by step.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.expertId);
            dest.writeInt(this.authorType);
            dest.writeInt(this.referenceType);
            dest.writeInt(this.recommend);
            dest.writeString(this.content);
            // writeParcelable records the class name before the contents, or a null marker when
            // reference is null, so readParcelable can rebuild the object or return null.
            dest.writeParcelable(this.reference, flags);
            dest.writeInt(this.topicId);
            dest.writeString(this.createTime);
            dest.writeParcelable(this.extra, flags);
            dest.writeInt(this.commentId);
            dest.writeInt(this.voteSum);
            dest.writeInt(this.haveVote);
            dest.writeLong(this.memberId);
            dest.writeInt(this.status);
            // writeTypedList writes a count, -1 for a null list, then each element;
            // createTypedArrayList on the read side turns -1 back into null.
            dest.writeTypedList(this.linkList);
        }

        public CommentListBean() {
        }

        protected CommentListBean(Parcel in) {
            this.expertId = in.readLong();
            this.authorType = in.readInt();
            this.referenceType = in.readInt();
            this.recommend = in.readInt();
            this.content = in.readString();
            // The class loader lets the Parcel find ReferenceBean's CREATOR from the class name
            // that writeParcelable stored.
            this.reference = in.readParcelable(ReferenceBean.class.getClassLoader());
            this.topicId = in.readInt();
            this.createTime = in.readString();
            this.extra = in.readParcelable(ExtraBean.class.getClassLoader());
            this.commentId = in.readInt();
            this.voteSum = in.readInt();
            this.haveVote = in.readInt();
            this.memberId = in.readLong();
            this.status = in.readInt();
            this.linkList = in.createTypedArrayList(LinkInfo.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;       //默认
        }

        /**
         * Has no fields: writeToParcel writes nothing and the Parcel constructor reads nothing,
         * which keeps both sides in step. Only whether extra was null or not survives the trip,
         * through the marker writeParcelable puts in front.
         */
        public static class ExtraBean implements Parcelable {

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
            public int describeContents() {
                return 0;       //默认
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }

            public ExtraBean() {
            }

            protected ExtraBean(Parcel in) {
            }
        }

        /**
         * The content a comment quotes. Fields start as empty strings, zero and an empty list, but
         * a parcel read replaces them, and readString or createTypedArrayList may return null
         * there.
         */
        public static class ReferenceBean implements Parcelable {

            public String content = "";
            public String nickname = "";
            public long commentId = 0;
            public List<LinkInfo> linkList = new ArrayList<>();
            public String filePath = "";
            public String notSupport = "";
            public CommentReferenceReferenceInfo commentReference;

            public static final Creator<ReferenceBean> CREATOR = new Creator<ReferenceBean>() {
                @Override
                public ReferenceBean createFromParcel(Parcel in) {
                    return new ReferenceBean(in);
                }

                @Override
                public ReferenceBean[] newArray(int size) {
                    return new ReferenceBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;       //默认
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.content);
                dest.writeString(this.nickname);
                dest.writeLong(this.commentId);
                dest.writeTypedList(this.linkList);
                dest.writeString(this.filePath);
                dest.writeString(this.notSupport);
                // Nested after the other six fields; its class name is recorded so the reader can
                // resolve CommentReferenceReferenceInfo's CREATOR.
                dest.writeParcelable(this.commentReference, flags);
            }

            public ReferenceBean() {
            }

            protected ReferenceBean(Parcel in) {
                this.content = in.readString();
                this.nickname = in.readString();
                this.commentId = in.readLong();
                this.linkList = in.createTypedArrayList(LinkInfo.CREATOR);
                this.filePath = in.readString();
                this.notSupport = in.readString();
                this.commentReference = in.readParcelable(CommentReferenceReferenceInfo.class.getClassLoader());
            }
        }
    }

    /**
     * Zero, because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Scalars and strings go first in declaration order, with extra and payInfo written as nested
     * parcelables at their positions and the five lists last; the Parcel constructor mirrors this
     * sequence exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.expires);
        dest.writeInt(this.isPush);
        dest.writeLong(this.expertId);
        dest.writeInt(this.liveroomId);
        dest.writeInt(this.uploadId);
        dest.writeInt(this.referenceType);
        dest.writeInt(this.recommend);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeInt(this.readCount);
        dest.writeString(this.content);
        dest.writeInt(this.visitFlag);
        dest.writeInt(this.partake);
        dest.writeString(this.topicDateTime);
        dest.writeInt(this.favoritesSum);
        dest.writeInt(this.isMyFavorites);
        dest.writeInt(this.price);
        // extra may be null; writeParcelable then writes only a null marker and the reader gets
        // null back.
        dest.writeParcelable(this.extra, flags);
        dest.writeInt(this.limit);
        dest.writeLong(this.investId);
        dest.writeInt(this.voteSum);
        dest.writeInt(this.channelId);
        dest.writeInt(this.memberId);
        dest.writeString(this.brief);
        dest.writeInt(this.combinationId);
        dest.writeInt(this.authorType);
        dest.writeString(this.updateTime);
        dest.writeInt(this.commentTotal);
        dest.writeInt(this.textColor);
        dest.writeString(this.picture);
        dest.writeString(this.url);
        dest.writeInt(this.topicId);
        dest.writeString(this.createTime);
        dest.writeInt(this.investmentId);
        dest.writeString(this.limitedTitle);
        dest.writeInt(this.haveVote);
        dest.writeInt(this.supportMemberId);
        dest.writeString(this.shareUrl);
        dest.writeInt(this.visit);
        dest.writeInt(this.textStyle);
        dest.writeInt(this.projectId);
        dest.writeParcelable(this.payInfo, flags);
        dest.writeInt(this.status);
        // Each list is written as a count plus elements; the reader must use the matching element
        // CREATOR in the same order: CommentListBean, ExpertInfo, MemberInfo, StockListVO,
        // ChannelItemInfo.
        dest.writeTypedList(this.commentList);
        dest.writeTypedList(this.expertInfoList);
        dest.writeTypedList(this.memberInfoList);
        dest.writeTypedList(this.stockList);
        dest.writeTypedList(this.channelList);
    }

    /**
     * Rebuilds the object purely from the parcel, so the initial values of expertId, channelId,
     * memberId, stockList and channelList are overwritten by what was written.
     */
    protected TopicDetailInfo(Parcel in) {
        this.expires = in.readString();
        this.isPush = in.readInt();
        this.expertId = in.readLong();
        this.liveroomId = in.readInt();
        this.uploadId = in.readInt();
        this.referenceType = in.readInt();
        this.recommend = in.readInt();
        this.title = in.readString();
        this.type = in.readInt();
        this.readCount = in.readInt();
        this.content = in.readString();
        this.visitFlag = in.readInt();
        this.partake = in.readInt();
        this.topicDateTime = in.readString();
        this.favoritesSum = in.readInt();
        this.isMyFavorites = in.readInt();
        this.price = in.readInt();
        // ExtraBean here resolves to TopicDetailInfo.ExtraBean, the five-int type the writer used.
        this.extra = in.readParcelable(ExtraBean.class.getClassLoader());
        this.limit = in.readInt();
        this.investId = in.readLong();
        this.voteSum = in.readInt();
        this.channelId = in.readInt();
        this.memberId = in.readInt();
        this.brief = in.readString();
        this.combinationId = in.readInt();
        this.authorType = in.readInt();
        this.updateTime = in.readString();
        this.commentTotal = in.readInt();
        this.textColor = in.readInt();
        this.picture = in.readString();
        this.url = in.readString();
        this.topicId = in.readInt();
        this.createTime = in.readString();
        this.investmentId = in.readInt();
        this.limitedTitle = in.readString();
        this.haveVote = in.readInt();
        this.supportMemberId = in.readInt();
        this.shareUrl = in.readString();
        this.visit = in.readInt();
        this.textStyle = in.readInt();
        this.projectId = in.readInt();
        this.payInfo = in.readParcelable(PayInfoBean.class.getClassLoader());
        this.status = in.readInt();
        // A list parcelled as null comes back null rather than empty, even for stockList and
        // channelList.
        this.commentList = in.createTypedArrayList(CommentListBean.CREATOR);
        this.expertInfoList = in.createTypedArrayList(ExpertInfo.CREATOR);
        this.memberInfoList = in.createTypedArrayList(MemberInfo.CREATOR);
        this.stockList = in.createTypedArrayList(StockListVO.CREATOR);
        this.channelList = in.createTypedArrayList(ChannelItemInfo.CREATOR);
    }

    /**
     * Android calls createFromParcel when it unparcels a TopicDetailInfo, for example from
     * readParcelable or createTypedArrayList; newArray returns an array of the requested size with
     * every slot null.
     */
    public static final Creator<TopicDetailInfo> CREATOR = new Creator<TopicDetailInfo>() {
        @Override
        public TopicDetailInfo createFromParcel(Parcel source) {
            return new TopicDetailInfo(source);
        }

        @Override
        public TopicDetailInfo[] newArray(int size) {
            return new TopicDetailInfo[size];
        }
    };
}
