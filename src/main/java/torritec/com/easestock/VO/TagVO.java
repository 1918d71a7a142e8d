/*
 * Plain holder for a tag: its text and two long identifiers, one named for the tag itself and one
 * for a recommended-invest tag. They default to 0 and the empty string until set.
 */
package torritec.com.easestock.VO;

public class TagVO {

    private long id = 0l;
    private long recommendInvestTagId = 0l;
    private String tag = "";

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRecommendInvestTagId() {
        return recommendInvestTagId;
    }

    public void setRecommendInvestTagId(long recommendInvestTagId) {
        this.recommendInvestTagId = recommendInvestTagId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
