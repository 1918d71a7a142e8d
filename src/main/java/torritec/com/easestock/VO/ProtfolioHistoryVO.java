/*
 * Describes one portfolio transfer: a reason, a date-time and a money rate, all kept as strings,
 * plus a list of StockListVO entries.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class ProtfolioHistoryVO {
    private String transferReason = "";
    private String transferDateTime = "";
    /**
     * The rate is text defaulting to "0.00", so an unset rate reads as that zero string rather
     * than empty or null. Any arithmetic on it needs parsing first.
     */
    private String moneyRate = "0.00";
    private List<StockListVO> stockList = new ArrayList<>();

    public String getTransferReason() {
        return transferReason;
    }

    public void setTransferReason(String transferReason) {
        this.transferReason = transferReason;
    }

    public String getTransferDateTime() {
        return transferDateTime;
    }

    public void setTransferDateTime(String transferDateTime) {
        this.transferDateTime = transferDateTime;
    }

    public String getMoneyRate() {
        return moneyRate;
    }

    public void setMoneyRate(String moneyRate) {
        this.moneyRate = moneyRate;
    }

    public List<StockListVO> getStockList() {
        return stockList;
    }

    public void setStockList(List<StockListVO> stockList) {
        this.stockList = stockList;
    }
}
