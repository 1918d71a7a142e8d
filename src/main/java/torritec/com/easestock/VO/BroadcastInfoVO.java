/*
 * Every field has a getter and a setter and starts at 0, an empty string or an empty list, so a
 * value that was never set is not null.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

/**
 * A daily broadcast: title, start time, text, link and the themes it recommends.
 */
public class BroadcastInfoVO {
    private long broadcastId = 0;
    private String broadcastTitle = "";
    /**
     * The begin time is kept as the raw string; nothing here parses it or checks its format.
     */
    private String broadcastBeginDateTime = "";
    private String content = "";
    private String url = "";
    private String themeUpComment = "";
    /**
     * Starts as an empty ArrayList, so a loop over it works before any setter runs.
     */
    private List<RecommendListVO> recommendList = new ArrayList<RecommendListVO>();

    public long getBroadcastId() {
        return broadcastId;
    }

    public void setBroadcastId(long broadcastId) {
        this.broadcastId = broadcastId;
    }

    public String getBroadcastTitle() {
        return broadcastTitle;
    }

    public void setBroadcastTitle(String broadcastTitle) {
        this.broadcastTitle = broadcastTitle;
    }

    public String getBroadcastBeginDateTime() {
        return broadcastBeginDateTime;
    }

    public void setBroadcastBeginDateTime(String broadcastBeginDateTime) {
        this.broadcastBeginDateTime = broadcastBeginDateTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThemeUpComment() {
        return themeUpComment;
    }

    public void setThemeUpComment(String themeUpComment) {
        this.themeUpComment = themeUpComment;
    }

    public List<RecommendListVO> getRecommendList() {
        // Returns the held list itself, not a copy, so changes made through it change this object.
        return recommendList;
    }

    public void setRecommendList(List<RecommendListVO> recommendList) {
        // Stores whatever list it is given, so a null here replaces the empty default.
        this.recommendList = recommendList;
    }
}
