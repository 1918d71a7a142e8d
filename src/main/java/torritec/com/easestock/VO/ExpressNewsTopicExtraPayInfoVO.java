/*
 * Plain holder for a topic's pay information: a string notSupport and an int defaultType. They are
 * read and written only through the getters and setters, and no defaults are set.
 */
package torritec.com.easestock.VO;

/**
 * 快讯主题列表extra的payinfo字段
 *
 */
public class ExpressNewsTopicExtraPayInfoVO {
    // "defaultType": 1,
    // "notsupport": ""
    private String notSupport;
    private int defaultType;

    public String getNotSupport() {
        return notSupport;
    }

    public void setNotSupport(String notSupport) {
        this.notSupport = notSupport;
    }

    public int getDefaultType() {
        return defaultType;
    }

    public void setDefaultType(int defaultType) {
        this.defaultType = defaultType;
    }
}
