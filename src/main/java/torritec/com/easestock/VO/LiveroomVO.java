/*
 * Holds one live room row: numeric ids as long, begin and end times as strings, a status code and
 * a viewer count. Each field has a zero or empty default and a plain getter and setter.
 */
package torritec.com.easestock.VO;

/**
 * One live room in a list. status: 0 not started, 1 live, 2 ended.
 */
public class LiveroomVO {
    /**
     * Both ids default to 0, so an absent key cannot be told apart from a real id of 0.
     */
    private long liveroomId = 0;
    private long expertId = 0;
    private String title = "";
    private String brief = "";
    /**
     * Times are kept as text; nothing here parses them or checks the order of beginTime and
     * endTime.
     */
    private String beginTime = "";
    private String endTime = "";
    private int status = 0;
    private int liveUserNum = 0;

    public long getLiveroomId() {
        return liveroomId;
    }

    public void setLiveroomId(long liveroomId) {
        this.liveroomId = liveroomId;
    }

    public long getExpertId() {
        return expertId;
    }

    public void setExpertId(long expertId) {
        this.expertId = expertId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLiveUserNum() {
        return liveUserNum;
    }

    public void setLiveUserNum(int liveUserNum) {
        this.liveUserNum = liveUserNum;
    }
}
