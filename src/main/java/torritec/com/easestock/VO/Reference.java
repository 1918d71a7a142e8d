package torritec.com.easestock.VO;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Flattened record whose fields cover stock quotes, themes, chat messages, photos and
 * combinations. Android rebuilds it through CREATOR, which uses ReferenceCreator.
 */
public class Reference implements Parcelable {

  /**
   * Every field below is written to the Parcel in declaration order. A new field needs a matching
   * write and read at the same position.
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
  /**
   * Income range fields are kept as display strings, not numbers.
   */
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
   * Instantiates a new Reference.
   */
  public Reference() {
    // Strings start as "" and numbers as 0, except where noted below, so an unfilled instance can
    // be shown without null checks.
    this.range = "";
    this.symbol = "";
    this.suspensionInd = 0;
    this.name = "";
    this.current = "";
    this.stockId = "";
    this.closeYesterday = "";
    this.rangeAmount = "";
    this.date = "";
    // The dated income ranges and todayIndex default to "0.00". fromBeginIncomeRange defaults to
    // "".
    this.lastTwentyDayIncomeRange = "0.00";
    this.lastFiveDayIncomeRange = "0.00";
    this.weeklyIncomeRange = "0.00";
    this.dailyIncomeRange = "0.00";
    this.themeId = "";
    this.themePic = "";
    this.indexDate = "";
    this.monthlyIncomeRange = "0.00";
    this.todayIndex = "0.00";
    this.themeTitle = "";
    this.content = "";
    this.nickname = "";
    // This is the only numeric field that does not default to 0.
    this.isChatroomOwner = 1;
    this.chatDateTime = "";
    this.announcementId = 0;
    this.originalPhotoURL = "";
    this.createTime = "";
    this.originalPhotoHeight = 0;
    this.thumbPhotoURL = "";
    this.normalPhotoURL = "";
    this.originalPhotoWidth = 0;
    this.seqId = "";
    this.title = "";
    this.combinationId = 0;
    this.fromBeginIncomeRange = "";
    this.url = "";
    this.infoId = "";
  }

  /**
   * Gets range.
   *
   * @return the range
   */
  public String getRange() {
    return range;
  }

  /**
   * Sets range.
   *
   * @param range the range
   */
  public void setRange(String range) {
    this.range = range;
  }

  /**
   * Gets symbol.
   *
   * @return the symbol
   */
  public String getSymbol() {
    return symbol;
  }

  /**
   * Sets symbol.
   *
   * @param symbol the symbol
   */
  public void setSymbol(String symbol) {
    this.symbol = symbol;
  }

  /**
   * Gets suspension ind.
   *
   * @return the suspension ind
   */
  public int getSuspensionInd() {
    return suspensionInd;
  }

  /**
   * Sets suspension ind.
   *
   * @param suspensionInd the suspension ind
   */
  public void setSuspensionInd(int suspensionInd) {
    this.suspensionInd = suspensionInd;
  }

  /**
   * Gets name.
   *
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * Sets name.
   *
   * @param name the name
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Gets current.
   *
   * @return the current
   */
  public String getCurrent() {
    return current;
  }

  /**
   * Sets current.
   *
   * @param current the current
   */
  public void setCurrent(String current) {
    this.current = current;
  }

  /**
   * Gets stock id.
   *
   * @return the stock id
   */
  public String getStockId() {
    return stockId;
  }

  /**
   * Sets stock id.
   *
   * @param stockId the stock id
   */
  public void setStockId(String stockId) {
    this.stockId = stockId;
  }

  /**
   * Gets close yesterday.
   *
   * @return the close yesterday
   */
  public String getCloseYesterday() {
    return closeYesterday;
  }

  /**
   * Sets close yesterday.
   *
   * @param closeYesterday the close yesterday
   */
  public void setCloseYesterday(String closeYesterday) {
    this.closeYesterday = closeYesterday;
  }

  /**
   * Gets range amount.
   *
   * @return the range amount
   */
  public String getRangeAmount() {
    return rangeAmount;
  }

  /**
   * Sets range amount.
   *
   * @param rangeAmount the range amount
   */
  public void setRangeAmount(String rangeAmount) {
    this.rangeAmount = rangeAmount;
  }

  /**
   * Gets date.
   *
   * @return the date
   */
  public String getDate() {
    return date;
  }

  /**
   * Sets date.
   *
   * @param date the date
   */
  public void setDate(String date) {
    this.date = date;
  }

  /**
   * Gets last twenty day income range.
   *
   * @return the last twenty day income range
   */
  public String getLastTwentyDayIncomeRange() {
    return lastTwentyDayIncomeRange;
  }

  /**
   * Sets last twenty day income range.
   *
   * @param lastTwentyDayIncomeRange the last twenty day income range
   */
  public void setLastTwentyDayIncomeRange(String lastTwentyDayIncomeRange) {
    this.lastTwentyDayIncomeRange = lastTwentyDayIncomeRange;
  }

  /**
   * Gets last five day income range.
   *
   * @return the last five day income range
   */
  public String getLastFiveDayIncomeRange() {
    return lastFiveDayIncomeRange;
  }

  /**
   * Sets last five day income range.
   *
   * @param lastFiveDayIncomeRange the last five day income range
   */
  public void setLastFiveDayIncomeRange(String lastFiveDayIncomeRange) {
    this.lastFiveDayIncomeRange = lastFiveDayIncomeRange;
  }

  /**
   * Gets weekly income range.
   *
   * @return the weekly income range
   */
  public String getWeeklyIncomeRange() {
    return weeklyIncomeRange;
  }

  /**
   * Sets weekly income range.
   *
   * @param weeklyIncomeRange the weekly income range
   */
  public void setWeeklyIncomeRange(String weeklyIncomeRange) {
    this.weeklyIncomeRange = weeklyIncomeRange;
  }

  /**
   * Gets daily income range.
   *
   * @return the daily income range
   */
  public String getDailyIncomeRange() {
    return dailyIncomeRange;
  }

  /**
   * Sets daily income range.
   *
   * @param dailyIncomeRange the daily income range
   */
  public void setDailyIncomeRange(String dailyIncomeRange) {
    this.dailyIncomeRange = dailyIncomeRange;
  }

  /**
   * Gets theme id.
   *
   * @return the theme id
   */
  public String getThemeId() {
    return themeId;
  }

  /**
   * Sets theme id.
   *
   * @param themeId the theme id
   */
  public void setThemeId(String themeId) {
    this.themeId = themeId;
  }

  /**
   * Gets theme pic.
   *
   * @return the theme pic
   */
  public String getThemePic() {
    return themePic;
  }

  /**
   * Sets theme pic.
   *
   * @param themePic the theme pic
   */
  public void setThemePic(String themePic) {
    this.themePic = themePic;
  }

  /**
   * Gets index date.
   *
   * @return the index date
   */
  public String getIndexDate() {
    return indexDate;
  }

  /**
   * Sets index date.
   *
   * @param indexDate the index date
   */
  public void setIndexDate(String indexDate) {
    this.indexDate = indexDate;
  }

  /**
   * Gets monthly income range.
   *
   * @return the monthly income range
   */
  public String getMonthlyIncomeRange() {
    return monthlyIncomeRange;
  }

  /**
   * Sets monthly income range.
   *
   * @param monthlyIncomeRange the monthly income range
   */
  public void setMonthlyIncomeRange(String monthlyIncomeRange) {
    this.monthlyIncomeRange = monthlyIncomeRange;
  }

  /**
   * Gets today index.
   *
   * @return the today index
   */
  public String getTodayIndex() {
    return todayIndex;
  }

  /**
   * Sets today index.
   *
   * @param todayIndex the today index
   */
  public void setTodayIndex(String todayIndex) {
    this.todayIndex = todayIndex;
  }

  /**
   * Gets theme title.
   *
   * @return the theme title
   */
  public String getThemeTitle() {
    return themeTitle;
  }

  /**
   * Sets theme title.
   *
   * @param themeTitle the theme title
   */
  public void setThemeTitle(String themeTitle) {
    this.themeTitle = themeTitle;
  }

  /**
   * Gets content.
   *
   * @return the content
   */
  public String getContent() {
    return content;
  }

  /**
   * Sets content.
   *
   * @param content the content
   */
  public void setContent(String content) {
    this.content = content;
  }

  /**
   * Gets nickname.
   *
   * @return the nickname
   */
  public String getNickname() {
    return nickname;
  }

  /**
   * Sets nickname.
   *
   * @param nickname the nickname
   */
  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  /**
   * Gets is chatroom owner.
   *
   * @return the is chatroom owner
   */
  public int getIsChatroomOwner() {
    return isChatroomOwner;
  }

  /**
   * Sets is chatroom owner.
   *
   * @param isChatroomOwner the is chatroom owner
   */
  public void setIsChatroomOwner(int isChatroomOwner) {
    this.isChatroomOwner = isChatroomOwner;
  }

  /**
   * Gets chat date time.
   *
   * @return the chat date time
   */
  public String getChatDateTime() {
    return chatDateTime;
  }

  /**
   * Sets chat date time.
   *
   * @param chatDateTime the chat date time
   */
  public void setChatDateTime(String chatDateTime) {
    this.chatDateTime = chatDateTime;
  }

  /**
   * Gets announcement id.
   *
   * @return the announcement id
   */
  public long getAnnouncementId() {
    return announcementId;
  }

  /**
   * Sets announcement id.
   *
   * @param announcementId the announcement id
   */
  public void setAnnouncementId(long announcementId) {
    this.announcementId = announcementId;
  }

  /**
   * Gets original photo url.
   *
   * @return the original photo url
   */
  public String getOriginalPhotoURL() {
    return originalPhotoURL;
  }

  /**
   * Sets original photo url.
   *
   * @param originalPhotoURL the original photo url
   */
  public void setOriginalPhotoURL(String originalPhotoURL) {
    this.originalPhotoURL = originalPhotoURL;
  }

  /**
   * Gets create time.
   *
   * @return the create time
   */
  public String getCreateTime() {
    return createTime;
  }

  /**
   * Sets create time.
   *
   * @param createTime the create time
   */
  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  /**
   * Gets original photo height.
   *
   * @return the original photo height
   */
  public int getOriginalPhotoHeight() {
    return originalPhotoHeight;
  }

  /**
   * Sets original photo height.
   *
   * @param originalPhotoHeight the original photo height
   */
  public void setOriginalPhotoHeight(int originalPhotoHeight) {
    this.originalPhotoHeight = originalPhotoHeight;
  }

  /**
   * Gets thumb photo url.
   *
   * @return the thumb photo url
   */
  public String getThumbPhotoURL() {
    return thumbPhotoURL;
  }

  /**
   * Sets thumb photo url.
   *
   * @param thumbPhotoURL the thumb photo url
   */
  public void setThumbPhotoURL(String thumbPhotoURL) {
    this.thumbPhotoURL = thumbPhotoURL;
  }

  /**
   * Gets normal photo url.
   *
   * @return the normal photo url
   */
  public String getNormalPhotoURL() {
    return normalPhotoURL;
  }

  /**
   * Sets normal photo url.
   *
   * @param normalPhotoURL the normal photo url
   */
  public void setNormalPhotoURL(String normalPhotoURL) {
    this.normalPhotoURL = normalPhotoURL;
  }

  /**
   * Gets original photo width.
   *
   * @return the original photo width
   */
  public int getOriginalPhotoWidth() {
    return originalPhotoWidth;
  }

  /**
   * Sets original photo width.
   *
   * @param originalPhotoWidth the original photo width
   */
  public void setOriginalPhotoWidth(int originalPhotoWidth) {
    this.originalPhotoWidth = originalPhotoWidth;
  }

  /**
   * Gets seq id.
   *
   * @return the seq id
   */
  public String getSeqId() {
    return seqId;
  }

  /**
   * Sets seq id.
   *
   * @param seqId the seq id
   */
  public void setSeqId(String seqId) {
    this.seqId = seqId;
  }

  /**
   * Gets title.
   *
   * @return the title
   */
  public String getTitle() {
    return title;
  }

  /**
   * Sets title.
   *
   * @param title the title
   */
  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Gets combination id.
   *
   * @return the combination id
   */
  public long getCombinationId() {
    return combinationId;
  }

  /**
   * Sets combination id.
   *
   * @param combinationId the combination id
   */
  public void setCombinationId(long combinationId) {
    this.combinationId = combinationId;
  }

  /**
   * Gets from begin income range.
   *
   * @return the from begin income range
   */
  public String getFromBeginIncomeRange() {
    return fromBeginIncomeRange;
  }

  /**
   * Sets from begin income range.
   *
   * @param fromBeginIncomeRange the from begin income range
   */
  public void setFromBeginIncomeRange(String fromBeginIncomeRange) {
    this.fromBeginIncomeRange = fromBeginIncomeRange;
  }

  /**
   * Gets url.
   *
   * @return the url
   */
  public String getUrl() {
    return url;
  }

  /**
   * Sets url.
   *
   * @param url the url
   */
  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * Gets info id.
   *
   * @return the info id
   */
  public String getInfoId() {
    return infoId;
  }

  /**
   * Sets info id.
   *
   * @param infoId the info id
   */
  public void setInfoId(String infoId) {
    this.infoId = infoId;
  }

  /**
   * The object holds no file descriptors, so no content flags are reported.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the 36 fields in a fixed order: strings with writeString, ints with writeInt, two longs
   * with writeLong. The Parcel constructor must read them in the same order and with the same
   * types. Otherwise every later field is misread.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null string set through a setter is written as null and read back as null, so defaults are
    // not restored after parcelling.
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
    // Long slot. The read side must use readLong here.
    dest.writeLong(this.announcementId);
    dest.writeString(this.originalPhotoURL);
    dest.writeString(this.createTime);
    dest.writeInt(this.originalPhotoHeight);
    dest.writeString(this.thumbPhotoURL);
    dest.writeString(this.normalPhotoURL);
    dest.writeInt(this.originalPhotoWidth);
    dest.writeString(this.seqId);
    dest.writeString(this.title);
    // Second long slot, matched by readLong in the Parcel constructor.
    dest.writeLong(this.combinationId);
    dest.writeString(this.fromBeginIncomeRange);
    dest.writeString(this.url);
    dest.writeString(this.infoId);
  }

  /**
   * Instantiates a new Reference.
   *
   * @param in the in
   */
  protected Reference(Parcel in) {
    // Mirrors writeToParcel line for line, 36 reads in the same sequence.
    this.range = in.readString();
    this.symbol = in.readString();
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
    this.combinationId = in.readLong();
    this.fromBeginIncomeRange = in.readString();
    this.url = in.readString();
    this.infoId = in.readString();
  }

  /**
   * The constant CREATOR.
   */
  public static final Parcelable.Creator<Reference> CREATOR = new ReferenceCreator();
}
