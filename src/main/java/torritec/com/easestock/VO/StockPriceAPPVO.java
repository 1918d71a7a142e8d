/*
 * Wraps a list of StockPriceVO quotes; the list starts empty, so getQuoteList returns null only
 * after setQuoteList(null).
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class StockPriceAPPVO {
    private List<StockPriceVO> quoteList = new ArrayList<StockPriceVO>();

    public List<StockPriceVO> getQuoteList() {
        return quoteList;
    }

    public void setQuoteList(List<StockPriceVO> quoteList) {
        this.quoteList = quoteList;
    }

}
