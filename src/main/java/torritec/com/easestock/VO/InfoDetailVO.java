/*
 * Holds a full news item as plain string fields plus a list of related stocks. Every field has an
 * empty default, so after parsing a reply that lacks a key the getter still returns an empty
 * string or an empty list instead of null.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

/**
 * A news item in full. Field names follow the server keys (site_name, pubtime).
 */
public class InfoDetailVO {
    private String title = "";
    private String site_name = "";
    /**
     * pubtime is stored as a string; nothing here parses it or checks its format.
     */
    private String pubtime = "";
    private String content = "";
    private String contentBrief = "";
    private String url = "";
    private String shareUrl = "";
    /**
     * The getter returns this same list, so a caller that adds to it changes this object.
     * setRelatedStockList replaces it by reference, and passing null makes the getter return null.
     */
    private List<RelatedStockListVO> relatedStockList = new ArrayList<RelatedStockListVO>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getPubtime() {
        return pubtime;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentBrief() {
        return contentBrief;
    }

    public void setContentBrief(String contentBrief) {
        this.contentBrief = contentBrief;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public List<RelatedStockListVO> getRelatedStockList() {
        return relatedStockList;
    }

    public void setRelatedStockList(List<RelatedStockListVO> relatedStockList) {
        this.relatedStockList = relatedStockList;
    }
}
