/*
 * Holds one review row: a string id, an int type, text fields for title, name, picture, company
 * short name and time, and a list of RelatedStockListVO, all with empty defaults.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

/**
 * One review (comment on a stock or theme) with its related stocks.
 */
public class ReviewVO {
    /**
     * infoId is a string, unlike the long ids in other classes here, so it is stored and compared
     * as text.
     */
    private String infoId = "";
    private int type = 0;
    private String title = "";
    private String name = "";
    private String pic = "";
    private String companyShortName = "";
    private String commentTime = "";
    /**
     * Starts as an empty list. The getter returns that same list, so a caller adding stocks
     * changes this review, and setStockList(null) makes the getter return null.
     */
    private List<RelatedStockListVO> stockList = new ArrayList<RelatedStockListVO>();

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public void setCompanyShortName(String companyShortName) {
        this.companyShortName = companyShortName;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public List<RelatedStockListVO> getStockList() {
        return stockList;
    }

    public void setStockList(List<RelatedStockListVO> stockList) {
        this.stockList = stockList;
    }
}
