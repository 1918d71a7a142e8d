/*
 * Wraps the list of stock search results, which starts as an empty ArrayList until the setter
 * replaces the reference.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class SearchStockListAPPVO {

    private List<SearchStockListVO> stockList;

    public SearchStockListAPPVO() {
        this.stockList = new ArrayList<SearchStockListVO>();
    }

    public List<SearchStockListVO> getStockList() {
        return stockList;
    }

    public void setStockList(List<SearchStockListVO> stockList) {
        this.stockList = stockList;
    }
}
