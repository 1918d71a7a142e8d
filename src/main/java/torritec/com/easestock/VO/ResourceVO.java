/*
 * Holds one resource: a title, a picture url, a link url and a time. All are strings that start
 * empty, with plain getters and setters.
 */
package torritec.com.easestock.VO;

/**
 * One resource (article) with its picture, link and time.
 */
public class ResourceVO {
    private String title = "";
    private String pic = "";
    private String url = "";
    /**
     * resourceTime is kept as text and never parsed here.
     */
    private String resourceTime = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getResourceTime() {
        return resourceTime;
    }

    public void setResourceTime(String resourceTime) {
        this.resourceTime = resourceTime;
    }
}
