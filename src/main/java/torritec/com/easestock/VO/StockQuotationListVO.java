/*
 * Pairs a stock id with its list of quotation entries. The list starts empty, and the setter
 * stores the given list itself, so a caller's later changes to that list show here.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

/**
 * A stock's quotation info.
 */
public class StockQuotationListVO {
    private long stockId = 0;
    private List<StockQuotationItemVO> quotationList = new ArrayList<>();

    public long getStockId() {
        return stockId;
    }

    public void setStockId(long stockId) {
        this.stockId = stockId;
    }

    public List<StockQuotationItemVO> getQuotationList() {
        return quotationList;
    }

    public void setQuotationList(List<StockQuotationItemVO> quotationList) {
        this.quotationList = quotationList;
    }
}
