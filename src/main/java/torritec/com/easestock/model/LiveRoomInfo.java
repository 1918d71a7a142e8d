/*
 * Describes one live room (title, owner, timing, price, capacity and access flags) as a mutable
 * bean that can pass between Android components as a Parcelable. writeToParcel writes the
 * twenty-one fields in one fixed sequence. The protected Parcel constructor, reached through
 * CREATOR, reads them back in that same sequence, and the nested ExtraBean travels as its own
 * Parcelable. The no-argument constructor leaves every field at its Java default, so the strings
 * and extra stay null until set.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveRoomInfo extends IsLoginedModel implements Parcelable {

    private String brief; // 房间描述
    private int liveUserNum; // 进入房间用户人数
    /**
     * expires, updateTime, createTime, beginTime and endTime are raw strings; nothing here parses
     * or validates them, so their format depends on whatever filled the bean.
     */
    private String expires;
    private int expertId; // 创建房间的专家ID
    private int liveroomId; // 房间ID
    private int authorType; //房主类型	1.观点人物
    private String updateTime;
    private int recommend;
    private String title;//房间标题
    /**
     * type, visitFlag and partake are plain ints with no range check, so any value set is stored
     * and parcelled as it is.
     */
    private int type; //房间类型	2私密
    private int visitFlag;  // 是否可以游客进入0	不可以  1	可以
    private int partake; //	是否可以申请发言0	不可以  1	可以
    private String createTime;
    /**
     * price is an int, so it holds whole units only; nothing here scales or rounds it.
     */
    private int price;  // 价格
    private ExtraBean extra;
    /**
     * Nothing in this class compares limit with liveUserNum; both are only stored values.
     */
    private int limit; //房间限制人数
    private String beginTime; // 开场时间
    private String endTime; //	结束时间
    private int visit;
    private int status;
    private int memberId;

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getLiveUserNum() {
        return liveUserNum;
    }

    public void setLiveUserNum(int liveUserNum) {
        this.liveUserNum = liveUserNum;
    }

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public int getExpertId() {
        return expertId;
    }

    public void setExpertId(int expertId) {
        this.expertId = expertId;
    }

    public int getLiveroomId() {
        return liveroomId;
    }

    public void setLiveroomId(int liveroomId) {
        this.liveroomId = liveroomId;
    }

    public int getAuthorType() {
        return authorType;
    }

    public void setAuthorType(int authorType) {
        this.authorType = authorType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVisitFlag() {
        return visitFlag;
    }

    public void setVisitFlag(int visitFlag) {
        this.visitFlag = visitFlag;
    }

    public int getPartake() {
        return partake;
    }

    public void setPartake(int partake) {
        this.partake = partake;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getVisit() {
        return visit;
    }

    public void setVisit(int visit) {
        this.visit = visit;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The 21 writes follow declaration order. A new field needs a write here and a read at the
        // same position in the Parcel constructor, or every field after it reads shifted data.
        dest.writeString(this.brief);
        dest.writeInt(this.liveUserNum);
        dest.writeString(this.expires);
        dest.writeInt(this.expertId);
        dest.writeInt(this.liveroomId);
        dest.writeInt(this.authorType);
        dest.writeString(this.updateTime);
        dest.writeInt(this.recommend);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeInt(this.visitFlag);
        dest.writeInt(this.partake);
        dest.writeString(this.createTime);
        dest.writeInt(this.price);
        // writeParcelable records the class name before the content. A null extra is written as a
        // null marker, which readParcelable turns back into null.
        dest.writeParcelable(this.extra, flags);
        dest.writeInt(this.limit);
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.visit);
        dest.writeInt(this.status);
        dest.writeInt(this.memberId);
    }

    /**
     * Declared explicitly because the Parcel constructor below would otherwise remove the implicit
     * no-argument constructor.
     */
    public LiveRoomInfo() {
    }

    protected LiveRoomInfo(Parcel in) {
        this.brief = in.readString();
        this.liveUserNum = in.readInt();
        this.expires = in.readString();
        this.expertId = in.readInt();
        this.liveroomId = in.readInt();
        this.authorType = in.readInt();
        this.updateTime = in.readString();
        this.recommend = in.readInt();
        this.title = in.readString();
        this.type = in.readInt();
        this.visitFlag = in.readInt();
        this.partake = in.readInt();
        this.createTime = in.readString();
        this.price = in.readInt();
        // The ExtraBean class loader lets readParcelable resolve the class name written for extra,
        // the fifteenth value in the sequence.
        this.extra = in.readParcelable(ExtraBean.class.getClassLoader());
        this.limit = in.readInt();
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.visit = in.readInt();
        this.status = in.readInt();
        this.memberId = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances; newArray only allocates an
     * array of nulls.
     */
    public static final Parcelable.Creator<LiveRoomInfo> CREATOR = new Parcelable.Creator<LiveRoomInfo>() {
        @Override
        public LiveRoomInfo createFromParcel(Parcel source) {
            return new LiveRoomInfo(source);
        }

        @Override
        public LiveRoomInfo[] newArray(int size) {
            return new LiveRoomInfo[size];
        }
    };

    /**
     * Has no fields, so writeToParcel writes nothing and the Parcel constructor reads nothing. In
     * the outer parcel an instance takes up only the class-name marker from writeParcelable and
     * round-trips as an empty object.
     */
    public static class ExtraBean implements Parcelable {


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        public ExtraBean() {
        }

        protected ExtraBean(Parcel in) {
        }

        public static final Parcelable.Creator<ExtraBean> CREATOR = new Parcelable.Creator<ExtraBean>() {
            @Override
            public ExtraBean createFromParcel(Parcel source) {
                return new ExtraBean(source);
            }

            @Override
            public ExtraBean[] newArray(int size) {
                return new ExtraBean[size];
            }
        };
    }


}
