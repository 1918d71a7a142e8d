/*
 * Holds one referenced item that can carry stock quote text, theme details, income ranges over
 * several periods, chat and announcement data, photo links and sizes, and a combination id. Most
 * values are kept as text, including numeric ones, and are reached through plain getters and
 * setters. The object crosses Android component boundaries as a Parcel of 30 strings, 4 ints and 2
 * longs. The Parcel constructor must read these in exactly the order writeToParcel writes them;
 * ReferenceCreator calls that constructor when the platform asks CREATOR for an instance.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Reference implements Parcelable {
    /**
     * Price and range values such as range, current, closeYesterday and rangeAmount are stored as
     * received text and are never parsed here. Any formatting or arithmetic happens in the code
     * that reads them.
     */
    private String range;
    private String symbol;
    private int suspensionInd;
    private String name;
    private String current;
    private String stockId;
    private String closeYesterday;
    private String rangeAmount;
    private String date;
    private String lastTwentyDayIncomeRange;
    private String lastFiveDayIncomeRange;
    private String weeklyIncomeRange;
    private String dailyIncomeRange;
    private String themeId;
    private String themePic;
    private String indexDate;
    private String monthlyIncomeRange;
    private String todayIndex;
    private String themeTitle;
    private String content;
    private String nickname;
    private int isChatroomOwner;
    private String chatDateTime;
    private long announcementId;
    private String originalPhotoURL;
    private String createTime;
    private int originalPhotoHeight;
    private String thumbPhotoURL;
    private String normalPhotoURL;
    private int originalPhotoWidth;
    private String seqId;
    private String title;
    private long combinationId;
    private String fromBeginIncomeRange;
    private String url;
    private String infoId;
    /**
     * Gives each string a non-null start value, so getters return text rather than null until a
     * setter or a Parcel supplies null.
     */
    public Reference(){
        range = "";
        symbol = "";
        suspensionInd = 0;
        name = "";
        current = "";
        stockId = "";
        closeYesterday = "";
        rangeAmount = "";
        date = "";
        // The period income ranges, monthlyIncomeRange and todayIndex start as the text "0.00", so
        // a display shows a zero figure before data arrives. The other strings,
        // fromBeginIncomeRange among them, start empty.
        lastTwentyDayIncomeRange = "0.00";
        lastFiveDayIncomeRange = "0.00";
        weeklyIncomeRange = "0.00";
        dailyIncomeRange = "0.00";
        themeId = "";
        themePic = "";
        indexDate = "";
        monthlyIncomeRange = "0.00";
        todayIndex = "0.00";
        themeTitle = "";
        content = "";
        nickname = "";
        // isChatroomOwner starts at 1, while suspensionInd, originalPhotoHeight and
        // originalPhotoWidth start at 0, and announcementId and combinationId start at 0L.
        isChatroomOwner = 1;
        chatDateTime = "";
        announcementId = 0L;
        originalPhotoURL = "";
        createTime = "";
        originalPhotoHeight = 0;
        thumbPhotoURL = "";
        normalPhotoURL = "";
        originalPhotoWidth = 0;
        seqId = "";
        title = "";
        combinationId = 0L;
        fromBeginIncomeRange = "";
        url = "";
        infoId = "";
    }

    public String getRange() {
        return range;
    }

    /**
     * Like the other setters, this stores the argument unchanged, with no null, format or range
     * check. A null set here is written to the Parcel as null and read back as null.
     */
    public void setRange(String range) {
        this.range = range;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Returned as an int code; this class gives no meaning to its values.
     */
    public int getSuspensionInd() {
        return suspensionInd;
    }

    public void setSuspensionInd(int suspensionInd) {
        this.suspensionInd = suspensionInd;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored text as is; callers that compare prices must convert it themselves.
     */
    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getCloseYesterday() {
        return closeYesterday;
    }

    public void setCloseYesterday(String closeYesterday) {
        this.closeYesterday = closeYesterday;
    }

    public String getRangeAmount() {
        return rangeAmount;
    }

    public void setRangeAmount(String rangeAmount) {
        this.rangeAmount = rangeAmount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Before any setter or Parcel read runs, this returns the default "0.00". After a null is set,
     * it returns null.
     */
    public String getLastTwentyDayIncomeRange() {
        return lastTwentyDayIncomeRange;
    }

    public void setLastTwentyDayIncomeRange(String lastTwentyDayIncomeRange) {
        this.lastTwentyDayIncomeRange = lastTwentyDayIncomeRange;
    }

    public String getLastFiveDayIncomeRange() {
        return lastFiveDayIncomeRange;
    }

    public void setLastFiveDayIncomeRange(String lastFiveDayIncomeRange) {
        this.lastFiveDayIncomeRange = lastFiveDayIncomeRange;
    }

    public String getWeeklyIncomeRange() {
        return weeklyIncomeRange;
    }

    public void setWeeklyIncomeRange(String weeklyIncomeRange) {
        this.weeklyIncomeRange = weeklyIncomeRange;
    }

    public String getDailyIncomeRange() {
        return dailyIncomeRange;
    }

    public void setDailyIncomeRange(String dailyIncomeRange) {
        this.dailyIncomeRange = dailyIncomeRange;
    }

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public String getThemePic() {
        return themePic;
    }

    public void setThemePic(String themePic) {
        this.themePic = themePic;
    }

    public String getIndexDate() {
        return indexDate;
    }

    public void setIndexDate(String indexDate) {
        this.indexDate = indexDate;
    }

    public String getMonthlyIncomeRange() {
        return monthlyIncomeRange;
    }

    public void setMonthlyIncomeRange(String monthlyIncomeRange) {
        this.monthlyIncomeRange = monthlyIncomeRange;
    }

    public String getTodayIndex() {
        return todayIndex;
    }

    public void setTodayIndex(String todayIndex) {
        this.todayIndex = todayIndex;
    }

    public String getThemeTitle() {
        return themeTitle;
    }

    public void setThemeTitle(String themeTitle) {
        this.themeTitle = themeTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * An int, not a boolean. A freshly constructed Reference reports 1 here.
     */
    public int getIsChatroomOwner() {
        return isChatroomOwner;
    }

    public void setIsChatroomOwner(int isChatroomOwner) {
        this.isChatroomOwner = isChatroomOwner;
    }

    public String getChatDateTime() {
        return chatDateTime;
    }

    public void setChatDateTime(String chatDateTime) {
        this.chatDateTime = chatDateTime;
    }

    /**
     * Holds 0L until set, so 0 means no id was supplied by this class's own code.
     */
    public long getAnnouncementId() {
        return announcementId;
    }

    public void setAnnouncementId(long announcementId) {
        this.announcementId = announcementId;
    }

    public String getOriginalPhotoURL() {
        return originalPhotoURL;
    }

    public void setOriginalPhotoURL(String originalPhotoURL) {
        this.originalPhotoURL = originalPhotoURL;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * The stored height and width are not tied to any URL here; updating a photo link leaves them
     * unchanged.
     */
    public int getOriginalPhotoHeight() {
        return originalPhotoHeight;
    }

    public void setOriginalPhotoHeight(int originalPhotoHeight) {
        this.originalPhotoHeight = originalPhotoHeight;
    }

    public String getThumbPhotoURL() {
        return thumbPhotoURL;
    }

    public void setThumbPhotoURL(String thumbPhotoURL) {
        this.thumbPhotoURL = thumbPhotoURL;
    }

    public String getNormalPhotoURL() {
        return normalPhotoURL;
    }

    public void setNormalPhotoURL(String normalPhotoURL) {
        this.normalPhotoURL = normalPhotoURL;
    }

    public int getOriginalPhotoWidth() {
        return originalPhotoWidth;
    }

    public void setOriginalPhotoWidth(int originalPhotoWidth) {
        this.originalPhotoWidth = originalPhotoWidth;
    }

    public String getSeqId() {
        return seqId;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Kept as a long and sent with writeLong, so it keeps its full 64-bit range across the Parcel.
     */
    public long getCombinationId() {
        return combinationId;
    }

    public void setCombinationId(long combinationId) {
        this.combinationId = combinationId;
    }

    public String getFromBeginIncomeRange() {
        return fromBeginIncomeRange;
    }

    public void setFromBeginIncomeRange(String fromBeginIncomeRange) {
        this.fromBeginIncomeRange = fromBeginIncomeRange;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    /**
     * Each read must match the write at the same position in both kind and order. For example,
     * swapping the order of the suspensionInd and name reads would consume an int where a string
     * was written and shift every later field.
     */
    protected Reference(Parcel in) {
        this.range = in.readString();
        this.symbol = in.readString();
        // Pairs with writeInt for suspensionInd. The ints and longs sit between string reads, so
        // their positions are part of the layout.
        this.suspensionInd = in.readInt();
        this.name = in.readString();
        this.current = in.readString();
        this.stockId = in.readString();
        this.closeYesterday = in.readString();
        this.rangeAmount = in.readString();
        this.date = in.readString();
        this.lastTwentyDayIncomeRange = in.readString();
        this.lastFiveDayIncomeRange = in.readString();
        this.weeklyIncomeRange = in.readString();
        this.dailyIncomeRange = in.readString();
        this.themeId = in.readString();
        this.themePic = in.readString();
        this.indexDate = in.readString();
        this.monthlyIncomeRange = in.readString();
        this.todayIndex = in.readString();
        this.themeTitle = in.readString();
        this.content = in.readString();
        this.nickname = in.readString();
        // isChatroomOwner is restored from the Parcel, not from the constructor default. A value
        // of 0 written out therefore comes back as 0, not 1.
        this.isChatroomOwner = in.readInt();
        this.chatDateTime = in.readString();
        this.announcementId = in.readLong();
        this.originalPhotoURL = in.readString();
        this.createTime = in.readString();
        this.originalPhotoHeight = in.readInt();
        this.thumbPhotoURL = in.readString();
        this.normalPhotoURL = in.readString();
        this.originalPhotoWidth = in.readInt();
        this.seqId = in.readString();
        this.title = in.readString();
        // combinationId is read with readLong because it was written with writeLong. A readInt
        // here would take only part of the value and misplace fromBeginIncomeRange and every field
        // after it.
        this.combinationId = in.readLong();
        this.fromBeginIncomeRange = in.readString();
        this.url = in.readString();
        // infoId is the last value in the layout. Any new field must be added at the same position
        // in both this constructor and writeToParcel.
        this.infoId = in.readString();
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags goes unused here because every field is a primitive or a String with no nested
     * Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.range);
        dest.writeString(this.symbol);
        dest.writeInt(this.suspensionInd);
        dest.writeString(this.name);
        dest.writeString(this.current);
        dest.writeString(this.stockId);
        dest.writeString(this.closeYesterday);
        dest.writeString(this.rangeAmount);
        dest.writeString(this.date);
        dest.writeString(this.lastTwentyDayIncomeRange);
        dest.writeString(this.lastFiveDayIncomeRange);
        dest.writeString(this.weeklyIncomeRange);
        dest.writeString(this.dailyIncomeRange);
        dest.writeString(this.themeId);
        dest.writeString(this.themePic);
        dest.writeString(this.indexDate);
        dest.writeString(this.monthlyIncomeRange);
        dest.writeString(this.todayIndex);
        dest.writeString(this.themeTitle);
        dest.writeString(this.content);
        dest.writeString(this.nickname);
        dest.writeInt(this.isChatroomOwner);
        dest.writeString(this.chatDateTime);
        dest.writeLong(this.announcementId);
        dest.writeString(this.originalPhotoURL);
        dest.writeString(this.createTime);
        dest.writeInt(this.originalPhotoHeight);
        dest.writeString(this.thumbPhotoURL);
        dest.writeString(this.normalPhotoURL);
        dest.writeInt(this.originalPhotoWidth);
        dest.writeString(this.seqId);
        dest.writeString(this.title);
        dest.writeLong(this.combinationId);
        dest.writeString(this.fromBeginIncomeRange);
        dest.writeString(this.url);
        dest.writeString(this.infoId);
    }

    /**
     * Android finds this public static field named CREATOR when unparcelling a Reference. Through
     * ReferenceCreator it leads back to the Parcel constructor.
     */
    public static final Creator<Reference> CREATOR = new ReferenceCreator();
}
