/*
 * Holds one expert's full profile as plain public fields and lets it pass between Android
 * components as a Parcelable. writeToParcel writes each field in a fixed order, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in exactly that order, ending with
 * the tag list. A Parcel stores values without names, so the two methods must stay in step.
 * Adding, removing or reordering a field on one side only shifts every later read and fills fields
 * with the wrong values.
 */
package torritec.com.easestock.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述： 专家详细信息类
 *
 */
public class ExpertFullInfo implements Parcelable {

    public int isRecommend;
    public long expertId;
    public String recommendTime;
    public int origin;
    public double sortWeight;
    public int professional;
    public String price;
    public String countryCode;
    public String introUrl;
    public String nickname;
    public int voteSum;
    public String company;
    public String introduction;
    public int serviceNum;
    public int isInvestmentInfoCompleted;
    public String address;
    public int isFollowing;
    public int topicNum;
    public String updateTime;
    public String avatar;
    public String positionBegin;
    public int isShow;
    public String avatarThumb;
    public String createTime;
    public String name;
    public int buyStatus;
    public int isMobileVerified;
    public String position;
    public int followSum;
    public String positionEnd;
    public int expertType;
    public int authLevel;
    public List<String> tagList;

    /**
     * Parcel and any Parcelable container use this to rebuild instances; newArray only allocates
     * an array of nulls of the given size.
     */
    public static final Creator<ExpertFullInfo> CREATOR = new Creator<ExpertFullInfo>() {
        @Override
        public ExpertFullInfo createFromParcel(Parcel source) {
            return new ExpertFullInfo(source);
        }

        @Override
        public ExpertFullInfo[] newArray(int size) {
            return new ExpertFullInfo[size];
        }
    };

    /**
     * Leaves every field at its default (0, 0.0 or null) for code that fills the fields directly.
     */
    public ExpertFullInfo(){
    }

    /**
     * Each read must match the type and position of its write: readInt for the int fields,
     * readLong for expertId, readDouble for sortWeight and readString for text. For example,
     * reading an int where a string was written misaligns every field after it.
     */
    protected ExpertFullInfo(Parcel in) {
        this.isRecommend = in.readInt();
        this.expertId = in.readLong();
        this.recommendTime = in.readString();
        this.origin = in.readInt();
        this.sortWeight = in.readDouble();
        this.professional = in.readInt();
        this.price = in.readString();
        this.countryCode = in.readString();
        this.introUrl = in.readString();
        this.nickname = in.readString();
        this.voteSum = in.readInt();
        this.company = in.readString();
        this.introduction = in.readString();
        this.serviceNum = in.readInt();
        this.isInvestmentInfoCompleted = in.readInt();
        this.address = in.readString();
        this.isFollowing = in.readInt();
        this.topicNum = in.readInt();
        this.updateTime = in.readString();
        this.avatar = in.readString();
        this.positionBegin = in.readString();
        this.isShow = in.readInt();
        this.avatarThumb = in.readString();
        this.createTime = in.readString();
        this.name = in.readString();
        this.buyStatus = in.readInt();
        this.isMobileVerified = in.readInt();
        this.position = in.readString();
        this.followSum = in.readInt();
        this.positionEnd = in.readString();
        this.expertType = in.readInt();
        this.authLevel = in.readInt();
        // createStringArrayList returns null when writeStringList was given null, so tagList can
        // be null both before and after unparcelling.
        this.tagList = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * flags is not used. No field is itself a Parcelable, so plain typed writes are enough.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isRecommend);
        dest.writeLong(this.expertId);
        dest.writeString(this.recommendTime);
        dest.writeInt(this.origin);
        // sortWeight is the only double, so it needs writeDouble here and readDouble at the same
        // position in the constructor.
        dest.writeDouble(this.sortWeight);
        dest.writeInt(this.professional);
        dest.writeString(this.price);
        dest.writeString(this.countryCode);
        dest.writeString(this.introUrl);
        dest.writeString(this.nickname);
        dest.writeInt(this.voteSum);
        dest.writeString(this.company);
        dest.writeString(this.introduction);
        dest.writeInt(this.serviceNum);
        dest.writeInt(this.isInvestmentInfoCompleted);
        dest.writeString(this.address);
        dest.writeInt(this.isFollowing);
        dest.writeInt(this.topicNum);
        dest.writeString(this.updateTime);
        dest.writeString(this.avatar);
        dest.writeString(this.positionBegin);
        dest.writeInt(this.isShow);
        dest.writeString(this.avatarThumb);
        dest.writeString(this.createTime);
        dest.writeString(this.name);
        dest.writeInt(this.buyStatus);
        dest.writeInt(this.isMobileVerified);
        dest.writeString(this.position);
        dest.writeInt(this.followSum);
        dest.writeString(this.positionEnd);
        dest.writeInt(this.expertType);
        dest.writeInt(this.authLevel);
        dest.writeStringList(this.tagList);
    }
}
