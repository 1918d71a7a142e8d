/*
 * Holds one day's index values for a theme, keeping prices and dates as strings and converting
 * them on read. The open, highest, lowest and close getters parse with Double.valueOf, and
 * getIndexDate passes the stored date through StringUtil.formatCompactDateDefault. index and
 * yesterdayIndex come back as raw strings. The "0.0" defaults let the numeric getters return 0.0
 * before anything is set.
 */
package torritec.com.easestock.VO;

import torritec.com.easestock.util.StringUtil;

public class ThemeDailyIndexVO {
    private String beginDateTime = "";
    /**
     * getCloseIndex parses this on each call, so a setter value that is not numeric text, for
     * example "n/a", makes that getter throw NumberFormatException.
     */
    private String closeIndex = "0.0";
    private String createTime = "";
    private String endTime = "";
    private String highestIndex = "0.0";
    /**
     * Kept as a string with no numeric getter, unlike closeIndex, so callers parse it themselves;
     * yesterdayIndex behaves the same way.
     */
    private String index = "0.0";
    /**
     * Raw date text, returned only after formatting by getIndexDate; indexTime has the same
     * default, but its getter returns it unformatted.
     */
    private String indexDate = "0000-00-00 00:00:00";
    private long indexId = 0l;
    private String indexTime = "0000-00-00 00:00:00";
    private String lowestIndex = "0.0";
    private String openIndex = "0.0";
    private long parentIndexId = 0l;
    private int status = 0;
    private long themeId = 0l;
    private String yesterdayIndex = "0.0";

    public ThemeDailyIndexVO() {
    }

    /**
     * Sets only the four price strings and the date; ids, status, times and the index strings keep
     * their defaults.
     */
    public ThemeDailyIndexVO(String openIndex, String highestIndex, String lowestIndex, String closeIndex, String indexDate) {
        this.openIndex = openIndex;
        this.highestIndex = highestIndex;
        this.lowestIndex = lowestIndex;
        this.closeIndex = closeIndex;
        this.indexDate = indexDate;
    }

    public String getBeginDateTime() {
        return beginDateTime;
    }

    public void setBeginDateTime(String beginDateTime) {
        this.beginDateTime = beginDateTime;
    }

    /**
     * For example, after setCloseIndex("12.34") this returns 12.34; with the default it returns
     * 0.0.
     */
    public double getCloseIndex() {
        return Double.valueOf(closeIndex);
    }

    public void setCloseIndex(String closeIndex) {
        this.closeIndex = closeIndex;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public double getHighestIndex() {
        return Double.valueOf(highestIndex);
    }

    public void setHighestIndex(String highestIndex) {
        this.highestIndex = highestIndex;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getIndexDate() {
        return StringUtil.formatCompactDateDefault(indexDate);
    }

    public void setIndexDate(String indexDate) {
        this.indexDate = indexDate;
    }

    public long getIndexId() {
        return indexId;
    }

    public void setIndexId(long indexId) {
        this.indexId = indexId;
    }

    public String getIndexTime() {
        return indexTime;
    }

    public void setIndexTime(String indexTime) {
        this.indexTime = indexTime;
    }

    public double getLowestIndex() {
        return Double.valueOf(lowestIndex);
    }

    public void setLowestIndex(String lowestIndex) {
        this.lowestIndex = lowestIndex;
    }

    public double getOpenIndex() {
        return Double.valueOf(openIndex);
    }

    public void setOpenIndex(String openIndex) {
        this.openIndex = openIndex;
    }

    public long getParentIndexId() {
        return parentIndexId;
    }

    public void setParentIndexId(long parentIndexId) {
        this.parentIndexId = parentIndexId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getThemeId() {
        return themeId;
    }

    public void setThemeId(long themeId) {
        this.themeId = themeId;
    }

    public String getYesterdayIndex() {
        return yesterdayIndex;
    }

    public void setYesterdayIndex(String yesterdayIndex) {
        this.yesterdayIndex = yesterdayIndex;
    }
}
