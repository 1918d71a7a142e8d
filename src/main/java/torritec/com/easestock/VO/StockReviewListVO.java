/*
 * Wraps a list of ReviewVO comments for a stock; the list starts empty, and setStockCommentList
 * stores the given reference as is.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class StockReviewListVO {
    private List<ReviewVO> stockCommentList = new ArrayList<ReviewVO>();

    public List<ReviewVO> getStockCommentList() {
        return stockCommentList;
    }

    public void setStockCommentList(List<ReviewVO> stockCommentList) {
        this.stockCommentList = stockCommentList;
    }

}
