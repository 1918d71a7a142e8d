/*
 * Holds a stock id and a name as strings, both empty until set. The id stays text, so it is
 * compared and passed on as a string, not as a number.
 */
package torritec.com.easestock.VO;

/**
 * A stock related to a news item or review.
 */
public class RelatedStockListVO {
    private String stockId = "";
    private String name = "";

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
