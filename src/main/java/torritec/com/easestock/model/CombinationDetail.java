/*
 * Holds the full detail of one portfolio combination: identity, income-range and index strings,
 * expert and topic objects, the stock list and two daily series maps. Every string and object
 * field starts non-null (empty string, "0.00" or a new instance), so a new object has no null
 * members until values are assigned. The class is Parcelable. writeToParcel flattens the fields in
 * one fixed sequence and the protected constructor reads them back in that same sequence, so a new
 * field must be added at the same position in both methods.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import torritec.com.easestock.model.dto.ExpertInfo;

/**
 * @file CombinationDetail.java
 * <pre>
 * 说明： 组合详情信息
 *  
 * </pre>
 */
public class CombinationDetail extends IsLoginedModel implements Parcelable {
    public long combinationId = 0; //组合id
    public String tag = "";     //组合tag
    public String title = "";   //组合标题
    public String beginDate = "";   //组合成立日期
    public String shareUrl = "";    // 组合分享链接
    public int isFollowing = 0;     //是否追踪该组合
    public String dailyIncomeRange = "0.00";    // 日收益率
    public String weeklyIncomeRange = "0.00";//周收益率
    public String monthlyIncomeRange = "0.00";  // 月收益率
    public String fromBeginIncomeRange = "0.00";    // 从成立以来收益率（总收益率）
    public String lastTwentyDayIncomeRange = "0.00";    // 近20天收益率
    public String lastFiveDayIncomeRange = "0.00";//近5天收益率
    public String todayIndex = "0.00";  // 今日指数
    public ExpertInfo expertInfo = new ExpertInfo();   // 专家信息
    public String brief = "";    //描述
    public String transferReason = "";  //调仓理由
    public String transferDateTime = "";    //调仓日期
    public String moneyRate = "0.00";   //持仓换手率
    public int transferFlag = 0; //调仓状态
    public int followSum;   //关注人数
    public int recentTransferTimes;//近期调仓次数
    public List<StockListVO> stockList = new ArrayList<>();  //股票列表
    /**
     * Keys are strings and values are Float. The map is parcelled with writeSerializable, so both
     * the key and value types must stay Serializable.
     */
    public HashMap<String, Float> dailyRangeList = new HashMap<>();  //历史每日涨幅数据
    public HashMap<String, Float> compareRangeList = new HashMap<>(); //相对于大盘涨幅数据
    public long chatroomId = 0; //聊天室id
    public String disclaimer = "";  //免责条款
    public TopicListInfo topicListInfo = new TopicListInfo();  //热门话题
    public long latestAnnouncementId = 0;  //最近一次公告ID
    public long latestChatId = 0;//最近一次聊天ID
    public int status = 0;// 组合状态

    public CombinationDetail() {
    }

    /**
     * The reading order follows writeToParcel, not the order the fields are declared in. followSum
     * and recentTransferTimes come after topicListInfo, and the two maps come last. Each read
     * replaces the field's default, so a string or nested object that was written as null reads
     * back as null.
     */
    protected CombinationDetail(Parcel in) {
        combinationId = in.readLong();
        tag = in.readString();
        title = in.readString();
        beginDate = in.readString();
        shareUrl = in.readString();
        isFollowing = in.readInt();
        dailyIncomeRange = in.readString();
        weeklyIncomeRange = in.readString();
        monthlyIncomeRange = in.readString();
        fromBeginIncomeRange = in.readString();
        lastTwentyDayIncomeRange = in.readString();
        lastFiveDayIncomeRange = in.readString();
        todayIndex = in.readString();
        // Passing ExpertInfo's class loader lets the Parcel resolve the CREATOR of the nested
        // object.
        expertInfo = in.readParcelable(ExpertInfo.class.getClassLoader());
        brief = in.readString();
        transferReason = in.readString();
        transferDateTime = in.readString();
        moneyRate = in.readString();
        transferFlag = in.readInt();
        stockList = in.createTypedArrayList(StockListVO.CREATOR);
        chatroomId = in.readLong();
        disclaimer = in.readString();
        topicListInfo = in.readParcelable(TopicListInfo.class.getClassLoader());
        followSum = in.readInt();
        recentTransferTimes = in.readInt();
        latestAnnouncementId = in.readLong();
        latestChatId = in.readLong();
        status = in.readInt();
        // readSerializable returns Object, hence the cast. This value is the first of the two
        // blobs written at the end of writeToParcel.
        dailyRangeList = (HashMap<String, Float>) in.readSerializable();
        compareRangeList = (HashMap<String, Float>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(combinationId);
        dest.writeString(tag);
        dest.writeString(title);
        dest.writeString(beginDate);
        dest.writeString(shareUrl);
        dest.writeInt(isFollowing);
        dest.writeString(dailyIncomeRange);
        dest.writeString(weeklyIncomeRange);
        dest.writeString(monthlyIncomeRange);
        dest.writeString(fromBeginIncomeRange);
        dest.writeString(lastTwentyDayIncomeRange);
        dest.writeString(lastFiveDayIncomeRange);
        dest.writeString(todayIndex);
        // writeParcelable records the object's class name ahead of its fields. The matching
        // readParcelable uses that name to pick the CREATOR.
        dest.writeParcelable(expertInfo, flags);
        dest.writeString(brief);
        dest.writeString(transferReason);
        dest.writeString(transferDateTime);
        dest.writeString(moneyRate);
        dest.writeInt(transferFlag);
        dest.writeTypedList(stockList);
        dest.writeLong(chatroomId);
        dest.writeString(disclaimer);
        dest.writeParcelable(topicListInfo, flags);
        dest.writeInt(followSum);
        dest.writeInt(recentTransferTimes);
        dest.writeLong(latestAnnouncementId);
        dest.writeLong(latestChatId);
        dest.writeInt(status);
        // Both maps go through Java serialization as one blob each, after every other field has
        // been written.
        dest.writeSerializable(dailyRangeList);
        dest.writeSerializable(compareRangeList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework looks up this static field to rebuild instances. newArray creates typed arrays
     * of this class.
     */
    public static final Creator<CombinationDetail> CREATOR = new Creator<CombinationDetail>() {
        @Override
        public CombinationDetail createFromParcel(Parcel in) {
            return new CombinationDetail(in);
        }

        @Override
        public CombinationDetail[] newArray(int size) {
            return new CombinationDetail[size];
        }
    };
}
