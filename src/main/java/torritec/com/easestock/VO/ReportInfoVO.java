/*
 * Holds one report: a long id and a title and url as strings, with 0 and empty defaults and plain
 * getters and setters.
 */
package torritec.com.easestock.VO;

/**
 * The latest report attached to a stock list.
 */
public class ReportInfoVO {
    /**
     * Stays 0 when no report id was set.
     */
    private long reportId = 0;
    private String title = "";
    private String url = "";

    public long getReportId() {
        return reportId;
    }

    public void setReportId(long reportId) {
        this.reportId = reportId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
